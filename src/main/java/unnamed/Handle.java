package unnamed;

/** A handle of the on-screen pad: its name in pad.json, its label, its own centre, its radius and its kind. */
public final class Handle {
    /** Kinds: a button, the stick, the menu button (which opens the settings panel). */
    public static final int BUTTON = 0, STICK = 1, MENU = 2;
    /** Every handle, in the order the core numbers them. */
    public static final Handle[] all = {
        new Handle("stick", "", 0.14F, 0.7F, 64.0F, STICK),
        new Handle("a", "A", 0.9F, 0.74F, 34.0F, BUTTON),
        new Handle("b", "B", 0.8F, 0.86F, 34.0F, BUTTON),
        new Handle("x", "X", 0.8F, 0.62F, 34.0F, BUTTON),
        new Handle("y", "Y", 0.7F, 0.74F, 34.0F, BUTTON),
        new Handle("menu", "≡", 0.95F, 0.09F, 22.0F, MENU),
    };

    public final String name;
    public final String label;
    /** Its own centre, fractions of the screen's width and height. */
    public final float x, y;
    /** Radius in dp at pad size 1. */
    public final float size;
    public final int kind;

    public Handle(String name, String label, float x, float y, float size, int kind) {
        this.name = name;
        this.label = label;
        this.x = x;
        this.y = y;
        this.size = size;
        this.kind = kind;
    }
}
