// Stands in for the UI toolkit's box layout helpers.
package unnamed;

public class BoxLayouts {
    protected BoxLayouts() {
    }

    public static BoxPolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LayoutPolicy.BOX, alignment, null, 0.0F);
    }
}
