/*
 * Shows the player's bottom select popups from an anchor view that fills the activity. Each popup
 * is then found in the window's decor view by its close button's id. shown() idles the main looper
 * first so a show or dismiss has taken effect; a null close button means no popup is on screen.
 * Rows are reached through each RecyclerView's layout manager and clicked directly. Listener
 * labels and dismiss callbacks are collected in lists so their order and count can be asserted.
 */
package ai.ixvozo.voplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.NamedItem;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's bottom select popups, shown through the XPopup stand-in from a view of the player. */
@RunWith(RobolectricTestRunner.class)
public class SelectPopupsTest {
    private Activity activity;
    /**
     * Set as the whole content view so the popups have an attached view to show from.
     */
    private View anchor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        Utils.init(activity.getApplication());
        anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
    }

    private View shown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null once the popup is dismissed, which the tests use as their check for closed.
        return activity.getWindow().getDecorView().findViewById(R.id.bc_close);
    }

    /** The sheet's own title, a direct child of its content (the rows have titles too). */
    private static String title(android.view.ViewGroup content) {
        // Only direct children are scanned, because each row carries its own tv_title that would
        // otherwise match first.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() == R.id.tv_title) {
                return ((android.widget.TextView) content.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static View row(View root, int listId, int position) {
        // Goes through getRootView so any view inside the popup can serve as the starting point.
        RecyclerView list = root.getRootView().findViewById(listId);
        // findViewByPosition returns null for rows that are not laid out; the positions used here
        // are all on screen.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void pickingASpeedReportsItAndClosesThePopup() {
        List<String> picked = new ArrayList<>();
        List<String> dismissed = new ArrayList<>();
        // The second argument preselects row 1, the 1x entry, as the next assertion confirms.
        ChangeSpeedPopup popup = ChangeSpeedPopup.Factory.create(anchor, 1, false, true);
        popup.setListener(item -> picked.add(item.getLabel()));
        popup.setAfterDismissRunnable(() -> dismissed.add("dismissed"));
        popup.showPopup();
        View close = shown();
        assertNotNull(close);
        assertEquals("Playback speed", title((android.view.ViewGroup) close.getParent()));
        assertTrue(row(close, R.id.recyclerView, 1).isSelected());

        // Clicking row 2 reports "1.5x", closes the sheet and runs the after-dismiss runnable
        // once.
        row(close, R.id.recyclerView, 2).performClick();
        assertEquals(Arrays.asList("1.5x"), picked);
        assertEquals(Arrays.asList("dismissed"), dismissed);
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.bc_close));

        // shown again with the player's speed preselected
        popup.setSelectedPosition(ChangeSpeedPopup.Factory.speedToIndex(2.0));
        popup.showPopup();
        assertTrue(row(shown(), R.id.recyclerView, 3).isSelected());
        // The close button dismisses without calling the listener, so picked keeps one entry while
        // dismissed reaches two.
        shown().performClick();
        assertEquals(1, picked.size());
        assertEquals(2, dismissed.size());
    }

    @Test
    public void autoplayPopupOffersOnAndOffInAVerticalList() {
        List<String> picked = new ArrayList<>();
        // Row 0 of the autoplay list is "On", as the click below reports.
        SongAutoChangePopup popup = SongAutoChangePopup.Factory.create(anchor, 1);
        popup.setListener(item -> picked.add(item.getLabel()));
        popup.showPopup();
        View close = shown();
        assertEquals(RecyclerView.VERTICAL,
                ((androidx.recyclerview.widget.LinearLayoutManager) ((RecyclerView) close.getRootView()
                        .findViewById(R.id.recyclerView)).getLayoutManager()).getOrientation());
        row(close, R.id.recyclerView, 0).performClick();
        assertEquals(Arrays.asList("On"), picked);
    }

    @Test
    public void twoColumnPopupReportsEachColumnAndStaysOpenUntilClosed() {
        List<String> picked = new ArrayList<>();
        List<NamedItem> audio = new ArrayList<>(Arrays.asList(new NamedItem("Arabic"), new NamedItem("English")));
        List<NamedItem> subtitles = new ArrayList<>(Arrays.asList(new NamedItem("Off"), new NamedItem("English")));
        // Both columns start with row 0 selected, and each column has its own listener.
        SubtitlesPopup popup = SubtitlesPopup.Factory.create(anchor, 0, audio, 0, subtitles);
        popup.setStartListener(item -> picked.add("audio:" + item.getLabel()));
        popup.setEndListener(item -> picked.add("subtitle:" + item.getLabel()));
        popup.showPopup();
        View close = shown();
        // Picks in either column go to that column's listener, and unlike the speed popup the
        // sheet stays open.
        row(close, R.id.recycler_view_start, 1).performClick();
        row(close, R.id.recycler_view_end, 1).performClick();
        assertEquals(Arrays.asList("audio:English", "subtitle:English"), picked);
        assertNotNull(shown());
        // Only the close button ends this popup.
        close.performClick();
        assertNull(shown());
    }
}
