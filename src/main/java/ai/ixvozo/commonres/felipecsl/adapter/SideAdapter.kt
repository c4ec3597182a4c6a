/*
 * Shows a scrolling list of channel logos from a list of EpgInfo2.Channel and tracks one selected
 * index. Taps leave through listener as positions; the host decides what a tap means and calls
 * setSelectedPosition to move the highlight.
 */
package ai.ixvozo.commonres.felipecsl.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.LayoutSideViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import model.EpgInfo2

/**
 * The channel column (or row, on phones) beside the guide: one logo per channel. A tap reports the
 * channel's position to listener; the selected channel's view is marked selected.
 */
class SideAdapter(list: List<EpgInfo2.Channel>) : RecyclerView.Adapter<SideAdapter.ViewHolder>() {

    private var items: List<EpgInfo2.Channel> = list
    /**
     * Index into items of the highlighted row. It stays 0 until setSelectedPosition is called, so
     * the first channel starts selected.
     */
    private var selectedPosition = 0
    var listener: ((Int) -> Unit)? = null

    class ViewHolder(val binding: LayoutSideViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only replaces the list. Rows redraw on the adapter's next notify, such as the one in
     * setSelectedPosition.
     */
    fun setItems(list: List<EpgInfo2.Channel>) {
        items = list
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, because both the old and the new selected view must change their
        // selected state.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSideViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each logo is as tall as a guide row, so the column lines up with the grid's rows.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            parent.resources.getDimensionPixelSize(R.dimen.min_width_epg_icon),
            parent.resources.getDimensionPixelSize(R.dimen.min_height_epg_icon))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = items[position]
        channel.logoUrl?.let {
            GlideUtils.loadImage(holder.binding.icon, holder.itemView.context, ImageOptions.build { url = it })
        }
        // Clears a recycled view that may still hold the previous channel's logo or a load that is
        // still running.
        if (channel.logoUrl == null) Glide.with(holder.itemView.context).clear(holder.binding.icon)
        holder.itemView.isSelected = position == selectedPosition
        // Reads the position when the tap happens, not the bound one, so it stays right after rows
        // move. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
