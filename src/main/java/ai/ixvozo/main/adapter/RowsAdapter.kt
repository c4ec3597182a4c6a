/*
 * Keeps two parallel lists, categories and their cards, always changed together so that one index
 * names both. addCategory either replaces a row in place or appends one, with the matching notify
 * call. getItemViewType returns the category's code, which is what the factory gets to choose the
 * holder. Binding then sets the position, the shared state and the cards, in that order.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.vm.TabHomeViewModel
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.listener.ItemClickListener

/**
 * The vertical list of a page's rows. Each category arrives with its cards (addCategory) and gets
 * the row holder of its category code (VerticalHolder.create, or the factory given).
 */
class RowsAdapter @JvmOverloads constructor(
    private val owner: LifecycleOwner,
    private val viewModel: TabHomeViewModel,
    private val listener: ItemClickListener?,
    private val factory: (ViewGroup, Int) -> VerticalHolder = { parent, type -> VerticalHolder.create(parent, type) }
) : RecyclerView.Adapter<VerticalHolder>() {

    private val categories = mutableListOf<VideoCategoryItem>()
    private val cards = mutableListOf<List<CardEntity>>()

    /** Adds the row, or replaces the cards of a category already shown (same id and position). */
    fun addCategory(item: VideoCategoryItem, list: List<CardEntity>) {
        // Rows match on id and position together: id 5 at position 2 sent twice replaces the first
        // row, while id 5 at position 3 adds a second row.
        val index = categories.indexOfFirst { it.id == item.id && it.position == item.position }
        if (index >= 0) {
            categories[index] = item
            cards[index] = list
            notifyItemChanged(index)
        } else {
            categories.add(item)
            cards.add(list)
            notifyItemInserted(categories.size - 1)
        }
    }

    fun clear() {
        categories.clear()
        cards.clear()
        notifyDataSetChanged()
    }

    // Returns the live list itself, so later adds show through it.
    fun getCategories(): List<VideoCategoryItem> = categories

    // Rows with the same category code share one pool of holders.
    override fun getItemViewType(position: Int): Int = categories[position].category.code

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalHolder = factory(parent, viewType)

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: VerticalHolder, position: Int) {
        val item = categories[position]
        holder.setItemPosition(position)
        holder.bind(item, owner, categories, viewModel, listener)
        holder.updateCards(cards[position], item)
    }

    override fun onViewRecycled(holder: VerticalHolder) {
        holder.onRecycled()
    }
}
