// Stands in for the UI toolkit's SemanticsNode constructor: the semantics node of a layout node,
// made from the first semantics node of its chain and its merged configuration.
package unnamed;

import java.util.Objects;

public final class NodeFactory {
    private NodeFactory() {
    }

    public static LayoutModifierNode create(LayoutNodeRef layoutNode, boolean isLookahead) {
        ModifierNode entry = layoutNode.nodes.head;
        while (entry != null && (entry.kindSet & 8) == 0) {
            entry = entry.child;
        }
        Objects.requireNonNull(entry, "layout node has no semantics node");
        return new LayoutModifierNode(entry.node, isLookahead, layoutNode, Objects.requireNonNull(layoutNode.getConfig(), "layout node has no semantics configuration"));
    }
}
