/*
 * Caches a successful, non-empty theme list as a JSON string in the shared string cache.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.ThemeResp
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

class CommonRequestForThematicObserver(private val url: String, private val map: Map<String, String>) :
    (ApiResponse<List<ThemeResp>>) -> Unit {
    override fun invoke(response: ApiResponse<List<ThemeResp>>) {
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            // The key is the URL followed by the parameter map in JSON form, the same key scheme
            // the other request observers here use.
            ApiCache.stringCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                JsonUtils.toJson(response.response)
            )
    }
}
