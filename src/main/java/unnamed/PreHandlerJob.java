/*
 * A coroutine exception handler registered under CoroutineExceptionHandler.Key whose
 * handleException body is empty, so every exception passed to it is ignored.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerJob extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   /**
    * Starts out referring to this instance itself.
    */
   private volatile Object _preHandler = this;

   public PreHandlerJob() {
      super(CoroutineExceptionHandler.Key);
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
   }
}
