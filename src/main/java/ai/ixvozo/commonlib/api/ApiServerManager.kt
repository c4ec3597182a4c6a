/*
 * Holds one lazily built Retrofit and a cache of the service proxies it creates; clearServerCache
 * clears both together. getServer builds a proxy on the first use of each interface class.
 * retrofit() builds the client under the object's lock and reads ApiConfig.baseUrl only at that
 * moment. Every request except those accepted by ApiConfig.filterUpload passes through
 * HeaderInterceptor, which collects the query parameters and sets the headers ApiConfig returns
 * for them.
 */
package ai.ixvozo.commonlib.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds and keeps the Retrofit services: OkHttp with ApiConfig's signed headers, Gson, RxJava 2,
 * base URL ApiConfig.baseUrl. clearServerCache() drops them, so the next use is built anew
 * (after the base URL changed).
 */
object ApiServerManager {

    private const val TIMEOUT_SECONDS = 30L

    private val servers = ConcurrentHashMap<Class<*>, Any>()

    @Volatile
    private var retrofit: Retrofit? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> getServer(serverClass: Class<T>): T {
        // Under a race the lambda may run twice, but the concurrent getOrPut keeps the first
        // stored proxy, so all callers get the same one.
        return servers.getOrPut(serverClass) { retrofit().create(serverClass) as Any } as T
    }

    fun clearServerCache() {
        // Takes the same lock as retrofit(), so clearing cannot interleave with a build.
        synchronized(this) {
            servers.clear()
            retrofit = null
        }
    }

    private fun retrofit(): Retrofit {
        synchronized(this) {
            // The null check sits inside the lock, so first calls made at the same time build only
            // one Retrofit.
            return retrofit ?: Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .addInterceptor(HeaderInterceptor)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { retrofit = it }
        }
    }

    /**
     * Adds ApiConfig's headers, signed over the method, path and query parameters.
     */
    private object HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Requests that ApiConfig.filterUpload accepts pass on without added headers.
            if (ApiConfig.filterUpload(request)) {
                return chain.proceed(request)
            }
            val url = request.url()
            val params = HashMap<String, Any>()
            for (name in url.queryParameterNames()) {
                // A name given without a value is signed as an empty string. For a repeated name,
                // only its first value is used.
                params[name] = url.queryParameter(name) ?: ""
            }
            val builder = request.newBuilder()
            // header() replaces any header of the same name already on the request.
            for ((key, value) in ApiConfig.getHeaderMap(params, request.method(), url.encodedPath())) {
                builder.header(key, value)
            }
            return chain.proceed(builder.build())
        }
    }
}
