// Stands in for the UI toolkit's IntOffset: x in the high 32 bits, y in the low 32 bits.
package unnamed;

public final class Offsets {
    private Offsets() {
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
    }

    public static long add(long first, long second) {
        return pack((int) (first >> 32) + (int) (second >> 32), (int) first + (int) second);
    }
}
