/*
 * Runs DownloadService under Robolectric against an HttpServer inside the test process, then
 * checks the states the service publishes. The server hands out a generated zip pack, a text file
 * holding the pack's address, and paths that fail. setUp builds the pack, starts the server and
 * subscribes to PackDownloader.stateStore, so every emitted state lands in seen. Each test points
 * debug_url at a path through start, steers the pack response with hold and drop, and waits in
 * finish for the download thread to end. The PackDownloader flags and store are static and outlive
 * a test, so start clears the flags and setUp refreshes the state.
 */
package com.lorvolin.toprak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import apk.apkvision.oceanhorn2.R;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.DownloadPhase;
import unnamed.DownloadState;
import unnamed.PackDownloader;

/** Drives DownloadService against a pack server on 127.0.0.1, one test per job of the flow. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private HttpServer server;
    /**
     * A cached pool serves each request on its own thread, so a response held on the latch does
     * not block the requests that follow it.
     */
    private final ExecutorService serverThreads = Executors.newCachedThreadPool();
    private String base;
    private byte[] pack;
    /** While set, the pack is sent up to its half and the rest waits for it; drop then cuts it off. */
    private volatile CountDownLatch hold;
    /**
     * Read by serve only after the latch opens. When true, the held response is closed after its
     * first half, so the client gets fewer bytes than the length it was promised.
     */
    private volatile boolean drop;
    /**
     * Each pack request is logged as its Range and If-Range headers joined by a space, with null
     * for an absent header, so a fresh request reads "null null".
     */
    private final List<String> rangeRequests = new CopyOnWriteArrayList<>();
    /**
     * Every state the store emits, in order, across all starts within one test, added from
     * whichever thread emits it.
     */
    private final List<DownloadState> seen = new CopyOnWriteArrayList<>();
    private Job recorder;
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // The pack address is taken from the debug_url setting only in debuggable builds.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Seeded random bytes repeat on every run and hardly compress, so the pack stays a
            // little over 300 000 bytes and splits into halves big enough to pause between.
            byte[] data = new byte[300_000];
            new Random(7).nextBytes(data);
            zip.putNextEntry(new ZipEntry("data/level.bin"));
            zip.write(data);
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("pack".getBytes());
        }
        pack = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(serverThreads);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The launcher hands the files directory to the core and reads the state first.
        PackDownloader.refreshState(context);
        // The Unconfined dispatcher runs the collector on the emitting thread as each state comes
        // out. It is started after refreshState and cancelled in tearDown.
        recorder = FlowKt.launchIn(FlowKt.onEach(PackDownloader.stateStore.flow, (value, next) -> {
            seen.add((DownloadState) value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    }

    @After
    public void tearDown() {
        recorder.cancel(null);
        server.stop(0);
        serverThreads.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/pack.zip")) {
            String range = exchange.getRequestHeaders().getFirst("Range");
            rangeRequests.add(range + " " + exchange.getRequestHeaders().getFirst("If-Range"));
            // Keeps only the digits of the header, so "bytes=150000-" gives 150000 and a 206 with
            // 150000 fewer bytes. A missing header, or an offset of 0, gives a full 200.
            int from = (range == null) ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.getResponseHeaders().set("ETag", "\"v1\"");
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, pack.length - from);
            OutputStream out = exchange.getResponseBody();
            CountDownLatch latch = hold;
            if (latch != null) {
                out.write(pack, 0, pack.length / 2);
                out.flush();
                await(() -> latch.getCount() == 0);
                if (drop) {
                    exchange.close();
                    return;
                }
                from = pack.length / 2;
            }
            out.write(pack, from, pack.length - from);
            out.close();
            return;
        }
        // The link file wraps the address in a comment line and surrounding spaces, which the
        // service has to get past to find it. nolink.txt holds no address at all, and bad.zip is
        // plain text where a zip is expected.
        String body = path.equals("/link.txt") ? "# pack address\n  " + base + "/pack.zip  \n"
                : path.equals("/nolink.txt") ? "no address here\n"
                : path.equals("/bad.zip") ? "this is not a zip archive" : null;
        // Unknown paths such as missing.zip get 404 and fail.zip gets 500, both sent with -1 so
        // that no body follows. body.length() serves as the byte count because the texts are
        // ASCII.
        int status = (body != null) ? 200 : path.equals("/fail.zip") ? 500 : 404;
        exchange.sendResponseHeaders(status, (body != null) ? body.length() : -1);
        if (body != null) {
            exchange.getResponseBody().write(body.getBytes());
        }
        exchange.close();
    }

    private static void await(BooleanSupplier condition) {
        // Polls every 10 ms and fails with "timed out" once 20 000 ms by System.currentTimeMillis
        // have passed.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private DownloadService start(String url) {
        context.getSharedPreferences("launcher", 0).edit().putString("debug_url", url).commit();
        // The flags are static and outlive earlier tests and starts, so each start clears them
        // before the service reads them.
        PackDownloader.stopRequested = false;
        PackDownloader.abortRequested = false;
        return Robolectric.buildService(DownloadService.class).create().startCommand(0, 1).get();
    }

    /** Lets the download thread end (moving the clock through retry waits) and the service stop. */
    private DownloadState finish(DownloadService service) throws InterruptedException {
        while (service.downloadThread.isAlive()) {
            // Each round moves the shadow clock one second and gives the thread up to 50 ms of
            // real time, so retry waits that follow the clock pass quickly.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            service.downloadThread.join(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return state();
    }

    private static DownloadState state() {
        return (DownloadState) PackDownloader.stateStore.getValue();
    }

    private boolean saw(DownloadPhase phase) {
        return seen.stream().anyMatch(s -> s.phase == phase);
    }

    private void waitForHalf() {
        await(() -> PackDownloader.getPartFile(context).length() == pack.length / 2);
    }

    @Test
    public void downloadsThroughTheLinkAndInstalls() throws Exception {
        assertEquals(DownloadPhase.NEED, state().phase);
        hold = new CountDownLatch(1);
        DownloadService service = start(base + "/link.txt");
        waitForHalf();
        assertEquals(DownloadPhase.DOWNLOADING, state().phase);
        Notification shown = service.buildNotification();
        assertEquals("%0 · 0.0 MB / 0.3 MB", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Moves the shadow clock one second before the rest arrives, so the DOWNLOADING state that
        // follows has elapsed time from which to give a speed above zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        hold.countDown();
        DownloadState done = finish(service);
        assertEquals(DownloadPhase.READY, done.phase);
        assertEquals(pack.length, done.size);
        assertTrue(saw(DownloadPhase.CONNECTING) && saw(DownloadPhase.INSTALLING));
        assertTrue(seen.stream().anyMatch(s -> s.phase == DownloadPhase.DOWNLOADING
                && s.downloadedBytes > pack.length / 2 && s.speed > 0));
        assertFalse(PackDownloader.getZipFile(context).exists());
    }

    @Test
    public void stopPausesAndTheNextStartResumes() throws Exception {
        hold = new CountDownLatch(1);
        // With drop set, the response ends at its first half once the latch opens, so the part
        // file holds exactly half when the stop is handled.
        drop = true;
        DownloadService service = start(base + "/pack.zip");
        waitForHalf();
        // The stop is requested while the server is still holding, before any further bytes can
        // arrive.
        PackDownloader.stopRequested = true;
        hold.countDown();
        DownloadState paused = finish(service);
        assertEquals(DownloadPhase.PAUSED, paused.phase);
        assertEquals(pack.length / 2, paused.downloadedBytes);
        assertEquals(pack.length, paused.totalBytes);
        assertEquals(pack.length / 2, PackDownloader.getPartFile(context).length());
        hold = null;
        assertEquals(DownloadPhase.READY, finish(start(base + "/pack.zip")).phase);
        // The resumed request asks from the half and sends the ETag back: bytes=N- "v1", where N
        // is half the pack length.
        assertEquals("bytes=" + pack.length / 2 + "- \"v1\"", rangeRequests.get(rangeRequests.size() - 1));
    }

    @Test
    public void abortDeletesThePartAndMetaFiles() throws Exception {
        hold = new CountDownLatch(1);
        drop = true;
        DownloadService service = start(base + "/pack.zip");
        waitForHalf();
        // Cleared mid-transfer. Once the latch opens and the connection drops, the service ends in
        // NEED with both the part and meta files removed.
        PackDownloader.clearDownload(context);
        hold.countDown();
        assertEquals(DownloadPhase.NEED, finish(service).phase);
        assertFalse(PackDownloader.getPartFile(context).exists());
        assertFalse(PackDownloader.getMetaFile(context).exists());
    }

    @Test
    public void errorsEndInTheirMessages() throws Exception {
        DownloadState unresolved = finish(start(base + "/nolink.txt"));
        assertEquals(DownloadPhase.ERROR, unresolved.phase);
        assertEquals(context.getString(R.string.err_link), unresolved.message);
        assertEquals(context.getString(R.string.err_missing), finish(start(base + "/missing.zip")).message);
        DownloadState bad = finish(start(base + "/bad.zip"));
        assertEquals(context.getString(R.string.err_install, context.getString(R.string.err_code_pack)), bad.message);
        assertFalse(PackDownloader.getZipFile(context).exists());
        DownloadState failed = finish(start(base + "/fail.zip"));
        assertEquals(DownloadPhase.ERROR, failed.phase);
        assertEquals(context.getString(R.string.err_network), failed.message);
        // seen holds the states of all four starts, so these five RETRYING states are counted over
        // all of them together.
        assertEquals(5, seen.stream().filter(s -> s.phase == DownloadPhase.RETRYING).count());
    }

    @Test
    public void localPackIsInstalledWithoutDownload() throws Exception {
        // A pack already sitting where the download zip goes makes refreshState report LOCAL, with
        // the file's size as the total.
        Files.write(PackDownloader.getZipFile(context).toPath(), pack);
        PackDownloader.refreshState(context);
        assertEquals(DownloadPhase.LOCAL, state().phase);
        assertEquals(pack.length, state().totalBytes);
        // With no address set, the start installs the local zip, and an empty rangeRequests shows
        // the pack was never fetched.
        DownloadState done = finish(start(null));
        assertEquals(DownloadPhase.READY, done.phase);
        assertEquals(pack.length, done.size);
        assertTrue(rangeRequests.isEmpty());
    }

    @Test
    public void damagedInstallIsReported() throws Exception {
        Files.write(PackDownloader.getZipFile(context).toPath(), pack);
        assertEquals(DownloadPhase.READY, finish(start(null)).phase);
        // Growing the installed copy by one byte changes its length, which refreshState then
        // reports as DAMAGED with this message.
        try (RandomAccessFile installed = new RandomAccessFile(new File(context.getFilesDir(), "rp/pack.zip"), "rw")) {
            installed.setLength(installed.length() + 1);
        }
        PackDownloader.refreshState(context);
        assertEquals(DownloadPhase.DAMAGED, state().phase);
        assertEquals("rp/pack.zip does not match what was installed", state().message);
    }
}
