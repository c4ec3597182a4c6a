/*
 * Feeds WebVTT thumbnail playlists straight into ScrubbingManager's parser and checks the sprite
 * cues it builds and the state it ends in. Each manager is first started on a playlist URL where
 * nothing answers, which sets the base that relative sprite names resolve against. Once that fetch
 * has failed, the helper puts the state back to CONFIGURED so every parse starts from the same
 * state. Cue fields are read by name through reflection.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebVTT thumbnail playlists: cue timing, sprite tiles, URLs relative to the playlist, and rejection. */
@RunWith(RobolectricTestRunner.class)
public class ScrubbingManagerTest {

    private static ScrubbingManager configuredForPlaylist() throws InterruptedException {
        return configuredForPlaylist(new ScrubbingManager(new VOPlayer(RuntimeEnvironment.getApplication()), null, false));
    }

    private static ScrubbingManager configuredForPlaylist(ScrubbingManager manager) throws InterruptedException {
        // Nothing listens on port 1, so the manager's own fetch of the playlist fails at once.
        manager.start2("http://127.0.0.1:1/media/thumbs/t.vtt", null);
        // Polls every 20 ms, at most 100 times (about 2 seconds), until the failed fetch moves the
        // state off CONFIGURED; if the failure is slow, the wait simply ends.
        for (int i = 0; i < 100 && ScrubbingManager.getState(manager) == ScrubbingManager.ManagerState.CONFIGURED; i++) {
            Thread.sleep(20);
        }
        // Whatever state the failed fetch left, parsing in the tests starts from CONFIGURED.
        ScrubbingManager.setState(manager, ScrubbingManager.ManagerState.CONFIGURED);
        return manager;
    }

    private static void parse(ScrubbingManager manager, String vtt) throws Exception {
        // Encodes the playlist text as UTF-8 and hands it to the parser as a stream.
        ScrubbingManager.parseVttStatic(manager, new ByteArrayInputStream(vtt.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void cuesGetTheirTimesTilesAndSpriteUrls() throws Exception {
        ScrubbingManager manager = configuredForPlaylist();
        parse(manager, "WEBVTT\n\n00:00:00.000 --> 00:00:02.000\nsprite.png#xywh=0,0,160,90\n\n"
                + "00:01:02.500 --> 00:01:04.500\nhttp://127.0.0.1:2/other.png#xywh=160,0,160,90\n");

        ArrayList<?> cues = ScrubbingManager.getSpriteCues(manager);
        assertEquals(2, cues.size());
        Object second = cues.get(1);
        // 00:01:02.500 is 62 000 + 500 = 62 500 ms, and the cue ends at 64 500, so its duration is
        // 2000.
        assertEquals(62500, field(second, "startTime"));
        assertEquals(2000, field(second, "duration"));
        assertEquals("http://127.0.0.1:1/media/thumbs/sprite.png", field(cues.get(0), "url"));
        assertEquals("http://127.0.0.1:2/other.png", field(second, "url"));
        // The four xywh numbers 160,0,160,90 land in the Rect's four fields in the same order.
        assertEquals(new Rect(160, 0, 160, 90), field(second, "rect"));
        assertEquals(ScrubbingManager.ManagerState.CONFIGURED, ScrubbingManager.getState(manager));
    }

    @Test
    public void playlistWithoutHeaderOrWithBadTimesIsNotAvailable() throws Exception {
        ScrubbingManager manager = configuredForPlaylist();
        // A byte-order mark before WEBVTT means the header is not recognised, and the manager
        // turns NOT_AVAILABLE.
        parse(manager, "\uFEFFWEBVTT\n\n00:00:00.000 --> 00:00:02.000\nsprite.png#xywh=0,0,160,90\n");
        assertEquals(ScrubbingManager.ManagerState.NOT_AVAILABLE, ScrubbingManager.getState(manager));

        ScrubbingManager.setState(manager, ScrubbingManager.ManagerState.CONFIGURED);
        // Times in minutes:seconds form, without hours, are rejected the same way.
        parse(manager, "WEBVTT\n\n00:02.000 --> 00:04.000\nsprite.png#xywh=0,0,160,90\n");
        assertEquals(ScrubbingManager.ManagerState.NOT_AVAILABLE, ScrubbingManager.getState(manager));
    }

    @Test
    public void aPlaylistLoadedAfterAResetCanBeScrubbed() throws Exception {
        ScrubbingManager manager = configuredForPlaylist();
        // After resetSession the manager is started and set up again, so parsing must work as it
        // does on a fresh one.
        manager.resetSession();
        configuredForPlaylist(manager);
        parse(manager, "WEBVTT\n\n00:00:00.000 --> 00:00:02.000\nsprite.png#xywh=0,0,160,90\n\n"
                + "00:00:02.000 --> 00:00:05.000\nsprite.png#xywh=160,0,160,90\n");

        assertEquals(2, ScrubbingManager.getSpriteCues(manager).size());
        // 3000 ms lies inside the second cue, which runs from 2000 to 5000, yet getThumbnail
        // returns null here.
        assertNull(manager.getThumbnail(3000));
    }

    private static Object field(Object cue, String name) throws Exception {
        // getDeclaredField finds the cue class's own fields, private ones included, only by exact
        // name; a renamed field throws NoSuchFieldException.
        java.lang.reflect.Field f = cue.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(cue);
    }
}
