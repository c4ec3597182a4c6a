/*
 * Backs a list of EPG entries for phones and tablets, choosing the row layout for each created
 * holder from DeviceUtils.isTablet(). Each bind looks up the row's epg_asymmetric view and, when
 * it implements IUpdateData, passes it the entry, the position and the current item-selected
 * listener; otherwise the row is left as inflated. Entries enter through addItem, which keeps the
 * list and the adapter's insert notifications in step.
 */
package ai.ixvozo.main.epg;

import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter;
import ai.ixvozo.commonres.felipecsl.listener.IUpdateData;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import model.EpgInfo2;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekHolder> {

    public List<EpgInfo2> items = new ArrayList<>();
    /**
     * Handed to each row at bind time, so replacing it affects only rows bound afterwards; a null
     * value is passed through as is.
     */
    public EpgItemAdapter.OnItemSelectedListener itemSelectedListener;

    @NonNull
    public static WeekHolder createHolder(@NonNull ViewGroup parent) {
        // Picks the layout from DeviceUtils.isTablet(). Both layouts must contain an epg_asymmetric view for
        // binding to work.
        if (DeviceUtils.isTablet()) {
            return new WeekHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layout_epg, parent, false));
        } else {
            return new WeekHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layout_epg_mobile, parent, false));
        }
    }

    public void addItem(@NonNull EpgInfo2 item, int index) {
        // Indexes above the size append at the end; for example, index 10 on a 4-item list inserts
        // at 4 and notifies position 4. Indexes from 0 to the size insert in place, and a negative
        // one throws IndexOutOfBoundsException from the list.
        if (index > items.size()) {
            this.items.add(item);
            notifyItemInserted(items.size() - 1);
        } else {
            this.items.add(index, item);
            notifyItemInserted(index);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WeekHolder holder, int position) {
        holder.bindWithListener(items.get(position), position, itemSelectedListener);
    }

    @NonNull
    @Override
    public WeekHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class WeekHolder extends RecyclerView.ViewHolder {

        public WeekHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Updates the row's data without setting a listener, unlike bindWithListener, which is the
         * method onBindViewHolder calls.
         */
        public void bind(EpgInfo2 info, int position) {
            View asymmetricView = itemView.findViewById(R.id.epg_asymmetric);
            if (asymmetricView instanceof IUpdateData) {
                IUpdateData updateView = (IUpdateData) asymmetricView;
                updateView.updateData(info, position);
            }
        }

        public void bindWithListener(EpgInfo2 info, int position, EpgItemAdapter.OnItemSelectedListener listener) {
            View asymmetricView = itemView.findViewById(R.id.epg_asymmetric);
            // info and info.channels must not be null.
            if (asymmetricView instanceof IUpdateData) {
                IUpdateData updateView = (IUpdateData) asymmetricView;
                updateView.updateData(info, position);
                updateView.setOnItemSelectedListener(listener);
            }
        }
    }

    public void setItemSelectedListener(EpgItemAdapter.OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
