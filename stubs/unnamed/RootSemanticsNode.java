// Stands in for the UI toolkit's root semantics node: its id is the root layout node's.
package unnamed;

public final class RootSemanticsNode {
    public final int id;

    public RootSemanticsNode(int id) {
        this.id = id;
    }
}
