// Stands in for the UI toolkit's dropdown menu item: a clickable line of text.
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public final class MenuItems {
    static final int KEY = 0x3E1A;

    private MenuItems() {
    }

    public static void item(String label, NoArgFunction onClick, boolean enabled, UiComposer composer) {
        TextView view = (TextView) composer.leaf(KEY, context -> new TextView((Context) context));
        float density = view.getResources().getDisplayMetrics().density;
        // Width is fixed at 200 dp and text is fixed white here, whatever the Material theme
        // gives.
        ModifierChain.apply(view, SizeModifiers.width(EmptyModifier.INSTANCE, 200.0F));
        view.setPadding(Math.round(16 * density), Math.round(12 * density), Math.round(16 * density), Math.round(12 * density));
        view.setText(label);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        view.setTextColor(enabled ? 0xFFFFFFFF : 0x80FFFFFF);
        view.setEnabled(enabled);
        view.setOnClickListener(v -> onClick.invoke());
    }
}
