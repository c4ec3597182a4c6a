package stubs.run;

import static org.robolectric.Shadows.shadowOf;

import account.DbManager;
import ai.ixvozo.adtv.SplashActivity;
import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import stubs.content.ContentServer;

/**
 * The start command's host (not app code, and no test): Robolectric boots the app from its
 * manifest (BaseApplication) only inside JUnit, so this main runs {@link Launch} through JUnitCore.
 * Launch starts the content backend replacement on a free local port, points ApiConfig.baseUrl at
 * it, starts the launcher, lets the splash video end (Robolectric plays no media), follows the
 * splash to the screen it opens, waits for the rows, taps the texts -Dstart.tap names (following
 * the screens they open), prints the view tree with its texts and saves a PNG of the screen (-Dstart.png, default target/home.png) on a 400x900 dp phone screen.
 */
public final class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h900dp", shadows = {DisplaySurface.class, DisplaySurface.Video.class})
    public static class Launch {

        @Test
        public void run() throws Exception {
            ContentServer server = new ContentServer().start(Integer.getInteger("content.port", 0));
            try {
                ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
                ApiServerManager.INSTANCE.clearServerCache();
                System.out.println("content backend replacement: " + server.baseUrl());

                Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // the video "plays" while the app opens its database in the background
                for (int i = 0; i < 100 && DbManager.SingletonHolder.getInstance().getCommonDb() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                shadowOf(Looper.getMainLooper()).idle();
                VideoView video = splash.findViewById(ai.ixvozo.adtv.R.id.video_view);
                ((DisplaySurface.Video) Shadow.extract(video)).completion.onCompletion(null);
                Intent next = shadowOf(splash).getNextStartedActivity();
                System.out.println("splash -> " + next.getComponent().getClassName());

                @SuppressWarnings("unchecked")
                Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity screen = Robolectric.buildActivity(home, next).setup().get();
                settle(screen.getWindow().getDecorView());
                // -Dstart.tap="Action,Desert Storm": taps the views with these texts in turn (a tab, a
                // card, a button), following each screen that a tap starts
                for (String text : System.getProperty("start.tap", "").split(",")) {
                    if (text.isBlank()) continue;
                    View target = find(screen.getWindow().getDecorView(), text.trim());
                    if (target == null) throw new AssertionError("no view shows \"" + text + "\"");
                    while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                    System.out.println("tap \"" + text.trim() + "\"");
                    target.performClick();
                    Intent started = shadowOf(screen).getNextStartedActivity();
                    if (started != null && started.getComponent() != null) {
                        System.out.println("-> " + started.getComponent().getClassName());
                        @SuppressWarnings("unchecked")
                        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                        screen = Robolectric.buildActivity(type, started).setup().get();
                    }
                    settle(screen.getWindow().getDecorView());
                }
                View root = screen.getWindow().getDecorView();
                print(root, "");

                int width = root.getWidth() > 0 ? root.getWidth() : 1080;
                int height = root.getHeight() > 0 ? root.getHeight() : 1920;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                String png = System.getProperty("start.png", "target/home.png");
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screen saved: " + png + " (" + width + "x" + height + ")");
            } finally {
                server.stop();
            }
        }

        /** The content arrives from the backend on background threads: waits until the screen stops changing (at most 20 s). */
        private static void settle(View root) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            int last = -1;
            int still = 0;
            while (System.currentTimeMillis() < end && still < 15) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                int now = count(root);
                still = now == last ? still + 1 : 0;
                last = now;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static View find(View view, String text) {
            if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static int count(View view) {
            int count = 1;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    count += count(group.getChildAt(i));
                }
            }
            return count;
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                    // an id made at run time
                }
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
