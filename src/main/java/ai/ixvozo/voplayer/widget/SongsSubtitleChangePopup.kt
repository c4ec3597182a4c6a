/*
 * Wraps BottomSelectPopup as a vertical subtitle picker. create takes the item list from the
 * caller, adds the localized subtitle title and passes selected through unchanged, so selected is
 * read as a position within that list.
 */
package ai.ixvozo.voplayer.widget

import ai.ixvozo.commonres.widget.BottomSelectPopup
import ai.ixvozo.commonres.widget.NamedItem
import ai.ixvozo.voplayer.R

import android.view.View

import com.blankj.utilcode.util.Utils

class SongsSubtitleChangePopup(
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
            selected: Int,
            list: MutableList<NamedItem>
        ): SongsSubtitleChangePopup {

            return SongsSubtitleChangePopup(
                view,
                Utils.getApp().getString(R.string.player_subtitle_select_title),
                list,
                selected,
                false
            )
        }


    }

}
