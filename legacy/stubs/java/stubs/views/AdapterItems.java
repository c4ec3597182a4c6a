/*
 * Shared by the small replacements of the view libraries (jess TwoWayGridView, MeetMe
 * HorizontalListView): they keep one child view per adapter item and hand each click to their
 * owner.
 */
package stubs.views;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AdapterItems {

    public interface Owner {
        /**
         * Both list views pass performItemClick, and its boolean result is dropped.
         */
        void onItemClick(View view, int position, long id);
    }

    private AdapterItems() {
    }

    /** Moves the observer from the adapter shown so far to the new one. */
    public static void swap(ListAdapter old, ListAdapter adapter, DataSetObserver observer) {
        // Either side may be null; a null new adapter only unregisters.
        if (old != null)
            old.unregisterDataSetObserver(observer);
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
    }

    /** The adapter's item views in order, each reporting its clicks to the owner. */
    public static List<View> views(final ListAdapter adapter, ViewGroup parent, final Owner owner) {
        // A null adapter gives an empty list. Views are always built fresh with no convertView, so
        // nothing is recycled.
        List<View> views = new ArrayList<View>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, parent);
            // Replaces any click listener the adapter set on the view. The position is captured
            // per item, while the id is read from the adapter at click time.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    owner.onItemClick(v, position, adapter.getItemId(position));
                }
            });
            views.add(child);
        }
        return views;
    }
}
