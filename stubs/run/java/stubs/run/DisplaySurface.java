package stubs.run;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's display surface (the host's part, not app code): a SurfaceView whose holder
 * has a Surface, as on a device (Robolectric's holder has none), so that the player views can attach to it.
 */
@Implements(SurfaceView.class)
public class DisplaySurface extends ShadowSurfaceView {
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface(new SurfaceTexture(false));

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /**
     * The splash's VideoView on that surface: Robolectric's own VideoView shadow is not a DisplaySurface,
     * so this one takes its place; it plays nothing and keeps the listener that the video's end calls.
     */
    @Implements(VideoView.class)
    public static class Video extends DisplaySurface {
        public MediaPlayer.OnCompletionListener completion;

        /**
         * Only the completion listener is kept. Robolectric's ShadowVideoView also records the
         * video path, the play state, and the prepared and error listeners.
         */
        @Implementation
        protected void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
            completion = listener;
        }
    }
}
