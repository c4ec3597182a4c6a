/*
 * Inflates the thumbnail popup layout once, at construction, through the given context's
 * LayoutInflater. Callers then reach the popup's views only through the public, final binding
 * field.
 */
package player;

import ai.ixvozo.voplayer.databinding.ThumbnailpopupViewBinding;

import android.content.Context;
import android.view.LayoutInflater;

/** The scrubbing preview of a player whose source has thumbnails: the thumbnailpopup_view layout. */
public class ThumbnailPreview {
    public final ThumbnailpopupViewBinding binding;

    public ThumbnailPreview(Context context) {
        binding = ThumbnailpopupViewBinding.inflate(LayoutInflater.from(context));
    }
}
