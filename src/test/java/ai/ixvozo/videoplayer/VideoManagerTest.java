/*
 * Checks that VideoManager pauses its listener on network changes only when the Wi-Fi-only
 * streaming preference is on. A dynamic proxy implements PlayerEventListener and records the name
 * of every method called on it, so the tests compare the exact sequence of callbacks. setUp opens
 * the database before registering the proxy on the singleton. tearDown nulls INSTANCE so the next
 * getInstance builds a fresh manager.
 */
package ai.ixvozo.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.GlobalDbUtil;
import account.keys.ExtraKeys;
import app.player2.PlayerEventListener;

/** The Wi-Fi-only streaming setting pauses the playing view when the connection changes. */
@RunWith(RobolectricTestRunner.class)
public class VideoManagerTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Each call is logged by method name and answered with null.
     */
    private final PlayerEventListener view = (PlayerEventListener) Proxy.newProxyInstance(
            PlayerEventListener.class.getClassLoader(), new Class<?>[]{PlayerEventListener.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });

    @Before
    public void setUp() throws Exception {
        AtomicBoolean opened = new AtomicBoolean();
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", result -> opened.set(true));
        // The account lookup needs the database, which opens in the background.
        for (int i = 0; i < 1000 && !opened.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        VideoManager.getInstance().setListener(view);
    }

    @After
    public void tearDown() {
        // Dropping the singleton also drops the proxy listener registered in setUp.
        VideoManager.INSTANCE = null;
    }

    @Test
    public void wifiOnlySettingPausesOnMobileDataAndOnDisconnect() {
        // With the preference on, Wi-Fi leaves playback alone (no calls). Mobile data and a
        // disconnect each send one onVideoPause, giving exactly two entries.
        GlobalDbUtil.putValue(ExtraKeys.KEY_STREAM_WIFI, true);
        VideoManager manager = VideoManager.getInstance();
        manager.onConnected(NetworkUtils.NetworkType.NETWORK_WIFI);
        assertEquals(0, calls.size());
        manager.onConnected(NetworkUtils.NetworkType.NETWORK_4G);
        manager.onDisconnected();
        assertEquals(List.of("onVideoPause", "onVideoPause"), calls);
    }

    @Test
    public void withoutTheSettingConnectionChangesLeavePlaybackAlone() {
        // No preference is written here, so neither mobile data nor a disconnect reaches the
        // listener.
        VideoManager manager = VideoManager.getInstance();
        manager.onConnected(NetworkUtils.NetworkType.NETWORK_4G);
        manager.onDisconnected();
        assertEquals(0, calls.size());
    }
}
