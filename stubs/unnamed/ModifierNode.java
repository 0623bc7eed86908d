// Stands in for the UI toolkit's modifier node: one link of a layout node's modifier chain. kindSet
// holds the kinds of this node (8: semantics), aggregateChildKindSet those of it and every node
// after it; node is the node itself.
package unnamed;

public class ModifierNode {
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierNode child;
    public final ModifierNode node = this;
    public Coordinator coordinator;
    public boolean attached;
}
