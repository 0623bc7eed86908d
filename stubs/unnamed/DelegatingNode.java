// Stands in for the UI toolkit's delegating modifier node: its work is done by the chain of nodes
// starting at delegate.
package unnamed;

public class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;
}
