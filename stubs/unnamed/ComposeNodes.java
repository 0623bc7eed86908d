// Stands in for the UI toolkit's node updater helpers (set a property of the current node, apply
// pending changes) and its text-unit helper.
package unnamed;

public class ComposeNodes {
    protected ComposeNodes() {
    }

    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.invoke(composer.currentNode(), value);
    }

    /** Nothing waits to be applied: every set reaches the view at once. */
    public static void applyChanges(UiComposer composer) {
    }

    /** A size in scaled pixels, packed as a text unit: unit type sp in the high word, the float's bits in the low word. */
    public static long sp(int value) {
        return (1L << 32) | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }
}
