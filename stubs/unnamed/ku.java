// Stands in for Kotlin's Result.throwOnFailure on a boxed result (kotlin.ResultKt).
package unnamed;

import kotlin.ResultKt;

public final class ku {
    private ku() {
    }

    public static void J(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
