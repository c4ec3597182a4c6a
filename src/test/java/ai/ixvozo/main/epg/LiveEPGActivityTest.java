/*
 * Checks the live guide under Robolectric against the stub backend. It covers LiveEPGActivity
 * opened with a JSON list of channels, EpgScheduleBuilder filling a day's slots, and the guide
 * reached from a tab of the home. The programmes helper reads titles directly from the
 * EpgItemAdapter of the guide's list, so tests wait on schedule data rather than on rendered text.
 */
package ai.ixvozo.main.epg;

import static ai.ixvozo.main.ScreensTestSupport.channels;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter;
import ai.ixvozo.commonres.felipecsl.listener.IUpdateData;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.videores.api.response.ProgramResp;
import ai.ixvozo.videores.api.response.Programs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.GlobalDbUtil;
import app.helper.DateUtils;
import app.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import model.ProgramItem2;

/** The live guide: the channels it is handed, a week of day tabs, and each day's programmes. */
@RunWith(RobolectricTestRunner.class)
public class LiveEPGActivityTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    /** The day's programmes of the guide's chosen channel (the list shows those around the time of day). */
    private static List<String> programmes(View guide) {
        // Returns an empty list while the list or its adapter is not there yet, so waitFor can
        // poll it from the start without a null dereference.
        RecyclerView list = guide.findViewById(ai.ixvozo.commonres.R.id.recyclerView);
        EpgItemAdapter day = list == null ? null : (EpgItemAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; day != null && i < day.getItemCount(); i++) titles.add(day.getItem(i).title);
        return titles;
    }

    @Test
    public void showsTheProgrammesOfItsChannelsDayByDay() throws Exception {
        // The channels c-01 and c-02 go in as JSON; the title and page type are plain extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveEPGActivity.class)
                .putExtra(LiveEPGActivity.EXTRA_TITLE, "Live TV guide")
                .putExtra(LiveEPGActivity.EXTRA_PAGE_TYPE, "live")
                .putExtra(LiveEPGActivity.EXTRA_CHANNELS, JsonUtils.toJson(channels("c-01,c-02")));
        LiveEPGActivity activity = Robolectric.buildActivity(LiveEPGActivity.class, intent).setup().get();
        ViewGroup guide = activity.findViewById(R.id.view_pager);
        waitFor(() -> programmes(guide).contains("Morning News"));

        assertTrue(texts(activity.findViewById(R.id.tv_title)).contains("Live TV guide"));
        assertTrue(programmes(guide).contains("Morning News"));
        // The week's day tabs are a RecyclerView whose item count must equal LiveEPGFragment.DAYS.
        RecyclerView days = activity.findViewById(R.id.week_tablayout);
        assertEquals(LiveEPGFragment.DAYS, days.getAdapter().getItemCount());

        ((TabMobileAdapter) days.getAdapter()).listener.onTabSelected(1);
        // Selecting the second day tab is expected to move the grid's offset to 1, and the same
        // programme title is expected on that day too.
        waitFor(() -> ((IUpdateData) guide.findViewById(R.id.epg_asymmetric)).getOffset() == 1);
        assertEquals(1, ((IUpdateData) guide.findViewById(R.id.epg_asymmetric)).getOffset());
        assertTrue(programmes(guide).contains("Morning News"));
    }

    @Test
    public void aDayWhoseLastProgrammeStartsTomorrowIsStillFilledToMidnight() {
        // Worked case: one programme runs from 0h to 23h today and the next from 25h to 26h, so it
        // starts tomorrow. The last slot built for today must end at 24h, which means the gap
        // after 23h is filled up to midnight and not to 25h.
        long day = DateUtils.startOfToday(), hour = 60 * 60 * 1000L;
        ProgramResp resp = new ProgramResp();
        resp.setPrograms(List.of(programme(day, day + 23 * hour), programme(day + 25 * hour, day + 26 * hour)));
        List<ProgramItem2> slots = EpgScheduleBuilder.buildChannelSchedule(0, resp, null, false).programItems;
        assertEquals(day + 24 * hour, slots.get(slots.size() - 1).endMillis);
    }

    /**
     * Builds a programme with a fixed name and the given start and end in epoch milliseconds.
     */
    private static Programs programme(long start, long end) {
        Programs programme = new Programs();
        programme.setName("Evening News");
        programme.setStartDate(start);
        programme.setEndDate(end);
        return programme;
    }

    @Test
    public void theLiveTabsBannerOpensTheGuideOfItsChannels() throws Exception {
        // This class has no setUp, so this test opens the database itself before building the
        // home.
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        waitFor(() -> opened[0]);
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Live"));
        ((TabLayout) home.findViewById(R.id.home_recycler_tab)).getTabAt(2).select();
        // After the third tab is selected, the test waits for btn_guide to exist before clicking
        // it.
        waitFor(() -> home.findViewById(R.id.btn_guide) != null);

        home.findViewById(R.id.btn_guide).performClick();
        // The click is expected to place a LiveEPGFragment in vp_container; its view is then read
        // the same way as the activity's guide.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.vp_container) instanceof LiveEPGFragment);
        View guide = home.getSupportFragmentManager().findFragmentById(R.id.vp_container).getView();
        waitFor(() -> programmes(guide).contains("Morning News"));
        assertTrue(texts(guide).contains("Live TV guide"));
        assertTrue(programmes(guide).contains("Morning News"));
    }
}
