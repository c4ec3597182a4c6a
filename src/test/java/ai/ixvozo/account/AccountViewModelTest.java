/*
 * Drives AccountViewModel end to end against a ContentServer started for each test, checking its
 * LiveData outputs and the shared AccountManager and ApiConfig state after each call. setUp opens
 * the account database and logs out any session. It then replaces the Rx io and main schedulers
 * with trampoline, points the API base URL at the server and builds a new view model. Helpers
 * register an account, build login requests and read the emailed code from the server's outbox, so
 * signedUp yields a verified, signed-in account. tearDown stops the server, logs out again and
 * resets the Rx plugins so the next test starts with default schedulers.
 */
package ai.ixvozo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.account.api.request.AddProfileRequest;
import ai.ixvozo.account.api.request.LoginRequest;
import ai.ixvozo.account.api.request.RegisterAccountRequest;
import ai.ixvozo.account.api.request.RegisterSSOAccountRequest;
import ai.ixvozo.account.api.request.ResetPasswordOtpRequest;
import ai.ixvozo.account.api.request.ResetPasswordVerifyRequest;
import ai.ixvozo.account.api.request.SelectProfileRequest;
import ai.ixvozo.account.api.request.SetNewPasswordRequest;
import ai.ixvozo.account.api.request.UpdateAccountDetailRequest;
import ai.ixvozo.account.api.request.UpdateProfileRequest;
import ai.ixvozo.account.api.response.ProfileResponse;
import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.database.account.UserProfile;
import ai.ixvozo.videores.api.VideoApiRepository;

import account.GlobalDbUtil;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import f2.ApiCache;
import stubs.content.ContentServer;

