// Stands in for the UI toolkit's text element under its short name (see TextViews).
package unnamed;

public final class mc1 {
    private mc1() {
    }

    public static void b(String text, rh0 modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, dd1 style, k20 composer, int changed, int changed1, int defaults) {
        TextViews.text(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                (TextStyleSpec) style, composer, changed, changed1, defaults);
    }
}
