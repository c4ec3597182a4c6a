/*
 * Computes per-item offsets for RecyclerView grids, staggered grids and linear lists, so items get
 * even gaps and, optionally, outer margins. getItemOffsets picks a path by layout manager type.
 * For multi-span layouts it first rewrites the shared size field from the parent's measured width.
 * setGridSpacing then splits that size across each item's two sides, so the offsets of two
 * neighbours add up to one full gap. setLinearSpacing puts the gap before every item but the first
 * and adds edge gaps only when edgeEnabled is set. Reverse layout swaps leading and trailing
 * offsets, and vertical grids mirror left and right when LanguageManager.isArabicLanguage() is
 * true.
 */
package ai.ixvozo.commonres.felipecsl.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.locale.LanguageManager

/**
 * size is the gap between items and is a var because getItemOffsets overwrites it for layouts with
 * more than one span; a verticalSpacing of NONE falls back to size; edgeEnabled adds spacing on
 * the outer edges too.
 */
class AdaptiveSpacingItemDecoration(
    private var size: Int = 0,
    private val verticalSpacing: Int = 0,
    private val edgeEnabled: Boolean =false
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Zero serves both as "no offset" and as the marker that verticalSpacing was not given.
         */
        const val NONE = 0
    }

    /**
     * @param rect            item 的的Rect 属性
     * @param position        item position
     * @param itemCount       item 个数
     * @param orientation     RecyclerView 方向 LinearLayoutManager#HORIZONTAL... #VERTICAL
     * @param spanCount       每行 item个数
     * @param isReversed      是否反转
     */
    private fun setGridSpacing(
        rect: Rect,
        position: Int,
        itemCount: Int,
        orientation: Int,
        spanCount: Int,
        isReversed: Boolean
    ) {
        val isRtl = LanguageManager.isArabicLanguage()
        val v = if (verticalSpacing == NONE) size else verticalSpacing
        val isLastItem = position == itemCount - 1
        val edgeS = if (edgeEnabled) v else NONE
        val s = if (isLastItem) edgeS else v
        // Number of rows in a vertical grid or columns in a horizontal one, rounded up: 7 items in
        // 3 spans gives 3.
        val ceil = if (itemCount % spanCount == 0) itemCount / spanCount else itemCount / spanCount + 1 //列数或者行数
        // In both orientations gridCurrent ends up as the column index and spanCurrent as the row
        // index, because a horizontal grid fills the spans of one column before moving right.
        val gridCurrent = if (orientation == GridLayoutManager.HORIZONTAL) position / spanCount
        else position % spanCount

        val spanCurrent = if (orientation == GridLayoutManager.HORIZONTAL) position % spanCount
        else position / spanCount

        val isFirstOfSpanCurrent = spanCurrent == 0
        val isLastOfGridCurrent = if (orientation == GridLayoutManager.HORIZONTAL) gridCurrent == ceil - 1
        else gridCurrent == spanCount - 1

        val isLastOfSpanNum = if (orientation == GridLayoutManager.HORIZONTAL) spanCurrent == spanCount - 1
        else spanCurrent == ceil - 1

        val isLeftEdge = gridCurrent == NONE
        val isGridEdge = if (isLastOfGridCurrent) edgeS else s
        val isTopEdge = if (isFirstOfSpanCurrent) edgeS else NONE
        val isBootEdge = if (isLastOfSpanNum) edgeS else v

        when (orientation) {
            GridLayoutManager.HORIZONTAL -> {
                rect.left = if (isReversed) isGridEdge else if (isLeftEdge) edgeS else NONE
                // The rows share size between top and bottom. With span 3 and size 30 and no
                // edges, rows 0, 1 and 2 get 0/20, 10/10 and 20/0, so adjacent rows add up to 30.
                // With edges they get 30/10, 20/20 and 10/30.
                rect.top = if (edgeEnabled) (spanCount - spanCurrent) * size / spanCount else size * spanCurrent / spanCount
                rect.right = if (isReversed) (if (isLeftEdge) edgeS else NONE) else isGridEdge
                rect.bottom = if (edgeEnabled) (spanCurrent + 1) * size / spanCount else (spanCount - (spanCurrent + 1)) * size / spanCount
            }
            GridLayoutManager.VERTICAL -> {
                // The columns use the same split: left to right without edges, span 3 and size 30
                // give column 0 left 0 and right 20, column 1 10/10, and column 2 20/0. Right to
                // left swaps the two formulas, so the first column takes the right-hand edge.
                rect.left = if (isRtl) (if (edgeEnabled)(gridCurrent+1) * size /spanCount else (spanCount-(gridCurrent+1)) * size/spanCount ) else (if (edgeEnabled) (spanCount - gridCurrent) * size / spanCount else size * gridCurrent / spanCount)
                // Top gets edge spacing only in the first row; bottom gets v except in the last
                // row, where it takes the edge value; reverse layout swaps the two.
                rect.top = if (isReversed) isBootEdge else isTopEdge
                rect.right = if (isRtl) (if (edgeEnabled)(spanCount-gridCurrent) * size /spanCount else size * gridCurrent/spanCount ) else (if (edgeEnabled) (gridCurrent + 1) * size / spanCount else (spanCount - (gridCurrent + 1)) * size / spanCount)
                rect.bottom = if (isReversed) isTopEdge else isBootEdge
            }
        }
    }


    private fun setLinearSpacing(
        rect: Rect,
        position: Int,
        itemCount: Int,
        orientation: Int,
        isReversed: Boolean
    ) {
        // Position 0 gets only the edge value before it, and every other item gets size. The last
        // item gets the edge value after it, and all others get 0. Example: three vertical items
        // with size 8 and no edge get tops 0, 8 and 8, with all bottoms 0.
        val isBootEdge = position == itemCount - 1
        val isTopEdge = position == 0
        val edge = if (edgeEnabled) size else NONE
        val s = if (isTopEdge) edge else size
        val e = if (isBootEdge) edge else NONE
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                rect.left = if (isReversed) e else s
                rect.top = edge
                rect.right = if (isReversed) s else e
                rect.bottom = edge
            }

            LinearLayoutManager.VERTICAL -> {
                rect.left = edge
                rect.top = if (isReversed) e else s
                rect.right = edge
                rect.bottom = if (isReversed) s else e
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first, or grids
        // would get linear spacing.
        if (layoutManager is GridLayoutManager) {
            // Recomputed on every call: the measured width left over after spanCount items of the
            // view's layout width, split into spanCount - 1 gaps. With one span the current size
            // is kept; a view width of MATCH_PARENT or WRAP_CONTENT (negative) inflates the result.
            if (layoutManager.spanCount > 1) size =
                (parent.measuredWidth - layoutManager.spanCount * view.layoutParams.width) / (layoutManager.spanCount - 1)
            setGridSpacing(
                outRect,
                parent.getChildAdapterPosition(view),
                state.itemCount,
                layoutManager.orientation,
                layoutManager.spanCount,
                layoutManager.reverseLayout
            )
        } else if (layoutManager is LinearLayoutManager) {
            // Stack-from-end keeps item order, so the leading and trailing gaps swap only when
            // reverse layout is set.
            setLinearSpacing(
                outRect,
                parent.getChildAdapterPosition(view),
                state.itemCount,
                layoutManager.orientation,
                layoutManager.reverseLayout
            )
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // Staggered grids reuse the same size recompute and grid math, with column and row
            // taken from the adapter position.
            if (layoutManager.spanCount > 1) size =
                (parent.measuredWidth - layoutManager.spanCount * view.layoutParams.width) / (layoutManager.spanCount - 1)
            setGridSpacing(
                outRect,
                parent.getChildAdapterPosition(view),
                state.itemCount,
                layoutManager.orientation,
                layoutManager.spanCount,
                layoutManager.reverseLayout
            )
        }
    }

}
