// Stands in for the Kotlin stdlib's FloatArray.lastOrNull: hands on to kotlin.collections.ArraysKt.
package unnamed;

import kotlin.collections.ArraysKt;

public final class FloatArrays {
    private FloatArrays() {
    }

    public static Float lastOrNull(float[] values) {
        return ArraysKt.lastOrNull(values);
    }
}
