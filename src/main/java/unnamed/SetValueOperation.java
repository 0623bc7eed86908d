/*
 * An operation that reads a Scope from object slot 0 and a ScopeValue from slot 1, then stores the
 * value in the scope.
 */
package unnamed;

public final class SetValueOperation extends Operation {
   /**
    * The shared instance declares 0 int slots, 2 object slots and mode 1.
    */
   public static final SetValueOperation INSTANCE = new SetValueOperation(0, 2, 1);

   @Override
   public final void apply(OperationArgs frame, OperationTarget ops, OperationWriter pc, OperationObserver extras, OperationErrorContext routines) {
      ((Scope)frame.getObject(0)).setValue((ScopeValue)frame.getObject(1));
   }

   public SetValueOperation(int ints, int objects, int mode) {
      super(ints, objects, mode);
   }
}
