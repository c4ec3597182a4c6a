/*
 * Exercises the guide views with a two-channel guide of hour-long slots that start at today's
 * midnight. The tests cover four things: EPGAsymmetricView's current-time marker,
 * EPGTvAsymmetricView's grid rows and focus rules, EpgItemAdapter's backgrounds, and
 * EPGRecycleView's one-channel list with a side channel picker. Views are attached to a real
 * Activity at 1280x720, and the main looper is idled so that layout and posted work finish before
 * the asserts. One shared listener records picks as strings in events, in the order the views
 * report them.
 */
package ai.ixvozo.commonres.felipecsl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.felipecsl.adapter.EPGAdapter;
import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter;
import ai.ixvozo.commonres.tv.BrowseLinearLayout;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.helper.DateUtils;
import com.blankj.utilcode.util.Utils;
import java.util.ArrayList;
import java.util.List;
import model.EpgInfo2;
import model.ProgramItem2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide views as the week pagers fill them: the current-time marker, channel switching and program picks. */
@RunWith(RobolectricTestRunner.class)
public class EpgViewsTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    private final EpgItemAdapter.OnItemSelectedListener listener = new EpgItemAdapter.OnItemSelectedListener() {
        @Override
        public void onItemFocused(ProgramItem2 programItem, int position) {
            events.add("focused:" + programItem.title + "@" + position);
        }

        @Override
        public void onItemUnfocused(ProgramItem2 programItem, int position) {
            events.add("unfocused:" + programItem.title + "@" + position);
        }

        @Override
        public void onItemClicked(ProgramItem2 programItem, int position) {
            events.add("clicked:" + programItem.title + "@" + position);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any test creates a view, so the views are inflated with Material
        // Components attributes.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        Utils.init(activity.getApplication());
    }

    /** A day of hour-long slots: the ones before now are past, the one holding now is on air. */
    private static EpgInfo2.Channel channel(String name, int hours) {
        EpgInfo2.Channel channel = new EpgInfo2.Channel();
        long start = DateUtils.startOfToday();
        long now = System.currentTimeMillis();
        for (int i = 0; i < hours; i++) {
            // The 60 matches the 60-unit width that the grid test expects for each program.
            ProgramItem2 item = new ProgramItem2(60);
            item.title = name + i;
            // Slot i runs from i hours after midnight for one hour. For example, i = 3 covers
            // 03:00 to 04:00, stored in milliseconds.
            item.startMillis = start + i * 3_600_000L;
            item.endMillis = item.startMillis + 3_600_000L;
            // The flags are set from the clock here, not by the code under test. A slot counts as
            // on air when now falls inside it, ends included.
            item.isPast = item.endMillis < now;
            item.isOnAir = item.startMillis <= now && item.endMillis >= now;
            item.isFuture = item.startMillis > now;
            channel.programItems.add(item);
        }
        return channel;
    }

    private static EpgInfo2 guide() {
        // Channels a and b hold programs titled a0..a23 and b0..b23.
        EpgInfo2 info = new EpgInfo2();
        info.channels.add(channel("a", 24));
        info.channels.add(channel("b", 24));
        return info;
    }

