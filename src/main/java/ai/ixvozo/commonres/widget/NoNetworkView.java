/*
 * A LinearLayout that inflates the no-network layout into itself and swallows clicks on its own
 * area. Every constructor runs initView after the superclass constructor. Callers attach retry
 * behaviour through setRetryClickListener, which targets the retry view inside the inflated
 * layout.
 */
package ai.ixvozo.commonres.widget;

import ai.ixvozo.commonres.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class NoNetworkView extends LinearLayout {
    public NoNetworkView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_no_network, this);
        // A do-nothing listener makes the view clickable, so it consumes taps instead of letting
        // them reach views beneath it.
        setOnClickListener(NoNetworkView::ignoreClick);
    }

    public NoNetworkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoNetworkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setRetryClickListener(OnClickListener listener) {
        View view = findViewById(R.id.tv_try_again);
        // Without a retry view in the layout, the listener is simply not attached.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void ignoreClick(View v) {

    }
}
