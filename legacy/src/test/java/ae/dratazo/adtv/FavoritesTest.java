/*
 * Tests the favorites round trip through the real screens: adding from the details screen, finding
 * the show on the favorites' Shows page, then removing it and getting the empty message. A second
 * test leaves the favorites at once and checks that their delayed load leaves the back stack
 * empty.
 */
package ae.dratazo.adtv;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.dratazo.adtv.fragments.FragmentDetails;
import ae.dratazo.adtv.fragments.FragmentFavorites;
import ae.dratazo.adtv.objects.Program;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Rule
    public AdmRule adm = new AdmRule();

    private static void openDetails(MainActivity main) {
        main.getFragmentManager().beginTransaction()
                .replace(R.id.container, FragmentDetails.newInstance(new Program("", "Drama Hour", "p110"))).commit();
        // Waiting for the favorite button inside the details grid means the program request has
        // answered and the grid has been built with its button.
        AdmRule.waitFor(() -> main.findViewById(R.id.gv_details) != null
                && main.findViewById(R.id.gv_details).findViewById(R.id.ibt_favorite) != null);
    }

    /** The favorites screen's Shows page (selected first), once it has read the database. */
    private static View showsPage(MainActivity main) {
        main.onNavigationDrawerItemSelected(FragmentFavorites.FAVORITES_INDEX);
        // Idling a full second lets the favorites screen's delayed work run before its page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the pager's page fragments are tagged by its id and their position
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_default + ":1").getView();
    }

    @Test
    public void addsAShowToTheFavoritesAndRemovesIt() {
        MainActivity main = AdmRule.main().get();
        openDetails(main);
        main.findViewById(R.id.ibt_favorite).performClick();
        assertEquals(main.getString(R.string.label_program_add_favorite), ShadowToast.getTextOfLatestToast());

        // After one add the list holds exactly one show, and it is the program just opened.
        ListView shows = showsPage(main).findViewById(R.id.favorites_list);
        assertEquals(1, shows.getAdapter().getCount());
        assertEquals("Drama Hour", ((Program) shows.getAdapter().getItem(0)).getName());

        // The details screen is opened again, so the same button now removes the favorite.
        openDetails(main);
        main.findViewById(R.id.ibt_favorite).performClick();
        assertEquals(main.getString(R.string.label_program_rmv_favorite), ShadowToast.getTextOfLatestToast());
        TextView none = showsPage(main).findViewById(R.id.txt_error_favorites);
        assertEquals(main.getString(R.string.message_no_shows_favorites), none.getText().toString());
    }

    @Test
    public void leavesTheFavoritesRightAfterOpeningThem() {
        MainActivity main = AdmRule.main().get();
        main.onNavigationDrawerItemSelected(FragmentFavorites.FAVORITES_INDEX);
        shadowOf(Looper.getMainLooper()).idle();
        // Back is pressed before the delayed load has had a chance to run.
        main.onBackPressed();
        // the favorites' delayed page load comes after they are gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the delayed work has run, the back stack must still be empty.
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
    }
}
