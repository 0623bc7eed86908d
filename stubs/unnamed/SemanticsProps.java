// Stands in for the UI toolkit's accessibility bookkeeping of a host view: whether accessibility is
// on, each node's traversal-before and traversal-after targets, and the extra-data keys they are
// reported under.
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class SemanticsProps {
    public final AccessibilityManager manager;
    public final TraversalMap idToBeforeMap = new TraversalMap();
    public final TraversalMap idToAfterMap = new TraversalMap();
    public final String extraDataBeforeKey = "android.view.accessibility.extra.EXTRA_DATA_TEST_TRAVERSALBEFORE_VAL";
    public final String extraDataAfterKey = "android.view.accessibility.extra.EXTRA_DATA_TEST_TRAVERSALAFTER_VAL";

    public SemanticsProps(Context context) {
        this.manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public boolean isEnabledForAccessibility() {
        return manager != null && manager.isEnabled();
    }
}
