/*
 * Keeps the current profile's wish list in a process-wide LiveData, fetching it through
 * VideoApiRepository on an IO thread and handling the results on the main thread. Add, remove and
 * membership checks first turn a CardEntity's type into an id: movies and songs use
 * assetExternalId, and series and seasons use externalSeriesId. Membership checks and getWishList
 * answer from the cached list while it is non-empty and under sixty seconds old; otherwise they
 * fetch the first page. A successful add or remove starts a refetch. A generation counter, bumped
 * on each profile change, lets fetch callbacks drop responses for the previous profile.
 */
package ai.ixvozo.main.profileWishes

import ai.ixvozo.database.account.Account
import ai.ixvozo.database.account.AccountListener
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.ContentType
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.request.AddProfileWishesRequest
import ai.ixvozo.videores.api.response.AddRemoveProfileWishesResp
import ai.ixvozo.videores.api.response.ProfileWishesResp
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Registering as an AccountListener in init means profile changes are heard only after something
 * first touches this object.
 */
object ProfileWishes : AccountListener {
    private val wishesLiveData = MutableLiveData<ArrayList<ProfileWishesResp>>()
    /**
     * Set from the repository's own last-update time, not the local clock, and compared against
     * System.currentTimeMillis; zero makes the cache count as stale.
     */
    private var lastUpdateTime = 0L
    private var loading = false
    /**
     * Each WishListCallback captures this value when it is built, so a mismatch later means the
     * profile changed after that request began.
     */
    private var generation = 0
    /**
     * Example: a list updated at 1,000,000 ms stays fresh through 1,060,000 ms.
     */
    private const val cacheTtlMillis = 60_000L
    init {
        AccountManager.getInstance().registerAccountListener(this)
    }
    val wishes: MutableLiveData<ArrayList<ProfileWishesResp>> get() = wishesLiveData
    fun addWish(entity:CardEntity? , callback: ProfileWishesCallback? = null) {
        // Types are compared case-insensitively with Locale.ROOT. A null entity, a null type or
        // any other type yields no request, so nothing is sent and the callback is never called.
        val request = when(entity?.type?.lowercase(Locale.ROOT)) {
            ContentType.MOVIE.contentType.lowercase(Locale.ROOT) , ContentType.SONGS.contentType.lowercase(Locale.ROOT) -> {
                AddProfileWishesRequest.builder().externalContentId(entity.assetExternalId).recommended(false).build()
            }
            ContentType.SERIES.contentType.lowercase(Locale.ROOT) , ContentType.SEASON.contentType.lowercase(Locale.ROOT)-> {
                AddProfileWishesRequest.builder().externalContentId(entity.externalSeriesId).recommended(false).build()
            }
            else -> null
        }


        request?.let {
            postAddWish(it,callback)
        }


    }

    private fun postAddWish(request: AddProfileWishesRequest,callback: ProfileWishesCallback?) {
        VideoApiRepository.addProfileWishes(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddWishCallback(callback))
    }

