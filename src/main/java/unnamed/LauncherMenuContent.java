package unnamed;

import android.content.Context;

import apk.apkvision.oceanhorn2.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The launcher menu's content. Verify, offered while the pack is READY and no verify runs, closes
 * the menu, sets the verify progress to 0 and runs MultiStageCoroutine stage 7, which publishes
 * the core's progress there until the check ends and reports the result.
 */
public final class LauncherMenuContent implements k10 {
    public final Context context;
    public final xf0 downloadController;
    public final xf0 cancelController;
    public final e71 downloadState;
    public final uj0 progressFlow;
    public final uj0 menuOpen;
    public final uj0 verifyProgress;
    public final uj0 statusFlow;

    public LauncherMenuContent(Context context, xf0 downloadController, xf0 cancelController, e71 downloadState, uj0 progressFlow, uj0 menuOpen,
            uj0 verifyProgress, uj0 statusFlow) {
        this.context = context;
        this.downloadController = downloadController;
        this.cancelController = cancelController;
        this.downloadState = downloadState;
        this.progressFlow = progressFlow;
        this.menuOpen = menuOpen;
        this.verifyProgress = verifyProgress;
        this.statusFlow = statusFlow;
    }

    @Override
    public Object f(Object scope, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        CoroutineScope effects = composer.scope;
        boolean canVerify = ((DownloadState) downloadState.getValue()).phase == DownloadPhase.READY && verifyProgress.getValue() == null;
        MenuItems.item(context.getString(R.string.menu_verify), () -> {
            menuOpen.setValue(false);
            verifyProgress.setValue(0);
            BuildersKt.launch(effects, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) new MultiStageCoroutine(context, verifyProgress, null, (byte) 7));
            return Unit.INSTANCE;
        }, canVerify, composer);
        return Unit.INSTANCE;
    }
}
