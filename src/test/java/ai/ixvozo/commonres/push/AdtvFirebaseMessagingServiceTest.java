/*
 * Tests AdtvFirebaseMessagingService against a global database opened in setUp and the static
 * PushTokenReporter.reportedToken field. Opening the database is asynchronous, so setUp polls
 * until the open callback fires: it idles the main looper and sleeps 10 ms, up to 500 times, which
 * is about five seconds. Both reportedToken and the AccountManager singleton are process-wide. The
 * token is cleared before each test and the account is logged out after each one, so no test sees
 * another's state.
 */
package ai.ixvozo.commonres.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import account.GlobalDbUtil;
import ai.ixvozo.database.account.Account;
import ai.ixvozo.database.account.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.messaging.RemoteMessage;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import token.PushTokenReporter;

/** The FCM service: a new token is kept and reported only when signed in; messages use the app's channel. */
@RunWith(RobolectricTestRunner.class)
public class AdtvFirebaseMessagingServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AtomicBoolean opened = new AtomicBoolean();
        // The callback flips opened once the database is ready, which ends the loop below early.
        GlobalDbUtil.initDatabase(app, true, "device-1", opened::set);
        for (int i = 0; i < 500 && !opened.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Cleared so that a report from an earlier test is not taken for one made here.
        PushTokenReporter.reportedToken = null;
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().whenLogout();
    }

    @Test
    public void aNewTokenIsStoredAndReportedOnlyForASignedInAccount() {
        AdtvFirebaseMessagingService service = Robolectric.buildService(AdtvFirebaseMessagingService.class).create().get();
        // With no account logged in, the token is still saved under TOKEN_KEY but is not reported.
        service.onNewToken("token-1");
        assertEquals("token-1", GlobalDbUtil.getValue(AdtvFirebaseMessagingService.TOKEN_KEY, String.class));
        assertNull(PushTokenReporter.reportedToken);

        Account account = new Account();
        account.setAccountId("acc-1");
        account.setIsLoggedIn(true);
        // After a logged-in account is registered, the next new token is both stored and reported.
        AccountManager.getInstance().whenLogin(account);
        service.onNewToken("token-2");
        assertEquals("token-2", PushTokenReporter.reportedToken);
    }

    @Test
    public void messagesGoToTheAppsChannelAndNeedTheLauncherToOpen() {
        AdtvFirebaseMessagingService service = Robolectric.buildService(AdtvFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the service is enough for the notification channel with this id to exist.
        assertNotNull(manager.getNotificationChannel("ae.dratazo.adtv"));

        Bundle bundle = new Bundle();
        // These keys are the ones RemoteMessage reads as a notification payload, so the message
        // carries a title and a body.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New episode");
        bundle.putString("gcm.n.body", "Watch it now");
        service.onMessageReceived(new RemoteMessage(bundle));
        // the launcher activity is looked up by name; without it no notification is posted
        boolean hasLauncher;
        try {
            Class.forName("ai.ixvozo.adtv.SplashActivity");
            hasLauncher = true;
        } catch (ClassNotFoundException e) {
            hasLauncher = false;
        }
        // One notification is expected only when the launcher class is on this run's classpath,
        // otherwise none.
        assertEquals(hasLauncher ? 1 : 0, shadowOf(manager).getAllNotifications().size());
        if (hasLauncher) {
            assertEquals("New episode", shadowOf(manager.getActiveNotifications()[0].getNotification()).getContentTitle());
        }
    }
}
