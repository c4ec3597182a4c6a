/*
 * Builds a Transition for each load from its DataSource and its first-resource flag.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
