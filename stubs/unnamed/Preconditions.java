// Stands in for the Kotlin stdlib's "no element matching" failure of first { }.
package unnamed;

import java.util.NoSuchElementException;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new NoSuchElementException(message);
    }
}
