/*
 * Keeps two process-wide LRU caches of account responses in a singleton object, with a single call
 * that empties both.
 */
package ai.ixvozo.account.api

import ai.ixvozo.account.api.response.AccountDetailResponse
import ai.ixvozo.account.api.response.ProfileResponse
import android.util.LruCache

/**
 * In-memory caches of the account responses: the profile list by key and the account details by
 * account mail. AccountApiRepository clears them on login, logout, a profile switch and a locale
 * change.
 */
object AccountCacheManager {
    /**
     * Each cache holds at most ten entries; LruCache drops the least recently used one when an
     * eleventh is put.
     */
    private const val MAX_ENTRIES = 10

    val userProfiles = LruCache<String, ProfileResponse>(MAX_ENTRIES)
    val accountDetailsCache = LruCache<String, AccountDetailResponse>(MAX_ENTRIES)

    /**
     * After this, every read misses until responses are cached again.
     */
    fun clearAllCache() {
        userProfiles.evictAll()
        accountDetailsCache.evictAll()
    }
}
