// The app's system-bar controller: mode 1 drives the window's insets controller (API 30 and
// later), mode 0 the decor view's system UI flags.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class SystemBarsControllerImpl implements SystemBarsController {
    public final Window window;
    public final DecorViewHandle decorView;
    public final byte mode;

    public SystemBarsControllerImpl(Window window, DecorViewHandle decorView, byte mode) {
        this.window = window;
        this.decorView = decorView;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void hide() {
        // Mode 1 hides the status and navigation bars together through the window's insets
        // controller.
        if (mode == 1) {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
        } else {
            View view = decorView.view;
            // ORs the flags into the view's current ones, so flags set elsewhere stay on.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setTransientBehavior() {
        if (mode == 1) {
            // Bars hidden by hide() come back briefly on an edge swipe, then hide again.
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            View view = decorView.view;
            // Sticky immersive takes effect alongside the hide flags hide() sets; it again keeps
            // the other current flags.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
