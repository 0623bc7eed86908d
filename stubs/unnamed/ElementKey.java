// Stands in for the keys of kotlinx-coroutines' context elements: HANDLER is
// CoroutineExceptionHandler's.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ElementKey {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> HANDLER = CoroutineExceptionHandler.Key;

    private ElementKey() {
    }
}
