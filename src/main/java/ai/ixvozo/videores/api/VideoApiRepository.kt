/*
 * Serves video-catalogue, playback, recommendation and profile data by wrapping each
 * VideoApiServer call in an RxJava Observable, and many of these calls first consult an in-memory
 * ApiCache. A cache hit is returned as an Observable that emits the stored value wrapped in
 * ApiResponse.successResponse. A miss goes to the network, and a doOnNext step stores any non-null
 * data under the same key for later calls. Login, logout, a change to a different profile, and an
 * app-locale change all clear ApiCache, so cached results never outlive the account or language
 * they were fetched for. On first use the object also loads the DRM config once to set the global
 * image host.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.database.account.Account
import ai.ixvozo.database.account.AccountListener
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import ai.ixvozo.videores.api.request.AddProfileWishesRequest
import ai.ixvozo.videores.api.request.UpdateWatchHistoryRequest
import ai.ixvozo.videores.api.response.AddRemoveProfileWishesResp
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.BannerDetailInfo
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import ai.ixvozo.videores.api.response.ConfigResponse
import ai.ixvozo.videores.api.response.ContentGenreResp
import ai.ixvozo.videores.api.response.ContinueWatchingResp
import ai.ixvozo.videores.api.response.ExtendProgram
import ai.ixvozo.videores.api.response.ExtraNavigationItem
import ai.ixvozo.videores.api.response.LivePlayInfoResp
import ai.ixvozo.videores.api.response.MovieAggregateResp
import ai.ixvozo.videores.api.response.ProfileWishesResp
import ai.ixvozo.videores.api.response.ProgramResp
import ai.ixvozo.videores.api.response.RatingResp
import ai.ixvozo.videores.api.response.RecommendSimilarResponse
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import ai.ixvozo.videores.api.response.RecommendationChannelResp
import ai.ixvozo.videores.api.response.RecommendationResp
import ai.ixvozo.videores.api.response.RegisterEventResponse
import ai.ixvozo.videores.api.response.SearchRespBean
import ai.ixvozo.videores.api.response.SongWrapResp
import ai.ixvozo.videores.api.response.TVShowSeasonResp
import ai.ixvozo.videores.api.response.TVShowSeasonsResp
import ai.ixvozo.videores.api.response.ThemeResp
import ai.ixvozo.videores.api.response.TrailerInfo
import ai.ixvozo.videores.api.response.TrendingResp
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import ai.ixvozo.videores.api.response.UnifyLiveResp
import ai.ixvozo.videores.api.response.UpdateVersionInfo
import ai.ixvozo.videores.api.response.VideoAssetResp
import ai.ixvozo.videores.api.response.VideoPlayInfoResp
import ai.ixvozo.videores.api.response.WatchingHistoryResp
import ai.ixvozo.videores.api.response.tvshow.CharactersResp
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesWrapResp
import ai.ixvozo.videores.api.response.tvshow.TVShowSeriesResp

import android.text.TextUtils

import app.locale.LanguageChangeListener
import app.locale.LanguageManager

import io.reactivex.schedulers.Schedulers

import observer.ApiObserver
import observer.CachedObservable

import java.util.Locale

import app.json.JsonUtils

import io.reactivex.Observable

import okhttp3.ResponseBody

import f0.BaseRepository

import f2.ApiCache

/**
 * Being a Kotlin object, the init block below runs once, on the first access to any member. Every
 * method reads apiServer, the VideoApiServer instance that BaseRepository provides.
 */
object VideoApiRepository : BaseRepository<VideoApiServer>(), LanguageChangeListener {

    private const val TAG = "VideoApiRepository"

    // PCW
    private var pcwLastUpdateTime = 0L

    // ProfileWishes
    private var profileWishesLastUpdateTime = 0L

    init {
        // Registering here means onAppLocaleChange below is called for language changes for the
        // whole life of the process.
        LanguageManager.registerOnLanguageListener(this)

        // Cache entries are keyed only by request parameters, not by account, so every account
        // transition has to wipe ApiCache to stop one user's results being served to another.
        AccountManager.getInstance().registerAccountListener(object : AccountListener {

            override fun whenLogin(account: Account?) {
                ApiCache.clear()
            }

            override fun whenLogout(account: Account?) {
                ApiCache.clear()
            }

            override fun profileChanged(old: UserProfile?, new: UserProfile?) {
                // The cache is cleared when either side is null or the ids differ. Re-selecting
                // the same profile (same id) keeps the cache.
                if (old == null || new == null || old.id != new.id) {
                    ApiCache.clear()
                }
            }
        })

        // The request runs on the io scheduler and nobody waits for it. If it fails, IMAGE_HOST
        // simply keeps whatever value it already had.
        drmConfig().subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<ConfigResponse>() {
                override fun onSuccess(response: ConfigResponse?) {
                    if (response != null && response.host != null) {
                        // The image host is the config host with resourcepath appended directly,
                        // with no separator added. For example, host "h/" and resourcepath "img/"
                        // give "h/img/".
                        ImageUrlHelper.IMAGE_HOST = (response.host ?: "") + response.resourcepath
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    // ignore
                }
            })
    }

