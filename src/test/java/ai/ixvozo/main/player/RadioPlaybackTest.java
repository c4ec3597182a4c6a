/*
 * Checks radio playback under Robolectric, with the Backend rule serving data. The first test
 * binds a real RadioPlayerService, plays a station through HomeContainerActivity's radio widget,
 * checks the floating player and the foreground notification with its start control, then switches
 * station through the picker. The second repeats notification updates and compares the parcelled
 * size of the notification's big view. The third finds a radio series through search, opens its
 * details and checks the play and episode intents. notification() replays the latest start of
 * RadioForegroundService and reads the posted notification.
 */
package ai.ixvozo.main.player;

import static ai.ixvozo.main.ScreensTestSupport.row;
import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.details.DetailActivity;
import ai.ixvozo.main.player.services.RadioForegroundService;
import ai.ixvozo.main.player.services.RadioPlayerService;
import ai.ixvozo.main.player.widget.LiveRadioFloatPlayer;
import ai.ixvozo.main.search.SearchFragment;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.json.JsonUtils;

/**
 * Radio: a station plays in the home screen's radio widget area through RadioPlayerService, with its notification;
 * a radio series (a podcast) found by search opens its details page, whose Play opens the player.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioPlaybackTest {

    /**
     * As a JUnit rule, the Backend runs around each test.
     */
    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The last start of the notification service, run as the system would run it. */
    private Notification notification() {
        Intent start = null;
        // Drains the queue of started services, keeping only the last start of
        // RadioForegroundService; since draining consumes the queue, a later call sees only newer
        // starts.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(RadioForegroundService.class.getName())) start = i;
        }
        // The shadow records the start without running the service, so the service is created and
        // given that intent, with start id 1.
        Robolectric.buildService(RadioForegroundService.class, start).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(RadioForegroundService.NOTIFICATION_ID);
    }

    @Test
    public void aStationPlaysThroughTheServiceWithItsNotificationAndPicker() throws Exception {
        RadioPlayerService service = Robolectric.setupService(RadioPlayerService.class);
        // Binding to RadioPlayerService returns this instance's binder, so the home screen drives
        // the service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlayerService.class), service.onBind(new Intent()));
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        List<CardEntity> radios = ScreensTestSupport.channels("r-01,r-02,r-03");

        home.playRadio(radios.get(0), radios, 0, "radio");
        FrameLayout widget = home.findViewById(R.id.radio_widget_container);
        LiveRadioFloatPlayer player = (LiveRadioFloatPlayer) widget.getChildAt(0);
        // Playback starts asynchronously; waitFor polls until the controller has a model.
        waitFor(() -> service.getController().playerModel != null);
        assertEquals(View.VISIBLE, widget.getVisibility());
        assertTrue(texts(player).contains("Radio Gulf FM"));
        // this controller's own flag: the process-wide one mirrors whichever controller wrote last, and an
        // earlier test's player may still write it while this test runs
        assertTrue(service.getController().getPlayRequested());
        assertTrue(service.getController().playerModel.getId().endsWith("/live/r-01/index.m3u8"));

        Notification shown = notification();
        assertEquals("Radio Gulf FM", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(radios.get(0).elements.getLogoUrl(), RadioForegroundService.Companion.getLogoUrl());
        // Applying the big RemoteViews into a real view makes its controls tappable; the start
        // control asks RadioPlayerService to start.
        View notice = shown.bigContentView.apply(app, widget);
        notice.findViewById(R.id.start).performClick();
        Intent toggle = shadowOf(app).getNextStartedService();
        assertEquals("start", toggle.getAction());
        assertEquals(RadioPlayerService.class.getName(), toggle.getComponent().getClassName());

        player.binding.ivSelectChannel.performClick();
        RecyclerView picker = player.channelsPopup.getPopupContentView().findViewById(R.id.recyclerView);
        // The picker list makes no rows until measured and laid out; its three rows match the
        // three channels.
        picker.measure(0, 0);
        picker.layout(0, 0, 2000, 200);
        assertEquals(3, picker.getAdapter().getItemCount());
        picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the second row switches the stream to r-02, and the notification follows.
        waitFor(() -> service.getController().playerModel.getId().endsWith("/live/r-02/index.m3u8"));
        assertTrue(texts(player).contains("Quran Radio"));
        assertEquals("Quran Radio", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void repeatedUpdatesKeepTheNotificationTheSameSize() {
        RadioForegroundService.Companion.startWithExtras(app, null, "Radio Gulf FM", "Morning Show", true, true);
        // The parcelled size of the big view at first; ten updates that alternate the play flag
        // follow, then one like the first.
        int first = size(notification().bigContentView);
        for (int i = 0; i < 10; i++) {
            RadioForegroundService.Companion.startWithExtras(app, null, "Radio Gulf FM", "Morning Show", i % 2 == 0, true);
            notification();
        }
        RadioForegroundService.Companion.startWithExtras(app, null, "Radio Gulf FM", "Morning Show", true, true);
        assertEquals(first, size(notification().bigContentView));
    }

    private static int size(RemoteViews views) {
        // The parcel is recycled in finally, even when writing fails.
        Parcel parcel = Parcel.obtain();
        try {
            views.writeToParcel(parcel, 0);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void aRadioSeriesFoundBySearchOpensItsEpisodesAndPlays() throws Exception {
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_home)).setSelectedItemId(R.id.tab_search);
        // The search fragment's tag is the tab id as a string.
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_search));
        waitFor(() -> texts(search.sections).contains("Popular"));
        ScreensTestSupport.search(home, "Tales");
        waitFor(() -> texts(search.sections).contains("Radio series"));
        // Exactly one section: its title, the view-all entry and the one match, in that order.
        assertEquals(List.of("Radio series", "View all", "Desert Tales"), texts(search.sections));

        row(search.sections, "Desert Tales").performClick();
        // DetailActivity is built from the intent home started, as the system would.
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("Episode 1 of season 1"));
        assertTrue(texts(details.getWindow().getDecorView()).contains("Desert Tales - Season 1"));

        details.findViewById(R.id.play_button).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
        // The card travels as JSON in the extra and must decode as a podcast.
        CardEntity podcast = JsonUtils.fromJson(play.getStringExtra("extra.card.entity"), CardEntity.class);
        assertEquals("Desert Tales", podcast.name);
        assertTrue(podcast.isPodcast());

        // an episode's tap plays that episode of the season
        RecyclerView list = details.findViewById(R.id.details_rv);
        // Position 3 is not on screen at first, so the list scrolls and waits for its holder; its
        // tap plays season index 0, episode index 1.
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cl_episode_card).performClick();
        play = shadowOf(details).getNextStartedActivity();
        assertEquals("the first season", 0, play.getIntExtra("extra.season.position", -1));
        assertEquals("its second episode", 1, play.getIntExtra("extra.position", -1));
    }
}
