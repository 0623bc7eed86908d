// Stands in for AndroidX's AccessibilityDelegateCompat: the platform's default delegate, and the
// node-info hook subclasses fill.
package unnamed;

import android.view.View;

public abstract class BaseAccessibilityDelegate {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

    public abstract void onInitializeAccessibilityNodeInfo(View host, AccessibilityInfoWrapper info);
}
