// Stands in for Kotlin's coroutine singletons (kotlin.coroutines.intrinsics): the marker a
// suspending call returns when it suspended.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class jn {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private jn() {
    }
}
