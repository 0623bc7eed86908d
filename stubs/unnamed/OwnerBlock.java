// Stands in for a suspending library loop written as a state machine: execute takes frames one by
// one (taking one may suspend; SuspendingContinuation is the frame kept meanwhile) and handles each
// until handle says to stop.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class OwnerBlock {
    /** The next frame, or COROUTINE_SUSPENDED to resume continuation with it later. */
    protected abstract Object nextFrame(Continuation continuation);

    /** Handles one frame; false ends the loop. */
    protected abstract boolean handle(Frame frame);

    public final Object execute(ContinuationImpl continuation) {
        SuspendingContinuation frame;
        if (continuation instanceof SuspendingContinuation resumed && resumed.owner == this
                && (resumed.label & Integer.MIN_VALUE) != 0) {
            resumed.label -= Integer.MIN_VALUE;
            frame = resumed;
        } else {
            frame = new SuspendingContinuation(this, continuation);
        }
        while (true) {
            switch (frame.label) {
                case 0: {
                    ku.J(frame.result);
                    frame.label = 1;
                    Object next = nextFrame(frame);
                    if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return next;
                    }
                    frame.frame = (Frame) next;
                    break;
                }
                case 1:
                    ku.J(frame.result);
                    frame.frame = (Frame) frame.result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            if (!handle(frame.frame)) {
                return Unit.INSTANCE;
            }
            frame.label = 0;
        }
    }
}
