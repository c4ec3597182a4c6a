/*
 * Process-wide response caches shared by the repositories, with one LruCache per response type,
 * each holding up to 100 entries.
 */
package f2

import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import ai.ixvozo.videores.api.response.ConfigResponse
import ai.ixvozo.videores.api.response.MovieAggregateResp
import ai.ixvozo.videores.api.response.RecommendSimilarResponse
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import android.util.LruCache

/**
 * In-memory caches of API responses, by request key. clear() empties all of them.
 */
object ApiCache {
    /**
     * Counts entries, not bytes, because LruCache's default sizeOf is 1. Each cache keeps its 100
     * most recently used keys and drops the least recently used one on the 101st put.
     */
    private const val MAX_ENTRIES = 100

    /**
     * stringCache and objectCache are untyped stores; a reader of objectCache must cast to
     * whatever type the writer stored under that key.
     */
    val stringCache = LruCache<String, String>(MAX_ENTRIES)
    val objectCache = LruCache<String, Any>(MAX_ENTRIES)
    val arrayListCache = LruCache<String, ArrayList<RecommendVideoResponse>>(MAX_ENTRIES)
    val carouselsCache = LruCache<String, CarouselsConfigResp>(MAX_ENTRIES)
    val drmConfigCache = LruCache<String, ConfigResponse>(MAX_ENTRIES)
    val aggregateDetailCache = LruCache<String, AggregateDetailInfo>(MAX_ENTRIES)
    val movieAggregateCache = LruCache<String, MovieAggregateResp>(MAX_ENTRIES)
    val programGenresCache = LruCache<String, UnifiedWrapResp>(MAX_ENTRIES)
    val recommendationSimilarCache = LruCache<String, RecommendSimilarResponse>(MAX_ENTRIES)

    fun clear() {
        stringCache.evictAll()
        objectCache.evictAll()
        arrayListCache.evictAll()
        carouselsCache.evictAll()
        drmConfigCache.evictAll()
        aggregateDetailCache.evictAll()
        movieAggregateCache.evictAll()
        programGenresCache.evictAll()
        recommendationSimilarCache.evictAll()
    }
}
