/*
 * Keeps the detail record of one series and a cache of episodes for each season. Both are loaded
 * through VideoApiRepository, with network work on the io scheduler and results delivered on the
 * Android main thread. fetchDetails fills the season list that every season lookup reads. Episode
 * loads go through the public loadMoreEpisodes, which runs one request at a time and queues the
 * rest, and then through realLoadMoreEpisodes, which compares the requested range with the cached
 * window and fetches only the missing part. Each season's cache is one unbroken run of episodes
 * that grows at either edge or is cleared and fetched again.
 */
package ai.ixvozo.videores.api.utils

import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.Seasons
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesWrapResp
import callback.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver
import java.util.LinkedList
import java.util.Queue

/**
 * The three constructor values are passed unchanged to fetchAggregateDetail, with seriesId as the
 * fourth argument and empty strings as the third and fifth.
 */
class SeriesEpisodesHelper(
    val contentType: String,
    val seriesId: String,
    val externalId: String
) {

    /**
     * These are the selected indexes read by currentSeason, currentSeasonId, getCurrentEpisodes,
     * getEpisodeSize() and currentEpisode, and the class never changes them itself.
     */
    var selectSeasonPosition = 0
    var selectEpisodePosition = 0

    /**
     * Null until a fetchDetails call succeeds, and a success carrying null info sets it back to
     * null.
     */
    var aggregateDetailInfo: AggregateDetailInfo? = null

    /**
     * season's externalId -> Content
     */
    var episodesMap: MutableMap<String, EpisodesContent> = mutableMapOf()
    /**
     * True while a load started by loadMoreEpisodes is in flight, and callbacks holds later
     * requests in arrival order until it clears.
     */
    var isLoadingEpisodes = false
    var callbacks: Queue<PendingData> = LinkedList()


    /**
     * Holds the arguments of a load that arrived while another was running, so it can be replayed
     * as it was.
     */
    data class PendingData(
        val seasonExternalId: String,
        val from: Int,
        val count: Int,
        var callback: ResultCallback<EpisodesContent>
    )

    /**
     * Answers from the cache only when both a cached value and a callback exist, so with a null
     * callback it always refetches and only refreshes the cache. A failure reports null and leaves
     * any cached value in place.
     */
    fun fetchDetails(callback: ResultCallback<AggregateDetailInfo>?) {
        if (aggregateDetailInfo != null && callback != null) {
            callback.onResult(aggregateDetailInfo)
            return
        }
        VideoApiRepository.fetchAggregateDetail(
            contentType,
            externalId,
            "",
            seriesId,
            ""
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AggregateDetailInfo>() {
                override fun onFailed(code: Int, msg: String?) {
                    callback?.onResult(null)
                }

                override fun onSuccess(info: AggregateDetailInfo?) {
                    aggregateDetailInfo = info
                    callback?.onResult(info)
                }
            })
    }


    /**
     * Makes the season's cached window cover [from, from+count) or reach totalSize. Each call
     * fetches at most one missing piece and then calls itself again with the original range until
     * a branch answers the callback. tmpFrom and tmpCount hold the piece actually requested.
     */
    private fun realLoadMoreEpisodes(
        seasonExternalId: String,
        from: Int,
        count: Int,
        callback: ResultCallback<EpisodesContent>?
    ) {
        var tmpFrom = from
        var tmpCount = count

        var isInnerStart = false
        val content = episodesMap[seasonExternalId]
        if (content != null) {
            // An empty entry is handled like a missing one, so the whole requested range is
            // fetched.
            if (content.count() == 0) {
                // not loaded
            } else if (content.from <= from
                && !(content.count() + content.from < content.totalSize
                        && content.count() + content.from < from + count)
            ) {
                // cached data
                callback?.onResult(content)
                // Reached when the window starts at or before from and either ends at or past
                // from+count or already reaches totalSize. For example, window 0..31 of 50 answers
                // a request for 0,31 but not one for 31,31.
                return
            } else if (content.from > from
                && content.count() + content.from < from + count
                && content.count() + content.from < content.totalSize
            ) {
                // need clear all data
                content.clear()
                // Here the window starts after from and ends before both the requested end and
                // totalSize, so pieces are missing on both sides. After clear, the recursive call
                // sees an empty entry and fetches the whole range.
                realLoadMoreEpisodes(seasonExternalId, from, count, callback)
                return
            } else if (content.from > from + count) {
                // need clear all data
                content.clear()
                // The window lies wholly after the requested range.
                realLoadMoreEpisodes(seasonExternalId, from, count, callback)
                return
            } else if (content.count() + content.from < from) {
                // need clear all data
                content.clear()
                // A gap separates the window's end from the requested start, while a window ending
                // exactly at from falls through to the inner-end branch.
                realLoadMoreEpisodes(seasonExternalId, from, count, callback)
                return
            } else if (content.from > from) {
                // inner start: fetch the part missing before the cached range
                tmpCount = (content.from - from)
                isInnerStart = true
            } else {
                // inner end: fetch the part after the cached range
                tmpFrom = content.count() + content.from
                tmpCount =
                    if (from + count > content.totalSize)
                        from + count - tmpFrom
                    else
                        content.totalSize - tmpFrom
                isInnerStart = false
            }
        }

        // Because of observeOn, the merge below runs on the Android main thread.
        VideoApiRepository.fetchTvShowEpisodes(
            seasonExternalId = seasonExternalId,
            from = tmpFrom,
            count = tmpCount
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<TVShowEpisodesWrapResp>() {
                override fun onFailed(code: Int, msg: String?) {
                    callback?.onResult(null)
                }

                override fun onSuccess(resp: TVShowEpisodesWrapResp?) {
                    if (resp != null) {
                        episodesMap[seasonExternalId]?.let {
                            // Merges only into a non-empty entry, while a missing or emptied entry
                            // is replaced further down.
                            if (it.count() > 0) {
                                val current = episodesMap[seasonExternalId]!!
                                // results that do not join the cached range are not merged
                                if (isInnerStart) {
                                    // Prepends only when the fetched piece ends exactly where the
                                    // window starts, then moves the window start back to tmpFrom.
                                    if (current.from == tmpFrom + tmpCount) {
                                        current.from = tmpFrom
                                        current.list.addAll(0, resp.contents)
                                        resp.contents.forEach { episode ->
                                            episode.tvShowReference.episodeNumber
                                        }
                                    }
                                } else {
                                    // Appends only when the window ends exactly at tmpFrom.
                                    if (current.from + current.count() == tmpFrom) {
                                        current.list.addAll(resp.contents)
                                        resp.contents.forEach { episode ->
                                            episode.tvShowReference.episodeNumber
                                        }
                                    }
                                }
                                episodesMap[seasonExternalId] = current
                                // Checks again against the original range, which may answer from
                                // the cache or fetch the next missing piece.
                                realLoadMoreEpisodes(seasonExternalId, from, count, callback)
                                return
                            }
                        }
                        // Builds a new entry from tmpFrom, resp.size and the fetched contents, and
                        // the recursive call then decides whether it answers the request.
                        episodesMap[seasonExternalId] = EpisodesContent(
                            tmpFrom, resp.size, resp.contents
                        )
                        realLoadMoreEpisodes(seasonExternalId, from, count, callback)
                    } else {
                        // A null body reports null just like a failure.
                        callback?.onResult(null)
                    }
                }
            })
    }

    fun loadMoreEpisodes(
        seasonExternalId: String,
        from: Int,
        callback: ResultCallback<EpisodesContent>?
    ) {
        // Rounds down to a multiple of EPISODE_COUNT and loads one page. For example, from 45
        // gives 45 / 31 * 31 = 31, so episodes 31..61 are requested, and a negative result is
        // clamped to 0.
        val fromItem = from / EPISODE_COUNT * EPISODE_COUNT
        loadMoreEpisodes(
            seasonExternalId, if (fromItem < 0) 0 else fromItem, EPISODE_COUNT, callback
        )
    }

    fun loadMoreEpisodes(
        seasonExternalId: String,
        from: Int,
        count: Int,
        callback: ResultCallback<EpisodesContent>?
    ) {
        // While a load runs, requests with a callback are queued and requests without one are
        // dropped.
        if (isLoadingEpisodes) {
            callback?.let { c ->
                callbacks.offer(
                    PendingData(
                        seasonExternalId = seasonExternalId,
                        from = from,
                        count = count,
                        callback = c
                    )
                )
            }
            return
        }
        isLoadingEpisodes = true

        realLoadMoreEpisodes(seasonExternalId, from, count, object : ResultCallback<EpisodesContent> {
            override fun onResult(resp: EpisodesContent?) {
                // The caller is answered before the flag clears, so a load started from inside
                // that callback is queued instead of run at once.
                callback?.onResult(resp)
                isLoadingEpisodes = false
                // One queued request is replayed per completion, and each replay's own completion
                // pulls the next, so the queue drains in FIFO order.
                callbacks.poll()?.let {
                    loadMoreEpisodes(it.seasonExternalId, it.from, it.count, it.callback)
                }
            }
        })
    }


    fun currentSeason(): Seasons? {
        return season(selectSeasonPosition)
    }

    fun currentSeasonId(): String {
        return currentSeasonId(selectSeasonPosition)
    }

    /**
     * Null when no details are loaded or no episodes of the selected season are cached.
     */
    fun getCurrentEpisodes(): EpisodesContent? {
        return episodesMap[currentSeasonId()]
    }

    fun getEpisodes(seasonPosition: Int): EpisodesContent? {
        return episodesMap[currentSeasonId(seasonPosition)]
    }

    fun getEpisodeSize(): Int {
        return getEpisodeSize(selectSeasonPosition)
    }

    /**
     * Returns the cached entry's totalSize, so it is 0 until some episodes of that season have
     * been loaded.
     */
    fun getEpisodeSize(seasonPosition: Int): Int {
        return getEpisodes(seasonPosition)?.totalSize ?: 0
    }

    fun seasons(): MutableList<Seasons>? {
        return aggregateDetailInfo?.tvShowSeasons
    }

    /**
     * Returns an empty string when details are missing or the position is out of range, and
     * getOrNull also covers negative positions.
     */
    fun currentSeasonId(seasonPosition: Int): String {
        seasons()?.let {
            return it.getOrNull(seasonPosition)?.externalId ?: ""
        }
        return ""
    }

    fun currentEpisode(): TVShowEpisodesResp? {
        return getEpisodeByPosition(selectEpisodePosition)
    }

    fun season(seasonPosition: Int): Seasons? {
        seasons()?.let { s ->
            return if (s.isEmpty()) null
            else if (seasonPosition < 0 || seasonPosition >= s.size) null
            else s[seasonPosition]
        }
        return null
    }

    fun getEpisodeByPosition(episodePosition: Int): TVShowEpisodesResp? {
        return getEpisodeByPosition(selectSeasonPosition, episodePosition)
    }

    /**
     * episodePosition is an index within the whole season and is shifted by the window start. For
     * example, a window from 31 maps position 40 to list index 9, and positions outside the window
     * give null.
     */
    fun getEpisodeByPosition(seasonPosition: Int, episodePosition: Int): TVShowEpisodesResp? {
        getEpisodes(seasonPosition)?.let { c ->
            return if (c.from > episodePosition) null
            else if (c.from + c.count() <= episodePosition) null
            else c.list[episodePosition - c.from]
        }
        return null
    }



    /**
     * Next or Previous
     */


    fun hasNext(seasonPosition: Int, episodePosition: Int): Boolean {
        // Season positions past the loaded list, or any position when no details are loaded, have
        // no next.
        if (seasonPosition >= (seasons()?.size ?: 0)) return false
        // The last episode is totalSize - 1, so a season with nothing cached (size 0) never has a
        // next.
        return episodePosition < getEpisodeSize(seasonPosition) - 1
    }


    /**
     * True for every position other than 0, and seasonPosition is not consulted.
     */
    fun hasPrevious(seasonPosition: Int, episodePosition: Int): Boolean {
        return episodePosition != 0
    }

    /**
     * When hasNext is false, the input pair is returned unchanged.
     */
    fun getNext(seasonPosition: Int, episodePosition: Int): Pair<Int, Int> {
        return when {
            hasNext(seasonPosition, episodePosition) -> {
                if (getEpisodeSize(seasonPosition) == episodePosition + 1) {
                    seasonPosition + 1 to 0
                } else {
                    seasonPosition to episodePosition + 1
                }
            }
            else -> {
                seasonPosition to episodePosition
            }
        }
    }

    /**
     * Steps back one episode within the season, and at position 0 the input pair is returned
     * unchanged.
     */
    fun getPrevious(seasonPosition: Int, episodePosition: Int): Pair<Int, Int> {
        return when {
            hasPrevious(seasonPosition, episodePosition) -> {
                when (episodePosition) {
                    0 -> {
                        seasonPosition - 1 to getEpisodeSize(seasonPosition - 1)
                    }
                    else -> {
                        seasonPosition to episodePosition - 1
                    }
                }
            }
            else -> {
                seasonPosition to episodePosition
            }
        }
    }

    companion object {

        /**
         * Page size used by the three-argument loadMoreEpisodes.
         */
        const val EPISODE_COUNT = 31

        const val TAG = "SeriesHelper"

        /**
         * Builds a "from,count" key, so 31 and 31 give "31,31", and fetchIndex parses it back.
         */
        fun callbackKet(from: Int, count: Int): String {
            return String.format("%s,%s", from, count)
        }

        /**
         * Expects at least two comma-separated integers, and fewer parts or non-numeric text
         * throw.
         */
        fun fetchIndex(key: String): Pair<Int, Int> {
            val arr = key.split(",")
            return arr[0].toInt() to arr[1].toInt()
        }
    }


}
