// The app's system-bar controller for API 35 and later (it behaves as SystemBarsControllerImpl).
package unnamed;

import android.view.Window;

public class SystemBarsControllerApi35 extends SystemBarsControllerImpl {
    public SystemBarsControllerApi35(Window window, DecorViewHandle decorView, byte mode) {
        super(window, decorView, mode);
    }
}
