/*
 * A popup anchored to a given view that wraps itself in an XPopup container at construction, so
 * callers show and hide it through showPopup and dismissIfShowing instead of a builder. Subclasses
 * supply the content. When attached, the content is shifted vertically against the anchor's
 * rectangle and animated in from the bottom. An optional runnable set with setAfterDismissRunnable
 * runs on each dismiss.
 */
package ai.ixvozo.main.player.dialog

import android.graphics.Color
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScrollScaleAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation


abstract class ChannelBottomPopup(views: View) : AttachPopupView(views.getContext()) {
    private lateinit var popupView:BasePopupView
    val view:View

    init {
        this.view = views
        // Popup options are written straight into the builder's popup info
        val builder = XPopup.Builder(getContext())
            .hasShadowBg(false)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .maxWidth(ScreenUtils.getAppScreenWidth())
            .atView(views)
            .navigationBarColor(Color.parseColor("#121212"))
        // The wrapper from asCustom is kept so that show and dismiss act on this same instance.
        popupView = builder.asCustom(this);
    }

    override fun doAttach() {
        val popupWidth: Int = popupContentView.getMeasuredWidth()
        val popupHeight: Int = popupContentView.getMeasuredHeight()
        // With no anchor rectangle, the content is not moved and no animation starts.
        val rect = popupInfo.getAtViewRect() ?: return
        // rect.bottom minus rect.height() is the anchor's top, so this lifts the popup above it:
        // with top 200 and popupHeight 150 the offset is 50, and the popup ends at 200.
        val offsetY = (rect.bottom - popupHeight - rect.height()).toFloat()

        popupContentView.setTranslationX(0f)
        popupContentView.setTranslationY(offsetY)
        // The animation starts only after both translations are set.
        initAndStartAnimation()
    }

    private var afterDismissRunnable: Runnable? = null

    /** Runs after each dismiss; null runs nothing. */
    fun setAfterDismissRunnable(runnable: Runnable?) {
        afterDismissRunnable = runnable
    }

    override fun onDismiss() {
        afterDismissRunnable?.run()
    }

    fun dismissIfShowing(){
        // Dismiss is only called while the popup is showing.
        if (popupView.isShow() ) {
            popupView.dismiss()
        }
    }

    fun showPopup():BasePopupView {
        return popupView.show()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return ScrollScaleAnimator(
            getPopupContentView(),
            getAnimationDuration(),
            PopupAnimation.ScrollAlphaFromBottom
        )
    }
}
