// Stands in for the UI toolkit's text-unit helper under the settings page's name (see
// ComposeNodes.sp).
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return ComposeNodes.sp(value);
    }
}
