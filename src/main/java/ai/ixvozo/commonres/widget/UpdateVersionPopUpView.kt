/*
 * Shows an update prompt as an overlay on a half-transparent background, added to the activity's
 * content frame rather than a dialog window. Callers set the text, cancel visibility and listeners
 * through the chainable with* methods, then call show or display. display inflates layoutResId,
 * binds the values and attaches the view; dismiss detaches it. Every field and layoutResId is
 * open, so a subclass can rebuild display on the same state. onConfigurationChanged removes a
 * visible overlay and builds it again from the stored values.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import device.DeviceHelper.isTv
import app.ui.isLtr
import app.ui.setDebounceClickListener

// “版本更新”弹窗。
open class UpdateVersionPopUpView(val activity: Activity) {
    /**
     * Set only after addView and cleared by dismiss; display returns early while it is true.
     */
    open var showing = false
    open var parentLayout: ViewGroup? = null
    open var popupView: View? = null
    open var rootLayout: ConstraintLayout? = null
    open var clickOkListener: View.OnClickListener? = null
    open var title: String? = null
    open var message: String? = null
    open var cancelText: String? = null
    open var confirmText: String? = null
    /**
     * Not read by this class's display, which leaves the confirm button as the layout defines it;
     * PromotionPopUpView reads it.
     */
    open var confirmVisible = false
    /**
     * False by default, so the cancel button stays invisible unless withCancelVisible(true) is
     * called.
     */
    open var cancelVisible = false
    open var cancelListener: (() -> Unit)? = null
    open var cancelable = true
    open val layoutResId: Int get() = R.layout.view_layout_update_version_pop_up

    fun show() {
        display(cancelable)
    }

    open fun display(cancelable: Boolean) {
        this.cancelable = cancelable
        val activity = activity ?: return
        if (showing) return

        parentLayout = activity.window.decorView.findViewById(android.R.id.content)
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, so addView later applies the content frame's default layout
        // params.
        popupView = inflater.inflate(layoutResId, null)

        val backgroundColor = ContextCompat.getColor(activity, R.color.transparent_50)
        popupView?.setBackgroundColor(backgroundColor)

        rootLayout = popupView?.findViewById(R.id.root)

        popupView?.let { view ->
            title?.let { text ->
                view.findViewById<AppCompatTextView>(R.id.tv_title)?.text = text
            }

            message?.let { text ->
                view.findViewById<AppCompatTextView>(R.id.tv_message)?.text = text
            }

            view.findViewById<SecondaryButtonSmall>(R.id.btn_cancel)?.apply {
                // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
                visibility = if (cancelVisible) View.VISIBLE else View.INVISIBLE
                if (isTv()) {
                    if (this.isLtr) {
                        nextFocusLeftId = R.id.btn_confirm
                    } else {
                        nextFocusRightId = R.id.btn_confirm
                    }
                }
                // Dismisses before running the listener, so the listener sees the overlay already
                // detached.
                setDebounceClickListener {
                    dismiss()
                    cancelListener?.invoke()
                }
            }

            view.findViewById<PrimaryButtonSmall>(R.id.btn_confirm)?.apply {
                if (isTv()) {
                    requestFocus()
                    if (isTv()) {
                        if (this.isLtr) {
                            nextFocusRightId = R.id.btn_cancel
                        } else {
                            nextFocusLeftId = R.id.btn_cancel
                        }
                    }
                }
                // Confirm does not dismiss; the caller's listener decides whether to call dismiss.
                setDebounceClickListener { clicked ->
                    clickOkListener?.onClick(clicked)
                }
            }
        }

        // Setting a listener makes the root clickable, so taps on it are consumed instead of
        // reaching views beneath.
        rootLayout?.setOnClickListener(NoOpClickListener())

        parentLayout?.addView(popupView)
        showing = true
    }

    /**
     * Setters only store values and display reads them, so changes made while showing appear only
     * after the overlay is rebuilt.
     */
    fun withCancelVisible(cancelVisible: Boolean): UpdateVersionPopUpView {
        this.cancelVisible = cancelVisible
        return this
    }

    fun withCancelText(content: String): UpdateVersionPopUpView {
        this.cancelText = content
        return this
    }

    fun withMessage(content: String): UpdateVersionPopUpView {
        this.message = content
        return this
    }

    fun withConfirmText(content: String): UpdateVersionPopUpView {
        this.confirmText = content
        return this
    }

    fun withTitle(title: String): UpdateVersionPopUpView {
        this.title = title
        return this
    }

    fun withCancelable(cancelable: Boolean): UpdateVersionPopUpView {
        this.cancelable = cancelable
        return this
    }

    /**
     * Clears popupView but keeps parentLayout, so extra calls are ignored and the next display
     * inflates anew.
     */
    open fun dismiss() {
        if (parentLayout != null && popupView != null && showing) {
            parentLayout?.removeView(popupView)
            showing = false
            popupView = null
        }
    }

    fun withCancelListener(listener: () -> Unit): UpdateVersionPopUpView {
        this.cancelListener = listener
        return this
    }

    fun withClickOkListener(listener: View.OnClickListener): UpdateVersionPopUpView {
        clickOkListener = listener
        return this
    }

    fun onConfigurationChanged(configuration: Configuration) {
        if (!showing) return
        dismiss()
        // Re-inflates with the same title, message and listeners, so the layout picks up resources
        // for the new configuration.
        show()
    }
}
