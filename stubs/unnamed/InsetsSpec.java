// Stands in for the UI toolkit's window insets value (the safe drawing area's insets): the system
// bars' and the display cutout's insets of the window that shows a view.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public interface InsetsSpec {
    /** The insets {left, top, right, bottom} in px of the window that shows {@code view}. */
    default int[] sides(View view) {
        return windowSides(view);
    }

    static int[] windowSides(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return new int[4];
        }
        android.graphics.Insets safe = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        return new int[]{safe.left, safe.top, safe.right, safe.bottom};
    }

    /** The left inset in px (the short name's getter; the window is the composer's activity's). */
    int d(sp density, sa0 layoutDirection);
}
