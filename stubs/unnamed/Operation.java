// Stands in for the UI toolkit's change-list operation: how many int and object arguments it
// takes, and what it does to the slots when applied.
package unnamed;

public abstract class Operation {
    public final int ints;
    public final int objects;
    public final int mode;

    public Operation(int ints, int objects, int mode) {
        this.ints = ints;
        this.objects = objects;
        this.mode = mode;
    }

    public abstract void apply(OperationArgs frame, OperationTarget ops, OperationWriter pc, OperationObserver extras, OperationErrorContext routines);
}