    fun addProfileWishes(body: AddProfileWishesRequest): Observable<ApiResponse<AddRemoveProfileWishesResp>> {
        return apiServer.addProfileWishes(body)
    }

    fun channelList(channelIDs: String): Observable<ApiResponse<ArrayList<RecommendationChannelResp>>> {
        return apiServer.channelList(channelIDs)
    }

    fun checkLatestVersion(): Observable<ApiResponse<UpdateVersionInfo>> {
        return apiServer.checkLatestVersion()
    }

    fun commonRequest(
        url: String,
        map: Map<String, String>
    ): Observable<ApiResponse<ArrayList<RecommendVideoResponse>>> {
        // The key is the url concatenated with the JSON of the query map, so the same url with
        // different parameters gets separate entries in arrayListCache. This cache is shared with
        // recommendationVideo, which keys by the JSON of the map alone.
        val cacheKey = url + JsonUtils.toJson(map)
        // On a hit the network is not touched at all. The stored list is emitted directly in a
        // success response.
        ApiCache.arrayListCache.get(cacheKey)?.let {
            return Observable.create { emitter ->
                emitter.onNext(ApiResponse.successResponse(it))
            }
        }
        // The key is rebuilt inside doOnNext rather than reusing cacheKey. It produces the same
        // string as long as map is unchanged. Only a non-null data field is stored, so failed or
        // empty responses are never cached.
        return apiServer.commonRequest(url, map)
            .doOnNext { response ->
                // cache the loaded list for the same request
                response.data?.let { ApiCache.arrayListCache.put(url + JsonUtils.toJson(map), it) }
            }
    }