    private fun buildPageParams(from: Int): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        map["from"] = from.toString()
        // The page starts at the given from value and asks for a fixed count of 100.
        map["count"] = "100"
        return map
    }


    fun fetchWishes(
        from: Int = 0,
        callback: ((ArrayList<ProfileWishesResp>) -> Unit)? = null
    ) {
        // Without a login or a current profile, the caller gets an empty list at once and the
        // cache is left alone.
        if (!AccountManager.getInstance().isLoginSuccess() || AccountManager.getInstance()
                .getCurrentProfile() == null
        ) {
            callback?.invoke(arrayListOf())
            return
        }
        // An overlapping call does not wait for the running fetch; it gets an empty list, so a
        // membership check made during a fetch reports false.
        if (loading) {
            callback?.invoke(arrayListOf())
            return
        }
        loading = true
        val params = buildPageParams(from)
        VideoApiRepository.getProfileWishes(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WishListCallback(callback))
    }
    fun getWishList(callback: (ArrayList<ProfileWishesResp>) -> Unit) {
        val cached = wishesLiveData.value
        // Only a non-empty list can count as fresh, so a profile with no wishes goes to the server
        // on every call.
        val isFresh = !cached.isNullOrEmpty() &&
            System.currentTimeMillis() <= lastUpdateTime + cacheTtlMillis
        if (isFresh) {
            wishesLiveData.value?.let { callback(it) }
            return
        }
        fetchWishes(from = 0) { result -> callback(result) }
    }

    fun isInProfileWishes(entity:CardEntity?,callback: (Boolean) -> Unit) {
        when(entity?.type?.lowercase(Locale.ROOT)) {
            ContentType.MOVIE.contentType.lowercase(Locale.ROOT) , ContentType.SONGS.contentType.lowercase(Locale.ROOT) -> {
                isMovieInProfileWishes(entity.assetExternalId,callback)
            }
            ContentType.SERIES.contentType.lowercase(Locale.ROOT) , ContentType.SEASON.contentType.lowercase(Locale.ROOT)-> {
                isSeasonOrSeriesInProfileWishes(entity.externalSeriesId,callback)

            }
            else -> {callback(false)}
        }
    }

    fun isMovieInProfileWishes(externalContentId: String,callback: (Boolean) -> Unit){
        val cached = wishesLiveData.value
        val isFresh = !cached.isNullOrEmpty() &&
            System.currentTimeMillis() <= lastUpdateTime + cacheTtlMillis
        if (isFresh) {
            // The comparison with true turns a null cache into false.
            callback(wishesLiveData.value?.any { it.externalContentId == externalContentId } == true)
            return
        }
        fetchWishes(from = 0) { result ->
            callback(result.any { it.externalContentId == externalContentId })
        }
    }

    fun isSeasonOrSeriesInProfileWishes(externalSeriesId: String,callback: (Boolean) -> Unit){
        val cached = wishesLiveData.value
        val isFresh = !cached.isNullOrEmpty() &&
            System.currentTimeMillis() <= lastUpdateTime + cacheTtlMillis
        if (isFresh) {
            // Series and seasons match on externalSeriesId, the same key that removeWish uses to
            // find the entry.
            callback(wishesLiveData.value?.any { it.externalSeriesId == externalSeriesId } == true)
            return
        }
        fetchWishes(from = 0) { result ->
            callback(result.any { it.externalSeriesId == externalSeriesId })
        }
    }


    fun removeWish(entity: CardEntity?, listener: ProfileWishesActionListener? = null) {
        when(entity?.type?.lowercase(Locale.ROOT)) {
            ContentType.MOVIE.contentType.lowercase(Locale.ROOT) , ContentType.SONGS.contentType.lowercase(Locale.ROOT) -> {
                postRemoveWish(entity.assetExternalId, listener)
            }
            ContentType.SERIES.contentType.lowercase(Locale.ROOT) , ContentType.SEASON.contentType.lowercase(Locale.ROOT)-> {
                // For Series/Season, remove by the externalContentId of the matching entry in the current wishes list.
                val resp = wishesLiveData.value?.firstOrNull { it.externalSeriesId == entity.externalSeriesId }
                resp?.let { postRemoveWish(it.externalContentId,listener) }
            }
        }
    }

    private fun postRemoveWish(externalContentId: String,listener: ProfileWishesActionListener?) {
        VideoApiRepository.removeProfileWishes(externalContentId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveWishCallback(listener))
    }

    private class AddWishCallback(private val callback: ProfileWishesCallback?) :
        ApiObserver<AddRemoveProfileWishesResp>() {
        /**
         * A null body is ignored. Otherwise onStart is called once the server accepts the add, and
         * the first page is refetched so the LiveData includes the new wish.
         */
        override fun onSuccess(resp: AddRemoveProfileWishesResp?) {
            resp?.let {
                callback?.onStart()
                fetchWishes(from = 0)
            }
        }

        override fun onFailed(code: Int, s: String?) {
            callback?.onFailure(s)
        }
    }

    private class WishListCallback(private val callback: ((ArrayList<ProfileWishesResp>) -> Unit)?) :
        ApiObserver<ArrayList<ProfileWishesResp>>() {
        private val startedIn = generation
        override fun onSuccess(list: ArrayList<ProfileWishesResp>?) {
            list?.let {
                // A stale response still reaches the caller's callback but is not stored in the
                // LiveData.
                if (startedIn == generation) wishesLiveData.postValue(it)
                callback?.invoke(it)
            }
        }

        /**
         * The loading flag is cleared here and not in onSuccess, so it drops when the stream
         * completes or fails.
         */
        override fun onComplete() {
            super.onComplete()
            // A stale completion returns early so it does not clear the loading flag or set the
            // timestamp for the newer fetch.
            if (startedIn != generation) return
            loading = false
            lastUpdateTime = VideoApiRepository.getProfileWishesLastUpdateTime()
        }
        override fun onFailed(code: Int, s: String?) {
            // A failed request never completes, so the flag is cleared here too.
            if (startedIn == generation) loading = false
            callback?.invoke(arrayListOf())
        }
    }

    override fun profileChanged(oldProfile: UserProfile?, newProfile: UserProfile?) {
        // Switching profiles always triggers a refetch; a fetch still in flight for the old
        // profile no longer updates the cache.
        generation++
        loading = false
        // Zero makes every freshness check fail until a fetch for the new profile completes.
        lastUpdateTime = 0L
        // The refetch passes no callback, so its only effect is on the LiveData and the loading
        // state.
        fetchWishes()
    }

    /**
     * Login and logout need no work here; only a profile change resets the cache.
     */
    override fun whenLogin(account: Account?) {}

    override fun whenLogout(account: Account?) {}

    private class RemoveWishCallback(private val listener: ProfileWishesActionListener?) :
        ApiObserver<AddRemoveProfileWishesResp>() {
        /**
         * A successful removal calls onWishesCleared, then refetches so the LiveData drops the
         * removed entry.
         */
        override fun onSuccess(resp: AddRemoveProfileWishesResp?) {
            resp?.let {
                listener?.onWishesCleared()
                fetchWishes(from = 0)
            }
        }

        override fun onFailed(code: Int, s: String?) {
            // A failed removal reports the server message through onWishRemoved, and no refetch is
            // started.
            listener?.onWishRemoved(s)
        }
    }
}
