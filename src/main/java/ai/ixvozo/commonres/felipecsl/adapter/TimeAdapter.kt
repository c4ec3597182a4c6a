/*
 * Builds a fixed ruler of 48 text cells of equal width, labelled 00:00 to 23:30, one cell per half
 * hour.
 */
package ai.ixvozo.commonres.felipecsl.adapter

import ai.ixvozo.commonres.R
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * The time ruler above the guide: the 48 half hours of the day, each 30 unit widths wide so that
 * they line up with the programs in EPGAdapter.
 */
class TimeAdapter : RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.id = R.id.tv_time
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        textView.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
        /**
         * A fixed width, not wrap-content, keeps every cell the same width. Cell k therefore
         * starts at k * 30 * EPGAdapter.unitWidth, whatever its text.
         */
        textView.layoutParams = RecyclerView.LayoutParams(30 * EPGAdapter.unitWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hours are position / 2 and minutes are (position % 2) * 30. Position 13 gives 6 and 30,
        // shown as 06:30. Locale.ROOT keeps ASCII digits in every locale.
        holder.textView.text = String.format(Locale.ROOT, "%02d:%02d", position / 2, position % 2 * 30)
    }

    override fun getItemCount(): Int = 48
}
