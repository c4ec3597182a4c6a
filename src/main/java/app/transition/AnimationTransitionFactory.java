/*
 * Builds animated transitions for Glide image loads, giving an Animation-driven transition only to
 * a first resource that did not come from the memory cache. The animation source is either a
 * resource id or a ready Animation, each wrapped in an AnimationFactory.
 */
package app.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public final AnimationTransition.AnimationFactory animationFactory;

    /**
     * Created on the first animated build and then reused for every later one, since it holds
     * nothing but the factory.
     */
    public Transition<R> animationTransition;

    public static class ResourceAnimationFactory implements AnimationTransition.AnimationFactory {
        public final int animationId;

        public ResourceAnimationFactory(int animationId) {
            this.animationId = animationId;
        }

        @Override
        public Animation createAnimation(Context context) {
            // Loads a fresh Animation from the resource id on each call, using the target view's
            // context.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }

    public static class InstanceAnimationFactory implements AnimationTransition.AnimationFactory {
        public final Animation animation;

        public InstanceAnimationFactory(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation createAnimation(Context context) {
            // Returns the same Animation instance on every call, so each transition restarts that
            // shared object.
            return animation;
        }
    }

    public AnimationTransitionFactory(Animation animation) {
        this(new InstanceAnimationFactory(animation));
    }

    public AnimationTransitionFactory(int animationId) {
        this(new ResourceAnimationFactory(animationId));
    }

    public AnimationTransitionFactory(AnimationTransition.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // For example, a REMOTE load with isFirstResource true is animated, while a MEMORY_CACHE
        // load or any non-first resource gets NoTransition.
        boolean isFromMemoryCache = dataSource == DataSource.MEMORY_CACHE;
        if (isFromMemoryCache || !isFirstResource) {
            return NoTransition.<R>getNoTransition();
        }
        if (animationTransition == null) {
            animationTransition = new AnimationTransition<R>(animationFactory);
        }
        return animationTransition;
    }
}
