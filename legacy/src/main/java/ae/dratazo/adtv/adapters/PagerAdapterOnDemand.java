/*
 * Supplies the on-demand ViewPager with one page per filter. The fixed labels from a string array
 * resource come first, followed by the caller's filters in their given order. Each page is built
 * by FragmentPageOnDemand.newInstance with its label, and titles and count come from the same
 * list.
 */
package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.fragments.FragmentPageOnDemand;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PagerAdapterOnDemand extends FragmentPagerAdapter {

    public Context mContext;
    private final ArrayList<String> mFilters;
    


    public PagerAdapterOnDemand(Context context,ArrayList<String> filters) {
    	// The context must be a MainActivity, or this cast throws ClassCastException.
    	super(((MainActivity)context).getSupportFragmentManager());
        this.mContext=context;
        mFilters = new ArrayList<String>(Arrays.asList(mContext.getResources().getStringArray(R.array.label_on_demand_filters)));
        // Duplicates are kept, so a caller filter equal to a resource label yields two pages with
        // the same title; a null list throws NullPointerException.
        mFilters.addAll(filters);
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

    	return FragmentPageOnDemand.newInstance(mFilters.get(position));
    }
    
}
