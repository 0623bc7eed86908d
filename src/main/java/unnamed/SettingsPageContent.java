/*
 * Composes a single settings page chosen by the page byte, using rows bound to Settings fields.
 * Each case is gated by shouldExecute and otherwise skips to the group end. Change callbacks come
 * from rememberChange or a remembered ChoiceChangeLambda, each tagged with its own byte id and the
 * onChange scope. They occupy composer slots in call order, so calls must stay in the same
 * sequence on every pass. Rows that appear conditionally sit in replace groups whose keys differ
 * per branch, and every startReplaceGroup is closed by an endGroup.
 */
package unnamed;

import apk.apkvision.oceanhorn2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/** Settings panel page content, one branch per page id. */
public final class SettingsPageContent implements TwoArgLambda {

    /**
     * Values 0 to 7 pick a page; any other value falls through to the default page with a single
     * hide-on-gamepad toggle.
     */
    public final byte page;
    public final Settings settings;
    public final Scope onChange;

    public SettingsPageContent(byte pageId, Scope onChange, Settings settings) {
        this.page = pageId;
        this.settings = settings;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        byte pageId = this.page;
        Scope onChange = this.onChange;
        Settings s = this.settings;
        switch (pageId) {
            case 0:
                // The second argument is false only when the low two bits of flags are exactly 2
                // (flags 6 gives false, flags 7 true); if shouldExecute returns false, the page's
                // group is skipped whole.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.toggleRow(R.string.opt_fps, R.string.opt_fps_sub, s.showFps,
                        rememberChange(composer, (byte) 17, onChange, s), composer, 0);
                    SettingsRows.toggleRow(R.string.opt_status, R.string.opt_status_sub, s.statusLine,
                        rememberChange(composer, (byte) 18, onChange, s), composer, 0);
                    SettingsRows.toggleRow(R.string.opt_graph, R.string.opt_graph_sub, s.perfGraph,
                        rememberChange(composer, (byte) 19, onChange, s), composer, 0);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.toggleRow(R.string.opt_haptic, R.string.opt_haptic_sub, s.haptic,
                        rememberChange(composer, (byte) 20, onChange, s), composer, 0);
                    if (s.haptic) {
                        // The two branches open groups under different keys so the composer can
                        // tell slider-present from slider-absent; the shared endGroup below closes
                        // whichever one was opened.
                        composer.startReplaceGroup(-621514353);
                        // The haptic strength slider is limited to 0.05 through 1 and has no value
                        // label.
                        SettingsRows.sliderRow(R.string.opt_haptic_strength, s.hapticStrength, RangesKt.rangeTo(0.05f, 1f),
                            null, rememberChange(composer, (byte) 21, onChange, s), composer, 0, 8);
                    } else {
                        composer.startReplaceGroup(-2096876004);
                    }
                    composer.endGroup(false);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.toggleRow(R.string.opt_show_pad, R.string.opt_show_pad_sub, s.showPad,
                        rememberChange(composer, (byte) 5, onChange, s), composer, 0);
                    Modifiers defaultModifiers = Modifiers.Default;
                    composer.startReplaceGroup(2104695897);
                    composer.endGroup(false);
                    // This group spans the floating-stick toggle, its conditional child and the
                    // dead-zone slider, and is closed by the final endGroup of this case.
                    composer.startReplaceGroup(2117172715);
                    SettingsRows.toggleRow(R.string.opt_floating, R.string.opt_floating_sub, s.floatingStick,
                        rememberChange(composer, (byte) 6, onChange, s), composer, 0);
                    // The stick-always toggle only appears while floatingStick is on.
                    if (s.floatingStick) {
                        composer.startReplaceGroup(2117339464);
                        SettingsRows.toggleRow(R.string.opt_stick_always, R.string.opt_stick_always_sub, s.stickAlways,
                            rememberChange(composer, (byte) 7, onChange, s), composer, 0);
                    } else {
                        composer.startReplaceGroup(2104695897);
                    }
                    composer.endGroup(false);
                    // Dead zone is limited to 0 through 0.5.
                    SettingsRows.sliderRow(R.string.opt_deadzone, s.deadZone, RangesKt.rangeTo(0f, 0.5f), null,
                        rememberChange(composer, (byte) 8, onChange, s), composer, 0, 8);
                    composer.endGroup(false);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.toggleRow(R.string.opt_camera, R.string.opt_camera_sub, s.camera,
                        rememberChange(composer, (byte) 1, onChange, s), composer, 0);
                    if (s.camera) {
                        composer.startReplaceGroup(944378613);
                        // The label shows one decimal and a multiplication sign in the default
                        // locale, so a sensitivity of 2.0 reads "2.0×".
                        SettingsRows.sliderRow(R.string.opt_camera_sens, s.cameraSens, RangesKt.rangeTo(0.3f, 3f),
                            String.format(Locale.getDefault(), "%.1f×", new Object[] { Float.valueOf(s.cameraSens) }),
                            rememberChange(composer, (byte) 2, onChange, s), composer, 0, 0);
                        // This toggle passes null in place of a subtitle resource and uses 48 as
                        // its final flag.
                        SettingsRows.toggleRow(R.string.opt_camera_invert, null, s.cameraInvertY,
                            rememberChange(composer, (byte) 3, onChange, s), composer, 48);
                    } else {
                        composer.startReplaceGroup(931265396);
                    }
                    composer.endGroup(false);
                    composer.startReplaceGroup(944758735);
                    // Aim sensitivity sits outside the camera condition, so it shows whether or
                    // not the camera is on, within 0.5 through 6.
                    SettingsRows.sliderRow(R.string.opt_aim_sens, s.aimSens, RangesKt.rangeTo(0.5f, 6f),
                        String.format(Locale.getDefault(), "%.1f×", new Object[] { Float.valueOf(s.aimSens) }),
                        rememberChange(composer, (byte) 4, onChange, s), composer, 0, 0);
                    composer.endGroup(false);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.sliderRow(R.string.opt_opacity, s.opacity, RangesKt.rangeTo(0.15f, 1f),
                        null, rememberChange(composer, (byte) 15, onChange, s), composer, 0, 8);
                    SettingsRows.sliderRow(R.string.opt_scale, s.scale, RangesKt.rangeTo(0.6f, 1.6f),
                        null, rememberChange(composer, (byte) 16, onChange, s), composer, 0, 8);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.toggleRow(R.string.opt_sharp, R.string.opt_sharp_sub, s.sharp,
                        rememberChange(composer, (byte) 9, onChange, s), composer, 0);
                    SettingsRows.toggleRow(R.string.opt_stretch, R.string.opt_stretch_sub, s.stretch,
                        rememberChange(composer, (byte) 10, onChange, s), composer, 0);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Labels are built one per value in list order, so 30, 40 and 60 give "30
                    // FPS", "40 FPS" and "60 FPS" at matching indexes.
                    List fpsValues = CollectionsKt.listOf(new Integer[] { 30, 40, 60 });
                    ArrayList fpsLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(fpsValues, 10));
                    for (Object value : fpsValues) {
                        fpsLabels.add(((Integer) value).intValue() + " FPS");
                    }
                    int fpsLimit = s.fpsLimit;
                    // A limit of 0 is shown as 60, which selects index 2; a limit outside the
                    // list, such as 45, makes indexOf return -1.
                    if (fpsLimit == 0) {
                        fpsLimit = 60;
                    }
                    int selectedIndex = fpsValues.indexOf(Integer.valueOf(fpsLimit));
                    // The non-short-circuit | makes both change checks run on every pass, keeping
                    // slot consumption fixed, as in rememberChange.
                    boolean invalid = composer.changed(onChange) | composer.changedInstance(s);
                    Object onSelect = composer.rememberedValue();
                    if (invalid || onSelect == Sentinels.EMPTY) {
                        // The choice callback also captures the value list, so it can relate a
                        // picked index to its value.
                        onSelect = new ChoiceChangeLambda(onChange, s, fpsValues, (byte) 12);
                        composer.updateRememberedValue(onSelect);
                    }
                    SettingsRows.choiceRow(R.string.opt_fps_limit,
                        fpsLabels, selectedIndex, (Scope) onSelect, composer, 0);
                    String hint = TextHelpers.stringResource(R.string.opt_fps_limit_sub, composer);
                    // The hint text is 12 sp in the secondary text color.
                    TextStyle hintStyle = TextHelpers.textStyle(500, 8,
                        TextUnits.sp(12), OceanColors.textSecondary);
                    Modifier hintModifier = Padding.padding(Modifier.Companion, 0f, 0f, 0f, 8f, 7);
                    Text.show(hint, hintModifier, 0L, 0L, 0L, 0L, 0,
                        false, 0, 0, hintStyle, composer, 48, 0, 131068);
                    SettingsRows.toggleRow(R.string.opt_fps_auto, R.string.opt_fps_auto_sub, s.autoFps,
                        rememberChange(composer, (byte) 0, onChange, s), composer, 0);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    List hzOptions = CollectionsKt.listOf(new String[] { "60 Hz", "120 Hz" });
                    // hz120 selects index 1 ("120 Hz"); false selects index 0 ("60 Hz").
                    int hzIndex = s.hz120 ? 1 : 0;
                    // Brightness is read once so the toggle state and the slider branch agree: -1
                    // shows the toggle off with no slider, while 0.4 shows it on with the slider
                    // at 0.4.
                    float brightness = s.brightness;
                    SettingsRows.choiceRow(R.string.opt_hz,
                        hzOptions, hzIndex, rememberChange(composer, (byte) 11, onChange, s), composer, 48);
                    String hint = TextHelpers.stringResource(R.string.opt_hz_sub, composer);
                    TextStyle hintStyle = TextHelpers.textStyle(500, 8,
                        TextUnits.sp(12), OceanColors.textSecondary);
                    Modifier hintModifier = Padding.padding(Modifier.Companion, 0f, 0f, 0f, 8f, 7);
                    Text.show(hint, hintModifier, 0L, 0L, 0L, 0L, 0,
                        false, 0, 0, hintStyle, composer, 48, 0, 131068);
                    SettingsRows.toggleRow(R.string.opt_brightness, R.string.opt_brightness_sub, brightness >= 0.0f,
                        rememberChange(composer, (byte) 12, onChange, s), composer, 0);
                    if (brightness >= 0.0f) {
                        composer.startReplaceGroup(26891170);
                        // The brightness slider is limited to 0.05 through 1 and is shown only
                        // while the stored brightness is non-negative.
                        SettingsRows.sliderRow(R.string.opt_brightness_level, s.brightness, RangesKt.rangeTo(0.05f, 1f),
                            null, rememberChange(composer, (byte) 13, onChange, s), composer, 0, 8);
                    } else {
                        composer.startReplaceGroup(821964258);
                    }
                    composer.endGroup(false);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SettingsRows.toggleRow(R.string.opt_hide_on_pad, R.string.opt_hide_on_pad_sub, s.hideOnGamepad,
                        rememberChange(composer, (byte) 14, onChange, s), composer, 0);
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /** Returns the remembered change callback, recreating it when its inputs changed. */
    private static Scope rememberChange(Composer composer, byte id, Scope onChange, Settings s) {
        // Both checks run on every call because | does not short-circuit, so the number of
        // composer slots read stays the same whatever the result.
        boolean invalid = composer.changed(onChange) | composer.changedInstance(s);
        Object callback = composer.rememberedValue();
        // EMPTY means the slot has never been filled, as on the first composition, so a callback
        // is always created then.
        if (invalid || callback == Sentinels.EMPTY) {
            callback = new SettingsChangeLambda(id, onChange, s);
            composer.updateRememberedValue(callback);
        }
        return (Scope) callback;
    }
}
