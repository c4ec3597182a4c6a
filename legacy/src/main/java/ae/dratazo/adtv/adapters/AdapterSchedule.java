/*
 * Binds a list of Schedule entries into list rows and reuses inflated rows through a holder kept
 * in each view's tag. getView loads the thumbnail through the shared image loader and fills the
 * title, show name, time range and duration. For the entry whose title equals the "now" label, it
 * also shows a progress bar filled from the elapsed time and a highlighted background.
 * channelColor starts from a colour resource, can be replaced by setChannelColor, and tints the
 * progress bar on every bind. The thumbnail, duration and container views are null-checked, so
 * layouts without them also work.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AdapterSchedule extends ArrayAdapter<Schedule> {

	public static final String TAG = "ADAP_SCHEDULE";
	private ArrayList<Schedule> items;
	private Context mContext;
	private int resLayout;
	/**
	 * Read on each bind, so a value set through setChannelColor applies only to rows bound
	 * afterwards; the setter does not refresh the list.
	 */
	private int channelColor;
	//Lazy loading
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	//Universal image loader
	private DisplayImageOptions options;

	public AdapterSchedule(Context context, int textViewResourceId, ArrayList<Schedule> objects) {
		super(context, textViewResourceId, objects);

		this.mContext = context;
		this.items = objects;
		// The same placeholder is used while loading, for an empty URI and on failure. A recycled
		// row therefore shows the placeholder, not the previous row's picture, until the new image
		// arrives. Images are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();

		this.resLayout = textViewResourceId;
		// With a null context, channelColor stays 0, which is a fully transparent colour.
		if(context!=null){
			channelColor=context.getResources().getColor(R.color.selected_color);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Runs on every bind, not only on inflation, so the parent is asked again each time not to
		// intercept this touch sequence.
		parent.requestDisallowInterceptTouchEvent(true);
		
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(resLayout, parent, false);

			holder = new ViewHolder();
			// Holds the position the row was first inflated for; it is not updated when the view
			// is recycled for another position.
			holder.position = position;
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.img_schedule);
			holder.title = (TextView) convertView.findViewById(R.id.txt_schedule_title);
			holder.duration = (TextView) convertView.findViewById(R.id.txt_schedule_duration);
			holder.name = (TextView) convertView.findViewById(R.id.txt_schedule_name);
			holder.hour = (TextView) convertView.findViewById(R.id.txt_schedule_hour);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_running_schedule);
			holder.content=(LinearLayout) convertView.findViewById(R.id.ll_schedule_container);
			convertView.setTag(holder);
			// title, name and hour are used without null checks, so every layout passed in must
			// contain them; only duration is optional here.
			holder.title.setTypeface(ADTVApp.mLatoLight);
			if(holder.duration!=null){
				holder.duration.setTypeface(ADTVApp.mLatoLight);
			}
			
			holder.name.setTypeface(ADTVApp.mLatoRegular);
			
			holder.hour.setTypeface(ADTVApp.mLatoRegular);
			
		}else{
			holder = (ViewHolder) convertView.getTag();
		} 
		Schedule o = items.get(position);
		// For a null entry or a null context, the recycled view is returned still showing whatever
		// row it last displayed.
		if (o != null && mContext!=null) {

			ManagerResources.changeProgressColor(channelColor, mContext.getResources().getColor(R.color.lighter_gray), mContext.getResources().getColor(R.color.lighter_gray), holder.progress);				

			if(holder.thumbnail!=null){

				ImageLoader.getInstance().displayImage(o.getThumbnailUrl(), holder.thumbnail, options, animateFirstListener);

			}




			holder.title.setText(o.getTitle());
			holder.name.setText(o.getShowName());
			
			holder.progress.setMax(o.getShowDuration());
			
			try{
				// Keeps the first five characters as the start time, e.g. "21:30:00" gives
				// "21:30". A shorter or null string throws, and the catch below shows the
				// time-error label instead.
				String startHour=o.getShowHour().substring(0, 5);
				
				// Only the row whose title matches the localized "now" label counts as running and
				// gets the visible progress bar.
				if(o.getTitle().equals(mContext.getString(R.string.label_now))){				
					holder.progress.setVisibility(View.VISIBLE);
					holder.progress.setProgress(ManagerTime.getTimeProgress(o.getShowDate(), startHour));	
					if(holder.content!=null){
						holder.content.setBackgroundResource(R.drawable.live_tv_now_background);	
					}					
				}else{
					holder.progress.setVisibility(View.INVISIBLE);
					if(holder.content!=null){
						holder.content.setBackgroundResource(R.color.next_color_tablet_background);	
					}					
				}
				
				if(ADTVApp.isTablet==false){
					//10:30-9:00
					holder.hour.setText(ManagerTime.calculateTime(startHour, o.getShowDuration())+"-"+startHour);
				}else{
					// Tablets get a range formatted by calculateAMPMTime; phones get calculated
					// end, a dash, then the start.
					holder.hour.setText(ManagerTime.calculateAMPMTime(startHour, o.getShowDuration(),mContext));
				}	
				
				if(holder.duration!=null){
					holder.duration.setText(ManagerTime.convertSecondsToMinutes(o.getShowDuration())+mContext.getResources().getString(R.string.label_min));
				}
				
			}catch(Exception e){
				// Any exception in the block lands here. Fields set before the failure keep their
				// new values, while the duration text can keep a recycled row's old value.
				ADTVApp.logError(TAG, "Error:"+e.toString());		
				holder.hour.setText(mContext.getString(R.string.label_time_error));

			}

		}
		return convertView;
	}

	public void setChannelColor(int mChannelColor) {
		channelColor=mChannelColor;
	}

	/**
	 * Cached child views of one row, stored as the row's tag so findViewById runs only once per
	 * inflated view.
	 */
	private static class ViewHolder {
		int position;
		ImageView thumbnail;
		TextView title;
		TextView duration;
		TextView name;
		TextView hour;
		ProgressBar progress;
		LinearLayout content;
	}
}
