package ai.ixvozo.main.adapter;

/**
 * Holds only the url. Callers add any other options to the builder before loading.
 */
public final class GlideRequestFactory {

    /**
     * Creates an image options builder for the given url.
     */
    public static ai.ixvozo.commonlib.glide.ImageOptions.Builder buildOptions(String url) {
        return new ai.ixvozo.commonlib.glide.ImageOptions.Builder()
                .url(url);
    }
}
