/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup.core;

import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
    public int maxWidth;
    public PopupPosition popupPosition;
    public int navigationBarColor;
    public int animationDuration = -1;

    /** The anchor view's bounds on screen, or null without an anchor. */
    public Rect getAtViewRect() {
        if (atView == null) {
            return null;
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        return new Rect(location[0], location[1],
                location[0] + atView.getMeasuredWidth(), location[1] + atView.getMeasuredHeight());
    }
}
