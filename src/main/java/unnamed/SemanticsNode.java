/*
 * Builds a tree view over layout nodes whose modifier chains hold entries with bit 8, answering
 * queries for children, parents, bounds and merged configuration. Children come from
 * addChildrenTo, which skips detached or deactivated layout nodes and looks through those without
 * bit 8. Parents come from getParent's walk over layout ancestors. findFirstDelegate and
 * resolveDelegate both search a modifier chain depth-first, using a stack created only when a node
 * branches. Delegate lists and merged state are built by recursions that append into one shared
 * list and visit only the range they appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Wraps a LayoutNode for tree walks in one of two modes, chosen by mergingEnabled. A node with a
 * non-null parent is synthetic: createChild makes it, it has no children of its own, and it uses
 * its parent's coordinator.
 */
public final class SemanticsNode {
    public final ModifierNode modifier;
    public final boolean mergingEnabled;
    public final LayoutNodeRef layoutNode;
    /**
     * The node's own config; getMergedState copies it before folding descendants in.
     */
    public final NodeConfig state;
    /**
     * hasParent checks this field, and getParent returns it before any ancestor search.
     */
    public SemanticsNode parent;
    public final int depth;

    public SemanticsNode(ModifierNode modifier, boolean mergingEnabled, LayoutNodeRef layoutNode, NodeConfig state) {
        this.modifier = modifier;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.state = state;
        // Copied from the layout node; createChild adds a large offset to it for synthetic
        // children.
        this.depth = layoutNode.depth;
    }

    /**
     * Bit 1 of flags asks for the children of a node whose state clears children, and is honored
     * only when merging is off. Bit 2 suppresses the synthetic extra children. Example:
     * flags 0 gives (false, true); flags 3 with merging off gives (true, false).
     */
    public static List getChildren(int flags, SemanticsNode node) {
        boolean includeCleared = (flags & 1) != 0 ? !node.mergingEnabled : false;
        boolean includeExtra = (flags & 2) == 0;
        return node.getChildrenList(includeCleared, includeExtra);
    }

