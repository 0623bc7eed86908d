// Stands in for the UI toolkit's measure scope.
package unnamed;

import java.util.Map;

public interface MeasureScope {
    /** The result of a layout {@code width} by {@code height} that places its children with {@code placement}. */
    default MeasureResult layout(int width, int height, Map alignmentLines, Scope placement) {
        return new MeasureResult(width, height, alignmentLines, placement);
    }
}
