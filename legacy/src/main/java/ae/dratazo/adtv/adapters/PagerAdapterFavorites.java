/*
 * Supplies the favourites ViewPager with one page per filter label from a string array resource,
 * each page built by FragmentPageFavorites.newInstance for that label. Titles, count and pages all
 * index the same list, so page n always matches title n.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.fragments.FragmentPageFavorites;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PagerAdapterFavorites extends FragmentPagerAdapter {

	public Context mContext;
	private final ArrayList<String> mFilters;
	/**
	 * Static and shared by all instances; each construction overwrites it with the number of
	 * filter labels.
	 */
	public static int LAST_KNOWN_SIZE = 0;


	public PagerAdapterFavorites(Context context) {
		// The context must be a MainActivity, otherwise this cast throws ClassCastException.
		super(((MainActivity)context).getSupportFragmentManager());
		this.mContext=context;
		mFilters = new ArrayList<String>(Arrays.asList(mContext.getResources().getStringArray(R.array.label_favorites_filters)));
		LAST_KNOWN_SIZE = mFilters.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFilters.get(position);
	}

	@Override
	public int getCount() {
		return mFilters.size();
	}

	@Override
	public Fragment getItem(int position) {

		return FragmentPageFavorites.newInstance(mFilters.get(position));
	}
	
	//It forces the pager to recreate its fragments on every data change
			@Override
			public int getItemPosition(Object object) {
			    return POSITION_NONE;
			}


}
