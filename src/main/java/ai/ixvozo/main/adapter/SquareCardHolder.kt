/*
 * Binds one card into the square thumbnail layout that has a duration line. It shows either the
 * live or the Plus tag, loads the square cover URL or falls back to a placeholder, and puts the
 * title in the middle text. The duration is formatted into the bottom text, which is hidden when
 * the duration is absent, and only that bottom line gets a text size based on the device.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailSquareWithDurationBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.TimeFormatter
import android.view.View
import helper.CornerRadiusHelper
import device.DeviceHelper

class SquareCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) : VideoItemHolder(view, categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        // The binding is looked up again from the held view on every bind instead of being cached.
        val binding = LayoutItemThumbnailSquareWithDurationBinding.bind(view)
        // 为 layoutVideoTop 应用 8dp 圆角
        CornerRadiusHelper.setCornerRadius(binding.layoutVideoTop, 8f)

        // Live 标签
        if (cardEntity.elements.isLive) {
            // Live wins over Plus, so a card that has both flags shows only the live icon.
            binding.tvVideoTagPlus.visibility = View.VISIBLE
            binding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
        } else if (cardEntity.elements.showPlusLabel) {
            // Plus 标签
            binding.tvVideoTagPlus.visibility = View.VISIBLE
            binding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
        } else {
            binding.tvVideoTagPlus.visibility = View.GONE
        }

        // 图片
        cardEntity.elements?.squareUrl?.let {
            binding.icPlaceholder.visibility = View.GONE
            RoundCornerImageLoader.loadRoundImage(
                ImageOptions.Builder().url(it),
                GlideUtils,
                binding.ivVideoCover,
                binding.ivVideoCover.context
            )
        } ?: run {
            // Resource 0 empties the cover so that a recycled view shows the placeholder rather
            // than an earlier image.
            binding.ivVideoCover.setImageResource(0)
            binding.icPlaceholder.visibility = View.VISIBLE
        }

        // 标题
        binding.tvVideoTitleMiddle.text = cardEntity.elements?.title

        // 时长
        cardEntity.duration?.let {
            binding.tvVideoTitleBottom.visibility = View.VISIBLE
            // The duration is converted to Long and formatted with the hours-based formatter. The
            // visibility is set in both branches, so a hidden line from an earlier card becomes
            // visible again.
            binding.tvVideoTitleBottom.text = TimeFormatter.formatDurationHours(it.toLong())
        } ?: run {
            // 如果 duration 为 null，隐藏时长显示
            binding.tvVideoTitleBottom.visibility = View.GONE
        }

        // 根据手机分辨率设置文字大小
        val textSize = if (DeviceHelper.isMobile()) 12f else 14f
        // Only the duration line is resized (12sp on mobile, 14sp otherwise), and the middle title
        // keeps its layout size.
        binding.tvVideoTitleBottom.textSize = textSize
    }
}
