/*
 * Caches a recommended-video list from an HTTP 200, non-empty response, keyed by its parameter
 * map.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import f2.ApiCache
import java.net.HttpURLConnection
import app.json.JsonUtils

internal class RecommendationVideoObserver(
    private val map: Map<String, String>
) : (ApiResponse<ArrayList<RecommendVideoResponse>?>) -> Unit {
    override fun invoke(response: ApiResponse<ArrayList<RecommendVideoResponse>?>) {
        if (response.status == HttpURLConnection.HTTP_OK && !JsonUtils.isEmpty(response.response))
            // Stored in the shared arrayListCache under the map's JSON text, not in a
            // recommendation-specific cache.
            ApiCache.arrayListCache.put(JsonUtils.toJson(map), response.response!!)
    }
}
