// Stands in for the UI toolkit's safe drawing insets under a short name (see StateKit).
package unnamed;

public final class xt {
    private xt() {
    }

    public static InsetsSpec z(k20 composer) {
        return StateKit.safeInsets(composer);
    }

    /** Flow collection; not joined yet. */
    public static Object g(Object flow, Object block, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("not joined yet");
    }
}
