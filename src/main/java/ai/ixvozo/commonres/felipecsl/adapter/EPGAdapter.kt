/*
 * Each channel row is a plain horizontal LinearLayout, not a nested RecyclerView. Binding clears
 * the row and builds a fresh EpgItemAdapter for that channel. It then calls that adapter's
 * onCreateViewHolder and onBindViewHolder by hand for every program, adding each item view with a
 * width of numsQuarter times unitWidth. Item views are rebuilt on every bind, and nothing inside a
 * row is recycled.
 */
package ai.ixvozo.commonres.felipecsl.adapter

import ai.ixvozo.commonres.R
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import model.EpgInfo2

/**
 * The guide grid: one row per channel, each program as wide as its minutes times unitWidth, so a
 * whole day is 1440 unit widths. Programs are bound by an EpgItemAdapter per row, which reports
 * focus and clicks with the channel's index.
 */
class EPGAdapter(
    private val epgInfo: EpgInfo2,
    private val listener: EpgItemAdapter.OnItemSelectedListener?
) : RecyclerView.Adapter<EPGAdapter.RowHolder>() {

    companion object {
        /** Width of one minute on the guide's time axis, in pixels. */
        @JvmStatic
        val unitWidth: Int = SizeUtils.dp2px(4f)
    }

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        /**
         * WRAP_CONTENT width lets a row grow to the sum of its program widths; the height is fixed
         * by min_height_epg_icon.
         */
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            parent.resources.getDimensionPixelSize(R.dimen.min_height_epg_icon))
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // A recycled holder still has the previous channel's views, so they are removed first.
        holder.row.removeAllViews()
        // The position is passed as the channel index that the item adapter reports back with
        // focus and clicks.
        val itemAdapter = EpgItemAdapter(epgInfo.channels[position].programItems, position)
        itemAdapter.onItemSelectedListener = listener
        for (i in 0 until itemAdapter.itemCount) {
            // The row is passed as parent and the view type is always 0.
            val itemHolder = itemAdapter.onCreateViewHolder(holder.row, 0)
            itemAdapter.onBindViewHolder(itemHolder, i)
            // Example: numsQuarter 4 with unitWidth 8px gives a program 32px wide, filling the
            // row's height.
            holder.row.addView(itemHolder.itemView, LinearLayout.LayoutParams(
                itemAdapter.getItem(i).numsQuarter * unitWidth, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * One row per channel.
     */
    override fun getItemCount(): Int = epgInfo.channels.size
}
