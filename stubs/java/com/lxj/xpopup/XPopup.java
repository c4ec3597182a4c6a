/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    private XPopup() {
    }

    /** Collects the options for one popup and hands them to the popup view in asCustom. */
    public static class Builder {
        public final PopupInfo popupInfo = new PopupInfo();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** The view an attached popup is placed against. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        /** Colour of the window's navigation bar while the popup shows; 0 leaves it as it is. */
        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
