/*
 * Gives a ConstraintLayout the focus and key hooks of Leanback's BrowseFrameLayout, so a TV screen
 * can steer D-pad navigation. Three optional listeners, kept in public fields and also set by
 * setters, are consulted from the overrides for key dispatch, focus search and focus requests.
 * When a listener is null or declines, the normal ConstraintLayout behaviour runs.
 */
package ai.ixvozo.commonres.tv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.leanback.widget.BrowseFrameLayout.OnChildFocusListener;
import androidx.leanback.widget.BrowseFrameLayout.OnFocusSearchListener;

public class BrowseConstraintLayout extends ConstraintLayout {
    public OnFocusSearchListener onFocusSearchListener;
    public OnChildFocusListener onChildFocusListener;
    public View.OnKeyListener onDispatchKeyListener;

    public BrowseConstraintLayout(Context context) {
        this(context, null, 0);
    }

    public BrowseConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BrowseConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Children and default handling see the event first. The fallback listener gets only keys
        // nobody consumed, and it is handed the root view, not this layout, as its view argument.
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
            // A non-null answer replaces the default search. Null falls through, so a listener can
            // redirect some directions and leave the rest alone.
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
        // If the listener returns true it has taken the focus request, and the default descendant
        // search is skipped. If it returns false, or there is no listener, the normal search runs.
        return (listener == null || !listener.onRequestFocusInDescendants(i, rect)) ? super.onRequestFocusInDescendants(i, rect) : true;
    }

    @Override
    public void requestChildFocus(View view, View view2) {
        OnChildFocusListener listener = this.onChildFocusListener;
        if (listener != null) {
            // The listener is only notified, before super runs. The method returns nothing, so it
            // cannot stop focus from moving.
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
