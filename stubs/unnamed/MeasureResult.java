// Stands in for the UI toolkit's measure result: the size, the alignment lines and the placement block.
package unnamed;

import java.util.Map;

public final class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Scope placement;

    public MeasureResult(int width, int height, Map alignmentLines, Scope placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }
}
