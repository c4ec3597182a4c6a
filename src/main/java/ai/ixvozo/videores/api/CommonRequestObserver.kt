/*
 * Puts a successful, non-empty list of recommended videos into the shared array-list cache under a
 * key built from the URL and the parameter map's JSON.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

internal class CommonRequestObserver(private val url: String, private val map: Map<String, String>) :
    (ApiResponse<ArrayList<RecommendVideoResponse>>) -> Unit {
    override fun invoke(value: ApiResponse<ArrayList<RecommendVideoResponse>>) {
        if (value.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(value.response))
            // Unlike the string-cache observers, this one hands the list object to the cache
            // instead of serializing it to JSON.
            ApiCache.arrayListCache.put(
                StringUtils2.concat(url, JsonUtils.toJson(map)),
                value.response
            )
    }
}
