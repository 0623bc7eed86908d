// The app's system-bar controller (hiding the system bars and their behaviour). R8 merged the app's settings files' parsers into the same class, so they are here
// under its name.
package unnamed;

import org.json.JSONObject;

public interface SystemBarsController {
    /** Hides the status and navigation bars. */
    void hide();

    /** Lets a swipe show the bars for a while. */
    void setTransientBehavior();

    /** Reads Settings back from what Settings.toJson wrote. */
    static Settings parseSettings(JSONObject json) throws org.json.JSONException {
        // Every value must be there: a missing or mistyped one throws, and the caller falls back
        // to the defaults. rev is not read.
        java.util.Map keyMap = new java.util.LinkedHashMap();
        JSONObject keys = json.getJSONObject("keyMap");
        for (java.util.Iterator<String> names = keys.keys(); names.hasNext(); ) {
            String name = names.next();
            keyMap.put(Integer.parseInt(name), keys.getInt(name));
        }
        return new Settings(json.getBoolean("showFps"), json.getBoolean("statusLine"), json.getBoolean("perfGraph"),
                json.getBoolean("haptic"), (float) json.getDouble("hapticStrength"), json.getBoolean("sharp"),
                json.getBoolean("stretch"), json.getBoolean("hz120"), json.getInt("fpsLimit"), json.getBoolean("autoFps"),
                json.getBoolean("docked"), (float) json.getDouble("brightness"), json.getBoolean("showPad"),
                json.getBoolean("stick"), json.getBoolean("floatingStick"), json.getBoolean("stickAlways"),
                json.getBoolean("camera"), (float) json.getDouble("cameraSens"), json.getBoolean("cameraInvertY"),
                (float) json.getDouble("aimSens"), (float) json.getDouble("deadZone"), (float) json.getDouble("opacity"),
                (float) json.getDouble("scale"), json.getBoolean("hideOnGamepad"), keyMap);
    }

    /** Reads the pad layout from files/rp/pad.json's object. */
    static PadConfig parsePadConfig(JSONObject json) throws org.json.JSONException {
        java.util.Map places = new java.util.LinkedHashMap();
        for (java.util.Iterator<String> names = json.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject place = json.getJSONObject(name);
            places.put(name, new float[]{(float) place.getDouble("x"), (float) place.getDouble("y")});
        }
        return new PadConfig(places);
    }
}
