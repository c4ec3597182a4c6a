/*
 * Drives the home's row pipeline under Robolectric. Before each test a stub content server is
 * started and the global database opened. A HomePageHelper then loads the page config, and every
 * category it reports as pending is handed to a RowsAdapter shown in a RecyclerView. The first
 * test waits for the served titles, checks that a cover got a Glide target, and records card taps
 * through the ItemClickListener. The second test puts pending data straight into a helper to check
 * the order in which carousels and the banner are reported.
 */
package ai.ixvozo.main.adapter;

import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import account.GlobalDbUtil;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.CommonPageConfig;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.util.HomePageHelper;
import ai.ixvozo.main.vm.TabHomeViewModel;
import ai.ixvozo.main.widget.CommonHorizontalView;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cards.listener.ItemClickListener;
import stubs.content.ContentServer;

/** A page's rows as the home loads them: each category from the content API becomes a row of its cards. */
@RunWith(RobolectricTestRunner.class)
public class RowsAdapterTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreensTestSupport.startServer();
        // initDatabase reports completion through a callback, so the flag is set there and waitFor
        // holds the test until the database says it is open.
        AtomicBoolean opened = new AtomicBoolean();
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", opened::set);
        waitFor(opened::get);
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp.
        server.stop();
    }

    @Test
    public void rowsShowTheServedCategoriesAndReportCardTaps() throws Exception {
        // A plain AppCompatActivity is enough to host the list; the Material theme is applied
        // before setContentView, so the row views inflated during layout get it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        // Each tap is recorded as "headerTitle:cardTitle", so a single assertion checks both the
        // row and the card the listener was given.
        List<String> taps = new ArrayList<>();
        TabHomeViewModel viewModel = new TabHomeViewModel();
        RowsAdapter adapter = new RowsAdapter(activity, viewModel, new ItemClickListener() {
            @Override
            public void onItemClick(VideoCategoryItem item, int position, CardEntity card, List<? extends CardEntity> cards) {
                taps.add(item.headerTitle + ":" + card.elements.title);
            }

            // The remaining callbacks play no part in this test and are left empty.
            @Override
            public void onHeaderClick(int position, CardEntity card) {
            }

            @Override
            public void onItemSelected(int position, CardEntity card, List<? extends CardEntity> cards) {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onItemEvent(VideoCategoryItem item, String componentId, Map<String, String> params) {
            }
        });
        // The adapter sits in a vertical RecyclerView that is the activity's content, so its rows
        // are laid out and texts(rows) can read them.
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(adapter);
        activity.setContentView(rows);

        // The helper shares the adapter's view model; every category it reports as pending is
        // added to the adapter, which is the path under test.
        HomePageHelper helper = new HomePageHelper("home", viewModel);
        helper.setListener(new HomePageHelper.Listener() {
            @Override
            public void onPendingCategory(int pos, int original, VideoCategoryItem item, List<? extends CardEntity> cards) {
                adapter.addCategory(item, cards);
            }

            @Override
            public void onPageConfigReady(CommonPageConfig config) {
            }

            @Override
            public void onCategoryReady(CommonPageConfig config, VideoCategoryItem item, List<? extends CardEntity> cards, int position) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onLoadFailed() {
            }
        });
        // Asks the stub server for the config of page "home_page"; loading is asynchronous, so the
        // next line polls until the expected titles appear.
        helper.loadPageConfig(Collections.singletonMap("page", "home_page"), false);
        waitFor(() -> texts(rows).containsAll(List.of("Live now", "Gulf News 24", "Action", "Desert Storm")));
        // The message carries the adapter's item count and the texts found, to show what the rows
        // held if a title is missing.
        assertTrue(adapter.getItemCount() + " " + texts(rows), texts(rows).containsAll(List.of("Live now", "Gulf News 24", "Action", "Desert Storm")));
        // carousels get the card holder of their category, and the covers go to Glide
        CommonHorizontalView action = findRow(rows, "Action");
        // R.id.lv is the carousel's own card list; position 0 is laid out because the row is
        // attached on screen.
        RecyclerView cards = action.findViewById(R.id.lv);
        View first = cards.getLayoutManager().findViewByPosition(0);
        ImageView cover = first.findViewById(R.id.iv_video_cover);
        // Glide keeps its target on the view under this tag, so a non-null tag shows that a load
        // was started for the cover.
        assertNotNull(cover.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        // Clicking the first card must reach onItemClick exactly once, with the Action category
        // and its first card, Desert Storm.
        first.performClick();
        assertEquals(List.of("Action:Desert Storm"), taps);
    }

    @Test
    public void aBannerAfterTheFirstCarouselStillLetsEveryCarouselThrough() {
        HomePageHelper helper = new HomePageHelper("home", new TabHomeViewModel());
        List<String> shown = new ArrayList<>();
        helper.setListener(new HomePageHelper.Listener() {
            @Override
            public void onPendingCategory(int pos, int original, VideoCategoryItem item, List<? extends CardEntity> cards) {
                shown.add(item.headerTitle);
            }

            @Override
            public void onPageConfigReady(CommonPageConfig config) {
            }

            @Override
            public void onCategoryReady(CommonPageConfig config, VideoCategoryItem item, List<? extends CardEntity> cards, int position) {
                shown.add("banner " + item.headerTitle);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onLoadFailed() {
            }
        });
        VideoCategoryItem row = VideoCategoryItem.builder().headerTitle("Action").build();
        VideoCategoryItem banner = VideoCategoryItem.builder().headerTitle("Featured").build();
        // The config lists the Action carousel first and the Featured item second.
        helper.setPageConfig(new CommonPageConfig(null, List.of(row, banner), "Home"));
        helper.setBannerIndex(1); // the page's second carousel is its banner
        // Pending data for position 0 goes in first, then for position 1. The carousel is expected
        // through onPendingCategory and the banner through onCategoryReady, prefixed "banner", in
        // that order.
        helper.putPendingData(0, new HomePageHelper.PendingData(0, 1, row, List.of(new CardEntity())));
        helper.putPendingData(1, new HomePageHelper.PendingData(1, 1, banner, List.of(new CardEntity())));
        assertEquals(List.of("Action", "banner Featured"), shown);
    }

    /**
     * Scans only the rows attached as children, so the wanted row must be laid out. Returns the
     * first CommonHorizontalView whose texts include the title, and otherwise fails the test.
     */
    private static CommonHorizontalView findRow(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof CommonHorizontalView && texts(row).contains(title)) return (CommonHorizontalView) row;
        }
        throw new AssertionError("no row " + title);
    }
}
