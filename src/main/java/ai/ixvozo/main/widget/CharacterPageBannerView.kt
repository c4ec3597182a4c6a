/*
 * Shows one static cover image as a banner header, sized to the full screen width at a 16:9 ratio.
 * Each constructor inflates the layout and sizes the cover, so binding is ready before
 * updateBackGround can run. That method hands the URL to the base class first, then either loads
 * the image into the cover or, for a null URL, fills the cover with a plain color resource.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.R
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutHeaderStaticImageBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import device.ScreenMetrics
import app.cards.listener.WatchNowListener

class CharacterPageBannerView : IBannerView<WatchNowListener> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Set only in initView, which every constructor calls, so later methods can read it without a
     * check.
     */
    private lateinit var binding: ViewLayoutHeaderStaticImageBinding

    private fun initView(context: Context) {
        binding = ViewLayoutHeaderStaticImageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Example: on a screen 1080 pixels wide the cover becomes 1080 by 607, since 1080 /
        // 1.7777778 is about 607.5 and toInt drops the fraction.
        val params = binding.bgCover.layoutParams
        params.width = ScreenMetrics.getScreenWidth(binding.root.context)
        // Cover keeps a 16:9 aspect ratio across the full screen width
        params.height = (ScreenMetrics.getScreenWidth(binding.root.context).toFloat() / 1.7777778f).toInt()
        // The params are assigned back to the view so that it picks up the new size.
        binding.bgCover.layoutParams = params
    }

    override fun updateBackGround(url: String?) {
        super.updateBackGround(url)
        if (url != null) {
            ImageViewLoader.loadImage(ImageOptions.Builder().apply { url(url).build() }, GlideUtils, binding.bgCover, context)
        } else {
            // A null URL shows the white_15 color in place of an image.
            binding.bgCover.setImageResource(R.color.white_15)
        }
    }

    override fun updateList(find: VideoCategoryItem, map: MutableList<out CardEntity>) {}
}
