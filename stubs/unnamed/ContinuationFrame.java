// Stands in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under a readable name:
// the frame of a suspend function, resumed through invokeSuspend.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }
}
