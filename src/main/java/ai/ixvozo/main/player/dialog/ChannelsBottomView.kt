/*
 * Reuses the radio channel row for the fullscreen player: the playing channel is framed from
 * construction, and doAttach pins the row to the anchor's bottom edge instead of its default
 * place. For example, a rect bottom of 1080 and a row height of 200 give translationY 880.
 */
package ai.ixvozo.main.player.dialog

import ai.ixvozo.main.card.CardEntity
import android.view.View

/**
 * Channel picker of the fullscreen live TV player: the channels' logos in a row along the bottom
 * of the player, the playing one (position) framed.
 */
class ChannelsBottomView(view: View, channels: List<CardEntity>, position: Int) :
    RadioChannelsBottom(view, channels) {

    init {
        // Runs before the popup is created, so the frame is already set on first show.
        setSelected(position)
    }

    override fun doAttach() {
        // The player fills the screen, so the row sits inside it, on its bottom edge.
        val rect = popupInfo.getAtViewRect() ?: return
        popupContentView.translationX = 0f
        popupContentView.translationY = (rect.bottom - popupContentView.measuredHeight).toFloat()
        initAndStartAnimation()
    }
}
