// Stands in for UI toolkit and Kotlin helpers under a short name: b is the spacer (see Spacers), F
// listOf, c a text range packed from its start and end.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class gt {
    private gt() {
    }

    public static void b(k20 composer, rh0 modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static long c(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static List F(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
