package unnamed;

import android.content.Context;

/** The launcher's refresh of the pack's state after a verify (see PackDownloader.refreshState). */
public final class zo0 {
    private zo0() {
    }

    public static void l(Context context) {
        PackDownloader.refreshState(context);
    }
}
