/*
 * Adapter behind both bottom select popups. It binds entries from a mutable list and keeps the
 * selected index in the public field selected. On a tap it moves that index and calls the popup's
 * onPicked lambda.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.databinding.ViewItemBottomSelectBinding
import ai.ixvozo.commonres.databinding.ViewItemBottomSelectVerticalBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Reports the entry picked in a bottom select list. */
fun interface OnItemSelectListener<T> {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onSelected(item: T)
}

/**
 * The list of a bottom select popup: each entry shows its name and a check on the selected one.
 * A tap selects the entry and hands it to onPicked.
 */
internal class BottomSelectAdapter<T : SubtitleTrack>(
    private val list: MutableList<T>,
    var selected: Int,
    private val horizontal: Boolean,
    private val onPicked: (T) -> Unit
) : RecyclerView.Adapter<BottomSelectAdapter.Holder>() {

    /**
     * One holder type serves both layouts, because both expose tvTitle and ivSelected.
     */
    class Holder(root: View, val title: TextView, val check: ImageView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return if (horizontal) {
            val binding = ViewItemBottomSelectBinding.inflate(inflater, parent, false)
            Holder(binding.root, binding.tvTitle, binding.ivSelected)
        } else {
            val binding = ViewItemBottomSelectVerticalBinding.inflate(inflater, parent, false)
            Holder(binding.root, binding.tvTitle, binding.ivSelected)
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.title.text = item.name
        // An index outside the list, such as -1, leaves every row unselected.
        val isSelected = position == selected
        holder.itemView.isSelected = isSelected
        // INVISIBLE rather than GONE keeps the check's space, so titles do not shift when the
        // selection moves.
        holder.check.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            selected = holder.bindingAdapterPosition
            // A full refresh, because both the old and the new selected rows must rebind.
            notifyDataSetChanged()
            // selected is updated before onPicked runs, so the callback sees the new index.
            onPicked(list[selected])
        }
    }

    override fun getItemCount(): Int = list.size
}
