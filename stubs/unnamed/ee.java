// Stands in for the UI toolkit's box helpers under their short names: c is the box measure policy
// (see BoxLayouts), a an empty box of the modifier's size.
package unnamed;

public final class ee {
    private ee() {
    }

    public static tg0 c(id alignment, boolean propagateMinConstraints) {
        return (tg0) BoxLayouts.measurePolicy((BoxAlignment) alignment, propagateMinConstraints);
    }

    public static void a(rh0 modifier, k20 composer, int changed) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
        } else {
            composer.useNode();
        }
        ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, BoxLayouts.measurePolicy(LayoutScope.TOP_START, false));
        ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, modifier);
        composer.end(true);
    }
}
