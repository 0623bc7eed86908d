/*
 * Tests the game screen's settings panel, touch pad, pad editor and key remapping by running
 * GameActivity in Robolectric against the core singleton Rp.instance. setUp must run before any
 * activity starts: it writes a one-entry pack into the cache dir and points the core at the app's
 * files dir. Each test starts the activity, taps the pad at fractions of its size and clicks rows
 * found by their text. It then checks window attributes, the vibrator, the core's hit tests and
 * the JSON files the core writes. Files persist across starts within a test, so a second start()
 * reads back what the first one saved.
 */
package com.lorvolin.toprak;

import static com.lorvolin.toprak.GameActivityTest.find;
import static com.lorvolin.toprak.GameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.VibratorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import unnamed.Handle;
import unnamed.PointerInputView;
import unnamed.Scope;
import unnamed.Settings;
import unnamed.SettingsChangeLambda;

/** The game screen's settings panel, touch pad, pad editor and key remapping, through GameActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ThermalPowerManager.class)
public class SettingsPadTest {
    /**
     * The application context, used for the cache and files dirs and for system services.
     */
    private Context context;

    @Before
    public void setUp() throws IOException {
        // Set before any activity is built, so Robolectric sees it when it builds them.
        System.setProperty("robolectric.createActivityContexts", "true");
        context = RuntimeEnvironment.getApplication();
        // The pack is a zip holding one entry of 64 zero bytes; the test then requires the core's
        // answer for its path to be an empty string.
        File pack = new File(context.getCacheDir(), "pack.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("data.bin"));
            zip.write(new byte[64]);
        }
        // The core saves under this dir, and saved() reads from its rp folder.
        Rp.instance.setFilesDir(context.getFilesDir().getPath());
        assertEquals("", Rp.instance.getNativeString(pack.getPath()));
    }

    @After
    public void tearDown() {
        // The core's frame thread runs while it holds a surface.
        Rp.instance.setSurface(null);
    }

    private static GameActivity start() {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those steps posted before any view is looked at.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // A zero duration runs only tasks already due and leaves the clock where it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
    }

    /** The switch of the toggle row titled {@code title}. */
    private static View toggle(GameActivity activity, String title) {
        // Relies on the row nesting: the title sits two levels below the row, and the row's first
        // child is the switch.
        return ((ViewGroup) text(activity, title).getParent().getParent()).getChildAt(0);
    }

    private static PointerInputView pad(GameActivity activity) {
        // The first PointerInputView found in the window's view tree.
        return (PointerInputView) find(activity.getWindow().getDecorView(), v -> v instanceof PointerInputView);
    }

    /** Touches the pad at fractions (x, y) of its size: down, or down then up. */
    private static void touch(PointerInputView pad, int action, float x, float y) {
        // Fractions become pixels, e.g. x 0.5 on an 800 px wide pad gives 400. The idle lets the
        // core's posted answers take effect before the next check.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * pad.getWidth(), y * pad.getHeight(), 0));
        idle();
    }

    private static void tap(PointerInputView pad, Handle handle) {
        touch(pad, MotionEvent.ACTION_DOWN, handle.x, handle.y);
        touch(pad, MotionEvent.ACTION_UP, handle.x, handle.y);
    }

    private String saved(String name) throws IOException {
        // Reads a file the core wrote under files/rp, e.g. ayarlar.json or pad.json.
        return Files.readString(new File(context.getFilesDir(), "rp/" + name).toPath());
    }

    @Test
    public void menuHandleOpensThePanelWhoseChangesSaveApplyAndReadBack() throws Exception {
        GameActivity activity = start();
        assertNull(text(activity, "Show FPS"));
        // The core ticks frames while it holds a surface, and none while it is told the panel is shown.
        Rp.instance.setSurface(new Surface(new SurfaceTexture(false)));
        long before = Rp.instance.getElapsedTime();
        // Waits up to 500 × 10 ms until the core has ticked at least two frames, so its frame
        // thread is known to be running.
        for (int i = 0; i < 500 && Rp.instance.getElapsedTime() < before + 2; i++) {
            Thread.sleep(10);
        }
        // Handle.all[5] is the menu handle, whose tap opens the panel and overrides input.
        tap(pad(activity), Handle.all[5]);
        assertTrue(activity.isInputOverridden());
        // Gives the core time to stop ticking; the count must then stay unchanged for 60 ms more.
        Thread.sleep(30);
        long shown = Rp.instance.getElapsedTime();
        assertTrue(shown >= before + 2);
        Thread.sleep(60);
        assertEquals(shown, Rp.instance.getElapsedTime());
        for (String row : new String[]{"Show FPS", "Vibration strength", "Touch controls", "Camera sensitivity", "Pad opacity",
                "Sharpening", "Frame rate limit", "High refresh rate", "Hide with a gamepad", "Gamepad buttons"}) {
            assertNotNull(row, text(activity, row));
        }
        // Turning on custom brightness starts at 0.5, which goes both to the window and to
        // ayarlar.json.
        toggle(activity, "Custom brightness").performClick();
        idle();
        assertEquals(0.5F, activity.getWindow().getAttributes().screenBrightness, 0.0F);
        assertEquals(0.5, new JSONObject(saved("ayarlar.json")).getDouble("brightness"), 0.0);
        text(activity, "60 FPS").performClick();
        idle();
        assertEquals(60, new JSONObject(saved("ayarlar.json")).getInt("fpsLimit"));
        text(activity, "Back to the game").performClick();
        idle();
        assertFalse(activity.isInputOverridden());
        assertNull(text(activity, "Show FPS"));
        // A fresh activity reads the saved settings, so brightness applies at start and the panel
        // labels it "Brightness  50%".
        GameActivity again = start();
        assertEquals(0.5F, again.getWindow().getAttributes().screenBrightness, 0.0F);
        again.setInputOverride(true);
        idle();
        assertNotNull(text(again, "Brightness  50%"));
        text(again, "Exit").performClick();
        idle();
        // Exit asks for confirmation through a dialog instead of leaving at once.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void padTouchesReachTheCoreWhichVibratesAsTheSettingsAllow() throws Exception {
        ShadowVibrator vibrator = shadowOf(context.getSystemService(VibratorManager.class).getDefaultVibrator());
        // Amplitude control is set so the core's vibration is recorded by the shadow.
        vibrator.setHasAmplitudeControl(true);
        GameActivity activity = start();
        PointerInputView pad = pad(activity);
        // Off the handles the core answers nothing; a press on A makes it ask for a tick.
        tap(pad, new Handle("none", "", 0.5F, 0.4F, 0.0F, Handle.BUTTON));
        assertFalse(vibrator.isVibrating());
        touch(pad, MotionEvent.ACTION_DOWN, Handle.all[1].x, Handle.all[1].y);
        // A press on A (Handle.all[1]) gives a 14 ms tick.
        assertEquals(14L, vibrator.getMilliseconds());
        touch(pad, MotionEvent.ACTION_UP, Handle.all[1].x, Handle.all[1].y);
        // reset() also clears the amplitude flag, so it is set again.
        ShadowVibrator.reset();
        vibrator.setHasAmplitudeControl(true);
        activity.setInputOverride(true);
        idle();
        // Turning this off means the next tap on A must record no vibration.
        toggle(activity, "Short vibration on touch").performClick();
        text(activity, "Back to the game").performClick();
        idle();
        tap(pad, Handle.all[1]);
        assertEquals(0L, vibrator.getMilliseconds());
        // Gamepad input hides the pad (hideOnGamepad) but for its menu handle; a touch shows it again.
        float x = Handle.all[1].x * pad.getWidth(), y = Handle.all[1].y * pad.getHeight();
        // While gamepad input is reported, hit tests at A answer -1 but the menu handle still
        // answers 5. A tap off the handles brings A back.
        activity.gamepadInput.setValue(true);
        idle();
        assertEquals(-1, Rp.instance.hitTest(x, y));
        assertEquals(5, Rp.instance.hitTest(Handle.all[5].x * pad.getWidth(), Handle.all[5].y * pad.getHeight()));
        tap(pad, new Handle("none", "", 0.5F, 0.4F, 0.0F, Handle.BUTTON));
        assertEquals(1, Rp.instance.hitTest(x, y));
    }

    @Test
    public void padEditorDragIsSavedAndUsedOnTheNextStart() throws Exception {
        GameActivity activity = start();
        activity.setInputOverride(true);
        idle();
        text(activity, "Edit pad layout").performClick();
        idle();
        // The editor hides the panel while the pad is being edited.
        assertNull(text(activity, "Show FPS"));
        PointerInputView pad = pad(activity);
        // Drags A from its default place to the centre of the pad.
        touch(pad, MotionEvent.ACTION_DOWN, Handle.all[1].x, Handle.all[1].y);
        touch(pad, MotionEvent.ACTION_MOVE, 0.5F, 0.5F);
        touch(pad, MotionEvent.ACTION_UP, 0.5F, 0.5F);
        text(activity, "Done").performClick();
        idle();
        assertNotNull(text(activity, "Show FPS"));
        JSONObject a = new JSONObject(saved("pad.json")).getJSONObject("a");
        assertEquals(0.5, a.getDouble("x"), 1e-6);
        assertEquals(0.5, a.getDouble("y"), 1e-6);
        pad = pad(start());
        // The next start loads pad.json, so the centre hits A and A's old place hits nothing.
        assertEquals(1, Rp.instance.hitTest(0.5F * pad.getWidth(), 0.5F * pad.getHeight()));
        assertEquals(-1, Rp.instance.hitTest(Handle.all[1].x * pad.getWidth(), Handle.all[1].y * pad.getHeight()));
    }

    /** A key's name as the panel shows it. */
    private static String name(int keyCode) {
        // e.g. KEYCODE_BUTTON_A becomes BUTTON_A.
        return KeyEvent.keyCodeToString(keyCode).replace("KEYCODE_", "");
    }

    @Test
    public void aRemappedKeyIsSavedAndSentAsItsButton() throws Exception {
        // The row label prefix, "BUTTON_A: ".
        String a = name(KeyEvent.KEYCODE_BUTTON_A) + ": ";
        GameActivity activity = start();
        // Before any remap, Q is not consumed.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q)));
        activity.setInputOverride(true);
        idle();
        ((ViewGroup) text(activity, a).getParent()).getChildAt(0).performClick();
        idle();
        assertNotNull(text(activity, a + "Press a key"));
        // While the row listens, the panel consumes the key and binds it.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q)));
        idle();
        assertNotNull(text(activity, a + name(KeyEvent.KEYCODE_Q)));
        assertEquals(Map.of(KeyEvent.KEYCODE_Q, KeyEvent.KEYCODE_BUTTON_A), activity.keyMap);
        // JSON keys are strings, so Q's key code 45 is stored under "45".
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, new JSONObject(saved("ayarlar.json")).getJSONObject("keyMap").getInt("45"));
        text(activity, "Back to the game").performClick();
        idle();
        // Back in the game, Q is consumed because it is now mapped to BUTTON_A.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q)));
    }

    @Test
    public void eachRowChangesOnlyItsOwnField() throws Exception {
        // Indexed by row id; ids 12 and 13 both map to brightness, so both rows must change that
        // one field.
        String[] fields = {"autoFps", "camera", "cameraSens", "cameraInvertY", "aimSens", "showPad", "floatingStick",
                "stickAlways", "deadZone", "sharp", "stretch", "hz120", "brightness", "brightness", "hideOnGamepad", "opacity",
                "scale", "showFps", "statusLine", "perfGraph", "haptic", "hapticStrength"};
        // The base settings every row is applied to; its keyMap maps 45 to 96.
        Settings before = new Settings(false, false, false, false, 0.6F, false, false, false, 0, false, false, -1.0F, false, false,
                false, false, false, 1.0F, false, 2.0F, 0.15F, 0.7F, 1.0F, false, Map.of(45, 96));
        JSONObject old = before.toJson();
        for (int id = 0; id < fields.length; id++) {
            Settings[] after = new Settings[1];
            // Row 11 gets the integer 1, and boolean fields or row 12 get true; all other rows get
            // 0.25F. For example row 0 (autoFps, a Boolean) gets true, which differs from its
            // false in before.
            Object value = id == 11 ? (Object) 1 : old.get(fields[id]) instanceof Boolean || id == 12 ? (Object) true : 0.25F;
            // The Scope captures the Settings the row produces; a one-slot array holds it because
            // the anonymous class cannot assign a local.
            new SettingsChangeLambda((byte) id, new Scope() {
                @Override
                public Object invoke(Object settings) {
                    return after[0] = (Settings) settings;
                }
            }, before).invoke(value);
            JSONObject changed = after[0].toJson();
            for (java.util.Iterator<String> keys = old.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Compares each key by its string form. The row's own field must differ from
                // before and every other field must match, so each chosen value must differ from
                // its old one.
                assertEquals(fields[id] + " changed " + key, key.equals(fields[id]), !old.get(key).toString().equals(changed.get(key).toString()));
            }
        }
    }
}
