// Stands in for the UI toolkit's view that holds the embedded Android views, each under the layout
// node that shows it.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.HashMap;

public final class ViewsHandler extends FrameLayout {
    public final HashMap<LayoutNodeRef, AccessibilityInfo> layoutNodeToHolder = new HashMap<>();

    public ViewsHandler(Context context) {
        super(context);
    }
}
