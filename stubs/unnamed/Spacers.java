// Stands in for the UI toolkit's spacer: an empty view of the modifier's size.
package unnamed;

import android.content.Context;
import android.view.View;

public class Spacers {
    static final int KEY = 0x5BAC;

    protected Spacers() {
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        ModifierChain.apply(composer.leaf(KEY, context -> new View((Context) context) {
            // Without a size from its modifier a spacer takes none.
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            }
        }), modifier);
    }
}
