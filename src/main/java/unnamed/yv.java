package unnamed;

import android.content.Context;

/** The launcher's text for a core error code (see InstallErrors). */
public final class yv {
    private yv() {
    }

    public static String b(Context context, String code) {
        return InstallErrors.describe(context, code);
    }
}
