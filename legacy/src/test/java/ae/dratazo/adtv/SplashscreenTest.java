/*
 * Checks the start-up path. The splash screen loads the channel list, finishes itself and starts
 * the main activity with the channels in the "selectedChannels" intent extra. The test then builds
 * the main activity from that very intent and expects the phone drawer layout.
 */
package ae.dratazo.adtv;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.dratazo.adtv.objects.Channel;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void loadsTheChannelsThenOpensTheMainScreen() {
        ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();

        // The splash is expected to finish only after its load. getNextStartedActivity is read
        // afterwards, so the main screen's intent has already been recorded.
        AdmRule.waitFor(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<Channel> channels = next.getParcelableArrayListExtra("selectedChannels");
        assertEquals(3, channels.size());
        assertEquals("Channel One", channels.get(0).getName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.drawer_layout) != null);
    }
}
