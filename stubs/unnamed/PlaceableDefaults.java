// Stands in for the UI toolkit's default measurement constraints of a placeable: unbounded.
package unnamed;

public final class PlaceableDefaults {
    public static final long DEFAULT_CONSTRAINTS = Constraints.make(0, Constraints.INFINITY, 0, Constraints.INFINITY);

    private PlaceableDefaults() {
    }
}
