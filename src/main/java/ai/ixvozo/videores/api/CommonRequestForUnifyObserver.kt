/*
 * Stores a successful, non-empty unified response as JSON text in the shared string cache.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

class CommonRequestForUnifyObserver(private val url: String, private val map: Map<String, String>) :
    (ApiResponse<UnifiedWrapResp>) -> Unit {
    override fun invoke(response: ApiResponse<UnifiedWrapResp>) {
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            // The response object is serialized rather than stored directly, and it is keyed by
            // the URL concatenated with the parameter map's JSON.
            ApiCache.stringCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                JsonUtils.toJson(response.response)
            )
    }
}
