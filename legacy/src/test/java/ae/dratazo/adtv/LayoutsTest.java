/*
 * Checks that the main screen picks its navigation by screen size. On the default configuration it
 * acts as a phone, with a slide-in drawer and no action-bar tabs. Under a large landscape tablet
 * qualifier it uses tabs and has no drawer. Each test first checks the ADTVApp.isTablet flag, then
 * drives the navigation and inspects what ends up in the container.
 */
package ae.dratazo.adtv;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import ae.dratazo.adtv.fragments.FragmentGuideTV;
import ae.dratazo.adtv.fragments.FragmentOnDemand;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void aPhoneNavigatesWithTheDrawer() {
        MainActivity main = AdmRule.main().get();
        assertTrue(!ADTVApp.isTablet);
        assertNull(main.findViewById(R.id.rg_action_bar));

        main.findViewById(R.id.ibt_menu).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // the drawer slides in on the frames that follow (each frame's draw steps it)
        for (int frame = 0; frame < 60; frame++) {
            // Sixty 16 ms steps cover 960 ms of simulated time, and each step advances the main
            // looper's clock and the drawer's scroller together.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ExpandableListView menu = main.findViewById(R.id.drawer_expandable_list);
        assertEquals(5, menu.getExpandableListAdapter().getGroupCount());
        // on demand lists the channels the splash loaded
        assertEquals(3, menu.getExpandableListAdapter().getChildrenCount(2));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void aTabletNavigatesWithTheActionBarTabs() {
        MainActivity main = AdmRule.main().get();
        assertTrue(ADTVApp.isTablet);
        assertNull(main.findViewById(R.id.drawer_layout));

        ((RadioGroup) main.findViewById(R.id.rg_action_bar)).check(R.id.action_bar_tv_guide);
        // Checking the radio button swaps the container's fragment. The wait needs the fragment
        // type, its list view and a three-row adapter all at once, since they appear at different
        // moments.
        AdmRule.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof FragmentGuideTV
                && main.findViewById(R.id.list_tv_schedule) != null
                && ((android.widget.ListView) main.findViewById(R.id.list_tv_schedule)).getAdapter().getCount() == 3);

        ((RadioGroup) main.findViewById(R.id.rg_action_bar)).check(R.id.action_bar_on_demand);
        // The on-demand grid is counted by its laid-out child views, so six means six cells
        // present in the view, not the adapter's size.
        AdmRule.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof FragmentOnDemand
                && main.findViewById(R.id.grid_tablet_results) != null
                && ((com.jess.ui.TwoWayGridView) main.findViewById(R.id.grid_tablet_results)).getChildCount() == 6);
    }
}
