/*
 * Shows a promotion overlay that reuses the update-version overlay's state and chainable setters
 * but builds its own view in display. Unlike the parent, it sizes views for TV, lets the confirm
 * button be removed with GONE through withConfirmVisible, and replaces button labels only when the
 * texts are non-empty. Cancel dismisses and then runs cancelListener. Confirm only calls
 * clickOkListener, so the caller dismisses if needed.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import device.DeviceHelper.isTv
import device.ScreenMetrics
import app.ui.isLtr
import app.ui.setDebounceClickListener

class PromotionPopUpView(val context: Activity) : UpdateVersionPopUpView(context) {
  override val layoutResId: Int get() = R.layout.view_layout_promotion_pop_up

  override fun display(cancelable: Boolean) {
    this.cancelable = cancelable
    if (activity == null) return
    if (showing) return
    parentLayout = activity.window.decorView.findViewById(android.R.id.content)
    val inflater = LayoutInflater.from(activity)
    // Inflates the promotion layout directly; layoutResId returns the same resource.
    popupView = inflater.inflate(R.layout.view_layout_promotion_pop_up, null)
    val backgroundColor = ContextCompat.getColor(activity, R.color.transparent_50)
    popupView?.setBackgroundColor(backgroundColor)
    rootLayout = popupView?.findViewById(R.id.root)

    popupView?.let { view ->
      title?.let { text ->
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.text = text
      }

      message?.let { text ->
        view.findViewById<AppCompatTextView>(R.id.tv_message)?.let { messageTextView ->
          messageTextView.text = text

          // TV 上文字宽度取屏幕宽度的 2/3
          if (isTv()) {
            // Example: a screen width of 1920 gives a message width of 1280.
            val displayMetrics = ScreenMetrics.getScreenWidth(messageTextView.context) * 2 / 3
            messageTextView.layoutParams.width = displayMetrics
          }
        }
      }

      view.findViewById<SecondaryButtonSmall>(R.id.btn_cancel)?.let { cancelButton ->
        cancelButton.visibility = if (cancelVisible) View.VISIBLE else View.INVISIBLE

        if (isTv()) {
          // In left-to-right layouts the left key moves from cancel to confirm, and in
          // right-to-left layouts the right key does; this mirrors the confirm button's setup
          // below.
          if (cancelButton.isLtr) {
            cancelButton.nextFocusLeftId = R.id.btn_confirm
          } else {
            cancelButton.nextFocusRightId = R.id.btn_confirm
          }

          // Each TV button takes half the screen width, for example 960 of 1920.
          val displayMetrics = ScreenMetrics.getScreenWidth(cancelButton.context) / 2
          cancelButton.layoutParams.width = displayMetrics
        }

        cancelButton.setDebounceClickListener {
          dismiss()
          cancelListener?.invoke()
        }
        if (!TextUtils.isEmpty(cancelText)) {
          cancelButton.text = cancelText
        }
      }

      view.findViewById<PrimaryButtonSmall>(R.id.btn_confirm)?.let { confirmButton ->
        if (isTv()) {
          // On TV the confirm button asks for initial focus.
          confirmButton.requestFocus()

          if (isTv()) {
            if (confirmButton.isLtr) {
              confirmButton.nextFocusRightId = R.id.btn_cancel
            } else {
              confirmButton.nextFocusLeftId = R.id.btn_cancel
            }

            val displayMetrics = ScreenMetrics.getScreenWidth(confirmButton.context) / 2
            confirmButton.layoutParams.width = displayMetrics
          }
        }

        confirmButton.setDebounceClickListener { clicked ->
          clickOkListener?.onClick(clicked)
        }
        if (confirmVisible) {
          confirmButton.visibility = View.VISIBLE
        } else {
          // GONE, unlike the cancel button's INVISIBLE, frees the confirm button's space.
          confirmButton.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(confirmText)) {
          confirmButton.text = confirmText
        }
      }
    }

    rootLayout?.setOnClickListener(NoOpClickListener())

    parentLayout?.addView(popupView)
    showing = true
  }

  /**
   * Returns the parent type so the chain can continue with its setters.
   */
  fun withConfirmVisible(confirmVisible: Boolean): UpdateVersionPopUpView {
    this.confirmVisible = confirmVisible
    return this
  }
}
