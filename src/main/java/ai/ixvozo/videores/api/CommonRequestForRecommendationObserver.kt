/*
 * Stores a successful, non-empty recommendation response in the shared string cache after
 * serializing it to JSON.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.RecommendationResp
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

internal class CommonRequestForRecommendationObserver(
    private val url: String,
    private val map: Map<String, String>
) :
    (ApiResponse<RecommendationResp>) -> Unit {
    override fun invoke(response: ApiResponse<RecommendationResp>) {
        // Only a SUCCESS status with a non-empty body writes; any other outcome returns without
        // touching the cache.
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            ApiCache.stringCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                JsonUtils.toJson(response.response)
            )
    }
}
