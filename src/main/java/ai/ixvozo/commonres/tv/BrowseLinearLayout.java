/*
 * Wraps a LinearLayout with the same three optional hooks that Leanback's BrowseFrameLayout
 * exposes: a fallback key listener, a focus-search redirect and child-focus callbacks. Each
 * override asks its listener first where one is set, then falls back to the stock LinearLayout
 * behaviour. The fields are public and also reachable through setters and getters.
 */
package ai.ixvozo.commonres.tv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener;
import androidx.leanback.widget.BrowseFrameLayout.OnFocusSearchListener;

public class BrowseLinearLayout extends LinearLayout {
    public OnFocusSearchListener onFocusSearchListener;
    public OnChildFocusListener onChildFocusListener;
    public View.OnKeyListener onDispatchKeyListener;

    public BrowseLinearLayout(Context context) {
        this(context, null, 0);
    }

    public BrowseLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BrowseLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Dispatch goes through super first. The fallback listener runs only when that returns
        // false, and it receives getRootView() as its view argument.
        boolean handled = super.dispatchKeyEvent(keyEvent);
        View.OnKeyListener onKeyListener = this.onDispatchKeyListener;
        if (onKeyListener == null || handled) {
            return handled;
        }
        return onKeyListener.onKey(getRootView(), keyEvent.getKeyCode(), keyEvent);
    }

    @Override
    public View focusSearch(View view, int i) {
        OnFocusSearchListener listener = this.onFocusSearchListener;
        if (listener != null) {
            // If the listener proposes a view, it is returned without any geometric search. A null
            // proposal falls back to the default search in direction i.
            View onFocusSearch = listener.onFocusSearch(view, i);
            if (onFocusSearch != null) {
                return onFocusSearch;
            }
        }
        return super.focusSearch(view, i);
    }

    public OnChildFocusListener getOnChildFocusListener() {
        return this.onChildFocusListener;
    }

    public OnFocusSearchListener getOnFocusSearchListener() {
        return this.onFocusSearchListener;
    }

    @Override
    public boolean onRequestFocusInDescendants(int i, Rect rect) {
        OnChildFocusListener listener = this.onChildFocusListener;
        // A true result from the listener ends the request as handled. Otherwise super searches
        // the children using direction i and the optional previous rect.
        return (listener == null || !listener.onRequestFocusInDescendants(i, rect)) ? super.onRequestFocusInDescendants(i, rect) : true;
    }

    @Override
    public void requestChildFocus(View view, View view2) {
        OnChildFocusListener listener = this.onChildFocusListener;
        if (listener != null) {
            // The callback fires before super records the new focused child. Focus still moves
            // whatever the listener does.
            listener.onRequestChildFocus(view, view2);
        }
        super.requestChildFocus(view, view2);
    }

    public void setOnChildFocusListener(OnChildFocusListener a2dpProfileListener) {
        this.onChildFocusListener = a2dpProfileListener;
    }

    public void setOnDispatchKeyListener(View.OnKeyListener onKeyListener) {
        this.onDispatchKeyListener = onKeyListener;
    }

    public void setOnFocusSearchListener(OnFocusSearchListener listener) {
        this.onFocusSearchListener = listener;
    }
}
