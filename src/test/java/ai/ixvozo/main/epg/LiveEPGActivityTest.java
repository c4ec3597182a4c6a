package ai.ixvozo.main.epg;

import static ai.ixvozo.main.ScreensTestSupport.channels;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.commonres.felipecsl.listener.IUpdateData;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.json.JsonUtils;

/** The live guide: the channels it is handed, a week of day tabs, and each day's programmes. */
@RunWith(RobolectricTestRunner.class)
public class LiveEPGActivityTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    @Test
    public void showsTheProgrammesOfItsChannelsDayByDay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveEPGActivity.class)
                .putExtra(LiveEPGActivity.EXTRA_TITLE, "Live TV guide")
                .putExtra(LiveEPGActivity.EXTRA_PAGE_TYPE, "live")
                .putExtra(LiveEPGActivity.EXTRA_CHANNELS, JsonUtils.toJson(channels("c-01,c-02")));
        LiveEPGActivity activity = Robolectric.buildActivity(LiveEPGActivity.class, intent).setup().get();
        ViewGroup guide = activity.findViewById(R.id.view_pager);
        waitFor(() -> texts(guide).contains("Morning News"));

        assertTrue(texts(activity.findViewById(R.id.tv_title)).contains("Live TV guide"));
        assertTrue(texts(guide).contains("Morning News"));
        RecyclerView days = activity.findViewById(R.id.week_tablayout);
        assertEquals(LiveEPGFragment.DAYS, days.getAdapter().getItemCount());

        ((TabMobileAdapter) days.getAdapter()).listener.onTabSelected(1);
        waitFor(() -> ((IUpdateData) guide.findViewById(R.id.epg_asymmetric)).getOffset() == 1);
        assertEquals(1, ((IUpdateData) guide.findViewById(R.id.epg_asymmetric)).getOffset());
        assertTrue(texts(guide).contains("Morning News"));
    }
}
