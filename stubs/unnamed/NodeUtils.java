// Stands in for the UI toolkit's modifier node helpers.
package unnamed;

public final class NodeUtils {
    private NodeUtils() {
    }

    /** The coordinator of an attached modifier node (a ModifierNode, or a SemanticsModifier that is one). */
    public static Coordinator requireCoordinator(Object node, int kind) {
        Coordinator coordinator = ((ModifierNode) node).coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator;
    }

    public static LayoutNodeRef requireLayoutNode(ModifierNode node) {
        return requireCoordinator(node, 0).layoutNode;
    }

    /** Takes the last node off {@code stack}; null when there is none. */
    public static ModifierNode pop(GrowableArray stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ModifierNode node = (ModifierNode) stack.items[--stack.size];
        stack.items[stack.size] = null;
        return node;
    }
}
