/*
 * Callback surface from a details adapter to its hosting page; onContentUpdated can pass null, so
 * the page must handle missing content.
 */
package listener

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem

/**
 * What a details page's adapter reports to the page: a similar item or its "view all" header was
 * clicked, the wishlist or trailer button of the banner, and the content the page shows changed.
 */
interface DetailAdapterListener {
    fun onItemClick(item: CardEntity)

    fun onViewAllClick(videoCategoryItem: VideoCategoryItem)

    fun onWishlistClick(card: CardEntity)

    fun onTrailerClick(highResTrailerUrl: String)

    fun onContentUpdated(card: CardEntity?)
}
