/*
 * Tests AccountManager against a real common database opened through GlobalDbUtil. The private
 * constructor is called to simulate an app restart that sees only stored rows. Tests save
 * accounts, profiles and cached tokens, and they insert Account rows directly. They check the
 * login state, the token pushed into ApiConfig, and the callbacks received by a recording
 * AccountListener. They also check which rows remain in the DAOs afterwards.
 */
package ai.ixvozo.database.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonlib.api.ApiConfig;

import account.DbManager;
import account.GlobalDbUtil;

import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in state kept by AccountManager in the common database: saving the signed-in account,
 * restoring it on the next start, the current profile, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    /**
     * JUnit builds a new test instance per test, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final AccountListener listener = new AccountListener() {
        @Override
        public void whenLogin(Account account) {
            events.add("login " + account.getAccountId());
        }

        @Override
        public void whenLogout(Account account) {
            events.add("logout " + account.getAccountId());
        }

        @Override
        public void profileChanged(UserProfile oldUser, UserProfile newUser) {
            events.add("profile " + (oldUser == null ? null : oldUser.getExternalId()) + "->" + newUser.getExternalId());
        }
    };

    @Before
    public void openDatabase() throws Exception {
        AtomicBoolean opened = new AtomicBoolean();
        // Opening is asynchronous and reported through the callback. The loop polls up to 100
        // times, 50 ms apart (about 5 s), idling the main looper so the callback can run. The
        // assertion fails if the database never opened.
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        for (int i = 0; i < 100 && !opened.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(opened.get());
        // Each test starts with an empty token, so any token seen later was set by the manager.
        ApiConfig.INSTANCE.setToken("");
    }

    /** A new manager, as after a restart: nothing in memory, only what the database holds. */
    private static AccountManager restart() throws Exception {
        // The constructor is private; calling it by reflection yields a manager with nothing in
        // memory.
        Constructor<AccountManager> constructor = AccountManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static DaoSession db() {
        return DbManager.SingletonHolder.getInstance().getCommonDb();
    }

    private static UserProfile profile(String externalId) {
        ProfilePropertiesBean property = new ProfilePropertiesBean();
        property.language = UserProfile.LANGUAGE_AR;
        property.isPrimary = true;
        // The profile is Arabic, primary, KIDS, and has an empty image list, which the restore
        // test checks field by field.
        return new UserProfile(externalId, 12, "img.png", Collections.emptyList(), "Sara", 1, property,
                null, UserProfile.KIDS, false, 2);
    }

    @Test
    public void savingTheSignedInAccountLogsInAndIsRestoredAfterARestart() throws Exception {
        AccountManager manager = restart();
        manager.registerAccountListener(listener);
        // The listener is registered twice, yet the login arrives once, so duplicate registrations
        // are not called twice.
        manager.registerAccountListener(listener);

        manager.saveAccount(Account.newInstance("token-1", "acc-1"));

        assertTrue(manager.isLoginSuccess());
        assertEquals("token-1", ApiConfig.INSTANCE.getToken());
        assertEquals(Collections.singletonList("login acc-1"), events);

        ApiConfig.INSTANCE.setToken("");
        AccountManager restarted = restart();
        // A restarted manager holds no account in memory at first. It then reports the login as
        // successful, loads acc-1, and puts token-1 back into ApiConfig.
        assertNull(restarted.getCurrentAccountImmediately());
        assertTrue(restarted.isLoginSuccess());
        assertEquals("acc-1", restarted.getCurrentAccount().getAccountId());
        assertEquals("token-1", ApiConfig.INSTANCE.getToken());
    }

    @Test
    public void restoringPicksTheMostRecentlyUpdatedAccountAndTheEarlierRowOnATie() throws Exception {
        // The update times are 100, 200 and 200. "new" wins over "old" by time, and over "tie" as
        // the row inserted earlier (id 2 against id 3).
        db().getAccountDao().insertOrReplace(new Account(1L, "old", "", "", "t-old", true, "", false, 100L));
        db().getAccountDao().insertOrReplace(new Account(2L, "new", "", "", "t-new", true, "", false, 200L));
        db().getAccountDao().insertOrReplace(new Account(3L, "tie", "", "", "t-tie", true, "", false, 200L));

        assertEquals("new", restart().getCurrentAccount().getAccountId());
    }

    @Test
    public void withNothingStoredNoOneIsLoggedInAndThereIsNoProfile() throws Exception {
        AccountManager manager = restart();

        assertNull(manager.getCurrentAccount());
        assertFalse(manager.isLoginSuccess());
        assertNull(manager.getCurrentProfile());
        assertFalse(manager.isCurrentProfilePrimary());
    }

    @Test
    public void theSavedProfileBecomesCurrentAndComesBackFromTheDatabase() throws Exception {
        AccountManager manager = restart();
        manager.saveAccount(Account.newInstance("token-1", "acc-1"));
        manager.registerAccountListener(listener);

        manager.saveProfile(profile("p-7"));

        assertEquals("p-7", manager.getCurrentAccount().getCurrentId());
        // The profile change is reported with null as the old side, since no profile was current
        // before.
        assertEquals(List.of("login acc-1", "profile null->p-7"), events);

        AccountManager restarted = restart();
        // The restarted manager is told of the login before its profile is requested.
        restarted.whenLogin(restarted.getCurrentAccount());
        UserProfile restored = restarted.getCurrentProfile();
        assertEquals("Sara", restored.getName());
        assertTrue(restored.isPrimary());
        assertTrue(restored.isLanguageArabic());
        assertTrue(restored.isKids());
        // An empty image list is stored as "[]" and reads back empty, not null.
        assertEquals(Collections.emptyList(), restored.getImages());
        // A second call returns the very same object, so the profile is held after the first load.
        assertSame(restored, restarted.getCurrentProfile());
    }

    @Test
    public void logoutKeepsTheAccountRowLoggedOutAndDropsTheProfile() throws Exception {
        AccountManager manager = restart();
        manager.saveAccount(Account.newInstance("token-1", "acc-1"));
        manager.saveProfile(profile("p-7"));
        manager.registerAccountListener(listener);

        manager.whenLogout();

        assertFalse(manager.isLoginSuccess());
        assertEquals("", ApiConfig.INSTANCE.getToken());
        assertEquals(List.of("logout acc-1"), events);
        // Logging out deletes the profile row but keeps the FIXED_ID account row, marked logged
        // out and with an empty current id.
        assertNull(db().getUserProfileDao().load("p-7"));
        Account stored = db().getAccountDao().load(Account.FIXED_ID);
        assertFalse(stored.getIsLoggedIn());
        assertEquals("", stored.getCurrentId());
        // A fresh manager reads that stored flag and also reports no login.
        assertFalse(restart().isLoginSuccess());
    }

    @Test
    public void theCachedSignUpTokenIsOneRowThatCanBeDropped() throws Exception {
        AccountManager manager = restart();
        assertNull(manager.getCacheAccount());

        manager.saveCacheAccount("first");
        // The second save replaces the first, so the table keeps one row holding the latest token.
        manager.saveCacheAccount("second");

        assertEquals(1, db().getCacheAccountDao().count());
        assertEquals("second", manager.getCacheAccount().getToken());
        manager.deleteCacheAccount();
        assertNull(manager.getCacheAccount());
    }
}