/**
 * The account jobs through AccountViewModel and AccountApiRepository against the backend stand-in,
 * with the requests run in place of the io and main schedulers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelTest {

    /**
     * Password given by register and by the first sign-ins; the tests that change it then check
     * that this one is refused.
     */
    private static final String PASSWORD = "Secret#123";

    /**
     * A new server for every test, stopped in tearDown; its accounts outbox is read by email to
     * get the code sent to that address.
     */
    private ContentServer server;
    /**
     * Rebuilt in every setUp, so LiveData values never carry over from one test to the next.
     */
    private AccountViewModel vm;

    @Before
    public void setUp() throws Exception {
        // Utils needs the application before any view model or database code runs.
        Utils.init(RuntimeEnvironment.getApplication());
        AtomicBoolean opened = new AtomicBoolean();
        // The callback receives the open result and stores it in the flag that the loop below
        // polls.
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        // Polls at most 100 times with 50 ms sleeps, about five seconds, idling the main looper
        // each round so callbacks posted to it can run; if the flag never turns true the loop
        // simply ends and setUp goes on.
        for (int i = 0; i < 100 && !opened.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clears any account kept in the database, so every test starts signed out.
        AccountManager.getInstance().whenLogout();
        // Trampoline runs scheduled work on the calling thread, so each view model call has
        // already set its LiveData when the next assertion reads it; both handlers are installed
        // before the view model is built.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        // Drops server addresses cached under an earlier base URL, so calls reach this server.
        ApiServerManager.INSTANCE.clearServerCache();
        // No token is sent until a successful login stores one.
        ApiConfig.INSTANCE.setToken("");
        vm = new AccountViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        // AccountManager is a singleton shared by all tests, so the session has to be ended here
        // as well as in setUp.
        AccountManager.getInstance().whenLogout();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void register(String email) {
        // Registration leaves the account unverified and puts a code in the server outbox for this
        // email; the code is needed by the first login.
        vm.registerAccount(RegisterAccountRequest.builder().username(email).password(PASSWORD)
                .firstname("Sara").lastname("Haddad").gender("female").location("AE").build());
    }

    private static LoginRequest login(String email, String password, String otp) {
        // otp may be null for a plain password sign-in; it only matters for an account that is not
        // yet verified.
        return LoginRequest.builder().username(email).password(password).otp(otp).modelExternalId("Android").build();
    }

    /** A registered, verified and signed-in account. */
    private ProfileResponse signedUp(String email) {
        register(email);
        // Logging in with the emailed code both verifies the account and signs it in; the result
        // is read back from getLoginResponse.
        vm.login(login(email, PASSWORD, server.accounts.outbox().get(email)));
        return vm.getLoginResponse().getValue();
    }

    private String lastToast() {
        // Null when no toast was posted; otherwise only the message of the latest one.
        return vm.toast.getValue() == null ? null : vm.toast.getValue().message;
    }

    @Test
    public void registerWithTheEmailedCode() {
        register("new@example.com");
        assertEquals(Boolean.TRUE, vm.getSubmitResult().getValue());

        // A code other than the emailed one is refused with an error message, and AccountManager
        // stays signed out.
        vm.login(login("new@example.com", PASSWORD, "000000"));
        assertEquals("The code is incorrect", vm.getErrorMessage().getValue());
        assertFalse(AccountManager.getInstance().isLoginSuccess());

        // With the emailed code, the response's first profile is the primary one and its token
        // becomes the token ApiConfig sends.
        vm.login(login("new@example.com", PASSWORD, server.accounts.outbox().get("new@example.com")));
        ProfileResponse signedIn = vm.getLoginResponse().getValue();
        assertTrue(signedIn.userProfiles.get(0).isPrimary());
        assertEquals("new@example.com", AccountManager.getInstance().getCurrentAccount().getMail());
        assertEquals(signedIn.token, ApiConfig.INSTANCE.getToken());
    }

    @Test
    public void signInTakesOnlyTheRegisteredPasswordAndClearsTheContentCache() {
        signedUp("sara@example.com");
        // Referencing INSTANCE loads the repository object before the cache entry is put; the last
        // assertion checks that a successful sign-in removes that entry.
        VideoApiRepository.INSTANCE.getClass();
        ApiCache.INSTANCE.getStringCache().put("row", "[]");
        // Cleared so the failed login below can be shown to leave the profile unset.
        vm.getProfile().setValue(null);

        // A wrong password with no code posts a toast and sets no profile.
        vm.login(login("sara@example.com", "Wrong#123", null));
        assertEquals("The e-mail or password is incorrect", lastToast());
        assertNull(vm.getProfile().getValue());

        vm.login(login("sara@example.com", PASSWORD, null));
        assertEquals("sara@example.com", AccountManager.getInstance().getCurrentAccount().getMail());
        assertEquals(vm.getProfile().getValue().token, ApiConfig.INSTANCE.getToken());
        // The cached row entry is gone after the successful sign-in.
        assertNull(ApiCache.INSTANCE.getStringCache().get("row"));
    }

    @Test
    public void anUnverifiedAccountIsSentToItsCode() {
        register("later@example.com");
        // A password sign-in on an unverified account without a code raises needsVerification
        // instead of creating a session.
        vm.login(login("later@example.com", PASSWORD, null));
        assertEquals(Boolean.TRUE, vm.getNeedsVerification().getValue());
        assertFalse(AccountManager.getInstance().isLoginSuccess());
    }

    @Test
    public void signOutEndsTheSessionOnTheBackend() {
        signedUp("out@example.com");
        vm.logout();
        assertEquals(Boolean.TRUE, vm.getLogoutCompleted().getValue());

        // The first logout ended the session on the server, so a second one with the same token is
        // refused: logoutFailed is set and a session-expired toast is posted.
        vm.logout();
        assertEquals(Boolean.TRUE, vm.getLogoutFailed().getValue());
        assertEquals("Your session has expired; sign in again", lastToast());
    }

    @Test
    public void resetAForgottenPasswordWithTheEmailedCode() {
        signedUp("forgot@example.com");
        vm.sendResetPasswordOtp(ResetPasswordOtpRequest.builder().username("forgot@example.com").build());
        assertEquals(Boolean.TRUE, vm.getResetPasswordOtpSent().getValue());
        // The reset request put a fresh code in the outbox under this email.
        String code = server.accounts.outbox().get("forgot@example.com");

        vm.verifyResetPasswordOtp(ResetPasswordVerifyRequest.builder().username("forgot@example.com")
                .otp(Integer.parseInt(code) == 999999 ? 100000 : Integer.parseInt(code) + 1).build());
        assertEquals("The code is incorrect", vm.getOtpError().getValue());
        vm.verifyResetPasswordOtp(ResetPasswordVerifyRequest.builder().username("forgot@example.com")
                .otp(Integer.parseInt(code)).build());
        // The correct code yields a reset token, which is then used twice below.
        String token = vm.getResetToken().getValue();

        vm.setNewPassword(SetNewPasswordRequest.builder().username("forgot@example.com").token(token)
                .newPassword("Fresh#456").build());
        assertEquals(Boolean.TRUE, vm.getNavigateToSignIn().getValue());
        // The same token is refused once it has set a password, so the view model sends the user
        // back to the reset screen.
        vm.setNewPassword(SetNewPasswordRequest.builder().username("forgot@example.com").token(token)
                .newPassword("Again#789").build());
        assertEquals(Boolean.TRUE, vm.getNavigateToResetPassword().getValue());

        // The old password no longer works after the reset.
        vm.login(login("forgot@example.com", PASSWORD, null));
        assertEquals("The e-mail or password is incorrect", lastToast());
        vm.getProfile().setValue(null);
        vm.login(login("forgot@example.com", "Fresh#456", null));
        assertEquals("forgot@example.com", AccountManager.getInstance().getCurrentAccount().getMail());
    }

    @Test
    public void changePasswordAndMobile() {
        signedUp("change@example.com");
        // A wrong current password posts a toast and never sets passwordChanged.
        vm.changePassword("Wrong#123", "Newer#456");
        assertEquals("The current password is incorrect", lastToast());
        assertNull(vm.getPasswordChanged().getValue());
        vm.changePassword(PASSWORD, "Newer#456");
        assertEquals(Boolean.TRUE, vm.getPasswordChanged().getValue());

        vm.loadAccountDetails();
        // Changing the mobile number goes through the SSO register request, with only country code
        // and number set.
        vm.updateMobileNumber(RegisterSSOAccountRequest.builder().countryCode("+971").phoneNumber("501234567").build());
        assertEquals(Boolean.TRUE, vm.getChangeMobileSucceedLiveData().getValue());
        // The reload shows the stored number and country code, not just the success flag.
        vm.loadAccountDetails();
        assertEquals("501234567", vm.getAccountDetails().getValue().phoneNumber);
        assertEquals("+971", vm.getAccountDetails().getValue().countryCode);
    }

    @Test
    public void accountDetailsAreShownAndEdited() {
        signedUp("details@example.com");
        vm.loadAccountDetails();
        assertEquals("Sara", vm.getAccountDetails().getValue().firstName);
        assertEquals("details@example.com", vm.getAccountDetails().getValue().username);

        // Only first name and country are sent; the reload shows both changed.
        vm.updateAccountDetails(UpdateAccountDetailRequest.builder().firstName("Salma").country("JO").build());
        vm.loadAccountDetails();
        assertEquals("Salma", vm.getAccountDetails().getValue().firstName);
        assertEquals("JO", vm.getAccountDetails().getValue().country);
    }

    @Test
    public void profilesAreAddedEditedSelectedAndDeleted() {
        signedUp("family@example.com");
        vm.addProfile(AddProfileRequest.builder().name("Omar").kids(true).birth("2018-04-02").language("en").build());
        // After addProfile, selectedProfileId holds the id of the new profile.
        String omar = vm.getSelectedProfileId().getValue();

        vm.selectProfile(SelectProfileRequest.builder().profileId(omar).build());
        String profileToken = vm.getSelectProfileResponse().getValue().token;
        // Selecting a profile returns its own token, different from the account token in
        // ApiConfig.
        assertNotEquals(ApiConfig.INSTANCE.getToken(), profileToken);

        vm.loadProfileAvatars();
        // Takes the value of the first attachment of the first avatar in the second avatar group,
        // so the server must serve at least two groups.
        String avatar = vm.getProfileAvatars().getValue().get(1).getAvatars().get(0).attachments.get(0).value;
        vm.loadProfiles();
        vm.updateProfile(UpdateProfileRequest.builder().id(omar).avatar(avatar).name("Omar K").build());
        assertEquals(Boolean.TRUE, vm.getProfileSaved().getValue());
        vm.loadProfiles();
        // Index 0 is the primary profile and index 1 is the one added above.
        UserProfile edited = vm.getUserProfiles().getValue().userProfiles.get(1);
        assertEquals("Omar K", edited.getName());
        assertEquals(avatar, edited.getProperty().avatar);
        // The kids flag set at creation survives an update that does not send it.
        assertTrue(edited.isKids());

        vm.deleteProfile(omar);
        assertEquals(Boolean.TRUE, vm.getProfileDeleted().getValue());
        vm.loadProfiles();
        // Only the primary profile is left.
        assertEquals(1, vm.getUserProfiles().getValue().userProfiles.size());
    }

    @Test
    public void aHouseholdHasAtMostFiveProfiles() {
        signedUp("big@example.com");
        // The primary plus these four makes five, so the next add is over the limit.
        for (int i = 0; i < 4; i++) {
            vm.addProfile(AddProfileRequest.builder().name("P" + i).kids(false).build());
        }
        vm.addProfile(AddProfileRequest.builder().name("Sixth").kids(false).build());
        // The refused add sets the failure flag and posts the server's limit message as a toast.
        assertEquals(Boolean.TRUE, vm.getAddProfileFailLiveData().getValue());
        assertEquals("A household has at most 5 profiles", lastToast());
    }

    @Test
    public void parentalPinIsSetAndChecked() {
        signedUp("pin@example.com");
        vm.saveParentalCode("1234");
        assertEquals(Boolean.TRUE, vm.getParentalCodeSaved().getValue());

        vm.verifyParentalCode("4321");
        // A wrong PIN sets the result to FALSE rather than leaving it null.
        assertEquals(Boolean.FALSE, vm.getParentalCodeVerified().getValue());
        vm.verifyParentalCode("1234");
        assertEquals(Boolean.TRUE, vm.getParentalCodeVerified().getValue());

        // A new sign-in reports from the backend that a parental PIN is set.
        vm.login(login("pin@example.com", PASSWORD, null));
        assertTrue(AccountManager.getInstance().getHasParentalCode());
    }

    @Test
    public void guestStatusTellsWhetherAHouseholdHasTheEmail() {
        vm.checkEmail("nobody@example.com");
        // 0 for an email with no account; 1 after registering it, even with a leading space and a
        // different letter case.
        assertEquals(Integer.valueOf(0), vm.getEmailCheckResult().getValue());
        register("guest@example.com");
        vm.checkEmail(" Guest@Example.com");
        assertEquals(Integer.valueOf(1), vm.getEmailCheckResult().getValue());
    }

    @Test
    public void aSocialSignInWithoutAnAccountAsksForTheDetailsAndThenRegisters() {
        // A social request carries the provider token and its type but no password; with no
        // account for the email, login publishes the request back so the missing details can be
        // asked for.
        LoginRequest social = LoginRequest.builder().username("fb@example.com").firstName("Lina").lastName("Nasser")
                .token("fb-token-1").tokenType("facebook").build();
        vm.login(social);
        assertEquals(social, vm.getSocialLoginRequest().getValue());

        // Registering with the same provider token creates the account and signs it in; its first
        // profile is named after the given first name.
        vm.registerWithToken(RegisterAccountRequest.builder().username("fb@example.com").firstname("Lina")
                .lastname("Nasser").token("fb-token-1").tokenType("facebook").build());
        assertEquals("Lina", vm.getProfileResult().getValue().userProfiles.get(0).getName());
        assertEquals("fb@example.com", AccountManager.getInstance().getCurrentAccount().getMail());
    }

    @Test
    public void askingForAnotherCodeTooSoonGetsTheAppsOwnMessage() {
        register("again@example.com");
        // The register call just sent a code, so an immediate resend is refused: emailSent stays
        // null and the toast shows the app's own string resource rather than text from the server.
        vm.resendVerificationCode("again@example.com");
        assertNull(vm.getEmailSent().getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_verification_request_too_often),
                lastToast());
    }
}
