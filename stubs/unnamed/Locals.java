// Stands in for the UI toolkit's platform composition locals and the map of them in scope (here
// always the composer's own: its context, the screen density and the layout direction).
package unnamed;

public class Locals {
    /** The Context of the hosting view. */
    public static final LocalKey CONTEXT = new LocalKey("Context");
    public static final LocalKey DENSITY = new LocalKey("Density");
    public static final LocalKey LAYOUT_DIRECTION = new LocalKey("LayoutDirection");
    public static final or0 MAP = new or0() {
    };

    protected Locals() {
    }

    /** The value of {@code key} for {@code composer}. */
    public static Object current(LocalKey key, UiComposer composer) {
        if (key == DENSITY) {
            return new sp(composer.context.getResources().getDisplayMetrics().density);
        }
        if (key == LAYOUT_DIRECTION) {
            return sa0.Ltr;
        }
        return composer.context;
    }
}
