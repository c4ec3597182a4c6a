package ai.ixvozo.main.home;

import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.widget.HomeSlideMenuView;
import ai.ixvozo.videores.api.utils.AppVersionChecker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Kids mode: the pager's Movies and Sports tabs turn into the Characters and Songs tabs. */
@RunWith(RobolectricTestRunner.class)
public class KidsTabsTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();
    private HomeContainerActivity home;

    @Before
    public void setUp() throws Exception {
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        waitFor(() -> opened[0]);
        AppVersionChecker.setHasPopup(true);
        home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        home.onMenuItemSelected(HomeSlideMenuView.MenuId.KIDS_ENTRANCE);
        waitFor(() -> screen().contains("Songs"));
    }

    private List<String> screen() {
        return texts(home.getWindow().getDecorView());
    }

    private void openTab(int index) {
        ((TabLayout) home.findViewById(R.id.home_recycler_tab)).getTabAt(index).select();
    }

    /** The song title of a grid item (the banner's title is another view). */
    private static View find(View view, String text) {
        if (view.getId() == R.id.tv_song_title && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCharactersTabShowsTheServersCharacters() throws Exception {
        openTab(1);
        waitFor(() -> screen().contains("Zakiya Al Zakiya"));
        assertTrue(screen().containsAll(List.of("Majid", "Kaslan Jiddan", "Zakiya Al Zakiya")));
    }

    @Test
    public void theSongsTabShowsTheSongsAndATappedSongInTheBanner() throws Exception {
        openTab(2);
        waitFor(() -> screen().contains("Colours of the Sea"));
        TextView bannerTitle = home.findViewById(R.id.iv_video_logo);
        assertEquals("Counting Camels", bannerTitle.getText().toString());
        assertTrue(screen().contains("The Falcon Song"));

        View falcon = find(home.getWindow().getDecorView(), "The Falcon Song");
        while (!(falcon.getParent() instanceof RecyclerView)) falcon = (View) falcon.getParent();
        falcon.performClick();
        assertEquals("The Falcon Song", bannerTitle.getText().toString());
    }
}
