// Stands in for the UI toolkit's holder view of an Android view embedded in the layout.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AccessibilityInfo extends FrameLayout {
    public AccessibilityInfo(Context context) {
        super(context);
    }
}
