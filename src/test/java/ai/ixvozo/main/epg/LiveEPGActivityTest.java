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
        String onNow = onNow();
        waitFor(() -> texts(guide).contains(onNow));

        assertTrue(texts(activity.findViewById(R.id.tv_title)).contains("Live TV guide"));
        assertTrue(texts(guide).contains(onNow));
        RecyclerView days = activity.findViewById(R.id.week_tablayout);
        assertEquals(LiveEPGFragment.DAYS, days.getAdapter().getItemCount());

        ((TabMobileAdapter) days.getAdapter()).listener.onTabSelected(1);
        waitFor(() -> ((IUpdateData) guide.findViewById(R.id.epg_asymmetric)).getOffset() == 1 && texts(guide).contains(onNow));
        assertEquals(1, ((IUpdateData) guide.findViewById(R.id.epg_asymmetric)).getOffset());
        assertTrue(texts(guide).contains(onNow));
    }

    /** The first channel's programme at this time of day (the guide scrolls to it), from the replacement's daily schedule (UTC). */
    private static String onNow() {
        long minute = System.currentTimeMillis() / 60000 % (24 * 60);
        String[] names = {"Morning News", "Business Today", "World Report", "Midday Headlines", "Documentary Hour", "Evening News", "Night Talk"};
        int[] starts = {360, 480, 540, 720, 780, 1140, 1200};
        int[] ends = {480, 540, 720, 780, 900, 1200, 1320};
        for (int i = 0; i < names.length; i++) {
            if (starts[i] <= minute && minute < ends[i]) return names[i];
        }
        return "No Data";
    }
}
