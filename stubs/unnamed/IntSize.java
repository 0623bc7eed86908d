// Stands in for the UI toolkit's IntSize: width in the high 32 bits, height in the low 32 bits.
package unnamed;

public final class IntSize {
    private IntSize() {
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
