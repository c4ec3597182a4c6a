package ai.ixvozo.main.player.utils

import account.GlobalDbUtil
import concurrency.AppDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.playback.LastPlayRecord

/**
 * Stores and loads the last play record of a series.
 */
object SeriesUtils {

    /**
     * Keys are the prefix plus the raw series id, so a series id "42" is stored under
     * "last_play_42"; changing the prefix orphans every saved record.
     */
    const val LAST_PLAY_PREFIX = "last_play_"

    /**
     * Derive the per-series storage key.
     */
    fun keyFor(receiverId: String): String = LAST_PLAY_PREFIX + receiverId

    /**
     * Get last play record for a specific series.
     */
    fun getLastPlay(seriesId: String): LastPlayRecord? {
        return GlobalDbUtil.getValue(keyFor(seriesId), LastPlayRecord::class.java)
    }

    /**
     * Save last play position for a specific series in a background coroutine.
     *
     * @param seriesId series identifier
     * @param position playback position
     * @param cmdId    command id of the episode being saved
     */
    fun saveLastPlay(seriesId: String, position: Int, cmdId: Int) {
        // Fire-and-forget write: a getLastPlay issued right after this call may still return the
        // previous record.
        GlobalScope.launch(AppDispatchers.background) {
            GlobalDbUtil.putValue(keyFor(seriesId), LastPlayRecord(seriesId, position, cmdId))
        }
    }
}
