// Stands in for kotlin.jvm.internal.Intrinsics.areEqual.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    private Equality() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether {@code second} is not null and equals {@code first}. */
    public static boolean floatEquals(float first, Float second) {
        return Intrinsics.areEqual(first, second);
    }
}
