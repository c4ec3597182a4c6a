/*
 * Two members: a nullable base URL to read, and a save call that returns a Boolean.
 */
package ai.ixvozo.commonlib.api.listener

/**
 * Where ApiConfig reads and keeps the base URL that the app chose (implemented by the Application).
 */
interface ApiListener {
    val baseUrl: String?

    fun saveBaseUrl(baseUrl: String): Boolean
}
