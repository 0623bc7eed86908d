/*
 * Manages a downloadable content pack kept as a zip in app storage and publishes its progress as
 * DownloadState values to one shared StateStore. refreshState turns a tab-separated status string
 * and the presence of the zip and .part files into a phase. download resolves the pack URL, then
 * repeats fetchPack with backoff, resuming through a .part file and a .meta file, and renames the
 * finished file to the zip. install runs InstallTask on a worker thread while polling progress.
 * Volatile flags carry abort, stop and running requests across threads, and checkStopped polls
 * them between steps.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import apk.apkvision.oceanhorn2.R;

import com.lorvolin.toprak.Rp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class PackDownloader {
    /**
     * Abort is checked before stop in checkStopped, so when both are set the cancellation reports
     * abort.
     */
    public static volatile boolean abortRequested;
    public static volatile boolean stopRequested;
    /**
     * While set, refreshState leaves the published state alone and clearDownload only requests an
     * abort.
     */
    public static volatile boolean downloadRunning;

    public static final StateStore stateStore = StateStores.create(
            new DownloadState(DownloadPhase.CHECKING, 0, 0, 0, 0, null, 0, null, 0, false, 1022));

    /**
     * Both aliases refer to the same store object as stateStore.
     */
    public static final StateStore stateStoreRef = stateStore;
    public static final StateStore state = stateStore;

    public static File getStorageDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        return (externalFilesDir == null) ? context.getFilesDir() : externalFilesDir;
    }
    /**
     * The zip, .part and .meta files always share the directory chosen by getStorageDir.
     */
    public static File getZipFile(Context context) {
        return new File(getStorageDir(context), "oceanhorn2-pack.zip");
    }
    public static File getPartFile(Context context) {
        return new File(getStorageDir(context), "oceanhorn2-pack.zip.part");
    }
    public static File getMetaFile(Context context) {
        return new File(getStorageDir(context), "oceanhorn2-pack.zip.meta");
    }

    public static void refreshState(Context context) {
        if (downloadRunning) {
            return;
        }
        // The returned string is split on tabs and its first field picks the phase; for example
        // "ready\t/p\t42" gives READY with path /p and size 42, while a missing or non-numeric
        // size becomes 0.
        String assetState = Rp.instance.setFilesDir(context.getFilesDir().getAbsolutePath());
        List<String> parts = StringsKt.split(assetState, new char[]{'\t'}, false, 0);
        File partFile = getPartFile(context);
        if (Intrinsics.areEqual(parts.get(0), "ready")) {
            String path = (1 < parts.size()) ? (String) parts.get(1) : "";
            Long bytes = StringsKt.toLongOrNull((String) ((2 < parts.size()) ? parts.get(2) : "0"));
            long bytesValue = (bytes != null) ? bytes.longValue() : 0L;
            setState(new DownloadState(
                    DownloadPhase.READY, 0, 0, 0, 0, path, bytesValue, null, 0, false, 926));
        } else if (Intrinsics.areEqual(parts.get(0), "damaged")) {
            String message = (1 < parts.size()) ? (String) parts.get(1) : "";
            // Records whether a partial file exists so the damaged state can show that one
            // remains.
            setState(new DownloadState(
                    DownloadPhase.DAMAGED, 0, 0, 0, 0, null, 0, message, 0, partFile.exists(), 382));
        } else if (getZipFile(context).isFile()) {
            setState(new DownloadState(
                    DownloadPhase.LOCAL, 0, getZipFile(context).length(), 0, 0, null, 0, null, 0, false, 1018));
        } else if (partFile.exists()) {
            PackMeta meta = readMeta(context);
            // Total is 0 when the meta file is missing or unreadable.
            long total = (meta != null) ? meta.totalLength : 0;
            setState(new DownloadState(
                    DownloadPhase.PAUSED, partFile.length(), total, 0, 0, null, 0, null, 0, true, 504));
        } else {
            setState(new DownloadState(
                    DownloadPhase.NEED, 0, 0, 0, 0, null, 0, null, 0, false, 1022));
        }
    }

    public static void download(Context context) {
        try {
            setState(new DownloadState(DownloadPhase.CONNECTING,
                    0, 0, 0, 0, null, 0, null, 0, getPartFile(context).exists(), 510));
            PackMeta meta = null;
            int attempt = 0;
            String url;
            // A debug URL from preferences is honoured only for debuggable builds; otherwise the
            // link-file path below is always taken.
            if (isDebuggable(context)) {
                url = context.getSharedPreferences("launcher", Context.MODE_PRIVATE).getString("debug_url", null);
            } else {
                url = null;
            }
            // Without a direct pack URL, a link file is fetched and resolved into the pack URL
            if (url == null || url.endsWith(".txt")) {
                if (url == null) {
                    url = Rp.instance.getLinkUrl();
                    if (url.length() == 0) {
                        url = "";
                    }
                }
                String linkUrl = url;
                Object resolveResult;
                try {
                    // An empty link URL throws here, which the outer catch turns into a failed
                    // resolution so the cached URL is tried.
                    if (linkUrl.length() == 0) {
                        throw new IOException();
                    }
                    URL pageUrl = new URL(linkUrl);
                    URLConnection pageConnection = pageUrl.openConnection();
                    HttpURLConnection page = (HttpURLConnection) pageConnection;
                    try {
                        page.setConnectTimeout(8000);
                        page.setReadTimeout(10000);
                        page.setUseCaches(false);
                        page.setRequestProperty("Cache-Control", "no-cache");
                        if (page.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IOException();
                        }
                        InputStream inputStream = page.getInputStream();
                        String line;
                        try {
                            byte[] data = new byte[8192];
                            int read = 0;
                            // Reads at most 8192 bytes of the link body, looping because a single
                            // read may return fewer bytes; a longer body is cut off.
                            while (read < 8192) {
                                int n = inputStream.read(data, read, 8192 - read);
                                if (n < 0) {
                                    break;
                                }
                                read += n;
                            }
                            Charset charset = Charsets.UTF_8;
                            line = new String(Arrays.copyOf(data, read), charset);
                        } catch (Throwable caughtThrowable) {
                            CloseableKt.closeFinally(inputStream, caughtThrowable);
                            throw caughtThrowable;
                        }
                        inputStream.close();
                        // A leading UTF-8 byte order mark is removed before the text is resolved.
                        String cleanLine = StringsKt.removePrefix(line, "\uFEFF");
                        String candidate = Rp.instance.resolvePackUrl(cleanLine);
                        if (candidate.length() == 0) {
                            candidate = null;
                        }
                        resolveResult = candidate;
                    } finally {
                        page.disconnect();
                    }
                } catch (Throwable e) {
                    resolveResult = new ErrorResult(e);
                }
                // A successful resolution is saved as "resolved" in preferences; on failure the
                // last saved URL is reused, and err_link is raised only when none was ever saved.
                String resolved = (String) ((resolveResult instanceof ErrorResult) ? null : resolveResult);
                if (resolved != null) {
                    context.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putString("resolved", resolved).apply();
                    url = resolved;
                } else {
                    url = context.getSharedPreferences("launcher", Context.MODE_PRIVATE).getString("resolved", null);
                    if (url == null) {
                        throw new IOException(context.getString(R.string.err_link));
                    }
                }
            }
            String packUrl = url;
            File pack = getPartFile(context);
            PackMeta storedMeta = readMeta(context);
            // A stored meta that belongs to a different URL means the partial file is for another
            // pack, so it is deleted and the fetch starts fresh with meta left null.
            if (storedMeta != null && !Intrinsics.areEqual(storedMeta.urlHash, sha256Hex(packUrl))) {
                pack.delete();
            } else {
                meta = storedMeta;
            }
            // Cancellation propagates as is; an HTTP error becomes an IOException that leaves the
            // loop unretried, because it is thrown from a catch block. Other IOExceptions are
            // retried: the sixth failure raises err_network, after five waits of 2, 4, 6, 8 and 10
            // seconds.
            while (true) {
                checkStopped();
                try {
                    fetchPack(context, packUrl, pack, meta);
                    break;
                } catch (DownloadCancelledException e2) {
                    throw e2;
                } catch (DownloadHttpException e3) {
                    throw new IOException(e3.getMessage());
                } catch (IOException e4) {
                    attempt++;
                    if (attempt > 5) {
                        throw new IOException(context.getString(R.string.err_network));
                    }
                    // Meta is re-read because the failed fetch may have written or deleted it, and
                    // the next fetch resumes from that state.
                    meta = readMeta(context);
                    setState(new DownloadState(DownloadPhase.RETRYING,
                            pack.length(), (meta != null) ? meta.totalLength : 0, 0, 0, null, 0, null, attempt, true,
                            248));
                    long waitMs = Math.min(10000L, ((long) attempt) * 2000);
                    long until = SystemClock.uptimeMillis() + waitMs;
                    // The wait sleeps in 200 ms steps so a stop or abort request is noticed during
                    // backoff.
                    while (SystemClock.uptimeMillis() < until) {
                        checkStopped();
                        Thread.sleep(200);
                    }
                }
            }
            // The meta file is deleted only after the rename succeeds, so a failed rename still
            // leaves a resumable .part and .meta.
            if (!pack.renameTo(getZipFile(context))) {
                throw new IOException(context.getString(R.string.err_storage));
            }
            getMetaFile(context).delete();
        } catch (Throwable throwable) {
            // Passes checked exceptions such as InterruptedException out of this method without
            // wrapping them.
            throw rethrow(throwable);
        }
    }

    public static void fetchPack(Context context, String url, File destination, PackMeta meta) throws
            IOException, NoSuchAlgorithmException, DownloadCancelledException {
        try {
            // Resumes from the partial file's length only when meta is given; without meta the
            // file is deleted and the fetch starts at 0.
            long offset = (meta != null) ? destination.length() : 0;
            if (meta == null) {
                destination.delete();
            }
            URL packLocation = new URL(url);
            URLConnection packConnection = packLocation.openConnection();
            HttpURLConnection pack = (HttpURLConnection) packConnection;
            pack.setConnectTimeout(10000);
            pack.setReadTimeout(20000);
            pack.setUseCaches(false);
            // Identity encoding keeps Content-Length equal to the number of bytes written to the
            // file.
            pack.setRequestProperty("Accept-Encoding", "identity");
            if (offset > 0) {
                // offset > 0 implies meta is non-null here; If-Range makes the server send the
                // whole body with 200 when the stored validator no longer matches.
                pack.setRequestProperty("Range", "bytes=" + offset + "-");
                String validator = meta.entityTag;
                if (validator.length() > 0) {
                    pack.setRequestProperty("If-Range", validator);
                }
            }
            try {
                int statusCode = pack.getResponseCode();
                String contentLengthText = pack.getHeaderField("Content-Length");
                Long contentLength = (contentLengthText != null) ? StringsKt.toLongOrNull(contentLengthText) : null;
                long total = (contentLength != null) ? contentLength.longValue() : -1;
                // For a 206 the length counts only the remaining bytes, so offset 300 and
                // Content-Length 700 give total 1000; a missing length gives total = offset.
                if (statusCode == HttpURLConnection.HTTP_PARTIAL && offset > 0) {
                    if (total < 0) {
                        total = 0;
                    }
                    total += offset;
                } else {
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        // The server refusing a range that starts exactly at the stored total
                        // means the file is complete, so it returns without writing and download
                        // goes on to rename it.
                        if (statusCode == 416 && meta != null && offset == meta.totalLength) {
                            // The partial file already holds the whole pack
                            return;
                        }
                        // Any other 416 discards the partial file and meta and throws an
                        // IOException, so the retry starts from 0.
                        if (statusCode == 416) {
                            destination.delete();
                            getMetaFile(context).delete();
                            throw new IOException("416");
                        } else if (500 <= statusCode && statusCode < 600) {
                            throw new IOException(String.valueOf(statusCode));
                        } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                            String missing = context.getString(R.string.err_missing);
                            throw new DownloadHttpException(Objects.requireNonNull(missing));
                        } else {
                            String bodyError = context.getString(R.string.err_http, new Object[]{statusCode});
                            throw new DownloadHttpException(Objects.requireNonNull(bodyError));
                        }
                    }
                    // A 200 carries the full body, so writing restarts at 0 even if a partial file
                    // existed.
                    offset = 0;
                }
                // Rejects a response with no usable length, such as a 200 without Content-Length,
                // which leaves total at -1.
                if (total <= 0) {
                    String lengthError = context.getString(R.string.err_http, new Object[]{statusCode});
                    throw new DownloadHttpException(Objects.requireNonNull(lengthError));
                }
                // The resume validator is the ETag, else Last-Modified, else an empty string,
                // which readMeta and the If-Range check above both accept.
                String etag = pack.getHeaderField("ETag");
                if (etag == null) {
                    etag = pack.getHeaderField("Last-Modified");
                    if (etag == null) {
                        etag = "";
                    }
                }
                String requestHash = sha256Hex(url);
                StringBuilder sb = new StringBuilder();
                sb.append(requestHash).append('\n').append(total).append('\n').append(etag).append('\n');
                // Meta lines are URL hash, total and validator, in the order readMeta parses them;
                // they are written before any data so an interrupted fetch can be resumed.
                FilesKt.writeText(getMetaFile(context), sb.toString(), Charsets.UTF_8);
                // Needs the remaining bytes plus one more full total on the storage dir, and the
                // full total on internal storage; total 1000 with offset 300 requires 1700.
                long requiredSpace = ((total - offset) + total);
                long storageAvailable = getStorageDir(context).getUsableSpace();
                long internalAvailable = context.getFilesDir().getUsableSpace();
                if (storageAvailable < requiredSpace || internalAvailable < total) {
                    String spaceError = context.getString(R.string.err_space,
                            new Object[]{formatMegabytes(requiredSpace)});
                    throw new DownloadHttpException(Objects.requireNonNull(spaceError));
                }
                RandomAccessFile output = new RandomAccessFile(destination, "rw");
                long downloaded = offset;
                try {
                    // Truncates anything past offset, so a restart at 0 empties the old file
                    // before writing.
                    output.setLength(offset);
                    output.seek(offset);
                    byte[] buffer = new byte[262144];
                    long startTime = SystemClock.uptimeMillis();
                    setState(new DownloadState(DownloadPhase.DOWNLOADING,
                            downloaded, total, 0, 0, null, 0, null, 0, true, 504));
                    InputStream input = pack.getInputStream();
                    long speedCheckpoint = downloaded;
                    double currentSpeed = 0;
                    try {
                        while (true) {
                            checkStopped();
                            int count = input.read(buffer);
                            if (count < 0) {
                                break;
                            }
                            output.write(buffer, 0, count);
                            downloaded += count;
                            long now = SystemClock.uptimeMillis();
                            long elapsed = now - startTime;
                            // Speed is refreshed at most every 300 ms as 0.3 of the new rate plus
                            // 0.7 of the old; old 1000 B/s and new 2000 B/s give 1300 B/s. A zero
                            // previous speed takes the new rate unsmoothed.
                            if (elapsed >= 300) {
                                double instantSpeed = (downloaded - speedCheckpoint) * 1000.0 / elapsed;
                                double newSpeed = (currentSpeed != 0)
                                        ? ((0.3d * instantSpeed) + (0.7d * currentSpeed)) : instantSpeed;
                                setState(new DownloadState(DownloadPhase.DOWNLOADING,
                                        downloaded, total, (long) newSpeed, 0, null, 0, null, 0, true, 496));
                                speedCheckpoint = downloaded;
                                currentSpeed = newSpeed;
                                startTime = now;
                            }
                        }
                    } catch (Throwable caughtThrowable) {
                        CloseableKt.closeFinally(input, caughtThrowable);
                        throw caughtThrowable;
                    }
                    input.close();
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(output, throwable);
                    throw throwable;
                }
                output.close();
                // A stream that ends early throws IOException, which download retries by resuming
                // from the bytes already written.
                if (downloaded != total) {
                    throw new IOException("k\u0131sa: " + downloaded + "/" + total);
                }
            } finally {
                // Disconnects on every path, including the early return for an already complete
                // file.
                pack.disconnect();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void install(Context context, File pack) throws
            IOException, InterruptedException {
        setState(new DownloadState(DownloadPhase.INSTALLING,
                0, 0, 0, 0, null, 0, null, 0, false, 1022));
        String error = "?";
        // The worker stores its result in holder; a null result is treated as the error "?".
        Holder holder = new Holder((byte) 0);
        Thread worker = new Thread(new InstallTask(holder, pack, context, (byte) 2));
        worker.start();
        // Publishes the install progress every 200 ms until the worker thread ends.
        while (worker.isAlive()) {
            DownloadPhase state = DownloadPhase.INSTALLING;
            long j = 0;
            setState(new DownloadState(
                    state, j, j, j, Rp.instance.getInstallProgress(), null, j, null, 0, false, 1006));
            worker.join(200);
        }
        String result = (String) holder.value;
        String finalResult = (result != null) ? result : error;
        // An empty result means success: the pack and meta are removed, the running flag is
        // cleared and the state is recomputed.
        if (finalResult.length() == 0) {
            pack.delete();
            getMetaFile(context).delete();
            downloadRunning = false;
            refreshState(context);
            return;
        }
        // Results starting with "!" also delete the pack before the error is raised with a
        // description from InstallErrors.
        if (finalResult.startsWith("!")) {
            pack.delete();
        }
        throw new IOException(context.getString(R.string.err_install, InstallErrors.describe(context, finalResult)));
    }

    public static void clearDownload(Context context) {
        // During a download only an abort is requested; the loop then throws
        // DownloadCancelledException(true) at its next checkStopped call.
        if (downloadRunning) {
            abortRequested = true;
            return;
        }
        getPartFile(context).delete();
        getMetaFile(context).delete();
        getZipFile(context).delete();
        refreshState(context);
    }

    public static PackMeta readMeta(Context context) {
        Object value;
        try {
            // Any failure, such as a missing file, fewer than two lines or a non-numeric length,
            // makes this return null; the third line is optional and defaults to "".
            List<String> lines = FilesKt.readLines(getMetaFile(context), Charsets.UTF_8);
            String urlHash = lines.get(0);
            long totalLength = Long.parseLong(lines.get(1));
            String entityTag = (2 < lines.size()) ? lines.get(2) : "";
            value = new PackMeta(urlHash, totalLength, entityTag);
        } catch (Throwable e) {
            value = new ErrorResult(e);
        }
        return value instanceof ErrorResult ? null : (PackMeta) value;
    }

    public static void checkStopped() throws
            DownloadCancelledException {
        if (abortRequested) {
            throw new DownloadCancelledException(true);
        }
        if (stopRequested) {
            throw new DownloadCancelledException(false);
        }
    }

    public static void setState(DownloadState state) {
        StateStore store = stateStore;
        store.updateState(null, state);
    }

    public static String sha256Hex(String text) throws
            IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        byte[] hash = digest.digest(bytes);
        StringBuilder stringBuilder = new StringBuilder();
        // %02x on a Byte adds 256 to negative values, so each byte becomes exactly two lowercase
        // digits (-1 gives ff), for 64 characters in all.
        for (byte b : hash) {
            stringBuilder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        return stringBuilder.toString();
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String formatMegabytes(long bytes) {
        // Uses decimal megabytes with the default locale, so 1500000 bytes gives "1.5 MB", with a
        // comma in some locales.
        double megabytes = bytes / 1000000.0d;
        Locale locale = Locale.getDefault();
        Object[] objArr = new Object[1];
        objArr[0] = Double.valueOf(megabytes);
        Object format = String.format(locale, "%.1f MB", Arrays.copyOf(objArr, 1));
        return (String) format;
    }

    // Lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
