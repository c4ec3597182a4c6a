/*
 * Shows TV-styled toasts in three forms: plain, error, and dismissible with a countdown bar.
 * Public calls return early when the app is in the background and otherwise post to the main
 * looper. There, showToastNow drops a quick repeat of the last message, cancels any remembered
 * toast, builds and shows the chosen view, and records the message and time. In the dismissible
 * form, the caller's showTime drives only the bar's animation, not how long the toast itself stays
 * up.
 */
package ai.ixvozo.commonres.utils

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.utils.TvToastCreator.ToastType.DISMISSIBLE_TOAST
import ai.ixvozo.commonres.utils.TvToastCreator.ToastType.ERROR_TOAST
import ai.ixvozo.commonres.utils.TvToastCreator.ToastType.NORMAL_TOAST
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object TvToastCreator {
    /**
     * The repeat filter compares only the text, so the same message is suppressed within one
     * second even when the second request uses a different type.
     */
    private var lastShowTime: Long  = 0
    private var lastMessage: String = ""
    private const val TAG = "ToastUtils"

    /**
     * Held weakly, and assigned only below R; showToastNow cancels whatever it still holds before
     * showing a new toast.
     */
    @Suppress("DEPRECATION")
    private var toastRef: WeakReference<Toast>? = null

    enum class ToastType {
        NORMAL_TOAST,
        ERROR_TOAST,
        DISMISSIBLE_TOAST
    }

    @SuppressLint("InflateParams")
    private fun showToastNow(message: String, type: ToastType, showTime: Long) {
        // Skip the same message shown again within one second
        if (message == lastMessage && System.currentTimeMillis() - lastShowTime < 1000L) return
        toastRef?.get()?.cancel()
        val toast = when (type) {
            NORMAL_TOAST -> createNormalToast(message)
            ERROR_TOAST -> createErrorToast(message)
            DISMISSIBLE_TOAST -> createDismissibleToast(message)
        }
        // From R on, a ToastCallback is attached instead, and toastRef keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(ToastCallback(toast))
        } else {
            @Suppress("DEPRECATION")
            toastRef = WeakReference(toast)
        }
        toast.show()

        if (type == DISMISSIBLE_TOAST) {
            // Clicking the progress bar closes the toast; the bar counts down over showTime
            val progressBar = toast.view?.findViewById<ProgressBar>(R.id.progress_bar)
            progressBar?.setOnClickListener {
                dismissToast(toast, it)
            }
            // The animator calls setProgress from 100 down to 0. A null interpolator makes it run
            // linearly, so with a showTime of 3000 ms the bar loses about one point every 30 ms.
            // Nothing here closes the toast when the bar reaches 0.
            val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 100, 0)
            progressAnimator.interpolator = null
            progressAnimator.duration = showTime
            progressAnimator.start()
        }

        // These are recorded only after a toast is shown, so skipped repeats do not extend the
        // one-second window.
        lastMessage = message
        lastShowTime = System.currentTimeMillis()
    }

    private fun dismissToast(localToast: Toast, view: View) {
        localToast.cancel()
    }

    @SuppressLint("InflateParams")
    private fun createDismissibleToast(message: String): Toast {
        val application = Utils.getApp()
        val toastView = LayoutInflater.from(application).inflate(R.layout.view_tv_toast_dismissible_layout, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = message
        tvMessage.typeface = ResourcesCompat.getFont(application, R.font.adm_font)

        val clToast = toastView.findViewById<ConstraintLayout>(R.id.cl_toast)!!
        clToast.background = ContextCompat.getDrawable(application, R.drawable.bg_shape_toast)

        // The duration is fixed at long and does not depend on showTime; the empty text is
        // replaced by the inflated view.
        val toast = Toast.makeText(application, "", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM, 0, 0)
        toast.view = toastView

        return toast
    }

    @SuppressLint("InflateParams")
    private fun createErrorToast(message: String): Toast {
        val application = Utils.getApp()
        val toastView = LayoutInflater.from(application).inflate(R.layout.view_tv_toast_error_layout, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = message
        tvMessage.typeface = ResourcesCompat.getFont(application, R.font.adm_font)

        val clToast = toastView.findViewById<ConstraintLayout>(R.id.cl_toast)!!
        clToast.background = ContextCompat.getDrawable(application, R.drawable.bg_shape_toast_error)

        // Index 0 of the relative drawables is the start drawable from the error layout; SRC_IN
        // recolours it with red_second, and the safe call skips tinting when there is none.
        val drawables = tvMessage.compoundDrawablesRelative
        val drawableStart = drawables[0]
        drawableStart?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(application, R.color.red_second), PorterDuff.Mode.SRC_IN)

        val toast = Toast.makeText(application, "", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM, 0, 0)
        toast.view = toastView

        return toast
    }

    @SuppressLint("InflateParams")
    private fun createNormalToast(message: String): Toast {
        val application = Utils.getApp()
        val toastView = LayoutInflater.from(application).inflate(R.layout.view_tv_toast_layout, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = message
        tvMessage.typeface = ResourcesCompat.getFont(application, R.font.adm_font)

        val clToast = toastView.findViewById<ConstraintLayout>(R.id.cl_toast)!!
        clToast.background = ContextCompat.getDrawable(application, R.drawable.bg_shape_toast)

        // Plain toasts use the short duration, unlike the error and dismissible forms.
        val toast = Toast.makeText(application, "", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM, 0, 0)
        toast.view = toastView

        return toast
    }

    fun showNormalToastRes(@StringRes resId: Int) {
        if (!AppUtils.isAppForeground()) return
        val message = Utils.getApp().getString(resId)
        postToast(message, NORMAL_TOAST)
    }

    fun showNormalToast(message: String) {
        if (!AppUtils.isAppForeground()) return
        postToast(message, NORMAL_TOAST)
    }

    /**
     * showTime is in milliseconds, since it becomes the animator duration; the string is resolved
     * on the calling thread before posting.
     */
    fun showDismissibleToastRes(@StringRes resId: Int, showTime: Long) {
        if (!AppUtils.isAppForeground()) return
        val message = Utils.getApp().getString(resId)
        postToast(message, DISMISSIBLE_TOAST, showTime)
    }

    fun showDismissibleToast(message: String, showTime: Long) {
        if (!AppUtils.isAppForeground()) return
        postToast(message, DISMISSIBLE_TOAST, showTime)
    }

    fun showErrorToastRes(@StringRes resId: Int) {
        if (!AppUtils.isAppForeground()) return
        val message = Utils.getApp().getString(resId)
        postToast(message, ERROR_TOAST)
    }

    /**
     * Unlike the phone variant, there is no icon parameter; the error layout supplies its own
     * start drawable.
     */
    fun showErrorToast(message: String) {
        if (!AppUtils.isAppForeground()) return
        postToast(message, ERROR_TOAST)
    }

    /**
     * showTime defaults to 0 for plain and error toasts, where showToastNow never reads it.
     */
    private fun postToast(message: String, type: ToastType, showTime: Long = 0) {
        ThreadUtils.getMainHandler().post { showToastNow(message, type, showTime) }
    }
}
