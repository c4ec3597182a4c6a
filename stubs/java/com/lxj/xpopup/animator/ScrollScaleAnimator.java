/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Fades the content in while sliding it from the side the PopupAnimation names. */
public class ScrollScaleAnimator extends PopupAnimator {

    public ScrollScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float startX() {
        if (popupAnimation == PopupAnimation.ScrollAlphaFromLeft) return -targetView.getMeasuredWidth();
        if (popupAnimation == PopupAnimation.ScrollAlphaFromRight) return targetView.getMeasuredWidth();
        return 0f;
    }

    private float startY() {
        if (popupAnimation == PopupAnimation.ScrollAlphaFromTop) return -targetView.getMeasuredHeight();
        if (popupAnimation == PopupAnimation.ScrollAlphaFromBottom) return targetView.getMeasuredHeight();
        return 0f;
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setScrollX((int) -startX());
        targetView.setScrollY((int) -startY());
    }

    /**
     * Unlike XPopup's, which also scales the content and animates the scroll back, this stub only
     * fades, and the scroll jumps to zero at once.
     */
    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).setDuration(animationDuration).start();
        targetView.setScrollX(0);
        targetView.setScrollY(0);
    }

    @Override
    public void animateDismiss() {
        targetView.animate().alpha(0f).setDuration(animationDuration).start();
    }
}
