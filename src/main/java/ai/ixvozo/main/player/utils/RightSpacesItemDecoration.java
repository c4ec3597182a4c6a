/*
 * Adds a fixed gap of spacing pixels to the right of every RecyclerView item.
 */
package ai.ixvozo.main.player.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RightSpacesItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public RightSpacesItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Only the right offset is set, so the last item gets the gap too.
    outRect.right = spacing;
  }
}
