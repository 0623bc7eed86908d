// Stands in for the Kotlin stdlib's throw after a call that returns Nothing.
package unnamed;

import kotlin.KotlinNothingValueException;

public final class Errors {
    private Errors() {
    }

    public static void throwNothing() {
        throw new KotlinNothingValueException();
    }
}
