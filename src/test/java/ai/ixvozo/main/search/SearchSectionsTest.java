/*
 * Opens the database and logs out before building home, then opens the search tab and reads each
 * result section's cards from its adapter rather than from the screen. A query matching one song
 * and one sports title checks that each section holds only its own match. Tapping the song then
 * starts the details activity, which is built from the captured intent and checked for its title
 * and Play.
 */
package ai.ixvozo.main.search;

import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.adapter.MultipleGridAdapter;
import ai.ixvozo.main.details.DetailActivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.GlobalDbUtil;

/** An adult's search: each section the app asks for lists its own titles, and a song opens its details. */
@RunWith(RobolectricTestRunner.class)
public class SearchSectionsTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    /** The names of the cards in the section with this title. */
    private static List<String> section(SearchFragment search, String title) {
        // Each section's title TextView is at child 0 and its grid is at child 2; the casts fail
        // if that layout changes.
        for (int i = 0; i < search.sections.getChildCount(); i++) {
            ViewGroup section = (ViewGroup) search.sections.getChildAt(i);
            if (title.contentEquals(((TextView) section.getChildAt(0)).getText())) {
                // Names are read from the adapter's list, not from views, so cards that are not
                // bound still count.
                return ((MultipleGridAdapter) ((RecyclerView) section.getChildAt(2)).getAdapter()).getList()
                        .stream().map(c -> c.name).collect(Collectors.toList());
            }
        }
        // Returns an empty list when no section has that title, so an equality assertion still
        // fails with both values shown.
        return List.of();
    }

    @Test
    public void songsAndSportsListTheirTitlesAndASongOpensItsDetails() throws Exception {
        // The same database wait as in the kids tests, here done inside the test.
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        waitFor(() -> opened[0]);
        // Clears any account an earlier test left logged in.
        AccountManager.getInstance().whenLogout();
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_home)).setSelectedItemId(R.id.tab_search);
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_search));
        waitFor(() -> texts(search.sections).contains("Popular"));
        // in Counting Camels (a kids' song) and The Long Game (a Sports title)
        ScreensTestSupport.search(home, "ame");
        // Both section titles must be present before either section is read.
        waitFor(() -> texts(search.sections).containsAll(List.of("Songs", "Sports")));
        // Each section holds exactly its own match, so a song listed under Sports would fail here.
        assertEquals(List.of("Counting Camels"), section(search, "Songs"));
        assertEquals(List.of("The Long Game"), section(search, "Sports"));

        row(search.sections, "Counting Camels").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        // Details loads asynchronously, and the title appears once its content arrives.
        waitFor(() -> texts(page).contains("Counting Camels"));
        assertTrue(texts(page).containsAll(List.of("Counting Camels", "Play")));
    }
}
