/*
 * Checks, under Robolectric with the test application as context, what text a VOSurfaceView puts
 * into its view tree, and that showing an ad brings a visible subtitle layer into its player
 * layout. Both tests read the views back by walking the tree with findText or by scanning the
 * layout's direct children. They depend only on what ends up attached, not on how VOSurfaceView
 * builds it.
 */
package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's video view shows the registration message and the demo label on its surface layout. */
@RunWith(RobolectricTestRunner.class)
public class VOSurfaceViewTest {

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly, or null when none does; contentEquals compares against the
     * CharSequence, so styled text with the same characters still matches.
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
        // A null message must leave no TextView in the tree still holding the old text.
        view.setMessage(null);
        assertNull(findText(view, "app IS NOT REGISTERED"));

        view.setDemoMode(true);
        assertNotNull(findText(view, "DEMO"));
        // Clearing the message while demo mode is on must not remove the DEMO label, so clearing
        // one text leaves the other.
        view.setMessage(null);
        assertNotNull(findText(view, "DEMO"));
    }

    @Test
    public void adBannerGoesOnTheSubtitleLayerOnceItExists() {
        VOSurfaceView view = new VOSurfaceView(RuntimeEnvironment.getApplication());
        // The cast assumes getPlayerLayout returns a PlayerSurfaceLayout; any other type fails the
        // test here with a ClassCastException.
        PlayerSurfaceLayout layout = (PlayerSurfaceLayout) view.getPlayerLayout();

        // Clearing first means displayAd starts from no ad, so the layer found below comes from
        // this call.
        view.clearAd();
        view.displayAd(new VOPlayer.AdInformation("image/png", "http://127.0.0.1/ad.png", 1, 320, 50, -1, -1, true, false, true));

        SubtitleWebView layer = null;
        // Only direct children are scanned, and the last SubtitleWebView found wins; a layer
        // nested deeper would not count.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof SubtitleWebView) {
                layer = (SubtitleWebView) layout.getChildAt(i);
            }
        }
        assertNotNull(layer);
        assertEquals(View.VISIBLE, layer.getVisibility());
    }
}
