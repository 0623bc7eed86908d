package unnamed;

/** The on-screen pad over the game view, and its editor. */
public final class PadOverlay {
    private PadOverlay() {
    }

    public static void show(PadConfig config, Settings settings, boolean gamepadActive, boolean editing, NoArgFunction onFirst,
            NoArgFunction onSecond, OneArgFunction onPadAction, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("not joined yet");
    }
}
