// Stands in for the UI toolkit's per-node layout data: what a node's modifier asks of its parent's
// layout (outer padding as margins, size bounds and fill fractions, its alignment in a box, a
// layout block), kept as the view's layout params.
package unnamed;

import android.view.ViewGroup;

public class NodeParams extends ViewGroup.MarginLayoutParams {
    /** Size bounds in px; -1 leaves a bound open. */
    public int minWidth = -1;
    public int minHeight = -1;
    public int maxWidth = -1;
    public int maxHeight = -1;
    /** Fractions of the available width and height to fill; 0 wraps the content. */
    public float fillWidth;
    public float fillHeight;
    /** The node's own alignment in its parent, or null for the parent's. */
    public BoxAlignment alignment;
    /** Given the available {width, height} in px, answers the node's {width, height}. */
    public OneArgFunction layoutBlock;

    public NodeParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}
