package unnamed;

import android.app.Activity;

/**
 * Blocks on an activity; {@code id} selects which one: 12 is the launcher's content (composer,
 * changed flags), 23 the game view's factory (Context to the SurfaceView).
 */
public final class ActivityLambda implements OneArgFunction, TwoArgFunction {
    public final Activity activity;
    public final byte id;

    public ActivityLambda(Activity activity, byte id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke(Object context) {
        // 23: the core draws into this view's surface, which its holder hands to GameActivity.
        android.view.SurfaceView view = new android.view.SurfaceView((android.content.Context) context);
        view.getHolder().addCallback((android.view.SurfaceHolder.Callback) activity);
        return view;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // 12: the launcher's content.
        return LauncherParts.content(activity, (k20) composer);
    }
}
