// Stands in for the UI toolkit's circle shape.
package unnamed;

public final class fy0 {
    public static final ey0 a = new ey0(0.0F, true);

    private fy0() {
    }
}
