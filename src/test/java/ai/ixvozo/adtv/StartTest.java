/*
 * Starts the app from its manifest launcher intent under Robolectric, against a ContentServer from
 * ScreensTestSupport. It ends the splash video by hand and builds HomeContainerActivity from the
 * intent the splash starts. Helpers search the view tree by predicate, pick out horizontally
 * scrolling card rows by text, and tap view-all links, waiting on the fragment manager until the
 * opened page is added. The tests then check the home tabs and rows, taps into details and grids,
 * continue watching after a recorded watch, the update popup, logout, and a locale switch.
 */
package ai.ixvozo.adtv;

import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.DbManager;
import ai.ixvozo.database.account.Account;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.details.DetailActivity;
import ai.ixvozo.main.fragment.ContinueWatchingListFragment;
import ai.ixvozo.main.fragment.ViewAllFragment;
import ai.ixvozo.main.widget.CommonHorizontalView;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.request.UpdateWatchHistoryRequest;
import ai.ixvozo.videores.api.utils.AppVersionChecker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.locale.LanguageManager;
import app.route.AppNavigator;
import navigation.LogoutHandler;
import stubs.content.ContentServer;

/**
 * The program's start as the manifest joins it: BaseApplication, the launcher's video splash, the
 * home screen with the replacement's rows, and what the home screen does from there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new server for every test, stopped in tearDown.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreensTestSupport.startServer();
        // Marks the update popup as already shown, so it appears only in the test that clears this
        // flag.
        AppVersionChecker.setHasPopup(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The launcher from the manifest; its video ends and it hands on to the screen it opens. */
    private static Intent splashToNext() throws InterruptedException {
        // Uses the intent the manifest declares as launcher, so SplashActivity is started with the
        // same action and categories a real launch gives it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The video is ended only after the account database is open, as it would be after a real
        // splash.
        waitForDatabase();
        // Robolectric's VideoView never plays, so the completion listener is called directly with
        // no player.
        shadowOf((VideoView) splash.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        assertTrue(splash.isFinishing());
        // The splash's hand-off is the next intent it started.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** BaseApplication opens the account database in the background while the splash plays. */
    private static void waitForDatabase() throws InterruptedException {
        // getCommonDb stays null until the database is open; waitFor polls until it is not.
        waitFor(() -> DbManager.SingletonHolder.getInstance().getCommonDb() != null);
    }

    private static HomeContainerActivity home() throws InterruptedException {
        Intent next = splashToNext();
        assertEquals(HomeContainerActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's intent, so any extras it set reach the home screen.
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class, next).setup().get();
        // Home counts as ready once the Action carousel title, served by the server, is on screen.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Action"));
        return home;
    }

    /** The first view under the given one (itself included) that matches. */
    private static View find(View view, Predicate<View> match) {
        // Depth-first and pre-order: the view itself, then each child subtree in order; null when
        // nothing matches.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of cards that shows the given title (the home pager and the banner are no rows). */
    private static RecyclerView cardRow(View view, String title) {
        // Matches a shown RecyclerView that is not the internal list of a ViewPager2, scrolls
        // horizontally and contains the title among its texts. The pager's own list is a child of
        // ViewPager2 and is skipped even though it holds every row's text.
        return (RecyclerView) find(view, v -> v instanceof RecyclerView && v.isShown() && !(v.getParent() instanceof ViewPager2)
                && ((RecyclerView) v).getLayoutManager().canScrollHorizontally() && texts(v).contains(title));
    }

    @Test
    public void coldStartShowsTheHomePagerAndTheServedRows() throws Exception {
        HomeContainerActivity home = home();
        List<String> shown = texts(home.getWindow().getDecorView());
        // the home pager's tabs are the server's navigation bar, the rows the home page's carousels
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "Movies", "Live", "Live now", "Action", "Series")));
        BottomNavigationView nav = home.findViewById(ai.ixvozo.main.R.id.nav_home);
        // The bottom navigation has four items.
        assertEquals(4, nav.getMenu().size());
        assertNotNull(cardRow(home.getWindow().getDecorView(), "Golden Coast"));
    }

    @Test
    public void aPagerTabLoadsItsOwnPage() throws Exception {
        HomeContainerActivity home = home();
        TabLayout tabs = home.findViewById(ai.ixvozo.main.R.id.home_recycler_tab);
        // Tab 1 loads its own page, which is recognised by the Drama text it brings.
        tabs.getTabAt(1).select();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("Drama"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("Drama"));
    }

    @Test
    public void aCardTapOpensTheDetailsThroughTheNavigator() throws Exception {
        HomeContainerActivity home = home();
        // Child 0 is the first card of the row; tapping it must start DetailActivity with a
        // content string extra.
        cardRow(home.getWindow().getDecorView(), "Golden Coast").getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getStringExtra("content"));
    }

    @Test
    public void aHeroBannerCardTapOpensItsDetails() throws Exception {
        HomeContainerActivity home = home();
        // Taps the item showing this title inside the small banner; the detail's content extra
        // must carry the same title.
        row(home.findViewById(ai.ixvozo.main.R.id.small_banner), "The Last Caravan").performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("content").contains("The Last Caravan"));
    }

    /** Taps the view-all link of the home row with the given title; returns the page it opens. */
    private static View viewAll(HomeContainerActivity home, String title, Class<?> page) throws InterruptedException {
        // A row whose first text equals the title is taken to be that row's header; its view-all
        // link opens the page. With no matching row, find returns null and the chained call
        // throws.
        find(home.getWindow().getDecorView(), v -> v instanceof CommonHorizontalView && texts(v).get(0).equals(title))
                .findViewById(ai.ixvozo.main.R.id.layout_view_all).performClick();
        return opened(home, page);
    }

    private static View opened(HomeContainerActivity home, Class<?> page) throws InterruptedException {
        // Waits until a fragment of the page class is added, then returns the view of the first
        // such fragment.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(page::isInstance));
        return home.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get().getView();
    }

    @Test
    public void aCategoryRowsViewAllOpensTheWholeCategory() throws Exception {
        HomeContainerActivity home = home();
        View page = viewAll(home, "Action", ViewAllFragment.class);
        waitFor(() -> texts(page).contains("Golden Coast"));
        assertTrue(texts(page).containsAll(List.of("Action", "Desert Storm", "Golden Coast")));
        // The page holds only the Action category, so a title from another category is absent.
        assertFalse(texts(page).contains("Family Ties Gulf"));
    }

    @Test
    public void aGenreCardOpensTheGenresGrid() throws Exception {
        HomeContainerActivity home = home();
        // A genre card is matched by its label; the grid it opens lists that genre's titles and
        // none from other genres.
        row(home.getWindow().getDecorView(), "Comedy").performClick();
        View page = opened(home, ViewAllFragment.class);
        waitFor(() -> texts(page).contains("The Last Caravan"));
        assertTrue(texts(page).containsAll(List.of("Comedy", "The Last Caravan", "Family Ties Gulf")));
        assertFalse(texts(page).contains("Harbour Lights"));
    }

    @Test
    public void theContinueWatchingRowsViewAllListsWhatWasWatched() throws Exception {
        waitForDatabase();
        // A signed-in account is saved so the watch record below is sent with a token;
        // blockingFirst waits for the server to store it before home loads.
        AccountManager.getInstance().saveAccount(Account.newInstance("token-1", "account-1"));
        UpdateWatchHistoryRequest watched = new UpdateWatchHistoryRequest();
        watched.setContentId("m-007");
        watched.setViewDuration(600);
        VideoApiRepository.INSTANCE.updateWatchHistory(watched).blockingFirst();
        HomeContainerActivity home = home();
        View page = viewAll(home, "Continue watching", ContinueWatchingListFragment.class);
        waitFor(() -> texts(page).contains("Golden Coast"));
        assertTrue(texts(page).contains("Golden Coast"));
    }

    @Test
    public void theUpdatePopupShowsWhenTheServerHasANewerVersion() throws Exception {
        // Clearing the flag lets the popup show; once shown, the checker sets it back to true.
        AppVersionChecker.setHasPopup(false);
        HomeContainerActivity home = home();
        assertTrue(texts(home.getWindow().getDecorView()).contains("Version 2 is available."));
        assertTrue(AppVersionChecker.getHasPopup());
    }

    @Test
    public void logoutSignsOutAndRestartsTheSplash() throws Exception {
        waitForDatabase();
        AccountManager.getInstance().saveAccount(Account.newInstance("token-1", "account-1"));
        HomeContainerActivity home = home();

        ((LogoutHandler) AppNavigator.getInstance().getNavigator(AppNavigator.APP_MODULE)).onLogout(home);

        // Logout ends the session, starts the splash again and finishes home.
        assertFalse(AccountManager.getInstance().isLoginSuccess());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLanguageSwitchRestartsHomeInTheChosenLanguage() throws Exception {
        HomeContainerActivity home = home();
        LanguageManager.INSTANCE.setLocale(home, new Locale("ar"));
        // A locale different from the current one finishes home and starts it again.
        waitFor(home::isFinishing);
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeContainerActivity.class.getName(), restart.getComponent().getClassName());
        HomeContainerActivity again = Robolectric.buildActivity(HomeContainerActivity.class, restart).setup().get();
        BottomNavigationView nav = again.findViewById(ai.ixvozo.main.R.id.nav_home);
        // After the restart, the first bottom item title is the expected Arabic string.
        assertEquals("الرئيسية", nav.getMenu().getItem(0).getTitle().toString());
        // the same language again (a profile's save sets it): no restart
        LanguageManager.INSTANCE.setLocale(again, new Locale("ar"));
        // Setting the language already in use leaves the activity running.
        assertFalse(again.isFinishing());
        LanguageManager.INSTANCE.setLocale(again, Locale.ENGLISH);
    }
}
