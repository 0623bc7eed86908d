// Stands in for the UI toolkit's slider track: a horizontal Android ProgressBar filled to the
// state's value fraction, in the given colors (the default tints when they are null).
package unnamed;

import android.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public final class ControlRenderer {
    public static final ControlRenderer INSTANCE = new ControlRenderer();
    private static final int KEY = 0x51D3;
    private static final int STEPS = 10000;

    private ControlRenderer() {
    }

    /**
     * The track of {@code state}; the modifier, the stop and tick drawers and the two sizes are
     * the toolkit's and have no counterpart on a ProgressBar.
     */
    public void render(RenderConfig state, Object modifier, boolean enabled, ControlState colors, Object drawStopIndicator,
            Object drawTick, float thumbTrackGapSize, float trackInsideCornerSize, ComposeContext composer, int changed) {
        ProgressBar bar = (ProgressBar) ((UiComposer) composer).leaf(KEY,
                context -> new ProgressBar((Context) context, null, R.attr.progressBarStyleHorizontal));
        bar.setMax(STEPS);
        bar.setProgress(Math.round(state.valueFraction() * STEPS));
        bar.setEnabled(enabled);
        if (colors != null) {
            bar.setProgressTintList(ColorStateList.valueOf(Colors.toArgb(enabled ? colors.activeTrackColor : colors.disabledActiveTrackColor)));
            bar.setProgressBackgroundTintList(ColorStateList.valueOf(Colors.toArgb(enabled ? colors.inactiveTrackColor : colors.disabledInactiveTrackColor)));
        }
    }
}
