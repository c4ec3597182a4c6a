/*
 * Binds one card into a thumbnail layout with a title line and a duration line. bindCard re-binds
 * the generated view binding on each call, crops the cover to fill and rounds the top container.
 * It then picks a tag, loads the cover or shows a placeholder, and sets both text lines with sizes
 * that depend on whether the device is a tablet.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithDurationTwolineBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.TimeFormatter
import android.view.View
import android.widget.ImageView
import helper.CornerRadiusHelper
import device.DeviceHelper

class Duration2LineCardHolder(
    val view: View,
    item: VideoCategoryItem?
) :VideoItemHolder(view, item) {
    override fun bindCard(position: Int, cardEntity: CardEntity) {
        val binding = LayoutItemThumbnailWithDurationTwolineBinding.bind(view)
        binding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        CornerRadiusHelper.setCornerRadius(binding.layoutVideoTop, 8f)
        // A live card shows the live tag even when it also carries the plus label; with neither,
        // the tag is GONE and takes no space.
        cardEntity.elements.let {
            if (it.isLive) {
                binding.tvVideoTagPlus.visibility = View.VISIBLE
                binding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
            } else if (it.showPlusLabel) {
                binding.tvVideoTagPlus.visibility = View.VISIBLE
                binding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
            } else {
                binding.tvVideoTagPlus.visibility = View.GONE
            }
        }

        cardEntity.elements?.horizontalUrl?.let { url ->
            binding.icPlaceholder.visibility = View.GONE
            GlideUtils.loadImage(
                binding.ivVideoCover.context,
                binding.ivVideoCover,
                ImageOptions.Builder().url(url)
            )

        } ?: run {

            // Clearing with resource 0 keeps a recycled view from showing the previous card's
            // cover while the placeholder is visible.
            binding.ivVideoCover.setImageResource(0)
            binding.icPlaceholder.visibility = View.VISIBLE

        }

        binding.tvVideoTitleMiddle.text = cardEntity.elements?.title
        cardEntity.elements?.let {
            binding.tvVideoTitleBottom.text =
                TimeFormatter.formatDurationHours(it.duration)
        }
        // Tablets get the smaller sizes: 12 and 14 for the two lines, versus 14 and 16 on other
        // devices.
        binding.tvVideoTitleBottom.textSize = if (DeviceHelper.isTablet()) 12f else 14f
        if (DeviceHelper.isTablet()) {
            binding.tvVideoTitleMiddle.textSize = 14f
        } else {
            binding.tvVideoTitleMiddle.textSize = 16f
        }
    }
}
