/*
 * Drives AppVersionChecker end to end against a local ContentServer. Each test sets the installed
 * version code through Robolectric's package manager shadow and fetches the latest-version reply
 * through VideoApiRepository. It then shows the popups in a real Activity and reads their views by
 * id. Setup must point ApiConfig at the server and clear ApiServerManager's cache before any
 * request, and must initialise Utils and GlobalDbUtil, because the mute records the checker writes
 * are read back from GlobalDbUtil. Those writes can land after the call returns, so tests poll the
 * stored key with waitFor before asserting that a popup is suppressed.
 */
package ai.ixvozo.videores.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.GlobalDbUtil;
import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonlib.api.ApiServerManager;
import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.PromotionPopUpView;
import ai.ixvozo.commonres.widget.UpdateVersionPopUpView;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.CacheVersionInfo;
import ai.ixvozo.videores.api.response.UpdateVersionInfo;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.Utils;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.content.ContentServer;

/** The update check as the profile screen runs it, against the content backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {
    private ContentServer server;
    private Activity activity;
    /**
     * Records the button callbacks in the order they fire; assertions compare the whole list, so
     * both order and count matter.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        Utils.init(activity.getApplication());
        // The database is opened with a fixed device id; the open callback is ignored because
        // later reads only need the tables to exist.
        GlobalDbUtil.initDatabase(activity.getApplication(), true, "device-1", opened -> { });
        // Port 0 lets the server take any free port, which is why the base URL is read back from
        // it rather than written out.
        server = new ContentServer().start(0);
        ApiConfig.INSTANCE.setBaseUrl(server.baseUrl());
        // Cleared after the new base URL is set, so the next request resolves against this test's
        // server.
        ApiServerManager.INSTANCE.clearServerCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets both the int and the long version code on the package record, so whichever one the
     * checker reads sees the same value.
     */
    private void installedVersionCode(int code) {
        PackageInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        info.versionCode = code;
        info.setLongVersionCode(code);
    }

    private static UpdateVersionInfo latest() {
        // blockingFirst waits for the first emission of the request, so the test thread holds the
        // parsed reply before any popup is built.
        return VideoApiRepository.INSTANCE.checkLatestVersion().blockingFirst().getData();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(String key) throws InterruptedException {
        // Polls at most 200 times at 10 ms each (about two seconds) and returns silently on
        // timeout, so a missing record shows up as a failed assertion afterwards.
        for (int i = 0; i < 200 && GlobalDbUtil.getValue(key, CacheVersionInfo.class) == null; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void anOlderAppGetsTheUpdatePopupUntilItIsMutedForItsDuration() throws Exception {
        installedVersionCode(1);
        UpdateVersionInfo info = latest();
        // Installed code 1 is below the server's version 2, which the reply reports as an optional
        // update.
        assertEquals(UpdateVersionInfo.TYPE_OPTIONAL, info.type);

        UpdateVersionPopUpView popup = AppVersionChecker.INSTANCE.checkIfNeedShowUpdatePop(activity, info,
                v -> clicks.add("store"), () -> { clicks.add("later"); return kotlin.Unit.INSTANCE; });
        assertNotNull(popup);
        assertTrue(popup.getShowing());
        assertEquals("New version", text(R.id.tv_title));
        assertEquals("Version 2 is available.", text(R.id.tv_message));
        // an optional update can be put off
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cancel).getVisibility());
        // Confirm fires the store callback but leaves the popup open; only cancel records "later"
        // and closes it.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(popup.getShowing());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.getShowing());
        assertEquals(List.of("store", "later"), clicks);

        // Stores a record under KEY_UPDATE carrying the update's id and a deadline; while that
        // deadline lies ahead, both check methods refuse the same message.
        AppVersionChecker.INSTANCE.cacheCurrentVersion(info);
        waitFor(AppVersionChecker.KEY_UPDATE);
        CacheVersionInfo cached = GlobalDbUtil.getValue(AppVersionChecker.KEY_UPDATE, CacheVersionInfo.class);
        assertEquals("update-2", cached.id);
        // The deadline must lie more than 86,000,000 ms past now, so the mute lasts for a duration
        // rather than ending at once.
        assertTrue(cached.deadLine > System.currentTimeMillis() + 86_000_000L);
        assertFalse(AppVersionChecker.INSTANCE.checkIfNeedShowUpdate(info));
        assertNull(AppVersionChecker.INSTANCE.checkIfNeedShowUpdatePop(activity, info, v -> { }, () -> kotlin.Unit.INSTANCE));

        // once the mute deadline has passed the same message shows again, now as a forced update
        cached.deadLine = System.currentTimeMillis() - 1;
        // The record is written back with a past deadline so the next check treats the mute as
        // expired.
        GlobalDbUtil.putValue(AppVersionChecker.KEY_UPDATE, cached);
        // Switching the type to force makes the popup non-cancelable; the cancel button is
        // INVISIBLE, so it still takes its layout space.
        info.type = UpdateVersionInfo.TYPE_FORCE;
        UpdateVersionPopUpView forced = AppVersionChecker.INSTANCE.checkIfNeedShowUpdatePop(activity, info,
                v -> { }, () -> kotlin.Unit.INSTANCE);
        assertNotNull(forced);
        assertFalse(forced.getCancelable());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void anUpToDateAppGetsOnlyThePromotionAndOnlyOnce() throws Exception {
        // Code 5 is at or above the server's version, so the reply carries no update type or
        // message but still has a promotion message.
        installedVersionCode(5);
        UpdateVersionInfo info = latest();
        assertNull(info.type);
        assertNull(info.msg);
        assertNotNull(info.popupMessage);

        PromotionPopUpView popup = AppVersionChecker.INSTANCE.checkIfNeedShowPromotionPop(activity, info,
                v -> clicks.add("open " + info.popupMessage.link), () -> kotlin.Unit.INSTANCE);
        assertNotNull(popup);
        assertEquals("Now on Majlis TV", text(R.id.tv_title));
        assertEquals("Watch", text(R.id.btn_confirm));
        assertEquals("Later", text(R.id.btn_cancel));
        // Unlike a forced update, the promotion can always be dismissed.
        assertTrue(popup.getCancelable());
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of("open adtv://page/home_page"), clicks);
        popup.dismiss();

        // Marks the promotion as seen under KEY_PROMOTION; once stored, the same promotion is
        // never offered again, as the next assertion shows.
        AppVersionChecker.INSTANCE.cachePromotionVersion(info);
        waitFor(AppVersionChecker.KEY_PROMOTION);
        assertNull(AppVersionChecker.INSTANCE.checkIfNeedShowPromotionPop(activity, info, v -> { }, () -> kotlin.Unit.INSTANCE));
        // Runs the main-looper work still queued from the popups before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
