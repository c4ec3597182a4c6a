/*
 * Runs the search "view all" screen under Robolectric, opened for the movies-and-shows category
 * with a query. open builds the screen the way the app would reach it. Each test first waits for
 * the asynchronous load to settle, then checks the grid, the section title, the empty message or
 * the detail launch. The expected counts and titles are those of the data behind the Backend rule:
 * "caravan" gives one result and "zzzz" gives none.
 */
package ai.ixvozo.main.search;

import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;

import ai.ixvozo.main.details.DetailActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** A search section's "view all": the query's results in that section's category, or its empty message. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewAllActivityTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    /**
     * Builds a throwaway host activity because start needs a caller to launch from. Robolectric
     * only records the launch, so the recorded intent is replayed into buildActivity and the
     * screen receives exactly the extras start put in.
     */
    private static SearchViewAllActivity open(String text) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchViewAllActivity.start(home, null, SearchSection.CATEGORY_MOVIES_SHOWS, text);
        return Robolectric.buildActivity(SearchViewAllActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheResultsOfTheQueryInItsSection() throws Exception {
        SearchViewAllActivity activity = open("caravan");
        RecyclerView grid = activity.findViewById(R.id.lv_grid);
        // The results arrive after setup, so asserting straight away would see zero items.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);

        assertEquals(1, grid.getAdapter().getItemCount());
        // The section's label must appear somewhere in the window's text, and the empty message
        // stays hidden while there are results.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Movies & shows"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_list).getVisibility());
    }

    @Test
    public void aResultTapOpensItsDetails() throws Exception {
        SearchViewAllActivity activity = open("caravan");
        RecyclerView grid = activity.findViewById(R.id.lv_grid);
        // Waits on laid-out children rather than the item count, because the click needs a real
        // row view and not just adapter data.
        waitFor(() -> grid.getChildCount() > 0);

        grid.getChildAt(0).performClick();
        // The tap only records an intent. It must target DetailActivity and carry the result under
        // the "content" extra as a string that includes its title.
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("content").contains("The Last Caravan"));
    }

    @Test
    public void showsTheSectionsEmptyMessageWhenNothingMatches() throws Exception {
        SearchViewAllActivity activity = open("zzzz");
        View empty = activity.findViewById(R.id.tv_empty_list);
        // Waits on the empty view turning visible, because an item count of zero would also hold
        // before loading finishes.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertTrue(texts(empty).contains("No movies or shows match your search"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.lv_grid)).getAdapter().getItemCount());
    }
}
