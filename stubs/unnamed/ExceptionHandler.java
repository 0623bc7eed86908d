// Stands in for kotlinx-coroutines' CoroutineExceptionHandler: handleException hands the
// uncaught exception on to onCancellation with the context it came from.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandler extends CoroutineExceptionHandler {
    void onCancellation(ExecutionContext context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        onCancellation(new ExecutionContext(context), exception);
    }
}
