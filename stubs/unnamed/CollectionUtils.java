// Stands in for the Kotlin stdlib's collection helpers: hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A read-only list of the elements of {@code iterable}, in iteration order. */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** The size of {@code iterable} when it is a collection, else {@code fallback}. */
    public static int collectionSizeOrDefault(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    /** The size of {@code iterable} when it is a collection, else 10. */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return collectionSizeOrDefault(iterable, 10);
    }
}
