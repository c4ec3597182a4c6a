/*
 * Each event passes the Surface concerned; only onSurfaceSizeChanged adds the new width and
 * height.
 */
package app.surface;

import android.view.Surface;

/** Told when a player's video surface appears, changes size or goes away. */
public interface SurfaceListener {

    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    void onSurfaceDestroyed(Surface surface);
}
