/*
 * Caches a successful, non-empty trending list as a JSON string in the shared string cache.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.TrendingResp
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

class CommonRequestForTrendingObserver(private val url: String, private val map: Map<String, String>) :
    (ApiResponse<List<TrendingResp>>) -> Unit {
    override fun invoke(response: ApiResponse<List<TrendingResp>>) {
        // Both a SUCCESS status and a non-empty body are required, so an error or an empty list
        // writes nothing.
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            ApiCache.stringCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                JsonUtils.toJson(response.response)
            )
    }
}
