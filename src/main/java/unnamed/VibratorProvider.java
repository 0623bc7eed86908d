/*
 * Looks up the device vibrator once, at construction, and keeps it together with the given view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;

public final class VibratorProvider {
    public final View view;
    public final Vibrator vibrator;

    public VibratorProvider(Context context, View view) {
        this.view = view;
        Vibrator vibrator;
        // From API level 31 on, the vibrator is VibratorManager's default one; earlier levels
        // request Vibrator directly. Either path may leave vibrator null when the service is
        // unavailable.
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager manager = context.getSystemService(VibratorManager.class);
            vibrator = manager != null ? manager.getDefaultVibrator() : null;
        } else {
            vibrator = context.getSystemService(Vibrator.class);
        }
        this.vibrator = vibrator;
    }
}
