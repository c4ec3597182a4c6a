/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup.enums;

/** Show/dismiss animations; the Scroll* kinds slide the content in from the named side. */
public enum PopupAnimation {
    /**
     * XPopup's own enum has many more kinds, such as ScaleAlphaFromCenter and TranslateFromLeft;
     * this stub has only these five.
     */
    ScrollAlphaFromLeft, ScrollAlphaFromTop, ScrollAlphaFromRight, ScrollAlphaFromBottom, NoAnimation
}
