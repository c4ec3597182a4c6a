package ai.ixvozo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.account.api.request.LoginRequest;
import ai.ixvozo.account.api.request.RegisterAccountRequest;
import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.commonres.widget.InputFieldView;
import ai.ixvozo.commonres.widget.PasswordEditText;
import ai.ixvozo.database.account.AccountManager;

import account.GlobalDbUtil;
import app.locale.LanguageManager;
import account.keys.ExtraKeys;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.Utils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.content.ContentServer;

/**
 * The account jobs through the account activities and their fragments, against the backend
 * stand-in; requests run in place of the io and main schedulers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static final String PASSWORD = "Secret#123";

    private ContentServer server;
    private AccountActivity activity;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        LanguageManager.INSTANCE.init(RuntimeEnvironment.getApplication(), true);
        AtomicBoolean opened = new AtomicBoolean();
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        for (int i = 0; i < 100 && !opened.get(); i++) {
            Thread.sleep(50);
            idle();
        }
        AccountManager.getInstance().whenLogout();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        ApiServerManager.INSTANCE.clearServerCache();
        ApiConfig.INSTANCE.setToken("");
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AccountActivity on the graph the extra names. */
    private AccountActivity open(String destination) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class);
        if (destination != null) intent.putExtra(ExtraKeys.EXTRA_DESTINATION, destination);
        activity = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_account);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        T found = screen().requireView().findViewById(id);
        assertNotNull(found);
        return found;
    }

    private void type(int id, String text) {
        View field = view(id);
        if (field instanceof InputFieldView) ((InputFieldView) field).getEditText().setText(text);
        else if (field instanceof PasswordEditText) ((PasswordEditText) field).getEditText().setText(text);
        else ((TextView) field).setText(text);
        idle();
    }

    private void click(int id) {
        View button = view(id);
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), button.isEnabled());
        button.performClick();
        idle();
    }

    /** A verified household with the password. */
    private void registered(String email) {
        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        vm.registerAccount(RegisterAccountRequest.builder().username(email).password(PASSWORD)
                .firstname("Sara").lastname("Haddad").gender("female").location("AE").build());
        vm.login(LoginRequest.builder().username(email).password(PASSWORD)
                .otp(server.accounts.outbox().get(email)).modelExternalId("Android").build());
        AccountManager.getInstance().whenLogout();
        ApiConfig.INSTANCE.setToken("");
    }

    @Test
    public void signInWithTheRegisteredPassword() {
        registered("sara@example.com");
        open(ExtraKeys.DESTINATION_SIGN_IN_FLOW);
        assertEquals(R.id.sign_in_dest, destination());

        type(R.id.email_field, "sara@example.com");
        type(R.id.password_field, "Wrong#123");
        click(R.id.continue_button);
        assertEquals(R.id.sign_in_dest, destination());
        assertFalse(AccountManager.getInstance().isLoginSuccess());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        type(R.id.password_field, PASSWORD);
        view(R.id.continue_button).setTag(ai.ixvozo.commonres.R.id.ext_view_click, null);
        click(R.id.continue_button);
        assertTrue(AccountManager.getInstance().isLoginSuccess());
        assertEquals(R.id.profile_selection_dest, destination());
    }
}
