/*
 * Polls a subclass-built request every 5 seconds on the main thread until one succeeds. The
 * main-handler runnable reschedules itself on each tick, but issues a request only when the
 * running flag shows none is in flight. request sets the flag, and the observer clears it on
 * failure or completion. A success hands the value to the callback and stops the loop. Call start
 * to begin or restart polling.
 */
package app.loop

import ai.ixvozo.commonlib.api.observer.ApiResponse
import callback.ResultCallback
import com.blankj.utilcode.util.ThreadUtils
import app.crash.Logger
import observer.ApiObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class PeriodicRequest<P, R>(
        val first: P,
    val second: P,
    val third: P,
    val fourth: P,
    val fifth: P,
    val callback: ResultCallback<R>
) {
    /**
     * The runnable and the observer callbacks both read and write this flag on the main thread.
     */
    private var running = false
    private val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!running) {
                request()
            }
            // Removing before reposting keeps at most one pending tick queued.
            ThreadUtils.getMainHandler().removeCallbacks(this)
            ThreadUtils.getMainHandler().postDelayed(this, 5000)
        }
    }

    abstract fun createRequest(first: P, second: P, third: P, fourth: P, fifth: P): Observable<ApiResponse<R>>
    fun request() {
        running = true
        createRequest(first, second, third, fourth, fifth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<R>() {

                    override fun onComplete() {
                        super.onComplete()
                        // The flag is cleared on completion or failure, so the next tick can issue a
                        // new request.
                        running = false
                    }

                    override fun onSuccess(t: R?) {
                        callback.onResult(t!!)
                        stop()
                    }

                    override fun onFailed(code: Int, message: String?) {
                        running = false
                    }
                })
    }

    fun start() {
        Logger.e("LongLoop", "start")
        //停止旧的轮询
        ThreadUtils.getMainHandler().removeCallbacks(pollRunnable)
        //立刻开始轮询，每次轮询间隔一段时间来做个判断，防止这次轮询没有结束又重新开始了另一次轮询。
        ThreadUtils.getMainHandler().post(pollRunnable)
    }

    /**
     * This only cancels pending ticks, so a request already in flight still finishes and can still
     * invoke the callback.
     */
    fun stop() {
        Logger.e("LongLoop", "stop")
        //停止轮询
        ThreadUtils.getMainHandler().removeCallbacks(pollRunnable)
    }

}
