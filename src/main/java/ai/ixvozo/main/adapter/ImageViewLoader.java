package ai.ixvozo.main.adapter;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.commonlib.glide.ImageOptions;

import android.content.Context;

/**
 * Builds the options from the builder and hands them to GlideUtils to load the image into a plain
 * ImageView.
 */
public final class ImageViewLoader {

    /**
     * Build {@link ImageOptions} from {@code builder} and load the image
     * into {@code imageView}.
     */
    public static void loadImage(
            ai.ixvozo.commonlib.glide.ImageOptions.Builder builder,
            GlideUtils glideUtils,
            android.widget.ImageView imageView,
            Context context
    ) {
        glideUtils.loadImage(imageView, context, new ImageOptions(builder));
    }
}
