/*
 * Wraps one similar-items widget, which bind fills with the category's header title and its cards
 * and then makes visible. The two listener setters pass header taps and item taps to that widget.
 * Scrolling is turned on once, when the holder is created, and not on each bind.
 */
package ai.ixvozo.main.details.viewholder

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutSimilarViewBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.widget.ItemClickListener2
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder showing a horizontal list of similar items.
 */
class SimilarViewHolder(val binding: ViewLayoutSimilarViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.similar.setScrollEnabled(true)
    }
    /**
     * Binds the category item and its cards to the view.
     *
     * @param categoryItem VideoCategoryItem
     */
    fun bind(
        categoryItem: VideoCategoryItem,
        cardEntityList: List<CardEntity> = emptyList()
    ) {
        binding.similar.setTitle(categoryItem.headerTitle)
        binding.similar.bindItems(categoryItem, cardEntityList)
        binding.similar.isVisible = true
    }

    /**
     * The header callback is wrapped in a lambda that passes on the clicked View to the caller.
     */
    fun setOnSimilarClickListener(listener: (View) -> Unit) {
        binding.similar.setOnHeaderClickListener {
            listener(it)
        }
    }

    fun setOnItemClickListener(listener: ItemClickListener2) {
        binding.similar.setOnItemClickListener(listener)
    }
}
