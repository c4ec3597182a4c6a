/*
 * Drives the ToastCreator singleton and reads the tv_message view inside the latest shown toast.
 * Because the singleton keeps its last message between calls, the order of calls within a test
 * matters.
 */
package ai.ixvozo.commonres.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonres.R;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastCreatorTest {

    /**
     * Idles first so the posted toast is shown before its view is read.
     */
    private static TextView shownMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
    }

    @Test
    public void showsTheMessageAndSkipsTheSameOneWithinASecond() {
        ToastCreator.INSTANCE.showNormalToast("Saved to My List");
        assertEquals("Saved to My List", shownMessage().getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());

        // The same text again right away is dropped, so the count stays at 1.
        ToastCreator.INSTANCE.showNormalToast("Saved to My List");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());

        // A different text is shown even within the same second.
        ToastCreator.INSTANCE.showErrorToast("Removal failed");
        assertEquals("Removal failed", shownMessage().getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void putsAGivenIconAtTheStartOfTheText() {
        ToastCreator.INSTANCE.showNormalToast("Added", R.drawable.ic_close);
        assertNotNull(shownMessage().getCompoundDrawablesRelative()[0]);

        // -1 means no icon, so the start drawable stays null.
        ToastCreator.INSTANCE.showNormalToast("Removed", -1);
        assertNull(shownMessage().getCompoundDrawablesRelative()[0]);
    }
}
