/*
 * Item decoration that sets a fixed gap on the trailing side of each item, so gaps appear only
 * between items and not after the list.
 */
package ai.ixvozo.commonres.felipecsl.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space between neighbouring items: after each item but the last, below it in a vertical
 * list or at its end side in a horizontal one.
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val horizontal: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips removed views and the last item. With 3 items, positions 0 and 1 get a gap; a
        // single item gets none.
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        if (horizontal) {
            // In right-to-left layouts the trailing side is the left.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.left = space else outRect.right = space
        } else {
            outRect.bottom = space
        }
    }
}
