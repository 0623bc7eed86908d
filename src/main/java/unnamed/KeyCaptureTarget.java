package unnamed;

/** A pending key capture: takes the key code of the next key pressed. */
public interface KeyCaptureTarget {
    void capture(int keyCode);
}
