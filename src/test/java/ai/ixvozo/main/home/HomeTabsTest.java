/*
 * Drives HomeContainerActivity's bottom navigation under Robolectric against the stub backend and
 * checks the Search, My List and Profile tabs. setUp opens the global database, calls whenLogout,
 * registers the account navigator with AppNavigator and builds a fresh home, so each test starts
 * as a guest. Tests that need an account call signIn, which registers and logs in with the code
 * from the stub's outbox. Taps that leave the home are checked through the shadow's next started
 * intent, and a detail page is built from one where its content matters.
 */
package ai.ixvozo.main.home;

import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.account.AccountActivity;
import ai.ixvozo.account.AccountDetailsActivity;
import ai.ixvozo.account.AccountNavigatorImpl;
import ai.ixvozo.account.AccountViewModel;
import ai.ixvozo.account.ManageProfileActivity;
import ai.ixvozo.account.SettingsActivity;
import ai.ixvozo.account.api.request.LoginRequest;
import ai.ixvozo.account.api.request.RegisterAccountRequest;
import ai.ixvozo.commonres.widget.SearchFieldView;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.adapter.MultipleGridAdapter;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.card.CardLayoutConfig;
import ai.ixvozo.main.details.DetailActivity;
import ai.ixvozo.main.mylist.MyListFragment;
import ai.ixvozo.main.profileWishes.ProfileWishes;
import ai.ixvozo.main.search.SearchFragment;
import ai.ixvozo.videores.api.VideoApiRepository;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.GlobalDbUtil;
import account.keys.ExtraKeys;
import app.route.AppNavigator;

