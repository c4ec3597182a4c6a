/*
 * Click listener that does nothing when a view is clicked.
 */
package ai.ixvozo.commonres.widget;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
