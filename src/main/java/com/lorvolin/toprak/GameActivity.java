/*
 * Hosts a full-screen game and routes input, lifecycle and surface events to Rp.instance. onCreate
 * reads settings from rp/ayarlar.json under filesDir, chooses a game id, resets Rp.instance and
 * loads the game asset, then applies display and frame-rate settings and passes a GameContentBlock
 * to ActivityContent.setContent. dispatchKeyEvent and dispatchGenericMotionEvent use keyMap,
 * inputOverride and errorMessage to decide whether an event goes to Rp.instance or to the default
 * dispatch. The composable methods nest: showGameContent draws an embedded view with the pad
 * overlay and stacks the FPS overlay, warm-up text, settings panel, exit dialog and saving screen
 * on top, or draws only showBootError when errorMessage is non-empty. The snapshot states
 * inputOverride, gamepadInput and errorMessage are what link the input path to the UI.
 */
package com.lorvolin.toprak;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import apk.apkvision.oceanhorn2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

import unnamed.ActivityAction;
import unnamed.ActivityContent;
import unnamed.ActivityLambda;
import unnamed.Backgrounds;
import unnamed.BaseActivity;
import unnamed.BoxAlignment;
import unnamed.BoxLayouts;
import unnamed.BoxPolicy;
import unnamed.Colors;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposableBlock;
import unnamed.ComposeNodes;
import unnamed.ComposerSlots;
import unnamed.ContextLambda;
import unnamed.DecorViewHandle;
import unnamed.Diagnostics;
import unnamed.DialogButton;
import unnamed.EdgeToEdge;
import unnamed.Effects;
import unnamed.EmptyModifier;
import unnamed.EmptySlot;
import unnamed.ErrorResult;
import unnamed.ExitAction;
import unnamed.ExitEffect;
import unnamed.FillModifier;
import unnamed.FpsOverlayEffect;
import unnamed.FpsOverlayRestart;
import unnamed.GameContentBlock;
import unnamed.GameSelection;
import unnamed.IntState;
import unnamed.KeyCapture;
import unnamed.KeyCaptureTarget;
import unnamed.LayoutKit;
import unnamed.LayoutScope;
import unnamed.LocalMap;
import unnamed.Locals;
import unnamed.MutableValueState;
import unnamed.NoArgFunction;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.OneArgFunction;
import unnamed.PadConfig;
import unnamed.PadConfigAction;
import unnamed.PadOverlay;
import unnamed.Palette;
import unnamed.ReadableState;
import unnamed.RestartBlock;
import unnamed.RestartScope;
import unnamed.Results;
import unnamed.Settings;
import unnamed.SettingsChangeAction;
import unnamed.SettingsPanel;
import unnamed.ShapeSpec;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SnapshotState;
import unnamed.Spacers;
import unnamed.StateKit;
import unnamed.StateToggle;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi35;
import unnamed.SystemBarsControllerImpl;
import unnamed.TextStyleSpec;
import unnamed.TextViews;
import unnamed.ThermalListener;
import unnamed.TwoArgFunction;
import unnamed.UiComposer;
import unnamed.UiKit;
import unnamed.UiModifier;
import unnamed.UiResources;
import unnamed.WarmupEffect;
import unnamed.WarmupRestart;

/**
 * Full-screen game host. It forwards gamepad and key input to Rp.instance and passes the surface
 * on from SurfaceHolder callbacks. It also builds its UI by hand through UiComposer, where every
 * start call must be matched by exactly one end call on each code path.
 */
public final class GameActivity extends BaseActivity implements SurfaceHolder.Callback {

    public static final int STABILITY = 0;
    /**
     * Snapshot state holding a Boolean, read through isInputOverridden. While true, joystick
     * motion and non-Back keys skip Rp.instance and the FPS overlay is hidden. Unless pad editing
     * is on, the settings panel is shown.
     */
    public final SnapshotState inputOverride;
    /**
     * Set to true by a left-stick or hat move past the dead zone, or by a forwarded key from a
     * gamepad or joystick source. No code in this class sets it back to false. showGameContent
     * combines it with Settings.hideOnGamepad to tell PadOverlay that a gamepad is in use.
     */
    public final SnapshotState gamepadInput = StateKit.mutableState(false);

    /**
     * An empty string means there is no boot error. Any non-empty text makes showGameContent draw
     * showBootError instead of the game, and makes dispatchKeyEvent hand every key to the default
     * handling.
     */
    public final SnapshotState errorMessage = StateKit.mutableState("");
    /**
     * True between onResume and onPause. setInputOverride checks it before calling
     * Rp.instance.setVisible.
     */
    public boolean resumed;
    /**
     * Maps an incoming key code to the code sent to Rp.instance, and applySettings replaces it
     * from Settings.keyMap. Lookups box the key code to Integer, so entries keyed by any other
     * number type never match. The empty starting map lets every code pass unchanged.
     */
    public Map keyMap = MapsKt.emptyMap();

    public GameActivity() {
        // inputOverride starts false, so input goes to Rp.instance until setInputOverride(true) is
        // called.
        this.inputOverride = StateKit.mutableState(false);
    }

