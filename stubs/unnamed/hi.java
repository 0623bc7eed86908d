// Stands in for the UI toolkit's column layout helper under its short name (see ColumnLayouts).
package unnamed;

public final class hi {
    private hi() {
    }

    public static ji a(VerticalArrangement arrangement, HorizontalAlignment alignment, k20 composer, int changed) {
        return (ji) ColumnLayouts.measurePolicy(arrangement, alignment, composer, changed);
    }
}
