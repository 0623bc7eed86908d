// Stands in for the Kotlin compiler's data-class hashCode steps: each adds a field's hash to the
// running hash and multiplies by the multiplier, as in (hash + field.hashCode()) * 31.
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    public static int booleanHash(int hash, boolean value, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int floatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int intHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
