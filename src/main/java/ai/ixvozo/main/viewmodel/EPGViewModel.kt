/*
 * Loads the programme guide for a one-day window. The result either goes into LiveData that the UI
 * observes, or comes back as a raw Observable for callers that subscribe themselves. Both paths
 * use the same window: start of today plus position whole days, ending exactly one day later.
 */
package ai.ixvozo.main.viewmodel

import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.ProgramResp
import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import app.helper.DateUtils
import observer.ApiObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class EPGViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Pairs the day offset with its programme list, so an observer can tell which day a list
     * belongs to. It is set only when a non-null list arrives.
     */
    var programList = MutableLiveData<Pair<Int, ArrayList<ProgramResp>>?>()

    fun loadPrograms(channelIDs: String = "", position: Int) {
        showLoading("")
        // start of the day lying `position` days after today
        val startTimeStamp = DateUtils.startOfToday() + (24 * 60 * 60 * 1000) * position
        // With position 1 the request runs from the start of tomorrow to the start of the day
        // after. The call runs on the io scheduler and its result is delivered on the main thread.
        VideoApiRepository.fetchProgramList(
            channelIDs, startTimeStamp, startTimeStamp + (24 * 60 * 60 * 1000)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ArrayList<ProgramResp>>() {
                override fun onSuccess(data: ArrayList<ProgramResp>?) {
                    data?.apply {
                        programList.value = Pair(position, this)
                    }
                    hideLoading()
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    // On failure programList keeps its previous value, and only the loading
                    // indicator is cleared.
                    hideLoading()
                }

            })

    }

    companion object {
        /**
         * Returns the request without subscribing, so the caller chooses the schedulers. By
         * default it asks for today on two channels.
         */
        fun requestPrograms(channelIDs: String = "LuxeTV;France24En", position: Int = 0): Observable<ApiResponse<ArrayList<ProgramResp>>> {
            val startTimeStamp = DateUtils.startOfToday() + (24 * 60 * 60 * 1000) * position
            return VideoApiRepository.fetchProgramList(
                channelIDs, startTimeStamp, startTimeStamp + (24 * 60 * 60 * 1000)
            )
        }
    }
}