/** The home's Search, My List and Profile tabs, reached through its bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();
    /**
     * A fresh home is built in setUp for each test; tab() switches it through the bottom
     * navigation.
     */
    private HomeContainerActivity home;

    @Before
    public void setUp() throws Exception {
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        waitFor(() -> opened[0]);
        AccountManager.getInstance().whenLogout();
        // Registered before the home is built, so it is in place when any tab reaches for the
        // account module.
        AppNavigator.getInstance().register(AppNavigator.ACCOUNT_MODULE, new AccountNavigatorImpl());
        home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().whenLogout();
    }

    /**
     * Returns the decor view rather than the tab's own view, so texts() searches the whole window.
     */
    private View tab(int id) {
        ((BottomNavigationView) home.findViewById(R.id.nav_home)).setSelectedItemId(id);
        return home.getWindow().getDecorView();
    }

    /**
     * Registration must come before login, because the code that login needs is read from the
     * outbox entry registration leaves for this username.
     */
    private void signIn() throws Exception {
        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        vm.registerAccount(RegisterAccountRequest.builder().username("sara@example.com").password("Secret#123")
                .firstname("Sara").lastname("Haddad").gender("female").location("AE").build());
        waitFor(() -> backend.server.accounts.outbox().get("sara@example.com") != null);
        vm.login(LoginRequest.builder().username("sara@example.com").password("Secret#123")
                .otp(backend.server.accounts.outbox().get("sara@example.com")).modelExternalId("Android").build());
        waitFor(() -> vm.getLoginResponse().getValue() != null);
        // Who's watching: the primary profile.
        AccountManager.getInstance().saveProfile(vm.getLoginResponse().getValue().userProfiles.get(0));
    }

    @Test
    public void searchShowsPopularTitlesThenTheQuerysSectionsWithViewAll() throws Exception {
        View screen = tab(R.id.tab_search);
        waitFor(() -> texts(screen).contains("Popular"));
        assertTrue(texts(screen).contains("Popular"));

        // The word that finds nothing goes first: the empty view shows only once every section has
        // answered, so no late answer of it can land among the next word's sections.
        ((SearchFieldView) home.findViewById(R.id.search_view)).setQueryAndSubmit("zzzz");
        waitFor(() -> home.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());

        ((SearchFieldView) home.findViewById(R.id.search_view)).setQueryAndSubmit("caravan");
        waitFor(() -> texts(screen).contains("Movies & shows"));
        assertTrue(texts(screen).contains("Movies & shows"));
        // After the second word, the empty view left by the first must be hidden again.
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aShowInTheSearchResultsOpensItsSeasonsAndEpisodes() throws Exception {
        tab(R.id.tab_search);
        // Each tab's fragment is tagged with the string of its menu id, which is how the test
        // reaches the search fragment and its sections.
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_search));
        waitFor(() -> texts(search.sections).contains("Popular"));
        ScreensTestSupport.search(home, "Coast");
        waitFor(() -> texts(search.sections).contains("Movies & shows"));
        View card = row(search.sections, "Coast Guard");
        // The card's parent list uses a MultipleGridAdapter; its results are expected in this
        // order, with Golden Coast before Coast Guard.
        List<CardEntity> results = ((MultipleGridAdapter) ((RecyclerView) card.getParent()).getAdapter()).getList();
        assertEquals(List.of("Golden Coast", "Coast Guard"), results.stream().map(c -> c.name).collect(Collectors.toList()));

        card.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started intent is built into a real DetailActivity; a show's page is expected to
        // list a season header and its episodes.
        View page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(page).contains("Episode 1"));
        assertTrue(texts(page).contains("Coast Guard - Season 1"));
        assertTrue(texts(page).contains("Episode 1"));
    }

    @Test
    public void myListAsksAGuestToSignInAndShowsTheProfilesWishesWhichOpenTheirDetails() throws Exception {
        View screen = tab(R.id.tab_my_list);
        assertTrue(texts(screen).contains("Sign in"));

        signIn();
        // The tab is left and entered again after signIn, so it is shown anew with a signed-in
        // profile.
        tab(R.id.tab_home);
        tab(R.id.tab_my_list);
        MyListFragment myList = (MyListFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_my_list));
        // The new profile has no wishes, so the test waits for the empty text, and the guest
        // layout must be gone.
        waitFor(() -> myList.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, myList.content.layoutGuest.getVisibility());

        // The wished card is built from the first result of a search for "caravan", so it refers
        // to a title the stub serves.
        CardEntity movie = CardEntity.with(VideoApiRepository.INSTANCE.search("caravan", 0, 1, "adtv").blockingFirst().getData().getList().get(0),
                CardLayoutConfig.searchInstance());
        // The wish is added through the shared ProfileWishes, and the grid is expected to update
        // without the tab being reopened.
        ProfileWishes.INSTANCE.addWish(movie, null);
        waitFor(() -> myList.grid.getAdapter().getItemCount() == 1);
        assertEquals(1, myList.grid.getAdapter().getItemCount());
        assertEquals(View.GONE, myList.emptyText.getVisibility());
        // Tapping the only grid item is expected to start DetailActivity.
        myList.grid.getChildAt(0).performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Removing the same card must empty the grid and bring back the empty text.
        ProfileWishes.INSTANCE.removeWish(movie, null);
        waitFor(() -> myList.grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, myList.emptyText.getVisibility());
    }

    @Test
    public void profileOffersAGuestTheSignIn() {
        View screen = tab(R.id.tab_profile);
        assertTrue(texts(screen).contains("Sign in to ADTV"));

        home.findViewById(R.id.tv_my_list_sign_in).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());

        home.findViewById(R.id.tv_my_list_create_account).performClick();
        // Create account is told apart from sign-in by KEY_ACCOUNT_PAGE set to ACCOUNT_CREATE in
        // the started intent.
        assertEquals(ExtraKeys.ACCOUNT_CREATE, shadowOf(home).getNextStartedActivity().getStringExtra(ExtraKeys.KEY_ACCOUNT_PAGE));
    }

    @Test
    public void profileLeadsASignedInUserToTheProfilesAccountDetailsAndSettings() throws Exception {
        signIn();
        View screen = tab(R.id.tab_profile);
        assertTrue(texts(screen).contains("Sign out"));

        // getNextStartedActivity takes one intent off the queue per call, so each click is checked
        // before the next one is made.
        home.findViewById(R.id.profile_tv_manage).performClick();
        assertEquals(ManageProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.profile_layout_account_details).performClick();
        assertEquals(AccountDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.profile_layout_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
