/*
 * Full-screen Cast controller opened by CastHelper.loadMedia; it keeps the library's default menu
 * and adds an inflated menu whose route item becomes a Cast device button.
 */
package ai.ixvozo.voplayer.cast;

import ai.ixvozo.voplayer.R;

import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
