/*
 * Shows one category as a large detail card above a row of small cards. A click in the row chooses
 * which card the large one shows. bindItems hands the list to both the row and the local adapter.
 * The row's click listener only changes the selected index and rebinds. The play button in the
 * large card is what reports onCardClick. The selected index is state shared by the row listener,
 * bindItems and the adapter's bind.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutHomePageBannerMidumTabletBinding
import ai.ixvozo.main.databinding.ViewLayoutItemMidBannerBigBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener

/**
 * Tablet form of the mid-page banner: the selected card large (cover, title, description, tags and
 * a play button) above the row of circle cards. Choosing a circle card shows it large; its play
 * button opens it.
 */
class TabletHomePageMidBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MidPageBanner {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout at construction.
     */
    val binding = ViewLayoutHomePageBannerMidumTabletBinding.inflate(LayoutInflater.from(context), this, true)

    override var onCardClick: ((Int, CardEntity, List<CardEntity>?) -> Unit)? = null

    private var cards: List<CardEntity> = emptyList()
    /**
     * Index into cards of the card the large view shows; it has meaning only while cards is not
     * empty.
     */
    private var selected = 0
    private val bigAdapter = BigAdapter()

    init {
        orientation = VERTICAL
        binding.bigBanner.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.bigBanner.adapter = bigAdapter
        // A row click never calls onCardClick; it only moves the large view to that card.
        binding.smallBanner.setOnItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(position: Int, entity: CardEntity, list: List<CardEntity>?) {
                select(position)
            }
        })
    }

    override fun setTitle(title: String?) {
        // The row's view-all link is hidden here whatever title is passed.
        binding.smallBanner.setTitle(title).setViewAllVisible(false)
    }

    override fun bindItems(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        cards = list
        // Reset so that an index left from a longer earlier list cannot point past the end of the
        // new one.
        selected = 0
        binding.smallBanner.bindItems(categoryItem, list)
        bigAdapter.notifyDataSetChanged()
    }

    private fun select(position: Int) {
        selected = position
        bigAdapter.notifyDataSetChanged()
    }

    private inner class BigAdapter : RecyclerView.Adapter<BigAdapter.Holder>() {
        inner class Holder(val item: ViewLayoutItemMidBannerBigBinding) : RecyclerView.ViewHolder(item.root)

        /**
         * At most one item: the large view is a single page that is rebound to the selected card
         * rather than scrolled.
         */
        override fun getItemCount(): Int = if (cards.isEmpty()) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ViewLayoutItemMidBannerBigBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[selected]
            val item = holder.item
            item.tvVideoTitle.text = card.elements.title
            item.tvVideoDescription.text = card.description
            item.ivVideoLive.isVisible = card.elements.isLive
            item.ivVideoPlus.isVisible = card.elements.showPlusLabel
            // Holders are reused, so tags from the card bound before are cleared before the new
            // genres are added; a null genre list leaves no tags.
            item.layoutVideoTag.removeAllViews()
            card.genreList?.forEach { item.layoutVideoTag.addTag(it) }
            // The banner picture is preferred and the horizontal one is the fallback; with
            // neither, the cover is cleared so the previous card's picture is not left showing.
            val url = card.elements.bannerUrl ?: card.elements.horizontalUrl
            if (url != null) {
                ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(url), GlideUtils, item.ivVideoCover, context)
            } else {
                item.ivVideoCover.setImageResource(0)
            }
            // Captured at bind time, so the click reports the index of the card this bind showed,
            // together with the whole list.
            val index = selected
            item.layoutPlay.setDebounceClickListener { onCardClick?.invoke(index, card, cards) }
        }
    }
}
