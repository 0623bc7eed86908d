// The app's system-bar controller implementation under the launcher's name (see
// SystemBarsControllerImpl).
package unnamed;

import android.view.Window;

public class InsetsControllerImpl extends SystemBarsControllerImpl implements InsetsController {
    public InsetsControllerImpl(Window window, DecorViewHandle decorView, byte mode) {
        super(window, decorView, mode);
    }
}
