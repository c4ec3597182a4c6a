/*
 * Builds the playback-speed bottom picker. create fills a fixed four-entry list and passes it with
 * a localized title to BottomSelectPopup. speedToIndex turns a current speed into the selected
 * index that create expects, so the two must keep the same order.
 */
package ai.ixvozo.voplayer.widget

import ai.ixvozo.commonres.widget.BottomSelectPopup
import ai.ixvozo.commonres.widget.NamedItem
import ai.ixvozo.voplayer.R

import android.view.View

import com.blankj.utilcode.util.Utils

class ChangeSpeedPopup(
    view: View,
    title: String,
    list: MutableList<NamedItem>,
    selected: Int,
    horizontal: Boolean,
    hasNavigation: Boolean,
) : BottomSelectPopup<NamedItem>(
    view,
    selected,
    title,
    list,
    horizontal,
    hasNavigation
) {

    companion object Factory {
        fun create(
            view: View,
            selected: Int,
            horizontal: Boolean,
            hasNavigation: Boolean,
        ): ChangeSpeedPopup {

            // The order here fixes the indices 0 to 3 that speedToIndex returns, so reordering or
            // adding entries needs a matching change there.
            val list = ArrayList<NamedItem>()
            list.add(NamedItem("0.5x"))
            list.add(NamedItem("1x"))
            list.add(NamedItem("1.5x"))
            list.add(NamedItem("2x"))

            return ChangeSpeedPopup(
                view,
                Utils.getApp().getString(R.string.player_change_speed),
                list,
                selected,
                horizontal,
                hasNavigation
            )
        }

        // Maps a playback speed to its position in the speed list; unknown speeds map to 1x.
        fun speedToIndex(speed: Double): Int {
            // Truncation sends any speed from 2.0 up to below 3.0 to index 3, so 2.7 gives 3,
            // while 0.75 falls through to 1.
            val intSpeed = speed.toInt()
            return if (speed == 0.5) 0
            else if (speed == 1.0) 1
            else if (speed == 1.5) 2
            else if (intSpeed == 2) 3
            else 1
        }
    }

}
