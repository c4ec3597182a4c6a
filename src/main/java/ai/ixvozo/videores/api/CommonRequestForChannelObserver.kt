/*
 * Invoked with a channel-list API response, it stores the list as a JSON string in the shared
 * string cache.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.RecommendationChannelResp
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

internal class CommonRequestForChannelObserver(private val url: String, private val map: Map<String, String>) :
    (ApiResponse<List<RecommendationChannelResp>>) -> Unit {
    override fun invoke(response: ApiResponse<List<RecommendationChannelResp>>) {
        // Failed or empty responses leave any earlier cached entry in place, and the key is the
        // URL concatenated with the parameter map's JSON.
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            ApiCache.stringCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                JsonUtils.toJson(response.response)
            )
    }
}
