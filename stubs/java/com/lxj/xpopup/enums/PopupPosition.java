/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a small working
 * replacement with only the members the app calls.
 */
package com.lxj.xpopup.enums;

/** Where a popup sits relative to the screen or to its anchor view. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
