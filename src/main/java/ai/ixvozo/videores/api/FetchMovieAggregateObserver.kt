/*
 * Caches a movie aggregate response under the external id this instance was built with.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.response.MovieAggregateResp
import f2.ApiCache
import java.net.HttpURLConnection
import app.json.JsonUtils

internal class FetchMovieAggregateObserver(
    private val externalId: String
) : (ApiResponse<MovieAggregateResp?>) -> Unit {
    override fun invoke(response: ApiResponse<MovieAggregateResp?>) {
        // Only HTTP 200 responses that JsonUtils does not judge empty are stored; anything else
        // leaves the cache untouched.
        if (response.status == HttpURLConnection.HTTP_OK && !JsonUtils.isEmpty(response.response))
            ApiCache.movieAggregateCache.put(externalId, response.response!!)
    }
}
