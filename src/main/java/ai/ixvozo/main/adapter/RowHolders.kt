/*
 * Row holders for the vertical page list, one class per row kind, all built on VerticalHolder.
 * Each holder wires its view's taps in init to two shared helpers, which forward card taps and
 * view-all taps to the holder's callback together with the row's category. bindItem sets the row's
 * header and updateCards hands the row its cards. Views made in code get list-wide layout params
 * through fullWidth before the holder is built.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.widget.CommonHorizontalView
import ai.ixvozo.main.widget.ItemClickListener2
import ai.ixvozo.main.widget.MidPageBanner
import ai.ixvozo.main.widget.MobileHomePageMidBannerView
import ai.ixvozo.main.widget.TabletHomePageMidBannerView
import ai.ixvozo.main.widget.UpTileGridView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A row built in code spans the list's width (its content sizes its height). */
internal fun fullWidth(view: View): View = view.apply {
    // The view is given RecyclerView.LayoutParams directly because it is created in code rather
    // than inflated against the list, so it carries no params of its own.
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** The row's "view all" link opens the category with its own url and query. */
internal fun VerticalHolder.openViewAll(item: VideoCategoryItem) {
    // When the category has no viewAll map, an empty one is passed, so the callback never receives
    // null for it.
    callback?.onItemEvent(item, item.viewAllUrl, item.viewAll ?: emptyMap())
}

/** A card of the row was tapped. */
internal fun VerticalHolder.openCard(position: Int, card: CardEntity, cards: List<CardEntity>?) {
    // Does nothing while the holder has no categoryItem or no callback; the card list may be null,
    // as grid rows pass it.
    categoryItem?.let { callback?.onItemClick(it, position, card, cards) }
}

/** A horizontal carousel of cards; the default row. */
class CarouselHolder(val view: CommonHorizontalView) : VerticalHolder(fullWidth(view)) {
    init {
        view.setOnItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(position: Int, entity: CardEntity, list: List<CardEntity>?) {
                openCard(position, entity, list)
            }
        })
        // The header tap is ignored while categoryItem is null.
        view.setOnHeaderClickListener { categoryItem?.let { openViewAll(it) } }
    }

    override fun bindItem(item: VideoCategoryItem) {
        view.setTitle(item.headerTitle)
        // showViewAll is nullable, and null counts as hidden.
        view.setViewAllVisible(item.showViewAll == true)
    }

    override fun updateCards(cards: List<CardEntity>, categoryItem: VideoCategoryItem) {
        view.bindItems(categoryItem, cards)
    }
}

/** GRID and TRENDING rows: two columns of tiles. */
class GridViewHolder(val view: UpTileGridView) : VerticalHolder(fullWidth(view)) {
    init {
        view.setOnTileClickListener(object : UpTileGridView.OnTileClickListener {
            override fun onTileClick(position: Int, videoInfo: CardEntity) {
                // Tiles report no list, so the callback gets only the tapped card and its
                // position.
                openCard(position, videoInfo, null)
            }
        })
        view.setViewAllClickListener { categoryItem?.let { openViewAll(it) } }
    }

    override fun bindItem(item: VideoCategoryItem) {
        // A null title becomes empty text.
        view.setTitle(item.headerTitle ?: "").setViewAllVisible(item.showViewAll == true)
    }

    override fun updateCards(cards: List<CardEntity>, categoryItem: VideoCategoryItem) {
        view.bindVideos(cards, categoryItem)
    }
}

/** The EPG row: the category title over the channels' guide. */
class EpgHolder(itemView: View) : VerticalHolder(itemView) {
    override fun bindItem(item: VideoCategoryItem) {
        // The title view is looked up on every bind; if the layout has no tv_title, nothing is
        // set.
        title(itemView)?.text = item.headerTitle
    }

    override fun updateCards(cards: List<CardEntity>, categoryItem: VideoCategoryItem) {
    }

    private fun title(view: View) = view.findViewById<android.widget.TextView>(ai.ixvozo.main.R.id.tv_title)
}

/** Mid-page banner rows: the phone and tablet forms take the same calls. */
abstract class MidBannerHolder(view: View, private val banner: MidPageBanner) : VerticalHolder(fullWidth(view)) {
    init {
        // Card taps from either banner form take the same openCard path as the other rows.
        banner.onCardClick = { position, card, cards -> openCard(position, card, cards) }
    }

    override fun bindItem(item: VideoCategoryItem) {
        banner.setTitle(item.headerTitle)
    }

    override fun updateCards(cards: List<CardEntity>, categoryItem: VideoCategoryItem) {
        banner.bindItems(categoryItem, cards)
    }
}

/** Mid-page banner on phones: a row of circle cards. */
class MobileMidBannerHolder(val view: MobileHomePageMidBannerView) : MidBannerHolder(view, view)

/** Mid-page banner on tablets: the chosen card large, above the row of circle cards. */
class TabletMidBannerHolder(val view: TabletHomePageMidBannerView) : MidBannerHolder(view, view)
