package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The on-screen pad's layout, kept in files/rp/pad.json as one object per moved handle:
 * {"name": {"x": 0.1, "y": 0.8}, ...}.
 */
public final class PadConfig {
    /** Nothing moved: every handle stays at its own place. */
    public static final PadConfig DEFAULT = new PadConfig(MapsKt.emptyMap());
    /** Handle name to its centre {x, y}, each a fraction of the screen's width and height. */
    public final Map places;

    public PadConfig(Map places) {
        this.places = places;
    }

    /** The handle's centre {x, y}: its moved place, else its own. */
    public float[] positionOf(Handle handle) {
        float[] place = (float[]) places.get(handle.name);
        return place != null ? place : new float[]{handle.x, handle.y};
    }

    /** This layout with the handle moved to {@code place}. */
    public PadConfig withPosition(Handle handle, float[] place) {
        Map moved = new LinkedHashMap(places);
        moved.put(handle.name, place);
        return new PadConfig(moved);
    }

    /** The form of files/rp/pad.json. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry entry : (Iterable<Map.Entry>) places.entrySet()) {
            float[] place = (float[]) entry.getValue();
            json.put((String) entry.getKey(), new JSONObject().put("x", place[0]).put("y", place[1]));
        }
        return json;
    }
}
