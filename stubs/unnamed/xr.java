// Stands in for the UI toolkit's resource and text helpers under their short names (see
// UiResources): H and I are string resources, K and L text styles, b the button; and for the frame
// clock of a coroutine context (v, the toolkit's monotonicFrameClock; see FrameClock).
package unnamed;

public final class xr {
    private xr() {
    }

    public static String H(int id, k20 composer) {
        return UiResources.string(id, composer);
    }

    public static String I(int id, Object[] args, k20 composer) {
        return UiResources.formattedString(id, args, composer);
    }

    /** A text style of size {@code fontSize}, weight, color and letter spacing (packed text units, a packed color). */
    public static dd1 K(long fontSize, int weight, long color, long letterSpacing) {
        return new TextStyleSpec(weight, fontSize, color, letterSpacing);
    }

    public static dd1 L(int weight, int defaults, long fontSize, long color) {
        return UiResources.textStyle(weight, defaults, fontSize, color);
    }

    public static void b(String label, u00 onClick, rh0 modifier, boolean primary, boolean enabled, boolean flag3, k20 composer,
            int changed, int defaults) {
        UiResources.button(label, onClick, modifier, primary, enabled, flag3, composer, changed, defaults);
    }

    public static Object v(kotlin.coroutines.CoroutineContext context) {
        FrameClock clock = context.get(ContextKeys.FRAME_CLOCK);
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.");
        }
        return clock;
    }
}
