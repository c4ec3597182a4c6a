package app.playback

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.videores.api.response.Seasons
import ai.ixvozo.videores.api.utils.EpisodesContent
import ai.ixvozo.videores.api.utils.SeriesEpisodesHelper
import callback.ResultCallback

/**
 * Keeps the episodes and the current season and episode position to navigate between episodes.
 */
class EpisodeNavigator {

	var episodesHelper: SeriesEpisodesHelper? = null
	var seasons: List<Seasons>? = null
	var episodesRegister: List<CardEntity>? = null

	var currentSeasonIndex = 0
	var currentEpisodeIndex = 0

	/** Sets the episodes helper, the seasons and the current season and episode index. */
	fun prepareNavigator(episodesHelper: SeriesEpisodesHelper, seasons: List<Seasons>, currentSeasonIndex: Int, currentEpisodeIndex: Int) {
		this.episodesHelper = episodesHelper
		this.seasons = seasons
		this.currentSeasonIndex = currentSeasonIndex
		this.currentEpisodeIndex = currentEpisodeIndex
	}

	fun setCard(card: CardEntity) {
		episodesRegister = listOf(card)
	}

	fun setEpisodes(episodes: List<CardEntity>, currentEpisodeIndex: Int) {
		episodesRegister = episodes
		this.currentEpisodeIndex = currentEpisodeIndex
	}

	/**
	 * If there are no episodes NULL is returned.
	 */
	fun getCurrentCard(callback: ResultCallback<CardEntity?>) {
		val cards = episodesRegister
		// The season's externalId is passed as the series id to load episodes; without it the
		// local register is used.
		val seriesId = episodesHelper?.season(currentSeasonIndex)?.externalId
		if (episodesHelper != null && seriesId != null) {
			// Delivery is asynchronous; the season and episode positions are read when loading
			// completes, not at this call.
			episodesHelper!!.loadMoreEpisodes(seriesId, currentEpisodeIndex, EpisodesLoadCallback(episodesHelper!!, this, callback))
		}
		else {
			// Null when no register is set; an index outside the register throws.
			callback.onResult(cards?.get(currentEpisodeIndex))
		}
	}

	/**
	 * The helper takes precedence; without it, 3 episodes give true at index 1 and false at index
	 * 2, and an empty register gives false.
	 */
	val hasNext: Boolean get() = episodesHelper?.hasNext(currentSeasonIndex, currentEpisodeIndex) ?: (currentEpisodeIndex < episodesRegister.orEmpty().size - 1)

	val hasPrevious: Boolean get() = episodesHelper?.hasPrevious(currentSeasonIndex, currentEpisodeIndex) ?: (currentEpisodeIndex != 0)

	/**
	 * Delivers the episode at the current position once the episodes are loaded.
	 */
	private class EpisodesLoadCallback(private val episodesHelper: SeriesEpisodesHelper, private val episodesRegister: EpisodeNavigator, private val callback: ResultCallback<CardEntity?>) : ResultCallback<EpisodesContent> {
		// The loaded content itself is not read; the episode is looked up by the navigator's
		// positions.
		override fun onResult(result: EpisodesContent?) {
			val episode = episodesHelper.getEpisodeByPosition(episodesRegister.currentSeasonIndex, episodesRegister.currentEpisodeIndex)
			callback.onResult(CardEntity.with(episode))
		}
	}
}
