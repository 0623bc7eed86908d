// Stands in for UI toolkit helpers under a short name (T insets padding, s clickable, d a color
// from its ARGB value) and hands on to the launcher's own parts that R8 merged into the same
// class (m the status line, l the progress panel, p the corner piece, j a toast; see
// LauncherParts); U runs a block in a context (kotlinx withContext, see Dispatch.runIn).
package unnamed;

import android.content.Context;

public final class co {
    private co() {
    }

    public static rh0 T(rh0 modifier, InsetsSpec insets) {
        return (rh0) UiKit.insetsPadding(modifier, insets);
    }

    public static rh0 s(rh0 modifier, boolean flag, Object role, u00 onClick, int defaults) {
        return (rh0) modifier.then(new ModifierChain.Click(onClick));
    }

    public static long d(long argb) {
        return ColorUtils.fromArgb(argb);
    }

    public static void m(DownloadState state, boolean wide, k20 composer, int changed) {
        LauncherParts.statusLine(state, wide, composer, changed);
    }

    public static void l(DownloadState state, Integer verifyProgress, float width, k20 composer, int changed) {
        LauncherParts.progressPanel(state, verifyProgress, width, composer, changed);
    }

    public static void p(rh0 modifier, k20 composer, int changed) {
        LauncherParts.cornerPiece(modifier, composer, changed);
    }

    public static void j(Context context, String message) {
        LauncherParts.toast(context, message);
    }

    public static Object U(Object runner, Object block, kotlin.coroutines.Continuation continuation) {
        return Dispatch.INSTANCE.runIn((kotlin.coroutines.CoroutineContext) runner, block, continuation);
    }
}
