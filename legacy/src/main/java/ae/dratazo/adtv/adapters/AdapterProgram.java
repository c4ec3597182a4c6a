/*
 * Binds Program items to rows of a caller-supplied layout, each showing a title and a thumbnail
 * loaded asynchronously through the ImageLoader singleton. Row views are inflated only when no
 * recycled view is offered and are cached in a ViewHolder tag. The adapterTag given at
 * construction decides the title alignment for every row the adapter creates.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.listeners.AnimateFirstDisplayListener;
import ae.dratazo.adtv.objects.Program;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AdapterProgram extends ArrayAdapter<Program> {

	public static final String TAG = "ADAP_PROG";
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	private Context mContext;
	private ArrayList<Program> items;
	private DisplayImageOptions options;
	private int resLayout = 0;
	/**
	 * Matched against fixed screen tags in getView; a null value makes the string switch throw
	 * NullPointerException on the first inflation.
	 */
	private String adapterTag;

	public AdapterProgram(Context context, int textViewResourceId,
			ArrayList<Program> objects, String adapterTag) {
		super(context, textViewResourceId, objects);

		this.mContext = context;
		this.items = objects;
		this.adapterTag = adapterTag;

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
			mHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.img_program);
			mHolder.title = (TextView) convertView
					.findViewById(R.id.txt_program_title);
			convertView.setTag(mHolder);

			// Alignment depends only on adapterTag, which never changes, so it is set once at
			// inflation rather than on each bind. Only "FRAG_SEARCH" centers the title
			// horizontally; every other tag, listed or not, gets bottom-right.
			mHolder.title.setTypeface(ADTVApp.mLatoRegular);
			// align title according to the screen using the adapter
			switch (adapterTag) {
			case "FRAG_ON_DEMAND_TV":
				mHolder.title.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
				break;
			case "FRAG_ON_DEMAND_TV_PAGE":
				mHolder.title.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
				break;
			case "FRAG_SEARCH":
				mHolder.title.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.BOTTOM);
				break;
			default:
				mHolder.title.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
				break;
			}

		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		Program mProgram = items.get(position);

		// A null entry skips binding, so a recycled row keeps the previous program's title and
		// image.
		if (mProgram != null) {

			mHolder.title.setText(mProgram.getName());

            // The same size-keyed URL is logged and then loaded; the options show the placeholder
            // while loading, for an empty URI and on failure, and cache results in memory and on
            // disk.
            ADTVApp.log(TAG, "Img Url:" +
                    mProgram.getUrlImages().get(ADTVApp.imgSizeKey));

            ImageLoader.getInstance().displayImage(
                    mProgram.getUrlImages().get(ADTVApp.imgSizeKey),
                    mHolder.thumbnail, options, animateFirstListener);
		}
		return convertView;
	}

	private static class ViewHolder {
		int position = 0;
		ImageView thumbnail = null;
		TextView title = null;
	}

}
