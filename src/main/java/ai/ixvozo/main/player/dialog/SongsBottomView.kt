/*
 * The song list fills the adapter directly with from fixed at 0, so the positions reported equal
 * indexes into the given list. setSongs switches how rows look, setSelectEpisode marks a song and
 * scrolls to it, and a tap reports the song and then closes the list.
 */
package ai.ixvozo.main.player.dialog

import ai.ixvozo.main.card.CardEntity
import android.view.View

/**
 * The song list of the kids' song player: every song of the list, the playing one marked. A tap
 * hands the song and its list position to the item click listener and closes the list.
 */
class SongsBottomView(view: View, title: String?) : EpisodeListPopup(view, title) {

    fun interface OnSongClickListener {
        fun onSongClick(episode: CardEntity, position: Int)
    }

    private var itemClickListener: OnSongClickListener? = null

    /** True shows the rows as songs (name and length only), false as episodes. */
    fun setSongs(songs: Boolean) {
        adapter.songs = songs
        adapter.notifyDataSetChanged()
    }

    fun setEpisodes(episodes: List<CardEntity>) {
        adapter.items = episodes
        // The whole list is given at once, so the first row is list position 0.
        adapter.from = 0
        adapter.notifyDataSetChanged()
    }

    fun setSelectEpisode(position: Int) {
        adapter.selected = position
        adapter.notifyDataSetChanged()
        // Before the first show binding is null and nothing scrolls; onCreate scrolls to the mark
        // instead.
        scrollToSelected()
    }

    fun setItemClickListener(listener: OnSongClickListener?) {
        itemClickListener = listener
    }

    override fun onItemClick(entity: CardEntity, position: Int) {
        itemClickListener?.onSongClick(entity, position)
        dismissIfShowing()
    }
}
