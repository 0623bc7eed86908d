// Stands in for the UI toolkit's node coordinator: a measured box at (x, y) in its parent's box;
// tail is the last modifier node it lays out, layoutNode the node it belongs to.
package unnamed;

public final class Coordinator {
    public final ModifierNode tail;
    public final LayoutNodeRef layoutNode;
    public Coordinator parent;
    public float x;
    public float y;
    public float width;
    public float height;
    /** Pixels per dp where this box is shown. */
    public float density = 1.0F;

    public Coordinator(ModifierNode tail, LayoutNodeRef layoutNode) {
        this.tail = tail;
        this.layoutNode = layoutNode;
    }

    public ModifierNode getTail() {
        return tail;
    }

    /** The box of {@code source}, which lies inside this one, in this one's space; clipped to this box when {@code clip}. */
    public Bounds boundsOf(Coordinator source, boolean clip) {
        float left = 0.0F;
        float top = 0.0F;
        for (Coordinator box = source; box != this; box = box.parent) {
            if (box == null) {
                throw new IllegalArgumentException("Coordinator is not a descendant of this one");
            }
            left += box.x;
            top += box.y;
        }
        float right = left + source.width;
        float bottom = top + source.height;
        if (clip) {
            left = Math.max(left, 0.0F);
            top = Math.max(top, 0.0F);
            right = Math.min(right, width);
            bottom = Math.min(bottom, height);
            if (left >= right || top >= bottom) {
                return Bounds.EMPTY;
            }
        }
        return new Bounds(left, top, right, bottom);
    }

    public Bounds boundsInRoot() {
        return CoordinatorUtils.findRoot(this).boundsOf(this, true);
    }
}
