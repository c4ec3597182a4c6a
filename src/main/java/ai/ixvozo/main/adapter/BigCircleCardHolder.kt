/*
 * Binds a card to the large circular thumbnail layout: it rounds the frame and cover, picks the
 * corner tag, loads the cover or shows a placeholder, and sets the title. It is a VideoItemHolder
 * subclass, and the row's VideoCategoryItem decides whether any tag may appear.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailCircleLargeBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import helper.CornerRadiusHelper
import device.DeviceHelper

class BigCircleCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) :
    VideoItemHolder(view,categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        LayoutItemThumbnailCircleLargeBinding.bind(view).apply {
            CornerRadiusHelper.setCornerRadius(layoutVideoTop, 200f)
            CornerRadiusHelper.setCornerRadius(ivVideoCover, 200f)
            // Mid-page banner rows never show a tag; elsewhere the live tag wins over the plus
            // label, and with neither the tag is hidden.
            if (categoryItem?.category == VideoCategory.MID_PAGE_BANNER) {
                tvVideoTagPlus.visibility = View.GONE
            } else {
                val elements = cardEntity.elements
                if (elements.isLive) {
                    tvVideoTagPlus.visibility = View.VISIBLE
                    tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
                } else {
                    // Compared to true so a null elements or null flag counts as no label.
                    if (elements?.showPlusLabel == true) {
                        tvVideoTagPlus.visibility = View.VISIBLE
                        tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
                    } else {
                        tvVideoTagPlus.visibility = View.GONE
                    }
                }
            }
            val elements = cardEntity.elements
            // The cover loads only when a horizontal URL exists, and the placeholder is hidden for
            // it.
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
            // Sizes are in sp: 14 on phones, 16 on every other device.
            tvVideoTitleTop.textSize = if (DeviceHelper.isMobile()) 14f else 16f
        }
    }
}
