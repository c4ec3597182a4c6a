/*
 * Caches similar-recommendation responses after an HTTP 200 with a non-empty body.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.RecommendSimilarResponse
import f2.ApiCache
import java.net.HttpURLConnection
import app.json.JsonUtils

internal class RecommendationSimilarObserver(
    private val map: Map<String, String>
) : (ApiResponse<RecommendSimilarResponse?>) -> Unit {
    override fun invoke(response: ApiResponse<RecommendSimilarResponse?>) {
        if (response.status == HttpURLConnection.HTTP_OK && !JsonUtils.isEmpty(response.response))
            // The key is the map's JSON text, so a later lookup must serialize its parameters the
            // same way to find this entry.
            ApiCache.recommendationSimilarCache.put(JsonUtils.toJson(map), response.response!!)
    }
}
