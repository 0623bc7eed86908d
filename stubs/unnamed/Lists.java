// Stands in for the Kotlin stdlib's listOf: hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    /** An immutable list holding only {@code element}. */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** An immutable list of {@code elements}, in order. */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The first element of {@code list}, or null when it is empty. */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
