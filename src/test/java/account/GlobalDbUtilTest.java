/*
 * Robolectric tests of GlobalDbUtil and AccountDbUtil. Before each test, the common database is
 * opened with a device id, and the test waits for the database executor and then the main looper,
 * so the open result and later reads see finished work. The tests then write and read values of
 * several types, read missing keys, and write one key in the global scope and in two account
 * scopes.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.database.account.Account;
import ai.ixvozo.videores.api.response.CacheVersionInfo;
import app.playback.LastPlayRecord;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The global value store and the per-account one, as the settings, push, version check and
 * series screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalDbUtilTest {

    /**
     * Set from initDatabase's callback; it stays null unless that callback runs, and the first
     * test checks it against TRUE.
     */
    private final AtomicReference<Boolean> opened = new AtomicReference<>();

    @Before
    public void initDatabase() throws Exception {
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        awaitBackground();
    }

    /** Lets the database thread finish, then runs what it posted to the main thread. */
    static void awaitBackground() throws Exception {
        // Waits on an empty task submitted to DB_EXECUTOR for up to 10 seconds; a TimeoutException
        // fails setup instead of hanging the run.
        GlobalDbUtil.DB_EXECUTOR.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Robolectric's paused main looper runs posted callbacks only when idled, so the open
        // callback lands here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initDatabaseOpensTheCommonDatabaseAndReportsSuccess() {
        assertEquals(Boolean.TRUE, opened.get());
        assertNotNull(DbManager.SingletonHolder.getInstance().getCommonDb().getAccountDao());
    }

    @Test
    public void valuesComeBackAsTheTypeTheyWereStoredAs() {
        // One key per type (a boolean, a String and two objects), each later read back as the
        // class it was stored as.
        GlobalDbUtil.putValue("stream_wifi", true);
        GlobalDbUtil.putValue("wifi_quality", "720p");
        CacheVersionInfo info = new CacheVersionInfo();
        info.id = "v2";
        info.deadLine = 1700000000000L;
        GlobalDbUtil.putValue("update", info);
        GlobalDbUtil.putValue("series_7", new LastPlayRecord("7", 1, 4));

        // Asks with primitive boolean.class, while the missing-key test asks with Boolean.class,
        // so both forms are exercised.
        assertTrue(GlobalDbUtil.getValueOrDefault("stream_wifi", boolean.class, false));
        assertEquals("720p", GlobalDbUtil.getValueOrDefault("wifi_quality", String.class, "auto"));
        CacheVersionInfo read = GlobalDbUtil.getValue("update", CacheVersionInfo.class);
        assertEquals("v2", read.id);
        assertEquals(1700000000000L, read.deadLine);
        // assertEquals uses LastPlayRecord.equals rather than identity, so a freshly read object
        // can pass.
        assertEquals(new LastPlayRecord("7", 1, 4), GlobalDbUtil.getValue("series_7", LastPlayRecord.class));
    }

    @Test
    public void missingValuesGiveNullOrTheDefault() {
        assertNull(GlobalDbUtil.getValue("never_stored", CacheVersionInfo.class));
        assertEquals("auto", GlobalDbUtil.getValueOrDefault("never_stored", String.class, "auto"));
        assertFalse(GlobalDbUtil.getValueOrDefault("never_stored", Boolean.class, false));
    }

    @Test
    public void accountValuesAreKeptApartPerAccountAndFromTheGlobalOnes() throws Exception {
        Account first = Account.newInstance("token-1", "acc-1");
        Account second = Account.newInstance("token-2", "acc-2");
        AtomicReference<Boolean> reloaded = new AtomicReference<>();
        // The account database has to finish reloading, through the same executor and main-looper
        // wait, before any account value is written.
        AccountDbUtil.reloadAccount(first, reloaded::set);
        awaitBackground();
        assertEquals(Boolean.TRUE, reloaded.get());

        GlobalDbUtil.putValue("wifi_quality", "360p");
        AccountDbUtil.putValue(first, "wifi_quality", "1080p");

        // The same key lives in three scopes: global 360p, first account 1080p, second account
        // unset. Each read sees only its own scope, so the second account falls back to auto.
        assertEquals("1080p", AccountDbUtil.getValueOrDefault(first, "wifi_quality", String.class, "auto"));
        assertEquals("auto", AccountDbUtil.getValueOrDefault(second, "wifi_quality", String.class, "auto"));
        assertEquals("360p", GlobalDbUtil.getValue("wifi_quality", String.class));
    }
}
