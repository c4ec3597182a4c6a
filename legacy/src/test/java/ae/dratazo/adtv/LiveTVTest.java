/*
 * Robolectric tests of MainActivity's live TV screen, with the activity taken from AdmRule.main()
 * and the JUnit rule in place for each test. The first test clicks the second cell of the channel
 * grid, waits on the schedule grid, then reads the player controls. The second test clicks
 * play/pause to stop the stream and calls onError on the fragment. It then pauses the activity and
 * advances the main looper, checking that the fragment's coordinator holds no player.
 */
package ae.dratazo.adtv;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import ae.dratazo.adtv.exoplayer.ExoPlayerCoordinator;
import ae.dratazo.adtv.fragments.FragmentLiveTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTVTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void listsTheChannelsAndPlaysTheOnePicked() {
        MainActivity main = AdmRule.main().get();
        TwoWayGridView channels = main.findViewById(R.id.grid_live_tv);
        TwoWayGridView schedule = main.findViewById(R.id.grid_schedule);
        // Only the schedule is waited on: the three channel cells must already be laid out when
        // main() returns.
        assertEquals(3, channels.getChildCount());
        AdmRule.waitFor(() -> schedule.getChildCount() > 0);

        channels.getChildAt(1).performClick();
        // The first schedule row may carry any of five names, so the test passes whichever of them
        // the picked channel lists first.
        AdmRule.waitFor(() -> schedule.getVisibility() == View.VISIBLE && schedule.getChildCount() > 0
                && ((TextView) schedule.getChildAt(0).findViewById(R.id.txt_schedule_name)).getText().toString()
                        .matches("Kids Club|Ocean World|Quiz Night|Drama Hour|Old Songs"));
        // the player of the picked channel's stream is ready: no spinner, the pause button
        assertEquals(View.GONE, main.findViewById(R.id.pb_loading_video).getVisibility());
        ImageButton playPause = main.findViewById(R.id.ibt_play_pause_live);
        // getCreatedFromResId gives the resource the button's drawable was built from; the pause
        // drawable means the stream is playing.
        assertEquals(R.drawable.details_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingWithinFiveSecondsOfAnErrorLeavesNoPlayer() {
        ActivityController<MainActivity> controller = AdmRule.main();
        MainActivity main = controller.get();
        FragmentLiveTV liveTV = (FragmentLiveTV) main.getFragmentManager().findFragmentById(R.id.container);
        // The private field is read by its name at run time, so renaming it in FragmentLiveTV
        // breaks this test only when it runs.
        ExoPlayerCoordinator coordinator = ReflectionHelpers.getField(liveTV, "exoPlayerCoordinator");
        main.findViewById(R.id.ibt_play_pause_live).performClick();
        // the stopped stream fails, then the screen is left before the retry is due
        liveTV.onError();
        controller.pause();
        // This runs every main-looper task due in the next six seconds, one more than the
        // five-second window in the test name, so a retry delayed by the error has had its turn
        // after the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(coordinator.getExoPlayer());
    }
}
