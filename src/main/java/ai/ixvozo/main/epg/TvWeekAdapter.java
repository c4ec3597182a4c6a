/*
 * Backs a TV list of EPG entries held in a mutable list, inflating view_layout_epg_tv for every
 * row. Binding finds the row's epg_asymmetric view and, if it implements IUpdateData, hands it the
 * entry, its position and the adapter's current item-selected listener. Rows whose view does not
 * implement it stay unpopulated. addItem inserts an entry and notifies the adapter of the insert
 * in the same step.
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

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import model.EpgInfo2;

public class TvWeekAdapter extends RecyclerView.Adapter<TvWeekAdapter.WeekHolder> {

    public List<EpgInfo2> items = new ArrayList<>();
    /**
     * Read at each bind, so a listener set later reaches only rows bound after that point.
     */
    public EpgItemAdapter.OnItemSelectedListener itemSelectedListener;

    @NonNull
    public static WeekHolder createHolder(@NonNull ViewGroup parent) {
        return new WeekHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layout_epg_tv, parent, false));
    }

    public void addItem(@NonNull EpgInfo2 item, int index) {
        // Any index past the end appends. For example, with 3 items, index 7 adds at 3 and
        // notifies position 3, while index 3 takes the else branch with the same result. A
        // negative index makes the list's add throw IndexOutOfBoundsException.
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
         * Pushes data only and leaves the view's selection listener untouched; onBindViewHolder
         * uses bindWithListener instead.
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
