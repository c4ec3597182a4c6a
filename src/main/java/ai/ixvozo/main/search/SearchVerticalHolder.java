/*
 * Base holder for vertical search rows whose factory builds every row as a carousel holder.
 */
package ai.ixvozo.main.search;

import ai.ixvozo.main.adapter.CarouselHolder;
import ai.ixvozo.main.adapter.VerticalHolder;
import ai.ixvozo.main.widget.CommonHorizontalView;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class SearchVerticalHolder extends VerticalHolder {
    public SearchVerticalHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The viewType is ignored, so each call returns a CarouselHolder that wraps a new
     * CommonHorizontalView made from the parent's context.
     */
    public static VerticalHolder create(ViewGroup parent, int viewType) {
        return new CarouselHolder(new CommonHorizontalView(parent.getContext()));
    }
}
