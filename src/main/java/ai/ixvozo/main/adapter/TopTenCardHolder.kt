/*
 * Fills one top-ten thumbnail row in a RecyclerView. bindCard takes the row's position and card
 * data, then sets the tag badge, the cover image or a placeholder, the right block's start margin
 * and the rank icon. Each call builds a fresh binding from the holder's view, so nothing is kept
 * between binds.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailToptenBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.PageUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import helper.CornerRadiusHelper

class TopTenCardHolder(
    val view: View,
    item: VideoCategoryItem?
) : VideoItemHolder(view,item) {
    override fun bindCard(
        position: Int,
        cardEntity: CardEntity
    ) {
        val viewBinding = LayoutItemThumbnailToptenBinding.bind(view)
        viewBinding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        CornerRadiusHelper.setCornerRadius(viewBinding.layoutVideoTop, 8f)
        // Live is checked first, so a live card that also has the plus label shows only the live
        // tag.
        when {
            cardEntity.elements.isLive -> {
                viewBinding.tvVideoTagPlus.isVisible = true
                viewBinding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
            }

            cardEntity.elements.showPlusLabel -> {
                viewBinding.tvVideoTagPlus.isVisible = true
                viewBinding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
            }

            else -> {
                // Hiding the tag here matters because a recycled row may still show a tag from an
                // earlier bind.
                viewBinding.tvVideoTagPlus.isVisible = false
            }
        }

        cardEntity.elements?.appleTvUrl?.let {
            viewBinding.icPlaceholder.isVisible = false
            GlideUtils.loadImage(
                viewBinding.ivVideoCover,
                viewBinding.ivVideoCover.context,
                ImageOptions.Builder().url(it).build()
            )
        } ?: kotlin.run {
            // Resource id 0 clears any cover left from a previous bind before the placeholder is
            // shown.
            viewBinding.ivVideoCover.setImageResource(0)
            viewBinding.icPlaceholder.isVisible = true
        }
        val params = viewBinding.layoutRight.layoutParams as ViewGroup.MarginLayoutParams
        // The tenth item uses its own start margin
        val startMargin = if (position == 9) view.context.resources
            .getDimensionPixelSize(R.dimen.start_margin_top_ten_9)
        else view.context.resources
            .getDimensionPixelSize(R.dimen.margin_top_ten)


        // Both margins are set so the value holds whether the start margin or the left margin is
        // applied.
        params.marginStart = startMargin
        params.leftMargin = startMargin
        // Reassigning the params makes the view apply the new margin.
        viewBinding.layoutRight.layoutParams = params
        viewBinding.ivVideoRate
            .setImageResource(PageUtils.getRankIconRes(view.context, position))
    }
}