    /**
     * Looks in the parent's layout node for an active SemanticsModifier that has a coordinator,
     * and returns that coordinator's bounds of the given coordinator. If the parent has no such
     * modifier, the search repeats from the parent upward. A node without a parent, including the
     * top of the chain, gives Bounds.EMPTY.
     */
    public final Bounds resolveDelegate(Coordinator coordinator) {
        SemanticsNode parent = getParent();
        if (parent == null) {
            return Bounds.EMPTY;
        }
        // The chain searched is the parent's, not this node's.
        ModifierNode head = parent.layoutNode.nodes.head;
        Coordinator delegateCoordinator = null;
        ModifierNode found;
        search: {
            // The head's aggregate set shows whether any entry in the chain holds bit 8; if none
            // does, the whole scan is skipped.
            if ((head.aggregateChildKindSet & 8) != 0) {
                for (ModifierNode entry = head; entry != null; entry = entry.child) {
                    if ((entry.kindSet & 8) != 0) {
                        found = entry;
                        GrowableArray stack = null;
                        while (found != null) {
                            // An active SemanticsModifier ends the search with found holding it.
                            // An inactive one ends only its own branch, and its delegates are not
                            // expanded.
                            if (found instanceof SemanticsModifier) {
                                if (((SemanticsModifier) found).isActive()) {
                                    break search;
                                }
                            } else if ((found.kindSet & 8) != 0 && found instanceof DelegatingNode) {
                                int count = 0;
                                // Counts delegates that carry bit 8. The first replaces found.
                                // From the second on, the pending node and each further delegate
                                // go onto a stack made on demand with room for 16.
                                for (ModifierNode delegate = ((DelegatingNode) found).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 8) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new GrowableArray(new ModifierNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one such delegate, that delegate is examined next.
                                // With none or several, the walk resumes from what pop returns for
                                // the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = NodeUtils.pop(stack);
                        }
                    }
                    // Stops scanning entries once this entry's aggregate set shows no bit 8 from
                    // here onward.
                    if ((entry.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            // Reached only when no active SemanticsModifier turned up.
            found = null;
        }
        SemanticsModifier semantics = (SemanticsModifier) found;
        if (semantics != null) {
            delegateCoordinator = NodeUtils.requireCoordinator(semantics, 8);
        }
        // Having no active modifier, or one without a coordinator, moves the search one level up.
        if (delegateCoordinator == null) {
            return parent.resolveDelegate(coordinator);
        }
        return delegateCoordinator.boundsOf(coordinator, true);
    }

    /**
     * The child's config starts with merging and clearing off. Its depth is this depth plus
     * 1000000000 when a spec is given, or plus 2000000000 without one. Example: depth 5 gives
     * 1000000005 or 2000000005.
     */
    public final SemanticsNode createChild(ChildSpec spec, Scope scope) {
        NodeConfig config = new NodeConfig();
        config.mergesDescendants = false;
        config.clearsChildren = false;
        // scope runs after the defaults are set, so it may override them.
        scope.apply(config);
        SemanticsNode child = new SemanticsNode(new ConfiguredNode(scope), false, new LayoutNodeRef(this.depth + (spec != null ? 1000000000 : 2000000000), true), config);
        // With parent set, hasParent becomes true: collectAllNodes then returns an empty list and
        // getCoordinator defers to this node.
        child.parent = this;
        return child;
    }

    /**
     * Appends, in child order, one node per attached, non-deactivated child whose modifiers hold
     * bit 8. Children without bit 8 are not added themselves but searched recursively, which lifts
     * their descendants to this level. Every new node copies this node's merging mode.
     */
    public final void addChildrenTo(LayoutNodeRef node, ArrayList list) {
        GrowableArray children = node.getChildren();
        Object[] items = children.items;
        int count = children.size;
        for (int i = 0; i < count; i++) {
            LayoutNodeRef child = (LayoutNodeRef) items[i];
            if (child.isAttached() && !child.isDeactivated) {
                if (child.nodes.has(8)) {
                    list.add(NodeFactory.create(child, this.mergingEnabled));
                } else {
                    addChildrenTo(child, list);
                }
            }
        }
    }

    public final Coordinator getCoordinator() {
        // A synthetic node reports the coordinator of its explicit parent.
        if (hasParent()) {
            SemanticsNode parent = getParent();
            if (parent != null) {
                return parent.getCoordinator();
            }
            return null;
        }
        SemanticsModifier firstDelegate = findFirstDelegate();
        // Otherwise the first delegate's coordinator is used, falling back to the layout node's
        // outer coordinator when no delegate is active.
        return firstDelegate != null ? NodeUtils.requireCoordinator(firstDelegate, 8) : this.layoutNode.nodes.outerCoordinator;
    }

    /**
     * Only entries appended by this call are visited, since nodes is shared across the recursion.
     * Nodes that merge their descendants become delegates; the others are searched through unless
     * they clear their children.
     */
    public final void collectDelegates(ArrayList nodes, ArrayList delegates) {
        int size = nodes.size();
        collectAllNodes(nodes, false);
        int newSize = nodes.size();
        for (int i = size; i < newSize; i++) {
            SemanticsNode node = (SemanticsNode) nodes.get(i);
            if (node.isMergingSemanticsOfDescendants()) {
                delegates.add(node);
            } else if (!node.state.clearsChildren) {
                node.collectDelegates(nodes, delegates);
            }
        }
    }

    /**
     * With mergesDescendants set, an active SemanticsModifier that isPrimary is returned at once,
     * and otherwise the first active one met is kept as the result. Without it, the first active
     * one is returned and isPrimary is not checked. The result is null when no entry holds bit 8
     * or none is active.
     */
    public final SemanticsModifier findFirstDelegate() {
        ModifierNode head = this.layoutNode.nodes.head;
        if (this.state.mergesDescendants) {
            if ((head.aggregateChildKindSet & 8) == 0) {
                return null;
            }
            SemanticsModifier fallback = null;
            for (ModifierNode entry = head; entry != null; entry = entry.child) {
                if ((entry.kindSet & 8) != 0) {
                    ModifierNode current = entry;
                    GrowableArray stack = null;
                    while (current != null) {
                        boolean descend = true;
                        if (current instanceof SemanticsModifier) {
                            SemanticsModifier semantics = (SemanticsModifier) current;
                            if (semantics.isActive()) {
                                if (semantics.isPrimary()) {
                                    return semantics;
                                }
                                if (fallback == null) {
                                    fallback = semantics;
                                }
                            }
                            // A SemanticsModifier's own delegates are never expanded, whether or
                            // not it is active.
                            descend = false;
                        }
                        // Other bit-8 DelegatingNodes are expanded exactly as in resolveDelegate:
                        // one delegate continues the walk, several go onto the stack.
                        if (descend && (current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                            int count = 0;
                            for (ModifierNode delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new GrowableArray(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.pop(stack);
                    }
                }
                if ((entry.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
            // Reached when no primary modifier was found; this is null if nothing active was seen
            // either.
            return fallback;
        }
        // The non-merging search ends at the first active SemanticsModifier in depth-first order.
        if ((head.aggregateChildKindSet & 8) != 0) {
            for (ModifierNode entry = head; entry != null; entry = entry.child) {
                if ((entry.kindSet & 8) != 0) {
                    ModifierNode current = entry;
                    GrowableArray stack = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifier) {
                            if (((SemanticsModifier) current).isActive()) {
                                return (SemanticsModifier) current;
                            }
                        } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                            int count = 0;
                            for (ModifierNode delegate = ((DelegatingNode) current).delegate; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new GrowableArray(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.pop(stack);
                    }
                }
                if ((entry.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Measures this node against the root found from its coordinator. A missing coordinator, or
     * one whose tail is not attached, gives Bounds.EMPTY.
     */
    public final Bounds getBoundsInRoot() {
        Coordinator attached;
        Coordinator coordinator = getCoordinator();
        if (coordinator != null) {
            if (!coordinator.getTail().attached) {
                coordinator = null;
            }
            if (coordinator != null) {
                attached = coordinator;
                return CoordinatorUtils.findRoot(attached).boundsOf(attached, true);
            }
        }
        return Bounds.EMPTY;
    }

    /**
     * Uses the same attachment guard as getBoundsInRoot, but measures against the window.
     */
    public final Bounds getBoundsInWindow() {
        Coordinator attached;
        Coordinator coordinator = getCoordinator();
        if (coordinator != null) {
            if (!coordinator.getTail().attached) {
                coordinator = null;
            }
            if (coordinator != null) {
                attached = coordinator;
                return CoordinatorUtils.windowBounds(attached, true);
            }
        }
        return Bounds.EMPTY;
    }

    /**
     * A node that clears children yields an empty list unless includeCleared is set. Nodes that
     * merge their descendants return only the collected delegates and ignore includeExtra.
     */
    public final List getChildrenList(boolean includeCleared, boolean includeExtra) {
        if (!includeCleared && this.state.clearsChildren) {
            return CollectionsKt.emptyList();
        }
        ArrayList nodes = new ArrayList();
        // A merging node's children are its delegates, gathered through a fresh scratch list.
        if (isMergingSemanticsOfDescendants()) {
            ArrayList delegates = new ArrayList();
            collectDelegates(nodes, delegates);
            return delegates;
        }
        return collectAllNodes(nodes, includeExtra);
    }

    /**
     * Without merging, this returns the node's own config object. With merging, it returns a copy
     * into which propagateState folds the non-merging descendants.
     */
    public final NodeConfig getMergedState() {
        if (!isMergingSemanticsOfDescendants()) {
            return this.state;
        }
        NodeConfig merged = this.state.copy();
        propagateState(new ArrayList(), merged);
        return merged;
    }

    /**
     * An explicit parent wins. With merging on, the nearest ancestor whose config merges
     * descendants is taken; failing that, the nearest ancestor holding bit 8. The result is null
     * above the root.
     */
    public final SemanticsNode getParent() {
        SemanticsNode parent = this.parent;
        if (parent != null) {
            return parent;
        }
        LayoutNodeRef ancestor;
        search: {
            if (this.mergingEnabled) {
                for (ancestor = this.layoutNode.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
                    NodeConfig config = ancestor.getConfig();
                    if (config != null && config.mergesDescendants) {
                        break search;
                    }
                }
            }
            ancestor = null;
        }
        if (ancestor == null) {
            ancestor = this.layoutNode.getParent();
            while (true) {
                if (ancestor == null) {
                    ancestor = null;
                    break;
                }
                // Fallback: the nearest layout ancestor whose modifiers hold bit 8, whatever the
                // merging mode.
                if (ancestor.nodes.has(8)) {
                    break;
                }
                ancestor = ancestor.getParent();
            }
        }
        if (ancestor == null) {
            return null;
        }
        return NodeFactory.create(ancestor, this.mergingEnabled);
    }

    /**
     * Without an active delegate, uses the outer coordinator's bounds in root. Otherwise the
     * delegate's node is measured through TouchBounds.compute.
     */
    public final Bounds getTouchBoundsInRoot() {
        SemanticsModifier firstDelegate = findFirstDelegate();
        if (firstDelegate == null) {
            return this.layoutNode.nodes.outerCoordinator.boundsInRoot();
        }
        ModifierNode node = ((ModifierNode) firstDelegate).node;
        PropertyKey key = NodeActions.primaryAction;
        PropertyMap properties = this.state.properties;
        Object obj = null;
        // The flag passed below is true exactly when this node's own properties hold a non-null
        // primaryAction value; merged descendants are not consulted.
        Object value = properties.get(key);
        if (value != null) {
            obj = value;
        }
        return TouchBounds.compute(node, obj != null, true);
    }

    public final boolean hasParent() {
        return this.parent != null;
    }

    /**
     * Both the tree mode and this node's config must agree; a merging config in a non-merging tree
     * does not count.
     */
    public final boolean isMergingSemanticsOfDescendants() {
        return this.mergingEnabled && this.state.mergesDescendants;
    }

    /**
     * Merges depth-first. Each newly collected child that does not merge its descendants has its
     * config merged into target before its own children are visited. A merging child is skipped
     * together with its subtree. A node that clears children contributes nothing below itself.
     */
    public final void propagateState(ArrayList nodes, NodeConfig target) {
        if (this.state.clearsChildren) {
            return;
        }
        // As in collectDelegates, only the entries appended here are visited, so one shared list
        // serves the whole recursion.
        int size = nodes.size();
        collectAllNodes(nodes, false);
        int newSize = nodes.size();
        for (int i = size; i < newSize; i++) {
            SemanticsNode node = (SemanticsNode) nodes.get(i);
            if (!node.isMergingSemanticsOfDescendants()) {
                target.mergeChild(node.state);
                node.propagateState(nodes, target);
            }
        }
    }

    public final List collectAllNodes(ArrayList nodes, boolean includeExtra) {
        // Synthetic nodes never have children of their own.
        if (hasParent()) {
            return CollectionsKt.emptyList();
        }
        // Real children are appended first, so the emptiness checks below can see them.
        addChildrenTo(this.layoutNode, nodes);
        if (includeExtra) {
            NodeConfig config = this.state;
            PropertyMap properties = config.properties;
            Object specValue = properties.get(NodeProperties.childSpec);
            if (specValue == null) {
                specValue = null;
            }
            ChildSpec spec = (ChildSpec) specValue;
            // The non-empty check covers every entry in nodes, including any the caller put there
            // before this call.
            if (spec != null && config.mergesDescendants && (!nodes.isEmpty())) {
                // The childSpec child is appended at the end, after the real children.
                nodes.add(createChild(spec, new ChildSpecLambda(spec, (byte) 9)));
            }
            PropertyKey labelsKey = NodeProperties.labels;
            if (properties.contains(labelsKey) && (!nodes.isEmpty()) && config.mergesDescendants) {
                Object labelsValue = properties.get(labelsKey);
                if (labelsValue == null) {
                    labelsValue = null;
                }
                List labels = (List) labelsValue;
                String label = labels != null ? (String) CollectionsKt.firstOrNull(labels) : null;
                if (label != null) {
                    // Inserted at index 0 so the label child comes first. Example: real children
                    // [A, B] with a spec and labels ["x"] give [x-child, A, B, spec-child].
                    nodes.add(0, createChild(null, new TextLambda(label, (byte) 1)));
                }
            }
        }
        return nodes;
    }
}
