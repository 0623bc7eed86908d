// Stands in for the UI toolkit's color helpers under a short name (see Colors): b is withAlpha.
package unnamed;

public final class vh {
    private vh() {
    }

    public static long b(float alpha, long color) {
        return Colors.withAlpha(alpha, color);
    }
}
