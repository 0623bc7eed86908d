// Stands in for the UI toolkit's Size helpers: a size or offset is two floats packed in a long, the
// first (width, x) in the high 32 bits.
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    /** The offset of the middle of an area of {@code size}. */
    public static long center(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) / 2.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
