package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link Transition} that does nothing, performing no
 * animation.
 *
 * @param <R> The type of resource that will be animated.
 */
public class NoTransition<R> implements Transition<R> {
    /**
     * One shared instance serves every resource type.
     */
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<Object>();
    public static final TransitionFactory<?> NO_TRANSITION_FACTORY =
            new NoTransitionFactory<Object>();

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // The cast holds for any R because transition never reads its arguments.
            return (Transition<R>) NO_TRANSITION;
        }
    }

    /**
     * Returns false because nothing was set on the target.
     */
    @Override
    public boolean transition(Object current, TransitionTarget target) {
        // Do nothing.
        return false;
    }

    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }
}
