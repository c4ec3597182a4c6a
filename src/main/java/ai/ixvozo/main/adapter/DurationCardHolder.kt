/*
 * Fills a recycled list cell with one card's duration thumbnail: the cover, live and plus tags,
 * title, subtitle and duration. It extends VideoItemHolder and overrides bindCard, re-binding the
 * view on every call. The horizontal image loads with rounded corners, or a placeholder shows when
 * the URL is missing. Songs and other cards differ in where the duration comes from and how it is
 * formatted, and text sizes shrink on tablets.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithDurationBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.TimeFormatter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import helper.CornerRadiusHelper
import device.DeviceHelper

class DurationCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) :
    VideoItemHolder(view, categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        LayoutItemThumbnailWithDurationBinding.bind(view).apply {
            ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
            CornerRadiusHelper.setCornerRadius(layoutVideoTop, 8f)

            ivVideoLive.isVisible = cardEntity.elements.isLive
            tvVideoTagPlus.isVisible = cardEntity.elements.showPlusLabel

            cardEntity.elements?.horizontalUrl?.let { imageUrl ->
                icPlaceholder.visibility = View.GONE
                RoundCornerImageLoader.loadRoundImage(
                    ImageOptions.Builder().url(imageUrl),
                    GlideUtils,
                    ivVideoCover,
                    ivVideoCover.context
                )
            } ?: run {
                // The image is cleared because holders are recycled, so the previous card's cover
                // would otherwise stay behind the placeholder.
                ivVideoCover.setImageResource(0)
                icPlaceholder.visibility = View.VISIBLE
            }

            // Visibility is reset first so a holder hidden by an earlier song or empty-subtitle
            // binding can show the subtitle again.
            tvSubTitle.visibility = View.VISIBLE

            // Songs read the card's own duration, converted with toLong, in minutes format and
            // have no subtitle; other cards read elements.duration in hours format.
            if (cardEntity.isSong()) {
                tvSubTitle.visibility = View.GONE
                cardEntity.duration?.let {
                    tvDuration.text = TimeFormatter.formatDurationMinutes(it.toLong())
                }
            } else {
                cardEntity.elements?.duration?.let {
                    tvDuration.text = TimeFormatter.formatDurationHours(it)
                }
                // TextUtils.isEmpty is true for both null and "", so either one hides the
                // subtitle.
                if (TextUtils.isEmpty(cardEntity.elements.subTitle)) {
                    tvSubTitle.visibility = View.GONE
                } else {
                    tvSubTitle.text = cardEntity.elements.subTitle
                }
            }
            tvTitle.text = cardEntity.elements?.title
            // Tablets use 12f for subtitle and duration and 14f for the title; phones use 14f and
            // 16f, applied as sp by the TextView setter.
            tvSubTitle.textSize = if (DeviceHelper.isTablet()) 12f else 14f
            tvDuration.textSize = if (DeviceHelper.isTablet()) 12f else 14f
            tvTitle.textSize = if (DeviceHelper.isTablet()) 14f else 16f
        }
    }
}
