// Stands in for the UI toolkit's composer companion: the sentinel a slot holds before a value is
// remembered there.
package unnamed;

public class ComposerSlots {
    public static final EmptySlot EMPTY = new EmptySlot();

    protected ComposerSlots() {
    }
}
