/*
 * Supplies accessibility node info for a view embedded in a Compose layout. The base delegate runs
 * first. The node is then linked to its nearest semantics-bearing ancestor as a virtual parent of
 * the host view. Finally, traversal-before and traversal-after links are added from the owner's id
 * maps. Each link points at an embedded view when one carries that semantics id, and at a virtual
 * child of the host otherwise.
 */
package unnamed;

import android.view.View;

public final class ComposeAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final OwnerView owner;
    public final LayoutNodeRef layoutNode;
    public final OwnerView host;

    public ComposeAccessibilityDelegate(OwnerView owner, LayoutNodeRef layoutNode, OwnerView ownerView) {
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.host = ownerView;
        super();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityInfoWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        SemanticsProps semanticsProps = this.owner.semanticsProps;
        // Whenever isEnabledForAccessibility reports true, the node is marked not visible to the
        // user.
        if (semanticsProps.isEnabledForAccessibility()) {
            info.nodeInfo.setVisibleToUser(false);
        }
        // Nearest ancestor that carries semantics.
        LayoutNodeRef semanticsParent = this.layoutNode.getParent();
        // Climbs parent by parent until a node whose nodes report has(8); if the root is passed
        // without a match, the parent stays null.
        while (true) {
            if (semanticsParent == null) {
                semanticsParent = null;
                break;
            } else if (semanticsParent.nodes.has(8)) {
                break;
            } else {
                semanticsParent = semanticsParent.getParent();
            }
        }
        Integer parentId = semanticsParent != null ? semanticsParent.semanticsId : null;
        // Both the root semantics node and no ancestor at all map to -1, which setParent takes as
        // the host view itself rather than a virtual child.
        if (parentId != null && parentId.intValue() == this.owner.getSemanticsOwner().getRootSemanticsNode().id) {
            parentId = -1;
        } else if (parentId == null) {
            parentId = -1;
        }
        info.parentVirtualId = parentId.intValue();
        OwnerView hostView = this.host;
        info.nodeInfo.setParent(hostView, parentId.intValue());
        LayoutNodeRef layoutNodeRef = this.layoutNode;
        int nodeId = layoutNodeRef.semanticsId;
        OwnerView ownerView = this.owner;
        // A value of -1 from the map means no traversal-before link is set for this node; the
        // after map below follows the same rule.
        int beforeId = semanticsProps.idToBeforeMap.get(nodeId);
        if (beforeId != -1) {
            // An embedded view holding that id is linked directly; otherwise the link is a virtual
            // id under the host view.
            AccessibilityInfo beforeView = ComposeFunctions.findViewBySemanticsId(ownerView.getAndroidViewsHandler$ui(), beforeId);
            if (beforeView != null) {
                info.nodeInfo.setTraversalBefore(beforeView);
            } else {
                info.nodeInfo.setTraversalBefore(hostView, beforeId);
            }
            ownerView.addExtraDataToAccessibilityNodeInfo(nodeId, info.nodeInfo, semanticsProps.extraDataBeforeKey);
        }
        int afterId = semanticsProps.idToAfterMap.get(nodeId);
        if (afterId != -1) {
            AccessibilityInfo afterView = ComposeFunctions.findViewBySemanticsId(ownerView.getAndroidViewsHandler$ui(), afterId);
            if (afterView != null) {
                info.nodeInfo.setTraversalAfter(afterView);
            } else {
                info.nodeInfo.setTraversalAfter(hostView, afterId);
            }
            ownerView.addExtraDataToAccessibilityNodeInfo(nodeId, info.nodeInfo, semanticsProps.extraDataAfterKey);
        }
    }
}
