// Stands in for the UI toolkit's padding modifier under the settings page's name (see
// LayoutKit.paddingSides).
package unnamed;

public final class Padding {
    private Padding() {
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (Modifier) LayoutKit.paddingSides(modifier, start, top, end, bottom, defaults);
    }
}