    private <T extends View> T attach(T view) {
        // Fixed 1280x720 params give the view a real size, and idling runs the layout that
        // setContentView queued.
        activity.setContentView(view, new FrameLayout.LayoutParams(1280, 720));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void todaysGuidePlacesTheMarkerAtTheTimeOfDayAndOtherDaysHideIt() {
        EPGAsymmetricView view = attach(new EPGAsymmetricView(activity));
        view.updateData(guide(), 0);
        View progress = view.findViewById(R.id.iv_progress);
        float unit = EPGAdapter.getUnitWidth();
        // The day is 1440 units wide, one per minute. At 06:00 (21,600,000 ms) with a unit of 2
        // px, this gives 21,600,000 * 2 * 1440 / 86,400,000 = 720, and then 718 after the step
        // below.
        float expected = DateUtils.timeOfDayMillis() * unit * 1440 / 86_400_000f;
        // Only positions past one unit are pulled back by a unit, so just after midnight the
        // marker keeps its raw value.
        if (expected > unit) {
            expected -= unit;
        }
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The tolerance of one unit absorbs time that passes between the view's computation and
        // this one.
        assertEquals(expected, ((ViewGroup.MarginLayoutParams) progress.getLayoutParams()).getMarginStart(), unit);
        assertEquals(0, view.getOffset());

        // Any offset other than 0 is a different day, so the marker and its line are hidden and
        // the offset is kept.
        view.updateData(guide(), 1);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.line).getVisibility());
        assertEquals(1, view.getOffset());
    }

    @Test
    public void gridRowsHoldEachChannelsProgramsSizedByMinutesAndReportPicksWithTheChannel() {
        EPGTvAsymmetricView view = attach(new EPGTvAsymmetricView(activity));
        view.setOnItemSelectedListener(listener);
        view.updateData(guide(), 0);
        // Idled again because the data arrived after the idle inside attach.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        // The grid has one row per channel.
        assertEquals(2, grid.getAdapter().getItemCount());
        ViewGroup secondRow = (ViewGroup) grid.getLayoutManager().findViewByPosition(1);
        assertEquals(24, secondRow.getChildCount());
        // Child 3 of row 1 is program b3, and its width is 60 units.
        View program = secondRow.getChildAt(3);
        assertEquals(60 * EPGAdapter.getUnitWidth(), program.getLayoutParams().width);

        // The click is reported before the focus, and events keeps that order.
        program.performClick();
        program.getOnFocusChangeListener().onFocusChange(program, true);
        assertEquals("clicked:b3@1", events.get(0));
        assertEquals("focused:b3@1", events.get(1));
        // Gaining focus swaps the item background to the focus-border drawable.
        assertEquals(R.drawable.bg_shape_all_corner_4_border_4_focus,
                shadowOf(program.findViewById(R.id.layout_item).getBackground()).getCreatedFromResId());

        // focus stays on a program when moving right or down, anything else searches as usual
        BrowseLinearLayout root = view.findViewById(R.id.layout_root);
        assertSame(program, root.onFocusSearchListener.onFocusSearch(program, View.FOCUS_RIGHT));
        assertSame(program, root.onFocusSearchListener.onFocusSearch(program, View.FOCUS_DOWN));
        // Any other direction, or a search starting from a view that is not a program, gets null.
        assertNull(root.onFocusSearchListener.onFocusSearch(program, View.FOCUS_LEFT));
        assertNull(root.onFocusSearchListener.onFocusSearch(grid, View.FOCUS_RIGHT));
    }

    @Test
    public void programBackgroundsFollowPastAndOnAirAndTheLostFocusRestoresThem() {
        EpgInfo2.Channel channel = channel("a", 24);
        // The adapter is driven by hand into a bare FrameLayout, with no RecyclerView or layout
        // pass.
        EpgItemAdapter adapter = new EpgItemAdapter(channel.programItems, 0);
        FrameLayout parent = new FrameLayout(activity);
        // This is the index of the slot now on air. At 14:25 it is 14.
        int hour = (int) (DateUtils.timeOfDayMillis() / 3_600_000L);
        EpgItemAdapter.ViewHolder onAir = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(onAir, hour);
        assertEquals(R.drawable.bg_shape_all_corner_4_white_30,
                shadowOf(onAir.itemView.findViewById(R.id.layout_item).getBackground()).getCreatedFromResId());
        onAir.itemView.getOnFocusChangeListener().onFocusChange(onAir.itemView, true);
        // Losing focus brings back the on-air background rather than leaving the focus border.
        onAir.itemView.getOnFocusChangeListener().onFocusChange(onAir.itemView, false);
        assertEquals(R.drawable.bg_shape_all_corner_4_white_30,
                shadowOf(onAir.itemView.findViewById(R.id.layout_item).getBackground()).getCreatedFromResId());
        // The time label shows the slot's start, formatted by DateUtils.formatTime.
        assertEquals(DateUtils.formatTime(channel.programItems.get(hour).startMillis),
                ((android.widget.TextView) onAir.itemView.findViewById(R.id.tv_time)).getText().toString());
        // Before 01:00 no slot has ended yet, so the past-slot case is only checked when hour > 0.
        if (hour > 0) {
            EpgItemAdapter.ViewHolder past = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(past, hour - 1);
            assertEquals(R.drawable.bg_shape_all_corner_4_white_10,
                    shadowOf(past.itemView.findViewById(R.id.layout_item).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void phoneGuideShowsOneChannelAtATimeAndTheSideListSwitchesIt() {
        // The selection lives on the companion and outlives one view. It is reset first so this
        // test starts on channel a, and reset again at the end so no state is left behind.
        EPGRecycleView.Companion.resetSelection();
        EPGRecycleView view = attach(new EPGRecycleView(activity));
        view.setOnItemSelectedListener(listener);
        view.updateData(guide(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // Only the first channel's programs are listed at first.
        assertEquals("a0", ((EpgItemAdapter) list.getAdapter()).getItem(0).title);

        RecyclerView side = view.findViewById(R.id.side_recycler);
        // Picking side item 1 replaces the list's adapter with channel b's programs and marks that
        // side item as selected.
        side.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EpgItemAdapter second = (EpgItemAdapter) list.getAdapter();
        assertEquals("b0", second.getItem(0).title);
        assertTrue(side.getLayoutManager().findViewByPosition(1).isSelected());

        // the selection is kept for the next day's update
        view.updateData(guide(), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b0", ((EpgItemAdapter) list.getAdapter()).getItem(0).title);

        list.getLayoutManager().findViewByPosition(
                ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition())
                .performClick();
        // The check pins only the channel, because the test does not fix which slot is first
        // visible.
        assertTrue(events.get(0).startsWith("clicked:b"));
        EPGRecycleView.Companion.resetSelection();
    }
}
