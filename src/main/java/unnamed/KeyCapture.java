package unnamed;

import java.util.List;

/** The key map's entries and the pending key capture, if any. */
public final class KeyCapture {
    // not joined yet: the remappable keys come with the key map's rows.
    public static final List ENTRIES = EmptyLists.INSTANCE;
    /** The capture waiting for the next key, or null when none is pending. */
    public static KeyCaptureTarget current;

    private KeyCapture() {
    }
}
