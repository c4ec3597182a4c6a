/*
 * Uses the same selection model as TabAdapter but inflates view_layout_week_tab, reads the label
 * as a plain TextView and puts the click listener on the whole row view rather than the label. On
 * TV devices the selected or unselected background goes on the label, and on other devices it goes
 * on the row view. A click on a different tab reports onTabUnselected for the old index, updates
 * selectedPosition, reports onTabSelected for the new index and rebinds both rows.
 */
package ai.ixvozo.main.epg;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceHelper;

public class TabMobileAdapter extends RecyclerView.Adapter<TabMobileAdapter.TabHolder> {

    /**
     * Index of the highlighted tab, 0 at creation; changing it directly does not rebind the
     * affected rows.
     */
    public int selectedPosition = 0;
    public String[] items;
    public OnTabSelectedListener listener;

    public TabMobileAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.bind(items[position], position);
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layout_week_tab, parent, false);
        return new TabHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        public TabHolder(View itemView) {
            super(itemView);
        }

        public void bind(String title, final int position) {
            itemView.setFocusable(true);
            TextView tvText = itemView.findViewById(R.id.week_text);
            tvText.setText(title);
            // On TV only the label is restyled, and otherwise only the row view is, so the two
            // branches style different views.
            if (DeviceHelper.isTv()) {
                if (selectedPosition == position) {
                    tvText.setBackgroundResource(R.drawable.selector_adtv_secondary_button_outline);
                } else {
                    tvText.setBackgroundResource(R.drawable.selector_adtv_secondary_button);
                }
            } else {
                if (selectedPosition == position) {
                    itemView.setBackgroundResource(R.drawable.bg_shape_all_corner_100_selected);
                } else {
                    itemView.setBackgroundResource(R.drawable.bg_shape_all_corner_100);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with the selection at 1, tapping row 3 gives onTabUnselected(1),
                    // then onTabSelected(3), then rebinds of rows 1 and 3; tapping row 1 again
                    // does nothing.
                    if (selectedPosition == position) {
                        return;
                    }
                    if (null != listener) {
                        listener.onTabUnselected(selectedPosition);
                    }
                    int previousSelectedPosition = selectedPosition;
                    selectedPosition = position;
                    if (null != listener) {
                        listener.onTabSelected(selectedPosition);
                    }
                    notifyItemChanged(previousSelectedPosition);
                    notifyItemChanged(selectedPosition);
                }
            });
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }
}
