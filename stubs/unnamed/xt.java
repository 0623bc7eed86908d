// Stands in for the UI toolkit's safe drawing insets under a short name (see StateKit).
package unnamed;

public final class xt {
    private xt() {
    }

    public static InsetsSpec z(k20 composer) {
        return StateKit.safeInsets(composer);
    }

    /** Runs block for one gesture after another (see Gestures.eachGesture). */
    public static Object g(Object flow, Object block, kotlin.coroutines.Continuation continuation) {
        return Gestures.eachGesture((qt0) flow, block, continuation);
    }
}
