package ai.ixvozo.main.adapter;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.commonlib.glide.ImageOptions;
import ai.ixvozo.commonres.widget.RoundCornerImageView;

import android.content.Context;

/**
 * Same as ImageViewLoader, but for a rounded image view. Each call builds a fresh ImageOptions
 * from the builder.
 */
public final class RoundCornerImageLoader {

    /**
     * Build {@link ImageOptions} from {@code builder} and load the image
     * into {@code imageView}.
     */
    public static void loadRoundImage(
            ai.ixvozo.commonlib.glide.ImageOptions.Builder builder,
            GlideUtils glideUtils,
            RoundCornerImageView imageView,
            Context context
    ) {
        // The builder is turned into options at load time, so changes made to the builder after
        // this call do not reach this load.
        glideUtils.loadImage(imageView, context, new ImageOptions(builder));
    }
}
