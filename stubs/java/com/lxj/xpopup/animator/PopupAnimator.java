/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Animates a popup's content view in and out. */
public abstract class PopupAnimator {
    public final View targetView;
    public final int animationDuration;
    public final PopupAnimation popupAnimation;

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    /** Puts the target into its hidden start state before the show animation runs. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
