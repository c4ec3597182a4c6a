/*
 * Stores a successful, non-empty carousel configuration in the carousel cache under the page type
 * given at construction.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import android.text.TextUtils
import f2.ApiCache
import app.json.JsonUtils

class ConfigCarouselsPageTypeObserver(private val pageType: String) : (ApiResponse<CarouselsConfigResp>) -> Unit {
    override fun invoke(response: ApiResponse<CarouselsConfigResp>) {
        if (response.status == ResponseStatus.SUCCESS && !JsonUtils.isEmpty(response.response))
            ApiCache.carouselsCache.put(
                if (TextUtils.isEmpty(pageType)) "home_page" else pageType,
                response.response
            )
    }
}
