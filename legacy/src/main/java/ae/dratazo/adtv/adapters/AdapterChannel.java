/*
 * Binds Channel items to rows for both a list and a spinner drop-down, filling each row from a
 * holder cached on the view. getView branches on whether the inflated layout has a favorite
 * button. With one, it wires favorite and row clicks to the callbacks, and the "ONDEMAND VIEW" tag
 * adds thumbnail clicks and a selection border on the row. Without one, only the thumbnail shows
 * the selection border. getDropDownView always wires the row to changeChannel and the favorite
 * button to manageFavorites. Both paths load the channel logo through ImageLoader.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.R;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.objects.Channel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AdapterChannel extends ArrayAdapter<Channel> implements
		SpinnerAdapter {
	public static final String TAG = "ADAP_CHANNEL";
	
	/**
	 * Receives user actions from the rows; the favorite and row handlers skip the call when it is
	 * null.
	 */
	private Callbacks mCallbacks;
	/** Tag identifier of the fragment who implements this adapter */
	private String mTag;

	private Context mContext;
	private ArrayList<Channel> items;
	/**
	 * One layout serves both normal and drop-down rows, so its view ids decide which holder fields
	 * are null.
	 */
	private int resLayout;

	/**
	 * Shows the placeholder while loading, for an empty URL and on failure, and caches images in
	 * memory and on disk.
	 */
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public AdapterChannel(Callbacks mCallbacks, Context mContext, int textViewResourceId,
			ArrayList<Channel> items, String mTag) {
		super(mContext, textViewResourceId, items);
		this.mContext = mContext;
		this.items = items;
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		resLayout = textViewResourceId;
		
		this.mCallbacks = mCallbacks;
		this.mTag =	mTag;
	}

	/**
	 * Caches view lookups for one inflated row. position records the index the row was created for
	 * and is not updated when the view is reused.
	 */
	private static class ViewHolder {
		ImageButton ibtIsFavorite;
		RelativeLayout rlContainer;
		ImageView thumbnail;
		int position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent)
			{
		final ViewHolder holder;

		// Views are inflated and looked up only for a new row; a recycled row takes its holder
		// from the tag.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(resLayout, parent, false);
			holder = new ViewHolder();
			holder.position = position;

			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.img_channel_logo);
			holder.ibtIsFavorite = (ImageButton) convertView
					.findViewById(R.id.ibt_channel_is_favorite);
			holder.rlContainer = (RelativeLayout) convertView
					.findViewById(R.id.rl_channel_container);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		// A layout without a favorite button asks the parent and its ancestors not to intercept
		// touch events for this gesture.
		if(holder.ibtIsFavorite == null)
		{
			parent.requestDisallowInterceptTouchEvent(true);
		}

		// position must be a valid index into items; a null entry returns the row unchanged.
		final Channel o = items.get(position);
		if (o != null) {
			
			if(holder.ibtIsFavorite != null)
			{
				// Listeners are set on every bind so a recycled row calls back with its current
				// channel, not the one it last showed.
				holder.ibtIsFavorite.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if( mCallbacks != null )
							mCallbacks.manageFavorites(o);
					}
				});
				
				holder.rlContainer.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(mCallbacks != null)
							mCallbacks.showChannels();
					}
				});
				
				holder.ibtIsFavorite.setImageResource(o.isFavorite() ? R.drawable.ic_favourite_focus : R.drawable.ic_favourite);
				holder.rlContainer.setBackgroundResource(R.drawable.live_tv_channel_background);
				
				// mTag must be non-null here, since equals is called on it.
				if(mTag.equals("ONDEMAND VIEW"))
				{
					holder.thumbnail.setOnClickListener(new View.OnClickListener() {
				
						@Override
						public void onClick(View v) {
							// Reports the position captured from this bind, so the callback gets
							// the row's current index.
							mCallbacks.changeChannel(position);
						}
					});
					
					if(o.isSelected() && mContext != null)
					{
						// The highlight color comes from the channel's color map. Color.parseColor
						// accepts forms such as #RRGGBB and throws IllegalArgumentException for an
						// unknown color.
						ManagerResources.changeViewBorderColor(Color.parseColor(o.getColorsApp().get("highlight")), mContext.getResources().getColor(R.color.channel_selected), convertView);
					}
					else
						convertView.setBackgroundResource(R.color.dark_gray);
				}
			}
			else if(o.isSelected() && mContext != null)
				ManagerResources.changeViewBorderColor(Color.parseColor(o.getColorsApp().get("highlight")), mContext.getResources().getColor(R.color.channel_selected), holder.thumbnail);
			else
				holder.thumbnail.setBackgroundResource(R.color.dark_gray);
			
			// Surrounding whitespace is trimmed from the URL before loading, so getThumbnailUrl
			// must not return null.
			ImageLoader.getInstance().displayImage(
					o.getThumbnailUrl().trim(), holder.thumbnail, options,
					animateFirstListener);
		}
		return convertView;
	}
			
	/**
	 * Actions the rows report back: selecting a channel by position, opening the channel list, and
	 * toggling a favorite.
	 */
	public interface Callbacks {
		public void changeChannel(int position);
		public void showChannels();
		public void manageFavorites(Channel channel);
	}

	/**
	 * Drop-down rows use the favorite button and container without null checks, so the layout must
	 * contain both; tapping a row selects that channel by position.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(resLayout, parent, false);
			holder = new ViewHolder();
			holder.position = position;

			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.img_channel_logo);
			holder.ibtIsFavorite = (ImageButton) convertView
					.findViewById(R.id.ibt_channel_is_favorite);
			holder.rlContainer = (RelativeLayout) convertView
					.findViewById(R.id.rl_channel_container);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		final Channel o = items.get(position);
		if (o != null) {
			holder.ibtIsFavorite.setImageResource(o.isFavorite() ? R.drawable.ic_favourite_focus : R.drawable.ic_favourite);
			holder.rlContainer.setBackgroundResource(R.drawable.sp_live_channel_background);

			holder.rlContainer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mCallbacks != null)
						mCallbacks.changeChannel(position);
				}
			});

			holder.ibtIsFavorite.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if( mCallbacks != null )
						mCallbacks.manageFavorites(o);
				}
			});
			
			ImageLoader.getInstance().displayImage(
					o.getThumbnailUrl().trim(), holder.thumbnail, options,
					animateFirstListener);
		}
		return convertView;
	}
}
