// Stands in for the UI toolkit's border element: a line of {@code width} dp in the brush's color
// along the shape.
package unnamed;

public final class wd extends ModifierChain.Background {
    public wd(float width, n61 brush, ShapeSpec shape) {
        super(0L, shape, width, brush.a);
    }
}
