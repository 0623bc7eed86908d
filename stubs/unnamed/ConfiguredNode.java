// Stands in for the UI toolkit's modifier node of a synthetic semantics node: its properties are
// the ones its block sets.
package unnamed;

public final class ConfiguredNode extends ModifierNode {
    public final Scope block;

    public ConfiguredNode(Scope block) {
        this.block = block;
        this.kindSet = 8;
        this.aggregateChildKindSet = 8;
    }
}
