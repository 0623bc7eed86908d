package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import apk.apkvision.oceanhorn2.R;

import app.bootstrap.ToprakApplication;

import kotlin.Unit;

/**
 * The launcher screen's own parts: its content (a box over the whole window that runs
 * DownloadScreen with the window's size in dp, wide when wider than high), the status line under the title, the progress panel and the
 * corner piece of the wide layout, and the toast that reports a verify.
 */
public final class LauncherParts {
    private LauncherParts() {
    }

    /**
     * The launcher's content: the pack's state collected from PackDownloader, the menu's open flag
     * and the verify's progress (null while none runs) kept across passes, the hero (a plain
     * placeholder) and the header icon (the vendor's badge).
     */
    public static Object content(Activity activity, k20 composer) {
        ReadableState state = StateKit.collectAsState(PackDownloader.state, composer);
        Object menuOpen = composer.K();
        if (menuOpen == dk.a) {
            menuOpen = StateKit.mutableState(false);
            composer.e0(menuOpen);
        }
        Object verifyProgress = composer.K();
        if (verifyProgress == dk.a) {
            verifyProgress = StateKit.mutableState(null);
            composer.e0(verifyProgress);
        }
        Object images = composer.K();
        if (images == dk.a) {
            images = new h6[]{new h6(BitmapFactory.decodeResource(activity.getResources(), R.drawable.hero)), new h6(ToprakApplication.badge())};
            composer.e0(images);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.density;
        float height = metrics.heightPixels / metrics.density;
        ie window = new ie() {
            @Override
            public float a() {
                return height;
            }

            @Override
            public float b() {
                return width;
            }
        };
        composer.X();
        if (composer.S) {
            composer.k(jb0.W);
        } else {
            composer.h0();
        }
        rt.O(w2.C, composer, ee.c(w2.f, false));
        rt.O(w2.A, composer, i80.g(i41.c, OceanColors.background, Shapes.RECTANGLE));
        f10 styler = style -> style;
        h6[] art = (h6[]) images;
        // The menu's controllers and its two other states are not used by its content.
        new DownloadScreen(width > height, art[0], activity, styler, art[1], (uj0) menuOpen, null, null, (uj0) state, null,
                (uj0) verifyProgress, null, new StartAction(activity, (byte) 5)).f(window, composer, 0);
        composer.p(true);
        return Unit.INSTANCE;
    }

    /** One line telling the phase; an error or damage shows its message in the error color. */
    public static void statusLine(DownloadState state, boolean wide, k20 composer, int changed) {
        Context context = composer.context;
        String text;
        long color = wide ? vh.b(0.85F, OceanColors.text) : OceanColors.textSecondary;
        switch (state.phase) {
            case CHECKING: text = context.getString(R.string.status_checking); break;
            case NEED: text = context.getString(R.string.status_need); break;
            case LOCAL: text = context.getString(R.string.status_local); break;
            case CONNECTING: text = context.getString(R.string.status_connecting); break;
            case DOWNLOADING: text = context.getString(R.string.status_downloading); break;
            case RETRYING: text = context.getString(R.string.status_retrying, state.attempt); break;
            case PAUSED: text = context.getString(R.string.status_paused); break;
            case INSTALLING: text = context.getString(R.string.status_installing, state.progress / 10); break;
            case READY: text = context.getString(R.string.status_ready); break;
            default:
                text = state.message == null ? "" : state.message;
                color = OceanColors.error;
                break;
        }
        mc1.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, xr.L(600, 8, rt.w(15), color), composer, 0, 0, 131070);
    }

    /**
     * A bar and a line of {@code width} dp: the verify's progress while {@code verifyProgress} is
     * set (0 to 1000), else the download's bytes and speed or the install's percent; no line while
     * the download's total is still unknown (the status line tells the phase).
     */
    public static void progressPanel(DownloadState state, Integer verifyProgress, float width, k20 composer, int changed) {
        Context context = composer.context;
        float fraction;
        String text;
        if (verifyProgress != null) {
            fraction = verifyProgress / 1000.0F;
            text = context.getString(R.string.progress_verify, verifyProgress / 10);
        } else if (state.phase == DownloadPhase.INSTALLING) {
            fraction = state.progress / 1000.0F;
            text = context.getString(R.string.progress_install, state.progress / 10);
        } else if (state.totalBytes > 0) {
            fraction = (float) state.downloadedBytes / state.totalBytes;
            text = context.getString(R.string.progress_download, (int) (state.downloadedBytes * 100 / state.totalBytes),
                    PackDownloader.formatMegabytes(state.downloadedBytes), PackDownloader.formatMegabytes(state.totalBytes),
                    PackDownloader.formatMegabytes(state.speed));
        } else {
            fraction = 0.0F;
            text = "";
        }
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
        } else {
            composer.useNode();
        }
        ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, ColumnLayouts.measurePolicy(LayoutKit.ARRANGE_TOP, w2.r, composer, 0));
        ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, i41.j(oh0.a, width));
        rh0 track = i80.g(i41.c(i41.b(oh0.a, 1.0F), 6.0F), vh.b(0.15F, OceanColors.text), new ShapeSpec(3.0F));
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
        } else {
            composer.useNode();
        }
        ComposeNodes.set(LayoutScope.SET_MEASURE_POLICY, composer, BoxLayouts.measurePolicy(LayoutScope.TOP_START, false));
        ComposeNodes.set(LayoutScope.SET_MODIFIER, composer, track);
        ee.a(i80.g(i41.b(i41.a(oh0.a, 1.0F), Math.max(0.0F, Math.min(1.0F, fraction))), OceanColors.primary, new ShapeSpec(3.0F)), composer, 0);
        composer.end(true);
        gt.b(composer, i41.c(oh0.a, 6.0F));
        mc1.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, xr.L(500, 8, rt.w(13), OceanColors.textSecondary), composer, 0, 0, 131070);
        composer.end(true);
    }

    /** The wide layout's corner piece: a faint panel (plain placeholder art). */
    public static void cornerPiece(rh0 modifier, k20 composer, int changed) {
        ee.a(i80.g(modifier, vh.b(0.06F, OceanColors.primaryLight), new ShapeSpec(24.0F)), composer, 0);
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
