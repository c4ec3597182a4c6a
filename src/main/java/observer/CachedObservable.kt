/*
 * An Observable subclass that simply forwards each subscriber to its source. create builds that
 * source with Observable.defer, so the cache is checked at each subscribe rather than when the
 * Observable is built.
 */
package observer

import ai.ixvozo.commonlib.api.observer.ApiResponse
import android.util.LruCache
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * An API response Observable; [create] serves a cached payload under its key when there is one,
 * and otherwise loads it and keeps the payload for the next subscriber.
 */
class CachedObservable<T>(private val source: Observable<ApiResponse<T>>) : Observable<ApiResponse<T>>() {

    override fun subscribeActual(observer: Observer<in ApiResponse<T>>) {
        source.subscribe(observer)
    }

    companion object {
        fun <T> create(
            key: String,
            cache: LruCache<String, T>,
            load: () -> Observable<ApiResponse<T>>
        ): CachedObservable<T> {
            return CachedObservable(Observable.defer {
                val cached: T? = cache.get(key)
                if (cached != null) {
                    // A cache hit is wrapped as a success response and emitted without calling
                    // load.
                    Observable.just(ApiResponse.successResponse(cached))
                } else {
                    // Any response carrying non-null data is stored; a response without data
                    // leaves the cache empty, so the next subscriber loads again.
                    load().doOnNext { response -> response.data?.let { cache.put(key, it) } }
                }
            })
        }

        /** The same as [create], under the name AccountApiRepository calls. */
        fun <T> createObservableLoadCache(
            key: String,
            cache: LruCache<String, T>,
            load: () -> Observable<ApiResponse<T>>
        ): CachedObservable<T> = create(key, cache, load)
    }
}
