package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.managers.ManagerTime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Header of half-hour labels; when the day start is known, the cell for the current slot shows
 * "now" and is highlighted.
 */
public class AdapterHorizontalHours extends ArrayAdapter<String> {

    private static final String TAG = "AHH";

    private final Context mContext;
    private final int mLayoutId;
    private ArrayList<String> mItems;

    /**
     * 0 means unknown; in that case no cell is highlighted.
     */
    private
    long firstMilliOfDay = 0;

    /**
     * Constructor
     *
     * @param context  Context
     * @param layoutId int
     * @param mItems   ArrayList<String>
     */
    public AdapterHorizontalHours(Context context, int layoutId,
                                  ArrayList<String> mItems) {
        super(context, layoutId, mItems);

        // initialize members
        mContext = context;
        this.mItems = mItems;
        mLayoutId = layoutId;

    }

    /**
     * Assign time of beginning of day
     **/
    public void setFirstMilliOfDay(long firstMilliOfDay) {
        // Does not refresh the list by itself; the labels change on the next bind.
        this.firstMilliOfDay = firstMilliOfDay;
    }

    /**
     * 1. Inflate/Reuse view
     * 2. Apply view holder
     * 3. Assign hour values to current cell
     *
     * @param position    int
     * @param convertView View
     * @param parent      ViewGroup
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // instantiate view holder
        ViewHolder mHolder = null;

        // 1. Inflate/Reuse view --------------------------------------------------------------------
        // if there is no conversion view, inflate a new one
        if (null == convertView) {

            // create elements of new view
            LayoutInflater vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // inflate layout
            convertView = vi.inflate(mLayoutId, parent, false);
            // instantiate view holder
            mHolder = new ViewHolder();

            // 2. Apply view holder -----------------------------------------------------------------
            // apply position
            mHolder.position = position;
            // assign hour entry views
            mHolder.hour = (TextView)
                    convertView.findViewById(R.id.txt_tv_schedule_hour);

            // attach placeholder to view item
            convertView.setTag(mHolder);

            // apply font-type
            mHolder.hour.setTypeface(ADTVApp.mLatoRegular);

        } else {
            // recycle old layout if available
            // get reference to the view holder
            mHolder = (ViewHolder) convertView.getTag();
        }

        // 3. Assign hour values to current cell ----------------------------------------------------
        // assign element in collection to current view holder
        String mHour = mItems.get(position);

        // if there is time to compare with
        if(firstMilliOfDay != 0) {

            // gather current half-hour slot on time-line
            int currentHour =
                    (int)((ManagerTime.getCurrentMilli() - firstMilliOfDay) / 1000 / 1800);
            // apply appropriate label to current time position
            mHolder.hour.setText(currentHour == position ?
                    mContext.getString(R.string.label_now) : mHour);
            // highlight current time position
            mHolder.hour.setTextColor(currentHour == position ?
                    mContext.getResources().getColor(R.color.selected_color) :
                    mContext.getResources().getColor(R.color.white));

        } else {

            // simply assign regular text
            mHolder.hour.setText(mHour);
            // paint white color
            mHolder.hour.setTextColor(
                    mContext.getResources().getColor(R.color.white));
        }

        // return the prepared view
        return convertView;
    }

    /**
     * Item View Holder
     */
    private static class ViewHolder {
        /**
         * Not read when binding; it can be stale once the view is recycled.
         */
        int position = 0;
        TextView hour = null;
    }

}
