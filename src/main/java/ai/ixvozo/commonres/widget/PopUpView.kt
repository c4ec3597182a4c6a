/*
 * Shows a message overlay by inflating a layout and adding it to the activity's content frame
 * instead of opening a dialog window. display fills the title, message and button text only when
 * they were set, making those views visible, and wires the OK button to dismiss before it calls
 * the listener; dismiss detaches the view. The properties and withClickOkListener must be set
 * before display, because their values are read only then. On TV, focus search inside the button
 * row always returns the OK button.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.tv.BrowseConstraintLayout
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BrowseFrameLayout.OnFocusSearchListener
import device.DeviceHelper.isTv

/** 弹出View */
open class PopUpView(val activity: Activity) {
  val layoutResId: Int get() = R.layout.view_layout_base_pop_up
  private var showing = false
  private var parentLayout: ViewGroup? = null
  private var popupView: View? = null
  private var rootLayout: ConstraintLayout? = null
  private var clickOkListener: View.OnClickListener? = null
  var title: String? = null
  var message: String? = null
  var buttonText: String? = null
  private var cancelable = true

  fun show() {
    display(cancelable)
  }

  fun display(cancelable: Boolean) {
    this.cancelable = cancelable
    if (activity == null) {
      return
    }

    // A second call while showing returns here, so one instance never attaches two copies.
    if (showing) {
      return
    }

    parentLayout = activity.window.decorView.findViewById(android.R.id.content)

    val inflater = LayoutInflater.from(activity)
    // Inflated without a parent, so the XML root's layout params are dropped and addView supplies
    // the content frame's defaults.
    popupView = inflater.inflate(layoutResId, null)
    popupView?.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_100))
    rootLayout = popupView?.findViewById(R.id.root)
    val okButton = popupView?.findViewById<PrimaryButtonSmall>(R.id.btn_message)
    if (isTv()) {
      okButton?.setBackgroundResource(R.drawable.selector_adtv_tv_primary_button)
    }

    popupView?.let { view ->
      if (isTv()) {
        val buttonParent = view.findViewById<BrowseConstraintLayout>(R.id.layout_btn_parent)
        buttonParent?.setOnFocusSearchListener(
          FocusSearchListener(
            okButton,
          ),
        )
      }

      title?.let { text ->
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.let { titleView ->
          titleView.visibility = View.VISIBLE
          titleView.text = text
        }
      }

      message?.let { text ->
        view.findViewById<AppCompatTextView>(R.id.tv_message)?.let { messageView ->
          messageView.visibility = View.VISIBLE
          messageView.text = text
        }
      }

      buttonText?.let { text ->
        okButton?.visibility = View.VISIBLE
        okButton?.text = text
      }
    }

    // Any click listener makes the root clickable, so taps on it stop here instead of reaching
    // views underneath.
    rootLayout?.setOnClickListener(NoOpClickListener())

    // dismiss runs first, so showing is already false if the listener calls show again.
    okButton?.setOnClickListener { v ->
      dismiss()
      clickOkListener?.onClick(v)
    }

    parentLayout?.addView(popupView)
    popupView?.requestFocus()
    showing = true
  }

  // 焦点搜索始终落在按钮上
  private class FocusSearchListener(
    private val okButton: PrimaryButtonSmall?,
  ) : OnFocusSearchListener {
    override fun onFocusSearch(focused: View?, direction: Int): View? {
      // Returned for every direction, so D-pad moves inside the button row always land on the OK
      // button.
      return okButton
    }
  }

  fun withClickOkListener(listener: View.OnClickListener): PopUpView {
    clickOkListener = listener
    return this
  }

  open fun dismiss() {
    // Keeps parentLayout but clears popupView, so repeated calls do nothing and the next display
    // inflates a fresh view.
    if (parentLayout != null && popupView != null && showing) {
      parentLayout?.removeView(popupView)
      showing = false
      popupView = null
    }
  }
}
