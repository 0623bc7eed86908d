// Stands in for the UI toolkit's touch bounds of a semantics node in the root: its box, grown
// around its centre to the minimum touch target (48 dp each way) when asked.
package unnamed;

public final class TouchBounds {
    private static final float MIN_TOUCH_TARGET_DP = 48.0F;

    private TouchBounds() {
    }

    public static Bounds compute(ModifierNode node, boolean useMinimumTouchTarget, boolean clip) {
        if (!node.attached) {
            return Bounds.EMPTY;
        }
        Coordinator coordinator = NodeUtils.requireCoordinator(node, 8);
        Bounds bounds = CoordinatorUtils.findRoot(coordinator).boundsOf(coordinator, clip);
        if (!useMinimumTouchTarget) {
            return bounds;
        }
        float min = MIN_TOUCH_TARGET_DP * coordinator.density;
        float growX = Math.max(0.0F, (min - (bounds.right - bounds.left)) / 2.0F);
        float growY = Math.max(0.0F, (min - (bounds.bottom - bounds.top)) / 2.0F);
        return new Bounds(bounds.left - growX, bounds.top - growY, bounds.right + growX, bounds.bottom + growY);
    }
}