    /**
     * needCache defaults to false here, unlike the sibling methods. It only controls the cache
     * read: a network result is always written to stringCache, so a later call with needCache =
     * true can be served from it.
     */
    fun commonRequestForChannel(
        url: String,
        map: Map<String, String>,
        needCache: Boolean = false
    ): Observable<ApiResponse<List<RecommendationChannelResp>>> {
        // stringCache holds JSON text, so every hit deserializes a fresh list of
        // RecommendationChannelResp rather than handing out a shared instance.
        if (needCache) {
            val cacheKey = url + JsonUtils.toJson(map)
            ApiCache.stringCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(
                        ApiResponse.successResponse(
                            JsonUtils.fromJsonList(
                                it,
                                RecommendationChannelResp::class.java
                            )
                        )
                    )
                }
            }
        }
        // The data is re-serialized with JsonUtils.toJson before storing, which keeps stringCache
        // a cache of plain strings for all response types.
        return apiServer.commonRequestForChannel(url, map)
            .doOnNext { response ->
                response.data?.let {
                    ApiCache.stringCache.put(url + JsonUtils.toJson(map), JsonUtils.toJson(it))
                }
            }
    }

    /**
     * This follows the same read-if-needCache, always-write pattern as commonRequestForChannel,
     * but with needCache defaulting to true, and it deserializes the entry as a list of
     * ContentGenreResp.
     */
    fun commonRequestForGenre(
        url: String,
        map: Map<String, String>,
        needCache: Boolean = true
    ): Observable<ApiResponse<List<ContentGenreResp>>> {
        if (needCache) {
            val cacheKey = url + JsonUtils.toJson(map)
            ApiCache.stringCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(
                        ApiResponse.successResponse(
                            JsonUtils.fromJsonList(
                                it,
                                ContentGenreResp::class.java
                            )
                        )
                    )
                }
            }
        }
        return apiServer.commonRequestForGenre(url, map)
            .doOnNext { response ->
                response.data?.let {
                    ApiCache.stringCache.put(url + JsonUtils.toJson(map), JsonUtils.toJson(it))
                }
            }
    }

    /**
     * Live and continue-watching lists are never cached, so each call reaches the server.
     */
    fun commonRequestForLive(
        url: String,
        map: Map<String, String>
    ): Observable<ApiResponse<List<UnifyLiveResp>>> {
        return apiServer.commonRequestForLive(url, map)
    }

    fun commonRequestForPCW(
        url: String,
        map: Map<String, String>
    ): Observable<ApiResponse<List<ContinueWatchingResp>>> {
        return apiServer.commonRequestForPCW(url, map)
    }

    /**
     * This cached entry holds a single RecommendationResp object rather than a list, so it is read
     * back with fromJson instead of fromJsonList.
     */
    fun commonRequestForRecommendation(
        url: String,
        map: Map<String, String>,
        needCache: Boolean = true
    ): Observable<ApiResponse<RecommendationResp>> {
        if (needCache) {
            val cacheKey = url + JsonUtils.toJson(map)
            ApiCache.stringCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(
                        ApiResponse.successResponse(
                            JsonUtils.fromJson(it, RecommendationResp::class.java)
                        )
                    )
                }
            }
        }
        return apiServer.commonRequestForRecommendation(url, map)
            .doOnNext { response ->
                response.data?.let {
                    ApiCache.stringCache.put(url + JsonUtils.toJson(map), JsonUtils.toJson(it))
                }
            }
    }

    /**
     * This uses the same stringCache keying as the other commonRequestFor methods. Different
     * methods calling the same url and map would share one entry even though they deserialize it
     * as different types.
     */
    fun commonRequestForThematic(
        url: String,
        map: Map<String, String>,
        needCache: Boolean = true
    ): Observable<ApiResponse<List<ThemeResp>>> {
        if (needCache) {
            val cacheKey = url + JsonUtils.toJson(map)
            ApiCache.stringCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(
                        ApiResponse.successResponse(
                            JsonUtils.fromJsonList(
                                it,
                                ThemeResp::class.java
                            )
                        )
                    )
                }
            }
        }
        return apiServer.commonRequestForThematic(url, map)
            .doOnNext { response ->
                response.data?.let {
                    ApiCache.stringCache.put(url + JsonUtils.toJson(map), JsonUtils.toJson(it))
                }
            }
    }

    /**
     * This is the trending variant of the stringCache pattern, where a hit deserializes a list of
     * TrendingResp.
     */
    fun commonRequestForTrending(
        url: String,
        map: Map<String, String>,
        needCache: Boolean = true
    ): Observable<ApiResponse<List<TrendingResp>>> {
        if (needCache) {
            val cacheKey = url + JsonUtils.toJson(map)
            ApiCache.stringCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(
                        ApiResponse.successResponse(
                            JsonUtils.fromJsonList(
                                it,
                                TrendingResp::class.java
                            )
                        )
                    )
                }
            }
        }
        return apiServer.commonRequestForTrending(url, map)
            .doOnNext { response ->
                response.data?.let {
                    ApiCache.stringCache.put(url + JsonUtils.toJson(map), JsonUtils.toJson(it))
                }
            }
    }

    /**
     * This is the unified-response variant of the stringCache pattern, where a hit deserializes
     * one UnifiedWrapResp.
     */
    fun commonRequestForUnify(
        url: String,
        map: Map<String, String>,
        needCache: Boolean = true
    ): Observable<ApiResponse<UnifiedWrapResp>> {
        if (needCache) {
            val cacheKey = url + JsonUtils.toJson(map)
            ApiCache.stringCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(
                        ApiResponse.successResponse(
                            JsonUtils.fromJson(
                                it,
                                UnifiedWrapResp::class.java
                            )
                        )
                    )
                }
            }
        }
        return apiServer.commonRequestForUnify(url, map)
            .doOnNext { response ->
                response.data?.let {
                    ApiCache.stringCache.put(url + JsonUtils.toJson(map), JsonUtils.toJson(it))
                }
            }
    }

    /**
     * shouldCache comes before the required parameters. Callers that want to rely on its default
     * must therefore pass url and params as named arguments.
     */
    fun commonRequestV2(
        shouldCache: Boolean = true,
        url: String,
        params: Map<String, String>
    ): Observable<ApiResponse<Any>> {
        if (shouldCache) {
            val cacheKey = url + JsonUtils.toJson(params)
            // objectCache stores the response object itself. A hit returns that same instance,
            // typed as Any.
            ApiCache.objectCache.get(cacheKey)?.let {
                return Observable.create { emitter ->
                    emitter.onNext(ApiResponse.successResponse<Any>(it))
                }
            }
        }

        return apiServer.commonRequestV2(url, params)
            .doOnNext { response ->
                response.data?.let { ApiCache.objectCache.put(url + JsonUtils.toJson(params), it) }
            }
    }

    /**
     * This returns the raw ResponseBody with no ApiResponse wrapper and no caching, so the caller
     * must parse the body and close it.
     */
    fun commonRequestV3(
        url: String,
        map: Map<String, String>
    ): Observable<ResponseBody> {
        return apiServer.commonRequestV3(url, map)
    }

    /**
     * This uses the fixed key "home_page" in carouselsCache. The pageType overload below maps an
     * empty pageType to the same key, so the two share an entry.
     */
    fun configCarousels(): Observable<ApiResponse<CarouselsConfigResp>> {
        val key = "home_page"
        ApiCache.carouselsCache.get(key)?.let {
            return Observable.create { emitter ->
                emitter.onNext(ApiResponse.successResponse(it))
            }
        }
        return apiServer.configCarousels()
            .doOnNext { response ->
                response.data?.let { ApiCache.carouselsCache.put("home_page", it) }
            }
    }

    /**
     * The request is passed as a lambda, so apiServer.drmConfig() is only invoked when
     * CachedObservable calls it. The result is tied to the fixed key "drm_config" in
     * drmConfigCache.
     */
    fun drmConfig(): CachedObservable<ConfigResponse> {
        val cacheKey = "drm_config"

        return CachedObservable.create(
            cacheKey,
            ApiCache.drmConfigCache
        ) { apiServer.drmConfig() }
    }

    fun extraNavigationBar(isKids: Boolean): Observable<ApiResponse<ExtraNavigationItem>> {
        // The server receives a string rather than the boolean: true becomes "kids" and false
        // becomes "adult".
        return apiServer.extraNavigationBar(if (isKids) "kids" else "adult")
    }

    fun fetchAggregateDetail(
        type: String,
        externalContentId: String?,
        assetExternalId: String?,
        externalSeriesId: String?,
        externalSeasonId: String?
    ): CachedObservable<AggregateDetailInfo> {
        // String.format renders null ids as "null", so missing ids still give a distinct key. For
        // example, ("movie", "c1", null, null, null) gives "movie_c1_null_null_null".
        val cacheKey = "%s_%s_%s_%s_%s".format(
            type, externalContentId, assetExternalId, externalSeriesId, externalSeasonId
        )
        // The lambda defers the network call. The cache key is built eagerly from the same five
        // arguments that are passed to the server.
        return CachedObservable.create(cacheKey, ApiCache.aggregateDetailCache) {
            apiServer.fetchAggregateDetail(
                type, externalContentId, assetExternalId, externalSeriesId, externalSeasonId
            )
        }
    }

    fun fetchCharacterList(
        map: Map<String, String>
    ): Observable<ApiResponse<CharactersResp>> {
        return apiServer.fetchCharacterList(map)
    }

    fun fetchHeroBannerDetail(
        contentType: String,
        externalContentId: String,
        externalSeriesId: String?,
        externalSeasonId: String?
    ): Observable<ApiResponse<BannerDetailInfo>> {
        return apiServer.fetchHeroBannerDetail(
            contentType,
            externalContentId,
            externalSeriesId,
            externalSeasonId
        )
    }

    fun fetchLivePlayInfo(channelId: String): Observable<ApiResponse<LivePlayInfoResp>> {
        return apiServer.fetchLivePlayInfo(channelId)
    }

    fun fetchMovieAggregate(externalId: String): Observable<ApiResponse<MovieAggregateResp>> {
        // The entry is keyed by externalId alone, so it is shared across whatever parameters the
        // server applies. The request itself goes to fetchVideoAggregate.
        ApiCache.movieAggregateCache.get(externalId)?.let {
            return Observable.create { emitter ->
                emitter.onNext(ApiResponse.successResponse(it))
            }
        }

        return apiServer.fetchVideoAggregate(externalId)
            .doOnNext { response ->
                response.data?.let { ApiCache.movieAggregateCache.put(externalId, it) }
            }
    }

    fun fetchProgramDetailInfo(
        programId: String,
        languageCode: String
    ): Observable<ApiResponse<ExtendProgram>> {
        return apiServer.fetchProgramInfo(programId, languageCode)
    }

    fun fetchProgramList(
        channelIDs: String,
        startDate: Long,
        endDate: Long
    ): Observable<ApiResponse<ArrayList<ProgramResp>>> {
        return apiServer.fetchProgramList(channelIDs, startDate, endDate)
    }

    fun fetchRating(
        contentIdList: String,
        languageCode: String
    ): Observable<ApiResponse<ArrayList<RatingResp>>> {
        return apiServer.fetchRating(contentIdList, languageCode)
    }

    fun fetchRecommendationLive(
        map: Map<String, String>
    ): Observable<ApiResponse<ArrayList<RecommendVideoResponse>>> {
        return apiServer.fetchRecommendationLive(map)
    }

    fun fetchSongs(
        map: Map<String, String>
    ): Observable<ApiResponse<SongWrapResp>> {
        return apiServer.fetchSongs(map)
    }

    fun fetchTVShowSeason(
        seasonExternalId: String,
        languageCode: String
    ): Observable<ApiResponse<TVShowSeasonResp>> {
        return apiServer.fetchTVShowSeason(seasonExternalId, languageCode)
    }

    fun fetchTVShowSeasons(
        seriesExternalId: String,
        languageCode: String
    ): Observable<ApiResponse<ArrayList<TVShowSeasonsResp>>> {
        return apiServer.fetchTVShowSeasonList(seriesExternalId, languageCode)
    }

    fun fetchTVShowSeriesInfo(
        seriesExternalId: String,
        languageCode: String
    ): Observable<ApiResponse<TVShowSeriesResp>> {
        return apiServer.fetchTVShowSeriesInfo(seriesExternalId, languageCode)
    }

    fun fetchTrailer(
        type: String,
        assetExternalId: String?,
        externalSeasonId: String?,
        externalSeriesId: String?
    ): Observable<ApiResponse<TrailerInfo>> {
        return apiServer.fetchTrailer(
            type,
            assetExternalId,
            externalSeasonId,
            externalSeriesId
        )
    }

    /**
     * The defaults ask for 31 episodes starting at index 0 in ascending order.
     */
    fun fetchTvShowEpisodes(
        seasonExternalId: String,
        from: Int = 0,
        count: Int = 31,
        order: String = "asc"
    ): CachedObservable<TVShowEpisodesWrapResp> {
        // Unlike drmConfig and fetchAggregateDetail, the request Observable is built here, before
        // subscription. It is wrapped without any cache key.
        val api = apiServer.fetchTVShowEpisodes(seasonExternalId, from, count, order)
        return CachedObservable(api)
    }

    fun fetchVideoAssets(
        externalId: String
    )
            : Observable<ApiResponse<VideoAssetResp>> {
        return apiServer.fetchVideoAssets(externalId)
    }

    fun fetchVideoPlayInfo(
        videoExternalId: String,
        assetExternalId: String?,
        resume: Boolean = true,
        modelExternalId: String = "",
        serialNumber: String = "",
        timestamp: Long
    ): Observable<ApiResponse<VideoPlayInfoResp>> {
        // A null assetExternalId is sent as an empty string, so the server always receives a
        // non-null value.
        return apiServer.fetchVideoPlayInfo(
            videoExternalId, assetExternalId ?: "",
            resume, modelExternalId, serialNumber, timestamp
        )
    }

    fun fetchWatchingHistory(
        viewType: String?,
        contentId: String?,
        offset: Int?,
        limit: Int?
    ): Observable<ApiResponse<ArrayList<WatchingHistoryResp>>> {
        return apiServer.fetchWatchingHistory(viewType, contentId, offset, limit)
    }

    /**
     * This returns the time in milliseconds of the last updateWatchHistory call, or 0 if no call
     * has been made since the process started.
     */
    fun getPcwLastUpdateTime(): Long {
        return pcwLastUpdateTime
    }

    fun getProfileWishes(
        map: Map<String, String>
    ): Observable<ApiResponse<ArrayList<ProfileWishesResp>>> {
        return apiServer.getProfileWishes(map)
    }

    fun getProfileWishesLastUpdateTime(): Long {
        return profileWishesLastUpdateTime
    }

    override fun onAppLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        // Clearing on any real change makes cached, language-dependent responses be fetched again
        // in the new language. Two null locales compare equal, so that case keeps the cache.
        if (oldLocale != newLocale) {
            ApiCache.clear()
        }
    }

    override fun onSystemLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        // ignored
    }

    fun programGenres(): Observable<ApiResponse<UnifiedWrapResp>> {
        // This is a single-entry cache under the fixed key "program_genres". After the first
        // successful load it is refreshed only when ApiCache is cleared.
        val key = "program_genres"
        ApiCache.programGenresCache.get(key)?.let {
            return Observable.create { emitter ->
                emitter.onNext(ApiResponse.successResponse(it))
            }
        }

        return apiServer.programGenres()
            .doOnNext { response ->
                response.data?.let { ApiCache.programGenresCache.put("program_genres", it) }
            }
    }

    fun putContentsLike(
        contentIds: String,
        like: Boolean,
        profileId: String
    ): Observable<ApiResponse<RegisterEventResponse>> {
        return apiServer.putContentsLike(contentIds, like, profileId)
    }

    fun recommendationSimilar(
        map: Map<String, String>
    ): Observable<ApiResponse<RecommendSimilarResponse>> {
        // The key is the JSON of the map alone, with no url, in recommendationSimilarCache.
        val cacheKey = JsonUtils.toJson(map)
        ApiCache.recommendationSimilarCache.get(cacheKey)?.let {
            return Observable.create { emitter ->
                emitter.onNext(ApiResponse.successResponse(it))
            }
        }

        return apiServer.recommendationSimilar(map)
            .doOnNext { response ->
                response.data?.let { ApiCache.recommendationSimilarCache.put(JsonUtils.toJson(map), it) }
            }
    }

    fun recommendationVideo(
        map: Map<String, String>
    ): Observable<ApiResponse<ArrayList<RecommendVideoResponse>>> {
        // This uses the same arrayListCache as commonRequest, but the key has no url prefix here.
        // A commonRequest key begins with its url, so the two methods only collide if that url is
        // empty.
        val cacheKey = JsonUtils.toJson(map)
        ApiCache.arrayListCache.get(cacheKey)?.let {
            return Observable.create { emitter ->
                emitter.onNext(ApiResponse.successResponse(it))
            }
        }

        return apiServer.recommendationVideo(map)
            .doOnNext { response ->
                response.data?.let { ApiCache.arrayListCache.put(JsonUtils.toJson(map), it) }
            }
    }

    fun removeProfileWishes(
        externalContentId: String
    ): Observable<ApiResponse<AddRemoveProfileWishesResp>> {
        return apiServer.removeProfileWishes(externalContentId)
    }

    fun search(
        text: String,
        from: Int,
        count: Int,
        categories: String
    ):
            Observable<ApiResponse<SearchRespBean>> {
        return apiServer.search(text, from, count, categories)
    }

    fun updateWatchHistory(body: UpdateWatchHistoryRequest): Observable<ApiResponse<Any>> {
        // The timestamp is set as soon as the Observable is built. It does not wait for
        // subscription or for the server to succeed, so it records the last attempt.
        pcwLastUpdateTime = System.currentTimeMillis()
        return apiServer.updateWatchHistory(body)
    }

    fun configCarousels(
        pageType: String,
        needCache: Boolean = true
    ): Observable<ApiResponse<CarouselsConfigResp>> {
        if (needCache) {
            // An empty pageType reads the "home_page" entry, the same one used by the no-argument
            // configCarousels(). The request still sends the empty pageType to the server.
            ApiCache.carouselsCache.get(if (TextUtils.isEmpty(pageType)) "home_page" else pageType)
                ?.let {
                    return Observable.create { emitter ->
                        emitter.onNext(ApiResponse.successResponse(it))
                    }
                }
        }
        return apiServer.configCarousels(pageType)
            .doOnNext { response ->
                response.data?.let {
                    // The write applies the same empty-to-"home_page" mapping, so reads and writes
                    // for an empty pageType always hit one entry.
                    ApiCache.carouselsCache.put(if (TextUtils.isEmpty(pageType)) "home_page" else pageType, it)
                }
            }
    }

    fun configCarousels(
        map: Map<String, String>,
        needCache: Boolean = true
    ): Observable<ApiResponse<CarouselsConfigResp>> {
        if (needCache) {
            // The key is the JSON of the map, stored in the same carouselsCache as the
            // pageType-keyed entries.
            ApiCache.carouselsCache.get(JsonUtils.toJson(map))
                ?.let {
                    return Observable.create { emitter ->
                        emitter.onNext(ApiResponse.successResponse(it))
                    }
                }
        }
        return apiServer.configCarousels(map)
            .doOnNext { response ->
                response.data?.let { ApiCache.carouselsCache.put(JsonUtils.toJson(map), it) }
            }
    }
}
