// Stands in for the UI toolkit's semantics properties: a node's role and its content descriptions.
package unnamed;

public final class NodeProperties {
    public static final PropertyKey childSpec = new PropertyKey("Role");
    public static final PropertyKey labels = new PropertyKey("ContentDescription");

    private NodeProperties() {
    }
}
