// Stands in for the UI toolkit's resource and text helpers (string resources, a text style, a
// button).
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.Button;

public class UiResources {
    static final int BUTTON_KEY = 0xB077;

    protected UiResources() {
    }

    public static String string(int id, UiComposer composer) {
        return composer.context.getString(id);
    }

    public static String formattedString(int id, Object[] args, UiComposer composer) {
        return composer.context.getString(id, args);
    }

    /** A text style of font weight {@code weight}, size {@code fontSize} (a packed sp) and {@code color} (a packed color; 0 is unspecified). */
    public static TextStyleSpec textStyle(int weight, int defaults, long fontSize, long color) {
        return new TextStyleSpec(weight, fontSize, color, 0L);
    }

    /**
     * A button; a set bit of {@code defaults} leaves that argument at its default: 8 primary
     * (filled, else outlined), 16 enabled, both true by default.
     */
    public static void button(String label, NoArgFunction onClick, UiModifier modifier, boolean primary, boolean enabled,
            boolean flag3, UiComposer composer, int changed, int defaults) {
        Button button = (Button) composer.leaf(BUTTON_KEY, context -> new Button((Context) context));
        ModifierChain.apply(button, modifier);
        primary = (defaults & 8) != 0 || primary;
        enabled = (defaults & 16) != 0 || enabled;
        float density = button.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(12.0F * density);
        if (primary) {
            shape.setColor(Colors.toArgb(OceanColors.primary));
        } else {
            shape.setStroke(Math.round(density), Colors.toArgb(OceanColors.border));
        }
        button.setBackground(shape);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        button.setTextColor(Colors.toArgb(OceanColors.text));
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(Math.round(44.0F * density));
        button.setMinimumHeight(Math.round(44.0F * density));
        button.setPadding(Math.round(22.0F * density), 0, Math.round(22.0F * density), 0);
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0F : 0.4F);
        button.setOnClickListener(v -> onClick.invoke());
    }
}
