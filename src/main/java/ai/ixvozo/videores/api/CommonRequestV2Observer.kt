/*
 * Puts a successful, non-empty response object of any type into the shared object cache, keyed by
 * the URL joined with the parameter map's JSON.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import analytics.StringUtils2
import f2.ApiCache
import app.json.JsonUtils

class CommonRequestV2Observer(private val url: String, private val map: Map<String, String>) : (ApiResponse<Any>) -> Unit {
    override fun invoke(value: ApiResponse<Any>) {
        if (value.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(value.response)) {
            ApiCache.objectCache.put(StringUtils2.concat(url, JsonUtils.toJson(map)), value.response)
        }
    }
}
