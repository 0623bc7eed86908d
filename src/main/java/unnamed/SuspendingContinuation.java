/*
 * Holds the suspended frame, label and result for the owner's execute state machine, and resumes
 * execution by passing itself back in.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public Frame frame;
    public int label;
    public final OwnerBlock owner;

    public SuspendingContinuation(OwnerBlock owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
