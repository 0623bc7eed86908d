// Stands in for the UI toolkit's semantics configuration of a node: its properties, whether it
// merges its descendants' semantics into its own and whether it clears theirs.
package unnamed;

import java.util.Map;

public final class NodeConfig {
    public final PropertyMap properties = new PropertyMap();
    public boolean mergesDescendants;
    public boolean clearsChildren;

    public NodeConfig copy() {
        NodeConfig copy = new NodeConfig();
        copy.mergesDescendants = mergesDescendants;
        copy.clearsChildren = clearsChildren;
        copy.properties.values.putAll(properties.values);
        return copy;
    }

    /** Takes in a merged child's properties; where both have one, this node's wins. */
    public void mergeChild(NodeConfig child) {
        for (Map.Entry<PropertyKey, Object> entry : child.properties.values.entrySet()) {
            if (properties.get(entry.getKey()) == null) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
