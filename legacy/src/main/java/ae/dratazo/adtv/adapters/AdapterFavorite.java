/*
 * Binds a mixed list of Channel and Program objects to rows of one caller-supplied layout, each
 * row holding a thumbnail and a title. getView inflates a row only when no recycled view is
 * offered, caches its child views in a ViewHolder stored as the view tag, then styles the row by
 * the runtime type of the item at that position. Images are fetched asynchronously through the
 * shared ImageLoader singleton with one set of display options built in the constructor.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AdapterFavorite extends ArrayAdapter<Object> {

	public static final String TAG = "ADAP_FAV";
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	private Context mContext;
	private ArrayList<Object> items;
	private DisplayImageOptions options;
	private int resLayout = 0;

	public AdapterFavorite(Context context, int textViewResourceId,
			ArrayList<Object> objects) {
		super(context, textViewResourceId, objects);

		this.mContext = context;
		// getView indexes this list directly rather than going through getItem, and it is the same
		// list handed to the superclass.
		this.items = objects;

		// -------------- Display Image Options ----------------
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder)
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
		// -----------------------------------------------------

		this.resLayout = textViewResourceId;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Asks the parent and its ancestors not to intercept touch events, so an enclosing
		// scrolling container does not take over gestures that start on this row; it runs on every
		// bind.
		parent.requestDisallowInterceptTouchEvent(true);
		
		ViewHolder mHolder = null;

		// Inflate only when no recycled view is offered; otherwise reuse the holder tagged on it
		// and skip the findViewById lookups.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(this.resLayout, parent, false);
			mHolder = new ViewHolder();
			mHolder.position = position;
			mHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.img_program);
            mHolder.title = (TextView) convertView.findViewById(R.id.txt_program_title);
			mHolder.title.setTypeface(ADTVApp.mLatoRegular);
            // Title gravity is the same for every row, so it is set once at inflation, not on each
            // bind.
            mHolder.title.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

        // A null entry skips binding, so a recycled view keeps whatever the previous item put
        // there.
        Object o = items.get(position);

		if (o != null) {
			if (o instanceof Channel) {
				if (mContext != null) {
					// Stays 0 if resources are unavailable, giving an unpadded thumbnail;
					// getDimension returns pixels as a float and the cast truncates, so 12.75
					// becomes 12.
					int padding = 0;
					if (mContext.getResources() != null) {
						padding = (int) mContext.getResources().getDimension(
								R.dimen.default_padding);
					}
					// Background, padding and scale type are set on every bind for both item kinds
					// because a recycled row may last have shown the other kind; a channel logo is
					// fitted inside a padded box filled with the channel's background color.
					mHolder.thumbnail.setBackgroundColor(Color
							.parseColor(((Channel) o).getColorsApp().get("background")));
					mHolder.thumbnail.setPadding(padding, padding, padding, padding);
					mHolder.thumbnail.setScaleType(ScaleType.FIT_CENTER);
					mHolder.title.setText(((Channel) o).getName());

                    // The thumbnail URL is trimmed of surrounding whitespace before loading; the
                    // options show the placeholder while loading, for an empty URI and on failure.
                    ImageLoader.getInstance().displayImage(
                            ((Channel) o).getThumbnailUrl().trim(), mHolder.thumbnail,
                            options, animateFirstListener);
				}
			} else if (o instanceof Program) {
                // Programs fill the thumbnail edge to edge: no background, no padding,
                // center-cropped.
                mHolder.thumbnail.setBackgroundResource(android.R.color.transparent);
                mHolder.thumbnail.setPadding(0,0,0,0);
                mHolder.thumbnail.setScaleType(ScaleType.CENTER_CROP);
                mHolder.title.setText(((Program) o).getName());

                ADTVApp.log(TAG, "Img Url:" +
                        ((Program) o).getUrlImages().get(ADTVApp.imgSizeKey));

                // The program's image URL is looked up by the app-wide size key, the same lookup
                // that was just logged.
                ImageLoader.getInstance()
                        .displayImage(
                                ((Program) o).getUrlImages().get(ADTVApp.imgSizeKey),
                                mHolder.thumbnail, options, animateFirstListener);
			}
		}
		return convertView;
	}

	private static class ViewHolder {
		int position = 0;
		ImageView thumbnail = null;
		TextView title = null;
	}

}
