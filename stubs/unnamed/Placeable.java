// Stands in for the UI toolkit's placeable under the slider's name (see PositionedNode).
package unnamed;

public abstract class Placeable extends PositionedNode {
    /** The position of {@code line} in this node (PositionedNode.measure). */
    public final int get(AlignmentLine line) {
        return measure(line);
    }
}
