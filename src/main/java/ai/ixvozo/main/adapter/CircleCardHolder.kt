/*
 * Binds one card into a round-cornered thumbnail layout. bindCard overrides the base holder's hook
 * and re-binds the generated view binding on every call. It rounds the top container and the
 * cover, then sets the scale type, tag visibility, cover image or placeholder, and title text from
 * the CardEntity. Mid-page banner cards get a fit-center cover and a title shown only on tablets,
 * while other categories crop the cover to fill.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailCircleBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import android.widget.ImageView
import helper.CornerRadiusHelper
import device.DeviceHelper

class CircleCardHolder(
    val view: View,
    item: VideoCategoryItem?
) : VideoItemHolder(view, item){
    override fun bindCard(position: Int, cardEntity: CardEntity) {
        val binding = LayoutItemThumbnailCircleBinding.bind(view)
        CornerRadiusHelper.setCornerRadius(binding.layoutVideoTop, 300f)
        CornerRadiusHelper.setCornerRadius(binding.ivVideoCover, 300f)
        if (cardEntity.layoutConfig.category == VideoCategory.MID_PAGE_BANNER) {
            binding.ivVideoCover.scaleType = ImageView.ScaleType.FIT_CENTER
            if (DeviceHelper.isTablet()) {
                binding.tvVideoTitleTop.visibility = View.VISIBLE
            } else {
                binding.tvVideoTitleTop.visibility = View.GONE
            }
        } else {
            binding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        binding.tvVideoTagPlus.visibility = View.GONE
        cardEntity.elements?.horizontalUrl?.let { url ->
            binding.icPlaceholder.visibility = View.GONE
            GlideUtils.loadImage(
                binding.ivVideoCover.context,
                binding.ivVideoCover,
                ImageOptions.Builder().url(url)
            )
        } ?: run {
            // With no horizontal URL, the cover is cleared with resource 0 so a recycled view does
            // not keep the previous card's image, and the placeholder shows instead.
            binding.ivVideoCover.setImageResource(0)
            binding.icPlaceholder.visibility = View.VISIBLE
        }
        binding.tvVideoTitleTop.text = cardEntity.elements?.title
        binding.tvVideoTitleTop.textSize = if (DeviceHelper.isTablet()) 14f else 16f

    }
}