    /**
     * Polls on the given handler every 100 ms. It finishes the activity once Rp.instance.isReady()
     * returns true or SystemClock.uptimeMillis() passes deadline, so deadline must be on the
     * uptime clock, not wall-clock time.
     */
    public static final void finishWhenIdle(long deadline, GameActivity gameActivity, Handler handler) {
        // isReady is checked first, so a ready bridge finishes the activity even before the
        // deadline. A deadline already in the past finishes on the first call without posting
        // anything.
        if (Rp.instance.isReady() || SystemClock.uptimeMillis() > deadline) {
            gameActivity.finish();
        } else {
            // Each retry posts a new lambda carrying the same deadline and handler, so the chain
            // ends only when one of the two conditions holds. Example: a deadline 2000 ms ahead
            // allows roughly 20 polls before finish is forced.
            handler.postDelayed(() -> finishWhenIdle(deadline, gameActivity, handler), 100L);
        }
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        // getClass() on a null event throws NullPointerException before any input is read.
        event.getClass();
        // Only ACTION_MOVE from a source carrying all SOURCE_JOYSTICK bits is consumed. Any other
        // motion, or any motion while input is overridden, goes to the default dispatch.
        if (!isInputOverridden() && (InputDevice.SOURCE_JOYSTICK & event.getSource()) == InputDevice.SOURCE_JOYSTICK && event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getAxisValue(MotionEvent.AXIS_X);
            float y = event.getAxisValue(MotionEvent.AXIS_Y);
            float rightX = event.getAxisValue(MotionEvent.AXIS_Z);
            float rightY = event.getAxisValue(MotionEvent.AXIS_RZ);
            float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
            float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
            float leftTrigger = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
            float brake = event.getAxisValue(MotionEvent.AXIS_BRAKE);
            float rightTrigger = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
            float gas = event.getAxisValue(MotionEvent.AXIS_GAS);
            // Each trigger takes the larger of its two axes, because a controller may report the
            // left trigger as LTRIGGER or BRAKE and the right one as RTRIGGER or GAS. For example,
            // LTRIGGER 0 with BRAKE 0.8 sends 0.8.
            Rp.instance.setGamepadAxes(x, y, rightX, rightY, hatX, hatY, Math.max(leftTrigger, brake), Math.max(rightTrigger, gas));
            // Applies a 0.25 dead zone to the left stick. x = 0.2 and y = 0.2 give a length of
            // about 0.283 and mark gamepad use, while 0.15 and 0.15 give about 0.212 and do not.
            // Any nonzero hat value counts, but the right stick and triggers never mark gamepad
            // use.
            if (((float) Math.hypot(x, y) > 0.25f) || hatX != 0.0f || hatY != 0.0f) {
                this.gamepadInput.setValue(true);
            }
            // The event is consumed even when it stays inside the dead zone, so it never reaches
            // the default dispatch.
            return true;
        }
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        event.getClass();
        // When KeyCapture.current is set, it takes every key except Back before any game
        // forwarding happens.
        KeyCaptureTarget captureTarget = KeyCapture.current;
        if (captureTarget == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back always gets the default handling. So does every key while input is overridden
            // or a boot error is shown.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || isInputOverridden() || ((String) errorMessage.getValue()).length() != 0) {
                return super.dispatchKeyEvent(event);
            }

            // ACTION_DOWN maps to true and ACTION_UP to false. Any other action, such as
            // ACTION_MULTIPLE, gives null and falls back to the default handling.
            Boolean pressed = event.getAction() != KeyEvent.ACTION_DOWN ? (event.getAction() != KeyEvent.ACTION_UP ? null : false) : (Boolean) true;
            if (pressed == null) {
                return super.dispatchKeyEvent(event);
            }
            Rp bridge = Rp.instance;
            Map mapping = this.keyMap;
            int keyCode = event.getKeyCode();
            // getClass() throws if keyMap is null, so applySettings must never store a null
            // Settings.keyMap.
            mapping.getClass();
            Integer mapped = (Integer) mapping.get(keyCode);
            // Example: with an entry mapping 99 to 96, a press of code 99 reaches checkFlag as 96.
            // A code without an entry goes through unchanged.
            keyCode = mapped != null ? mapped : event.getKeyCode();
            // A false result from checkFlag leaves the event for the default dispatch, and a true
            // result consumes it.
            if (!bridge.checkFlag(keyCode, pressed)) {
                return super.dispatchKeyEvent(event);
            }
            int source = event.getSource();
            // Keys from keyboard-only sources are still forwarded and consumed. They do not mark
            // gamepad use, so they never cause the on-screen pad to be hidden.
            if ((source & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD && (source & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
                return true;
            }

            this.gamepadInput.setValue(true);
            return true;
        }
        // While a capture target is set, only the first ACTION_DOWN of a press reaches it.
        // Auto-repeats and ACTION_UP are swallowed, so neither the game nor the default dispatch
        // sees these keys.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            captureTarget.capture(event.getKeyCode());
            return true;
        }
        return true;
    }

