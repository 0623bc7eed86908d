package unnamed;

public final class PreHandlerJob extends ContextElement implements ExceptionHandler {
   private volatile Object _preHandler = this;

   public PreHandlerJob() {
      super(ElementKey.HANDLER);
   }

   /**
    * Exceptions delivered here are dropped and are neither rethrown nor recorded.
    */
   @Override
   public final void onCancellation(ExecutionContext context, Throwable exception) {
   }
}
