package app.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link TransitionFactory} that wraps another {@link TransitionFactory} and applies it to a
 * {@link android.graphics.drawable.BitmapDrawable} made from the resource's {@link Bitmap}.
 *
 * @param <R> The type of resource that will be translated to a {@link Bitmap} and then wrapped in a
 *            {@link android.graphics.drawable.BitmapDrawable} before applying the given factory.
 */
public abstract class BitmapTransitionFactory<R> implements TransitionFactory<R> {
    /**
     * Receives each Bitmap already wrapped as a Drawable; it decides animation and whether the
     * drawable is set.
     */
    public final TransitionFactory<Drawable> drawableFactory;

    public BitmapTransitionFactory(TransitionFactory<Drawable> drawableFactory) {
        this.drawableFactory = drawableFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // Passes both arguments unchanged, so the wrapped factory's memory-cache and
        // first-resource rules apply as is.
        Transition<Drawable> drawableTransition = drawableFactory.build(dataSource, isFirstResource);
        return new BitmapTransition(drawableTransition);
    }

    public abstract Bitmap toBitmap(R data);

    public final class BitmapTransition implements Transition<R> {
        public final Transition<Drawable> drawableTransition;

        public BitmapTransition(Transition<Drawable> drawableTransition) {
            this.drawableTransition = drawableTransition;
        }

        @Override
        public boolean transition(R data, TransitionTarget target) {
            // Requires target.getView() to be non-null; its Resources give the drawable the
            // display density.
            Resources resources = target.getView().getResources();
            // toBitmap runs on every transition call, making a new BitmapDrawable each time.
            BitmapDrawable drawable = new BitmapDrawable(resources, toBitmap(data));
            // Returns the wrapped result, so true only if the drawable transition set the drawable
            // itself.
            return drawableTransition.transition(drawable, target);
        }
    }
}
