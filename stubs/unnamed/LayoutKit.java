// Stands in for the UI toolkit's padding modifiers and column arrangements.
package unnamed;

public class LayoutKit {
    public static final VerticalArrangement ARRANGE_TOP = new VerticalArrangement("Top");
    public static final VerticalArrangement ARRANGE_CENTER = new VerticalArrangement("Center");

    protected LayoutKit() {
    }

    /** The same padding in dp on every side. */
    public static UiModifier padding(UiModifier modifier, float all) {
        return modifier.then(new ModifierChain.Padding(all, all, all, all));
    }

    /** Padding in dp: {@code horizontal} left and right, {@code vertical} top and bottom. */
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
    }

    /** Padding in dp on each side; a set bit of {@code defaults} (1 start, 2 top, 4 end, 8 bottom) takes 0 for that side. */
    public static UiModifier paddingSides(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new ModifierChain.Padding((defaults & 1) != 0 ? 0.0F : start, (defaults & 2) != 0 ? 0.0F : top,
                (defaults & 4) != 0 ? 0.0F : end, (defaults & 8) != 0 ? 0.0F : bottom));
    }
}
