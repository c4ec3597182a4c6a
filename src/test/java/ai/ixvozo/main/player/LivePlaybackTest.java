/*
 * Opens the full-screen live player in two ways: from a card in home's Live now row, and by
 * calling the category click helper directly with a built channel list. In both cases the
 * PlaybackActivity is rebuilt from the intent home started, and its player view is read. The
 * checks go through the player's current URL, its title binding, the program-name poller and the
 * engine state. The channel picker popup is measured and laid out by hand, so its rows exist to be
 * clicked. The DisplaySurface shadow applies to every test in the class.
 */
package ai.ixvozo.main.player;

import static ai.ixvozo.main.ScreensTestSupport.channels;
import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.player.utils.ProgramNamePoller;
import ai.ixvozo.main.player.widget.LiveVideoFullScreenPlayer;
import ai.ixvozo.main.util.CardEntityHelper;
import ai.ixvozo.videoplayer.VideoManager;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.ProgramResp;
import ai.ixvozo.voplayer.enums.ClickType;

import android.view.ViewGroup;

import app.player.VOPlayerManager;

import com.telvanex.voplayer.VOPlayer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.run.DisplaySurface;

/**
 * Live TV: a channel card of the Live tab, or of home's Live now row, opens the full-screen live player;
 * its picker switches channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplaySurface.class)
public class LivePlaybackTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    /** The player of the playback screen that home started. */
    private static LiveVideoFullScreenPlayer startedPlayer(HomeContainerActivity home) {
        // getNextStartedActivity consumes the intent home recorded, so this helper works once per
        // launch.
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The content frame's first child is the inflated layout root, and its first child must be
        // the live player, or the cast fails.
        ViewGroup root = (ViewGroup) ((ViewGroup) playback.findViewById(android.R.id.content)).getChildAt(0);
        return (LiveVideoFullScreenPlayer) root.getChildAt(0);
    }

    @Test
    public void aLiveNowCardOfHomeOpensTheChannelsLivePlayer() throws Exception {
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        // Rows load asynchronously; row returns null until the card exists.
        waitFor(() -> row(home.getWindow().getDecorView(), "Gulf News 24") != null);
        row(home.getWindow().getDecorView(), "Gulf News 24").performClick();
        LiveVideoFullScreenPlayer player = startedPlayer(home);
        // The URL is set only after play info arrives and may be null before that, so the null
        // check guards endsWith.
        waitFor(() -> player.getCurrentUrl() != null && player.getCurrentUrl().endsWith("/live/c-01/index.m3u8"));
        // The URL is passed as the failure message, so a mismatch shows what actually played.
        assertTrue(player.getCurrentUrl(), player.getCurrentUrl().endsWith("/live/c-01/index.m3u8"));
        assertEquals("Gulf News 24", player.binding.title.getText().toString());
    }

    @Test
    public void aChannelCardPlaysItsPlayInfoAndThePickerSwitchesChannel() throws Exception {
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        // Cards are built from comma-separated ids; index 1 is c-02.
        List<CardEntity> tv = channels("c-01,c-02,c-03,c-04");
        // The position 1 and the card tv.get(1) must agree; the whole list goes along as well, and
        // the picker later shows it.
        CardEntityHelper.INSTANCE.handleCategoryClick(home, "live", VideoCategoryItem.builder().build(), 1, tv.get(1), tv, null, null);
        LiveVideoFullScreenPlayer player = startedPlayer(home);
        waitFor(() -> player.getCurrentUrl() != null && player.getCurrentUrl().endsWith("/live/c-02/index.m3u8"));

        assertEquals("Gulf Sport 1", player.binding.title.getText().toString());
        assertTrue(player.getCurrentUrl(), player.getCurrentUrl().endsWith("/live/c-02/index.m3u8"));
        // Fetches c-02's programmes over the next 720 minutes: 720 × 60 × 1000 = 43,200,000 ms, or
        // 12 hours. The L suffix keeps the product a long.
        List<ProgramResp> now = VideoApiRepository.INSTANCE.fetchProgramList("c-02", System.currentTimeMillis(),
                System.currentTimeMillis() + 720L * 60 * 1000).blockingFirst().getData();
        // The card stores "NA" for a channel with nothing on now until the poller's own answer lands.
        String next = now.get(0).getPrograms().get(0).getName();
        waitFor(() -> next.equals(ProgramNamePoller.INSTANCE.getProgramName("c-02")));
        assertEquals(next, ProgramNamePoller.INSTANCE.getProgramName("c-02"));
        // The engine took the source, but its licence check refuses to prepare it: nothing plays.
        VOPlayer engine = ((VOPlayerManager) VideoManager.getInstance().getPlayer()).getPlayer();
        assertEquals(VOPlayer.PlayerState.INITIALIZED, engine.getState());

        // The channels control opens the picker popup that is read next.
        player.clickItemViews.get(ClickType.CHANNELS).performClick();
        RecyclerView picker = player.channelsPopup.getPopupContentView().findViewById(ai.ixvozo.main.R.id.recyclerView);
        // The popup's RecyclerView is never laid out by a window here, and without measure and
        // layout findViewHolderForAdapterPosition would return null.
        picker.measure(0, 0);
        picker.layout(0, 0, 2000, 200);
        // There is one row per channel passed in, four here.
        assertEquals(tv.size(), picker.getAdapter().getItemCount());
        // Adapter position 3 is c-04, the fourth channel.
        picker.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> player.getCurrentUrl().endsWith("/live/c-04/index.m3u8"));
        assertEquals("Cinema One", player.binding.title.getText().toString());
        // The player's position follows the picker, so it is 3 for the fourth channel.
        assertEquals(3, player.getPosition());
    }
}
