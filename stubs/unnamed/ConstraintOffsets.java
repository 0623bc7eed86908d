// Stands in for the UI toolkit's Constraints.offset: every bound moved by the given amount, never
// below 0; an unbounded maximum stays unbounded.
package unnamed;

public final class ConstraintOffsets {
    private ConstraintOffsets() {
    }

    public static long offset(long constraints, int horizontal, int vertical) {
        return Constraints.make(Math.max(0, Constraints.getMinWidth(constraints) + horizontal),
                addToMax(Constraints.getMaxWidth(constraints), horizontal),
                Math.max(0, Constraints.getMinHeight(constraints) + vertical),
                addToMax(Constraints.getMaxHeight(constraints), vertical));
    }

    private static int addToMax(int max, int value) {
        return max == Constraints.INFINITY ? max : Math.max(0, max + value);
    }
}
