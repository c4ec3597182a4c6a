/*
 * Tells RecyclerView's DiffUtil which episode cards stand for the same item and whether a matched
 * card must be rebound. Identity is the pair of asset and card external ids, and content equality
 * is a fixed set of displayed fields.
 */
package ai.ixvozo.main.diff

import ai.ixvozo.main.card.CardEntity
import androidx.recyclerview.widget.DiffUtil

class SeasonEpisodeDiffCallback : DiffUtil.ItemCallback<CardEntity>() {
        override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean {
            // Both ids must match, so two cards with the same asset id but different card ids are
            // treated as separate items.
            return oldItem.assetExternalId == newItem.assetExternalId && oldItem.externalId == newItem.externalId
        }

        override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean {
            return oldItem.isSameContent(newItem)
        }

        /**
         * Only these seven fields count, so a change to any other card or elements field does not
         * by itself trigger a rebind.
         */
        private fun CardEntity.isSameContent(other: CardEntity): Boolean {
            return this.isSelected == other.isSelected && this.displayName == other.displayName &&
                    this.elements.episodeNumber == other.elements.episodeNumber && this.elements.progress == other.elements.progress &&
                    this.episodeReleaseDate == other.episodeReleaseDate && this.duration == other.duration && this.elements.subTitle == other.elements.subTitle
        }
    }
