/*
 * Reports a root view together with whether it is being shown or hidden.
 */
package app.player2;

import android.view.View;

public interface VisibilityListener {
    void onVisibilityChanged(View rootView, boolean show);
}
