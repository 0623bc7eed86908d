package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The key map's entries and the pending key capture, if any. */
public final class KeyCapture {
    /** The game's gamepad buttons (key codes) that the settings panel lets a key be remapped to. */
    public static final List ENTRIES = CollectionsKt.listOf(new Integer[] { 96, 97, 99, 100, 102, 103, 104, 105, 108, 109 });
    /** The capture waiting for the next key, or null when none is pending. */
    public static KeyCaptureTarget current;

    private KeyCapture() {
    }
}
