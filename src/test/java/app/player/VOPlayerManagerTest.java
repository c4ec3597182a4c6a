package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.player.config.PlayerConfig;
import app.player2.StateListener;
import source.MediaSource;

@RunWith(RobolectricTestRunner.class)
public class VOPlayerManagerTest {

    private VOPlayerManager manager;
    private final List<Integer> reported = new ArrayList<>();
    // The manager holds its listener weakly, so the test keeps it.
    private final StateListener listener = reported::add;

    @Before
    public void setUp() {
        manager = new VOPlayerManager();
        manager.setStateListener(listener);
        manager.setDataSource(RuntimeEnvironment.getApplication(), new MediaSource("http://127.0.0.1/a.m3u8", 0f,
                PlayerConfig.builder().id("http://127.0.0.1/a.m3u8").build()));
    }

    @Test
    public void followsTheStateMachineFromSourceToCompletion() {
        assertEquals(1, manager.state);
        manager.start();
        assertEquals("start is refused before prepare", 1, manager.state);

        manager.prepareAsync();
        assertEquals(2, manager.state);
        manager.onPrepared(manager.getPlayer());
        assertEquals(3, manager.state);

        manager.start();
        assertTrue(manager.isPlaying());
        manager.pause();
        assertEquals(5, manager.state);
        manager.stop();
        assertEquals("stop only works while playing", 5, manager.state);
        manager.start();
        manager.stop();
        assertEquals("stop goes back to source set", 1, manager.state);

        manager.prepareAsync();
        manager.onPrepared(manager.getPlayer());
        manager.start();
        manager.onCompletion(manager.getPlayer());
        assertEquals(6, manager.state);
        manager.start();
        assertEquals("a completed item can start again", 4, manager.state);
    }

    @Test
    public void errorStopsControlsUntilANewSource() {
        manager.prepareAsync();
        assertFalse(manager.onError(manager.getPlayer(), 1, 2));
        assertEquals(8, manager.state);
        manager.start();
        manager.prepareAsync();
        assertEquals(8, manager.state);
        assertEquals(0, manager.getDuration());

        manager.release();
        assertEquals(0, manager.state);
    }

    @Test
    public void listenerHearsTheCurrentStateAtOnceAndLaterChangesOnTheMainThread() {
        assertEquals(Integer.valueOf(0), reported.get(0));
        manager.prepareAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), reported.get(reported.size() - 1));
    }
}
