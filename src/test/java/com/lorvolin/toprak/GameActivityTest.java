/*
 * Builds GameActivity under Robolectric and checks what it shows and what it passes on. Activity
 * contexts are tied to a display, and a PowerManager shadow accepts thermal listeners added with
 * an executor. Most tests install a small pack and write a settings file, then start the activity.
 * They hand its SurfaceHolder callbacks a real Surface and read values back from Rp.instance while
 * idling the main looper by hand. Rp.instance is shared across tests, so tearDown takes its
 * surface away and releases the one made here.
 */
package com.lorvolin.toprak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSurfaceView;

import unnamed.KeyCapture;
import unnamed.Settings;
import unnamed.SystemBarsController;

/** Starts GameActivity as Robolectric does, one test per job of the game screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ThermalPowerManager.class)
public class GameActivityTest {
    /** Robolectric keeps thermal listeners only when added without an executor; this takes the executor form too. */
    @Implements(PowerManager.class)
    public static class ThermalPowerManager extends ShadowPowerManager {
        @Implementation
        protected void addThermalStatusListener(Executor executor, PowerManager.OnThermalStatusChangedListener listener) {
            addThermalStatusListener(listener);
        }
    }

    private Context context;
    /**
     * Set by surface() and released in tearDown; it stays null in tests that never hand a surface
     * over.
     */
    private Surface surface;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Gives the activity a context tied to the display, as Android does, for applySettings' getDisplay.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void tearDown() {
        // The core's frame thread runs while it holds a surface.
        Rp.instance.setSurface(null);
        // Cleared so the property does not carry into later tests in the same JVM.
        System.clearProperty("robolectric.createActivityContexts");
        if (surface != null) {
            surface.release();
        }
    }

    /** Installs a small pack into the files directory through the core, as the launcher does. */
    private void install() throws IOException {
        // The pack is a single entry of 64 zero bytes, built in the cache directory so that only
        // the install places anything under the files directory.
        File pack = new File(context.getCacheDir(), "pack.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("data.bin"));
            zip.write(new byte[64]);
        }
        Rp.instance.setFilesDir(context.getFilesDir().getPath());
        assertEquals("", Rp.instance.getNativeString(pack.getPath()));
    }

    private void saveSettings(boolean showFps, int fpsLimit, float brightness, Map keyMap) throws IOException, JSONException {
        // Only showFps, fpsLimit, brightness and keyMap vary, in the first, ninth, twelfth and
        // last positions; every other argument is fixed.
        Settings settings = new Settings(showFps, true, true, true, 0.6F, false, true, false, fpsLimit, true, false, brightness,
                true, true, true, false, true, 1.0F, false, 2.0F, 0.15F, 0.7F, 1.0F, true, keyMap);
        write("rp/ayarlar.json", settings.toJson().toString());
    }

    private void write(String name, String text) throws IOException {
        File file = new File(context.getFilesDir(), name);
        // rp may not exist yet in a fresh files directory, so the parent directory is created
        // first.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    private static GameActivity start() {
        // setup drives the activity through create, start and resume, and idle(0) then runs
        // whatever those steps already queued on the paused main looper.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then; with 0 it
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search from view, testing the view itself before its children, returning the
     * first match or null.
     */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(GameActivity activity, String part) {
        // Only shown views count, so a text left in a hidden view reads as null, which lets
        // assertNull prove a text has gone from the screen.
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part));
    }

    private static void key(GameActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Idles so that dialogs and other work the key posted have run before the caller checks.
        idle(0);
    }

    /** The callbacks on the game view's SurfaceHolder. */
    private static Iterable<SurfaceHolder.Callback> callbacks(GameActivity activity) {
        SurfaceView view = (SurfaceView) find(activity.getWindow().getDecorView(), v -> v instanceof SurfaceView);
        // The shadow's fake holder keeps the callbacks the activity registered on the game view.
        return ((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder().getCallbacks();
    }

    /** Hands the holder's callbacks a real surface, as a window would, and returns that holder. */
    private SurfaceHolder surface(GameActivity activity) {
        surface = new Surface(new SurfaceTexture(false));
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        // Each callback gets surfaceCreated before surfaceChanged, with a size of 640 by 360 and a
        // getSurface that returns the real Surface built above.
        for (SurfaceHolder.Callback callback : callbacks(activity)) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 1, 640, 360);
        }
        return holder;
    }

    private static MotionEvent joystick(float x, float y, float leftTrigger, float brake) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, x);
        coords.setAxisValue(MotionEvent.AXIS_Y, y);
        coords.setAxisValue(MotionEvent.AXIS_LTRIGGER, leftTrigger);
        coords.setAxisValue(MotionEvent.AXIS_BRAKE, brake);
        // A single moving pointer with precision 1 and no meta state, buttons, device id or flags;
        // only the source marks it as a joystick event.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 polls 10 ms apart, about 5 s in all. The last check then asserts, so a timeout
        // fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void bootErrorShowsTheMessageAndBackFinishes() throws IOException {
        // Nothing installed and a broken settings file: the defaults apply (system brightness).
        write("rp/ayarlar.json", "{broken");
        GameActivity activity = start();
        assertEquals("Nothing is installed: download the game pack first.", activity.errorMessage.getValue());
        // -1 is the window's value when no brightness override is set.
        assertEquals(-1.0F, activity.getWindow().getAttributes().screenBrightness, 0.0F);
        assertNotNull(text(activity, "Nothing is installed"));
        // A boot error lets keys fall through to the default dispatch instead of the core.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        text(activity, "Back").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bootResolvesTheGameAndAppliesItsSettings() throws Exception {
        install();
        saveSettings(false, 0, 0.5F, Map.of(96, 23));
        GameActivity activity = start();
        assertEquals("", activity.errorMessage.getValue());
        // The warm-up starts with the boot.
        assertTrue(Rp.instance.getWarmupProgress() >= 0);
        assertEquals(Map.of(96, 23), activity.keyMap);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertEquals(0.5F, attributes.screenBrightness, 0.0F);
        // The preferred mode must be the mode the display already uses.
        assertEquals(activity.getDisplay().getMode().getModeId(), attributes.preferredDisplayModeId);
    }

    @Test
    public void settingsReadBackAsWritten() throws JSONException {
        Settings settings = new Settings(true, false, true, false, 0.3F, true, false, true, 40, false, true, 0.8F, false, true,
                false, true, false, 1.5F, true, 2.5F, 0.2F, 0.9F, 1.2F, false, Map.of(29, 96, 30, 97));
        // assertEquals compares through Settings.equals, so every argument, the key map included,
        // must come back unchanged from toJson and parseSettings.
        assertEquals(settings, SystemBarsController.parseSettings(settings.toJson()));
    }

    @Test
    public void surfaceReachesTheCoreUntilDestroyed() throws Exception {
        install();
        GameActivity activity = start();
        // The elapsed time is read before a surface exists, so any growth after this comes from
        // frames the surface allows.
        long before = Rp.instance.getElapsedTime();
        SurfaceHolder holder = surface(activity);
        // The core ticks frames only while it holds a surface.
        await(() -> Rp.instance.getElapsedTime() > before + 2);
        for (SurfaceHolder.Callback callback : callbacks(activity)) {
            callback.surfaceDestroyed(holder);
        }
        long stopped = Rp.instance.getElapsedTime();
        // 50 ms without a surface must leave the elapsed time unchanged.
        Thread.sleep(50);
        assertEquals(stopped, Rp.instance.getElapsedTime());
    }

    @Test
    public void gamepadAndKeysReachTheCore() throws Exception {
        install();
        saveSettings(false, 0, -1.0F, Map.of(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_BUTTON_A));
        GameActivity activity = start();
        // Inside the dead zone: the axes reach the core, each trigger the larger of its pair.
        assertTrue(activity.dispatchGenericMotionEvent(joystick(0.1F, 0.2F, 0.0F, 0.8F)));
        // axes[1] takes the Y value, 0.2, and axes[6] takes the brake, 0.8, because the brake is
        // larger than the left trigger's 0.0.
        float[] axes = new float[8];
        Rp.instance.readFloats(axes);
        assertEquals(0.2F, axes[1], 0.0F);
        assertEquals(0.8F, axes[6], 0.0F);
        // Only x changes between the two events, from 0.1 to 0.2, and that alone moves
        // gamepadInput from false to true.
        assertFalse((Boolean) activity.gamepadInput.getValue());
        activity.dispatchGenericMotionEvent(joystick(0.2F, 0.2F, 0.0F, 0.0F));
        assertTrue((Boolean) activity.gamepadInput.getValue());
        // A maps to a gamepad button, which the core takes; B is not the core's and falls through.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
        int[] captured = new int[1];
        // While KeyCapture.current is set, it receives B, which otherwise falls through, and the
        // dispatch reports the key as handled. The finally resets this static for later tests.
        KeyCapture.current = code -> captured[0] = code;
        try {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
            assertEquals(KeyEvent.KEYCODE_B, captured[0]);
        } finally {
            KeyCapture.current = null;
        }
    }

    @Test
    public void fpsOverlayShowsTheCoresFrameRateInfoAndFrameTimes() throws Exception {
        install();
        saveSettings(true, 0, -1.0F, Map.of());
        // Battery at 85 and a temperature of 312 in tenths of a degree Celsius, as
        // ACTION_BATTERY_CHANGED carries it. The overlay reads these back as "%85" and "31.2°C".
        shadowOf(context.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 85);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        GameActivity activity = start();
        surface(activity);
        // 200 ms of real time lets the core draw frames, then 500 ms of looper time lets the
        // overlay's posted updates run.
        Thread.sleep(200);
        idle(500);
        String fps = text(activity, " FPS").getText().toString();
        assertTrue(fps, fps.matches("[1-9]\\d* FPS  \u00b7  %85 \u00b7 31\\.2\u00b0C"));
        // Two frame times with one decimal each, for example 4.2 / 8.9 ms.
        assertTrue(text(activity, " ms").getText().toString().matches("\\d+\\.\\d / \\d+\\.\\d ms"));
        assertNotNull(find(activity.getWindow().getDecorView(), v -> v.getClass().getSimpleName().equals("FrameGraphView")));
    }

    @Test
    public void warmupProgressShowsWhileNotNegative() throws Exception {
        install();
        // 1000 frames a second, so the core's 120 warm-up frames pass quickly.
        saveSettings(false, 1000, -1.0F, Map.of());
        GameActivity activity = start();
        // Before any surface exists no warm-up frame has run, so the text shows 0%.
        assertNotNull(text(activity, "Preparing shaders\u2026 0%"));
        surface(activity);
        await(() -> Rp.instance.getWarmupProgress() < 0);
        // 100 ms of looper time matches the delay in WarmupEffect's poll, which gives it a round
        // to read the negative value and hide the text.
        idle(100);
        assertNull(text(activity, "Preparing shaders"));
    }

    @Test
    public void backAsksToExitAndYesSavesThenFinishes() throws Exception {
        install();
        GameActivity activity = start();
        key(activity, KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and the game keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        key(activity, KeyEvent.KEYCODE_BACK);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotNull(text(activity, "Saving\u2026"));
        // The core is idle, so the first check finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseResumeAndThermalStatusReachTheCore() throws Exception {
        install();
        saveSettings(false, 60, -1.0F, Map.of());
        // The controller is kept so that the same activity can be paused and resumed.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        idle(0);
        GameActivity activity = controller.get();
        surface(activity);
        // While paused the core ticks no frames; resumed, it ticks again.
        controller.pause();
        // 30 ms lets any frame already under way finish before the paused value is taken.
        Thread.sleep(30);
        long paused = Rp.instance.getElapsedTime();
        Thread.sleep(60);
        assertEquals(paused, Rp.instance.getElapsedTime());
        controller.resume();
        await(() -> Rp.instance.getElapsedTime() > paused + 2);
        // A severe thermal status halves the core's frame rate: a frame at the 60 limit takes 1/30 s.
        ShadowPowerManager power = shadowOf(activity.getSystemService(PowerManager.class));
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        idle(0);
        long hot = Rp.instance.getElapsedTime();
        await(() -> Rp.instance.getElapsedTime() > hot + 2);
        assertTrue(Rp.instance.queryInt(0) >= 33000);
        // Set back to none and idled, so the activity's listener sees the change before tearDown.
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_NONE);
        idle(0);
    }
}
