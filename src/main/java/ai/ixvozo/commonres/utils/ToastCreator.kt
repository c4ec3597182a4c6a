/*
 * Shows custom-layout toasts for plain and error messages, and can be called from any thread. Each
 * public call returns early when the app is in the background, then posts to the main looper.
 * There, showToast drops a quick repeat of the last message, cancels any remembered earlier toast,
 * builds the view for the chosen type, shows it and records what was shown. The fields
 * lastMessage, lastShowTime and toastRef are only touched inside that posted work.
 */
package ai.ixvozo.commonres.utils

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.utils.ToastCreator.ToastType.ERROR_TOAST
import ai.ixvozo.commonres.utils.ToastCreator.ToastType.NORMAL_TOAST
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object ToastCreator {
    /**
     * This field and lastMessage form the one-second repeat filter. Both are updated only after a
     * toast is shown, so a burst of skipped calls does not extend the window. Example: "Saved"
     * shown at 5000 ms and asked again at 5800 ms gives 800 < 1000, so it is dropped; asked at
     * 6100 ms, it is shown.
     */
    private var lastShowTime: Long  = 0
    private var lastMessage: String = ""
    private const val TAG = "ToastUtils"

    /**
     * Held weakly so this object does not keep a finished toast alive. It is only assigned below
     * R, and showToast cancels whatever it still holds before building the next toast.
     */
    @Suppress("DEPRECATION")
    private var toastRef: WeakReference<Toast>? = null

    enum class ToastType {
        NORMAL_TOAST,
        ERROR_TOAST
    }

    @SuppressLint("InflateParams")
    private fun showToast(message: String, type: ToastType, @DrawableRes icon: Int) {
        // Skip the same message shown again within one second
        if (message == lastMessage && System.currentTimeMillis() - lastShowTime < 1000L) return
        toastRef?.get()?.cancel()
        val toast = when (type) {
            NORMAL_TOAST -> createNormalToast(message, icon)
            ERROR_TOAST -> createErrorToast(message, icon)
        }
        // From R on, the toast gets a ToastCallback, and toastRef is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(ToastCallback(toast))
        } else {
            @Suppress("DEPRECATION")
            toastRef = WeakReference(toast)
        }
        toast.show()
        lastMessage = message
        lastShowTime = System.currentTimeMillis()
    }

    @SuppressLint("InflateParams")
    private fun createErrorToast(message: String, @DrawableRes icon: Int): Toast {
        val application = Utils.getApp()
        val toastView = LayoutInflater.from(application).inflate(R.layout.view_toast_error_layout, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = message
        setStartIcon(tvMessage, icon)
        toastView.background = ContextCompat.getDrawable(application, R.drawable.bg_shape_toast_error)

        // Index 0 of the relative drawables is the start drawable, either the passed icon or the
        // layout's own. SRC_IN recolours its opaque pixels with red_second, and the safe call
        // skips tinting when there is no start drawable.
        val drawables = tvMessage.compoundDrawablesRelative
        val drawableStart = drawables[0]
        drawableStart?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(application, R.color.red_second), PorterDuff.Mode.SRC_IN)

        // The empty text never shows because the inflated view replaces the default one. makeText
        // is used only to set the duration: long for errors, short in the normal variant.
        val toast = Toast.makeText(application, "", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM, 0, 0)
        toast.view = toastView

        return toast
    }

    @SuppressLint("InflateParams")
    private fun createNormalToast(message: String, @DrawableRes icon: Int): Toast {
        val application = Utils.getApp()
        val toastView = LayoutInflater.from(application).inflate(R.layout.view_toast_layout, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = message
        setStartIcon(tvMessage, icon)
        toastView.background = ContextCompat.getDrawable(application, R.drawable.bg_shape_toast)

        val toast = Toast.makeText(application, "", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM, 0, 0)
        toast.view = toastView

        return toast
    }

    /**
     * The string is resolved on the calling thread before posting.
     */
    fun showNormalToastRes(@StringRes resId: Int) {
        if (!AppUtils.isAppForeground()) return
        val message = Utils.getApp().getString(resId)
        postToast(message, NORMAL_TOAST)
    }

    /**
     * A positive icon goes at the start of the text; 0 or -1 keeps the layout's own.
     */
    @JvmOverloads
    fun showNormalToast(message: String, @DrawableRes icon: Int = 0) {
        if (!AppUtils.isAppForeground()) return
        postToast(message, NORMAL_TOAST, icon)
    }

    fun showErrorToastRes(@StringRes resId: Int) {
        if (!AppUtils.isAppForeground()) return
        val message = Utils.getApp().getString(resId)
        postToast(message, ERROR_TOAST)
    }

    @JvmOverloads
    fun showErrorToast(message: String, @DrawableRes icon: Int = 0) {
        if (!AppUtils.isAppForeground()) return
        postToast(message, ERROR_TOAST, icon)
    }

    private fun setStartIcon(tvMessage: TextView, @DrawableRes icon: Int) {
        if (icon > 0) {
            tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * Posting to the main handler lets callers use any thread and runs every show and field update
     * on that one thread, in call order.
     */
    private fun postToast(message: String, type: ToastType, @DrawableRes icon: Int = 0) {
        ThreadUtils.getMainHandler().post { showToast(message, type, icon) }
    }
}
