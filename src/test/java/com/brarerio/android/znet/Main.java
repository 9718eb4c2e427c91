/*
 * Runs the app end to end outside a test suite. main has JUnit run the single run method, so that
 * Robolectric supplies the Android runtime, and exits with 0 only when it passed. run starts a
 * server and stores its URL as app_ip before IndexActivity is built. After the launch and after
 * each click it calls follow, which drives the looper and moves to whichever activity was started
 * last. It then prints the visible texts of the screen it reached and renders its decor view into
 * a PNG.
 */
package com.brarerio.android.znet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.znet.server.StandInServer;
import com.common.android.applib.components.preference.UserConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric from the launcher that the manifest declares, with the stand-in
 * server on 127.0.0.1, follows the activities it starts, clicks the view ids given in app.args,
 * prints the visible texts of the screen it reaches and writes target/app.png.
 * Run: mvn -q test-compile exec:exec@run [-Dapp.args="view_id ..."]
 */
public class Main {
    public static void main(String[] args) {
        boolean ok = new JUnitCore().run(Request.method(App.class, "run")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /**
     * Native graphics mode lets the view tree draw real pixels into the Bitmap made at the end of
     * run.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class App {
        @Test
        public void run() throws Exception {
            StandInServer server = new StandInServer().start();
            // Stored before the first activity is built, so the address the app reads from app_ip
            // is already this server's.
            UserConfig.getInstance().put("app_ip", server.url());
            Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            activity = follow(activity);
            // With the property unset the default empty string splits into one empty name, which
            // the check below skips; otherwise names are split on runs of whitespace.
            for (String name : System.getProperty("app.args", "").trim().split("\\s+")) {
                if (name.isEmpty()) continue;
                // Each name is a view id resource name in the app's package; when no view carries
                // the resolved id, findViewById gives null and the name is reported and skipped.
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                View view = activity.findViewById(id);
                if (view == null) {
                    System.out.println("no view " + name);
                    continue;
                }
                view.performClick();
                activity = follow(activity);
            }
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so a decor view that was never laid out
            // still gets a 1 by 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/app.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            server.stop();
        }

        /** Lets the main looper and the server answer, then moves on to each activity started. */
        private static Activity follow(Activity activity) throws InterruptedException {
            // Each pass sleeps 20 ms so server threads can answer, then runs the queued main
            // looper work. A started activity is built and set up, and i restarts, so about 2 more
            // seconds of passes follow the last start.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                            asActivityClass(next.getComponent().getClassName()), next).setup();
                    activity = controller.get();
                    i = 0;
                }
            }
            return activity;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> asActivityClass(String name) {
            try {
                return (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(View view) {
            // Only the view's own visibility is checked; the children of a view that is not
            // visible are not printed either.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
            }
        }
    }
}
