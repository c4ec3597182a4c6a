/*
 * Adapts a lifecycle to a two-method callback: once added to a LifecycleOwner's lifecycle, the
 * owner's onStart and onStop are forwarded on every start and stop. The owner itself is not passed
 * on, so the callback must already hold whatever it registers or unregisters.
 */
package ai.ixvozo.voplayer.cast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer of a casting screen: it tells its callback when the screen starts and stops,
 * so the cast session listener is only registered while the screen is visible.
 */
public class CastObserver implements DefaultLifecycleObserver {

    public interface Callback {
        void onStart();

        void onStop();
    }

    public final Callback callback;

    public CastObserver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        callback.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        callback.onStop();
    }
}
