package ai.ixvozo.videoplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

    private void prepared() {
        VideoManager manager = VideoManager.getInstance();
        manager.onPrepared(manager.getPlayer().getPlayer());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startButtonPreparesThenPlaysPausesAndResumes() {
        assertEquals(0, player.getCurrentState());
        player.clickStartIcon();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.getCurrentState());
        assertSame(player, VideoManager.getInstance().listener());
        assertEquals(View.VISIBLE, player.mLoadingProgressBar.getVisibility());

        prepared();
        assertEquals(4, player.getCurrentState());
        assertEquals(View.INVISIBLE, player.mLoadingProgressBar.getVisibility());

        player.clickStartIcon();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, player.getCurrentState());
        player.clickStartIcon();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, player.getCurrentState());
    }

    @Test
    public void progressBarCountsMilliseconds() {
        player.setProgressAndTime(65_000, 70_000, 65_000, 3_600_000, false);
        assertEquals(3_600_000, player.mProgressBar.getMax());
        assertEquals(65_000, player.mProgressBar.getProgress());
        assertEquals("01:05", player.mCurrentTimeTextView.getText().toString());
        assertEquals("1:00:00", player.mTotalTimeTextView.getText().toString());
    }

    @Test
    public void fullscreenCopyTakesThePlaybackAndGivesItBack() {
        player.clickStartIcon();
        prepared();

        GSYBaseVideoPlayer full = player.startWindowFullscreen(activity, true, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.findViewById(VideoManager.fullId));
        assertTrue(full.isIfCurrentIsFullscreen());
        assertSame(full, VideoManager.getInstance().listener());
        assertEquals(4, full.getCurrentState());

        full.onBackFullscreen();
        assertNull(content.findViewById(VideoManager.fullId));
        assertSame(player, VideoManager.getInstance().listener());
    }
}
