/*
 * Item decoration that gives only the final item an outer offset, sized by padding.
 */
package ai.ixvozo.commonres.felipecsl.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds padding after the last item only: below it in a vertical list, at its end side otherwise.
 */
class LastOnePaddingItemDecoration(
    private val padding: Int,
    private val vertical: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and are skipped. The last index comes from
        // state.itemCount, the count for this layout pass. With 5 items only position 4 is padded;
        // with no items nothing is.
        if (position == RecyclerView.NO_POSITION || position != state.itemCount - 1) return
        if (vertical) {
            outRect.bottom = padding
        } else if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = padding
        } else {
            outRect.right = padding
        }
    }
}
