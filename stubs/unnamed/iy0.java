// Stands in for the UI toolkit's row layout helper: a is the row measure policy.
package unnamed;

public final class iy0 {
    private iy0() {
    }

    public static jy0 a(Arrangement arrangement, hd alignment, k20 composer, int changed) {
        return new LayoutPolicy(LayoutPolicy.ROW, null, arrangement, alignment.bias);
    }
}
