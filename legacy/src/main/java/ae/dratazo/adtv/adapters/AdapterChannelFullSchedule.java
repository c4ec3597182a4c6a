/*
 * Lays out a TV guide grid: each channel row shows its logo beside a horizontal list of its
 * schedule, built by AdapterHorizontalFullSchedule. Every row's horizontal list joins one
 * SyncedHorizontalScrollListener so all rows scroll together, and each newly bound row jumps to
 * the shared offset. Tapping a non-dummy show measures its length, cut at lastMilliOfDay. A show
 * under 1800 seconds opens an expanded view with a computed width, and a longer one opens a
 * schedule popup that is handed to GuideCallbacks.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.GuideCallbacks;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.listeners.SyncedHorizontalScrollListener;
import ae.dratazo.adtv.managers.ManagerPopUp;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AdapterChannelFullSchedule extends ArrayAdapter<Channel> {
	
	public static final String TAG = "ADAP_FULL_SCHEDULE";

	private Context mContext;
	private ArrayList<Channel> items;

	private int resLayout;
	/**
	 * Longer show clicks also cast this to GuideCallbacks, so it must implement both interfaces.
	 */
	private FragmentCallbacks fragmentCallbacks;
	
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	/**
	 * Shared by all rows; it holds the common scroll offset that new rows are moved to.
	 */
	private SyncedHorizontalScrollListener mSyncedHorizontalScrollListener;
	/**
	 * Cut-off time in milliseconds for show lengths; 0 means shows are never cut.
	 */
	private long lastMilliOfDay = 0;

	public AdapterChannelFullSchedule(FragmentCallbacks fragmentCallbacks, Context mContext,
			int textViewResourceId, ArrayList<Channel> items) {
		super(mContext, textViewResourceId, items);
		this.mContext = mContext;
		this.items = items;

		resLayout = textViewResourceId;
		
		this.fragmentCallbacks = fragmentCallbacks;
		
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.placeholder)
		.showImageForEmptyUri(R.drawable.placeholder)
		.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true).build();
		
		mSyncedHorizontalScrollListener = new SyncedHorizontalScrollListener(mContext);
		
		try {
		// Only the first channel's first schedule entry decides the day. An empty list or empty
		// schedule leaves 0, and any exception from the lookup also falls back to 0.
		lastMilliOfDay = items.size() > 0 && items.get(0).getSchedule().size() > 0 ? ManagerTime.getLastMilliOfDay(items.get(0).getSchedule().get(0).getShowDate()) : 0;
		} catch (Exception e) {
			ADTVApp.logError(TAG, "Error:" + e.toString());
			lastMilliOfDay = 0;
		}
	}
	
	/**
	 * Registers another horizontal list so it scrolls in step with the rows.
	 */
	public void addHorizontalView(HorizontalListView mView)
	{
		mSyncedHorizontalScrollListener.addView(mView);
	}
	
	public SyncedHorizontalScrollListener getSyncedHorizontalScrollListener() {
		return mSyncedHorizontalScrollListener;
	}

	private static class ViewHolder {
		RelativeLayout container;
		ImageView channel;
		HorizontalListView hlvSchedule;
		ImageButton isFavorite;
		int position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Asks the parent and its ancestors not to intercept touch events, on every bind.
		parent.requestDisallowInterceptTouchEvent(true);
		
		final ViewHolder holder;
			
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(resLayout, parent, false);
			holder = new ViewHolder();
			holder.position = position;
			
			holder.hlvSchedule = (HorizontalListView) convertView.findViewById(R.id.hlv_schedule_row);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.rl_channel_container);
			holder.channel = (ImageView)convertView.findViewById(R.id.img_channel_logo);
			holder.isFavorite = (ImageButton)convertView.findViewById(R.id.ibt_channel_is_favorite);
			
            // The tag records the position the row was created for; it is not updated when the row
            // is recycled.
            holder.hlvSchedule.setTag(Integer.valueOf(position));
            
			// Each row view registers once, at inflation; recycled views are already in the
			// listener.
			mSyncedHorizontalScrollListener.addView(holder.hlvSchedule);
            holder.hlvSchedule.setOnScrollStateChangedListener(mSyncedHorizontalScrollListener);
            holder.hlvSchedule.setOnTouchListener(mSyncedHorizontalScrollListener);
   
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder)convertView.getTag();
		
		final Channel o = items.get(position);
		if(o != null)
		{
			ImageLoader.getInstance().displayImage(o.getThumbnailUrl().trim(), holder.channel, options, animateFirstListener);
			
			// A new adapter per bind lets a recycled row show this channel's schedule.
			AdapterHorizontalFullSchedule mHorizontalFullSchedule = new AdapterHorizontalFullSchedule(mContext, R.layout.list_item_tv_schedule, o);
			holder.hlvSchedule.setAdapter(mHorizontalFullSchedule);
			// Moves the row to the shared offset so it lines up with rows that have already
			// scrolled.
			holder.hlvSchedule.scrollTo(mSyncedHorizontalScrollListener.getScrollX());
			
			holder.hlvSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// This position is the index in the horizontal list, not the row. It indexes
					// o.getSchedule(), so it matches only while the horizontal adapter lists that
					// schedule one to one.
					Schedule item = o.getSchedule().get(position);
					if(!item.isDummy())
					{
						// Duration in seconds, cut at the end of the day
						int duration = (int) (lastMilliOfDay == 0 || lastMilliOfDay >= item.getEndHourMillis() ? item.getShowDuration() : (lastMilliOfDay - item.getStartHourMillis()) / 1000.0);

						// Width scales tv_schedule_hour_width per 1800 seconds. For example, 900 s
						// gives 0.5, half the width, and the expanded view; 3600 s gives 2.0 and
						// the popup. If lastMilliOfDay falls 600000 ms after the start and before
						// the end, duration is 600.
						double timeRacio = duration / 1800.0;

						int timeLength = (int) (mContext.getResources().getDimension(R.dimen.tv_schedule_hour_width) * timeRacio);

						if(timeRacio < 1)
							ManagerPopUp.showPopupExpandScheduleView(fragmentCallbacks, mContext, o, item, view, timeLength);
						else
						{
							// Throws ClassCastException if fragmentCallbacks does not implement
							// GuideCallbacks.
							GuideCallbacks mGuideCallbacks = (GuideCallbacks)fragmentCallbacks;
							mGuideCallbacks.setPopupWindow(ManagerPopUp.showPopupScheduleItem(fragmentCallbacks, mContext, ManagerPopUp.POPUP_SCHEDULE_LIVE_NEXT, o, item));
						}
					}
				}
				
			});
			
			// The favorite button is hidden in this grid.
			holder.isFavorite.setVisibility(View.GONE);
			holder.container.setBackgroundResource(R.drawable.channel_schedule_background);
		}
		
		return convertView;
	}
	
	/**
	 * Setting 0 turns off the cut; click listeners read the field when tapped, so existing rows
	 * use the new value.
	 */
	public void setLastMilliOfDay(long lastMilliOfDay) {
		this.lastMilliOfDay = lastMilliOfDay;
	}
}
