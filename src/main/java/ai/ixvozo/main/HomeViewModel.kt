/*
 * Runs the home screen's network requests through VideoApiRepository and publishes each result
 * into a MutableLiveData field for the UI to observe. Each request is subscribed on the io
 * scheduler and its callbacks run on the Android main thread. Most failures are dropped silently;
 * only version checks, extra navigation and two detail error codes report one. The tabMode field
 * is shared state: contentAudience and isKidMode read it each time they are evaluated, and
 * loadExtraNavigation uses it to drop answers that arrive after a mode change. Episode pages from
 * loadSeasonEpisodes accumulate per season, while loadTvEpisodes keeps only the latest page.
 */
package ai.ixvozo.main

import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.main.widget.TabMode
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.AddRemoveProfileWishesResp
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.ExtraNavigationItem
import ai.ixvozo.videores.api.response.ProfileWishesResp
import ai.ixvozo.videores.api.response.RecommendSimilarResponse
import ai.ixvozo.videores.api.response.RegisterEventResponse
import ai.ixvozo.videores.api.response.SongWrapResp
import ai.ixvozo.videores.api.response.TrailerInfo
import ai.ixvozo.videores.api.response.UpdateVersionInfo
import ai.ixvozo.videores.api.response.WatchingHistoryResp
import ai.ixvozo.videores.api.response.tvshow.CharactersResp
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesWrapResp
import ai.ixvozo.videores.api.utils.AppVersionChecker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import conditions.ConditionsBuilder
import observer.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeViewModel(val context: Application) : BaseViewModel(context) {

    /**
     * Holds the season id with every episode fetched so far for it; the first element tells
     * loadSeasonEpisodes whether a new page belongs to the same season.
     */
    val showEpisodes = MutableLiveData<Pair<String?, TVShowEpisodesWrapResp?>>()

    /**
     * Same pair shape as showEpisodes, but each response from loadTvEpisodes replaces it whole, so
     * no pages accumulate here.
     */
    val showEpisodesTv = MutableLiveData<Pair<String?, TVShowEpisodesWrapResp?>>()

    val showSimilar = MutableLiveData<RecommendSimilarResponse?>()

    val addRemoveProfileWishes = MutableLiveData<AddRemoveProfileWishesResp?>()

    val profileWishes = MutableLiveData<ArrayList<ProfileWishesResp>?>()

    val detailInfo = MutableLiveData<AggregateDetailInfo?>()

    val trailerInfo = MutableLiveData<TrailerInfo?>()

    /**
     * Set synchronously with value from the main-thread callback, and only when the list is
     * non-null, so a null answer keeps the previous history.
     */
    val watchingHistory = MutableLiveData<ArrayList<WatchingHistoryResp>?>()

    val rateResponse = MutableLiveData<RegisterEventResponse?>()

    /**
     * Starts as ADULT_GUEST; contentAudience and isKidMode read it on every access, so a change
     * takes effect immediately for later requests and pending extra-navigation answers.
     */
    @JvmField
    var tabMode: TabMode = TabMode.ADULT_GUEST

    val songList = MutableLiveData<SongWrapResp?>()

    val characterList = MutableLiveData<CharactersResp?>()

    val versionCheck = MutableLiveData<UpdateVersionInfo?>()

    val extraNavigation = MutableLiveData<ExtraNavigationItem?>()

    /**
     * from and count go to ConditionsBuilder unchanged, defaulting to "0" and 10; a failure or
     * null response leaves showSimilar holding its previous value.
     */
    fun loadSimilar(externalContentId: String, contentType: String, from: String = "0", count: Int = 10) {
        val detailSimilarCond = ConditionsBuilder.detailSimilarCond(externalContentId, contentType, from, count)
        VideoApiRepository.recommendationSimilar(detailSimilarCond.conditions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<RecommendSimilarResponse>() {
                override fun onFailed(code: Int, message: String?) {}

                override fun onSuccess(response: RecommendSimilarResponse?) {
                    response?.let { showSimilar.postValue(it) }
                }
            })
    }

    /**
     * showLoading runs before the request and both callbacks call hideLoading, so the indicator is
     * cleared whether the fetch succeeds or fails; a null response only hides it.
     */
    fun loadSongs() {
        showLoading("")
        VideoApiRepository.fetchSongs(buildPageParams(0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SongWrapResp>() {
                override fun onSuccess(resp: SongWrapResp?) {
                    hideLoading()
                    resp?.let { songList.postValue(it) }
                }

                override fun onFailed(code: Int, message: String?) {
                    hideLoading()
                }
            })
    }

    fun loadTrailer(type: String, assetExternalId: String?, externalSeasonId: String?) {
        // The fourth argument is always null here; unlike most loaders, a null info is still
        // posted, so observers can receive null on success.
        VideoApiRepository.fetchTrailer(type, assetExternalId, externalSeasonId, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<TrailerInfo>() {
                override fun onSuccess(info: TrailerInfo?) {
                    trailerInfo.postValue(info)
                }

                override fun onFailed(code: Int, message: String?) {}
            })
    }

    fun loadWatchingHistory(viewType: String?, contentId: String?, offset: Int?, limit: Int?) {
        VideoApiRepository.fetchWatchingHistory(viewType, contentId, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ArrayList<WatchingHistoryResp>>() {
                override fun onSuccess(list: ArrayList<WatchingHistoryResp>?) {
                    list?.let {
                        watchingHistory.value = it
                    }
                }

                override fun onFailed(code: Int, message: String?) {}
            })
    }

    /**
     * For example, ADULT_GUEST gives "adults" and KID_GUEST gives "kids"; any mode other than the
     * two adult ones falls through to "kids".
     */
    val contentAudience: String
        get() = when (tabMode) {
            TabMode.ADULT_AUTHORISED, TabMode.ADULT_GUEST -> "adults"
            else -> "kids"
        }

    val isKidMode: Boolean
        get() = tabMode == TabMode.KID_AUTHORISED || tabMode == TabMode.KID_GUEST

    /**
     * The like result lands in rateResponse only when non-null; failures leave it unchanged.
     */
    fun updateContentsLike(contentsIds: String, like: Boolean, profileId: String) {
        VideoApiRepository.putContentsLike(contentsIds, like, profileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<RegisterEventResponse>() {
                override fun onSuccess(response: RegisterEventResponse?) {
                    response?.let { rateResponse.postValue(it) }
                }

                override fun onFailed(code: Int, message: String?) {}
            })
    }

    // The page size sent is always 100; count is not used
    fun buildPageParams(from: Int, count: Int = 3): Map<String, String> {
        // LinkedHashMap keeps the entries in insertion order, "from" then "count";
        // buildPageParams(0) gives {from=0, count=100}.
        val params = LinkedHashMap<String, String>()
        params["from"] = from.toString()
        params["count"] = 100.toString()
        return params
    }

    // 检查App版本
    fun checkAppVersion() {
        // 如果已经弹过一次了，就不再弹了
        if (AppVersionChecker.hasPopup) {
            return
        }
        // The check is skipped entirely once AppVersionChecker.hasPopup is set, so versionCheck
        // gets no new value in that case.
        VideoApiRepository.checkLatestVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<UpdateVersionInfo>() {
                override fun onSuccess(updateVersionInfo: UpdateVersionInfo?) {
                    versionCheck.postValue(updateVersionInfo)
                }

                override fun onFailed(code: Int, message: String?) {
                    // Posting null on failure means the observer hears back on every completed
                    // request, not just successful ones.
                    versionCheck.postValue(null)
                }
            })
    }

    fun loadCharacters() {
        showLoading("")
        // Fetches one page starting at 0 with the fixed page size of 100, wrapped in the same
        // loading show/hide pair as loadSongs.
        VideoApiRepository.fetchCharacterList(buildPageParams(0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CharactersResp>() {
                override fun onSuccess(resp: CharactersResp?) {
                    hideLoading()
                    resp?.let { characterList.value = it }
                }

                override fun onFailed(code: Int, message: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Only non-null results reach detailInfo; a failed load leaves the previous detail in place.
     */
    fun loadAggregateDetail(
        contentType: String,
        externalContentId: String?,
        assetExternalId: String?,
        externalSeriesId: String?,
        externalSeasonId: String?
    ) {
        VideoApiRepository.fetchAggregateDetail(
            contentType,
            externalContentId,
            assetExternalId,
            externalSeriesId,
            externalSeasonId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AggregateDetailInfo>() {
                override fun onFailed(code: Int, message: String?) {
                    // Only these error codes are shown to the user
                    when (code) {
                        // Any other code, including a network failure, is ignored, and detailInfo
                        // keeps its previous value.
                        1204001, 1204004 -> {
                            showError(message, -1)
                        }
                    }
                }

                override fun onSuccess(info: AggregateDetailInfo?) {
                    info?.let {
                        // Overwrites whatever id the server returned with the caller's
                        // externalContentId, even when that argument is null.
                        it.externalId = externalContentId
                        detailInfo.postValue(it)
                    }
                }
            })
    }

    fun loadExtraNavigation(isKids: Boolean) {
        // isKids is captured here and compared against isKidMode when the answer arrives.
        VideoApiRepository.extraNavigationBar(isKids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ExtraNavigationItem>() {
                // An answer carries no audience: one that comes after the tab mode changed is the other audience's.
                override fun onSuccess(item: ExtraNavigationItem?) {
                    if (isKids == isKidMode) extraNavigation.postValue(item)
                }

                override fun onFailed(code: Int, message: String?) {
                    if (isKids == isKidMode) extraNavigation.postValue(null)
                }
            })
    }

    /**
     * 获取tvshow的剧集
     */
    fun loadSeasonEpisodes(
        seasonExternalId: String, from: Int = 0, count: Int = 31,
        order: String
    ) {
        // Pages are appended in the order responses arrive, not by from, so a caller wanting
        // ordered episodes requests the next page only after the previous one lands.
        VideoApiRepository.fetchTvShowEpisodes(
            seasonExternalId,
            from, count,
            order
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<TVShowEpisodesWrapResp>() {
                override fun onFailed(code: Int, message: String?) {
                }

                // Uses value, not postValue, because the same-season check reads
                // showEpisodes.value; a queued post would not yet be visible to the next page's
                // callback.
                override fun onSuccess(resp: TVShowEpisodesWrapResp?) {
                    resp?.let {
                        // The first successful page, or a page for a different season, replaces
                        // the value outright; every later page of the same season is appended to
                        // whatever is already held.
                        if (showEpisodes.value == null || showEpisodes.value?.first != seasonExternalId) {
                            showEpisodes.value = seasonExternalId to it
                        } else {
                            // For example, with 31 episodes held for season S1 and a second S1
                            // page of 31, the list becomes 62; a page for S2 instead would have
                            // replaced it.
                            val oldList = ArrayList<TVShowEpisodesResp>()
                            showEpisodes.value?.second?.contents?.let {
                                oldList.addAll(it)
                            }
                            oldList.addAll(it.contents)
                            val newResp = TVShowEpisodesWrapResp()
                            // size comes from the newest page alone, not the sum of pages.
                            newResp.size = it.size
                            newResp.contents = oldList
                            showEpisodes.value = seasonExternalId to newResp
                        }
                    }
                }
            })
    }

    fun loadTvEpisodes(
        seasonExternalId: String,
        from: Int = 0,
        count: Int = 31,
        order: String
    ) {
        VideoApiRepository.fetchTvShowEpisodes(
            seasonExternalId, from,
            count, order
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<TVShowEpisodesWrapResp>() {
                override fun onFailed(code: Int, message: String?) {
                }

                override fun onSuccess(resp: TVShowEpisodesWrapResp?) {
                    // A null response leaves the previous season's episodes in place.
                    resp?.let { showEpisodesTv.value = seasonExternalId to it }
                }
            })
    }
}
