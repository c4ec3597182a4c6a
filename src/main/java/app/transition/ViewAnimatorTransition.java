package app.transition;

import android.view.View;

/**
 * 可以刷新自己
 * A {@link Transition} that passes the target's view to a {@link ViewListener}.
 *
 * @param <R> The type of resource that will be animated.
 */
public class ViewAnimatorTransition<R> implements Transition<R> {

    public final ViewListener listener;

    public interface ViewListener {

        void onView(View view);
    }


    public ViewAnimatorTransition(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean transition(R current, TransitionTarget target) {
        // A null view skips the listener call.
        if (target.getView() != null) {
            listener.onView(target.getView());
        }
        // Always false; the listener only sees the view and never sets the drawable.
        return false;
    }

}
