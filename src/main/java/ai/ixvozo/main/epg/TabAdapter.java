/*
 * Renders a strip of text tabs from a string array and keeps a single selected position, styling
 * the selected tab and the rest with TV or mobile drawables depending on DeviceHelper.isTv(). A
 * click on another tab reports onTabUnselected for the old position, moves the selection, reports
 * onTabSelected for the new one and then rebinds both rows so their backgrounds swap. Only clicks
 * change the selection this way; writing selectedPosition directly triggers no rebind.
 */
package ai.ixvozo.main.epg;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceHelper;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {

    /**
     * Starts at 0, so the first tab shows as selected before any click; with an empty items array
     * it points at no row.
     */
    public int selectedPosition = 0;
    public String[] items;
    public OnTabSelectedListener listener;

    public TabAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        holder.bind(items[position], position);
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layout_week_tab_tv, parent, false);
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

        /**
         * Applies the selected or unselected background to the text button, choosing TV or mobile
         * drawables from DeviceHelper.isTv().
         */
        public void bind(String title, final int position) {
            itemView.setFocusable(true);
            SecondaryButtonSmall tvText = itemView.findViewById(R.id.week_text);
            tvText.setText(title);
            if (DeviceHelper.isTv()) {
                if (selectedPosition == position) {
                    tvText.setBackgroundResource(R.drawable.selector_adtv_secondary_button_outline);
                } else {
                    tvText.setBackgroundResource(R.drawable.selector_adtv_secondary_button);
                }
            } else {
                if (selectedPosition == position) {
                    tvText.setBackgroundResource(R.drawable.bg_shape_all_corner_100_selected);
                } else {
                    tvText.setBackgroundResource(R.drawable.bg_shape_all_corner_100);
                }
            }

            // The listener goes on the button view, not the row, and uses the position captured at
            // this bind. Example: with tab 0 selected, tapping tab 2 calls onTabUnselected(0)
            // while selectedPosition is still 0, then onTabSelected(2) after it changes, and then
            // rebinds rows 0 and 2.
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected fires no callbacks and causes no
                    // rebind.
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
