/*
 * A popup of channel logos in a row. The adapter is built with the popup from the given channels,
 * so setSelected works even before onCreate. onCreate binds the layout and gives its list a
 * horizontal layout on that adapter. The adapter's tap lambda reads itemClickListener at tap time,
 * so a listener set after construction still gets the taps. ChannelsBottomView reuses it and
 * changes only the placement.
 */
package ai.ixvozo.main.player.dialog

import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.DialogRadioChannelDisplayBinding
import ai.ixvozo.main.widget.ChannelSportBannerViewAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Channel picker of the small live radio player: a row of the channels' logos above the player,
 * the selected one framed. A tapped channel goes to the item click listener.
 */
open class RadioChannelsBottom(view: View, channels: List<CardEntity>) : ChannelBottomPopup(view) {

    fun interface ItemClickListener {
        fun onItemClick(entity: CardEntity, position: Int)
    }

    private var itemClickListener: ItemClickListener? = null
    /**
     * The adapter reports (position, entity), and this lambda swaps the order to the listener's
     * (entity, position).
     */
    private val adapter = ChannelSportBannerViewAdapter(view.context, channels) { position, entity ->
        itemClickListener?.onItemClick(entity, position)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_radio_channel_display

    override fun onCreate() {
        val recyclerView = DialogRadioChannelDisplayBinding.bind(popupContentView).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /** Frames the channel at this position. */
    fun setSelected(position: Int) {
        adapter.selectItem(position)
    }
}
