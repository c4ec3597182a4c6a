/*
 * A RecyclerView that handles no touch events itself and offers no focus target, so neither drags
 * nor directional focus moves it. The constructors only pass through.
 */
package ai.ixvozo.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不会滚动的 RecycleView
 */
public class NonScrollableRecycleView extends RecyclerView {
    public NonScrollableRecycleView(Context context) {
        super(context);
    }

    public NonScrollableRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 不在子项之间搜索焦点
    @Override
    public View focusSearch(View focused, int direction) {
        // Returning null means directional focus search finds no target from here.
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves each touch unhandled here, so drags don't scroll the list.
        return false;
    }
}
