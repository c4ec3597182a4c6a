/*
 * Binds a card entity into the large square thumbnail layout: it rounds the top area, picks one
 * corner badge, loads the square cover or falls back to a placeholder, and sets the title size by
 * device type. Each step sets both the shown and hidden state, so values from an earlier bind of
 * the same view are overwritten.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailSquareLargeBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import helper.CornerRadiusHelper
import device.DeviceHelper

//超大正方形风格卡片
class BigSquareCardHolder(
    val view: View,
    item: VideoCategoryItem?
) : VideoItemHolder(view, item) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        // The binding is made again from the holder's view on every call rather than kept in a
        // field.
        val binding = LayoutItemThumbnailSquareLargeBinding.bind(view)

        // 顶部图片样式
        val topLayout = binding.layoutVideoTop
        CornerRadiusHelper.setCornerRadius(topLayout, 8f)

        //顶部左上角角标
        with(binding.tvVideoTagPlus) {

            // Live outranks the plus label, so a card with both flags shows only the live badge,
            // and with neither, -1 hides the badge.
            when (cardEntity.elements.run {
                when {
                    isLive -> 0
                    showPlusLabel -> 1
                    else -> -1
                }
            }) {
                0 -> {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_tag_live_small)
                }

                1 -> {
                    visibility = View.VISIBLE
                    setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
                }

                else -> {
                    visibility = View.GONE
                }
            }

        }

        // 顶部封面图
        cardEntity.elements?.squareUrl?.let { url ->
            binding.icPlaceholder.visibility = View.GONE
            RoundCornerImageLoader.loadRoundImage(
                ImageOptions.Builder().url(url),
                GlideUtils,
                binding.ivVideoCover,
                binding.ivVideoCover.context,
            )
        } ?: kotlin.run {
            // Resource 0 clears the view, so a cover from an earlier bind is not left behind the
            // placeholder.
            binding.ivVideoCover.setImageResource(0)
            binding.icPlaceholder.visibility = View.VISIBLE
        }

        // 顶部标题
        binding.tvVideoTitleTop.text = cardEntity.elements?.title
        // Tablets get 14f and other devices 16f.
        if (DeviceHelper.isTablet()) {
            binding.tvVideoTitleTop.setTextSize(14f)
        } else {
            binding.tvVideoTitleTop.setTextSize(16f)
        }
    }
}
