/*
 * Keeps the whole app in English and reacts to the launcher coming to the front. onCreate sets
 * English as the default locale and in the app's resources, then registers itself so every later
 * activity gets the same resource locale before its own onCreate. Each resume of the activity
 * named com.lorvolin.toprak.LauncherActivity calls LauncherHooks.onResumed. The first such resume
 * also posts a DeferredActivityStart 700 ms later. badge and site are standalone static helpers.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.avm.launcher.LauncherHooks;

import java.util.Locale;

import app.bootstrap.ui.DeferredActivityStart;

/** Application that forces the English locale on every activity and hooks the launcher's resume. */
public final class ToprakApplication extends Application implements Application.ActivityLifecycleCallbacks {
  /** Set once the delayed start for the launcher has been posted. */
  public boolean splashShown;

  @Override
  public void onCreate() {
    super.onCreate();
    // The default locale only affects formatting; resources keep their own configuration, which
    // applyEnglishLocale updates next.
    Locale.setDefault(Locale.ENGLISH);
    applyEnglishLocale(this);
    registerActivityLifecycleCallbacks(this);
  }

  public static void applyEnglishLocale(ContextWrapper context) {
    Resources r = context.getResources();
    android.content.res.Configuration c =
        new android.content.res.Configuration(r.getConfiguration());
    c.setLocales(new android.os.LocaleList(Locale.ENGLISH));
    r.updateConfiguration(c, r.getDisplayMetrics());
  }

  @Override
  public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    // Pre-created callbacks fire before the activity's own onCreate, so its strings and layouts
    // already resolve in English.
    applyEnglishLocale(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (!activity.getClass().getName().equals("com.lorvolin.toprak.LauncherActivity")) {
      return;
    }
    LauncherHooks.onResumed(activity);
    // splashShown is never cleared here, so only the process's first launcher resume posts the
    // delayed start.
    if (splashShown) return;
    splashShown = true;
    // Only on the first launcher resume, 700 ms later.
    new Handler(Looper.getMainLooper()).postDelayed(new DeferredActivityStart(activity), 700L);
  }

  @Override public void onActivityStarted(Activity activity) {}
  @Override public void onActivityPaused(Activity activity) {}
  @Override public void onActivityStopped(Activity activity) {}
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
  @Override public void onActivityDestroyed(Activity activity) {}
  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  public static Bitmap badge() {
    Bitmap b = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setColor(0xFFE51D40);
    c.drawCircle(96, 96, 94, p);
    p.setColor(Color.WHITE);
    p.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
    p.setTextSize(78);
    p.setTextAlign(Paint.Align.CENTER);
    // ascent is negative and descent positive, so this baseline centres the glyphs vertically on
    // 96; with ascent -72 and descent 19 the baseline is 96 + 26.5 = 122.5.
    float y = 96 - (p.descent() + p.ascent()) / 2;
    c.drawText("VD", 96, y, p);
    return b;
  }

  public static void site(Context context) {
    try {
      // NEW_TASK lets a non-activity context start the viewer, and the catch swallows the failure
      // when no app handles the link.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/"))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (RuntimeException ignored) {
    }
  }
}
