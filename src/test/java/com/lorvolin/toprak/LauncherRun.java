package com.lorvolin.toprak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, in Robolectric: the launcher intent (with the extras given as
 * -Dextras=key=value,key=value), the Application and LauncherActivity, then the main looper for
 * -Dmillis (default 3000), creating and starting each service that the app starts as the system
 * would. -Ddebuggable=true runs the app as a debug build (its url and action extras act). Prints the texts and buttons on the screen and saves the window as a
 * PNG (-Dpng, default target/launcher.png). -Dqualifiers sets the device (default a landscape
 * phone). Run: mvn test -Dtest=LauncherRun (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
    @Test
    public void run() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w800dp-h400dp-land-xhdpi"));
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("debuggable")) {
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        long millis = Long.parseLong(System.getProperty("millis", "3000"));
        Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        int starts = 0;
        for (long at = 0; at < millis; at += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The host's part: a started service is created once (again after it stopped itself)
            // and handed each Intent that started it.
            for (Intent sent; (sent = shadowOf(app).getNextStartedService()) != null; ) {
                String name = sent.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), sent).create();
                    services.put(name, service);
                }
                service.withIntent(sent).startCommand(0, ++starts);
            }
            Thread.sleep(5);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        String png = System.getProperty("png", "target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("[button" + (view.isEnabled() ? "" : ", disabled") + "] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view.isClickable() ? "[link] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
