// Stands in for the UI toolkit's spacer: an empty view of the modifier's size.
package unnamed;

import android.content.Context;
import android.view.View;

public class Spacers {
    static final int KEY = 0x5BAC;

    protected Spacers() {
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        ModifierChain.apply(composer.leaf(KEY, context -> new View((Context) context)), modifier);
    }
}
