/*
 * One shared instance serves every caller, storing each successful, non-empty carousel
 * configuration in the carousel cache under the fixed key "home_page".
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import f2.ApiCache
import app.json.JsonUtils

object ConfigCarouselsObserver : (ApiResponse<CarouselsConfigResp>) -> Unit {
    override fun invoke(response: ApiResponse<CarouselsConfigResp>) {
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            ApiCache.carouselsCache.put(
                "home_page",
                response.response
            )
    }
}
