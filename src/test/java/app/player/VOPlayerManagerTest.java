/*
 * Drives VOPlayerManager through a real VOPlayer that accepts a source but refuses to prepare it,
 * and checks the state numbers the manager reports to its StateListener. setUp opens a loopback
 * source and idles the main looper so the reports are in reported. Each test then calls controls,
 * errors or release, idles again and reads the last report. tearDown releases the player so no
 * instance survives into the next test. The last test reads the track menu that PlayerTracks
 * builds from the same player for the HTTPSTR_VOD stream type.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.voplayer.enums.StreamType;

import android.os.Looper;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.PlayerTracks;
import app.player.config.PlayerConfig;
import app.player2.StateListener;
import source.MediaSource;
import tracks.TrackOption;

/**
 * VOPlayerManager over the real VOPlayer on the native engine's stand-in: without a licence the
 * player takes the source but refuses to prepare it, so these tests stay behind that check.
 */
@RunWith(RobolectricTestRunner.class)
public class VOPlayerManagerTest {

    /**
     * A loopback address, so no test reaches an outside host.
     */
    private static final String URL = "http://127.0.0.1:9/a.m3u8";

    private VOPlayerManager manager;
    /**
     * Every state the listener receives, in arrival order; tests read the first and last entries.
     */
    private final List<Integer> reported = new ArrayList<>();
    // The manager holds its listener weakly, so the test keeps it.
    private final StateListener listener = reported::add;

    @Before
    public void setUp() {
        manager = new VOPlayerManager();
        manager.setStateListener(listener);
        manager.setDataSource(RuntimeEnvironment.getApplication(), new MediaSource(URL, 0f,
                PlayerConfig.builder().id(URL).build()));
        // Reports are read only after the main looper is drained, so every test starts with the
        // reports from opening the source already collected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        manager.getPlayer().release();
    }

    @Test
    public void opensTheSourceAndReportsItButPrepareIsRefusedWithoutLicence() {
        assertEquals(1, manager.state);
        // The sequence starts with 0 and ends with 1 once the source is set, and manager.state
        // holds the same 1.
        assertEquals(Integer.valueOf(0), reported.get(0));
        assertEquals(Integer.valueOf(1), reported.get(reported.size() - 1));
        assertEquals(VOPlayer.PlayerState.INITIALIZED, manager.getPlayer().getState());

        // The refusal surfaces as an IllegalStateException thrown out of prepareAsync, while the
        // manager keeps the state it had.
        IllegalStateException refused = assertThrows(IllegalStateException.class, manager::prepareAsync);
        assertEquals("Proguard mapping failed!", refused.getMessage());
        // Idling after the refusal shows that no later report replaces the 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a refused prepare leaves the source set", 1, manager.state);
        assertEquals(Integer.valueOf(1), reported.get(reported.size() - 1));
    }

    @Test
    public void controlsBeforePrepareDoNothing() {
        // Before a successful prepare, start, pause, seek and stop leave the state at 1, and the
        // reads give their empty values: not playing, 0 for position and duration, and -1 for
        // buffered.
        manager.start();
        manager.pause();
        manager.seekTo(5000);
        manager.stop();
        assertEquals(1, manager.state);
        assertFalse(manager.isPlaying());
        assertEquals(0, manager.getCurrentPosition());
        assertEquals(0, manager.getDuration());
        assertEquals(-1, manager.getBufferedPercentage());
    }

    @Test
    public void volumeAppliesAtOnceWhileSpeedAndMuteWaitForPrepare() {
        VOPlayer player = manager.getPlayer();
        double speedBefore = player.getPlaybackSpeed();
        // Only the first volume argument is checked: the player's own volume type takes 0.5 at
        // once. Speed, playing speed and mute are held back, so the player keeps its earlier speed
        // and stays unmuted.
        manager.setVolume(0.5f, 0.2f);
        manager.setSpeed(1.5f, false);
        manager.setSpeedPlaying(2f, false);
        manager.setMuted(true);

        assertEquals(0.5f, player.getVolume(VOPlayer.VOVolumeType.VOVolumeTypePlayer), 0f);
        assertEquals(speedBefore, player.getPlaybackSpeed(), 0.0);
        assertFalse(player.isMuted());
    }

    @Test
    public void errorFromThePlayerReachesTheListenerAndStopsControlsUntilRelease() {
        // onError returns false, and once the looper runs, the listener's last report is 8.
        assertFalse(manager.onError(manager.getPlayer(), 1, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(8), reported.get(reported.size() - 1));

        // After the error, start and prepareAsync neither throw nor move the state off 8; only
        // release brings the report back to 0.
        manager.start();
        manager.prepareAsync();
        assertEquals(8, manager.state);

        manager.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), reported.get(reported.size() - 1));
    }

    @Test
    public void aSurfaceSetAndReleasedBeforeAnySourceDoesNotCrash() {
        // A manager with no source yet: setting and releasing a surface must not throw, and no
        // player exists afterwards.
        VOPlayerManager early = new VOPlayerManager();
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());
        early.setDisplay(view);
        early.releaseSurface(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(early.getPlayer());
    }

    @Test
    public void trackMenuOfAVodStreamHasFileAndCaptionEntriesOnly() {
        // An .mp4 URL is detected as HTTP_PGDL.
        assertEquals(StreamType.HTTP_PGDL, PlayerTracks.detectStreamType(android.net.Uri.parse("http://127.0.0.1/v.mp4")));
        // For HTTPSTR_VOD the menu has exactly two entries, file and CC channel, in that order.
        List<TrackOption> options = PlayerTracks.getTrackOptions(manager.getPlayer(), StreamType.HTTPSTR_VOD);
        assertEquals(2, options.size());
        assertEquals("Select file", options.get(0).label);
        assertEquals("Select CC channel", options.get(1).label);
    }
}
