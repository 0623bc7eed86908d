// Stands in for the UI toolkit's modifier element: makes its modifier node, and brings a kept node
// up to date on later passes.
package unnamed;

public abstract class ModifierNodeElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
