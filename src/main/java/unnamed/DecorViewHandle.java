// The decor view that the app's system-bar controllers take.
package unnamed;

import android.view.View;

public class DecorViewHandle {
    public final View view;

    public DecorViewHandle(View view) {
        this.view = view;
    }
}
