/*
 * Builds LauncherActivity under Robolectric, sometimes with debug extras, and checks the texts and
 * buttons it shows for each download phase and what those buttons start. Tests install a pack
 * through the core, set PackDownloader's state directly, or run DownloadService against a local
 * HttpServer. They then read the window through screen, which lists the visible texts with buttons
 * in brackets. setUp marks the app debuggable, builds a zip of 200 000 zero bytes and clears the
 * static stop and abort flags. Every controller made by launch is recorded so that tearDown can
 * pause, stop and destroy it.
 */
package com.lorvolin.toprak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.avm.launcher.LauncherHooks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadPhase;
import unnamed.DownloadState;
import unnamed.LayoutNode;
import unnamed.PackDownloader;

/** Starts LauncherActivity as Robolectric does, one test per job of the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private Application app;
    private byte[] pack;
    /**
     * Every activity made through launch, so tearDown ends each one even when a test launches
     * several.
     */
    private final List<ActivityController<LauncherActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only a debuggable build lets the debug_url setting and the url and action extras take
        // effect, as the last debug test shows by clearing this flag.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("data/level.bin"));
            zip.write(new byte[200_000]);
        }
        pack = bytes.toByteArray();
        PackDownloader.stopRequested = false;
        PackDownloader.abortRequested = false;
    }

    @After
    public void tearDown() {
        for (ActivityController<LauncherActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Installs the pack through the core, as the service's install does. */
    private void install() throws Exception {
        File file = new File(app.getCacheDir(), "pack.zip");
        Files.write(file.toPath(), pack);
        Rp.instance.setFilesDir(app.getFilesDir().getAbsolutePath());
        assertEquals("", Rp.instance.getNativeString(file.getAbsolutePath()));
    }

    private ActivityController<LauncherActivity> launch(String... extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(app, LauncherActivity.class);
        // Extras are read as key, value pairs.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        started.add(controller);
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> into) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so texts under a
        // hidden parent never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The texts on the screen; a button as [label], or [label/off] when disabled. */
    private static List<String> screen(LauncherActivity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            // Button is tested before TextView because a Button is also a TextView.
            if (view instanceof Button) {
                texts.add("[" + ((Button) view).getText() + (view.isEnabled() ? "]" : "/off]"));
            } else if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void click(LauncherActivity activity, String text) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            // Matches the exact text of any TextView, buttons included, and asserts that
            // performClick found a listener to run.
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                assertTrue(text, view.performClick());
                idle();
                return;
            }
        }
        // Fails with the current screen listed, to show what was there instead.
        throw new AssertionError("no " + text + " in " + screen(activity));
    }

    /** The menu button: the clickable layout node that holds no text. */
    private static void clickMenu(LauncherActivity activity) {
        List<View> views = new ArrayList<>();
        // Starts at the content view, leaving out the window decor.
        collect(activity.findViewById(android.R.id.content), views);
        for (View view : views) {
            List<View> inside = new ArrayList<>();
            collect(view, inside);
            // Takes as the menu button the first LayoutNode that has a click listener and no
            // visible TextView anywhere in its own subtree.
            if (view instanceof LayoutNode && view.hasOnClickListeners() && inside.stream().noneMatch(v -> v instanceof TextView)) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu button");
    }

    private static DownloadState state() {
        return (DownloadState) PackDownloader.stateStore.getValue();
    }

    @Test
    public void startShowsThePhaseWithItsButtons() throws Exception {
        LauncherActivity activity = launch().get();
        // The default locale is English, which every expected text below depends on.
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals(Locale.ENGLISH, activity.getResources().getConfiguration().getLocales().get(0));
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        assertEquals(0, bars.getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        assertEquals(DownloadPhase.NEED, state().phase);
        List<String> texts = screen(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Toprak", "The game files are not downloaded yet.", "[Download]")));
        assertFalse(texts.contains("[Play]"));

        install();
        activity = launch().get();
        assertEquals(DownloadPhase.READY, state().phase);
        texts = screen(activity);
        String detail = new File(app.getFilesDir(), "rp").getAbsolutePath();
        // The detail line joins the formatted pack size and the absolute path of the rp folder
        // under the files directory.
        assertTrue(texts.toString(), texts.containsAll(List.of("Ready to play.", PackDownloader.formatMegabytes(pack.length) + " · " + detail, "[Play]")));
        assertFalse(texts.contains("[Download]"));
    }

    @Test
    public void buttonsDriveTheDownload() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, pack.length);
            exchange.getResponseBody().write(pack);
            exchange.close();
        });
        server.start();
        app.getSharedPreferences("launcher", 0).edit()
                .putString("debug_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/pack.zip").commit();
        LauncherActivity activity = launch().get();
        // A zip placed where the download lands, followed by a refreshed state, brings up Install
        // and Cancel.
        Files.write(PackDownloader.getZipFile(activity).toPath(), pack);
        PackDownloader.refreshState(activity);
        idle();
        assertTrue(screen(activity).containsAll(List.of("[Install]", "[Cancel]")));
        click(activity, "Install");
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        click(activity, "Cancel");
        assertFalse(PackDownloader.getZipFile(activity).exists());

        // Set beforehand so the assertion after the click shows that Download clears it.
        PackDownloader.stopRequested = true;
        click(activity, "Download");
        assertFalse(PackDownloader.stopRequested);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // The service is built from the very intent the click started and runs until its thread
        // ends, for up to 20 s.
        DownloadService running = Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1).get();
        running.downloadThread.join(20_000);
        idle();
        server.stop(0);
        assertTrue(screen(activity).toString(), screen(activity).contains("[Play]"));

        // From here the state is set directly, with no service, to check how each phase is drawn.
        PackDownloader.setState(new DownloadState(DownloadPhase.CONNECTING, 0, 0, 0, 0, null, 0, null, 0, true, 0));
        idle();
        // CONNECTING must show its label exactly once.
        assertEquals(1, Collections.frequency(screen(activity), "Connecting…"));
        // The fifth argument, 730, shows as 73%, in two places at once.
        PackDownloader.setState(new DownloadState(DownloadPhase.INSTALLING, 0, 0, 0, 730, null, 0, null, 0, false, 0));
        idle();
        assertTrue(screen(activity).toString(), screen(activity).containsAll(List.of("Installing… 73%", "73%")));
        // 200 000 of 800 000 bytes is 25%, and with 300 000 in the third position the line reads
        // 0.2 MB / 0.8 MB at 0.3 MB/s.
        PackDownloader.setState(new DownloadState(DownloadPhase.DOWNLOADING, 200_000, 800_000, 300_000, 0, null, 0, null, 0, true, 0));
        idle();
        assertTrue(screen(activity).containsAll(List.of("[Pause]", "[Cancel]", "25% · 0.2 MB / 0.8 MB · 0.3 MB/s")));
        click(activity, "Pause");
        assertTrue(PackDownloader.stopRequested);

        // A ten-byte part file gives Cancel something to delete in the PAUSED state.
        Files.write(PackDownloader.getPartFile(activity).toPath(), new byte[10]);
        PackDownloader.setState(new DownloadState(DownloadPhase.PAUSED, 10, 100, 0, 0, null, 0, null, 0, true, 0));
        idle();
        assertTrue(screen(activity).containsAll(List.of("[Resume]", "[Cancel]")));
        click(activity, "Resume");
        assertFalse(PackDownloader.stopRequested);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        click(activity, "Cancel");
        assertFalse(PackDownloader.getPartFile(activity).exists());

        PackDownloader.setState(new DownloadState(DownloadPhase.DAMAGED, 0, 0, 0, 0, null, 0, "broken", 0, false, 0));
        idle();
        assertTrue(screen(activity).containsAll(List.of("broken", "[Download again]")));
        // Only the tenth argument differs between these two ERROR states, and that argument alone
        // decides whether Cancel appears.
        PackDownloader.setState(new DownloadState(DownloadPhase.ERROR, 0, 0, 0, 0, null, 0, "failed", 0, true, 0));
        idle();
        assertTrue(screen(activity).containsAll(List.of("failed", "[Retry]", "[Cancel]")));
        PackDownloader.setState(new DownloadState(DownloadPhase.ERROR, 0, 0, 0, 0, null, 0, "failed", 0, false, 0));
        idle();
        assertFalse(screen(activity).contains("[Cancel]"));
    }

    @Test
    public void playOpensTheGameInReadyOnly() throws Exception {
        install();
        LauncherActivity activity = launch().get();
        click(activity, "Play");
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // In the LOCAL phase the Play button is gone.
        PackDownloader.setState(new DownloadState(DownloadPhase.LOCAL, 0, 0, 0, 0, null, 0, null, 0, false, 0));
        idle();
        assertFalse(screen(activity).contains("[Play]"));
    }

    @Test
    public void menuVerifiesThePack() throws Exception {
        install();
        LauncherActivity activity = launch().get();
        clickMenu(activity);
        // The menu shows Verify game files, and clicking the content view's second child then
        // closes the menu without choosing an item.
        assertTrue(screen(activity).contains("Verify game files"));
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1).performClick();
        idle();
        assertFalse(screen(activity).contains("Verify game files"));

        verify(activity);
        assertEquals("The game files are intact.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity).contains("[Play]"));

        // One byte flipped inside the entry: the size and entries stay, only the full check sees it.
        File installed = new File(app.getFilesDir(), "rp/pack.zip");
        byte[] damaged = Files.readAllBytes(installed.toPath());
        // Flipping the low bit of one byte keeps the file's length, unlike the one-byte growth
        // used in DownloadServiceTest.
        damaged[60] ^= 1;
        Files.write(installed.toPath(), damaged);
        verify(activity);
        assertEquals("The game files are damaged: the installed files do not match the pack", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity).toString(), screen(activity).containsAll(
                List.of("rp/pack.zip does not match what was installed", "[Download again]")));
        // With a zip in place, the service started by Download again brings the screen back to
        // Play.
        Files.write(PackDownloader.getZipFile(activity).toPath(), pack);
        click(activity, "Download again");
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1).get().downloadThread.join(20_000);
        idle();
        assertTrue(screen(activity).toString(), screen(activity).contains("[Play]"));
    }

    /** Starts "Verify game files" from the menu and runs the looper until it has ended. */
    private static void verify(LauncherActivity activity) throws InterruptedException {
        clickMenu(activity);
        List<View> views = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), views);
        views.stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Verify game files"))
                .findFirst().get().performClick();
        // The pass that the click's state writes asked for runs before the verify, posted after it.
        while (screen(activity).contains("Verify game files")) {
            // Runs one task at a time, so the loop stops as soon as the menu has gone and the
            // verify has only just begun.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(screen(activity).toString(), screen(activity).contains("[Play/off]"));
        assertTrue(screen(activity).stream().anyMatch(text -> text.startsWith("Verifying…")));
        // Up to 200 rounds, each of 200 ms of looper time and a 10 ms real sleep, until Play is
        // enabled again. It never fails on a timeout and leaves that to the caller's checks.
        for (int i = 0; i < 200 && screen(activity).contains("[Play/off]"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }

    @Test
    public void debugExtrasActInDebuggableBuildsOnly() throws Exception {
        // In a debuggable build the url extra is stored as debug_url, and the download action
        // starts the service.
        ActivityController<LauncherActivity> controller = launch("url", "http://127.0.0.1:9/pack.zip", "action", "download");
        assertEquals("http://127.0.0.1:9/pack.zip", app.getSharedPreferences("launcher", 0).getString("debug_url", null));
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A blank url clears the stored address, and play with nothing installed starts no
        // activity.
        controller.newIntent(new Intent().putExtra("url", " ").putExtra("action", "play"));
        assertNull(app.getSharedPreferences("launcher", 0).getString("debug_url", null));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        install();
        // The intent is handled before onCreate refreshes the state, so it reads the last one.
        PackDownloader.refreshState(app);
        launch("action", "play");
        assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Without the debuggable flag both extras are ignored: no address is stored and nothing is
        // started.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        launch("url", "http://127.0.0.1:9/other.zip", "action", "play");
        assertNull(app.getSharedPreferences("launcher", 0).getString("debug_url", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void resumesReachTheHooksAndTheSplashShowsOnce() {
        // resumeCount is static and may hold counts from earlier tests, so only the growth from
        // this value is checked.
        int before = LauncherHooks.resumeCount;
        ActivityController<LauncherActivity> controller = launch();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(before + 1, LauncherHooks.resumeCount);
        assertEquals(controller.get(), LauncherHooks.lastActivity);
        // Right after launch the content view holds only the launcher's own view.
        assertEquals(1, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(2, content.getChildCount());
        assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof ImageView);
        // A second resume reaches the hooks again but adds no second splash.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(before + 2, LauncherHooks.resumeCount);
        assertEquals(2, content.getChildCount());
        // After 2000 ms more the splash has been removed, leaving one child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, content.getChildCount());
    }
}
