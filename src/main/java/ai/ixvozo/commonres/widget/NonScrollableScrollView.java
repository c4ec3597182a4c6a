/*
 * A ScrollView whose own touch handling does nothing, so touches don't scroll it. The constructors
 * only pass through.
 */
package ai.ixvozo.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 不会滚动的 ScrollView
 */
public class NonScrollableScrollView extends ScrollView {
    public NonScrollableScrollView(Context context) {
        super(context);
    }

    public NonScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports the touch as unhandled instead of scrolling.
        return false;
    }
}
