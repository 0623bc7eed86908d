// Stands in for the UI toolkit's semantics actions: the click action.
package unnamed;

public final class NodeActions {
    public static final PropertyKey primaryAction = new PropertyKey("OnClick");

    private NodeActions() {
    }
}
