// Stands in for the UI toolkit's size modifiers.
package unnamed;

public class SizeModifiers {
    public static final FillModifier FILL_MAX_SIZE = new FillModifier(true, true, 1.0F);

    protected SizeModifiers() {
    }

    /** A fixed height in dp. */
    public static UiModifier height(UiModifier modifier, float height) {
        return modifier.then(new ModifierChain.Size(Float.NaN, height, Float.NaN, height));
    }

    /** A fixed width in dp. */
    public static UiModifier width(UiModifier modifier, float width) {
        return modifier.then(new ModifierChain.Size(width, Float.NaN, width, Float.NaN));
    }

    /** A fixed width and height in dp. */
    public static UiModifier size(UiModifier modifier, float size) {
        return modifier.then(new ModifierChain.Size(size, size, size, size));
    }
}
