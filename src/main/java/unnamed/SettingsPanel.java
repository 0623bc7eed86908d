/*
 * Builds the in-game settings panel inside a composer: a full-size dimmed box holds a scrolling
 * column with a title row (Close and Exit), the controller names, nine titled settings pages, one
 * remap row per game button and the pad edit/reset row. The panel keeps no settings of its own.
 * Every change, a key remap included, goes to the caller as a fresh Settings copy through
 * onSettingsChange. The only remembered state is a KeyWait naming the button awaiting a key. The
 * remap button's click, the callback it puts in KeyCapture.current and the row label all share it.
 */
package unnamed;

import android.view.KeyEvent;

import apk.apkvision.oceanhorn2.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The in-game settings panel over the game: a scrolling column with Close and Exit, the connected
 * controllers, every settings page (SettingsPageContent) under its title, the pad layout's buttons
 * and the gamepad buttons' key map.
 */
public final class SettingsPanel {
    /**
     * The array's length sets how many pages are drawn. Each index becomes that page's id for
     * SettingsPageContent and its replace-group key.
     */
    private static final int[] PAGE_TITLES = {R.string.panel_page_0, R.string.panel_page_1, R.string.panel_page_2,
        R.string.panel_page_3, R.string.panel_page_4, R.string.panel_page_5, R.string.panel_page_6, R.string.panel_page_7,
        R.string.panel_page_8};

    private SettingsPanel() {
    }

    /** The game button whose key the panel waits for, or null; a pending capture ends with the panel. */
    static final class KeyWait extends SnapshotState implements UiComposer.Disposable {
        KeyWait() {
            super(null);
        }

        @Override
        public void dispose() {
            // Without this, a key pressed after the panel leaves the composition would still be
            // taken as a remap.
            KeyCapture.current = null;
        }
    }

    private static void heading(int title, Composer composer) {
        SettingsRows.label(TextHelpers.stringResource(title, composer), 18, OceanColors.primaryLight, composer);
    }

