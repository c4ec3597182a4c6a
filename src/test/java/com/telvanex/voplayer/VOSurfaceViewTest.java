/*
 * Tests how VOSurfaceView builds its surface layout: the message text and DEMO label, the ad
 * banner layer, DVB bitmap subtitle sizing, banner fitting and pillarboxing. findText walks the
 * view tree, set and dvb build a subtitle by writing private fields through reflection, and layOut
 * forces an exact measure and layout so the size-dependent code has real dimensions.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The player's video view shows the registration message and the demo label on its surface layout. */
@RunWith(RobolectricTestRunner.class)
public class VOSurfaceViewTest {

    /**
     * Depth-first in child order, returning the first TextView whose text equals the given string,
     * or null. contentEquals compares any CharSequence, including styled text.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messageIsShownAndClearedAndDemoModeKeepsItsLabel() {
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());

        view.setMessage("app IS NOT REGISTERED");
        assertNotNull(findText(view, "app IS NOT REGISTERED"));
        // A null message must leave no view showing the old text.
        view.setMessage(null);
        assertNull(findText(view, "app IS NOT REGISTERED"));

        view.setDemoMode(true);
        assertNotNull(findText(view, "DEMO"));
        // Clearing the message must not take the DEMO label with it.
        view.setMessage(null);
        assertNotNull(findText(view, "DEMO"));
    }

    @Test
    public void adBannerGoesOnTheSubtitleLayerOnceItExists() {
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());
        PlayerSurfaceLayout layout = (PlayerSurfaceLayout) view.getPlayerLayout();

        view.clearAd();
        view.displayAd(new VOPlayer.AdInformation("image/png", "http://127.0.0.1/ad.png", 1, 320, 50, -1, -1, true, false, true));

        SubtitleWebView layer = null;
        // If several SubtitleWebView children exist, the last one in child order is kept.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof SubtitleWebView) {
                layer = (SubtitleWebView) layout.getChildAt(i);
            }
        }
        assertNotNull(layer);
        assertEquals(View.VISIBLE, layer.getVisibility());
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** A DVB bitmap subtitle covering x1,y1 to x2,y2 of a 720x576 display. */
    private static VOSubtitle dvb(int x1, int y1, int x2, int y2) throws Exception {
        // The box uses the corner coordinates as given, against a 720x576 display reference.
        VOSubtitleSettingsAttributes box = new VOSubtitleSettingsAttributes();
        set(box, "positionX1", x1);
        set(box, "positionY1", y1);
        set(box, "positionX2", x2);
        set(box, "positionY2", y2);
        set(box, "widthDisplay", 720);
        set(box, "heightDisplay", 576);
        // rawText holds 4 bytes per pixel of the box, e.g. 200x50 gives 40,000 bytes.
        VOSubtitle subtitle = new VOSubtitle("");
        set(subtitle, "type", (int) VOSubtitle.Type_DVB);
        set(subtitle, "rawText", new byte[(x2 - x1) * (y2 - y1) * 4]);
        set(subtitle, "settingsAttributes", box);
        return subtitle;
    }

    private static void layOut(View view, int width, int height) {
        // EXACTLY specs fix the view at the given size, whatever its children ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void twoBitmapSubtitlesShownTogetherKeepTheirOwnBoxes() throws Exception {
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());
        // 1440x1152 is exactly twice 720x576, so subtitle boxes scale by 2.
        layOut(view, 1440, 1152);

        view.addSubtitle(VOPlayer.MEDIA_INFO_SUBTITLE_BEGIN, 1, dvb(100, 400, 300, 450));
        view.addSubtitle(VOPlayer.MEDIA_INFO_SUBTITLE_BEGIN, 2, dvb(50, 100, 150, 120));

        int[][] sizes = new int[2][];
        int shown = 0;
        RelativeLayout layout = view.getPlayerLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Only visible ImageViews count, in child order, so the sizes line up with the order
            // the subtitles were added.
            if (child instanceof ImageView && child.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                sizes[shown++] = new int[] {lp.width, lp.height};
            }
        }
        assertEquals(2, shown);
        // Twice the display, each view's offset held as its padding: the first box 400x100 at 200,800,
        // the second 200x40 at 100,200.
        assertEquals(600, sizes[0][0]);
        // So each size is offset plus box: 200+400=600 wide and 800+100=900 tall.
        assertEquals(900, sizes[0][1]);
        // Second box: 100+200=300 wide and 200+40=240 tall.
        assertEquals(300, sizes[1][0]);
        assertEquals(240, sizes[1][1]);
    }

    @Test
    public void adBannerWaitsForTheViewSizeAndThenFitsUnderTheVideo() {
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());
        VOPlayer.AdBannerParameters params = new VOPlayer.AdBannerParameters();
        view.setAdBannerManager(new VOAdBannerManager(params));
        view.setSurfaceSize(1920, 1080);
        view.enableAdBanner(true);

        // The banner is set before the view has a size; it is placed only once layOut and
        // refreshAdBanner run.
        view.setAdBannerBitmap(Bitmap.createBitmap(140, 11, Bitmap.Config.ARGB_8888));
        ShadowLooper.idleMainLooper();

        layOut(view, 1920, 1080);
        view.refreshAdBanner();
        RelativeLayout.LayoutParams video = (RelativeLayout.LayoutParams) view.getPlayerLayout().getLayoutParams();
        // The video shrinks to 1684x947, which keeps 16:9 (1684*9/16 is about 947), and is
        // centred: (1920-1684)/2 = 118.
        assertEquals(1684, video.width);
        assertEquals(947, video.height);
        assertEquals(118, video.leftMargin);
    }

    @Test
    public void aFourByThreeVideoIsPillarboxedInAWideView() {
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());
        view.removeEventHandler(new Handler(Looper.getMainLooper()));
        layOut(view, 1920, 1080);

        // As the player passes it: display mode 0 (fit), then the video's width and height.
        view.setVideoSize(0, 1440, 1080);
        // Idling runs any resize work that was posted to the main looper before the padding is
        // read.
        ShadowLooper.idleMainLooper();

        View layout = view.getPlayerLayout();
        assertEquals(240, layout.getPaddingLeft());
        assertEquals(240, layout.getPaddingRight());
        assertEquals(0, layout.getPaddingTop());
        assertEquals(0, layout.getPaddingBottom());
    }
}
