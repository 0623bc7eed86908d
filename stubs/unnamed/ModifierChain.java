// Stands in for the UI toolkit's combined modifier and its elements (padding, size, background,
// border, clip, click, alignment, insets, layer and layout blocks), and applies a chain to a view:
// padding met before any size or decoration is outer space (margins), later padding is inner.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ModifierChain implements rh0 {
    public final UiModifier outer;
    public final UiModifier inner;

    public ModifierChain(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** Padding in dp on each side. */
    public static class Padding implements rh0 {
        public final float start, top, end, bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** Size bounds in dp; NaN leaves a bound open. */
    public static class Size implements rh0 {
        public final float minWidth, minHeight, maxWidth, maxHeight;

        public Size(float minWidth, float minHeight, float maxWidth, float maxHeight) {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }

    /** Paints {@code color} (a packed color) in {@code shape}, with a border when width is above 0. */
    public static class Background implements rh0 {
        public final long color;
        public final ShapeSpec shape;
        public final float borderWidth;
        public final long borderColor;

        public Background(long color, ShapeSpec shape, float borderWidth, long borderColor) {
            this.color = color;
            this.shape = shape;
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }
    }

    public static class Clip implements rh0 {
        public final ShapeSpec shape;

        public Clip(ShapeSpec shape) {
            this.shape = shape;
        }
    }

    public static class Click implements rh0 {
        public final NoArgFunction onClick;

        public Click(NoArgFunction onClick) {
            this.onClick = onClick;
        }
    }

    public static class Align implements rh0 {
        public final BoxAlignment alignment;

        public Align(BoxAlignment alignment) {
            this.alignment = alignment;
        }
    }

    public static class InsetsPadding implements rh0 {
        public final InsetsSpec insets;

        public InsetsPadding(InsetsSpec insets) {
            this.insets = insets;
        }
    }

    /** A block run on the view after each pass (a graphics layer or a drawing over or behind it). */
    public static class Layer implements rh0 {
        public final OneArgFunction block;

        public Layer(OneArgFunction block) {
            this.block = block;
        }
    }

    /** A block that answers the node's size from the space available (see NodeParams). */
    public static class Layout implements rh0 {
        public final OneArgFunction block;

        public Layout(OneArgFunction block) {
            this.block = block;
        }
    }

    private static void flatten(UiModifier modifier, List<UiModifier> into) {
        if (modifier instanceof ModifierChain) {
            flatten(((ModifierChain) modifier).outer, into);
            flatten(((ModifierChain) modifier).inner, into);
        } else if (modifier != null && !(modifier instanceof EmptyModifier)) {
            into.add(modifier);
        }
    }

    private static int px(float dp, float density) {
        return Float.isNaN(dp) ? -1 : Math.round(dp * density);
    }

    /** Sets the view's layout params, padding, background, clipping, click and layers from {@code modifier}. */
    public static void apply(View view, UiModifier modifier) {
        float density = view.getResources().getDisplayMetrics().density;
        List<UiModifier> elements = new ArrayList<>();
        flatten(modifier, elements);
        NodeParams params = new NodeParams();
        int[] padding = new int[4];
        boolean inside = false;
        GradientDrawable background = null;
        NoArgFunction onClick = null;
        ShapeSpec clip = null;
        List<OneArgFunction> layers = new ArrayList<>();
        for (UiModifier element : elements) {
            int[] sides = null;
            if (element instanceof Padding) {
                Padding p = (Padding) element;
                sides = new int[]{px(p.start, density), px(p.top, density), px(p.end, density), px(p.bottom, density)};
            } else if (element instanceof InsetsPadding) {
                sides = ((InsetsPadding) element).insets.sides(view);
            } else if (element instanceof Size) {
                Size s = (Size) element;
                // The first bound met wins, as outer constraints do.
                if (params.minWidth < 0 && params.maxWidth < 0 && params.fillWidth == 0.0F) {
                    params.minWidth = px(s.minWidth, density);
                    params.maxWidth = px(s.maxWidth, density);
                }
                if (params.minHeight < 0 && params.maxHeight < 0 && params.fillHeight == 0.0F) {
                    params.minHeight = px(s.minHeight, density);
                    params.maxHeight = px(s.maxHeight, density);
                }
                inside = true;
            } else if (element instanceof FillModifier) {
                FillModifier f = (FillModifier) element;
                if (f.fillWidth && params.minWidth < 0 && params.maxWidth < 0 && params.fillWidth == 0.0F) {
                    params.fillWidth = f.fraction;
                }
                if (f.fillHeight && params.minHeight < 0 && params.maxHeight < 0 && params.fillHeight == 0.0F) {
                    params.fillHeight = f.fraction;
                }
                inside = true;
            } else if (element instanceof Background) {
                Background b = (Background) element;
                // Every background after the first paints into the first one's drawable and keeps
                // that shape, so a later background or border cannot take its own shape, unlike
                // Compose, where each draws in its own.
                if (background == null) {
                    background = new GradientDrawable();
                    b.shape.shape(background, density);
                }
                if (b.borderWidth > 0.0F) {
                    background.setStroke(Math.max(1, px(b.borderWidth, density)), Colors.toArgb(b.borderColor));
                } else {
                    background.setColor(Colors.toArgb(b.color));
                }
                inside = true;
            } else if (element instanceof Clip) {
                // Only the last clip is kept, where Compose clips by each one in turn.
                clip = ((Clip) element).shape;
                inside = true;
            } else if (element instanceof Click) {
                onClick = ((Click) element).onClick;
                inside = true;
            } else if (element instanceof Align) {
                params.alignment = ((Align) element).alignment;
            } else if (element instanceof Layer) {
                layers.add(((Layer) element).block);
            } else if (element instanceof Layout) {
                params.layoutBlock = ((Layout) element).block;
                inside = true;
            }
            if (sides != null) {
                if (inside) {
                    for (int i = 0; i < 4; i++) {
                        padding[i] += sides[i];
                    }
                } else {
                    params.leftMargin += sides[0];
                    params.topMargin += sides[1];
                    params.rightMargin += sides[2];
                    params.bottomMargin += sides[3];
                }
            }
        }
        view.setLayoutParams(params);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        view.setBackground(background);
        // With a background present, the view clips to that background's outline, so the clip's
        // own shape is ignored, unlike Compose, which clips by the clip's shape.
        if (clip != null && background == null) {
            GradientDrawable outline = new GradientDrawable();
            clip.shape(outline, density);
            view.setBackground(outline);
        }
        view.setClipToOutline(clip != null);
        final NoArgFunction click = onClick;
        view.setOnClickListener(click == null ? null : v -> click.invoke());
        view.setClickable(click != null);
        view.setForeground(null);
        view.setRenderEffect(null);
        for (OneArgFunction layer : layers) {
            layer.invoke(view);
        }
    }
}
