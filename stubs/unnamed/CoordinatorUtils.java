// Stands in for the UI toolkit's coordinator helpers: the root box and the window (the root's x and
// y are where it sits in the window).
package unnamed;

public final class CoordinatorUtils {
    private CoordinatorUtils() {
    }

    public static Coordinator findRoot(Coordinator coordinator) {
        Coordinator root = coordinator;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }

    public static Bounds windowBounds(Coordinator coordinator, boolean clip) {
        Coordinator root = findRoot(coordinator);
        Bounds bounds = root.boundsOf(coordinator, clip);
        return new Bounds(bounds.left + root.x, bounds.top + root.y, bounds.right + root.x, bounds.bottom + root.y);
    }
}
