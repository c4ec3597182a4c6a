/*
 * Launches WebActivity through Robolectric, with or without the WEB_URL extra. It then inspects
 * the NoScrollWebView with id web_layout through its shadow, which records the last URL passed to
 * loadUrl. setup() carries the activity through create, start and resume, so the page load and
 * view model wiring done by then have already run.
 */
package ai.ixvozo.commonres.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.base.mvvm.BaseViewModel;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The web screen, built on BaseMvvmActivity: it inflates its layout, opens the page named in its
 * WEB_URL extra, and shows what the view model it created publishes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static ActivityController<WebActivity> start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // A null url leaves the extra out entirely rather than putting a null value.
        if (url != null) {
            intent.putExtra("WEB_URL", url);
        }
        return Robolectric.buildActivity(WebActivity.class, intent).setup();
    }

    @Test
    public void loadsTheUrlOfItsExtraIntoItsInflatedLayout() {
        WebActivity activity = start("https://help.example/faq").get();

        NoScrollWebView webView = activity.findViewById(R.id.web_layout);
        assertEquals("https://help.example/faq", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void showsTheToastsOfTheViewModelItCreated() {
        WebActivity activity = start("https://help.example/faq").get();

        // A provider on the same owner returns the view model already cached for BaseViewModel, so
        // the toast reaches the one the activity observes.
        new ViewModelProvider(activity).get(BaseViewModel.class).showToast("Link copied", 0);
        // Idling lets the posted toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("Link copied", message.getText().toString());
    }

    @Test
    public void loadsNothingWithoutAUrl() {
        WebActivity activity = start(null).get();

        NoScrollWebView webView = activity.findViewById(R.id.web_layout);
        // Without the extra, loadUrl is never called.
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
