// Stands in for Kotlin's CoroutineContext where the code names it as a Java type: the context a
// handler was called with.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ExecutionContext {
    public final CoroutineContext context;

    public ExecutionContext(CoroutineContext context) {
        this.context = context;
    }
}
