// Stands in for the UI toolkit's shape under its short name (see ShapeSpec).
package unnamed;

public class ey0 extends ShapeSpec {
    public ey0(float cornerRadius, boolean circle) {
        super(cornerRadius, circle);
    }
}
