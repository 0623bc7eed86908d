// Stands in for the UI toolkit's box measure policy under its short name (see LayoutPolicy).
package unnamed;

import android.view.View;
import java.util.List;

public interface tg0 {
    /*
     * The policy's intrinsic sizes: a and g the height for the width size, b and i the width for
     * the height size (Integer.MAX_VALUE: unbounded). The children are views, which have one
     * natural size, so the smallest and largest answers agree: the largest child's.
     */
    default int a(c80 scope, List measurables, int size) {
        return largestChild(measurables, size, false);
    }

    default int b(c80 scope, List measurables, int size) {
        return largestChild(measurables, size, true);
    }

    default int g(c80 scope, List measurables, int size) {
        return largestChild(measurables, size, false);
    }

    default int i(c80 scope, List measurables, int size) {
        return largestChild(measurables, size, true);
    }

    private static int largestChild(List children, int other, boolean width) {
        int otherSpec = other == Integer.MAX_VALUE ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(other, View.MeasureSpec.AT_MOST);
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int largest = 0;
        for (Object child : children) {
            View view = (View) child;
            if (width) {
                view.measure(free, otherSpec);
                largest = Math.max(largest, view.getMeasuredWidth());
            } else {
                view.measure(otherSpec, free);
                largest = Math.max(largest, view.getMeasuredHeight());
            }
        }
        return largest;
    }
}
