// Stands in for the UI toolkit's standard shapes.
package unnamed;

public class Shapes {
    public static final ShapeSpec RECTANGLE = new ShapeSpec(0.0F);
    /** The rounded shape of the launcher's menu button. */
    public static final ShapeSpec BUTTON = new ShapeSpec(12.0F);

    protected Shapes() {
    }
}
