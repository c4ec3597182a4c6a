/*
 * Builds an on/off bottom picker for automatic playback. create fills two localized entries, with
 * on at index 0 and off at index 1, and shows them in a vertical list under the player's autoplay
 * title.
 */
package ai.ixvozo.voplayer.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.widget.BottomSelectPopup
import ai.ixvozo.commonres.widget.NamedItem

import android.view.View

import com.blankj.utilcode.util.Utils

class SongAutoChangePopup(
    view: View,
    title: String,
    list: MutableList<NamedItem>,
    selected: Int,
    horizontal: Boolean,
) : BottomSelectPopup<NamedItem>(
    view,
    selected,
    title,
    list,
    horizontal
) {

    companion object Factory {
        fun create(
            view: View,
            selected: Int
        ): SongAutoChangePopup {

            val list = ArrayList<NamedItem>()
            list.add(NamedItem(Utils.getApp().getString(R.string.commonres_on)))
            list.add(NamedItem(Utils.getApp().getString(R.string.commonres_off)))

            // The title comes from the player module's resources and is fully qualified because
            // the imported R here is the common one.
            return SongAutoChangePopup(
                view,
                Utils.getApp().getString(ai.ixvozo.voplayer.R.string.player_change_autoplay),
                list,
                selected,
                false
            )
        }
    }

}
