/*
 * Shows a list of hour strings, one per row, and reuses inflated rows through a holder stored in
 * each view's tag. Each bound row gets its hour text set and its marker line hidden. channelColor
 * is loaded from a colour resource in the constructor and can be replaced through setChannelColor.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterScheduleHours extends ArrayAdapter<String> {

	public static final String TAG = "ADAP_SCHEDULE_HOURS";
	private ArrayList<String> items;
	private Context mContext;
	private int resLayout;
	private int channelColor;
	

	public AdapterScheduleHours(Context context, int textViewResourceId, ArrayList<String> objects) {
		super(context, textViewResourceId, objects);

		this.mContext = context;
		this.items = objects;

		this.resLayout = textViewResourceId;
		if(context!=null){
			channelColor=context.getResources().getColor(R.color.selected_color);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Repeated on every bind; it asks the parent not to intercept the current touch sequence.
		parent.requestDisallowInterceptTouchEvent(true);
		
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(resLayout, parent, false);

			holder = new ViewHolder();
			// Holds the inflation-time position only; it is not refreshed when the view is reused.
			holder.position = position;
			holder.hour = (TextView) convertView.findViewById(R.id.txt_tv_schedule_hour);
			holder.lineMarker = (View) convertView.findViewById(R.id.line_tv_schedule_marker);
			convertView.setTag(holder);

		}else{
			holder = (ViewHolder) convertView.getTag();
		} 
		String o = items.get(position);
		// A null entry leaves a recycled row showing its previous hour and marker state.
		if (o != null) {

			holder.hour.setText(o);
			// GONE, rather than INVISIBLE, removes the marker from layout, and this is done for
			// every bound row.
			holder.lineMarker.setVisibility(View.GONE);


		}
		return convertView;
	}

	public void setChannelColor(int mChannelColor) {
		channelColor=mChannelColor;
	}

	private static class ViewHolder {
		int position;		
		TextView hour;
		View lineMarker;
	}
}
