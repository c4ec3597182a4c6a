/*
 * Caches a successful, non-empty carousel configuration in the carousel cache, keyed only by the
 * JSON of the parameter map.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import f2.ApiCache
import app.json.JsonUtils

class ConfigCarouselsMapObserver(private val map: Map<String, String>) :
    (ApiResponse<CarouselsConfigResp>) -> Unit {
    override fun invoke(response: ApiResponse<CarouselsConfigResp>) {
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            // Unlike the request observers, this key contains no URL.
            ApiCache.carouselsCache.put(
                JsonUtils.toJson(map),
                response.response
            )
    }
}
