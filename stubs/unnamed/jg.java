// Stands in for the UI toolkit's arrangements and padding modifiers under their short names (see
// LayoutKit): c packs a row at its start, d a column at its top; A and C are padding.
package unnamed;

public final class jg {
    public static final Arrangement c = new Arrangement("Start", 0.0F, -1.0F);
    public static final VerticalArrangement d = LayoutKit.ARRANGE_TOP;

    private jg() {
    }

    public static rh0 A(rh0 modifier, float horizontal, float vertical) {
        return (rh0) LayoutKit.paddingSymmetric(modifier, horizontal, vertical);
    }

    public static rh0 C(rh0 modifier, float start, float top, float end, float bottom, int defaults) {
        return (rh0) LayoutKit.paddingSides(modifier, start, top, end, bottom, defaults);
    }
}
