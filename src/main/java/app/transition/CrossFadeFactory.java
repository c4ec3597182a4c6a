/*
 * Produces cross-fade transitions for Drawables, skipping animation for memory-cache hits. A
 * single CrossFadeTransition is created lazily and shared by every build, with the duration and
 * crossFadeEnabled fixed at construction or set through the Builder.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A factory class that produces (and caches) {@link CrossFadeTransition}s.
 */
public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;

    /**
     * Built on the first non-cached build and then reused.
     */
    public CrossFadeTransition crossFadeTransition;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Only the data source is checked and isFirstResource is ignored, so later resources also
        // cross-fade unless they come from the memory cache.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.getNoTransition() : getCrossFadeTransition();
    }

    public final Transition<Drawable> getCrossFadeTransition() {
        if (crossFadeTransition == null) {
            crossFadeTransition = new CrossFadeTransition(duration, crossFadeEnabled);
        }
        return crossFadeTransition;
    }

    public static class Builder {
        /**
         * Duration in milliseconds used by the no-argument constructor.
         */
        public static final int DEFAULT_DURATION_MS = 300;
        public final int duration;
        /**
         * Left false unless setCrossFadeEnabled is called.
         */
        public boolean crossFadeEnabled;

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            this.crossFadeEnabled = isCrossFadeEnabled;
            return this;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(duration, crossFadeEnabled);
        }
    }
}
