// Stands in for the UI toolkit's SemanticsNode constructor: the semantics node of a layout node,
// made from the first semantics node of its chain and its merged configuration.
package unnamed;

import java.util.Objects;

public final class NodeFactory {
    private NodeFactory() {
    }

    public static SemanticsNode create(LayoutNodeRef layoutNode, boolean mergingEnabled) {
        ModifierNode entry = layoutNode.nodes.head;
        while (entry != null && (entry.kindSet & 8) == 0) {
            entry = entry.child;
        }
        Objects.requireNonNull(entry, "layout node has no semantics node");
        return new SemanticsNode(entry.node, mergingEnabled, layoutNode, Objects.requireNonNull(layoutNode.getConfig(), "layout node has no semantics configuration"));
    }
}
