/*
 * Caches the program genres response under one fixed key, so every successful call writes the same
 * entry.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import f2.ApiCache
import java.net.HttpURLConnection
import app.json.JsonUtils

internal object ProgramGenresObserver : (ApiResponse<UnifiedWrapResp?>) -> Unit {
    override fun invoke(response: ApiResponse<UnifiedWrapResp?>) {
        // Only an HTTP 200 with a body that JsonUtils does not judge empty is stored.
        if (response.status == HttpURLConnection.HTTP_OK && !JsonUtils.isEmpty(response.response))
            ApiCache.programGenresCache.put("program_genres", response.response!!)
    }
}
