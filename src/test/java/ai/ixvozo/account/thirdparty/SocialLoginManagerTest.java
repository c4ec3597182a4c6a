/*
 * Checks that SocialLoginManager.login with the FacebookLogin provider makes the given activity
 * start the SDK's FacebookActivity. The SDK is brought up the way app start would do it, by
 * setting up its init provider under the authority the manifest uses. A plain AppCompatActivity
 * then hosts the call together with a new AccountViewModel.
 */
package ai.ixvozo.account.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.account.AccountViewModel;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Facebook sign-in through the served SDK: started as the manifest declares it, the SDK opens its
 * login screen for the read permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginManagerTest {

    @Test
    public void facebookSignInOpensTheSdksLoginScreen() {
        Utils.init(RuntimeEnvironment.getApplication());
        // the system creates the SDK's start-up provider when the app starts
        Robolectric.setupContentProvider(FacebookInitProvider.class, "ai.ixvozo.adtv.FacebookInitProvider");
        // setup moves the activity to resumed, so it can start another one.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        SocialLoginManager.INSTANCE.login(activity, FacebookLogin.PROVIDER,
                new AccountViewModel(RuntimeEnvironment.getApplication()));

        // Robolectric records started intents instead of launching them; the next one must name
        // the SDK's login activity.
        assertEquals(FacebookActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
