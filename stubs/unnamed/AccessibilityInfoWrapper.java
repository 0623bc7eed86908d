// Stands in for AndroidX's AccessibilityNodeInfoCompat: the platform node info, and the virtual id
// of the node's parent.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;
    public int parentVirtualId = -1;

    public AccessibilityInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
