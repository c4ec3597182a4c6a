/*
 * Checks three hooks on BrowseConstraintLayout. A focus-search listener's non-null view wins
 * focusSearch. A child-focus listener's answer decides a descendant focus request. A key listener
 * is asked about dispatched key events. Layouts and buttons are built straight on the application
 * context and are never attached to a window.
 */
package ai.ixvozo.commonres.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.leanback.widget.BrowseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TV container lets its listeners steer focus and keys, and falls back when they pass. */
@RunWith(RobolectricTestRunner.class)
public class BrowseConstraintLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void focusSearchTakesTheListenersViewAndFallsBackOnNull() {
        BrowseConstraintLayout layout = new BrowseConstraintLayout(context);
        Button first = new Button(context);
        Button target = new Button(context);
        layout.addView(first);
        layout.addView(target);

        // The listener answers only FOCUS_RIGHT. Its null for other directions sends the search to
        // the default path, which finds nothing for this detached layout.
        layout.setOnFocusSearchListener((focused, direction) ->
                direction == View.FOCUS_RIGHT ? target : null);

        assertSame(target, layout.focusSearch(first, View.FOCUS_RIGHT));
        assertEquals(null, layout.focusSearch(first, View.FOCUS_UP));
    }

    @Test
    public void childFocusListenerCanClaimTheFocusRequest() {
        BrowseConstraintLayout layout = new BrowseConstraintLayout(context);
        // An array so the anonymous listener can read the flag after the test changes it.
        boolean[] claim = {true};
        layout.setOnChildFocusListener(new BrowseFrameLayout.OnChildFocusListener() {
            @Override
            public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
                return claim[0];
            }

            @Override
            public void onRequestChildFocus(View child, View focused) {
            }
        });

        // With no child to focus, only the listener's claim makes the request succeed.
        assertTrue(layout.onRequestFocusInDescendants(View.FOCUS_DOWN, null));
        // With the claim withdrawn and no children, the request fails.
        claim[0] = false;
        assertFalse(layout.onRequestFocusInDescendants(View.FOCUS_DOWN, null));
    }

    @Test
    public void keyListenerGetsOnlyKeysNothingElseHandled() {
        BrowseConstraintLayout layout = new BrowseConstraintLayout(context);
        int[] calls = {0};
        // Counts every call, and reports only DPAD_LEFT as handled.
        layout.setOnDispatchKeyListener((v, keyCode, event) -> {
            calls[0]++;
            return keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
        });

        assertTrue(layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        // DPAD_RIGHT is not handled by the listener or by the empty layout, so dispatch returns
        // false. The count of 2 shows both keys reached the listener.
        assertFalse(layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals(2, calls[0]);
    }
}
