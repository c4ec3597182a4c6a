/*
 * One horizontal card row under an optional title with a "view all" link. CardViewAdapter draws
 * the cards. Its item clicks go to the ItemClickListener2 along with the adapter's current list.
 * bindItems swaps the data and switches between the list and the empty text. setScrollEnabled
 * gates horizontal dragging through the custom layout manager.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.adapter.CardViewAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutFullElementBinding
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.PageUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.setDebounceClickListener

/**
 * One horizontal row of cards under a title with a "view all" link (home carousels, similar
 * titles, a character's episodes). The cards are drawn by CardViewAdapter, one holder per card
 * category.
 */
class CommonHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ViewLayoutFullElementBinding =
        ViewLayoutFullElementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read each time the layout manager is asked whether it can scroll, so it takes effect without
     * rebinding.
     */
    private var scrollEnabled = true
    private var itemClickListener: ItemClickListener2? = null

    /**
     * Forwards the position, the card and the list current at click time. Clicks are dropped while
     * no listener is set.
     */
    val adapter = CardViewAdapter(context, emptyList()) { position, card ->
        itemClickListener?.onItemClick(position, card, cards)
    }

    /**
     * A getter rather than a copy, so listeners always get the adapter's present list.
     */
    private val cards: List<CardEntity> get() = adapter.list

    init {
        orientation = VERTICAL
        binding.lv.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            // A false flag blocks horizontal scrolling even when there are more cards off screen.
            override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
        }
        binding.lv.adapter = adapter
        // 8 dp after each card.
        PageUtils.applyItemSpacing(binding.lv, 8f)
    }

    fun setTitle(title: String?): CommonHorizontalView {
        binding.tvTitle.text = title
        // An empty or null title hides the title view.
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        // Returns this so calls can be chained, as setTitle(...).setViewAllVisible(...).
        return this
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun setViewAllVisible(visible: Boolean): CommonHorizontalView {
        binding.layoutViewAll.isVisible = visible
        return this
    }

    /** Clicks on the header's "view all" link. */
    fun setOnHeaderClickListener(listener: (View) -> Unit) {
        // The link uses a debounced click listener.
        binding.layoutViewAll.setDebounceClickListener { listener(it) }
    }

    fun setOnItemClickListener(listener: ItemClickListener2?) {
        itemClickListener = listener
    }

    /** Shows the category's cards; an empty list shows the empty text when the category asks for it. */
    fun bindItems(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        adapter.updateData(categoryItem, list)
        // An empty list shows the text only when the category sets showEmptyView; otherwise both
        // the list and the text are hidden.
        binding.emptyView.isVisible = list.isEmpty() && categoryItem.showEmptyView
        binding.lv.isVisible = list.isNotEmpty()
    }

    /** Frames the card at [index] (mid-page banners). */
    fun setSelectedPosition(index: Int) {
        // Frames the card in the adapter and scrolls the row so that card comes into view.
        adapter.setSelectedPosition(index)
        binding.lv.scrollToPosition(index)
    }
}
