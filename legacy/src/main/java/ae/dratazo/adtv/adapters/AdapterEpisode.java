/*
 * Binds Episode items to rows in one of two layouts. The popup layout resource selects popup view
 * ids, and any other layout uses the default ids. The Lato typeface is set once when a row is
 * inflated. Each bind loads the image stored under ADTVApp.imgSizeKey. The title then varies by
 * device: phones show the episode label with number and name, and tablets show the label with the
 * number and mark the selected episode with a border.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.objects.Episode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AdapterEpisode extends ArrayAdapter<Episode> {
	
	public static final String TAG = "ADAP_DETAILS";

	private Context mContext;
	private ArrayList<Episode> items;

	private int resLayout;
	
	/**
	 * Shows the placeholder while loading, for an empty URL and on failure, and caches images in
	 * memory and on disk.
	 */
	private DisplayImageOptions options;

	public AdapterEpisode(Context mContext, int imageViewReourceId, ArrayList<Episode> items) {
		super(mContext, imageViewReourceId, items);
		this.mContext = mContext;
		this.items = items;
		this.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.placeholder)
		.showImageForEmptyUri(R.drawable.placeholder)
		.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true).build();

		resLayout = imageViewReourceId;
	}

	private static class ViewHolder {
		ImageView thumbnail;
		TextView title;
		int position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ViewHolder();
			convertView = vi.inflate(resLayout, parent, false);
			
			// The layout resource chooses the view ids. Any layout other than the popup one must
			// contain the default ids, or title is null and setting the typeface below throws.
			switch (resLayout) {
			case R.layout.list_item_popup_episode:
				holder.thumbnail = (ImageView) convertView.findViewById(R.id.img_episode_popup);
				holder.title = (TextView) convertView.findViewById(R.id.txt_episode_popup_title);
				break;
	
			default:
				holder.thumbnail = (ImageView) convertView.findViewById(R.id.img_video_thumb);
				holder.title = (TextView) convertView.findViewById(R.id.txt_episode_title);
				break;
			}
			
			// Set only at inflation; recycled rows keep the typeface.
			holder.title.setTypeface(ADTVApp.mLatoRegular);
			
			holder.position = position;
   
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder)convertView.getTag();
		
		final Episode o = items.get(position);

		// Picks one image URL from the episode's map, using the size key shared by the app.
		ImageLoader.getInstance().displayImage(o.getmUrlImages().get(ADTVApp.imgSizeKey), holder.thumbnail, options);

		// The two device checks are exclusive. On a phone, episode 3 named Pilot shows the
		// label_ep text, then "3", a space and "Pilot".
		if(mContext != null && !ADTVApp.isTablet)
			holder.title.setText(mContext.getString(R.string.label_ep) + o.getNumber() + " " + o.getName());
		if(mContext != null && ADTVApp.isTablet)
		{
			holder.title.setText(mContext.getString(R.string.label_episode) + " " + o.getNumber());
			// Unselected rows reset the background, because a recycled view may still carry an
			// earlier border.
			if(o.isSelected())
				ManagerResources.changeBorderOfSelctedEpisode(convertView, mContext);
			else
				convertView.setBackgroundResource(R.color.transparent);
		}

		return convertView;
	}
	
}
