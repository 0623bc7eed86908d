// Stands in for the UI toolkit's layout constraints: min and max width and height packed in a long,
// 16 bits each (min width, max width, min height, max height from the low end); the all-ones field
// is an unbounded maximum (INFINITY).
package unnamed;

public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int FIELD = 0xFFFF;

    private Constraints() {
    }

    public static long make(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
    }

    private static long pack(int value) {
        return value == INFINITY ? FIELD : Math.min(value, FIELD - 1);
    }

    private static int unpack(long bits) {
        int value = (int) (bits & FIELD);
        return value == FIELD ? INFINITY : value;
    }

    public static int getMinWidth(long constraints) {
        return unpack(constraints);
    }

    public static int getMaxWidth(long constraints) {
        return unpack(constraints >>> 16);
    }

    public static int getMinHeight(long constraints) {
        return unpack(constraints >>> 32);
    }

    public static int getMaxHeight(long constraints) {
        return unpack(constraints >>> 48);
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    /**
     * {@code constraints} with the given bounds; a bound whose bit is set in {@code mask} (1 min
     * width, 2 max width, 4 min height, 8 max height) keeps its old value instead.
     */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return make((mask & 1) != 0 ? getMinWidth(constraints) : minWidth,
                (mask & 2) != 0 ? getMaxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? getMinHeight(constraints) : minHeight,
                (mask & 8) != 0 ? getMaxHeight(constraints) : maxHeight);
    }
}
