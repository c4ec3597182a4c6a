/*
 * Implements MidPageBanner by delegating to one CommonHorizontalView. Its title, cards and clicks
 * pass straight through, and the "view all" link is kept hidden.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutHomePageBannerMidumMobileBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/** Phone form of the home page's mid-page banner: one row of circle cards. */
class MobileHomePageMidBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MidPageBanner {

    val binding = ViewLayoutHomePageBannerMidumMobileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clicks are ignored while this is null.
     */
    override var onCardClick: ((Int, CardEntity, List<CardEntity>?) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.smallBanner.setOnItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(position: Int, entity: CardEntity, list: List<CardEntity>?) {
                // Read at click time, so the callback can be set after init.
                onCardClick?.invoke(position, entity, list)
            }
        })
    }

    override fun setTitle(title: String?) {
        // This banner always hides "view all", and it is hidden again each time the title is set.
        binding.smallBanner.setTitle(title).setViewAllVisible(false)
    }

    override fun bindItems(categoryItem: VideoCategoryItem, cards: List<CardEntity>) {
        // Empty-list handling is left to the CommonHorizontalView.
        binding.smallBanner.bindItems(categoryItem, cards)
    }
}
