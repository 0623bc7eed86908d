// Stands in for the alignment lines a slider's layout reports: none.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SliderAlignment {
    public static final Map NONE = Collections.emptyMap();

    private SliderAlignment() {
    }
}
