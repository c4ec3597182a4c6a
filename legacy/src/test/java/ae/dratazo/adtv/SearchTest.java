/*
 * Exercises program search from the main screen's search button. An empty query sends nothing, and
 * a query fills the results list in the server's order. A query without matches and a stopped
 * server each show their own error text. A search still works after the activity is recreated. All
 * three tests open the search screen first and wait for its box to exist before typing.
 */
package ae.dratazo.adtv;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

import ae.dratazo.adtv.objects.Program;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public AdmRule adm = new AdmRule();

    @Test
    public void searchesProgramsAndIgnoresAnEmptyQuery() {
        MainActivity main = AdmRule.main().get();
        main.findViewById(R.id.ibt_search).performClick();
        AdmRule.waitFor(() -> main.findViewById(R.id.search_box) != null);
        ListView results = main.findViewById(R.id.lv_results);

        // an empty box sends nothing
        main.findViewById(R.id.search_button).performClick();
        // Both checks run without waiting: with an empty box no request starts, so the spinner
        // stays gone and the list stays empty.
        assertEquals(View.GONE, main.findViewById(R.id.pb_loading_search).getVisibility());
        assertEquals(0, results.getAdapter().getCount());

        ((EditText) main.findViewById(R.id.search_box)).setText("news");
        main.findViewById(R.id.search_button).performClick();
        // The wait needs only some rows, and the exact count of two then catches any extra
        // matches.
        AdmRule.waitFor(() -> results.getAdapter().getCount() > 0);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Morning News", ((Program) results.getAdapter().getItem(0)).getName());
        assertEquals("Evening News", ((Program) results.getAdapter().getItem(1)).getName());
    }

    @Test
    public void tellsNoResultsFromAFailedRequest() {
        MainActivity main = AdmRule.main().get();
        main.findViewById(R.id.ibt_search).performClick();
        AdmRule.waitFor(() -> main.findViewById(R.id.search_box) != null);
        TextView error = main.findViewById(R.id.txt_error_message);

        ((EditText) main.findViewById(R.id.search_box)).setText("zzz");
        main.findViewById(R.id.search_button).performClick();
        // A query with no matches is expected to bring the no-results message, not the generic
        // error text.
        AdmRule.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.message_error_there_are_no_results), error.getText().toString());

        // Stopping the server makes the next request fail. The test tells this apart from an empty
        // answer by the something-went-wrong message.
        adm.server.stop();
        ((EditText) main.findViewById(R.id.search_box)).setText("news");
        main.findViewById(R.id.search_button).performClick();
        AdmRule.waitFor(() -> error.getText().toString().equals(main.getString(R.string.message_error_something_went_wrong)));
    }

    @Test
    public void searchesAfterTheScreenIsRestored() {
        ActivityController<MainActivity> controller = AdmRule.main();
        controller.get().findViewById(R.id.ibt_search).performClick();
        AdmRule.waitFor(() -> controller.get().findViewById(R.id.search_box) != null);

        // the framework rebuilds the search screen through its empty constructor
        MainActivity main = controller.recreate().get();
        // recreate returns a new activity instance, so every view is looked up again on it. Views
        // taken from the old instance would no longer be the ones shown.
        AdmRule.waitFor(() -> main.findViewById(R.id.search_box) != null);
        ((EditText) main.findViewById(R.id.search_box)).setText("news");
        main.findViewById(R.id.search_button).performClick();
        ListView results = main.findViewById(R.id.lv_results);
        AdmRule.waitFor(() -> results.getAdapter().getCount() > 0);
        assertEquals("Morning News", ((Program) results.getAdapter().getItem(0)).getName());
    }
}
