/*
 * Binds a CardEntity into the portrait thumbnail layout as a VideoItemHolder. It follows the same
 * steps as the overlay holder: cropped cover, top corners rounded by 8, a live or plus badge, and
 * a placeholder when there is no image. It differs in loading appleTvUrl as the cover and in
 * sizing the title text by device type.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailPortraitBinding
import ai.ixvozo.main.model.VideoCategoryItem

import android.view.View
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import helper.CornerRadiusHelper
import device.DeviceHelper

class PortraitCardHolder(val view: View, categoryItem: VideoCategoryItem?) :
    VideoItemHolder(view, categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        val binding = LayoutItemThumbnailPortraitBinding.bind(view)
        binding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        CornerRadiusHelper.setCornerRadius(binding.layoutVideoTop, 8f)
        // Live is checked before plus, so a card flagged as both shows the live badge. The badge
        // is hidden when neither flag is set.
        if (cardEntity.elements.isLive) {
            binding.tvVideoTagPlus.isVisible = true
            binding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
        } else if (cardEntity.elements.showPlusLabel) {
            binding.tvVideoTagPlus.isVisible = true
            binding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
        } else {
            binding.tvVideoTagPlus.isVisible = false
        }

        // The portrait cover comes from appleTvUrl. When that is null, the old image is cleared
        // and the placeholder is shown.
        cardEntity.elements?.appleTvUrl?.let {
            binding.icPlaceholder.isGone = true
            RoundCornerImageLoader.loadRoundImage(
                ImageOptions.Builder().url(it),
                GlideUtils,
                binding.ivVideoCover,
                binding.ivVideoCover.context
            )
        } ?: run {
            binding.ivVideoCover.setImageResource(0)
            binding.icPlaceholder.isGone = false
        }

        binding.tvVideoTitleTop.text = cardEntity.elements?.title
        binding.tvVideoTitleTop.text = cardEntity.elements?.title
        // The title is 14 on tablets and 16 on other devices, as DeviceHelper.isTablet reports.
        binding.tvVideoTitleTop.textSize = if (DeviceHelper.isTablet()) 14f else 16f
    }

}
