package ai.ixvozo.main.player;

import static ai.ixvozo.main.ScreensTestSupport.texts;
import static ai.ixvozo.main.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.R;
import ai.ixvozo.main.ScreensTestSupport;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.player.services.PlayerController;
import ai.ixvozo.main.player.services.RadioForegroundService;
import ai.ixvozo.main.player.services.RadioPlayerService;
import ai.ixvozo.main.player.widget.LiveRadioFloatPlayer;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Radio: a station plays in the home screen's radio widget area through RadioPlayerService, with its notification. */
@RunWith(RobolectricTestRunner.class)
public class RadioPlaybackTest {

    @Rule
    public final ScreensTestSupport.Backend backend = new ScreensTestSupport.Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The last start of the notification service, run as the system would run it. */
    private Notification notification() {
        Intent start = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(RadioForegroundService.class.getName())) start = i;
        }
        Robolectric.buildService(RadioForegroundService.class, start).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(RadioForegroundService.NOTIFICATION_ID);
    }

    @Test
    public void aStationPlaysThroughTheServiceWithItsNotificationAndPicker() throws Exception {
        RadioPlayerService service = Robolectric.setupService(RadioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlayerService.class), service.onBind(new Intent()));
        HomeContainerActivity home = Robolectric.buildActivity(HomeContainerActivity.class).setup().get();
        List<CardEntity> radios = ScreensTestSupport.channels("r-01,r-02,r-03");

        home.playRadio(radios.get(0), radios, 0, "radio");
        FrameLayout widget = home.findViewById(R.id.radio_widget_container);
        LiveRadioFloatPlayer player = (LiveRadioFloatPlayer) widget.getChildAt(0);
        waitFor(() -> service.getController().playerModel != null);
        assertEquals(View.VISIBLE, widget.getVisibility());
        assertTrue(texts(player).contains("Radio Gulf FM"));
        assertTrue(PlayerController.isRadioPlaying());
        assertTrue(service.getController().playerModel.getId().endsWith("/live/r-01/index.m3u8"));

        Notification shown = notification();
        assertEquals("Radio Gulf FM", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(radios.get(0).elements.getLogoUrl(), RadioForegroundService.Companion.getLogoUrl());
        View notice = shown.bigContentView.apply(app, widget);
        notice.findViewById(R.id.start).performClick();
        Intent toggle = shadowOf(app).getNextStartedService();
        assertEquals("start", toggle.getAction());
        assertEquals(RadioPlayerService.class.getName(), toggle.getComponent().getClassName());

        player.binding.ivSelectChannel.performClick();
        RecyclerView picker = player.channelsPopup.getPopupContentView().findViewById(R.id.recyclerView);
        picker.measure(0, 0);
        picker.layout(0, 0, 2000, 200);
        assertEquals(3, picker.getAdapter().getItemCount());
        picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> service.getController().playerModel.getId().endsWith("/live/r-02/index.m3u8"));
        assertTrue(texts(player).contains("Quran Radio"));
        assertEquals("Quran Radio", notification().extras.getString(Notification.EXTRA_TITLE));
    }
}
