/*
 * Checks the home screen's side menu against a real HomeContainerActivity. setUp starts the test
 * server and opens the global database, and tearDown stops the server. The single test switches
 * the menu between tab modes, checks its labels and section visibility, and checks that picks in
 * the menu reach the home activity's bottom navigation and the shared TabModeState.
 */
package ai.ixvozo.main.widget;

import static org.junit.Assert.assertEquals;

import account.GlobalDbUtil;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.TabModeState;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import stubs.content.ContentServer;

/** The home's side menu: its items per tab mode, and a pick reaching the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeSlideMenuViewTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreensTestSupport.startServer();
        AtomicBoolean opened = new AtomicBoolean();
        // opened::set stores whatever the callback reports, so the wait below ends only once it
        // reports true.
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        ScreensTestSupport.waitFor(opened::get);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a label's current text. The cast assumes the id names a TextView.
     */
    private static String text(View menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void itemsFollowTheTabModeAndPicksReachTheHome() {
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        // The menu is built with the home activity as its context, and the later assertions show
        // its clicks acting on that activity.
        HomeSlideMenuView menu = new HomeSlideMenuView(home);

        menu.setTabMode(TabMode.ADULT_GUEST);
        assertEquals("Movies", text(menu, R.id.tv_movie));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_radio).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.layout_kids_exit).getVisibility());

        // Picking search in the menu selects the search tab in the home's BottomNavigationView.
        menu.findViewById(R.id.layout_search).performClick();
        assertEquals(R.id.tab_search, ((BottomNavigationView) home.findViewById(R.id.nav_home)).getSelectedItemId());

        // the kids entrance switches the whole home to kids mode
        menu.findViewById(R.id.layout_kids).performClick();
        // The kids entrance changes the process-wide TabModeState and the home's kids view. The
        // menu itself still shows adult labels until setTabMode is called on it below.
        assertEquals(TabMode.KID_GUEST, TabModeState.INSTANCE.getTabMode());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tv_kids).getVisibility());

        menu.setTabMode(TabMode.KID_GUEST);
        // In kid mode the same views are relabelled rather than replaced: tv_movie reads
        // "Characters", tv_sport reads "Songs", the radio entry hides and the kids exit shows.
        assertEquals("Characters", text(menu, R.id.tv_movie));
        assertEquals("Songs", text(menu, R.id.tv_sport));
        assertEquals(View.GONE, menu.findViewById(R.id.layout_radio).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_kids_exit).getVisibility());
    }
}
