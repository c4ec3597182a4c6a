/*
 * Invoked with a genre-list API response, it stores a successful, non-empty list as JSON text in
 * the shared string cache.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.ContentGenreResp
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

class CommonRequestForGenreObserver(private val url: String, private val map: Map<String, String>) :
    (ApiResponse<List<ContentGenreResp>>) -> Unit {
    override fun invoke(response: ApiResponse<List<ContentGenreResp>>) {
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            // The key joins the URL with the JSON of the parameter map, so the same URL with
            // different parameters gets a separate entry.
            ApiCache.stringCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                JsonUtils.toJson(response.response)
            )
    }
}
