/*
 * Holds one immutable snapshot of display, performance, haptic, on-screen pad, camera and
 * key-mapping options. copy$default builds a changed snapshot from an existing one, and toJson
 * writes it as a JSON object. equals, hashCode and toString each cover all 25 fields, including
 * keyMap. No ranges are checked anywhere, so any float or int value is stored as given.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/** All configurable options, convertible to JSON. */
public final class Settings {
    public final boolean showFps, statusLine, perfGraph, haptic;
    public final float hapticStrength;
    public final boolean sharp, stretch, hz120;
    public final int fpsLimit;
    public final boolean autoFps, docked;
    public final float brightness;
    public final boolean showPad, stick, floatingStick, stickAlways, camera;
    public final float cameraSens;
    public final boolean cameraInvertY;
    public final float aimSens;
    public final float deadZone, opacity, scale;

    public final boolean hideOnGamepad;
    /**
     * toJson reads both the keys and the values of this map as Numbers and writes them as ints.
     */
    public final Map keyMap;

    public Settings(boolean showFps, boolean statusLine, boolean perfGraph, boolean haptic, float hapticStrength, boolean sharp, boolean stretch, boolean hz120, int fpsLimit, boolean autoFps, boolean docked, float brightness, boolean showPad, boolean stick, boolean floatingStick, boolean stickAlways, boolean camera, float cameraSens, boolean cameraInvertY, float aimSens, float deadZone, float opacity, float scale, boolean hideOnGamepad, Map keyMap) {
        this.showFps = showFps; this.statusLine = statusLine; this.perfGraph = perfGraph; this.haptic = haptic; this.hapticStrength = hapticStrength; this.sharp = sharp; this.stretch = stretch; this.hz120 = hz120; this.fpsLimit = fpsLimit; this.autoFps = autoFps; this.docked = docked; this.brightness = brightness; this.showPad = showPad; this.stick = stick; this.floatingStick = floatingStick; this.stickAlways = stickAlways; this.camera = camera; this.cameraSens = cameraSens; this.cameraInvertY = cameraInvertY; this.aimSens = aimSens; this.deadZone = deadZone; this.opacity = opacity; this.scale = scale; this.hideOnGamepad = hideOnGamepad; this.keyMap = keyMap;
    }

    /** Copies {@code instance}, taking each value whose bit is set in {@code mask} from {@code instance}. */
    public static Settings copy$default(Settings instance, boolean z, boolean z2, boolean z3, boolean z4, float f, boolean z5, boolean z6, boolean z7, int i, boolean z8, boolean z9, float f2, boolean z10, boolean z11, boolean z12, boolean z13, boolean z14, float f3, boolean z15, float f4, float f5, float f6, float f7, boolean z16, Map map, int mask) {
        // Bit n of mask stands for the nth constructor parameter, counting from zero: bit 0 is
        // showFps, bit 8 is fpsLimit and bit 24 is keyMap. Example: mask 16777215 (bits 0 to 23)
        // keeps every field from instance but takes the map argument for keyMap. Mask 0 takes
        // every argument as given.
        boolean z17 = (mask & 1) != 0 ? instance.showFps : z;
        boolean z18 = (mask & 2) != 0 ? instance.statusLine : z2;
        boolean z19 = (mask & 4) != 0 ? instance.perfGraph : z3;
        boolean z20 = (mask & 8) != 0 ? instance.haptic : z4;
        float f8 = (mask & 16) != 0 ? instance.hapticStrength : f;
        boolean z21 = (mask & 32) != 0 ? instance.sharp : z5;
        boolean z22 = (mask & 64) != 0 ? instance.stretch : z6;
        boolean z23 = (mask & 128) != 0 ? instance.hz120 : z7;
        int i3 = (mask & 256) != 0 ? instance.fpsLimit : i;
        boolean z24 = (mask & 512) != 0 ? instance.autoFps : z8;
        boolean z25 = (mask & 1024) != 0 ? instance.docked : z9;
        float f9 = (mask & 2048) != 0 ? instance.brightness : f2;
        boolean z26 = (mask & 4096) != 0 ? instance.showPad : z10;
        boolean z27 = (mask & 8192) != 0 ? instance.stick : z11;
        boolean z28 = (mask & 16384) != 0 ? instance.floatingStick : z12;
        boolean z29 = (mask & 32768) != 0 ? instance.stickAlways : z13;
        boolean z30 = (mask & 65536) != 0 ? instance.camera : z14;
        float f10 = (mask & 131072) != 0 ? instance.cameraSens : f3;
        boolean z31 = (mask & 262144) != 0 ? instance.cameraInvertY : z15;
        float f11 = (mask & 524288) != 0 ? instance.aimSens : f4;
        float f12 = (mask & 1048576) != 0 ? instance.deadZone : f5;
        float f13 = (mask & 2097152) != 0 ? instance.opacity : f6;
        float f14 = (mask & 4194304) != 0 ? instance.scale : f7;
        boolean z32 = (mask & 8388608) != 0 ? instance.hideOnGamepad : z16;
        Map map2 = (mask & 16777216) != 0 ? instance.keyMap : map;
        // getClass throws NullPointerException for a null instance or a null chosen map, so no
        // snapshot with a null keyMap comes out of this method.
        instance.getClass();
        map2.getClass();
        return new Settings(z17, z18, z19, z20, f8, z21, z22, z23, i3, z24, z25, f9, z26, z27, z28, z29, z30, f10, z31, f11, f12, f13, f14, z32, map2);
    }

