/*
 * Drives three commonres overlays on a real Activity: PopUpView, ChangeEnvView and
 * HomeTabKidsAvatarView. The popups add their views to the activity, so findViewById on the
 * activity finds them while shown and returns null once they are dismissed. ChangeEnvView writes
 * the process-wide ApiConfig.INSTANCE base URL, which the test reads first and puts back at the
 * end.
 */
package ai.ixvozo.commonres.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.ixvozo.commonlib.api.ApiConfig;
import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.api.ChangeEnvView;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.Utils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The commonres overlays: the OK popup, the environment switcher and the kids avatar tab. */
@RunWith(RobolectricTestRunner.class)
public class CommonresPopupsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        Utils.init(activity.getApplication());
    }

    @Test
    public void okPopupShowsItsTextsOnceAndOkClosesBeforeTheListenerRuns() {
        List<Boolean> shownAtClick = new ArrayList<>();
        PopUpView popup = new PopUpView(activity);
        popup.setTitle("No connection");
        popup.setMessage("Check the network");
        popup.setButtonText("OK");
        // Records whether the OK button is still in the window when the listener runs. The
        // expected false proves the popup closed first.
        popup.withClickOkListener(v -> shownAtClick.add(activity.findViewById(R.id.btn_message) != null));
        popup.show();
        // Shown twice, yet after one OK click tv_title is gone, so only one copy was added.
        popup.show();
        assertEquals("No connection", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Check the network", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
        activity.findViewById(R.id.btn_message).performClick();
        assertEquals(List.of(false), shownAtClick);
        assertNull(activity.findViewById(R.id.tv_title));
    }

    @Test
    public void environmentSwitcherChangesTheBaseUrlOnlyOnConfirm() {
        String before = ApiConfig.INSTANCE.getBaseUrl();
        ChangeEnvView view = new ChangeEnvView(activity);
        view.showPopup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Item 1's URL is read before the click, for comparison after confirm.
        View test = list.getLayoutManager().findViewByPosition(1);
        String testUrl = ((TextView) test.findViewById(R.id.tv_url_content)).getText().toString();
        // Clicking checks the item's box but leaves the base URL unchanged until confirm.
        test.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.CheckBox) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.iv_selected_box)).isChecked());
        assertEquals(before, ApiConfig.INSTANCE.getBaseUrl());

        activity.findViewById(R.id.btn_confirm).performClick();
        // Confirm applies the URL that was picked.
        assertEquals(testUrl, ApiConfig.INSTANCE.getBaseUrl());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertFalse(view.getPopupView().isShow());
        // Restores the shared base URL so later tests start from it.
        ApiConfig.INSTANCE.setBaseUrl(before);
    }

    @Test
    public void kidsAvatarFallsBackToTheNicknamesFirstLetter() {
        // An empty attribute set from Robolectric satisfies the XML-style constructor.
        HomeTabKidsAvatarView avatar = new HomeTabKidsAvatarView(activity, Robolectric.buildAttributeSet().build());
        // With an empty image URL, the first letter of the nickname stands in for the photo. For
        // "Sara" the letter is "S" and the image view is hidden. The true argument shows the kid
        // tag.
        avatar.setAvatar("", "Sara", true);
        TextView letter = avatar.findViewById(R.id.profile_tv_photo);
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("S", letter.getText().toString());
        assertEquals(View.GONE, avatar.findViewById(R.id.profile_iv_photo).getVisibility());
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.profile_tv_kid_tag).getVisibility());

        // An empty nickname gives an empty letter, and false hides the kid tag.
        avatar.setAvatar("", "", false);
        assertEquals("", letter.getText().toString());
        assertEquals(View.GONE, avatar.findViewById(R.id.profile_tv_kid_tag).getVisibility());
    }
}