    /**
     * Draws a centered column over the background, inset by the safe area and 36 of padding. It
     * holds the boot_error title, the message in the error colour and a back button built from a
     * remembered ActivityAction.
     */
    public final void showBootError(String message, UiComposer composer, int changed) {
        composer.startRestartGroup(1570327955);
        // Each parameter has a three-bit slot: message uses 0xe (4 if changed, 2 if not) and this
        // activity uses 0x70 (32 or 16). When dirty & 0x13 equals 18, meaning both parameters
        // report unchanged and bit 0 is clear, shouldExecute gets false as its second argument,
        // and otherwise true.
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiModifier columnModifier = LayoutKit.padding(UiKit.insetsPadding(
                    Backgrounds.background(SizeModifiers.FILL_MAX_SIZE, Palette.BACKGROUND, Shapes.RECTANGLE),
                    StateKit.safeInsets(composer)), 36.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(LayoutKit.ARRANGE_CENTER, LayoutScope.CENTER_HORIZONTALLY, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = Effects.materialize(composer, columnModifier);
            // startNode opens a layout node, which the end(true) at the bottom of this branch
            // closes. createNode runs while inserting, and useNode reuses the existing node on
            // later passes.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeNodes.set(LayoutScope.SET_LOCAL_MAP, composer, locals);
            ComposeNodes.set(LayoutScope.SET_KEY_HASH, composer, keyHash);
            // The measure policy, locals and key hash are set before applyChanges and the modifier
            // after it. Every layout node in this class uses the same sequence.
            ComposeNodes.applyChanges(composer);
            ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, materialized);
            TextViews.text(UiResources.string(R.string.boot_error, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    UiResources.textStyle(800, 12, ComposeNodes.sp(22), 0L), composer, 0, 0, 131070);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
            // dirty & 0xe passes on only the message bits, which match this text call's first
            // argument.
            TextViews.text(message, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    UiResources.textStyle(500, 8, ComposeNodes.sp(13), Palette.ERROR_TEXT), composer, dirty & 0xe, 0, 131070);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 20.0F));
            String backLabel = UiResources.string(R.string.boot_back, composer);
            boolean activityChanged = composer.changedInstance(this);
            Object onBack = composer.rememberedValue();
            // The back action is rebuilt only when this activity instance changed or the slot is
            // still EMPTY. Otherwise the remembered ActivityAction is reused.
            if (activityChanged || onBack == ComposerSlots.EMPTY) {
                onBack = new ActivityAction(this, (byte) 1);
                composer.updateRememberedValue(onBack);
            }
            UiResources.button(backLabel, (NoArgFunction) onBack, null, false, false, false, composer, 0, 60);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. Only a non-null scope gets a RestartBlock holding
        // message, changed and this activity, so a re-run uses the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartBlock((byte) 8, changed, this, message);
        }
    }

    /**
     * Shows a translucent FPS badge at the top start, inside the safe insets. When frameTimes is
     * on and samples exist, it also shows a frame graph and a line with the average and worst
     * frame time. The fps, info and frameSamples states are handed to FpsOverlayEffect, and this
     * method only reads them.
     */
    public final void showFpsOverlay(final boolean label, final boolean frameTimes, UiComposer composer, int changed) {
        ShapeSpec rectangle = Shapes.RECTANGLE;
        composer.startRestartGroup(9901605);
        int dirty;
        // Non-zero bits in 6 mean the caller has already settled label's status, so
        // composer.changed is asked only when they are 0. showGameContent passes bits only in
        // 0x380, so here both label and frameTimes are compared directly.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(frameTimes) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(Locals.CONTEXT);
            // Each of the three states is created once, while its slot is still EMPTY, and reused
            // on every later pass.
            Object fpsSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (fpsSlot == empty) {
                fpsSlot = new IntState(0);
                composer.updateRememberedValue(fpsSlot);
            }
            IntState fps = (IntState) fpsSlot;
            Object infoSlot = composer.rememberedValue();
            if (infoSlot == empty) {
                infoSlot = StateKit.mutableState("");
                composer.updateRememberedValue(infoSlot);
            }
            MutableValueState info = (MutableValueState) infoSlot;
            Object samplesSlot = composer.rememberedValue();
            if (samplesSlot == empty) {
                samplesSlot = StateKit.mutableState(new float[0]);
                composer.updateRememberedValue(samplesSlot);
            }
            MutableValueState frameSamples = (MutableValueState) samplesSlot;
            // Non-short-circuit so that the context is always checked for changes.
            boolean keysChanged = (dirty & 0x70) == 32 | ((dirty & 0xe) == 4 | composer.changedInstance(context));
            Object effect = composer.rememberedValue();
            // Trace: a changed frameTimes gives (dirty & 0x70) == 32 and a changed label gives
            // (dirty & 0xe) == 4. Either of these, or a new context instance, builds a fresh
            // FpsOverlayEffect, which launchedEffect then runs keyed by label and frameTimes.
            if (keysChanged || effect == empty) {
                effect = new FpsOverlayEffect(label, context, frameTimes, fps, info, frameSamples, null);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect(label, frameTimes, (TwoArgFunction) effect, composer);
            UiModifier boxModifier = UiKit.insetsPadding(SizeModifiers.FILL_MAX_SIZE, StateKit.safeInsets(composer));
            BoxAlignment topStart = LayoutScope.TOP_START;
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = Effects.materialize(composer, boxModifier);
            // This outer box node is closed by the last end(true). The column node opened below is
            // closed by the end(true) just before it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposeNodes.set(LayoutScope.SET_LOCAL_MAP, composer, locals);
            ComposeNodes.set(LayoutScope.SET_KEY_HASH, composer, keyHash);
            ComposeNodes.applyChanges(composer);
            ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, materialized);
            UiModifier columnModifier = LayoutKit.padding(LayoutScope.INSTANCE.align(topStart), 10.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(LayoutKit.ARRANGE_TOP, LayoutScope.CENTER_HORIZONTALLY, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = Effects.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeNodes.set(LayoutScope.SET_LOCAL_MAP, composer, columnLocals);
            ComposeNodes.set(LayoutScope.SET_KEY_HASH, composer, columnKeyHash);
            ComposeNodes.applyChanges(composer);
            ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, columnMaterialized);
            // Example: fps 58, label true and info "GPU" give "58 FPS  · GPU". With label false or
            // an empty info, only "58 FPS" is shown.
            String fpsText = fps.getIntValue() + " FPS"
                    + (label && ((String) info.getValue()).length() > 0 ? "  \u00b7  " + (String) info.getValue() : "");
            TextStyleSpec fpsStyle = UiResources.textStyle(700, 12, ComposeNodes.sp(13), 0L);
            long translucentBlack = Colors.withAlpha(0.5F, Colors.BLACK);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            TextViews.text(fpsText, LayoutKit.paddingSymmetric(Backgrounds.background(modifier, translucentBlack, rectangle), 10.0F, 5.0F),
                    0L, 0L, 0L, 0L, 0, false, 0, 0, fpsStyle, composer, 48, 0, 131068);
            // The frame block needs frameTimes on and at least one sample. Otherwise an empty
            // replace group keyed -1262053823 is opened, so the end(false) after the if still has
            // a group to close.
            if (frameTimes && ((float[]) frameSamples.getValue()).length != 0) {
                composer.startReplaceGroup(-1248647129);
                Diagnostics.frameGraph((float[]) frameSamples.getValue(), composer, 0);
                float[] samples = (float[]) frameSamples.getValue();
                // Only samples above zero count toward the average and the maximum, so zero and
                // negative entries are dropped. The graph above still receives the full array.
                ArrayList<Float> positive = new ArrayList<>();
                for (float sample : samples) {
                    if (sample > 0.0F) {
                        positive.add(Float.valueOf(sample));
                    }
                }
                // With no positive sample the text is left out, again through an empty replace
                // group that the following end(false) closes.
                if (!positive.isEmpty()) {
                    composer.startReplaceGroup(-1248514108);
                    int size = positive.size();
                    double sum = 0.0;
                    int index = 0;
                    int count = 0;
                    while (index < size) {
                        Float sample = positive.get(index);
                        index++;
                        sum += (double) sample.floatValue();
                        // count turns negative only after passing Integer.MAX_VALUE, and that
                        // raises ArithmeticException rather than giving a wrong average.
                        if (++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    Double average = count == 0 ? Double.NaN : sum / count;
                    Iterator<Float> iterator = positive.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float worst = iterator.next().floatValue();
                    while (iterator.hasNext()) {
                        worst = Math.max(worst, iterator.next().floatValue());
                    }
                    // Example: samples [16.0, 0.0, 18.0, 20.0] keep 16, 18 and 20, giving an
                    // average of 18.0 and a worst of 20.0, shown as "18.0 / 20.0 ms".
                    // String.format uses the default locale, so the decimal mark may be a comma.
                    String frameText = String.format("%.1f / %.1f ms",
                            Arrays.copyOf(new Object[]{average, Float.valueOf(worst)}, 2));
                    TextStyleSpec frameStyle = UiResources.textStyle(600, 12, ComposeNodes.sp(11), 0L);
                    TextViews.text(frameText, LayoutKit.paddingSymmetric(Backgrounds.background(modifier, Colors.withAlpha(0.5F, Colors.BLACK), rectangle), 6.0F, 2.0F),
                            0L, 0L, 0L, 0L, 0, false, 0, 0, frameStyle, composer, 48, 0, 131068);
                } else {
                    composer.startReplaceGroup(-1262053823);
                }
                // Closes the inner group (-1248514108 or -1262053823). The end(false) after the if
                // closes the outer group.
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1262053823);
            }
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // FpsOverlayRestart keeps label, frameTimes and the original changed value for a
            // re-run.
            scope.updateBlock = new FpsOverlayRestart(this, label, frameTimes, changed);
        }
    }

    /**
     * Remembers state once: settings, the pad layout from rp/pad.json, the pad-edit, exit-dialog
     * and exit-saving flags, and the InputManager. It then registers the exit effect and back
     * handler and builds a black full-size box. Inside the box it draws either showBootError, or
     * the embedded view with PadOverlay followed by the FPS overlay, warm-up text, settings panel,
     * exit dialog and saving screen, in that order.
     */
    public final void showGameContent(final Settings settings, UiComposer composer, int changed) {
        NodeSetter setModifier = LayoutScope.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutScope.SET_KEY_HASH;
        NodeSetter setLocalMap = LayoutScope.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = LayoutScope.SET_MEASURE_POLICY;
        ShapeSpec rectangle = Shapes.RECTANGLE;
        composer.startRestartGroup(163393601);
        // Uses the same slot scheme as showBootError, here for settings (4 or 2) and this activity
        // (32 or 16).
        int dirty = changed | (composer.changedInstance(settings) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            final Context context = (Context) composer.consume(Locals.CONTEXT);
            Object settingsSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (settingsSlot == empty) {
                // settingsState is seeded from the parameter only on the first pass. A later call
                // with a different Settings object does not replace it.
                settingsSlot = StateKit.mutableState(settings);
                composer.updateRememberedValue(settingsSlot);
            }
            MutableValueState settingsState = (MutableValueState) settingsSlot;
            Object padSlot = composer.rememberedValue();
            if (padSlot == empty) {
                Object loaded;
                try {
                    // Any failure is caught as an ErrorResult and ends in PadConfig.DEFAULT,
                    // whether the file is missing, the JSON is malformed or parsing throws. A null
                    // parse result also falls back to DEFAULT.
                    loaded = SystemBarsController.parsePadConfig(
                            new JSONObject(FilesKt.readText(new File(context.getFilesDir(), "rp/pad.json"), Charsets.UTF_8)));
                } catch (Throwable e) {
                    loaded = new ErrorResult(e);
                }
                PadConfig padConfig = (PadConfig) (loaded instanceof ErrorResult ? null : loaded);
                padSlot = StateKit.mutableState(padConfig == null ? PadConfig.DEFAULT : padConfig);
                composer.updateRememberedValue(padSlot);
            }
            ReadableState padConfigState = (MutableValueState) padSlot;
            Object padEditSlot = composer.rememberedValue();
            if (padEditSlot == empty) {
                padEditSlot = StateKit.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(padEditSlot);
            }
            MutableValueState padEditMode = (MutableValueState) padEditSlot;
            Object exitDialogSlot = composer.rememberedValue();
            if (exitDialogSlot == empty) {
                exitDialogSlot = StateKit.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(exitDialogSlot);
            }
            MutableValueState exitDialogShown = (MutableValueState) exitDialogSlot;
            Object exitSavingSlot = composer.rememberedValue();
            if (exitSavingSlot == empty) {
                exitSavingSlot = StateKit.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(exitSavingSlot);
            }
            MutableValueState exitSaving = (MutableValueState) exitSavingSlot;
            Object managerSlot = composer.rememberedValue();
            if (managerSlot == empty) {
                // getSystemService may return null. The device scan below handles that case.
                managerSlot = context.getSystemService(InputManager.class);
                composer.updateRememberedValue(managerSlot);
            }
            InputManager inputManager = (InputManager) managerSlot;
            Boolean dialogShown = (Boolean) exitDialogShown.getValue();
            Boolean saving = (Boolean) exitSaving.getValue();
            boolean activityChanged = composer.changedInstance(this);
            Object exitEffect = composer.rememberedValue();
            if (activityChanged || exitEffect == empty) {
                // ExitEffect is rebuilt only for a new activity instance. launchedEffect is keyed
                // by the current dialogShown and saving values.
                exitEffect = new ExitEffect(this, exitSaving, exitDialogShown, null);
                composer.updateRememberedValue(exitEffect);
            }
            Effects.launchedEffect(dialogShown, saving, (TwoArgFunction) exitEffect, composer);
            boolean backChanged = composer.changedInstance(this);
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == empty) {
                // The back action is built with padEditMode and exitDialogShown, and rebuilt only
                // for a new activity instance.
                backAction = new ExitAction(this, padEditMode, exitDialogShown, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            Effects.backHandler(false, (NoArgFunction) backAction, composer, 0);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            UiModifier rootModifier = Backgrounds.background(fillMaxSize, Colors.BLACK, rectangle);
            BoxPolicy rootPolicy = BoxLayouts.measurePolicy(LayoutScope.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = Effects.materialize(composer, rootModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, rootPolicy);
            ComposeNodes.set(setLocalMap, composer, locals);
            ComposeNodes.set(setKeyHash, composer, keyHash);
            ComposeNodes.applyChanges(composer);
            ComposeNodes.set(setModifier, composer, materialized);
            // Replace group 1679495085 wraps both branches. The error branch closes it with its
            // second end(false), and the normal branch with the end(false) just before the root
            // node's end(true).
            composer.startReplaceGroup(1679495085);
            SnapshotState error = errorMessage;
            if (((String) error.getValue()).length() > 0) {
                composer.startReplaceGroup(1679452397);
                // dirty & 0x70 keeps only this activity's bits, which sit in the same 0x70 slot in
                // showBootError. The message bits are left 0, and showBootError works them out
                // itself.
                showBootError(Diagnostics.describeError(this, (String) error.getValue()), composer, dirty & 0x70);
                composer.end(false);
                composer.end(false);
            } else {
                // This empty replace group, keyed 1671463387, is opened and closed at once. The
                // same key marks each absent optional part below.
                composer.startReplaceGroup(1671463387);
                composer.end(false);
                boolean viewChanged = composer.changedInstance(this);
                Object viewFactory = composer.rememberedValue();
                if (viewChanged || viewFactory == empty) {
                    viewFactory = new ActivityLambda(this, (byte) 23);
                    composer.updateRememberedValue(viewFactory);
                }
                // The view factory is an ActivityLambda, rebuilt only for a new activity instance.
                // The view fills the whole root box.
                Effects.androidView((OneArgFunction) viewFactory, fillMaxSize, null, composer, 48);
                PadConfig currentPad = (PadConfig) padConfigState.getValue();
                Settings currentSettings = (Settings) settingsState.getValue();
                boolean gamepadActive;
                // Example: a joystick move past the dead zone together with hideOnGamepad true
                // passes gamepadActive = true to PadOverlay. If either one is false, it passes
                // false.
                if ((Boolean) this.gamepadInput.getValue() && ((Settings) settingsState.getValue()).hideOnGamepad) {
                    gamepadActive = true;
                } else {
                    gamepadActive = false;
                }
                boolean editing = (Boolean) padEditMode.getValue();
                boolean overlayChanged = composer.changedInstance(this);
                Object overlaySlot = composer.rememberedValue();
                if (overlayChanged || overlaySlot == empty) {
                    overlaySlot = new ActivityAction(this, (byte) 2);
                    composer.updateRememberedValue(overlaySlot);
                }
                NoArgFunction onOpenSettings = (NoArgFunction) overlaySlot;
                boolean overlaySecondaryChanged = composer.changedInstance(this);
                Object overlaySecondarySlot = composer.rememberedValue();
                if (overlaySecondaryChanged || overlaySecondarySlot == empty) {
                    overlaySecondarySlot = new ActivityAction(this, (byte) 3);
                    composer.updateRememberedValue(overlaySecondarySlot);
                }
                NoArgFunction onShowPad = (NoArgFunction) overlaySecondarySlot;
                // The non-short-circuit | checks both context and activity on every pass.
                // PadConfigAction is rebuilt if either instance changed.
                boolean padActionChanged = composer.changedInstance(context) | composer.changedInstance(this);
                Object padActionSlot = composer.rememberedValue();
                if (padActionChanged || padActionSlot == empty) {
                    padActionSlot = new PadConfigAction(context, this, padConfigState, padEditMode, (byte) 2);
                    composer.updateRememberedValue(padActionSlot);
                }
                PadOverlay.show(currentPad, currentSettings, gamepadActive, editing, onOpenSettings, onShowPad,
                        (OneArgFunction) padActionSlot, composer, 0);
                // The FPS overlay stays hidden while input is overridden, even when showFps is
                // set.
                if (((Settings) settingsState.getValue()).showFps && !isInputOverridden()) {
                    composer.startReplaceGroup(1439677111);
                    // dirty << 3 & 0x380 moves this activity's bits from 0x70 to 0x380 and clears
                    // the rest. showFpsOverlay therefore finds 0 in both its label slot (0xe) and
                    // its frameTimes slot (0x70).
                    showFpsOverlay(((Settings) settingsState.getValue()).statusLine,
                            ((Settings) settingsState.getValue()).perfGraph, composer, dirty << 3 & 0x380);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1671463387);
                    composer.end(false);
                }
                // dirty >> 3 & 0xe moves the activity bits down to 0xe. Bit 0 is always clear
                // here, so showWarmupProgress gets forced = 0 from this call.
                showWarmupProgress(dirty >> 3 & 0xe, composer);
                // The settings panel shows only while input is overridden and pad editing is off.
                if (isInputOverridden() && !(Boolean) padEditMode.getValue()) {
                    composer.startReplaceGroup(1680443560);
                    Settings panelSettings = (Settings) settingsState.getValue();
                    PadConfig panelPad = (PadConfig) padConfigState.getValue();
                    // The controller list is built when the slot is still EMPTY or when
                    // isInputOverridden() reports a changed value. Otherwise the remembered list
                    // is reused across passes.
                    boolean overrideChanged = composer.changed(isInputOverridden());
                    Object devicesSlot = composer.rememberedValue();
                    if (overrideChanged || devicesSlot == empty) {
                        int[] inputDeviceIds;
                        // A null InputManager and a null id array both give an empty device list.
                        if (inputManager == null || (inputDeviceIds = inputManager.getInputDeviceIds()) == null) {
                            inputDeviceIds = new int[0];
                        }
                        int length = inputDeviceIds.length;
                        List ids;
                        // Zero, one and many ids all yield a list of boxed ids; only the container
                        // differs.
                        if (length != 0) {
                            if (length != 1) {
                                ArrayList boxedIds = new ArrayList<>(inputDeviceIds.length);
                                ids = boxedIds;
                                for (int id : inputDeviceIds) {
                                    boxedIds.add(Integer.valueOf(id));
                                }
                            } else {
                                ids = CollectionsKt.listOf(inputDeviceIds[0]);
                            }
                        } else {
                            ids = CollectionsKt.emptyList();
                        }
                        ArrayList<String> names = new ArrayList<>();
                        Iterator iterator = ids.iterator();
                        while (iterator.hasNext()) {
                            InputDevice device = InputDevice.getDevice(((Number) iterator.next()).intValue());
                            String name;
                            if (device != null) {
                                int sources = device.getSources();
                                // Only physical gamepads and joysticks are listed.
                                if (((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)
                                        && !device.isVirtual()) {
                                    name = device.getName();
                                } else {
                                    name = null;
                                }
                            } else {
                                name = null;
                            }
                            if (name != null) {
                                names.add(name);
                            }
                        }
                        // LinkedHashSet drops repeated names but keeps the first-seen order. Two
                        // devices named "Pad" and one named "Stick" give ["Pad", "Stick"].
                        devicesSlot = CollectionsKt.toList(new LinkedHashSet<>(names));
                        composer.updateRememberedValue(devicesSlot);
                    }
                    List controllerNames = (List) devicesSlot;
                    boolean settingsChanged = composer.changedInstance(this) | composer.changedInstance(context);
                    Object settingsAction = composer.rememberedValue();
                    if (settingsChanged || settingsAction == empty) {
                        settingsAction = new SettingsChangeAction(this, context, settingsState);
                        composer.updateRememberedValue(settingsAction);
                    }
                    OneArgFunction onSettingsChange = (OneArgFunction) settingsAction;
                    boolean contextChanged = composer.changedInstance(context);
                    Object padChangeSlot = composer.rememberedValue();
                    if (contextChanged || padChangeSlot == empty) {
                        padChangeSlot = new ContextLambda(context, padConfigState, (byte) 12);
                        composer.updateRememberedValue(padChangeSlot);
                    }
                    OneArgFunction onPadChange = (OneArgFunction) padChangeSlot;
                    Object editSlot = composer.rememberedValue();
                    if (editSlot == empty) {
                        // StateToggle actions have no instance keys, so each is built once and
                        // reused for as long as its slot lives.
                        editSlot = new StateToggle(padEditMode, (byte) 3);
                        composer.updateRememberedValue(editSlot);
                    }
                    NoArgFunction onEditPad = (NoArgFunction) editSlot;
                    boolean closeChanged = composer.changedInstance(this);
                    Object closeSlot = composer.rememberedValue();
                    if (closeChanged || closeSlot == empty) {
                        closeSlot = new ActivityAction(this, (byte) 0);
                        composer.updateRememberedValue(closeSlot);
                    }
                    NoArgFunction onClose = (NoArgFunction) closeSlot;
                    Object exitSlot = composer.rememberedValue();
                    if (exitSlot == empty) {
                        exitSlot = new StateToggle(exitDialogShown, (byte) 4);
                        composer.updateRememberedValue(exitSlot);
                    }
                    SettingsPanel.show(panelSettings, panelPad, controllerNames, onSettingsChange, onPadChange, onEditPad, onClose,
                            (NoArgFunction) exitSlot, composer, 12779520);
                } else {
                    composer.startReplaceGroup(1671463387);
                }
                composer.end(false);
                // Yes gets an ExitAction holding exitSaving and exitDialogShown, rebuilt only for
                // a new activity instance. No gets a StateToggle on exitDialogShown, created once.
                if ((Boolean) exitDialogShown.getValue()) {
                    composer.startReplaceGroup(1681026143);
                    String question = UiResources.string(R.string.exit_question, composer);
                    String body = UiResources.string(R.string.exit_body, composer);
                    String yesLabel = UiResources.string(R.string.exit_yes, composer);
                    boolean yesChanged = composer.changedInstance(this);
                    Object yesSlot = composer.rememberedValue();
                    if (yesChanged || yesSlot == empty) {
                        yesSlot = new ExitAction(this, exitSaving, exitDialogShown, (byte) 0);
                        composer.updateRememberedValue(yesSlot);
                    }
                    NoArgFunction onYes = (NoArgFunction) yesSlot;
                    DialogButton yesButton = new DialogButton(yesLabel, onYes);
                    String noLabel = UiResources.string(R.string.exit_no, composer);
                    Object noSlot = composer.rememberedValue();
                    if (noSlot == empty) {
                        noSlot = new StateToggle(exitDialogShown, (byte) 5);
                        composer.updateRememberedValue(noSlot);
                    }
                    NoArgFunction onNo = (NoArgFunction) noSlot;
                    UiKit.confirmDialog(question, body, yesButton, new DialogButton(noLabel, onNo), composer, 0, 0);
                } else {
                    composer.startReplaceGroup(1671463387);
                }
                composer.end(false);
                // While exitSaving is true, a 60 % black layer fills the box with the exit_saving
                // text centred. Its node closes with end(true), and its replace group with the
                // end(false) after the if.
                if ((Boolean) exitSaving.getValue()) {
                    composer.startReplaceGroup(1681547780);
                    UiModifier savingModifier = Backgrounds.background(SizeModifiers.FILL_MAX_SIZE, Colors.withAlpha(0.6F, Colors.BLACK), rectangle);
                    BoxPolicy savingPolicy = BoxLayouts.measurePolicy(LayoutScope.CENTER, false);
                    int savingKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap savingLocals = composer.currentLocals();
                    UiModifier savingMaterialized = Effects.materialize(composer, savingModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodes.set(setMeasurePolicy, composer, savingPolicy);
                    ComposeNodes.set(setLocalMap, composer, savingLocals);
                    ComposeNodes.set(setKeyHash, composer, savingKeyHash);
                    ComposeNodes.applyChanges(composer);
                    ComposeNodes.set(setModifier, composer, savingMaterialized);
                    TextViews.text(UiResources.string(R.string.exit_saving, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                            UiResources.textStyle(700, 12, ComposeNodes.sp(16), 0L), composer, 0, 0, 131070);
                    composer.end(true);
                } else {
                    composer.startReplaceGroup(1671463387);
                }
                composer.end(false);
                // Closes replace group 1679495085, which was opened before the error check.
                composer.end(false);
            }
            // Closes the black root box node, in both branches.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // GameContentBlock keeps settings and changed, so a re-run passes the same Settings
            // object as this call.
            scope.updateBlock = new GameContentBlock(this, settings, changed);
        }
    }

    /**
     * Shows the remembered warm-up progress, divided by 10, in the warm_progress string at the top
     * centre. Nothing is drawn while the value is negative. Only bit 0 of changed is used, as the
     * forced flag for shouldExecute.
     */
    public final void showWarmupProgress(int changed, UiComposer composer) {
        composer.startRestartGroup(-1703009685);
        int forced = changed & 1;
        RestartScope scope;
        if (composer.shouldExecute(forced, forced != 0)) {
            Object progressSlot = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (progressSlot == empty) {
                // Seeded from Rp.instance.getWarmupProgress() on the first pass. WarmupEffect then runs
                // once for this composition.
                IntState initial = new IntState(Rp.instance.getWarmupProgress());
                composer.updateRememberedValue(initial);
                progressSlot = initial;
            }
            IntState progress = (IntState) progressSlot;
            Object effectSlot = composer.rememberedValue();
            if (effectSlot == empty) {
                effectSlot = new WarmupEffect(progress, null, (byte) 3);
                composer.updateRememberedValue(effectSlot);
            }
            // WarmupEffect receives the IntState and is launched with Unit as its only key.
            Effects.launchedEffectOnce((TwoArgFunction) effectSlot, composer, Unit.INSTANCE);
            // Nothing is shown while the progress is negative.
            if (progress.getIntValue() < 0) {
                // The restart group is closed on this early path too, storing WarmupRestart with
                // byte 0 for a re-run. No layout node was started, so none is ended.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new WarmupRestart(this, changed, (byte) 0);
                    return;
                }
                return;
            }
            UiModifier boxModifier = UiKit.insetsPadding(SizeModifiers.FILL_MAX_SIZE, StateKit.safeInsets(composer));
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(LayoutScope.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = Effects.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposeNodes.set(LayoutScope.SET_LOCAL_MAP, composer, locals);
            ComposeNodes.set(LayoutScope.SET_KEY_HASH, composer, keyHash);
            ComposeNodes.applyChanges(composer);
            ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, materialized);
            LayoutScope boxScope = LayoutScope.INSTANCE;
            // Uses integer division: progress 457 shows 45, and values 0 to 9 all show 0.
            String progressText = UiResources.formattedString(R.string.warm_progress, new Object[]{progress.getIntValue() / 10}, composer);
            TextStyleSpec style = UiResources.textStyle(700, 12, ComposeNodes.sp(13), 0L);
            TextViews.text(progressText, LayoutKit.paddingSymmetric(Backgrounds.background(
                            LayoutKit.paddingSides(boxScope.align(LayoutScope.TOP_CENTER), 0.0F, 64.0F, 0.0F, 0.0F, 13),
                            Colors.withAlpha(0.6F, Colors.BLACK), Shapes.RECTANGLE), 14.0F, 7.0F),
                    0L, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing is stored for a re-run.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new WarmupRestart(this, changed, (byte) 1);
    }

    /**
     * Copies keyMap, passes the sharp and stretch options, and picks the frame-rate mode for
     * Rp.instance. It then sets the window brightness and a preferred display mode at the current
     * resolution.
     */
    public final void applySettings(Settings settings) {
        keyMap = settings.keyMap;
        Rp.instance.setOptions(settings.sharp, settings.stretch);
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // getDisplay exists from API 30. Older versions, or a null result, fall back to the
            // WindowManager's default display.
            display = getDisplay();
        } else {
            display = null;
        }
        if (display == null) {
            display = getWindowManager().getDefaultDisplay();
        }
        Display.Mode mode = display.getMode();
        Display.Mode[] supportedModes = display.getSupportedModes();
        // Only modes with the current physical size are candidates, so picking a refresh rate
        // never changes the resolution.
        ArrayList<Display.Mode> sameSizeModes = new ArrayList<>();
        for (Display.Mode candidate : supportedModes) {
            if (candidate.getPhysicalWidth() == mode.getPhysicalWidth()
                    && candidate.getPhysicalHeight() == mode.getPhysicalHeight()) {
                sameSizeModes.add(candidate);
            }
        }
        boolean supportsHighRefresh = false;
        for (Display.Mode candidate : sameSizeModes) {
            // Any same-size mode above 110 Hz counts as high refresh. A 120 Hz or 144 Hz mode
            // qualifies, but 90 Hz does not.
            if (candidate.getRefreshRate() > 110.0F) {
                supportsHighRefresh = true;
                break;
            }
        }
        int fpsLimit = settings.fpsLimit;
        // A 40 fps limit needs a high-refresh mode, and without one it drops to 30.
        if (fpsLimit == 40 && !supportsHighRefresh) {
            fpsLimit = 30;
        }
        // Example: with 60 and 120 Hz modes at the current size, fpsLimit 40 stays 40, highRefresh
        // is set, the target is 120 Hz and setMode gets 40 as its third argument. With only 60 Hz,
        // fpsLimit becomes 30 and highRefresh follows hz120 alone. The third argument is then 30
        // even when hz120 is on.
        boolean highRefresh = settings.hz120 || fpsLimit == 40;
        float targetRate = highRefresh ? 120.0F : 60.0F;
        Rp.instance.setMode(fpsLimit, settings.autoFps, highRefresh && supportsHighRefresh ? 40 : 30);
        // Pick the mode whose refresh rate is closest to the target; the first one wins ties.
        Display.Mode closest = null;
        // An empty list leaves closest null, and preferredDisplayModeId is then left untouched.
        Iterator<Display.Mode> iterator = sameSizeModes.iterator();
        if (iterator.hasNext()) {
            closest = iterator.next();
            float closestDistance = Math.abs(closest.getRefreshRate() - targetRate);
            while (iterator.hasNext()) {
                Display.Mode candidate = iterator.next();
                float distance = Math.abs(candidate.getRefreshRate() - targetRate);
                if (Float.compare(closestDistance, distance) > 0) {
                    closest = candidate;
                    closestDistance = distance;
                }
            }
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        float brightness = settings.brightness;
        // A negative brightness such as -1.0 sets BRIGHTNESS_OVERRIDE_NONE, so the system level
        // applies. Any other value is written as given.
        attributes.screenBrightness = brightness < 0.0F ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness;
        if (closest != null) {
            attributes.preferredDisplayModeId = closest.getModeId();
        }
        // The brightness and mode changes reach the window only through this setAttributes call.
        window.setAttributes(attributes);
    }

    public final boolean isInputOverridden() {
        return (Boolean) this.inputOverride.getValue();
    }

    /**
     * Builds a new SystemBarsController for the running API level on each call, hides the bars and
     * sets transient behaviour. It runs from onCreate, onResume and each time the window regains
     * focus.
     */
    public final void hideSystemBars() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHandle viewHandle = new DecorViewHandle(decorView);
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        // API 35 and above use SystemBarsControllerApi35. API 30 to 34 and older versions both use
        // SystemBarsControllerImpl, told apart by the byte flag 1 or 0.
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new SystemBarsControllerApi35(window, viewHandle, (byte) 1);
        } else if (sdk >= Build.VERSION_CODES.R) {
            controller = new SystemBarsControllerImpl(window, viewHandle, (byte) 1);
        } else {
            controller = new SystemBarsControllerImpl(window, viewHandle, (byte) 0);
        }
        controller.hide();
        controller.setTransientBehavior();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Together with FLAG_KEEP_SCREEN_ON above, the window stays on while visible and may lay
        // content into display cutouts on every edge.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
        this.hideSystemBars();
        String absolutePath = getFilesDir().getAbsolutePath();
        // Rp.instance gets the absolute files directory before reset and getGameAsset, and
        // getGameAsset also receives the same path.
        Rp.instance.setFilesDir(absolutePath);
        String game = getIntent().getStringExtra("game");
        // The game extra is honoured only when GameSelection.isOverrideAllowed agrees. A missing
        // or refused extra falls back to the built-in default id.
        if (game != null) {
            if (!GameSelection.isOverrideAllowed(this)) {
                game = null;
            }
            if (game == null) {
                game = "oceanhorn2";
            }
        } else {
            game = "oceanhorn2";
        }
        Object loaded;
        try {
            // Any read or parse failure is caught, and the defaults below are used instead.
            loaded = SystemBarsController.parseSettings(new JSONObject(FilesKt.readText(new File(getFilesDir(), "rp/ayarlar.json"), Charsets.UTF_8)));
        } catch (Throwable e) {
            loaded = new ErrorResult(e);
        }
        Settings defaults = new Settings(false, false, false, true, 0.6F, false, true, false, 0, true, false, -1.0F, true, true, true,
                false, true, 1.0F, false, 2.0F, 0.15F, 0.7F, 1.0F, true, MapsKt.emptyMap());
        Settings settings = (Settings) (loaded instanceof ErrorResult ? defaults : loaded);
        Rp bridge = Rp.instance;
        bridge.reset();
        Object resolved;
        try {
            resolved = bridge.getGameAsset(absolutePath, game);
        } catch (Throwable e) {
            resolved = new ErrorResult(e);
        }
        // Any Throwable from getGameAsset becomes an ErrorResult. Its message, or "?" when it has
        // none, becomes errorMessage, and on success the returned value itself is stored. In
        // either case a non-empty string switches the UI to showBootError and stops key
        // forwarding.
        Throwable failure = Results.exceptionOrNull(resolved);
        if (failure != null) {
            resolved = failure.getMessage();
            if (resolved == null) {
                resolved = "?";
            }
        }
        errorMessage.setValue((String) resolved);
        // applySettings runs even when errorMessage is non-empty, so display and frame settings
        // apply in both cases.
        this.applySettings(settings);
        PowerManager powerManager = null;
        Object systemService = this.getSystemService(Context.POWER_SERVICE);
        if (systemService instanceof PowerManager) {
            powerManager = (PowerManager) systemService;
        }
        if (powerManager != null) {
            // The starting thermal state is sent once, and SEVERE or worse sets throttling to
            // true. A ThermalListener is then registered on the main executor for later status
            // changes.
            Rp.instance.setThermalThrottle(powerManager.getCurrentThermalStatus() >= PowerManager.THERMAL_STATUS_SEVERE);
            powerManager.addThermalStatusListener(this.getMainExecutor(), new ThermalListener());
        }
        GameContentBlock content = new GameContentBlock(this, settings);
        // setContent receives a GameContentBlock holding the loaded settings, wrapped in a
        // ComposableBlock.
        ActivityContent.setContent(this, new ComposableBlock(-633112056, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a real finish ends the process, and a destroy with isFinishing false, such as for a
        // configuration change, does not. After System.exit, no static state such as Rp.instance
        // carries over to the next launch.
        if (this.isFinishing()) {
            System.exit(0);
            // System.exit does not return normally, so this throw runs only if it ever did.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        // While paused, setVisible(true) is sent whatever the value of inputOverride.
        Rp.instance.setVisible(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Replaces the true sent by onPause with the current override value.
        Rp.instance.setVisible(this.isInputOverridden());
        this.hideSystemBars();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Focus loss is ignored, and the bars are hidden again only when focus comes back.
            this.hideSystemBars();
        }
    }

    /**
     * The new value reaches Rp.instance only while resumed. While paused, the value set in onPause
     * stays until onResume.
     */
    public final void setInputOverride(boolean override) {
        this.inputOverride.setValue(override);
        if (this.resumed) {
            Rp.instance.setVisible(override);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        surfaceHolder.getClass();
        // The surface is handed over on every size or format change. surfaceCreated passes
        // nothing, so the first hand-over happens here, and Android calls this at least once after
        // creation.
        Rp.instance.setSurface(surfaceHolder.getSurface());
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        holder.getClass();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        holder.getClass();
        // Clears the surface in Rp.instance. Android expects all use of the surface to stop before
        // this callback returns.
        Rp.instance.setSurface(null);
    }
}
