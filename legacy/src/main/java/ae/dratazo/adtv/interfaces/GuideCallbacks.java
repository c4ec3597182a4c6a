/*
 * Takes the selected guide day's index, picture and full date, plus a popup window.
 */
package ae.dratazo.adtv.interfaces;

import android.widget.PopupWindow;

public interface GuideCallbacks {

    void updateSelectedDay(int index, String picture, String fullDate);

    void setPopupWindow(PopupWindow popupWindow);

}
