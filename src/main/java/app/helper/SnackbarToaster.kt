/*
 * Shows Snackbar-based toasts inside the given parent view, each kind with its own custom layout
 * and background. Each Snackbar is built on the first call for its kind, kept in a field and
 * reused. Later calls only rebind the message and icon and show it again. The dismissible kind
 * also runs its progress bar down over the display time, and tapping the bar dismisses it.
 */
package app.helper

import ai.ixvozo.commonres.R
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.snackbar.Snackbar

class SnackbarToaster(val activity: Activity, val parent: ViewGroup) {

    private var dismissibleToast: Snackbar? = null
    private var plainToast: Snackbar? = null
    private var errorToast: Snackbar? = null
    private var imageToast: Snackbar? = null
    private var progressStep = 0

    fun release() {
    }

    @SuppressLint("RestrictedApi")
    fun showToast(
        message: String,
        message_start: Int,
        show_long: Boolean = false
    ) {
        val context = Utils.getApp()
        if (plainToast == null) {
            val view = inflateToastLayout(context, parent)
            // The duration is fixed when the Snackbar is built, so show_long only takes effect on
            // the first call; later calls keep that length.
            plainToast =
                Snackbar.make(parent, "", if (show_long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
            plainToast!!.view.let {
                (it as Snackbar.SnackbarLayout).addView(view, 0)
                it.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_toast)
            }
        }
        val view = plainToast!!.view
        bindToastView(view, message, message_start)
        plainToast?.show()
    }

    @SuppressLint("RestrictedApi")
    fun show_error(message: String, message_start: Int) {
        val context = Utils.getApp()
        if (errorToast == null) {
            val view = inflateErrorLayout(context, parent)
            errorToast = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
            errorToast!!.view.let {
                (it as Snackbar.SnackbarLayout).addView(view, 0)
                it.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_toast_error)
            }
        }
        val view = errorToast!!.view
        bindErrorView(view, message, message_start)
        errorToast?.show()
    }

    @SuppressLint("RestrictedApi")
    fun showDismissible(
        message: String,
        durationMillis: Long
    ) {
        val app = Utils.getApp()
        if (dismissibleToast == null) {
            val view = inflateDismissibleLayout(app, parent)
            // The millisecond value is passed straight in as the Snackbar duration, matching the
            // animation length below.
            dismissibleToast =
                Snackbar.make(parent, "", durationMillis.toInt())
            dismissibleToast!!.view.let {
                (it as Snackbar.SnackbarLayout).addView(view, 0)
                it.background = ContextCompat.getDrawable(app, R.drawable.bg_shape_loading)
            }
        }
        val view = dismissibleToast!!.view
        setMessage(view, message)
        // The layout must contain a ProgressBar with this id, or the non-null assertion throws.
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!

        // Set on every call, replacing the earlier listener.
        progressBar.setOnClickListener {
            dismissibleToast?.dismiss()
        }
        // Animates progress from 100 down to 0. A null interpolator gives linear timing, so with
        // 3000 ms the bar reads 50 after 1500 ms. The Snackbar is shown before the animation
        // starts.
        ObjectAnimator.ofInt(progressBar, "progress", 100, 0).apply {
            interpolator = null
            duration = durationMillis
            dismissibleToast?.show()
        }.start()
    }

    /**
     * Each run lowers the bar by 5 and reposts itself every 100 ms until 20 steps have run. It
     * returns early if the activity is finishing or the image toast isn't shown.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (activity.isFinishing) {
                return
            }
            if (imageToast == null || !imageToast!!.isShown) {
                return
            }
            imageToast?.view?.findViewById<ProgressBar>(R.id.toast_img)?.let { progressBar ->
                progressBar.progress = (20 - progressStep) * 5
                progressStep += 1
                if (progressStep < 20) {
                    ThreadUtils.getMainHandler().postDelayed(this, 100)
                }
            }
        }
    }

    private fun setMessage(view: View, message: String) {
        val textView = view.findViewById<TextView>(R.id.tv_message)
        textView?.text = message
    }

    private fun bindErrorView(view: View, message: String, message_start: Int) {
        val textView = view.findViewById<TextView>(R.id.tv_message)!!
        textView?.text = message
        // A positive value is treated as a drawable resource id and set as the left icon; 0 or
        // less keeps whatever the layout declares.
        if (message_start > 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(activity, message_start),
                null,
                null,
                null
            )
        }

        // With a new icon, slot 0 of compoundDrawables holds the icon just set. Otherwise the
        // relative start slot is read so that a layout-declared start icon is found. Either may be
        // null, which the safe call skips.
        val drawable =
            if (message_start > 0) {
                textView.compoundDrawables[0]
            } else {
                textView.compoundDrawablesRelative[0]
            }
        val context = Utils.getApp()
        // SRC_IN recolors the icon to red_second while keeping its alpha shape.
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                context,
                R.color.red_second
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun bindToastView(view: View, message: String, message_start: Int) {
        val textView = view.findViewById<TextView>(R.id.tv_message)!!
        textView?.text = message
        if (message_start > 0) {
            // The id is set as the left icon with no tint.
            textView.setCompoundDrawablesWithIntrinsicBounds(message_start, 0, 0, 0)
        }
    }

    /**
     * Inflated with attachToRoot false, so the view gets layout params from parent but is added to
     * the Snackbar layout by hand.
     */
    private fun inflateErrorLayout(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.view_toast_error_layout, parent, false)

    private fun inflateToastLayout(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.view_toast_layout, parent, false)

    private fun inflateDismissibleLayout(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.view_toast_dismissible_layout, parent, false)
}
