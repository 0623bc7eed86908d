// Stands in for the UI toolkit's node constructors handed to the composer's createNode.
package unnamed;

public class NodeFactories {
    /** Makes a layout node (a view that lays out its children by its measure policy). */
    public static final NoArgFunction LAYOUT_NODE = () -> new LayoutNode(UiComposer.composing.context);

    protected NodeFactories() {
    }
}
