/*
 * Keeps a shared map from channel id to current program name and refreshes it for one channel at a
 * time from a Timer thread. startPolling cancels any running poll, then schedules a new task that
 * runs at once and again every POLL_INTERVAL_MS until stopPolling cancels it. Each run requests a
 * program list on the IO scheduler and handles the result on the main thread. It takes the name of
 * the first program in the first entry, stores it when it changed or is empty, and pushes it to
 * the player view, showing "NA" for an empty name. Failed requests leave the stored name as it
 * was.
 */
package ai.ixvozo.main.player.utils

import ai.ixvozo.main.player.widget.ChannelVideoPlayer
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.ProgramResp
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Polls the program list API every 20 seconds to keep the current program name
 * of a channel up to date in the player.
 */
object ProgramNamePoller {

    /**
     * 20,000 ms is 20 seconds between runs; the first run has no delay.
     */
    private const val POLL_INTERVAL_MS = 20_000L

    // Shared map: channel id → current program name
    val programNames: HashMap<String, String> = HashMap(1000)

    /**
     * Both fields are null while no poll is running; startPolling sets them together and
     * stopPolling clears them together.
     */
    private var timer: Timer? = null
    private var task: ProgramNameTask? = null

    fun putProgramName(channelId: String, program: String) {
        try {
            if (!TextUtils.isEmpty(channelId)) {
                programNames[channelId] = program
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getProgramName(channelId: String): String? {
        if (TextUtils.isEmpty(channelId)) return null
        return programNames[channelId]
    }

    fun startPolling(channelId: String, playerView: ChannelVideoPlayer?) {
        if (TextUtils.isEmpty(channelId)) return
        // Stopping first means the poller never runs more than one timer. A cancelled Timer cannot
        // be scheduled again, so a new one is created on every start.
        stopPolling()
        timer = Timer()
        task = ProgramNameTask(channelId, playerView)
        // Fire immediately then every 20 s
        timer?.schedule(task!!, 0, POLL_INTERVAL_MS)
    }

    fun stopPolling() {
        try {
            timer?.cancel()
            task?.cancel()
            timer = null
            task = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ProgramNameTask : TimerTask {

        val channelId: String
        val playerView: ChannelVideoPlayer?

        constructor(channelId: String, playerView: ChannelVideoPlayer?) {
            this.channelId = channelId
            this.playerView = playerView
        }

        override fun run() {
            val startTime = System.currentTimeMillis()
            // Query a 720-minute window starting now
            val endTime = startTime + 720L * 60 * 1000

            // The request covers startTime to startTime + 720 × 60 × 1000 = 43,200,000 ms, which
            // is 12 hours. run() returns before the response arrives.
            VideoApiRepository.fetchProgramList(channelId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<ArrayList<ProgramResp>>() {
                    override fun onSuccess(list: ArrayList<ProgramResp>?) {
                        // Each early return below leaves the map and the player unchanged: a null
                        // or empty list, a null first entry, a missing or empty program list, or a
                        // null first program.
                        if (list == null) return
                        try{
                            var programResponseArrayList: ArrayList<ProgramResp>
                            programResponseArrayList= list
                            if (programResponseArrayList.size<= 0) {
                                return
                            }
                            val channelResp = programResponseArrayList[0]
                            if (channelResp==null||channelResp.programs==null||channelResp.programs!!
                                    .size <= 0
                            ) {
                                return
                            }
                            if (channelResp.programs!![0] == null) {
                                return
                            }
                            val programName = channelResp.programs!![0].name
                            val prevProgramName = ProgramNamePoller.getProgramName(channelId)
                            // StringUtils.equals accepts nulls, so a first sighting (stored null)
                            // counts as a change. An empty name always passes. For example, stored
                            // "News" and new "News" does nothing, while a new "" stores "" and
                            // shows "NA".
                            if (!StringUtils.equals(prevProgramName, programName) || (TextUtils.isEmpty(
                                    programName
                                    ))
                            ) {
                                putProgramName(channelId, programName)
                                playerView?.setProgramMetadata((if (TextUtils.isEmpty(programName)) "NA" else programName)!!)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        // silent failure — keep existing program name
                    }
                })
        }
    }
}
