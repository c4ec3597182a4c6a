/*
 * Drives the home screen into kids mode and checks what that mode shows. setUp opens the database,
 * sets the version checker's popup flag, builds the home activity and selects the kids entrance
 * from the slide menu. It then waits for a Songs label, so every test starts on the kids screen.
 * Tests switch tabs by index, find grid items by walking the view tree, and read the texts
 * gathered from the window. Leaving kids mode goes through a confirmation activity: its captured
 * intent is used to build a fresh home activity.
 */
package ai.ixvozo.main.home;

import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.main.ExitKidsConfirmActivity;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.details.DetailActivity;
import ai.ixvozo.main.fragment.SpecificCharacterFragment;
import ai.ixvozo.main.search.SearchFragment;
import ai.ixvozo.main.widget.HomeSlideMenuView;
import ai.ixvozo.videores.api.utils.AppVersionChecker;

import android.content.Intent;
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

/** Kids mode: entering it, the Characters and Songs tabs in place of Movies and Sports, a character's page, leaving it. */
@RunWith(RobolectricTestRunner.class)
public class KidsTabsTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();
    /**
     * Built anew for each test and already in kids mode; the test that leaves kids mode builds a
     * second activity instead of reusing this one.
     */
    private HomeContainerActivity home;

    @Before
    public void setUp() throws Exception {
        // A one-element array, because the callback lambda can only capture effectively final
        // locals and still needs to report that the database opened.
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        // The home activity must not be built until the database callback has fired.
        waitFor(() -> opened[0]);
        // Set before the activity is built, so the flag is already in place when home starts.
        AppVersionChecker.setHasPopup(true);
        home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        // Enters kids mode the way the slide menu does, by passing its menu id to the activity.
        home.onMenuItemSelected(HomeSlideMenuView.MenuId.KIDS_ENTRANCE);
        // Songs exists only among the kids tabs, so its appearance marks the switch as finished;
        // every test relies on this state.
        waitFor(() -> screen().contains("Songs"));
    }

    /**
     * The texts are re-read on every call, so a waitFor condition built on this sees content that
     * arrives later.
     */
    private List<String> screen() {
        return texts(home.getWindow().getDecorView());
    }

    /**
     * The tests use 1 for Characters and 2 for Songs; getTabAt returns null for an index past the
     * last tab, and select() would then throw.
     */
    private void openTab(int index) {
        ((TabLayout) home.findViewById(R.id.home_recycler_tab)).getTabAt(index).select();
    }

    /** The grid item whose text view (a song's or a character's title) shows the text. */
    private static View item(View view, int id, String text) {
        // This is a depth-first match on both id and exact text; the cast assumes that any view
        // carrying that id is a TextView.
        if (view.getId() == id && text.contentEquals(((TextView) view).getText())) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are searched in order and the first match is returned, so when titles
            // repeat the earliest one in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = item(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches; callers click the result directly, so a missing title
        // fails with a NullPointerException.
        return null;
    }

    @Test
    public void theKidsEntranceShowsTheServersKidsTabs() {
        assertTrue(screen().containsAll(List.of("Kids", "Characters", "Songs")));
        // The visible home_tv_kids view is a second sign of kids mode, beside the tab labels.
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tv_kids).getVisibility());
    }

    @Test
    public void aCharacterTapOpensItsPageWithItsOwnProgrammes() throws Exception {
        openTab(1);
        // The character grid fills in asynchronously after the tab is selected, so the name is
        // awaited before its item is searched for.
        waitFor(() -> screen().contains("Zakiya Al Zakiya"));
        item(home.getWindow().getDecorView(), R.id.tv, "Zakiya Al Zakiya").performClick();
        // The Last Caravan belongs to this character; once it appears, the character page has
        // loaded.
        waitFor(() -> screen().contains("The Last Caravan"));
        // The page is looked up among home's fragments, so it opens inside the same activity;
        // get() fails the test if no such fragment exists.
        View page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpecificCharacterFragment).findFirst().get().getView();
        assertEquals("Zakiya Al Zakiya", ((TextView) page.findViewById(R.id.tv_title_character)).getText().toString());
        // Texts are collected from the page alone, so titles shown on other tabs cannot satisfy
        // these checks.
        assertTrue(texts(page).contains("The Last Caravan"));
        assertFalse(texts(page).contains("Silent Dunes")); // another character's
    }

    @Test
    public void leavingKidsModeAsksFirstThenRestartsTheHomeInTheAccountsMode() throws Exception {
        // Exiting does not switch modes directly: it starts the confirmation activity, whose
        // intent is taken next.
        home.onMenuItemSelected(HomeSlideMenuView.MenuId.EXIT_KID_MENU);
        Intent ask = shadowOf(home).getNextStartedActivity();
        ExitKidsConfirmActivity confirm = Robolectric.buildActivity(ExitKidsConfirmActivity.class, ask).setup().get();
        // The button comes from the common resources module; clicking it confirms the exit.
        confirm.findViewById(ai.ixvozo.commonres.R.id.btn_message).performClick();
        assertTrue(confirm.isFinishing());

        // The confirmation starts a new home activity; the first one is left in kids mode, so
        // every check below reads from again.
        HomeContainerActivity again = Robolectric.buildActivity(HomeContainerActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("Live"));
        assertTrue(texts(again.getWindow().getDecorView()).contains("Movies"));
        // Live and Movies are adult tabs, and the missing Songs tab shows the kids tabs are gone.
        assertFalse(texts(again.getWindow().getDecorView()).contains("Songs"));
    }

    @Test
    public void theCharactersTabShowsTheServersCharacters() throws Exception {
        openTab(1);
        waitFor(() -> screen().contains("Zakiya Al Zakiya"));
        // All three character names must be listed; the wait above only covers the last one.
        assertTrue(screen().containsAll(List.of("Majid", "Kaslan Jiddan", "Zakiya Al Zakiya")));
    }

    @Test
    public void theSongsTabShowsTheSongsAndATappedSongInTheBanner() throws Exception {
        openTab(2);
        waitFor(() -> screen().contains("Colours of the Sea"));
        TextView bannerTitle = home.findViewById(R.id.iv_video_logo);
        // The banner shows Counting Camels before any tap, which gives a starting value to compare
        // against.
        assertEquals("Counting Camels", bannerTitle.getText().toString());
        assertTrue(screen().contains("The Falcon Song"));

        item(home.getWindow().getDecorView(), R.id.tv_song_title, "The Falcon Song").performClick();
        // No wait is needed: the tap changes the banner title synchronously.
        assertEquals("The Falcon Song", bannerTitle.getText().toString());
    }

    @Test
    public void aKidsSearchListsTheKidsProgrammeWhichATapOpens() throws Exception {
        home.findViewById(R.id.tab_search).performClick();
        // The fragment manager holds the search fragment under the tab id as a string tag.
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_search));
        ScreensTestSupport.search(home, "Little");
        waitFor(() -> row(search.sections, "Little Explorers") != null);
        View card = row(search.sections, "Little Explorers");
        // The card's grandparent is its section, whose first text is the section title; Programmes
        // shows that the match came from the kids section.
        assertEquals("Programmes", texts((View) card.getParent().getParent()).get(0)); // the kids' section

        card.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail activity receives the card in its content extra, and only a substring of it
        // is checked.
        assertTrue(detail.getStringExtra("content").contains("Little Explorers"));
    }
}
