// The app's system-bar controller for API 35 and later under the launcher's name (see
// SystemBarsControllerApi35).
package unnamed;

import android.view.Window;

public class InsetsControllerImpl35 extends SystemBarsControllerApi35 implements InsetsController {
    public InsetsControllerImpl35(Window window, DecorViewHandle decorView, byte mode) {
        super(window, decorView, mode);
    }
}
