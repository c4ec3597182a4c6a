/*
 * The older program's start command (not a test): starts the ADM backend stand-in, points the
 * program at it (the "adtv.server" setting), boots ADTVApp and the launcher Splashscreen under
 * Robolectric, follows it to MainActivity, prints the view tree and saves a PNG of the screen.
 * Run from legacy/ (see the README):
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=stubs.adm.StartProgram -Dexec.classpathScope=test
 * -Dadtv.tablet=true starts it on a tablet; -Dadtv.png=FILE names the picture (target/adtv-main.png).
 */
package stubs.adm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.Splashscreen;
import ae.dratazo.adtv.managers.ManagerHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the Robolectric boot below as an ordinary program through JUnitCore, since the boot only
 * works inside a JUnit runner.
 */
public final class StartProgram {

    public static void main(String[] args) {
        // Boolean.getBoolean reads a system property and is true only for "true", in any letter
        // case. TabletBoot inherits start() and adds only its tablet qualifiers.
        Result result = new JUnitCore().run(Boolean.getBoolean("adtv.tablet") ? TabletBoot.class : Boot.class);
        // JUnitCore.run without a listener prints nothing, so each failure's stack trace is
        // written to stderr here.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status tells the shell whether the boot passed: 0 when it did, 1 when it did
        // not.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs inside Robolectric's sandbox: the program as the launcher starts it. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Boot {

        @Test
        public void start() throws Exception {
            AdmServer server = new AdmServer().start(0);
            System.setProperty(ManagerHttpClient.SERVER_SETTING, server.origin());
            System.out.println("ADM backend stand-in at " + server.origin());
            try {
                ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();
                // Waits at most 15 seconds for the splash to finish itself. Each round runs the
                // main looper's queued tasks and then sleeps 20 ms, so work on background threads
                // can post its results.
                long end = System.currentTimeMillis() + 15000;
                while (!splash.get().isFinishing() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                // Robolectric records the started activity's intent but does not launch it, so
                // MainActivity is built by hand on the next lines with that same intent and its
                // extras.
                Intent next = shadowOf(splash.get()).getNextStartedActivity();
                if (next == null) {
                    throw new IllegalStateException("the splash did not open the main screen");
                }
                Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                // A fixed 100 rounds of 20 ms, about 2 seconds, let the main screen's loads and
                // posted tasks settle before the screen is read.
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                View root = main.getWindow().getDecorView();
                // The splash's intent must carry a selectedChannels list, because its size is
                // printed here.
                System.out.println("Started " + main.getClass().getName() + " with " + next.getParcelableArrayListExtra("selectedChannels").size() + " channels:");
                print(root, "");
                save(root, System.getProperty("adtv.png", "target/adtv-main.png"));
            } finally {
                server.stop();
            }
        }

        private static void print(View view, String indent) {
            // A view that is not VISIBLE is skipped along with all of its children, so the
            // printout matches what is on screen.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Only positive ids are looked up; View.NO_ID is -1, and those views print with no
            // "#name".
            String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private static void save(View root, String file) throws Exception {
            // createBitmap rejects a width or height of zero, so a root that was never laid out is
            // saved as a 1x1 picture instead of failing.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            // With GraphicsMode NATIVE, drawing into this Canvas produces real pixels instead of a
            // blank image.
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }

    /** The same on a tablet. */
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public static class TabletBoot extends Boot {
    }
}
