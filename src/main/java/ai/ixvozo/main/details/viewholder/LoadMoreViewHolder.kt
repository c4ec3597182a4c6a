package ai.ixvozo.main.details.viewholder

import ai.ixvozo.main.databinding.ViewLayoutLoadMoreViewBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener

/**
 * A ViewHolder class for handling the "Load More" functionality within a RecyclerView.
 * This class is responsible for displaying and managing the "Load More" button visibility and actions.
 *
 * @property binding The view binding object for the layout of the "Load More" view.
 */
class LoadMoreViewHolder(val binding: ViewLayoutLoadMoreViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Updates the visibility of the "Load More" button and sets its click listener.
     *
     * @param showLoadMore Boolean indicating whether the "Load More" button should be visible.
     * @param listener The click listener to handle "Load More" button interactions.
     */
    fun updateLoadMore(showLoadMore: Boolean, listener: View.OnClickListener) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the list.
        binding.loadMoreButton.visibility = if (showLoadMore) View.VISIBLE else View.GONE
        // The listener is attached even when the button is hidden. The debounce helper wraps it,
        // so rapid taps do not each trigger a load.
        binding.loadMoreButton.setDebounceClickListener(listener)
    }
}
