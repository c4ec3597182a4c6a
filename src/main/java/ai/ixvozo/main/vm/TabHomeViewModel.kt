/*
 * Loads home-tab data from VideoApiRepository using RxJava chains that run each request on the io
 * scheduler. Some loaders push results into LiveData fields for observers. Others hand results to
 * a caller's callback, or return an Observable for the caller to subscribe to. requestByDataType
 * picks a repository call by DataType and wraps each typed response into a fresh CommonResponse.
 * The companion turns a CarouselsConfigResp into ordered VideoCategoryItem rows carrying formatted
 * URLs, query conditions and a DataType.
 */
package ai.ixvozo.main.vm

import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.main.enums.BannerType
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.ApiBean
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import ai.ixvozo.videores.api.response.CommonResponse
import ai.ixvozo.videores.api.response.ContentGenreResp
import ai.ixvozo.videores.api.response.ContinueWatchingResp
import ai.ixvozo.videores.api.response.DataType
import ai.ixvozo.videores.api.response.PageContentBean
import ai.ixvozo.videores.api.response.ProfileWishesResp
import ai.ixvozo.videores.api.response.ProgramResp
import ai.ixvozo.videores.api.response.RecommendationChannelResp
import ai.ixvozo.videores.api.response.RecommendationResp
import ai.ixvozo.videores.api.response.ThemeResp
import ai.ixvozo.videores.api.response.ThumbnailOptionsBean
import ai.ixvozo.videores.api.response.TrailerInfo
import ai.ixvozo.videores.api.response.TrendingResp
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import ai.ixvozo.videores.api.response.UnifyLiveResp
import ai.ixvozo.videores.api.response.tvshow.CharactersResp

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.schedulers.Schedulers

import observer.ApiObserver

/**
 * 首页数据ViewModel
 */
class TabHomeViewModel : ViewModel() {
    //横幅数据
    val homeHeroBanner = MutableLiveData<Any>()
    val commonResponse = MutableLiveData<Result<CommonResponse>>()

    /**
     * Receives the raw result of loadCommonResult; a null result or a failure leaves the previous
     * value in place.
     */
    val commonResult = MutableLiveData<Any>()

    /**
     * Filled by loadProfileWishes; a null result is stored as an empty list, while a failure posts
     * nothing and keeps the old value.
     */
    val profileWishes = MutableLiveData<ArrayList<ProfileWishesResp>>()

    /**
     * Stores the banner after observeOn moves delivery to the main thread, where assigning value
     * directly is allowed; null results and failures are dropped, so observers keep the last
     * banner they saw.
     */
    fun loadHomeHeroBanner(url: String, params: Map<String, String>) {
        VideoApiRepository.commonRequestV2(url = url, params = params)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    if (result != null) {
                        homeHeroBanner.value = result
                    }
                }

