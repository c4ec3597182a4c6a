/*
 * Fills a recycled list cell with one card's landscape thumbnail. A single tag image view serves
 * for both the live and plus marks, so the drawable is swapped instead of toggling separate views.
 * The cover loads from horizontalUrl with rounded corners, or a placeholder shows, and the top
 * title is sized for tablet or phone.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailLandscapeBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import android.widget.ImageView
import helper.CornerRadiusHelper
import device.DeviceHelper

class LandScapeCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) :
    VideoItemHolder(view, categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        LayoutItemThumbnailLandscapeBinding.bind(view).apply {
            ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
            CornerRadiusHelper.setCornerRadius(layoutVideoTop, 8f)

            val elements = cardEntity.elements
            // The live tag takes precedence over the plus tag
            if (elements.isLive) {
                // Each branch sets visibility and drawable explicitly, because a recycled holder
                // may still show the other tag from its last card.
                tvVideoTagPlus.visibility = View.VISIBLE
                tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
            } else if (elements.showPlusLabel) {
                tvVideoTagPlus.visibility = View.VISIBLE
                tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
            } else {
                tvVideoTagPlus.visibility = View.GONE
            }
            // Without a URL, the else branch clears the stale cover and shows the placeholder
            // instead.
            elements?.horizontalUrl?.let { imageUrl ->
                icPlaceholder.visibility = View.GONE
                RoundCornerImageLoader.loadRoundImage(
                    ImageOptions.Builder().url(imageUrl),
                    GlideUtils,
                    ivVideoCover,
                    ivVideoCover.context
                )
            } ?: run {
                ivVideoCover.setImageResource(0)
                icPlaceholder.visibility = View.VISIBLE
            }

            tvVideoTitleTop.text = elements?.title
            // The title is 14f on tablets and 16f on phones, applied as sp by the TextView setter.
            tvVideoTitleTop.textSize = if (DeviceHelper.isTablet()) 14f else 16f
        }
    }
}
