/*
 * Gives episode rows start_margin insets on left and right and a bottomSpacing gap below, except
 * for one row picked by position arithmetic, which gets no gap; rows of any other holder type get
 * no offsets from this decoration.
 */
package ai.ixvozo.main.details.itemdecoration;

import ai.ixvozo.main.R;
import ai.ixvozo.main.details.viewholder.EpisodeBinder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public CardSpacesItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (!(holder instanceof EpisodeBinder)) return;

        final int itemCount = state.getItemCount();
        // Example: with 20 items, adapter position 16 becomes 14, which equals 20 - 5 - 1, so that
        // row's bottom offset is 0.
        final int itemPosition = (parent.getChildAdapterPosition(view)) - 2;
        // the last episode row gets no bottom spacing
        final boolean isLastRow = itemPosition == itemCount - 5 - 1;
        int startMargin = view.getResources().getDimensionPixelSize(R.dimen.start_margin);
        outRect.right = outRect.left = startMargin;
        outRect.bottom = isLastRow ? 0 : bottomSpacing;
    }
}
