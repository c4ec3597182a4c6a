/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls. A popup is a full-window layer added to the
 * activity's decor view; its content is the layout getImplLayoutId() names.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    private static final int DEFAULT_DURATION = 300;
    private static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupInfo popupInfo = new PopupInfo();
    private View popupContentView;
    private boolean created;
    private boolean showing;
    private int savedNavigationBarColor;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The content layout of this popup; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content was inflated on the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Gravity of the content inside the popup layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public int getAnimationDuration() {
        return popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : DEFAULT_DURATION;
    }

    /** The animator for the content; null shows and hides without animation. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(popupContentView.getLayoutParams());
                lp.gravity = getContentGravity();
                if (popupInfo.maxWidth > 0 && (lp.width < 0 || lp.width > popupInfo.maxWidth)) {
                    lp.width = popupInfo.maxWidth;
                }
                addView(popupContentView, lp);
            }
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (popupInfo.navigationBarColor != 0) {
            Window window = activity.getWindow();
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        showing = true;
        requestFocus();
        post(this::placeContent);
        onShow();
        return this;
    }

    /** Positions the content once it is measured; the base popup keeps the gravity placement. */
    protected void placeContent() {
        initAndStartAnimation();
    }

    protected void initAndStartAnimation() {
        PopupAnimator animator = popupContentView == null ? null : getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        PopupAnimator animator = popupContentView == null ? null : getPopupAnimator();
        if (animator != null) {
            animator.animateDismiss();
        }
        if (popupInfo.navigationBarColor != 0) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
            }
        }
        // Unlike XPopup, which removes the popup only once the dismiss animation's duration has
        // passed, this stub removes it at once, so the fade-out started above cannot be seen.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches this layer missed the content: it is outside the popup.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
