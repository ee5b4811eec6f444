/*
 * Runs the app as a launch would and reports what the reached screen shows, rather than checking
 * one feature. It starts a local speed-test server and stores its URL in the preference the
 * network screen reads. It then builds the launcher intent or the one named by -Dactivity, drives
 * that activity to resumed and gives the main looper about two seconds of work. Finally it prints
 * the visible text and renders the decor view at 1080x1920 into a PNG under target.
 */
package com.tools.app.manager.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.tools.app.manager.simple.ui.activity.NetworkActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import speedtest.SpeedTestServer;
import storage.ShownTimeStore;

/**
 * The start, not a test of a job: does what Android does when the app is opened. App is created, then the
 * launcher activity (or the one named by -Dactivity=..., with -DintExtra=N put under the app's extra key) is
 * launched, the main looper idles, and what the screen shows is printed and drawn to target/screen-NAME.png.
 * The speed-test server stand-in runs on this machine and the app's setting points at it. Where a job stops
 * on an exception, it is printed: on the main thread as "Stopped", on another thread as "Uncaught" (on a
 * device the app's crash kill-switch would end the process there).
 * Run: mvn -q test -Dtest=StartApp [-Dactivity=com.tools.app.manager.simple.ui.clean.LandingActivity -DintExtra=1]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Installed for the whole run, so an error on any background thread shows as one line with
        // that thread's name.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> System.out.println("Uncaught on " + thread.getName() + ": " + error));
        SpeedTestServer server = SpeedTestServer.start(0);
        // commit() writes synchronously, so the URL is stored before the activity below can read
        // the setting.
        ShownTimeStore.getInstance().preferences.edit().putString(NetworkActivity.SERVER_SETTING, server.url()).commit();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // Class.forName throws ClassNotFoundException for a misspelled -Dactivity, which ends
            // the run before anything is launched.
            intent = new Intent(app, Class.forName(name));
        }
        String extra = System.getProperty("intExtra", "");
        if (!extra.isEmpty()) {
            // Integer.parseInt throws NumberFormatException when -DintExtra is not a whole number.
            intent.putExtra("", Integer.parseInt(extra));
        }
        // Read back from the intent, so both branches (launcher or named class) give the type to
        // build. asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        try {
            // Runs create, start, postCreate, resume and visible. A RuntimeException from any of
            // them is caught below, so the partly built screen can still be printed and drawn.
            controller.setup();
            // Twenty rounds of 100 ms looper time plus 50 ms real sleep, about two seconds of
            // delayed main-thread work. The sleeps give other threads time to post their results
            // back.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        } catch (RuntimeException e) {
            System.out.println("Stopped: " + e);
        }
        // get() returns the activity even when setup stopped partway, so the screen it reached is
        // still shown.
        Activity activity = controller.get();
        System.out.println("App: " + app.getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        // Measured and laid out at a fixed 1080x1920 so that draw has a size even if the window
        // never received one.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Prints each visible view that has non-empty text, in depth-first order. A view that is not
     * VISIBLE cuts off its whole subtree. The indent is passed down unchanged, so every line gets
     * the same two-space prefix.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
