package unnamed;

import java.util.Map;

/**
 * The on-screen pad's layout, kept in files/rp/pad.json as one object per moved handle:
 * {"name": {"x": 0.1, "y": 0.8}, ...}.
 */
public final class PadConfig {
    /** Nothing moved: every handle stays at its own place. */
    public static final PadConfig DEFAULT = new PadConfig(EmptyMaps.INSTANCE);
    /** Handle name to its centre {x, y}, each a fraction of the screen's width and height. */
    public final Map places;

    public PadConfig(Map places) {
        this.places = places;
    }
}
