// Stands in for UI toolkit helpers under a short name: b is the spacer (see Spacers), c a
// text range packed from its start and end.
package unnamed;

public final class gt {
    private gt() {
    }

    public static void b(k20 composer, rh0 modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static long c(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
