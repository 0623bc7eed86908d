// Stands in for the UI toolkit's color helpers. A color is a long: for sRGB colors the ARGB int
// sits in the high 32 bits and the low bits (the color space id) are 0.
package unnamed;

public class Colors {
    public static final long BLACK = 0xFF000000L << 32;

    protected Colors() {
    }

    /** {@code color} with its alpha replaced by {@code alpha} (0 to 1). */
    public static long withAlpha(float alpha, long color) {
        if ((color & 0x3FL) != 0L) {
            throw new IllegalArgumentException("only sRGB colors are supported: " + Long.toHexString(color));
        }
        float clamped = Math.max(0.0F, Math.min(1.0F, alpha));
        long alphaByte = (long) (int) (clamped * 255.0F + 0.5F);
        return (alphaByte << 56) | (color & 0x00FFFFFFFFFFFFFFL);
    }

    /** The packed color of an ARGB int. */
    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** The ARGB int of a packed color. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
