/*
 * A vertical grid view that cannot scroll. It installs NoScrollGridLayoutManager and holds
 * scrolling off, so children stay where layout places them.
 */
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NoScrollVerticalGridView extends VerticalGridView {
    @Override // androidx.leanback.widget.VerticalGridView
    public void setScrollEnabled(boolean scroll) {
        // The argument is ignored, so a caller passing true still gets scrolling disabled.
        super.setScrollEnabled(false);
    }

    @Override // androidx.leanback.widget.VerticalGridView
    public GridLayoutManager createLayoutManager() {
        return new NoScrollGridLayoutManager(this);
    }

    public NoScrollVerticalGridView(Context context) {
        this(context, null);
    }

    public NoScrollVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors chain here with defStyleAttr 0. This call goes through the
        // override above, and nested scrolling and the vertical scrollbar are switched off as
        // well.
        setScrollEnabled(false);
        setNestedScrollingEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
