/*
 * Adapts an Rx Observer into two callbacks; onSubscribe and onComplete do nothing, so callers only
 * see onSuccess or onFailed.
 */
package observer

import ai.ixvozo.commonlib.api.ResponseStatus
import ai.ixvozo.commonlib.api.observer.ApiResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Observer of an API response: status 200 gives onSuccess(payload); any other status gives
 * onFailed(status, msg); a failed request gives onFailed(HTTP code, or -1 without one, message).
 */
abstract class ApiObserver<T> : Observer<ApiResponse<T>> {

    abstract fun onSuccess(data: T?)

    abstract fun onFailed(code: Int, msg: String?)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: ApiResponse<T>) {
        if (response.status == ResponseStatus.SUCCESS) {
            // A success status passes the payload on even when it is null.
            onSuccess(response.response)
        } else {
            onFailed(response.status, response.msg)
        }
    }

    override fun onError(e: Throwable) {
        // Example: an HTTP 404 gives onFailed(404, message), and an IOException with no HTTP code
        // gives onFailed(-1, its message).
        onFailed(if (e is HttpException) e.code() else -1, e.message)
    }

    override fun onComplete() {
    }
}
