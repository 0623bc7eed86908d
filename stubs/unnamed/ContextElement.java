// Stands in for Kotlin's AbstractCoroutineContextElement (kotlin.coroutines): an element of a
// coroutine context stored under its key.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextElement extends AbstractCoroutineContextElement {
    protected ContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
