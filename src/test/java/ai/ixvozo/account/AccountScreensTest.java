/*
 * Drives the account screens under Robolectric: each test opens AccountActivity,
 * AccountDetailsActivity, SettingsActivity or a plain host on one screen, types into fields and
 * taps buttons, then checks the navigation destination, error lines, toasts and AccountManager
 * state. setUp readies the utilities, the language manager and the global database, signs out,
 * runs RxJava's io and main-thread work on the trampoline scheduler, and starts a ContentServer
 * whose URL becomes the API base. The registered and signedIn helpers prepare accounts through
 * AccountViewModel without any screen, reading the mailed code from the server's accounts outbox.
 * The view, type and click helpers look up the current navigation fragment on each call, so they
 * follow the screen after every navigation.
 */
package ai.ixvozo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    /**
     * Shared by registered, signedIn and the tests; the create-account test relies on it passing
     * the password rules that "weakpass" fails.
     */
    private static final String PASSWORD = "Secret#123";

    /**
     * A new server per test, started in setUp and stopped in tearDown; its accounts outbox holds
     * the codes a user would receive by mail.
     */
    private ContentServer server;
    /**
     * Set by open or by a test that builds AccountActivity itself; destination, screen and view
     * all read it, so they refer to the latest activity.
     */
    private AccountActivity activity;

    @Before
    public void setUp() throws Exception {
        // The utilities and the language manager get the application before any activity or view
        // model is built.
        Utils.init(RuntimeEnvironment.getApplication());
        LanguageManager.INSTANCE.init(RuntimeEnvironment.getApplication(), true);
        // initDatabase reports opening through the callback, which may come later; the loop polls
        // up to 100 times at 50 ms (about five seconds) and idles the main looper so posted work
        // can run, and if the flag never sets, setUp simply goes on.
        AtomicBoolean opened = new AtomicBoolean();
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        for (int i = 0; i < 100 && !opened.get(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Each test starts signed out, whatever an earlier test left in the shared AccountManager
        // singleton.
        AccountManager.getInstance().whenLogout();
        // With both schedulers on the trampoline, a request subscribed on io and observed on main
        // runs to the end on the calling thread, so after a click and idle the response has
        // already reached the screen.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, and the base URL is taken from the started
        // server.
        server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        // Drops what the API layer kept for the previous test's server, whose port differs.
        ApiServerManager.INSTANCE.clearServerCache();
        // Requests go without a token until a login in the test sets one.
        ApiConfig.INSTANCE.setToken("");
    }

    @After
    public void tearDown() {
        server.stop();
        // Puts the default schedulers back so the trampoline handlers do not reach other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, such as posted navigation and
        // LiveData updates; each helper that changes a screen calls it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AccountActivity on the graph the extra names. */
    private AccountActivity open(String destination) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class);
        // With null the extra is left off and the activity opens on its default graph.
        if (destination != null) intent.putExtra(ExtraKeys.EXTRA_DESTINATION, destination);
        // setup() takes the activity through create, start and resume, so its views and first
        // screen exist on return.
        activity = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private int destination() {
        // Compared against the R.id.*_dest ids of the navigation graph.
        return activity.getNavController().getCurrentDestination().getId();
    }

    private Fragment screen() {
        // The primary navigation fragment of the host in fl_account is the screen on top; it is
        // looked up again on each call, so after a navigation it is the new screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_account);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        T found = screen().requireView().findViewById(id);
        // An id missing from the current screen fails the test here, naming no later
        // NullPointerException.
        assertNotNull(found);
        return found;
    }

    private void type(int id, String text) {
        View field = view(id);
        // Both wrapper widgets keep their text in an inner EditText, so text goes there; any other
        // view must be a TextView or the cast fails.
        if (field instanceof InputFieldView) ((InputFieldView) field).getEditText().setText(text);
        else if (field instanceof PasswordEditText) ((PasswordEditText) field).getEditText().setText(text);
        else ((TextView) field).setText(text);
        idle();
    }

    private void click(int id) {
        View button = view(id);
        // performClick would run the listener even on a disabled view, so this check keeps the
        // test to taps a user could make; the message names the button's resource entry.
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), button.isEnabled());
        button.performClick();
        idle();
    }


    /** Fills a code input's boxes. */
    private void typeCode(int id, String code) {
        typeCode(screen(), id, code);
    }

    /** The visible views of the type under v, in layout order. */
    private static <T> void collect(View v, Class<T> type, java.util.List<T> out) {
        // Only the view's own visibility is checked, so a visible child inside a hidden group is
        // still collected; children are visited in order after their parent, which gives layout
        // order.
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(type.cast(v));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The error line under a field. */
    private String error(int id, int errorId) {
        // The error view is searched inside the field's own subtree, so fields sharing the same
        // error id stay apart.
        return ((TextView) view(id).findViewById(errorId)).getText().toString();
    }

    private void clickAgain(int id) {
        // Used for a second tap on a button already tapped in the test; the value under
        // ext_view_click from the earlier tap is cleared first.
        view(id).setTag(ai.ixvozo.commonres.R.id.ext_view_click, null);
        click(id);
    }

    /** The text the latest toast shows (the app's toasts are custom views). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown since the test began.
        if (toast == null) return null;
        // A plain text toast has no view, so its text comes from the shadow directly.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        java.util.List<TextView> texts = new java.util.ArrayList<>();
        collect(toast.getView(), TextView.class, texts);
        StringBuilder all = new StringBuilder();
        for (TextView t : texts) all.append(t.getText());
        // The visible TextViews' texts joined in layout order with nothing between them: a title
        // "Done" and a body "Saved" give "DoneSaved".
        return all.toString();
    }

    private String string(int id) {
        // Resolves against the application's current locale, so it matches what the screens show
        // after a locale change.
        return RuntimeEnvironment.getApplication().getString(id);
    }


    /** Signs the household in, as the sign-in screen does. */
    private void signedIn(String email) {
        // After registered the household is signed out again; this login signs it back in without
        // going through the sign-in screen, and idle lets posted results land.
        registered(email);
        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        vm.login(LoginRequest.builder().username(email).password(PASSWORD).modelExternalId("Android").build());
        idle();
    }

    /** The household's profiles by name, as the backend holds them now. */
    private static java.util.Map<String, ai.ixvozo.database.account.UserProfile> profiles() {
        // Evicting the cache makes loadProfiles ask the server, so the map shows edits and
        // deletions just made.
        ai.ixvozo.account.api.AccountCacheManager.INSTANCE.getUserProfiles().evictAll();
        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        vm.loadProfiles();
        java.util.Map<String, ai.ixvozo.database.account.UserProfile> byName = new java.util.HashMap<>();
        // The value is already set because the trampoline schedulers finish the request inside
        // loadProfiles; with two profiles of the same name the later one wins in the map.
        for (ai.ixvozo.database.account.UserProfile p : vm.getUserProfiles().getValue().userProfiles) byName.put(p.getName(), p);
        return byName;
    }

    /** Lays the window out, so that lists make their rows. */
    private static void layout(View root) {
        // Lists make no rows until measured and laid out; exact 1080 by 1920 specs give one full
        // pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first view under root with this id whose subtree shows the text (any, for null). */
    private static View find(View root, int id, String text) {
        // Searches depth first with the root itself checked before its children; a null text
        // matches any view with the id.
        if (root.getId() == id && (text == null || shows(root, text))) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the whole text, not a part of it, and accepts the TextView's
        // CharSequence as it is.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (!(v instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the row of the profile list that shows the name. */
    private void tapProfile(String name) {
        // Lays out first because the list may not have made its rows yet.
        layout(activity.getWindow().getDecorView());
        // Several rows share profile_view_root, so the row is chosen by a descendant showing
        // exactly that name.
        View row = find(screen().requireView(), R.id.profile_view_root, name);
        assertNotNull(name, row);
        row.performClick();
        idle();
    }

    private static void tapInDialog(int id) {
        // Uses the most recent dialog; if the id is missing there, find returns null and the click
        // fails the test.
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, id, null).performClick();
        idle();
    }


    /** The screen a plain host activity shows, for the fragments no graph names. */
    private Fragment host(Fragment fragment) {
        // A fresh host for each call, so each fragment's started activities are recorded on its
        // own host.
        androidx.appcompat.app.AppCompatActivity host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the content view, so its view exists on
        // return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The main navigator as the app registers it; records that the main screen was asked for. */
    private final java.util.List<String> mainCalls = new java.util.ArrayList<>();

    private void registerNavigators() {
        // Puts the real account navigator and the recording main navigator into the AppNavigator
        // singleton, for screens that route to either module.
        app.route.AppNavigator.INSTANCE.register(app.route.AppNavigator.ACCOUNT_MODULE, new AccountNavigatorImpl());
        app.route.AppNavigator.INSTANCE.register(app.route.AppNavigator.MAIN_MODULE, (app.route.MainNavigator)
                java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{app.route.MainNavigator.class},
                        (proxy, method, args) -> mainCalls.add(method.getName())));
    }


    private static Fragment navScreen(androidx.fragment.app.FragmentActivity activity, int hostId) {
        // Like screen, but for any activity and host id, such as fl_account_details in
        // AccountDetailsActivity.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void clickIn(Fragment screen, int id) {
        // Unlike click, there is no enabled check, and the ext_view_click tag is cleared on every
        // tap.
        View v = screen.requireView().findViewById(id);
        v.setTag(ai.ixvozo.commonres.R.id.ext_view_click, null);
        v.performClick();
        idle();
    }

    private static void typeCode(Fragment screen, int id, String code) {
        java.util.List<android.widget.EditText> boxes = new java.util.ArrayList<>();
        // Visible EditText boxes in layout order; "1357" sets the first four boxes to "1", "3",
        // "5" and "7", and a code longer than the boxes fails with an index error.
        collect(screen.requireView().findViewById(id), android.widget.EditText.class, boxes);
        for (int i = 0; i < code.length(); i++) boxes.get(i).setText(code.substring(i, i + 1));
        idle();
    }

    /** A verified household with the password. */
    private void registered(String email) {
        // registerAccount creates the account and the login with the outbox code verifies it.
        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        vm.registerAccount(RegisterAccountRequest.builder().username(email).password(PASSWORD)
                .firstname("Sara").lastname("Haddad").gender("female").location("AE").build());
        vm.login(LoginRequest.builder().username(email).password(PASSWORD)
                .otp(server.accounts.outbox().get(email)).modelExternalId("Android").build());
        // Signed out with no token, so each caller starts from a verified account that is not
        // signed in.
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
        // A wrong password keeps the sign-in screen, leaves the household signed out and shows the
        // error toast.
        click(R.id.continue_button);
        assertEquals(R.id.sign_in_dest, destination());
        assertFalse(AccountManager.getInstance().isLoginSuccess());
        assertEquals("The e-mail or password is incorrect", toastText());

        type(R.id.password_field, PASSWORD);
        // The second tap on continue first clears the tag, as clickAgain does.
        view(R.id.continue_button).setTag(ai.ixvozo.commonres.R.id.ext_view_click, null);
        click(R.id.continue_button);
        assertTrue(AccountManager.getInstance().isLoginSuccess());
        assertEquals(R.id.profile_selection_dest, destination());
    }

    @Test
    public void createAnAccountWithTheEmailedCode() {
        // English is set first so the strings and the saved locale checked later are English.
        LanguageManager.INSTANCE.setLocale(RuntimeEnvironment.getApplication(), java.util.Locale.ENGLISH);
        registered("taken@example.com");
        open(ExtraKeys.DESTINATION_CREATE_ACCOUNT);
        assertEquals(R.id.account_create_dest, destination());
        type(R.id.email_field, "taken@example.com");
        click(R.id.continue_button);
        // An address already registered gives an error under the field and no navigation.
        assertEquals(string(R.string.account_already_exists), error(R.id.email_field, ai.ixvozo.commonres.R.id.input_error_message));

        type(R.id.email_field, "new@example.com");
        // Continue was tapped already on this screen, so it goes through clickAgain.
        clickAgain(R.id.continue_button);
        assertEquals(R.id.account_password_dest, destination());
        type(R.id.password, "weakpass");
        type(R.id.confirm_password, "weakpass");
        // "weakpass" in both fields leaves continue disabled.
        assertFalse(view(R.id.continue_button).isEnabled());
        type(R.id.password, PASSWORD);
        type(R.id.confirm_password, "Secret#124");
        // Passwords that differ in one character show the mismatch error under the confirming
        // field.
        assertEquals(string(ai.ixvozo.commonres.R.string.password_dont_match),
                error(R.id.confirm_password, ai.ixvozo.commonres.R.id.input_error_message));
        type(R.id.confirm_password, PASSWORD);
        click(R.id.continue_button);

        assertEquals(R.id.account_details_dest, destination());
        type(R.id.first_name_field, "Omar");
        type(R.id.last_name_field, "Saleh");
        ai.ixvozo.account.widget.SelectCountryView country = view(R.id.select_nationality);
        android.widget.AutoCompleteTextView nationality = (android.widget.AutoCompleteTextView) country.getNationalityTextView();
        // Typing filters the suggestions and calling the item listener with position 0 picks the
        // first one, which sets the location to AE and the dial code to 971.
        nationality.setText("United Arab");
        idle();
        nationality.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("AE", country.getLocation());
        ai.ixvozo.account.widget.InputMobileView mobile = view(R.id.input_mobile);
        assertEquals("971", mobile.getDialCode());
        mobile.getMobileInputTextView().setText("501234567");
        ((ai.ixvozo.commonres.widget.CheckBoxView) view(R.id.checkbox_terms_privacy_cookies)).getCheckboxIv().performClick();
        idle();
        click(R.id.continue_button);

        assertEquals(R.id.account_verification_dest, destination());
        // An all-zero code is rejected with the error under the code view; the outbox code is then
        // entered and continue tapped again.
        typeCode(R.id.otp_view, "000000");
        click(R.id.continue_button);
        assertEquals("The code is incorrect", error(R.id.otp_view, ai.ixvozo.commonres.R.id.tv_code_error));
        typeCode(R.id.otp_view, server.accounts.outbox().get("new@example.com"));
        clickAgain(R.id.continue_button);
        assertEquals(R.id.recommendation_dest, destination());
        // signed up in English: the new profile keeps the app in English
        assertEquals("en", LanguageManager.INSTANCE.getSavedLocale().getLanguage());
        // The new account is signed in as the current account.
        assertEquals("new@example.com", AccountManager.getInstance().getCurrentAccount().getMail());
        click(R.id.continue_button);
        assertEquals(R.id.profile_selection_dest, destination());
    }

    @Test
    public void clearingTheConfirmedPasswordTurnsContinueOffAgain() {
        open(ExtraKeys.DESTINATION_CREATE_ACCOUNT);
        type(R.id.email_field, "new@example.com");
        click(R.id.continue_button);
        type(R.id.password, PASSWORD);
        type(R.id.confirm_password, PASSWORD);
        assertTrue(view(R.id.continue_button).isEnabled());
        // Emptying only the confirming field turns continue off again.
        type(R.id.confirm_password, "");
        assertFalse(view(R.id.continue_button).isEnabled());
    }

    @Test
    public void resetAForgottenPasswordWithTheEmailedCode() {
        registered("forgot@example.com");
        open(ExtraKeys.DESTINATION_SIGN_IN_FLOW);
        // Forgot-password leads through email, mailed code and new password back to sign-in, where
        // the new password then works.
        click(R.id.tv_forgot_password);
        assertEquals(R.id.reset_password_dest, destination());
        type(R.id.email_field, "forgot@example.com");
        click(R.id.continue_button_email);
        assertEquals(R.id.reset_password_verification_dest, destination());
        typeCode(R.id.otp_view, server.accounts.outbox().get("forgot@example.com"));
        click(R.id.continue_button);
        assertEquals(R.id.account_password_dest, destination());
        type(R.id.password, "Another#456");
        type(R.id.confirm_password, "Another#456");
        click(R.id.continue_button);
        assertEquals(R.id.sign_in_dest, destination());

        type(R.id.email_field, "forgot@example.com");
        type(R.id.password_field, "Another#456");
        click(R.id.continue_button);
        assertTrue(AccountManager.getInstance().isLoginSuccess());
    }

    @Test
    public void addEditAndDeleteAProfileThenChooseWhoIsWatching() {
        signedIn("family@example.com");
        // EXTRA_FOR_RESULT makes choosing a profile finish the activity with RESULT_OK, checked at
        // the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)
                .putExtra(ExtraKeys.EXTRA_DESTINATION, ExtraKeys.DESTINATION_PROFILE).putExtra(ExtraKeys.EXTRA_FOR_RESULT, true);
        activity = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        idle();
        // The add-profile row is found by its label, like any profile row.
        tapProfile(string(R.string.account_add_profile));
        assertEquals(R.id.add_profile_dest, destination());
        type(R.id.profile_name_field, "Layla");
        click(R.id.save_profile_button);
        assertEquals(R.id.recommendation_dest, destination());
        layout(activity.getWindow().getDecorView());
        // Picks the first recommendation shown before continuing.
        find(screen().requireView(), R.id.fl_recommendation_item, null).performClick();
        idle();
        click(R.id.continue_button);
        assertEquals(R.id.profile_selection_dest, destination());
        // the first title (m-001) is liked once, by Layla: her liking it again adds no like
        assertEquals(Long.valueOf(1), ai.ixvozo.videores.api.VideoApiRepository.INSTANCE.fetchRating("m-001", "en").blockingFirst().getData().get(0).rating);
        assertEquals("1", ai.ixvozo.account.api.AccountApiRepository.INSTANCE
                .putContentLike("m-001", true, profiles().get("Layla").getExternalId()).blockingFirst().getData().rating);

        // Edit mode: tapping Layla opens her edit screen, and the avatar picker's change button
        // brings it back.
        click(R.id.edit_profile_button);
        tapProfile("Layla");
        assertEquals(R.id.edit_profile_dest, destination());
        click(R.id.edit_button);
        assertEquals(R.id.profile_picture_dest, destination());
        layout(activity.getWindow().getDecorView());
        find(screen().requireView(), R.id.fl_avatar, null).performClick();
        idle();
        tapInDialog(R.id.change_button);
        assertEquals(R.id.edit_profile_dest, destination());
        type(R.id.if_profile_name, "Layla S");
        click(R.id.save_button);
        assertEquals(R.id.profile_selection_dest, destination());
        // The saved avatar is read back from the server under the new name.
        assertEquals("/avatars/falcon.png", profiles().get("Layla S").getAvatar());

        click(R.id.edit_profile_button);
        tapProfile("Layla S");
        click(R.id.delete_profile_button);
        // The dialog's delete button confirms, and the server no longer holds the profile.
        tapInDialog(R.id.delete_button);
        assertEquals(R.id.profile_selection_dest, destination());
        assertFalse(profiles().containsKey("Layla S"));

        // Leaving edit mode, tapping Sara chooses who is watching and finishes the activity.
        click(R.id.done_button);
        tapProfile("Sara");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("Sara", AccountManager.getInstance().getCurrentProfile().getName());
    }

    @Test
    public void aProfileWithoutAvatarDoesNotKeepTheAvatarItsRowShowedBefore() throws Exception {
        // avatars load from the stand-in, which serves a 1x1 PNG for each /images/ path
        ai.ixvozo.commonlib.api.ImageUrlHelper.INSTANCE.setIMAGE_HOST(server.baseUrl().replace("/api/", "/images"));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Layla has an avatar path, Sara an empty property, so Sara's row should show no image.
        ai.ixvozo.database.account.UserProfile layla = gson.fromJson(
                "{name: 'Layla', property: {avatar: '/falcon.png'}}", ai.ixvozo.database.account.UserProfile.class);
        ai.ixvozo.database.account.UserProfile sara = gson.fromJson(
                "{name: 'Sara', property: {}}", ai.ixvozo.database.account.UserProfile.class);
        androidx.appcompat.app.AppCompatActivity host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ai.ixvozo.account.widget.ProfileListView list = new ai.ixvozo.account.widget.ProfileListView(host);
        host.setContentView(list);
        // The image loads asynchronously, so the loop waits up to about five seconds for the
        // drawable.
        list.setProfiles(java.util.List.of(layla));
        layout(host.getWindow().getDecorView());
        android.widget.ImageView image = (android.widget.ImageView) find(list, R.id.iv_profile, null);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());

        // Binding Sara where Layla's row stood must leave no drawable from the earlier image.
        list.setProfiles(java.util.List.of(sara));
        layout(host.getWindow().getDecorView());
        idle();
        View row = find(list, R.id.profile_view_root, "Sara");
        assertNull(((android.widget.ImageView) row.findViewById(R.id.iv_profile)).getDrawable());
    }

    @Test
    public void setTheParentalPinForAKidsProfileThenCheckItAndSignOut() {
        signedIn("parent@example.com");
        registerNavigators();
        open(ExtraKeys.DESTINATION_ADD_PROFILE);
        type(R.id.profile_name_field, "Kid");
        ((ai.ixvozo.commonres.widget.CheckBoxView) view(R.id.kids_account_checkbox)).getCheckboxIv().performClick();
        idle();
        assertFalse(view(R.id.save_profile_button).isEnabled());
        view(R.id.date_layout).performClick();
        idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 0 is January and the picker gives
        // "2018-01-15".
        picker.updateDate(2018, 0, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2018-01-15", ((ai.ixvozo.account.widget.DatePickerView) view(R.id.date_picker)).getDoB());
        click(R.id.save_profile_button);
        assertEquals(R.id.parental_control_dest, destination());
        typeCode(R.id.parental_code, "1357");
        click(R.id.save_button);
        // Saving the pin calls the main navigator exactly once, with navigate.
        assertEquals(java.util.Collections.singletonList("navigate"), mainCalls);

        // A fresh ParentalCodeFragment checks the pin: "2468" shows the code error, "1357" starts
        // AccountActivity.
        Fragment check = host(new ai.ixvozo.account.fragment.profile.ParentalCodeFragment());
        typeCode(check, R.id.parental_code, "2468");
        clickIn(check, R.id.continue_button);
        assertEquals(View.VISIBLE, check.requireView().findViewById(ai.ixvozo.commonres.R.id.tv_code_error).getVisibility());
        typeCode(check, R.id.parental_code, "1357");
        clickIn(check, R.id.continue_button);
        assertEquals(AccountActivity.class.getName(),
                shadowOf(check.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // Sign-out from the pin screen signs out and starts the sign-in page.
        Fragment signOut = host(new ai.ixvozo.account.fragment.profile.ParentalCodeFragment());
        clickIn(signOut, R.id.tv_logout);
        assertFalse(AccountManager.getInstance().isLoginSuccess());
        Intent signIn = shadowOf(signOut.requireActivity()).getNextStartedActivity();
        assertEquals(ExtraKeys.ACCOUNT_SIGN_IN, signIn.getStringExtra(ExtraKeys.KEY_ACCOUNT_PAGE));
    }

    @Test
    public void seeAndEditAccountDetailsAndChangePasswordAndMobile() {
        signedIn("details@example.com");
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        idle();
        Fragment screen = navScreen(details, R.id.fl_account_details);
        assertEquals("details@example.com", ((InputFieldView) screen.requireView().findViewById(R.id.email_field)).getEditText().getText().toString());
        assertEquals("Sara", ((InputFieldView) screen.requireView().findViewById(R.id.first_name_field)).getEditText().getText().toString());
        ((InputFieldView) screen.requireView().findViewById(R.id.first_name_field)).getEditText().setText("Sarah");
        clickIn(screen, R.id.save_button);
        assertEquals(string(R.string.settings_user_details_updated), toastText());

        clickIn(screen, R.id.change_password_button);
        // Each navigation replaces the screen, so it is looked up again before use.
        screen = navScreen(details, R.id.fl_account_details);
        ((PasswordEditText) screen.requireView().findViewById(R.id.old_password)).getEditText().setText(PASSWORD);
        ((PasswordEditText) screen.requireView().findViewById(R.id.new_password)).getEditText().setText("Changed#789");
        ((PasswordEditText) screen.requireView().findViewById(R.id.confirm_new_password)).getEditText().setText("Changed#789");
        idle();
        clickIn(screen, R.id.continue_button);
        assertEquals(string(R.string.settings_password_changed), toastText());

        screen = navScreen(details, R.id.fl_account_details);
        ((InputFieldView) screen.requireView().findViewById(R.id.if_mobile_number)).getEditText().performClick();
        idle();
        screen = navScreen(details, R.id.fl_account_details);
        ai.ixvozo.account.widget.InputMobileView mobile = screen.requireView().findViewById(R.id.input_mobile);
        android.widget.AutoCompleteTextView dial = (android.widget.AutoCompleteTextView) mobile.getDialCodeTextView();
        dial.setText("+971");
        idle();
        // As with nationality, the listener picks the first dial code matching "+971".
        dial.getOnItemClickListener().onItemClick(null, null, 0, 0);
        mobile.getMobileInputTextView().setText("509876543");
        idle();
        clickIn(screen, R.id.save_button);
        assertEquals(string(R.string.settings_mobile_number_changed), toastText());

        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        // Evicting the cache makes loadAccountDetails read what the server now holds.
        ai.ixvozo.account.api.AccountCacheManager.INSTANCE.getAccountDetailsCache().evictAll();
        vm.loadAccountDetails();
        assertEquals("Sarah", vm.getAccountDetails().getValue().firstName);
        assertEquals("509876543", vm.getAccountDetails().getValue().phoneNumber);
        // A login with the changed password returning a response shows the change reached the
        // server.
        vm.login(LoginRequest.builder().username("details@example.com").password("Changed#789").modelExternalId("Android").build());
        assertNotNull(vm.getLoginResponse().getValue());
    }

    @Test
    public void aNationalityTypedOutInFullIsChosen() {
        ai.ixvozo.account.widget.SelectCountryView country = new ai.ixvozo.account.widget.SelectCountryView(
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        // A full name typed in any case, with no suggestion tapped, still chooses AE.
        country.getNationalityTextView().setText("united arab emirates");
        assertEquals("AE", country.getLocation());
        assertTrue(country.isValidCountry());
    }

    @Test
    public void theGuestPageOpensSignInAndAppSettingsWhichKeepTheChoices() {
        registerNavigators();
        Fragment guest = host(new ai.ixvozo.account.fragment.guest.AccountGuestFragment());
        assertTrue(((TextView) guest.requireView().findViewById(R.id.tv_version)).getText().length() > 0);
        clickIn(guest, R.id.sign_in_button);
        Intent signIn = shadowOf(guest.requireActivity()).getNextStartedActivity();
        assertEquals(ExtraKeys.ACCOUNT_SIGN_IN, signIn.getStringExtra(ExtraKeys.KEY_ACCOUNT_PAGE));
        clickIn(guest, R.id.ac_app_settings);
        Intent settings = shadowOf(guest.requireActivity()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        SettingsActivity app = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        idle();
        View wifiOnly = app.findViewById(R.id.acs_stream_wifi);
        // Taps the switch inside the Wi-Fi streaming cell; only that a value was saved is checked.
        find(wifiOnly, ai.ixvozo.commonres.R.id.action_cell_switch, null).performClick();
        idle();
        app.findViewById(R.id.ac_wifi_quality).performClick();
        idle();
        tapInDialog(R.id.quality_720p);
        assertEquals(ExtraKeys.QUALITY_720P, GlobalDbUtil.getValue(ExtraKeys.KEY_WIFI_VIDEO_QUALITY, String.class));
        assertNotNull(GlobalDbUtil.getValue(ExtraKeys.KEY_STREAM_WIFI, Boolean.class));

        // English is set first, so after the language button the saved language is Arabic.
        LanguageManager.INSTANCE.setLocale(guest.requireContext(), java.util.Locale.ENGLISH);
        clickIn(guest, R.id.ac_change_language);
        tapInDialog(ai.ixvozo.commonres.R.id.language_button);
        assertEquals("ar", LanguageManager.INSTANCE.getSavedLocale().getLanguage());
    }
}
