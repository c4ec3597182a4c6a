package app.transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * 自动播放动画
 * A {@link Transition} that animates a {@link Animation}.
 *
 * @param <R> The type of resource that will be animated.
 */
public class AnimationTransition<R> implements Transition<R> {
    public final AnimationFactory animationFactory;

    public interface AnimationFactory {
        Animation createAnimation(Context context);
    }

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(R current, TransitionTarget target) {
        final View view = target.getView();
        // A null view means nothing is animated.
        if (view != null) {
            // Clearing first stops a running animation before the new one starts.
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation(view.getContext()));
        }
        // Always false because the drawable is never set here.
        return false;
    }


}
