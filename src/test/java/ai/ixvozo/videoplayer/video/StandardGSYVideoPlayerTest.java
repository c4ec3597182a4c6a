/*
 * Exercises StandardGSYVideoPlayer placed as the content of a real Activity, with VOPlayerManager
 * chosen as the engine. The tests cover starting playback, the progress bar and time labels, and
 * the fullscreen copy. The view and the VideoManager singleton are linked through the manager's
 * listener, which the tests read to see which view currently receives engine events. tearDown
 * nulls INSTANCE so every test starts with a new manager.
 */
package ai.ixvozo.videoplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.videoplayer.VideoManager;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.VOPlayerManager;
import playback.PlaybackConfig;

@RunWith(RobolectricTestRunner.class)
public class StandardGSYVideoPlayerTest {

    private Activity activity;
    private StandardGSYVideoPlayer player;

    @Before
    public void setUp() {
        // playerClass is static, and the later cast of manager.getPlayer() shows it decides the
        // engine class the manager holds.
        PlaybackConfig.playerClass = VOPlayerManager.class;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new StandardGSYVideoPlayer(activity);
        activity.setContentView(player);
        player.setNeedShowWifiTip(false);
        player.setUp("http://127.0.0.1/a.m3u8", false, "Title");
    }

    @After
    public void tearDown() {
        VideoManager.INSTANCE = null;
    }

    @Test
    public void startButtonHandsTheSourceToTheEngineWhichRefusesItWithoutLicence() {
        // Before the start click the view reports state 0. The engine then throws with this
        // message, yet the following assertions show the view has still registered itself and
        // handed over its source.
        assertEquals(0, player.getCurrentState());
        IllegalStateException refused = assertThrows(IllegalStateException.class, player::clickStartIcon);
        assertEquals("Proguard mapping failed!", refused.getMessage());
        // Runs work that the start posted to the main thread before the manager and view states
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        VideoManager manager = VideoManager.getInstance();
        assertSame(player, manager.listener());
        // The engine's state field and the view's state both read 1, and nothing is playing.
        assertEquals("the source is set but not preparing", 1, ((VOPlayerManager) manager.getPlayer()).state);
        assertEquals("the view follows the engine's state", 1, player.getCurrentState());
        assertFalse(manager.isPlaying());

        // An error fed through the manager with the engine's inner player reaches the view once
        // the looper runs, leaving it at state 8.
        manager.onError(manager.getPlayer().getPlayer(), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, player.getCurrentState());
    }

    @Test
    public void progressBarCountsMilliseconds() {
        // Values are raw milliseconds: the bar's max is the 3,600,000 total and its progress is
        // the 65,000 position. The labels use the same clock format, so 65,000 gives "01:05" and
        // 3,600,000 gives "1:00:00".
        player.setProgressAndTime(65_000, 70_000, 65_000, 3_600_000, false);
        assertEquals(3_600_000, player.mProgressBar.getMax());
        assertEquals(65_000, player.mProgressBar.getProgress());
        assertEquals("01:05", player.mCurrentTimeTextView.getText().toString());
        assertEquals("1:00:00", player.mTotalTimeTextView.getText().toString());
    }

    @Test
    public void fullscreenCopyTakesTheViewRoleAndGivesItBack() {
        // The original view is made the listener first, so there is a listener for the fullscreen
        // copy to take over and later hand back.
        VideoManager.getInstance().setListener(player);

        // The copy is added under the activity's content with VideoManager.fullId, flagged
        // fullscreen, made the listener and given the original's state.
        GSYBaseVideoPlayer full = player.startWindowFullscreen(activity, true, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.findViewById(VideoManager.fullId));
        assertTrue(full.isIfCurrentIsFullscreen());
        assertSame(full, VideoManager.getInstance().listener());
        assertEquals(player.getCurrentState(), full.getCurrentState());

        // Going back removes the copy from the content view and restores the original view as
        // listener.
        full.onBackFullscreen();
        assertNull(content.findViewById(VideoManager.fullId));
        assertSame(player, VideoManager.getInstance().listener());
    }
}
