/*
 * Launches PlaybackActivity the way other screens do, captures the started intent, builds the
 * activity from it and takes the player view at the root of its content. The checks then read
 * which content the player's model holds. A movie gets a common player; a series gets a list
 * player, whose episodes panel and completion change the episode. A kids song gets a song player
 * with its own list. One test logs an account in and records watch history, so tearDown logs out
 * after every test to keep that state from reaching the next one.
 */
package ai.ixvozo.main.player;

import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.database.account.Account;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardElements;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.databinding.ViewPlayerEpisodeItemBinding;
import ai.ixvozo.main.player.widget.AbstractPlayerView;
import ai.ixvozo.main.player.widget.CommonPlayerView;
import ai.ixvozo.main.player.widget.KidsSongPlayer;
import ai.ixvozo.main.player.widget.ListMoviePlayer;
import ai.ixvozo.main.widget.HomeSlideMenuView;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.request.UpdateWatchHistoryRequest;
import ai.ixvozo.videores.api.utils.AppVersionChecker;
import ai.ixvozo.voplayer.enums.ClickType;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.telvanex.voplayer.VOPlayer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.run.DisplaySurface;

/** The on-demand playback screen as the details page, continue watching and the kids' songs open it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplaySurface.class)
public class PlaybackActivityTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    @After
    public void tearDown() {
        // AccountManager is process-wide, so a login made by one test would otherwise last into
        // the following tests.
        AccountManager.getInstance().whenLogout();
    }

    /** Opens the playback screen as the details page's play button does and returns its player view. */
    private static AbstractPlayerView play(String type, String externalId, String assetExternalId) {
        // Only the fields the launch reads are filled in; elements gets an empty CardElements
        // instead of null.
        CardEntity card = new CardEntity();
        card.type = type;
        card.externalId = externalId;
        card.assetExternalId = assetExternalId;
        // A card without an asset id is a series, and externalId doubles as its series id. For
        // example, play("Series", "s-01", null) sets externalSeriesId to s-01, while a movie gets
        // null.
        card.externalSeriesId = assetExternalId == null ? externalId : null;
        card.elements = new CardElements();
        // A plain Activity launches the screen; only the intent it records is used.
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackActivity.Companion.launchFromPcw(false, details, "home", card, 0, 0);
        return open(shadowOf(details).getNextStartedActivity());
    }

    private static AbstractPlayerView open(Intent started) {
        // The player view is the first child of the content frame's layout root; the cast fails if
        // the layout changes.
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (AbstractPlayerView) root.getChildAt(0);
    }

    private static String playing(AbstractPlayerView player) {
        // Null until play info arrives, so waits can poll this safely; for a series it holds the
        // episode id, such as s-01-1-e1.
        return player.voModel == null ? null : player.voModel.getContentUrl();
    }

    private static void pick(AbstractPlayerView player, String row) throws InterruptedException {
        View panel = player.getRootView();
        // The panel fills in asynchronously, so the row is awaited before its card is clicked
        // through the generated binding.
        waitFor(() -> row(panel, row) != null);
        ViewPlayerEpisodeItemBinding.bind(row(panel, row)).clEpisodeCard.performClick();
    }

    @Test
    public void aMovieIsSetUpWithItsPlayInfoAndStopsAtTheEnginesRefusal() throws Exception {
        AbstractPlayerView player = play("Movie", "m-001", "a-m-001");
        waitFor(() -> player.voModel != null);

        assertTrue(player instanceof CommonPlayerView);
        // The model's content URL carries the asset id, and its id carries the stream path built
        // from the external id.
        assertEquals("a-m-001", player.voModel.getContentUrl());
        assertTrue(player.voModel.getId().contains("/stream/m-001/index.mpd"));
        // prepareAsync refuses: the source stays opened and never plays
        assertEquals(VOPlayer.PlayerState.INITIALIZED, player.getVOPlayer().getState());
    }

    @Test
    public void theEpisodesPanelSwitchesTheEpisodeAndTheNextFollowsOnCompletion() throws Exception {
        // A null asset id makes this a series, and the cast requires a ListMoviePlayer.
        ListMoviePlayer player = (ListMoviePlayer) play("Series", "s-01", null);
        // Playback starts at season 1, episode 1.
        waitFor(() -> "s-01-1-e1".equals(playing(player)));
        assertEquals("s-01-1-e1", playing(player));

        player.clickItemViews.get(ClickType.EPISODES).performClick();
        // Clicking the episodes control opens the panel in which pick looks for the row.
        pick(player, "Episode 2");
        waitFor(() -> "s-01-1-e2".equals(playing(player)));
        assertEquals("s-01-1-e2", playing(player));

        player.cancelNextEpisodeAutoPlay(); // no outro length in the play info: completion advances once the prompt is closed
        // Simulates the end of the video; the player then moves on to e3, the episode after e2.
        player.onAutoCompletion();
        waitFor(() -> "s-01-1-e3".equals(playing(player)));
        assertEquals("s-01-1-e3", playing(player));
    }

    @Test
    public void theEpisodesPanelMarksWhatWasWatched() throws Exception {
        Account account = new Account();
        account.setIsLoggedIn(true);
        // The account is logged in before recording and stays logged in for the play below;
        // tearDown logs it out.
        AccountManager.getInstance().whenLogin(account);
        UpdateWatchHistoryRequest watched = new UpdateWatchHistoryRequest();
        watched.setContentId("s-01-2-e2");
        watched.setViewDuration(780); // of 26 minutes
        watched.setViewSource("vod");
        // blockingFirst waits for the request to finish, so the record exists before the player
        // loads.
        VideoApiRepository.INSTANCE.updateWatchHistory(watched).blockingFirst();
        ListMoviePlayer player = (ListMoviePlayer) play("Series", "s-01", null);
        waitFor(() -> playing(player) != null);

        player.clickItemViews.get(ClickType.EPISODES).performClick();
        View panel = player.getRootView();
        ((Spinner) panel.findViewById(R.id.season_menu)).setSelection(1);
        // Progress is filled in after the rows appear, so the wait requires both a row and a
        // non-zero value.
        waitFor(() -> row(panel, "Episode 2") != null
                && ViewPlayerEpisodeItemBinding.bind(row(panel, "Episode 2")).episodeProgress.getProgress() > 0);

        // 780 s of a 26-minute episode: 26 × 60 = 1560 s, and 780 / 1560 gives 50 percent.
        assertEquals(50, ViewPlayerEpisodeItemBinding.bind(row(panel, "Episode 2")).episodeProgress.getProgress());
        // An episode with no history stays at 0.
        assertEquals(0, ViewPlayerEpisodeItemBinding.bind(row(panel, "Episode 1")).episodeProgress.getProgress());
    }

    @Test
    public void aSongTapInTheKidsSongsTabPlaysTheSongListAndItsPanelSwitchesSongs() throws Exception {
        AppVersionChecker.setHasPopup(true);
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        home.onMenuItemSelected(HomeSlideMenuView.MenuId.KIDS_ENTRANCE);
        // Kids mode is entered as in the kids tests; its Songs tab is index 2.
        waitFor(() -> ScreensTestSupport.texts(home.getWindow().getDecorView()).contains("Songs"));
        ((TabLayout) home.findViewById(R.id.home_recycler_tab)).getTabAt(2).select();
        waitFor(() -> row(home.getWindow().getDecorView(), "The Falcon Song") != null);
        row(home.getWindow().getDecorView(), "The Falcon Song").performClick();

        // The song tap starts PlaybackActivity from home, and the cast requires the song player.
        KidsSongPlayer player = (KidsSongPlayer) open(shadowOf(home).getNextStartedActivity());
        waitFor(() -> player.voModel != null);
        assertEquals("The Falcon Song", player.voModel.getTitle());
        // The player receives the whole list of three songs, not only the one tapped.
        assertEquals(3, player.episodes.size());
        // The song list is opened through onClickEvent directly rather than through a view click.
        player.onClickEvent(ClickType.SONG_LIST);
        pick(player, "Colours of the Sea");
        waitFor(() -> "Colours of the Sea".equals(player.voModel.getTitle()));
        assertEquals("Colours of the Sea", player.voModel.getTitle());
    }
}
