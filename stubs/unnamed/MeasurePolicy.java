// Stands in for the UI toolkit's measure policy under the slider's name: measures the children
// and gives the layout's size and placement.
package unnamed;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
