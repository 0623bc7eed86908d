// Stands in for the UI toolkit's host view of a layout tree as its accessibility code sees it.
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

public class OwnerView extends FrameLayout {
    public final SemanticsProps semanticsProps;
    public final SemanticsOwner semanticsOwner;
    public final ViewsHandler androidViewsHandler;

    public OwnerView(Context context, LayoutNodeRef rootNode) {
        super(context);
        this.semanticsProps = new SemanticsProps(context);
        this.semanticsOwner = new SemanticsOwner(rootNode);
        this.androidViewsHandler = new ViewsHandler(context);
        addView(androidViewsHandler);
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    public ViewsHandler getAndroidViewsHandler$ui() {
        return androidViewsHandler;
    }

    /** Puts the traversal target of {@code virtualId} that {@code key} names into {@code info}'s extras. */
    public void addExtraDataToAccessibilityNodeInfo(int virtualId, AccessibilityNodeInfo info, String key) {
        int target = key.equals(semanticsProps.extraDataBeforeKey) ? semanticsProps.idToBeforeMap.get(virtualId)
                : key.equals(semanticsProps.extraDataAfterKey) ? semanticsProps.idToAfterMap.get(virtualId) : -1;
        if (target != -1) {
            info.getExtras().putInt(key, target);
        }
    }
}
