// Stands in for the UI toolkit's semantics role of a node.
package unnamed;

public final class ChildSpec {
    public final int value;

    public ChildSpec(int value) {
        this.value = value;
    }
}
