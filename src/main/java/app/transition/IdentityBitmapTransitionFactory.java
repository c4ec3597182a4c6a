/*
 * Bitmap case of BitmapTransitionFactory: the bitmap is used as is, wrapped in a BitmapDrawable,
 * and passed to the given drawable factory's transition.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class IdentityBitmapTransitionFactory extends BitmapTransitionFactory<Bitmap> {
    public IdentityBitmapTransitionFactory(@NonNull TransitionFactory<Drawable> wrapped) {
        super(wrapped);
    }

    @NonNull
    @Override
    public Bitmap toBitmap(@NonNull Bitmap data) {
        return data;
    }
}
