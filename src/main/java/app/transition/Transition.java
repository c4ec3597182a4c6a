/*
 * Applies a loaded resource to a target that exposes its view, its current drawable and a drawable
 * setter.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface Transition<R> {
    interface TransitionTarget {
        void setDrawable(Drawable drawable);

        View getView();

        @Nullable
        Drawable getCurrentDrawable();
    }

    /**
     * CrossFadeTransition returns true after calling setDrawable itself, while NoTransition,
     * AnimationTransition and ViewAnimatorTransition all return false.
     */
    boolean transition(R current, TransitionTarget target);
}
