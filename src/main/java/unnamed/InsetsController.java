// The app's system-bar controller under the launcher's names (see SystemBarsController).
package unnamed;

public interface InsetsController extends SystemBarsController {
    default void hideSystemBars() {
        hide();
    }

    default void applyBarBehavior() {
        setTransientBehavior();
    }
}
