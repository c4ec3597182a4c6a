/*
 * Binds the channel logos and frames the item at the selected index. Both updateCards and
 * selectItem rebind the whole list. On a click the optional listener decides whether the frame
 * moves, and the constructor callback then always runs with the position and card.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonres.R
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemChannelSportBannerBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Channel logos of HorizontalChannelListView; the selected channel is framed. A click asks the
 * item listener first: when it takes the click (or there is none) the frame moves to that channel.
 */
class ChannelSportBannerViewAdapter(
    val context: Context,
    private var cards: List<CardEntity>,
    private val callback: (Int, CardEntity) -> Unit
) : RecyclerView.Adapter<ChannelSportBannerViewAdapter.Holder>() {

    /**
     * Holds the item binding for one channel logo.
     */
    class Holder(val binding: ViewLayoutItemChannelSportBannerBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: HorizontalChannelListView.OnItemClickListener? = null
    /**
     * -1 means no channel is framed.
     */
    private var selected = -1

    fun setOnItemClickListener(listener: HorizontalChannelListView.OnItemClickListener?) {
        this.listener = listener
    }

    fun updateCards(list: List<CardEntity>) {
        cards = list
        // Replacing the list keeps the selected index, so the frame stays on the same position
        // even if a different channel now sits there.
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) {
        selected = position
        // Rebinding everything moves the frame from the old item to the new one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ViewLayoutItemChannelSportBannerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.binding.viewRoot.setBackgroundResource(
            if (position == selected) R.drawable.bg_shape_video_item_focus else R.drawable.bg_shape_video_item_normal
        )
        // Uses the square image, or the logo when there is none.
        val url = card.elements.squareUrl ?: card.elements.logoUrl
        if (url != null) {
            ImageViewLoader.loadImage(
                GlideRequestFactory.buildOptions(url), GlideUtils, holder.binding.ivChannel, context
            )
        } else {
            // Clears the image so that a recycled holder does not show the previous channel's
            // logo.
            holder.binding.ivChannel.setImageResource(0)
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // With no listener the comparison null != false is true, so the item is selected. A
            // listener that returns false keeps the old frame.
            if (listener?.onItemClick(card, position) != false) selectItem(position)
            // Runs for every click, whatever the listener decided.
            callback(position, card)
        })
    }
}
