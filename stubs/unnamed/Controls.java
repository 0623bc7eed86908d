// Stands in for the UI toolkit's switch and slider: an Android Switch and a SeekBar whose user
// changes are handed to the callback (the new Boolean; the new Float in the value range).
package unnamed;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.Switch;

public final class Controls {
    static final int SWITCH_KEY = 0x5317;
    static final int SLIDER_KEY = 0x5118;
    /** The slider's steps over its range. */
    static final int STEPS = 1000;

    private Controls() {
    }

    public static void switchToggle(boolean checked, OneArgFunction onCheckedChange, UiModifier modifier, UiComposer composer) {
        Switch view = (Switch) composer.leaf(SWITCH_KEY, context -> new Switch((Context) context));
        ModifierChain.apply(view, modifier);
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, isChecked) -> onCheckedChange.invoke(isChecked));
    }

    public static void slider(float value, OneArgFunction onValueChange, UiModifier modifier, float from, float to, UiComposer composer) {
        SeekBar view = (SeekBar) composer.leaf(SLIDER_KEY, context -> new SeekBar((Context) context));
        ModifierChain.apply(view, modifier);
        view.setOnSeekBarChangeListener(null);
        view.setMax(STEPS);
        view.setProgress(Math.round((value - from) / (to - from) * STEPS));
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    onValueChange.invoke(from + (to - from) * progress / STEPS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
