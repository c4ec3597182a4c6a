/*
 * A grid layout manager that never scrolls. Both scrollToView overloads are empty, so bringing a
 * child into view moves nothing, while selection still updates the focus position.
 */
package androidx.leanback.widget;

import android.view.View;

final class NoScrollGridLayoutManager extends GridLayoutManager {
    @Override // androidx.leanback.widget.GridLayoutManager
    public void scrollToView(View view, boolean scrollSecondary) {
    }

    @Override // androidx.leanback.widget.GridLayoutManager
    public void scrollToView(View view, boolean scrollSecondary, int extraDelta, int extraDeltaSecondary) {
    }

    public NoScrollGridLayoutManager(BaseGridView base) {
        super(base);
    }

    @Override // androidx.leanback.widget.GridLayoutManager
    public void setSelection(int position, int subposition, boolean align, int scrollExtra) {
        super.setSelection(position, subposition, align, scrollExtra);
        // After the superclass handles the selection, mFocusPosition is forced to the requested
        // position. The focused index therefore matches the request even though no scroll brings
        // that item into view.
        if (this.mFocusPosition != position) {
            this.mFocusPosition = position;
        }
    }
}
