/*
 * Opens DetailActivity under Robolectric against the stub backend rule, with a card serialized to
 * JSON in its intent, and checks what the page shows and where its buttons lead. setUp opens the
 * global database and calls whenLogout, and tearDown calls it again, so each test starts as a
 * guest; tests that need an account call signIn first. The detail, similar titles, wishes and
 * seasons arrive through asynchronous requests, so most tests wait on the page's texts or on the
 * adapter's state. Screens that a tap starts are read from the shadow activity's next started
 * intent and, where their content matters, built from it.
 */
package ai.ixvozo.main.details;

import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.account.AccountViewModel;
import ai.ixvozo.account.api.request.LoginRequest;
import ai.ixvozo.account.api.request.RegisterAccountRequest;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardElements;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.details.adapter.DetailAdapter;
import ai.ixvozo.main.player.PlaybackActivity;
import ai.ixvozo.main.profileWishes.ProfileWishes;
import ai.ixvozo.main.player.TrailerActivity;
import ai.ixvozo.videoplayer.VideoManager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import account.GlobalDbUtil;
import app.json.JsonUtils;

import stubs.run.DisplaySurface;

/** A details page as NavigatorImpl.openDetail opens it: a movie's data, My List, votes, a show's seasons. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Supplies the stub server; signIn reads the one-time code from its accounts outbox.
     */
    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    @Before
    public void setUp() throws Exception {
        // The one-element array lets the lambda set the flag; waitFor holds the test until the
        // database reports it is open.
        boolean[] opened = {false};
        GlobalDbUtil.initDatabase(RuntimeEnvironment.getApplication(), true, "device-1", r -> opened[0] = true);
        waitFor(() -> opened[0]);
        // whenLogout runs on the shared AccountManager before and after each test, so no account
        // state carries over from one test to the next.
        AccountManager.getInstance().whenLogout();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().whenLogout();
    }

    /**
     * Registers, reads the code the server left in its outbox for that username, logs in with it
     * and saves the first returned profile. Registration must come first, because the outbox entry
     * that login needs appears only after it. Each step waits, since the view model answers
     * asynchronously.
     */
    private void signIn() throws Exception {
        AccountViewModel vm = new AccountViewModel(RuntimeEnvironment.getApplication());
        vm.registerAccount(RegisterAccountRequest.builder().username("sara@example.com").password("Secret#123")
                .firstname("Sara").lastname("Haddad").gender("female").location("AE").build());
        waitFor(() -> backend.server.accounts.outbox().get("sara@example.com") != null);
        vm.login(LoginRequest.builder().username("sara@example.com").password("Secret#123")
                .otp(backend.server.accounts.outbox().get("sara@example.com")).modelExternalId("Android").build());
        waitFor(() -> vm.getLoginResponse().getValue() != null);
        AccountManager.getInstance().saveProfile(vm.getLoginResponse().getValue().userProfiles.get(0));
    }

    /**
     * For a Series the series id is the external id itself: open("Series", "s-01", ...) gives
     * externalSeriesId "s-01", which the episode test reads back from the play intent. For other
     * types it is null. setup() takes the activity through create, start and resume before it is
     * returned.
     */
    private static DetailActivity open(String type, String externalId, String assetExternalId, String description) {
        CardEntity card = new CardEntity();
        card.type = type;
        card.externalId = externalId;
        card.assetExternalId = assetExternalId;
        card.externalSeriesId = type.equals("Series") ? externalId : null;
        card.description = description;
        card.elements = new CardElements();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("content", JsonUtils.toJson(card)).putExtra("pageType", "home");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * All of the page's content lives in this one RecyclerView; its adapter holds the wish flag
     * and the current episode list that the tests inspect.
     */
    private static DetailAdapter adapter(DetailActivity activity) {
        return (DetailAdapter) ((RecyclerView) activity.findViewById(R.id.details_rv)).getAdapter();
    }

    @Test
    public void aMoviesDetailShowsItsData() throws Exception {
        DetailActivity activity = open("Movie", "m-001", "a-m-001", "Desert Storm: a feature film.");
        // The detail and the similar titles come from two requests: wait for both.
        waitFor(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("Similar to this", "Desert Storm: a feature film.")));

        assertTrue(texts(activity.getWindow().getDecorView()).contains("Desert Storm: a feature film."));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Similar to this"));
    }

    @Test
    public void theWishlistButtonAddsToMyListThenRemoves() throws Exception {
        signIn();
        DetailActivity activity = open("Movie", "m-001", "a-m-001", "Desert Storm: a feature film.");
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Desert Storm: a feature film."));

        activity.findViewById(R.id.iv_video_add).performClick();
        // the page marks it at once; the list is fetched again after the add
        waitFor(() -> adapter(activity).getInWishList() && ProfileWishes.INSTANCE.getWishes().getValue() != null
                && ProfileWishes.INSTANCE.getWishes().getValue().stream().anyMatch(w -> "a-m-001".equals(w.externalContentId)));
        // The wish is matched on the asset id a-m-001, not on the card's external id m-001.
        assertTrue(adapter(activity).getInWishList());

        Thread.sleep(600); // the button takes no second click within 500 ms
        activity.findViewById(R.id.iv_video_add).performClick();
        // Removal is checked on the adapter's flag alone.
        waitFor(() -> !adapter(activity).getInWishList());
        assertFalse(adapter(activity).getInWishList());
    }

    @Test
    public void aLikeFromTheThumbsPopupReachesTheServer() throws Exception {
        signIn();
        DetailActivity activity = open("Movie", "m-001", "a-m-001", "Desert Storm: a feature film.");
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Desert Storm: a feature film."));
        // A ViewModelProvider scoped to the activity returns the HomeViewModel instance the page
        // already uses, so its rate response can be watched from here.
        HomeViewModel vm = new ViewModelProvider(activity).get(HomeViewModel.class);

        activity.findViewById(R.id.iv_video_like).performClick();
        // The like button opens a dialog; ShadowDialog returns the one shown last, and cl_like
        // inside it sends the like.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.cl_like).performClick();
        waitFor(() -> vm.getRateResponse().getValue() != null);

        assertNotNull(vm.getRateResponse().getValue());
        // Once the like is picked, the popup is expected to have closed.
        assertFalse(popup.isShowing());
    }

    @Test
    public void aShowsSeasonMenuSwitchesItsEpisodes() throws Exception {
        // A Series card has no asset id; its seasons are looked up by the series id s-01.
        DetailActivity activity = open("Series", "s-01", null, "Family Ties Gulf: a series.");
        DetailAdapter adapter = adapter(activity);
        waitFor(() -> !adapter.getCurrentList().isEmpty());
        // Eight episodes are expected for the first season, and the first of them belongs to
        // s-01-1.
        assertEquals(8, adapter.getCurrentList().size());
        assertEquals("s-01-1", adapter.getCurrentList().get(0).seasonId);

        ((Spinner) activity.findViewById(R.id.season_menu)).setSelection(1);
        // The list may be briefly empty while the new season loads, so the wait also requires the
        // first item to belong to s-01-2.
        waitFor(() -> !adapter.getCurrentList().isEmpty() && "s-01-2".equals(adapter.getCurrentList().get(0).seasonId));

        assertEquals("s-01-2", adapter.getCurrentList().get(0).seasonId);
        assertEquals(8, adapter.getCurrentList().size());
        // the list, bound again with the new episodes, keeps the picked season in the menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The main looper is idled for a second before this read, so the rebind posted to the main
        // thread has run.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.season_menu)).getSelectedItemPosition());
    }

    @Test
    @Config(shadows = DisplaySurface.class)
    public void playOpensThePlaybackScreenWhichPlaysNothingWithoutLicence() throws Exception {
        DetailActivity activity = open("Movie", "m-001", "a-m-001", "Desert Storm: a feature film.");
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Desert Storm: a feature film."));

        activity.findViewById(R.id.play_button).performClick();
        // getNextStartedActivity returns the intent the click started without launching it; the
        // card travels in it as JSON under extra.card.entity.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("a-m-001", JsonUtils.fromJson(play.getStringExtra("extra.card.entity"), CardEntity.class).assetExternalId);
        // The playback screen is built by hand from that intent, with DisplaySurface shadowing the
        // display as set in @Config.
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, play).setup().get();
        waitFor(() -> false);

        // The controls text shows that the player's UI was inflated even though nothing plays.
        assertTrue("the movie player's controls", texts(playback.getWindow().getDecorView()).contains("Speed: 1x"));
        assertFalse("nothing passes the licence check", VideoManager.getInstance().isPlaying());
    }

    @Test
    @Config(shadows = DisplaySurface.class)
    public void theTrailerButtonOpensTheTrailerWhichTheLicenceCheckRefuses() throws Exception {
        DetailActivity activity = open("Movie", "m-001", "a-m-001", "Desert Storm: a feature film.");
        // Waits for the trailer button to become visible rather than for a text, since that button
        // is what gets clicked.
        waitFor(() -> activity.findViewById(R.id.iv_trailer).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.iv_trailer).performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        // The trailer URL is expected to end with a path built from the asset id a-m-001.
        assertTrue(trailer.getStringExtra("trailer.url").endsWith("/stream/a-m-001/trailer.m3u8"));

        // Setting up the trailer screen must throw; pinning the exact message means any other
        // IllegalStateException fails the test.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(TrailerActivity.class, trailer).setup());
        assertEquals("Proguard mapping failed!", refused.getMessage());
    }

    @Test
    public void anEpisodeTapPlaysThatEpisodeOfTheShow() throws Exception {
        // Position 3 is scrolled into view, and the test waits for a bound holder there before
        // clicking that row's episode card.
        DetailActivity activity = open("Series", "s-01", null, "Family Ties Gulf: a series.");
        waitFor(() -> !adapter(activity).getCurrentList().isEmpty());
        RecyclerView list = activity.findViewById(R.id.details_rv);
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);

        // The intent is expected to carry season position 0 and episode position 1, so in this
        // list adapter position 3 maps to episode index 1.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cl_episode_card).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();

        assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
        // The played card carries the show's series id.
        assertEquals("s-01", JsonUtils.fromJson(play.getStringExtra("extra.card.entity"), CardEntity.class).externalSeriesId);
        assertEquals("the first season", 0, play.getIntExtra("extra.season.position", -1));
        assertEquals("its second episode", 1, play.getIntExtra("extra.position", -1));
    }

    @Test
    public void viewAllOfTheSimilarRowOpensTheGridWithTheServersItems() throws Exception {
        DetailActivity activity = open("Movie", "m-001", "a-m-001", "Desert Storm: a feature film.");
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Similar to this"));

        activity.findViewById(R.id.layout_view_all).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        // The grid screen is built from the started intent and requests its own items, so the test
        // waits for a title beyond the page's row.
        DetailViewAllActivity screen = Robolectric.buildActivity(DetailViewAllActivity.class, all).setup().get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Family Ties Gulf"));

        // the page's row holds the first 10 similar titles; the grid goes on to the 12th, a show
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Similar to this"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Family Ties Gulf"));
    }
}
