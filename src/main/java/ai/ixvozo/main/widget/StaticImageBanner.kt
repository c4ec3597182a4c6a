/*
 * Inflates a header holding one image view and loads a given URL into it.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.databinding.ViewLayoutHeaderStaticImageBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** Static full-width picture at the top of the kids' characters tab. */
class StaticImageBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewLayoutHeaderStaticImageBinding =
        ViewLayoutHeaderStaticImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImageUrl(url: String) {
        // The URL is passed as given, without going through GlideRequestFactory. Each call loads
        // into the same cover view.
        ImageViewLoader.loadImage(ImageOptions.Builder().url(url), GlideUtils, binding.bgCover, context)
    }
}
