/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup placed against the anchor view (PopupInfo.atView): below it, or above it when the
 * position is Top or there is no room below.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void placeContent() {
        doAttach();
    }

    /** Moves the content next to the anchor, then starts the show animation. */
    protected void doAttach() {
        Rect rect = popupInfo.getAtViewRect();
        if (rect != null && getPopupContentView() != null) {
            int height = getPopupContentView().getMeasuredHeight();
            boolean above = popupInfo.popupPosition == PopupPosition.Top
                    || (popupInfo.popupPosition == null && rect.bottom + height > getMeasuredHeight());
            // Unlike XPopup, which can line the content's right edge up with the anchor near the
            // screen's right side, this stub always starts it at the anchor's left edge.
            getPopupContentView().setTranslationX(rect.left);
            getPopupContentView().setTranslationY(above ? rect.top - height : rect.bottom);
        }
        initAndStartAnimation();
    }
}
