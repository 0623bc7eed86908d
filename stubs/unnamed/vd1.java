// Stands in for the Kotlin compiler's throw of an unmatched when.
package unnamed;

public final class vd1 {
    private vd1() {
    }

    public static void a() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
