// Stands in for two things under one short name: the toolkit's start alignment of a spaced
// arrangement (tag 0), and Kotlin's throw when a function that returns Nothing returned (k;
// KotlinNothingValueException is internal to Kotlin's stdlib).
package unnamed;

public final class cb {
    public final byte tag;

    public cb(byte tag) {
        this.tag = tag;
    }

    /** Where packed children sit: tag 0 is the start. */
    public float bias() {
        return -1.0F;
    }

    public static void k() {
        throw new kotlin.KotlinNothingValueException();
    }
}
