package unnamed;

import java.util.List;

/** The in-game settings panel. */
public final class SettingsPanel {
    private SettingsPanel() {
    }

    public static void show(Settings settings, PadConfig padConfig, List controllerNames, OneArgFunction onSettingsChange,
            OneArgFunction onPadChange, NoArgFunction onEditPad, NoArgFunction onClose, NoArgFunction onExit,
            UiComposer composer, int changed) {
        throw new UnsupportedOperationException("not joined yet");
    }
}
