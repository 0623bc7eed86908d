// Stands in for the UI toolkit's modifier chain of a layout node: head is its first node (a bare
// tail node until modifiers are set), outerCoordinator the outermost box.
package unnamed;

public final class NodeChain {
    public ModifierNode head;
    public Coordinator outerCoordinator;

    public NodeChain(LayoutNodeRef layoutNode) {
        ModifierNode tail = new ModifierNode();
        this.outerCoordinator = new Coordinator(tail, layoutNode);
        tail.coordinator = this.outerCoordinator;
        this.head = tail;
    }

    /** Whether any node of the chain is of {@code kind}. */
    public boolean has(int kind) {
        return (head.aggregateChildKindSet & kind) != 0;
    }
}
