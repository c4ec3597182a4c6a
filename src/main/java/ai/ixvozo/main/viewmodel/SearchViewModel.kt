/*
 * Drives a search screen. It fetches recommended videos and programme genres as card lists, runs
 * text searches per category, and publishes each result through LiveData. Every request runs on
 * the io scheduler and is observed on the main thread. Recommendations and genres ignore failures
 * and keep their last value. A failed search publishes a null result, so the screen still learns
 * the request ended.
 */
package ai.ixvozo.main.viewmodel

import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.CardLayoutConfig
import ai.ixvozo.main.widget.TabMode
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import ai.ixvozo.videores.api.response.SearchRespBean
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import conditions.ConditionsBuilder
import observer.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchViewModel(application: Application) : BaseViewModel(application) {
    /* 点播视频流 */
    var popularVideos = MutableLiveData<List<CardEntity>?>()

    /**
     * The first element is the category string the search was made for, so observers can route
     * each response to its own category.
     */
    var searchResult = MutableLiveData<Pair<String, SearchRespBean?>>()

    var genres = MutableLiveData<List<CardEntity>?>()

    companion object {
        // Kid modes get two categories, and every other mode gets five.
        fun getCategories(mod: TabMode): List<String> =
            if (mod == TabMode.KID_GUEST || mod == TabMode.KID_AUTHORISED) arrayListOf(
                "kids_plus_tvshows",
                "Songs"
            )
            else arrayListOf("adtv", "Sports", "kids_plus_tvshows", "Songs", "Radio")
    }

    fun loadRecommendations() {
        VideoApiRepository.recommendationVideo(ConditionsBuilder.forSearch().conditions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ArrayList<RecommendVideoResponse>>() {
                override fun onSuccess(data: ArrayList<RecommendVideoResponse>?) {
                    data?.apply {
                        // Each recommendation becomes a card with the search layout. A null
                        // payload leaves popularVideos untouched.
                        popularVideos.postValue(map {
                            CardEntity.with(
                                it, CardLayoutConfig.searchInstance()
                            )
                        })
                    }
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                }
            })
    }

    fun loadGenres() {
        VideoApiRepository.programGenres()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<UnifiedWrapResp>() {
                override fun onSuccess(data: UnifiedWrapResp?) {
                    data?.apply {
                        // Only the wrapper's contents become cards, each using the genre layout. A
                        // null payload leaves genres unchanged.
                        genres.value = contents.map {
                            CardEntity.with(
                                it, CardLayoutConfig.searchGenresInstance()
                            )
                        }
                    }
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                }
            })
    }

    /**
     * from and count are forwarded unchanged to the repository, defaulting to 0 and 20.
     */
    fun search(text: String, categories: String, from: Int = 0, count: Int = 20) {
        VideoApiRepository.search(text, from, count, categories)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SearchRespBean>() {
                override fun onSuccess(data: SearchRespBean?) {
                    // A successful call can still carry a null payload, which observers see the
                    // same way as a failure.
                    searchResult.value = Pair(first = categories, data)
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    // A null payload tells observers that the search for this category failed.
                    searchResult.value = Pair(categories, null)
                }
            })
    }
}
