// Stands in for the UI toolkit's column layout helpers.
package unnamed;

public class ColumnLayouts {
    protected ColumnLayouts() {
    }

    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        return new LayoutPolicy(LayoutPolicy.COLUMN, null, arrangement, alignment.bias);
    }
}
