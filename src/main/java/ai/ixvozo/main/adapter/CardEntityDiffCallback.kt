/*
 * Gives DiffUtil position lookups into the two list snapshots passed in at construction. DiffUtil
 * asks areContentsTheSame only for pairs where areItemsTheSame was true. A false answer there
 * makes the row rebind in place instead of being treated as moved or inserted.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.main.card.CardEntity
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two card lists: a card is the same item when its ids match, and unchanged when what a
 * row shows of it (title, image, progress, tags) is the same.
 */
class CardEntityDiffCallback(
    private val oldList: List<CardEntity>,
    private val newList: List<CardEntity>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Both ids must match, so a card whose externalId changed counts as one removal and one
        // insertion.
        return old.id == new.id && old.externalId == new.externalId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition].elements
        val new = newList[newItemPosition].elements
        return old.title == new.title && old.horizontalUrl == new.horizontalUrl &&
                old.progress == new.progress && old.isLive == new.isLive &&
                old.showPlusLabel == new.showPlusLabel
    }
}
