// Stands in for the UI toolkit's dropdown menu: while expanded, its content is composed into a
// column shown over the window below its anchor (the node that holds the menu); a tap outside the
// column calls onDismiss.
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public final class u6 {
    static final int OPEN_KEY = 0x0E4A;
    static final int CLOSED_KEY = 0x0E4B;

    private u6() {
    }

    /** The open menu: the layer over the window and the column in it. */
    static final class Menu implements UiComposer.Disposable {
        LayoutNode layer;
        NoArgFunction onDismiss;

        @Override
        public void dispose() {
            if (layer != null && layer.getParent() != null) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
        }
    }

    public static void a(boolean expanded, u00 onDismiss, rh0 modifier, long offset, Object scrollState, Object properties,
            Object shape, long containerColor, float elevation, ComposableBlock content, k20 composer, int changed) {
        composer.startReplaceGroup(expanded ? OPEN_KEY : CLOSED_KEY);
        if (expanded) {
            Object slot = composer.rememberedValue();
            if (!(slot instanceof Menu)) {
                slot = new Menu();
                composer.updateRememberedValue(slot);
            }
            Menu menu = (Menu) slot;
            menu.onDismiss = onDismiss;
            View anchor = composer.currentNode();
            LayoutNode column = (LayoutNode) composer.startDetachedNode(() -> new LayoutNode(composer.context));
            column.setPolicy(new LayoutPolicy(LayoutPolicy.COLUMN, null, LayoutKit.ARRANGE_TOP, -1.0F));
            ModifierChain.apply(column, modifier == null ? EmptyModifier.INSTANCE : modifier);
            float density = column.getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setColor(Colors.toArgb(containerColor));
            background.setCornerRadius(8.0F * density);
            column.setBackground(background);
            column.setPadding(0, Math.round(8 * density), 0, Math.round(8 * density));
            column.setClickable(true);
            content.f(LayoutScope.INSTANCE, composer, 0);
            composer.end(true);
            if (menu.layer == null) {
                LayoutNode layer = new LayoutNode(composer.context);
                layer.setOnClickListener(v -> menu.onDismiss.invoke());
                layer.addView(column);
                // Below the anchor, starting at its left edge and moved left as far as the window needs.
                layer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                    int[] at = new int[2];
                    int[] origin = new int[2];
                    anchor.getLocationInWindow(at);
                    layer.getLocationInWindow(origin);
                    column.setTranslationX(Math.max(0, Math.min(at[0] - origin[0], layer.getWidth() - column.getWidth())));
                    column.setTranslationY(at[1] - origin[1] + anchor.getHeight());
                });
                ((ViewGroup) ((Activity) composer.context).findViewById(android.R.id.content)).addView(layer,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                menu.layer = layer;
            }
        }
        composer.end(false);
    }
}
