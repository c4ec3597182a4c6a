/*
 * Tests HomeContainerActivity against the content server that the Backend rule starts for each
 * test. setUp opens the common database and waits for it. home() starts the activity and waits
 * until the server's tabs have arrived. The tests then select tabs, find the resumed page by
 * walking nested fragment managers, and look for the update popup's text. AppVersionChecker's
 * popup flag is static and is set at the start of each test, so the popup's appearance depends on
 * it.
 */
package ai.ixvozo.main;

import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.main.fragment.BaseHomeFragment;
import ai.ixvozo.main.fragment.TabMoviesFragment;
import ai.ixvozo.videores.api.utils.AppVersionChecker;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.GlobalDbUtil;

/** The home screen against the content backend replacement: its pager and the update popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeContainerActivityTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    @Before
    public void setUp() throws Exception {
        // A one-element array lets the callback lambda set a flag that waitFor can poll.
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        waitFor(() -> opened[0]);
    }

    private static HomeContainerActivity home() throws InterruptedException {
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        // "Movies" is a tab title from the server, so its appearance shows the navigation bar has
        // loaded.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Movies"));
        return home;
    }

    @Test
    public void thePagerShowsTheServersNavigationBarAndEachTabItsPage() throws Exception {
        // With the popup flag already true, the update popup stays away, which the last assertion
        // confirms.
        AppVersionChecker.setHasPopup(true);
        HomeContainerActivity home = home();
        TabLayout tabs = home.findViewById(R.id.home_recycler_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(List.of("Home", "Movies", "Live"),
                List.of(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                        tabs.getTabAt(2).getText().toString()));

        tabs.getTabAt(1).select();
        // Selecting a tab resumes its page asynchronously, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> page(home) instanceof TabMoviesFragment);
        BaseHomeFragment movies = (BaseHomeFragment) page(home);
        assertEquals("movies", movies.getCategoryName());
        assertFalse(texts(home.getWindow().getDecorView()).contains("Version 2 is available."));
    }

    @Test
    public void theUpdatePopupShowsOnceWhenTheServerHasANewerVersion() throws Exception {
        // With the flag false, the newer server version brings up the popup, and showing it sets
        // the flag to true.
        AppVersionChecker.setHasPopup(false);
        HomeContainerActivity home = home();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Version 2 is available."));
        assertTrue(texts(home.getWindow().getDecorView()).contains("New version"));
        assertTrue(AppVersionChecker.getHasPopup());
    }

    /** The resumed page of the home pager. */
    private static Fragment page(HomeContainerActivity home) {
        // Pages live in the child fragment managers of the top-level fragments. The first resumed
        // BaseHomeFragment wins, and the result is null while none is resumed.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child.isResumed() && child instanceof BaseHomeFragment) {
                    return child;
                }
            }
        }
        return null;
    }
}
