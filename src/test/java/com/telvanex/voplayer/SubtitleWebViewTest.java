package com.telvanex.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** The subtitle layer drives its page through javascript: calls, holding back what the page can't take yet. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleWebViewTest {

    private static VOPlayer.AdInformation ad(int id) {
        return new VOPlayer.AdInformation("image/png", "http://127.0.0.1/ad.png", id, 320, 50, -1, -1, true, false, true);
    }

    @Test
    public void adBannerRequestedBeforeThePageLoadsIsShownOncePageIsReady() {
        SubtitleWebView view = new SubtitleWebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = Shadows.shadowOf(view);

        view.showAdBanner(ad(7));
        assertFalse(String.valueOf(shadow.getLastLoadedUrl()).startsWith("javascript:onAdBannerBegin"));

        shadow.getWebViewClient().onPageFinished(view, null);
        assertEquals("javascript:onAdBannerBegin(7, 'http\\u003a\\u002f\\u002f127\\u002e0\\u002e0\\u002e1\\u002fad\\u002epng', "
                + "'image\\u002fpng', 320, 50, -1, -1, false, true, true)", shadow.getLastLoadedUrl());
    }

    @Test
    public void uiOnTopWaitsForThePageAndSubtitleTextIsEscapedForTheScript() {
        SubtitleWebView view = new SubtitleWebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = Shadows.shadowOf(view);

        view.setUiOnTop(true);
        assertFalse(String.valueOf(shadow.getLastLoadedUrl()).startsWith("javascript:setUIOnTop"));
        shadow.getWebViewClient().onPageFinished(view, null);
        assertEquals("javascript:setUIOnTop(true)", shadow.getLastLoadedUrl());

        SubtitleRenderer.SubtitleHtml cue = new SubtitleRenderer.SubtitleHtml();
        cue.html = "<p>it's</p>";
        cue.style = "";
        view.showSubtitle(3, cue);
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:newSubtitle('3', '\\u003cp\\u003eit\\u0027s\\u003c\\u002fp\\u003e'"));
    }
}
