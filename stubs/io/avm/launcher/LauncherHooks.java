// Stands in for the outside launcher library's hooks: records each launcher resume (a count and
// the last activity) and does nothing else.
package io.avm.launcher;

import android.app.Activity;

public final class LauncherHooks {
    /** How many times onResumed was called in this process. */
    public static int resumeCount;
    /** The activity of the last onResumed call, or null before the first. */
    public static Activity lastActivity;

    private LauncherHooks() {
    }

    public static synchronized void onResumed(Activity activity) {
        resumeCount++;
        lastActivity = activity;
    }
}
