/*
 * Binds a card to the large landscape thumbnail layout in the same steps as the circular holder,
 * minus the category check: tag, cover image, then title. The cover is centre-cropped inside a
 * frame rounded with radius 8.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailLandscapeLargeBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import android.widget.ImageView
import helper.CornerRadiusHelper
import device.DeviceHelper

class BigLandScapeCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) :
    VideoItemHolder(view,categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        LayoutItemThumbnailLandscapeLargeBinding.bind(view).apply {
            ivVideoCover.apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            CornerRadiusHelper.setCornerRadius(layoutVideoTop, 8f)
            val elements = cardEntity.elements
            // Live wins over the plus label; e.g. a live item with showPlusLabel true still shows
            // the live tag.
            if (elements.isLive) {
                tvVideoTagPlus.visibility = View.VISIBLE
                tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
            } else {
                // Compared to true so a null elements or null flag hides the tag.
                if (elements?.showPlusLabel == true) {
                    tvVideoTagPlus.visibility = View.VISIBLE
                    tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
                } else {
                    tvVideoTagPlus.visibility = View.GONE
                }
            }
            elements?.horizontalUrl?.let {
                icPlaceholder.visibility = View.GONE
                val builder = ImageOptions.Builder().url(it)
                RoundCornerImageLoader.loadRoundImage(
                    builder,
                    GlideUtils,
                    ivVideoCover,
                    ivVideoCover.context
                )
            } ?: let {
                // Resource 0 clears any image left from a recycled card before the placeholder is
                // shown.
                ivVideoCover.setImageResource(0)
                icPlaceholder.visibility = View.VISIBLE
            }
            tvVideoTitleTop.text = elements?.title
            tvVideoTitleTop.text = elements?.title
            // Sizes are in sp: 14 on phones, 16 on every other device.
            tvVideoTitleTop.textSize = if (DeviceHelper.isMobile()) 14f else 16f
        }
    }
}
