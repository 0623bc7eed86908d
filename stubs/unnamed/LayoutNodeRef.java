// Stands in for the UI toolkit's layout node as its semantics and accessibility code see it: a node
// of the layout tree with its modifier chain, its semantics id (depth is the same id under the
// semantics node's name) and its merged semantics configuration.
package unnamed;

public final class LayoutNodeRef {
    public final int semanticsId;
    public final int depth;
    public final boolean isVirtual;
    public final NodeChain nodes = new NodeChain(this);
    public final GrowableArray children = new GrowableArray(new LayoutNodeRef[16]);
    public LayoutNodeRef parent;
    public boolean attached;
    public boolean isDeactivated;
    public NodeConfig config;
    public sa0 layoutDirection = sa0.Ltr;
    /** Set when the node must be measured again. */
    public boolean measurePending;

    public LayoutNodeRef(int semanticsId, boolean isVirtual) {
        this.semanticsId = semanticsId;
        this.depth = semanticsId;
        this.isVirtual = isVirtual;
    }

    public LayoutNodeRef getParent() {
        return parent;
    }

    public GrowableArray getChildren() {
        return children;
    }

    public boolean isAttached() {
        return attached;
    }

    public NodeConfig getConfig() {
        return config;
    }
}
