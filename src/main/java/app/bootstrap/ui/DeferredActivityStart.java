package app.bootstrap.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.bootstrap.ToprakApplication;

/**
 * The splash shown once per process over the launcher, posted by ToprakApplication: the vendor's
 * badge on a dark veil over the window. A tap on the badge opens the vendor's site; the splash
 * goes at a tap elsewhere or after two seconds.
 */
public final class DeferredActivityStart implements Runnable {
    public final Activity activity;

    public DeferredActivityStart(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FrameLayout veil = new FrameLayout(activity);
        veil.setBackgroundColor(0xCC000000);
        ImageView badge = new ImageView(activity);
        badge.setImageBitmap(ToprakApplication.badge());
        badge.setOnClickListener(v -> ToprakApplication.site(activity));
        veil.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Runnable close = () -> {
            if (veil.getParent() != null) {
                ((ViewGroup) veil.getParent()).removeView(veil);
            }
        };
        veil.setOnClickListener(v -> close.run());
        activity.addContentView(veil, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        veil.postDelayed(close, 2000L);
    }
}
