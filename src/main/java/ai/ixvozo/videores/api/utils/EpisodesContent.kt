/*
 * count reports how many episodes are loaded, not totalSize; clear empties the list in place and
 * leaves from and totalSize unchanged.
 */
package ai.ixvozo.videores.api.utils

import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp

/**
 * The loaded window of a season's episodes: [list] holds the episodes from position [from] on, of
 * [totalSize] in the season.
 */
data class EpisodesContent(
    var from: Int,
    val totalSize: Int,
    val list: ArrayList<TVShowEpisodesResp>
) {
    fun count(): Int = list.size

    fun clear() {
        list.clear()
    }
}
