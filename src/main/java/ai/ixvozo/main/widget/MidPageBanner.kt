/*
 * The contract the home's mid-page banner row uses, whatever view (phone or tablet) it binds: a
 * card-click callback, a title and the cards to show.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem

/** What the home's mid-page banner row asks of its phone and tablet views. */
interface MidPageBanner {
    /**
     * Gets the clicked position, the card and the list it belongs to, when that list is known.
     */
    var onCardClick: ((Int, CardEntity, List<CardEntity>?) -> Unit)?

    fun setTitle(title: String?)

    fun bindItems(categoryItem: VideoCategoryItem, cards: List<CardEntity>)
}
