/*
 * Binds a list of Schedule entries to rows showing show name, category and a time range, and
 * highlights the entry that is on air now. getView reuses recycled rows through a ViewHolder tag,
 * then asks ManagerTime for the end time, whether the show is currently playing, and how far into
 * it the present moment is; that last value positions a thin marker line inside the highlighted
 * row. The marker color starts as the selected_color resource and can be replaced with
 * setChannelColor.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterFullSchedule extends ArrayAdapter<Schedule> {

	public static final String TAG = "ADAP_FULL_SCHEDULE";

	private Context mContext;
	private ArrayList<Schedule> items;
	private int resLayout = 0;
    /**
     * Color painted on the on-air marker; it is read at each bind, so a change applies to rows
     * bound afterwards.
     */
    private int channelColor = 0;

	public AdapterFullSchedule(Context context, int textViewResourceId,
			ArrayList<Schedule> objects) {
		super(context, textViewResourceId, objects);

		this.mContext = context;
		this.items = objects;
		this.resLayout = textViewResourceId;
        this.channelColor = mContext.getResources().getColor(R.color.selected_color);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Keeps ancestors such as an enclosing scroller from intercepting touch gestures that
		// start on this row.
		parent.requestDisallowInterceptTouchEvent(true);

		ViewHolder mHolder = null;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(this.resLayout, parent, false);
			mHolder = new ViewHolder();

			mHolder.position = position;
			mHolder.container = (LinearLayout) convertView
					.findViewById(R.id.ll_tv_schedule_container);
			mHolder.name = (TextView) convertView
					.findViewById(R.id.txt_schedule_name);
			mHolder.category = (TextView) convertView
					.findViewById(R.id.txt_schedule_category);
			mHolder.hour = (TextView) convertView
					.findViewById(R.id.txt_schedule_hour);

            // retrieve time bar marker
            mHolder.marker =
                    convertView.findViewById(R.id.line_tv_schedule_marker);

			// The tag is set before the fonts are applied; all later binding reaches the row's
			// views only through this holder.
			convertView.setTag(mHolder);

			mHolder.name.setTypeface(ADTVApp.mLatoRegular);
			mHolder.category.setTypeface(ADTVApp.mLatoThin);
			mHolder.hour.setTypeface(ADTVApp.mLatoRegular);

		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		Schedule mSchedule = items.get(position);

		if (mSchedule != null) {

			mHolder.name.setText(mSchedule.getShowName());
            mHolder.category.setText(mSchedule.getShowCategory());

            // Keeps the first five characters of the show hour, so 20:30:00 becomes 20:30, and
            // derives the end time from it and the duration. For the on-air row the marker is a
            // 2-pixel line across the row whose top margin is the progress value times the cell
            // height: a progress of 0.25 in a 120-pixel cell puts it 30 pixels down. Off-air rows
            // get a transparent background and a hidden marker, which resets recycled rows. Any
            // exception in this block, such as substring on an hour shorter than five characters,
            // lands in the catch below.
            try {

                // create day date time start instance
                String startTime = mSchedule.getShowHour().substring(0, 5);
                // calculate end of program
                String endTime = ManagerTime.calculateTime(
                        startTime, mSchedule.getShowDuration());
                // display program start and end time
                mHolder.hour.setText(endTime + "-" + startTime);

                // define if program is currently on air
                boolean currentPlaying = ManagerTime.compareTime(
                        mSchedule.getShowDate(), startTime, mSchedule.getShowDuration());

                // if current program
                if(currentPlaying) {

                    // highlight background
                    mHolder.container.setBackgroundResource(R.drawable.background_schedule_item_selected);

                    // highlight time indicator marker
                    mHolder.marker.setBackgroundColor(channelColor);
                    // create layout parameters
                    RelativeLayout.LayoutParams markerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    // place marker by the progress of the program within the cell
                    markerParams.setMargins(0, (int)(ManagerTime.getTimeProgress(
                            mSchedule.getShowDate(), startTime, mSchedule.getShowDuration()) *
                                    mContext.getResources().getDimension(R.dimen.tv_schedule_cell_height)), 0, 0);
                    // assign new parameters
                    mHolder.marker.setLayoutParams(markerParams);
                    // show progress time indicator
                    mHolder.marker.setVisibility(View.VISIBLE);

                } else {

                    // clear background
                    mHolder.container.setBackgroundResource(android.R.color.transparent);

                    // hide time marker
                    mHolder.marker.setVisibility(View.GONE);

                }


            } catch (Exception e) {
                // Only the hour text is changed here; name and category were already set before
                // the try.
                ADTVApp.logError(TAG, "Error:" + e.toString());
                if (mContext != null)
                    mHolder.hour.setText(mContext
                            .getString(R.string.label_time_error));
            }

		}

		return convertView;
	}

	/**
	 * Caches a row's views; the marker is a plain View because only its background, layout params
	 * and visibility are changed.
	 */
	private static class ViewHolder {
		int position = 0;
		LinearLayout container = null;
		TextView name = null;
		TextView category = null;
		TextView hour = null;
        View marker = null;
	}

    /**
     * Rows already drawn keep the old marker color until they are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setChannelColor(int channelColor) {
        this.channelColor = channelColor;
    }

}
