/*
 * Fills a recycled list cell with one card's huge portrait thumbnail: the rounded cover, live and
 * plus tags, and a title on top. Unlike the landscape holders, it loads the card's verticalUrl,
 * and it falls back to a placeholder when that URL is missing.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailPortraitHugeBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import helper.CornerRadiusHelper
import device.DeviceHelper

class HugePortraitCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) :
    VideoItemHolder(view, categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        LayoutItemThumbnailPortraitHugeBinding.bind(view).apply {
            ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
            CornerRadiusHelper.setCornerRadius(layoutVideoTop, 8f)

            ivVideoLive.isVisible = cardEntity.elements.isLive
            tvVideoTagPlus.isVisible = cardEntity.elements.showPlusLabel

            // A present URL hides the placeholder and hands loading to the rounded-corner loader,
            // which works with the view's own context.
            cardEntity.elements?.verticalUrl?.let { imageUrl ->
                icPlaceholder.visibility = View.GONE
                RoundCornerImageLoader.loadRoundImage(
                    ImageOptions.Builder().url(imageUrl),
                    GlideUtils,
                    ivVideoCover,
                    ivVideoCover.context
                )
            } ?: run {
                // The image is cleared because the view may still hold a previous card's cover
                // from recycling.
                ivVideoCover.setImageResource(0)
                icPlaceholder.visibility = View.VISIBLE
            }

            tvVideoTitleTop.text = cardEntity.elements?.title
            // The title is 14f on tablets and 16f on phones, applied as sp by the TextView setter.
            tvVideoTitleTop.textSize = if (DeviceHelper.isTablet()) 14f else 16f
        }
    }
}