    public final JSONObject toJson() throws JSONException {
        // Keys use the field names but follow a different order than the fields, and a fixed rev
        // entry of 1 is added. Floats go in as doubles, and org.json's put throws JSONException
        // for NaN or infinite values, so any such setting makes toJson fail.
        JSONObject json = new JSONObject().put("showFps", this.showFps).put("statusLine", this.statusLine).put("haptic", this.haptic).put("hapticStrength", this.hapticStrength).put("sharp", this.sharp).put("stretch", this.stretch).put("hz120", this.hz120).put("brightness", this.brightness).put("showPad", this.showPad).put("stick", this.stick).put("floatingStick", this.floatingStick).put("deadZone", this.deadZone).put("opacity", this.opacity).put("stickAlways", this.stickAlways).put("camera", this.camera).put("cameraSens", this.cameraSens).put("cameraInvertY", this.cameraInvertY).put("aimSens", this.aimSens).put("scale", this.scale).put("hideOnGamepad", this.hideOnGamepad).put("fpsLimit", this.fpsLimit).put("autoFps", this.autoFps).put("perfGraph", this.perfGraph).put("docked", this.docked).put("rev", 1);
        JSONObject keys = new JSONObject();
        // keyMap becomes a nested object keyed by the decimal string of each int key. Example:
        // entry 96 to 3 becomes "96": 3. A non-Number key or value throws ClassCastException, and
        // intValue truncates long values.
        for (Map.Entry entry : (Set<Map.Entry>) this.keyMap.entrySet()) {
            keys.put(String.valueOf(((Number) entry.getKey()).intValue()), ((Number) entry.getValue()).intValue());
        }
        // put returns the same object, so result is json with keyMap added.
        JSONObject result = json.put("keyMap", keys);
        return result;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
     * keyMap is compared through Intrinsics.areEqual.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Settings)) return false;
        Settings settings = (Settings) other;
        // Any difference in any of the 25 fields, keyMap included, makes two snapshots unequal.
        return this.showFps == settings.showFps && this.statusLine == settings.statusLine && this.perfGraph == settings.perfGraph && this.haptic == settings.haptic && Float.compare(this.hapticStrength, settings.hapticStrength) == 0 && this.sharp == settings.sharp && this.stretch == settings.stretch && this.hz120 == settings.hz120 && this.fpsLimit == settings.fpsLimit && this.autoFps == settings.autoFps && this.docked == settings.docked && Float.compare(this.brightness, settings.brightness) == 0 && this.showPad == settings.showPad && this.stick == settings.stick && this.floatingStick == settings.floatingStick && this.stickAlways == settings.stickAlways && this.camera == settings.camera && Float.compare(this.cameraSens, settings.cameraSens) == 0 && this.cameraInvertY == settings.cameraInvertY && Float.compare(this.aimSens, settings.aimSens) == 0 && Float.compare(this.deadZone, settings.deadZone) == 0 && Float.compare(this.opacity, settings.opacity) == 0 && Float.compare(this.scale, settings.scale) == 0 && this.hideOnGamepad == settings.hideOnGamepad && Intrinsics.areEqual(this.keyMap, settings.keyMap);
    }

    /**
     * Chains the Hashing helpers over the fields in constructor order, with each call taking the
     * running value and 31.
     */
    @Override public final int hashCode() {
        // The chain starts from showFps's Boolean.hashCode times 31.
        int hash = Hashing.booleanHash(Hashing.booleanHash(Hashing.booleanHash(Boolean.hashCode(this.showFps) * 31, this.statusLine, 31), this.perfGraph, 31), this.haptic, 31);
        int hash1 = Hashing.booleanHash(Hashing.booleanHash(Hashing.booleanHash(Hashing.floatHash(this.hapticStrength, hash, 31), this.sharp, 31), this.stretch, 31), this.hz120, 31);
        int hash2 = Hashing.booleanHash(Hashing.booleanHash(Hashing.intHash(this.fpsLimit, hash1, 31), this.autoFps, 31), this.docked, 31);
        int hash3 = Hashing.booleanHash(Hashing.booleanHash(Hashing.booleanHash(Hashing.booleanHash(Hashing.booleanHash(Hashing.floatHash(this.brightness, hash2, 31), this.showPad, 31), this.stick, 31), this.floatingStick, 31), this.stickAlways, 31), this.camera, 31);
        int hash4 = Hashing.booleanHash(Hashing.floatHash(this.cameraSens, hash3, 31), this.cameraInvertY, 31);
        int hash5 = Hashing.floatHash(this.aimSens, hash4, 31);
        int hash6 = Hashing.floatHash(this.deadZone, hash5, 31);
        int hash7 = Hashing.floatHash(this.opacity, hash6, 31);
        int hash8 = Hashing.booleanHash(Hashing.floatHash(this.scale, hash7, 31), this.hideOnGamepad, 31);
        // keyMap's own hashCode is added last, without a multiplier.
        return this.keyMap.hashCode() + hash8;
    }

    /**
     * Lists every field in constructor order as name=value, for example Settings(showFps=true,
     * statusLine=false, ..., keyMap={}). keyMap is printed with the map's own toString.
     */
    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("Settings(showFps=");
        sb.append(this.showFps);
        sb.append(", statusLine=");
        sb.append(this.statusLine);
        sb.append(", perfGraph=");
        sb.append(this.perfGraph);
        sb.append(", haptic=");
        sb.append(this.haptic);
        sb.append(", hapticStrength=");
        sb.append(this.hapticStrength);
        sb.append(", sharp=");
        sb.append(this.sharp);
        sb.append(", stretch=");
        sb.append(this.stretch);
        sb.append(", hz120=");
        sb.append(this.hz120);
        sb.append(", fpsLimit=");
        sb.append(this.fpsLimit);
        sb.append(", autoFps=");
        sb.append(this.autoFps);
        sb.append(", docked=");
        sb.append(this.docked);
        sb.append(", brightness=");
        sb.append(this.brightness);
        sb.append(", showPad=");
        sb.append(this.showPad);
        sb.append(", stick=");
        sb.append(this.stick);
        sb.append(", floatingStick=");
        sb.append(this.floatingStick);
        sb.append(", stickAlways=");
        sb.append(this.stickAlways);
        sb.append(", camera=");
        sb.append(this.camera);
        sb.append(", cameraSens=");
        sb.append(this.cameraSens);
        sb.append(", cameraInvertY=");
        sb.append(this.cameraInvertY);
        sb.append(", aimSens=");
        sb.append(this.aimSens);
        sb.append(", deadZone=");
        sb.append(this.deadZone);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", hideOnGamepad=");
        sb.append(this.hideOnGamepad);
        sb.append(", keyMap=");
        sb.append(this.keyMap);
        sb.append(')');
        return sb.toString();
    }
}
