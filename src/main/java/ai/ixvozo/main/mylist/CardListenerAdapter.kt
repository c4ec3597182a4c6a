/*
 * Gives empty card click and remove callbacks, so subclasses override only the ones they need.
 */
package ai.ixvozo.main.mylist

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem

abstract class CardListenerAdapter : VideoCategoryListener {
    override fun onCardClick(type: VideoCategoryItem, p: Int, cardEntity: CardEntity, cardList: List<CardEntity>?) {

    }

    override fun onCardRemove(p: Int, cardEntity: CardEntity) {

    }
}
