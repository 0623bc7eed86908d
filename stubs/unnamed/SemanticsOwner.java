// Stands in for the UI toolkit's semantics owner: the semantics tree of a host view's root node.
package unnamed;

public final class SemanticsOwner {
    public final LayoutNodeRef rootNode;

    public SemanticsOwner(LayoutNodeRef rootNode) {
        this.rootNode = rootNode;
    }

    public RootSemanticsNode getRootSemanticsNode() {
        return new RootSemanticsNode(rootNode.semanticsId);
    }
}
