/*
 * Before each test it starts an AdmServer and sets the adtv.server property to its origin, so
 * every ManagerHttpClient request goes there; afterwards it clears the property and stops the
 * server. The static helpers drive Robolectric's main looper: waitFor polls a condition, channels
 * loads the channel list through the splash's own task, and main starts MainActivity with that
 * list.
 */
package ae.dratazo.adtv;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.dratazo.adtv.managers.ManagerHttpClient;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.tasks.TaskInitInternetCommunication;
import stubs.adm.AdmServer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Starts the backend stand-in for a test, points the program at it, and waits for its answers. */
public class AdmRule extends ExternalResource {

    public AdmServer server;

    @Override
    protected void before() throws Throwable {
        server = new AdmServer().start(0);
        // The property is set before the test body runs, so even the first request of the test
        // reaches this server.
        System.setProperty(ManagerHttpClient.SERVER_SETTING, server.origin());
    }

    @Override
    protected void after() {
        // The property is cleared before the server stops, so code run afterwards uses the URLs as
        // written again.
        System.clearProperty(ManagerHttpClient.SERVER_SETTING);
        server.stop();
    }

    /** Runs the main looper until the condition holds (background tasks answer meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        // Polls for at most 10 seconds, idling the main looper and sleeping 10 ms between checks
        // so that AsyncTask results posted from background threads get delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The channels as the splash loads them. */
    public static ArrayList<Channel> channels() {
        AtomicReference<ArrayList<Channel>> loaded = new AtomicReference<>();
        // retryLoading throws on the main looper inside waitFor, so a failed load fails the test
        // at once rather than after the timeout.
        new TaskInitInternetCommunication(new TaskInitInternetCommunication.InitCallbacks() {
            @Override
            public void initApplication(ArrayList<Channel> channels) {
                loaded.set(channels);
            }

            @Override
            public void retryLoading() {
                throw new AssertionError("channels did not load");
            }
        }).execute();
        waitFor(() -> loaded.get() != null);
        return loaded.get();
    }

    /** MainActivity started with the channels, as the splash starts it. */
    public static ActivityController<MainActivity> main() {
        // setup drives the activity through create, start and resume. The extra idle then delivers
        // what those steps posted to the main looper.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newInstance(org.robolectric.RuntimeEnvironment.getApplication(), channels()));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
