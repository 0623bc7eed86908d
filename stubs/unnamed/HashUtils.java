// Stands in for the hash step R8 shared among data classes.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the hash of {@code flag} to {@code hash} and multiplies by {@code multiplier}. */
    public static int combine(int hash, boolean flag, int multiplier) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
