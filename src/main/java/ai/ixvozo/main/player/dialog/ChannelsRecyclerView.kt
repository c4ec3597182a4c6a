/*
 * A RecyclerView that is set up in advance to lay out its items in one horizontal row, in
 * start-to-end order.
 */
package ai.ixvozo.main.player.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A sideways list for the radio player's bottom bar (CommonRadioView.addChannelsView). */
class ChannelsRecyclerView(context: Context) : RecyclerView(context) {

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }
}
