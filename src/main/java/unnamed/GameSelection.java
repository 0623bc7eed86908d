package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Decides whether the game activity's "game" extra may choose the game: only in a debuggable build. */
public final class GameSelection {
    private GameSelection() {
    }

    public static boolean isOverrideAllowed(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
