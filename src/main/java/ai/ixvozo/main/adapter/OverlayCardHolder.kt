/*
 * Binds a CardEntity into the thumbnail-with-overlay layout as a VideoItemHolder. It crops the
 * cover, rounds the top layout's corners by 8, picks a badge, and loads horizontalUrl into the
 * cover or shows a placeholder. Every visible property is set on each bind, so a reused view shows
 * nothing left over from an earlier card.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithOverlayBinding
import ai.ixvozo.main.model.VideoCategoryItem

import android.view.View
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import helper.CornerRadiusHelper

class OverlayCardHolder(val view: View, categoryItem: VideoCategoryItem?) : VideoItemHolder(view, categoryItem) {
    override fun bindCard(position: Int, cardEntity: CardEntity) {
        val binding = LayoutItemThumbnailWithOverlayBinding.bind(view)
        binding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        CornerRadiusHelper.setCornerRadius(binding.layoutVideoTop, 8f)
        // Live takes priority over plus, so a card that is both live and plus shows the live
        // badge. When neither applies, the badge is hidden.
        if (cardEntity.elements.isLive) {
            binding.tvVideoTagPlus.isVisible = true
            binding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
        } else if (cardEntity.elements.showPlusLabel) {
            binding.tvVideoTagPlus.isVisible = true
            binding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
        } else {
            binding.tvVideoTagPlus.isVisible = false
        }

        // A null horizontalUrl clears the cover with resource 0 and shows the placeholder in its
        // place.
        cardEntity.elements?.horizontalUrl?.let {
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
    }
}
