/*
 * The restart block of the FPS overlay's group: it keeps the first call's arguments and, when the
 * group reruns, passes them to showFpsOverlay on the given composer.
 */
package unnamed;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/** Runs GameActivity.showFpsOverlay again with the same arguments. */
public final class FpsOverlayRestart implements TwoArgFunction {
    public final GameActivity activity;
    public final boolean label;
    public final boolean frameTimes;
    public final int changed;

    public FpsOverlayRestart(GameActivity activity, boolean label, boolean frameTimes, int changed) {
        this.activity = activity;
        this.label = label;
        this.frameTimes = frameTimes;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags are used with bit 0 set, which forces a rerun.
        activity.showFpsOverlay(label, frameTimes, (UiComposer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
