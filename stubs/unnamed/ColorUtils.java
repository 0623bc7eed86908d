// Stands in for the UI toolkit's Color(...) factories: a packed color (see Colors) from an ARGB
// int or from an ARGB value held in a long.
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long fromColorInt(int argb) {
        return Colors.fromArgb(argb);
    }

    public static long fromArgb(long argb) {
        return Colors.fromArgb((int) argb);
    }
}
