package ai.ixvozo.main.player.dialog

import android.graphics.Color
import android.view.View

import c0.d_2

import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import i7.b_2

import j7.c_2
import j7.g_2

abstract class ChannelBottomPopup(views: View) : AttachPopupView(views.getContext()) {
    private lateinit var popupView:BasePopupView
    val view:View

    init {
        // The view is stored before the builder runs because the builder is also given this view.
        this.view = views
        // Popup options are written straight into the builder's popup info
        val builder = b_2.b_3(getContext())
        builder.a.C = true
        builder.a.E = false
        builder.a.c = true
        builder.a.b = true
        builder.a.m = d_2.a.b(context)
        builder.a.g = views
        builder.a.e = false
        builder.a.w = Color.parseColor("#121212")
        // One popup instance is kept and reused by showPopup and dismissIfShowing.
        popupView = builder.t(this);
    }

    override fun R() {
        val popupWidth: Int = popupContentView.getMeasuredWidth()
        val popupHeight: Int = popupContentView.getMeasuredHeight()
        val rect = a.a()
        // This reduces to rect.top - popupHeight, so the popup sits with its bottom edge on the
        // rect's top. For example, top 600 and height 200 give 400.
        val offsetY = (rect.bottom - popupHeight - rect.height()).toFloat()

        popupContentView.setTranslationX(0f)
        popupContentView.setTranslationY(offsetY)
        // S() is called only after both translations are set.
        S()
    }

    fun dismissIfShowing(){
        if (popupView.D() ) {
            popupView.q()
        }
    }

    fun showPopup():BasePopupView {
        return popupView.K()
    }

    override fun getPopupAnimator(): c_2? {
        return g_2(
            getPopupContentView(),
            getAnimationDuration(),
            PopupAnimation.ScrollAlphaFromBottom
        )
    }
}
