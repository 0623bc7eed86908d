package unnamed;

/** The app's colors, packed as Colors describes (ARGB in the high 32 bits). */
public final class Palette {
    /** #06141F, the screens' background. */
    public static final long BACKGROUND = 0xFF06141FL << 32;
    /** #FFB86B, error text. */
    public static final long ERROR_TEXT = 0xFFFFB86BL << 32;

    private Palette() {
    }
}
