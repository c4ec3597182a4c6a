package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal timeline for one channel; each program cell is as wide as its duration, cut off at
 * the end of the schedule's day.
 */
public class AdapterHorizontalFullSchedule extends ArrayAdapter<Schedule> {

    private static final String TAG = "AHFS";

    private final Context mContext;
    private final int mLayoutId;
    private Channel mChannel;
    private long lastMilliOfDay = 0;

    /**
     * Constructor
     *
     * @param context  Context
     * @param layoutId int
     * @param mChannel Channel
     */
    public AdapterHorizontalFullSchedule(Context context, int layoutId,
                                         Channel mChannel) {
        // The adapter's list is the channel's own schedule list, and getView reads the same list
        // through mChannel.
        super(context, layoutId, mChannel.getSchedule());

        // initialize members
        mContext = context;
        this.mChannel = mChannel;
        mLayoutId = layoutId;

        // calculate last milli of the schedule day
        try {
            // gather last milli of day from the date of the first schedule item
            lastMilliOfDay =
                    mChannel.getSchedule().size() > 0 ?
                            ManagerTime.getLastMilliOfDay(
                                    mChannel.getSchedule().get(0).getShowDate()
                            ) : 0;
        } catch (Exception e) {
            // When the day end is unknown it stays 0, and durations are then cut by the rule in
            // getView.
            ADTVApp.logError(TAG, "Error:" + e.toString());
            lastMilliOfDay = 0;
        }

    }

    /**
     * 1. Inflate/Reuse view
     * 2. Apply view holder
     * 3. Assign program values to current row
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
            // assign program entry container views
            mHolder.container = (LinearLayout)
                    convertView.findViewById(R.id.ll_tv_schedule_container);
            mHolder.name = (TextView)
                    convertView.findViewById(R.id.txt_schedule_name);
            mHolder.category = (TextView)
                    convertView.findViewById(R.id.txt_schedule_category);
            mHolder.hour = (TextView)
                    convertView.findViewById(R.id.txt_schedule_hour);

            // attach placeholder to view item
            convertView.setTag(mHolder);

            // apply font-type
            mHolder.name.setTypeface(ADTVApp.mLatoRegular);
            // Unlike name and hour, the category is never hidden for empty slots, and for them it
            // keeps whatever text the view had before.
            mHolder.category.setTypeface(ADTVApp.mLatoThin);
            mHolder.hour.setTypeface(ADTVApp.mLatoRegular);

        } else {
            // recycle old layout if available
            // get reference to the view holder
            mHolder = (ViewHolder) convertView.getTag();
        }

        // 3. Assign program values to current row --------------------------------------------------
        // assign element in collection to current view holder
        Schedule mSchedule = mChannel.getSchedule().get(position);
        // if there is an element in the array
        if (null != mSchedule) {

            // retrieve program container layout parameters
            ViewGroup.LayoutParams mParams = mHolder.container.getLayoutParams();
            // cut the program length at the end of the day
            int duration = (lastMilliOfDay >= mSchedule.getEndHourMillis() ?
                    mSchedule.getShowDuration() :
                    (int) ((double) (lastMilliOfDay - mSchedule.getStartHourMillis()) / 1000));
            // modify container width to match program length
            mParams.width =
                    ManagerTime.calulatePosX(mContext, duration);
            // apply new container layout parameters
            mHolder.container.setLayoutParams(mParams);


            // if program is an empty slot
            if (mSchedule.isDummy()) {
                // hide program content
                mHolder.name.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the space, so the slot width is unchanged.
                mHolder.hour.setVisibility(View.INVISIBLE);
                // apply dashes border line background
                mHolder.container.setBackgroundResource(
                        R.drawable.list_item_schedule_blank_background);

            } else {
                // show program content
                mHolder.name.setVisibility(View.VISIBLE);
                // Restored explicitly because a recycled view may come from a hidden empty slot.
                mHolder.hour.setVisibility(View.VISIBLE);
                // apply simple border line background
                mHolder.container.setBackgroundResource(
                        R.drawable.list_item_schedule_background);

                // apply program name
                mHolder.name.setText(mSchedule.getShowName());
                // apply program category
                mHolder.category.setText(mSchedule.getShowCategory());

                // Only the time label is protected here; a failing width calculation above is not
                // caught.
                try {

                    // create day date time start instance
                    String startTime = mSchedule.getShowHour().substring(0, 5);
                    // format program time in AM/PM notation
                    String endTime = ManagerTime.calculateAMPMTime(
                            startTime, mSchedule.getShowDuration(), mContext);
                    // apply program time
                    mHolder.hour.setText(endTime);

                } catch (Exception e) {
                    // apply error to program time
                    mHolder.hour.setText(mContext
                            .getString(R.string.label_time_error_ampm));
                }

            }

        }

        // return the prepared view
        return convertView;
    }

    /**
     * Item View Holder
     */
    private static class ViewHolder {
        /**
         * Set only at inflation, so it can be stale once the view is recycled.
         */
        int position = 0;
        LinearLayout container = null;
        TextView name = null;
        TextView category = null;
        TextView hour = null;
    }
}
