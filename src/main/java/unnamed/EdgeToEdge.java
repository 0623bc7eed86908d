// The app's edge-to-edge set-up of an activity's window: the content draws behind transparent
// system bars.
package unnamed;

import android.graphics.Color;
import android.view.Window;

public class EdgeToEdge {
    protected EdgeToEdge() {
    }

    @SuppressWarnings("deprecation")
    public static void enable(BaseActivity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
