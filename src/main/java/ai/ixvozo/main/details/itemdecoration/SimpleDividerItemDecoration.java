/*
 * Insets episode rows horizontally by start_margin and, in onDraw, paints a divider drawable under
 * each visible episode row. The divider spans the list's padded width minus start_margin on both
 * sides. Offsets and drawing both filter on EpisodeBinder holders, so other rows get neither an
 * inset nor a divider. The drawable is loaded once in the constructor, and its bounds are reset
 * for each row before it is drawn.
 */
package ai.ixvozo.main.details.itemdecoration;

import ai.ixvozo.main.R;
import ai.ixvozo.main.details.viewholder.EpisodeBinder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public SimpleDividerItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call clears outRect, so rows that are not episode rows end up with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder instanceof EpisodeBinder) {
            int padding = view.getResources().getDimensionPixelSize(R.dimen.start_margin);
            outRect.right = outRect.left = padding;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Resources res = parent.getResources();
        int paddingWidth = res.getDimensionPixelSize(R.dimen.start_margin);
        // Example: a 1080 px wide list with no padding and a 48 px start_margin gives left 48 and
        // right 1032.
        int left = parent.getPaddingLeft() + paddingWidth;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingWidth;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(parent.getChildAt(i));
            if (viewHolder instanceof EpisodeBinder) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts at the child's bottom plus its bottom margin and is the
                // drawable's intrinsic height tall. getItemOffsets reserves no vertical room for
                // it, and onDraw paints before the children, so a row overlapping that area covers
                // the line.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
