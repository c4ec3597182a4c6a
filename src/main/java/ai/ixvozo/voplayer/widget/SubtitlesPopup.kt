/*
 * Builds a two-column bottom picker through BottomSelectTwoColumnPopup, where each column has its
 * own list and selected position. create supplies only the two localized titles: the start column
 * gets the audio selection title and the end column gets the subtitle selection title. Callers
 * provide both lists and both indices.
 */
package ai.ixvozo.voplayer.widget

import ai.ixvozo.commonres.widget.BottomSelectTwoColumnPopup
import ai.ixvozo.commonres.widget.NamedItem
import ai.ixvozo.voplayer.R

import android.view.View

import com.blankj.utilcode.util.Utils

class SubtitlesPopup(
    view: View,
    selectedPositionStart: Int,
    titleStart: String,
    listStart: MutableList<NamedItem>,

    selectedPositionEnd: Int,
    titleEnd: String,
    listEnd: MutableList<NamedItem>,
) : BottomSelectTwoColumnPopup<NamedItem>(
    view,
    selectedPositionStart,
    titleStart,
    listStart,

    selectedPositionEnd,
    titleEnd,
    listEnd
) {

    companion object Factory {
        fun create(
            view: View,
            selectedPositionStart: Int,
            listStart: MutableList<NamedItem>,
            selectedPositionEnd: Int,
            listEnd: MutableList<NamedItem>,
        ): SubtitlesPopup {

            // The arguments follow the base constructor's order: position, title and list for the
            // start column, then the same three for the end column.
            return SubtitlesPopup(
                view,
                selectedPositionStart,
                Utils.getApp().getString(R.string.player_audio_select_title),
                listStart,

                selectedPositionEnd,
                Utils.getApp().getString(R.string.player_subtitle_select_title),
                listEnd
            )
        }
    }

}
