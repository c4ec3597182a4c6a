/*
 * Checks VOPlayer's states and settings when no quickplayer.lic exists in the files directory, so
 * a source can be opened but prepareAsync refuses it. Each test gets a new player over the
 * Robolectric application and releases it afterwards. The state moves from IDLE to INITIALIZED on
 * setDataSource and to RELEASED on release. Playback calls made before a prepare leave the state
 * where it is.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * VOPlayer on the native engine's stand-in: without quickplayer.lic the player opens a source but
 * refuses to prepare it; what stays reachable behind that check reads back through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VOPlayerTest {

    private static final String SOURCE = "http://127.0.0.1:9/stream.mpd";

    private Context context;
    private VOPlayer player;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        player = new VOPlayer(context);
    }

    @After
    public void tearDown() {
        player.release();
    }

    // (a) the licence check stays in force

    @Test
    public void withoutLicenceFilePrepareIsRefusedAndNothingPlays() throws Exception {
        // This test relies on there being no licence file in the files directory.
        assertFalse(new File(context.getFilesDir(), "quickplayer.lic").exists());
        player.setDataSource(SOURCE);
        assertEquals(VOPlayer.PlayerState.INITIALIZED, player.getState());

        // The refusal is an IllegalStateException thrown out of prepareAsync, and the player stays
        // INITIALIZED.
        IllegalStateException refused = assertThrows(IllegalStateException.class, player::prepareAsync);
        assertEquals("Proguard mapping failed!", refused.getMessage());

        assertEquals(VOPlayer.PlayerState.INITIALIZED, player.getState());
        // Nothing was prepared, so there is no frame at 0, start does not play, and position and
        // duration read 0.
        assertNull(player.getFrameAt(0));
        player.start();
        assertFalse(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());
        assertEquals(0, player.getDuration());
    }

    @Test
    public void prepareWithoutSourceAndEmptySourcesAreRejected() {
        // prepareAsync with no source, and setDataSource with null or with an empty string, each
        // fail with their own message, and the player stays IDLE.
        IllegalStateException noSource = assertThrows(IllegalStateException.class, player::prepareAsync);
        assertEquals("Exception 30003", noSource.getMessage());
        assertEquals("Exception 30000",
                assertThrows(IllegalArgumentException.class, () -> player.setDataSource((String) null)).getMessage());
        assertEquals("Exception 30001",
                assertThrows(IllegalArgumentException.class, () -> player.setDataSource("")).getMessage());
        assertEquals(VOPlayer.PlayerState.IDLE, player.getState());
    }

    // (b) what the code allows behind that check

    @Test
    public void settingsReadBack() {
        // These setters take effect without a prepared source, and each getter below reads back
        // exactly what was set.
        player.setMuted(true);
        player.setVolume(0.5F, VOPlayer.VOVolumeType.VOVolumeTypePlayer);
        player.setPlaybackSpeed(1.5);
        player.setLooping(true);

        assertTrue(player.isMuted());
        assertEquals(0.5F, player.getVolume(VOPlayer.VOVolumeType.VOVolumeTypePlayer), 0F);
        assertEquals(1.5, player.getPlaybackSpeed(), 0.0);
        assertTrue(player.isLooping());

        // Unmuting is checked too, so the flag follows each call rather than staying set.
        player.setMuted(false);
        assertFalse(player.isMuted());
    }

    @Test
    public void stateFollowsOpenSeekStopAndRelease() throws Exception {
        assertEquals(VOPlayer.PlayerState.IDLE, player.getState());
        player.setDataSource(SOURCE);
        // seekTo and stop before a prepare neither move the position off 0 nor change the
        // INITIALIZED state.
        player.seekTo(5000);
        player.stop();

        assertEquals(0, player.getCurrentPosition());
        assertEquals(VOPlayer.PlayerState.INITIALIZED, player.getState());

        // The player is released here and again in tearDown, and the second call must not throw;
        // the state ends RELEASED.
        player.release();
        assertEquals(VOPlayer.PlayerState.RELEASED, player.getState());
    }
}
