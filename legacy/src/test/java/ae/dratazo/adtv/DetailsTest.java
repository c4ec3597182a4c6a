/*
 * Opens the details screen of program p110 over MainActivity against the test server. It checks
 * that the screen shows the chosen episode's description and loads the phone-size encoding of that
 * episode's video. It also checks that, with no user signed in, the play button asks for sign-in
 * instead of playing.
 */
package ae.dratazo.adtv;

import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ae.dratazo.adtv.fragments.FragmentDetails;
import ae.dratazo.adtv.objects.Program;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void showsTheLatestEpisodeAndAsksToSignInBeforePlaying() {
        MainActivity main = AdmRule.main().get();
        main.getFragmentManager().beginTransaction()
                .replace(R.id.container, FragmentDetails.newInstance(new Program("", "Drama Hour", "p110"))).commit();
        // Waiting for a video URI, not just the player view, means both the program request and
        // the episode video request have answered.
        AdmRule.waitFor(() -> main.findViewById(R.id.player) != null
                && shadowOf((VideoView) main.findViewById(R.id.player)).getVideoURIString() != null);

        assertEquals("Episode 3 of Drama Hour.", ((TextView) main.findViewById(R.id.details_header_description)).getText().toString());
        // the phone gets the smaller encoding of the episode's video
        assertEquals(adm.server.origin() + "/vod/m110-3_360.mp4",
                shadowOf((VideoView) main.findViewById(R.id.player)).getVideoURIString());

        // No user is signed in here, so the click must raise the sign-in dialog and leave the
        // video stopped.
        main.findViewById(R.id.ibt_play_pause).performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.need_sign_in_watch), shadowOf(gate).getMessage().toString());
        assertFalse(((VideoView) main.findViewById(R.id.player)).isPlaying());
    }
}