                override fun onFailed(code: Int, msg: String?) {}
            })
    }

    /**
     * Returns the repository Observable without subscribing, so nothing is sent until the caller
     * subscribes, and the caller chooses the schedulers; shouldCache defaults to true.
     */
    fun commonRequestV2(
        shouldCache: Boolean = true,
        url: String,
        params: Map<String, String>
    ): io.reactivex.Observable<ApiResponse<Any>> {
        return VideoApiRepository.commonRequestV2(shouldCache, url, params)
    }

    /**
     * 根据DataType请求api数据
     * @param url 请求地址
     * @param params 请求参数
     * @param needCache 是否需要缓存
     * @param callback 回调
     */
    fun requestByDataType(
        dataType: DataType,
        url: String,
        params: Map<String, String>,
        needCache: Boolean = true,
        callback: (Result<CommonResponse>) -> Unit,
    ) {
        // Each request branch builds a new CommonResponse and sets only the field for its type, so
        // a caller reads the field that matches the DataType it passed in.
        when (dataType) {
            DataType.VIDEO -> {
                // VIDEO makes no request and fails at once, synchronously on the calling thread.
                callback(Result.failure(Throwable("")))
            }

            DataType.TRENDING -> {
                // Only TRENDING forwards needCache; the other branches call the repository with
                // url and params alone. This chain adds no observeOn, and neither does any branch
                // below, so nothing here moves the callback onto the main thread.
                VideoApiRepository.commonRequestForTrending(
                    url,
                    params,
                    needCache
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<List<TrendingResp>>() {
                        override fun onSuccess(result: List<TrendingResp>?) {
                            // A null body is reported as failure rather than an empty success, so
                            // on success the callback always receives a CommonResponse whose list
                            // is set.
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.trendingRespList = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            // msg may be null; it becomes the Throwable message as given.
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            DataType.GENRE -> {
                VideoApiRepository.commonRequestForGenre(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<List<ContentGenreResp>>() {
                        override fun onSuccess(result: List<ContentGenreResp>?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.contentGenreList = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            DataType.LIVE -> {
                VideoApiRepository.commonRequestForLive(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<List<UnifyLiveResp>>() {
                        override fun onSuccess(result: List<UnifyLiveResp>?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.unifyLiveRespList = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            DataType.CHANNEL -> {
                VideoApiRepository.commonRequestForChannel(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<List<RecommendationChannelResp>>() {
                        override fun onSuccess(result: List<RecommendationChannelResp>?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.channelRespList = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            DataType.PCW -> {
                VideoApiRepository.commonRequestForPCW(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<List<ContinueWatchingResp>>() {
                        override fun onSuccess(result: List<ContinueWatchingResp>?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.continueWatchingRespList = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            // UNIFY, like RECOMMENDATION below, yields a single object rather than a list, stored
            // in its own CommonResponse field.
            DataType.UNIFY -> {
                VideoApiRepository.commonRequestForUnify(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<UnifiedWrapResp>() {
                        override fun onSuccess(result: UnifiedWrapResp?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.unifiedWrapResp = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            DataType.CHARACTER -> {
                // CHARACTER, like VIDEO, fails at once without a request; CharactersResp is
                // fetched separately by loadCharacterList.
                callback(Result.failure(Throwable("")))
            }

            DataType.THEME -> {
                VideoApiRepository.commonRequestForThematic(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<List<ThemeResp>>() {
                        override fun onSuccess(result: List<ThemeResp>?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.themeRespList = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            DataType.RECOMMENDATION -> {
                VideoApiRepository.commonRequestForRecommendation(
                    url,
                    params
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        ApiObserver<RecommendationResp>() {
                        override fun onSuccess(result: RecommendationResp?) {
                            if (result != null) {
                                val commonResponse = CommonResponse()
                                commonResponse.recommendationResp = result
                                callback(Result.success(commonResponse))
                            } else {
                                callback(Result.failure(Throwable("")))
                            }
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            callback(Result.failure(Throwable(msg)))
                        }
                    })
            }

            else -> {
                // Any other DataType also fails at once, so a new enum value needs its own branch
                // here before it can load anything.
                callback(Result.failure(Throwable("")))
            }
        }
    }

    /**
     * Same flow as loadHomeHeroBanner, except that results land in commonResult.
     */
    fun loadCommonResult(url: String, params: Map<String, String>) {
        VideoApiRepository.commonRequestV2(url = url, params = params)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    if (result != null) {
                        commonResult.value = result
                    }
                }

                override fun onFailed(code: Int, msg: String?) {}
            })
    }

    private val _characterList = MutableLiveData<CharactersResp?>()

    /**
     * Each read returns the backing field itself, so writes through this property reach the same
     * LiveData.
     */
    val characterList: MutableLiveData<CharactersResp?> get() = _characterList

    fun loadCharacterList() {
        // Sends fixed paging params from=0 and count=100; the method takes no arguments, so every
        // load asks for the same page.
        VideoApiRepository.fetchCharacterList(mapOf("from" to "0", "count" to "100"))
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CharactersResp>() {
                override fun onSuccess(result: CharactersResp?) {
                    // Stored even when null, so a null value can mean an empty response as well as
                    // a failure.
                    _characterList.value = result
                }

                override fun onFailed(code: Int, msg: String?) {
                    // Failure also sets null, so observers are notified on failure too, but cannot
                    // tell it apart from a null response.
                    _characterList.value = null
                }
            })
    }

    /**
     * 获取直播频道的节目表
     * @param channelId 频道ID
     * @return 节目列表
     */
    fun fetchProgramList(channelId: String): io.reactivex.Observable<ApiResponse<ArrayList<ProgramResp>>> {
        // One timestamp is read and passed as both time arguments, so both refer to the same
        // instant at call time; the Observable is returned unsubscribed for the caller.
        val currentTime = System.currentTimeMillis()
        return VideoApiRepository.fetchProgramList(channelId, currentTime, currentTime)
    }

    fun loadProfileWishes(map: Map<String, String>) {
        VideoApiRepository.getProfileWishes(map)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ArrayList<ProfileWishesResp>>() {
                override fun onSuccess(result: ArrayList<ProfileWishesResp>?) {
                    if (result != null) {
                        // postValue queues the update for the main thread even though this already
                        // runs there, so a read of value right after this call may still return
                        // the old list.
                        profileWishes.postValue(result)
                    } else {
                        profileWishes.postValue(ArrayList())
                    }
                }

                override fun onFailed(code: Int, msg: String?) {}
            })
    }

    /**
     * Starts as true until a caller sets it to false.
     */
    val muteState = MutableLiveData<Boolean>(true)

    fun fetchTrailer(
        type: String,
        assetExternalId: String?,
        externalSeasonId: String?,
        externalSeriesId: String?,
        callback: (TrailerInfo?) -> Unit
    ) {
        // The nullable ids are passed through as given. The callback runs on the main thread and
        // receives null both on failure and on a null response, so callers cannot tell the two
        // apart.
        VideoApiRepository.fetchTrailer(type, assetExternalId, externalSeasonId, externalSeriesId)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<TrailerInfo>() {
                override fun onSuccess(result: TrailerInfo?) {
                    callback(result)
                }

                override fun onFailed(code: Int, msg: String?) {
                    callback(null)
                }
            })
    }

    companion object {
        /**
         * Returns null for a null bean; otherwise returns the bean's path run through
         * ApiConfig.formatUrl.
         */
        fun resolveApiUrl(apiBean: ApiBean?): String? {
            apiBean?.let {
                return ApiConfig.formatUrl(it.path)
            }
            return null
        }

        /**
         * Null in gives null out; otherwise delegates to ApiConfig.formatUrl.
         */
        fun formatUrl(url: String?): String? {
            url?.let {
                return ApiConfig.formatUrl(it)
            }
            return null
        }

        /**
         * 解析配置的轮播页配置
         */
        fun toCategoryItems(t: CarouselsConfigResp): List<VideoCategoryItem> {
            // Maps every pageContent entry in order to one item, and position records the entry's
            // index; three entries give positions 0, 1 and 2. showViewAll is true only when the
            // title path is neither null nor empty. viewAllUrl and previewUrl are null when the
            // title path or api is null. conditions receives the raw nullable query.
            return t.pageContent.mapIndexed { index, contentBean ->
                VideoCategoryItem.builder()
                    .headerTitle(contentBean.title?.label)
                    .category(VideoCategory.fromCarouselType(contentBean.type))
                    .headerTitle(contentBean.title?.label)
                    .thumbnailCategory(ThumbnailOptionsBean.with(contentBean.type))
                    .showViewAll(!TextUtils.isEmpty(contentBean.title?.path))
                    .conditions(contentBean.api?.query)
                    .viewAllUrl(formatUrl(contentBean.title?.path))
                    .previewUrl(resolveApiUrl(contentBean.api))
                    .dataType(DataType.with(contentBean.api?.dataType))
                    .id(contentBean.id)
                    .requestLogin(contentBean.requireLogin)
                    .showBanner(isBannerContent(contentBean))
                    .build().apply {
                        position = index
                    }
            }
        }

        /**
         * 判断是否是banner类
         * @param contentBean
         */
        fun isBannerContent(contentBean: PageContentBean): Boolean {
            // A null type gives false. The match is case-sensitive because ignoreCase is false: a
            // type equal to the hero_banner or player_banner value returns true, while one
            // differing only in letter case returns false.
            return contentBean.type?.let {
                BannerType.hero_banner.value.equals(it, false)
                        || BannerType.player_banner.value.equals(it, false)
            } ?: false
        }
    }
}
