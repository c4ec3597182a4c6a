/*
 * The series episode panel built on EpisodeListPopup. The helper holds each season's episodes as a
 * loaded window with from, count and totalSize. seasonPosition chooses which season is shown, and
 * loadingMore blocks overlapping page loads. setSelection sets the season and the marked episode,
 * syncs the season menu, reloads the rows from the helper and scrolls. The season menu is built by
 * bindSeasons, from onBind at creation or from updateShowSeasons later, and it needs both seasons
 * and a listener. Binding the last row triggers loadMore, which asks the helper for the next page
 * and refreshes only if the same season grew.
 */
package ai.ixvozo.main.player.dialog

import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.DialogEpisodesDisplayBinding
import ai.ixvozo.videores.api.response.WatchingHistoryResp
import ai.ixvozo.videores.api.utils.SeriesEpisodesHelper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import callback.ResultCallback

/**
 * The episode panel of the series player: the loaded episodes of one season from the
 * [SeriesEpisodesHelper], the playing one marked, and the season menu when the series has seasons.
 * Picking a season goes to the season listener (the player loads it and calls [setSelection]);
 * a tap on an episode hands the episode with its season and episode position to the item click
 * listener and closes the panel. The title defaults to "Episodes".
 */
class EpisodesBottomView(
    view: View,
    title: String?,
    private val helper: SeriesEpisodesHelper?
) : EpisodeListPopup(view, title ?: view.context.getString(ai.ixvozo.voplayer.R.string.player_episodes)) {

    /**
     * seasonPosition is the one shown at tap time; episodePosition is the list position, not the
     * row index.
     */
    fun interface OnEpisodeClickListener {
        fun onEpisodeClick(entity: CardEntity, seasonPosition: Int, episodePosition: Int)
    }

    private var itemClickListener: OnEpisodeClickListener? = null
    private var seasonListener: AdapterView.OnItemClickListener? = null
    private var seasonPosition = 0
    /**
     * Guards against the adapter's repeated end-of-list calls while a page is in flight.
     */
    private var loadingMore = false

    init {
        // Set in init so the hook is in place before any row is bound.
        adapter.onEndReached = { loadMore() }
    }

    /** Fills the season menu with the helper's seasons; picking one reports it to [listener]. */
    fun updateShowSeasons(listener: AdapterView.OnItemClickListener) {
        seasonListener = listener
        // Before the first show binding is null, and onBind builds the menu with this listener
        // later.
        binding?.let { bindSeasons(it) }
    }

    /** Shows the season at [seasonPosition] with [episodePosition] marked (-1: none). */
    fun setSelection(seasonPosition: Int, episodePosition: Int) {
        this.seasonPosition = seasonPosition
        adapter.selected = episodePosition
        binding?.seasonMenu?.let { menu ->
            if (seasonPosition in 0 until menu.count && menu.selectedItemPosition != seasonPosition) {
                menu.setSelection(seasonPosition)
            }
        }
        // Rows reload even before the first show, so they are ready when the panel opens.
        showSeasonEpisodes()
        scrollToSelected()
    }

    fun setItemClickListener(listener: OnEpisodeClickListener?) {
        itemClickListener = listener
    }

    /** Marks each row with the watched percentage of its history entry. */
    fun setWatchingHistory(history: ArrayList<WatchingHistoryResp>) {
        for (entry in history) {
            // History entries without a content id are skipped, and those without a percentage
            // leave any earlier value; entries are stored by content id.
            val id = entry.content?.id ?: continue
            entry.viewPercentage?.let { adapter.progress[id] = it }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onBind(binding: DialogEpisodesDisplayBinding) {
        bindSeasons(binding)
    }

    override fun onItemClick(entity: CardEntity, position: Int) {
        itemClickListener?.onEpisodeClick(entity, seasonPosition, position)
        dismissIfShowing()
    }

    private fun bindSeasons(binding: DialogEpisodesDisplayBinding) {
        val seasons = helper?.seasons()
        val listener = seasonListener
        // Without seasons or a listener the menu stays hidden and nothing is wired.
        if (seasons.isNullOrEmpty() || listener == null) {
            binding.seasonMenu.visibility = View.GONE
            return
        }
        val names = seasons.map { it.name ?: "" }
        val menuAdapter = ArrayAdapter(context, R.layout.view_layout_season_item, names)
        menuAdapter.setDropDownViewResource(R.layout.view_layout_season_dropdown_item)
        binding.seasonMenu.adapter = menuAdapter
        // Restores the season already being shown once the menu is refilled.
        if (seasonPosition in names.indices) {
            binding.seasonMenu.setSelection(seasonPosition)
        }
        binding.seasonMenu.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Each selection, including ones made in code, is passed on as an item click, so
                // the listener may be told of the season already shown.
                listener.onItemClick(parent, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.seasonMenu.visibility = View.VISIBLE
    }

    private fun showSeasonEpisodes() {
        val content = helper?.getEpisodes(seasonPosition)
        // A missing helper or season gives no rows with from 0.
        adapter.items = content?.list?.map { CardEntity.with(it) } ?: emptyList()
        adapter.from = content?.from ?: 0
        adapter.notifyDataSetChanged()
    }

    /** Loads the season's next page once the last loaded row shows. */
    private fun loadMore() {
        val content = helper?.getEpisodes(seasonPosition) ?: return
        // For example, with from 0, 20 episodes loaded and totalSize 45, the next request starts
        // at 20. Once 40 are loaded it starts at 40, and at 45 loading stops.
        val next = content.from + content.count()
        if (loadingMore || next >= content.totalSize) return
        loadingMore = true
        // Captured so that a reply for an earlier season is ignored after the user switches
        // season.
        val season = seasonPosition
        helper.loadMoreEpisodes(helper.currentSeasonId(season), next, ResultCallback { loaded ->
            loadingMore = false
            // Only a grown list is shown again, so a failed page is not asked for in a loop.
            if (loaded != null && season == seasonPosition && loaded.from + loaded.count() > next) {
                // Posted so the refresh runs on the list's UI thread after the current pass; with
                // no binding nothing is shown.
                binding?.recyclerView?.post { showSeasonEpisodes() }
            }
        })
    }
}
