package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * 可以刷新自己的视图
 */
public class ViewTransitionFactory<R> implements TransitionFactory<R> {

    public final ViewAnimatorTransition.ViewListener viewListener;
    /**
     * Created lazily on first non-cached first-resource build, then reused.
     */
    public ViewAnimatorTransition<R> viewTransition;

    /**
     * Constructs a factory that produces {@link ViewAnimatorTransition}
     * instances that pass the target view to the given listener.
     *
     * @param viewListener View listener
     */
    public ViewTransitionFactory(ViewAnimatorTransition.ViewListener viewListener) {
        this.viewListener = viewListener;


    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        boolean isFromMemoryCache = dataSource == DataSource.MEMORY_CACHE;
        // Same rule as AnimationTransitionFactory: no listener call for cache hits or later
        // resources.
        if (isFromMemoryCache || !isFirstResource) {
            return NoTransition.<R>getNoTransition();
        }
        if (viewTransition == null) {
            viewTransition = new ViewAnimatorTransition<R>(viewListener);
        }
        return viewTransition;
    }

}
