/*
 * Robolectric tests of the on-demand screens, driven through MainActivity's drawer callback, the
 * tablet action bar and FragmentOnDemand methods called directly. Each step then waits through
 * AdmRule.waitFor on the views' state. gridCount and programCount return -1 while their view is
 * missing or hidden, so a wait for an exact count holds only once that view shows. The expected
 * counts are the test data's: 5 programs on channel 1, 4 on channel 2, 6 on the tablet's first
 * channel, and 3 episodes for the third program.
 */
package ae.dratazo.adtv;

import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

import ae.dratazo.adtv.fragments.FragmentDetails;
import ae.dratazo.adtv.fragments.FragmentOnDemand;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.widgets.HeaderGridView;

@RunWith(RobolectricTestRunner.class)
public class OnDemandTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void listsAChannelsProgramsAndAProgramsEpisodes() {
        MainActivity main = AdmRule.main().get();
        // the drawer's on-demand group has one entry per channel
        main.onNavigationDrawerSubItemSelected(FragmentOnDemand.ON_DEMAND_INDEX, 1);
        AdmRule.waitFor(() -> main.findViewById(R.id.list_programs) != null
                && ((ListView) main.findViewById(R.id.list_programs)).getAdapter().getCount() > 0);
        ListView programs = main.findViewById(R.id.list_programs);
        // Channel 1 has five programs, and "Kids Club" comes first.
        assertEquals(5, programs.getAdapter().getCount());
        assertEquals("Kids Club", ((Program) programs.getAdapter().getItem(0)).getName());

        // The click gets a freshly built view for position 2 and an id of 0.
        programs.performItemClick(programs.getAdapter().getView(2, null, programs), 2, 0);
        // More than two items are needed, because the header's two cells count in the adapter
        // before any episode.
        AdmRule.waitFor(() -> main.findViewById(R.id.gv_details) != null
                && ((HeaderGridView) main.findViewById(R.id.gv_details)).getAdapter() != null
                && ((HeaderGridView) main.findViewById(R.id.gv_details)).getAdapter().getCount() > 2);
        HeaderGridView episodes = main.findViewById(R.id.gv_details);
        // the header row (two cells), then the program's three episodes, latest first
        assertEquals(5, episodes.getAdapter().getCount());
        // Positions 0 and 1 are the header, and 2 to 4 the episodes, so position 2 is the latest
        // one.
        assertEquals("Quiz Night 3", ((ae.dratazo.adtv.objects.Episode) episodes.getAdapter().getItem(2)).getName());
    }

    @Test
    public void aChannelShownFromItsCacheAsksForNoPageItAlreadyHas() {
        MainActivity main = AdmRule.main().get();
        main.onNavigationDrawerSubItemSelected(FragmentOnDemand.ON_DEMAND_INDEX, 1);
        AdmRule.waitFor(() -> programCount(main) == 5);
        main.onNavigationDrawerSubItemSelected(FragmentOnDemand.ON_DEMAND_INDEX, 2);
        // Channel 2 lists four programs, so the wait holds only after the switch has replaced the
        // list.
        AdmRule.waitFor(() -> programCount(main) == 4);
        // back to the first channel: its five programs, the whole channel, come from its cache
        main.onNavigationDrawerSubItemSelected(FragmentOnDemand.ON_DEMAND_INDEX, 1);
        AdmRule.waitFor(() -> programCount(main) == 5);

        // the list's pull at the bottom asks for the next page
        ((FragmentOnDemand) main.getFragmentManager().findFragmentById(R.id.container)).onRefresh();
        // This spins for one wall-clock second, calling waitFor with an always-true condition
        // again and again, so the page request can finish before the toast is read.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) AdmRule.waitFor(() -> true);
        // The toast says there is nothing more, and the count stays 5, so no page was appended to
        // the cached list.
        assertEquals("No more results", ShadowToast.getTextOfLatestToast());
        assertEquals(5, programCount(main));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void aTabletKeepsThePickedChannelAfterAProgramsDetails() {
        MainActivity main = AdmRule.main().get();
        ((android.widget.RadioGroup) main.findViewById(R.id.rg_action_bar)).check(R.id.action_bar_on_demand);
        AdmRule.waitFor(() -> gridCount(main) == 6);
        FragmentOnDemand onDemand = (FragmentOnDemand) main.getFragmentManager().findFragmentById(R.id.container);
        // the channel grid's second channel
        onDemand.changeChannel(1);
        AdmRule.waitFor(() -> gridCount(main) == 5);

        com.jess.ui.TwoWayGridView results = main.findViewById(R.id.grid_tablet_results);
        // onItemClick is called directly with the grid's first cell, position 0 and id 0.
        onDemand.onItemClick(results, results.getChildAt(0), 0, 0);
        AdmRule.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof FragmentDetails
                && main.findViewById(R.id.details_header_related_title) != null
                // the details have their episode's video ("Episode 1 of 3")
                && ((android.widget.TextView) main.findViewById(R.id.details_header_related_title)).getText().length() > 0);
        main.onBackPressed();
        // The same fragment instance must be back in the container, showing channel 2's five
        // results.
        AdmRule.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) == onDemand && gridCount(main) == 5);

        // After coming back, the selection flags still mark the second channel, not the first.
        assertEquals(false, onDemand.mChannels.get(0).isSelected());
        assertEquals(true, onDemand.mChannels.get(1).isSelected());
    }

    private static int gridCount(MainActivity main) {
        com.jess.ui.TwoWayGridView results = main.findViewById(R.id.grid_tablet_results);
        // -1 stands for a missing or hidden grid, a value no count ever matches.
        return results == null || results.getVisibility() != android.view.View.VISIBLE ? -1 : results.getAdapter().getCount();
    }

    private static int programCount(MainActivity main) {
        ListView programs = main.findViewById(R.id.list_programs);
        return programs == null || programs.getVisibility() != android.view.View.VISIBLE ? -1 : programs.getAdapter().getCount();
    }
}
