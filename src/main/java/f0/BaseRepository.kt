/*
 * Resolves the service class once by reflection, then fetches the service instance from
 * ApiServerManager each time apiServer is read.
 */
package f0

import ai.ixvozo.commonlib.api.ApiServerManager
import java.lang.reflect.ParameterizedType

/**
 * Base of the API repositories: [apiServer] is the Retrofit service named by the type argument,
 * taken from ApiServerManager on each use, so a base URL change (clearServerCache) takes effect.
 */
abstract class BaseRepository<T : ApiServer> {

    /**
     * Needs a direct subclass with a concrete type argument, e.g. class R :
     * BaseRepository<MyApi>(); otherwise the casts fail when the subclass is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    private val serverClass: Class<T> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>

    val apiServer: T
        get() = ApiServerManager.getServer(serverClass)
}