    public static void show(Settings settings, PadConfig padConfig, List controllerNames, OneArgFunction onSettingsChange,
            OneArgFunction onPadChange, NoArgFunction onEditPad, NoArgFunction onClose, NoArgFunction onExit,
            UiComposer composer, int changed) {
        Composer c = (Composer) composer;
        // Wraps onSettingsChange as a Scope, the type the page content and the remap callback
        // call.
        Scope onChange = new Scope() {
            @Override
            public Object invoke(Object settings) {
                return onSettingsChange.invoke(settings);
            }
        };
        // The first composition finds the empty sentinel and stores a new KeyWait; later ones get
        // the same object back, so a pending wait survives redraws.
        Object slot = c.rememberedValue();
        if (slot == Sentinels.EMPTY) {
            slot = new KeyWait();
            c.updateRememberedValue(slot);
        }
        SnapshotState waitingFor = (SnapshotState) slot;
        SettingsRows.open(c, SettingsRows.BOX,
                Backgrounds.background(SizeModifiers.FILL_MAX_SIZE, Colors.withAlpha(0.94F, OceanColors.dialogBackground), Shapes.RECTANGLE));
        // The scroll column is opened by hand rather than through SettingsRows.open because it
        // needs a ScrollNode, not the plain layout node; on recomposition the existing node is
        // reused.
        c.startNode();
        if (c.inserting) {
            c.createNode(() -> new ScrollNode(c.context));
        } else {
            c.useNode();
        }
        ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, c, SettingsRows.COLUMN);
        ComposeNodes.set(LayoutScope.SET_MODIFIER, c, LayoutKit.padding(UiKit.insetsPadding(SizeModifiers.FILL_MAX_SIZE,
                StateKit.safeInsets(c)), 24.0F));
        SettingsRows.open(c, SettingsRows.ROW, Modifier.Companion);
        SettingsRows.label(TextHelpers.stringResource(R.string.panel_title, c), 22, OceanColors.text, c);
        UiResources.button(TextHelpers.stringResource(R.string.panel_close, c), onClose, Modifier.Companion, true, true, false, c, 0, 16);
        UiResources.button(TextHelpers.stringResource(R.string.panel_exit, c), onExit, Modifier.Companion, false, true, false, c, 0, 16);
        // Closes the title row; each open node needs exactly one end(true).
        c.end(true);
        heading(R.string.panel_controllers, c);
        for (Object name : controllerNames) {
            SettingsRows.label((String) name, 15, OceanColors.text, c);
        }
        if (controllerNames.isEmpty()) {
            SettingsRows.label(TextHelpers.stringResource(R.string.panel_controllers_none, c), 15, OceanColors.textSecondary, c);
        }
        for (int page = 0; page < PAGE_TITLES.length; page++) {
            // Keying a replace group by the page index keeps each page's slots apart across
            // recompositions.
            c.startReplaceGroup(page);
            heading(PAGE_TITLES[page], c);
            new SettingsPageContent((byte) page, onChange, settings).invoke(c, 1);
            c.endGroup(false);
        }
        // The key map sends a pressed key as the game button it is mapped to; a button shows the key
        // mapped to it, else its own.
        heading(R.string.panel_keys, c);
        Map keyMap = settings.keyMap;
        for (Object entry : KeyCapture.ENTRIES) {
            int button = (Integer) entry;
            int key = button;
            // The last entry in the map's iteration order whose value is this button wins; a
            // button nothing maps to, e.g. 99 in an empty map, shows its own code's name.
            for (Map.Entry mapped : (Iterable<Map.Entry>) keyMap.entrySet()) {
                if (((Number) mapped.getValue()).intValue() == button) {
                    key = ((Number) mapped.getKey()).intValue();
                }
            }
            SettingsRows.open(c, SettingsRows.ROW, Modifier.Companion);
            UiResources.button(TextHelpers.stringResource(R.string.panel_key_change, c), () -> {
                // The click marks this button as awaited and installs a one-shot callback that
                // clears itself and the wait on the next captured code.
                waitingFor.setValue(button);
                KeyCapture.current = code -> {
                    KeyCapture.current = null;
                    waitingFor.setValue(null);
                    Map remapped = new LinkedHashMap();
                    for (Map.Entry mapped : (Iterable<Map.Entry>) settings.keyMap.entrySet()) {
                        // Drops every entry that sent a key to this button and any entry for the
                        // captured key, so each button keeps at most one key and each key one
                        // button; e.g. button 99 and code 100 on {100→96, 97→99} give {100→99}.
                        if (((Number) mapped.getValue()).intValue() != button && ((Number) mapped.getKey()).intValue() != code) {
                            remapped.put(mapped.getKey(), mapped.getValue());
                        }
                    }
                    // A button's own code needs no entry, since an unmapped button already shows
                    // and uses its own key.
                    if (code != button) {
                        remapped.put(code, button);
                    }
                    // Bit 24 is the keyMap field, so the copy keeps every other field of settings
                    // and takes the new map.
                    onChange.invoke(SettingsChangeLambda.with(settings, 24, false, 0.0F, 0, remapped));
                };
                return Unit.INSTANCE;
            }, Modifier.Companion, false, true, false, c, 0, 16);
            // The waiting text shows only while this row's button is the awaited one, compared by
            // boxed value since the state holds an Object.
            SettingsRows.label(name(button) + ": " + (Integer.valueOf(button).equals(waitingFor.getValue())
                    ? TextHelpers.stringResource(R.string.panel_key_waiting, c) : name(key)), 15, OceanColors.text, c);
            c.end(true);
        }
        SettingsRows.open(c, SettingsRows.ROW, Modifier.Companion);
        UiResources.button(TextHelpers.stringResource(R.string.pad_edit, c), onEditPad, Modifier.Companion, true, true, false, c, 0, 16);
        // Where the other buttons pass true, Reset passes whether the layout has any saved places.
        UiResources.button(TextHelpers.stringResource(R.string.pad_reset, c), () -> onPadChange.invoke(PadConfig.DEFAULT),
                Modifier.Companion, false, !padConfig.places.isEmpty(), false, c, 0, 0);
        c.end(true);
        // Closes the scroll column, then the outer box opened at the start.
        c.end(true);
        c.end(true);
    }

    /** A key's name without its KEYCODE_ prefix, e.g. BUTTON_A. */
    private static String name(int keyCode) {
        // For a code Android has no name for, keyCodeToString gives the number itself, which
        // passes through unchanged.
        return KeyEvent.keyCodeToString(keyCode).replace("KEYCODE_", "");
    }
}
