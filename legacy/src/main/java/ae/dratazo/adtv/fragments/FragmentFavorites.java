/*
 * Shows the phone favorites screen: a tabbed ViewPager of FragmentPageFavorites pages backed by a
 * DatabaseHandler, locked to portrait. onCreateView builds the pager and tab strip. A delayed task
 * then fills the page selected at start, and onPageSelected fills each newly selected page the
 * first time it is shown. Page fragments are found in the activity's support FragmentManager by
 * the "android:switcher:<pager id>:<index>" tag format that the support FragmentPagerAdapter gives
 * its pages, and cleanPagerFragmentsIfNeeded removes them the same way. The database handler is
 * created in onCreateView and closed in onPause.
 */
package ae.dratazo.adtv.fragments;

import static ae.dratazo.adtv.ADTVApp.log;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.PagerAdapterFavorites;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.PageFragmentCallbacks;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.segment.analytics.Analytics;

public class FragmentFavorites extends Fragment implements PageFragmentCallbacks,ViewPager.OnPageChangeListener {

    // Index of the Favorites on the side menu
    public static final int FAVORITES_INDEX = 3;
    // Log tag
    public static final String TAG = "FAVORITES VIEW";

    /**
     * Set in onCreateView; getSelectedPageIndex treats null as no selection.
     */
    private ViewPager mPager;
    /**
     * Created in onCreateView and passed to each page when that page is populated.
     */
    private DatabaseHandler mDBHandler;

    public FragmentFavorites() {
    }

    public static FragmentFavorites newInstance() {
        return new FragmentFavorites();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        log(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);

        // Records a screen view with a null category and TAG as the screen name.
        Analytics.with(getActivity()).screen(null, TAG);

        mDBHandler = new DatabaseHandler(getActivity());

        ((ActivityCallbacks)getActivity()).checkSideMenuItem(FAVORITES_INDEX, -1);
        // Forces portrait for the phone layout; the tablet favorites screen requests sensor
        // landscape instead.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs_default);
        TextView txtTitleFavorites = (TextView) rootView.findViewById(R.id.txt_header_favorites);
        mPager = (ViewPager)rootView.findViewById(R.id.pager_default);

        tabs.setTypeface(ADTVApp.mLatoRegular, Typeface.BOLD);
        txtTitleFavorites.setTypeface(ADTVApp.mLatoRegular);

        mPager.setAdapter(new PagerAdapterFavorites(getActivity()));
        tabs.setViewPager(mPager);
        // Opens on the second tab (index 1) rather than the first.
        mPager.setCurrentItem(1);

        // Fills the starting page after 500 ms, by which time the pager is expected to have
        // attached its page fragments; if getSelectedPage still returns null or another type, the
        // task does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay, and getSelectedPage needs
                // the activity.
                if (getActivity() == null) {
                    return;
                }
                android.support.v4.app.Fragment mSelectedPage = getSelectedPage();
                if(mSelectedPage != null && mSelectedPage instanceof FragmentPageFavorites){
                    FragmentPageFavorites mFragmentPageFavorites = (FragmentPageFavorites)mSelectedPage;
                    mFragmentPageFavorites.populateFavorites(mDBHandler);
                }
            }
        }, 500);

        // The listener goes on the tab strip, which forwards page events after setViewPager has
        // taken the pager's own listener slot.
        tabs.setOnPageChangeListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        log(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the database handler created in onCreateView.
        mDBHandler.close();
        log(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        log(TAG, "onDestroy");
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        FragmentManager mFM = ((MainActivity)getActivity()).getSupportFragmentManager();
        // Only the newly selected page is populated, and only while isLoaded reports it unfilled;
        // the neighbours at position-1 and position+1 are only looked up and logged. Example:
        // selecting 0 checks indices -1, 0 and 1, and the tag ending ":-1" matches no fragment, so
        // "is NULL" is logged.
        int[] fragsIndex = {position-1,position,position+1};
        for (int i : fragsIndex) {
            log(TAG, "Item Index:" + i);
            // The result is cast to FragmentPageFavorites, so every tagged page of this pager is
            // expected to be of that type.
            FragmentPageFavorites mFragmentToSelect = (FragmentPageFavorites)mFM.findFragmentByTag("android:switcher:"
                    + R.id.pager_default + ":" + i);
            if(mFragmentToSelect != null){
                if(i == position){
                    log(TAG, "Executed pos:"+i);
                    if(!mFragmentToSelect.isLoaded()){
                        mFragmentToSelect.populateFavorites(mDBHandler);
                    }
                }
            }else{
                log(TAG, "is NULL");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void cleanPagerFragmentsIfNeeded() {
        log(TAG, "cleanPagerFragmentsIfNeeded");
        FragmentManager mFM = ((MainActivity)getActivity()).getSupportFragmentManager();
        // Removes each page fragment with an index below PagerAdapterFavorites.LAST_KNOWN_SIZE;
        // commitAllowingStateLoss lets the removal commit even after the activity has saved its
        // state.
        for (int i = 0; i < PagerAdapterFavorites.LAST_KNOWN_SIZE; i++) {
            log(TAG, "Page Item:" + i);
            android.support.v4.app.Fragment mFragmentCleaning = mFM.findFragmentByTag("android:switcher:" + R.id.pager_default + ":" + i);
            if(mFragmentCleaning != null){
                mFM.beginTransaction().remove(mFragmentCleaning).commitAllowingStateLoss();
            }else{
                log(TAG, "is NULL");
            }
        }
    }

    @Override
    public int getSelectedPageIndex() {
        // -1 means the view has not been created yet.
        return (mPager != null) ? mPager.getCurrentItem() : -1;
    }

    @Override
    public android.support.v4.app.Fragment getSelectedPage() {
        FragmentManager mFM = ((MainActivity) getActivity()).getSupportFragmentManager();
        // With no pager the index -1 builds a tag that matches no page, so null is returned.
        return mFM.findFragmentByTag("android:switcher:" + R.id.pager_default + ":" + getSelectedPageIndex());
    }

    private FragmentPageFavorites getCurrentFragmentInPager() {
        log(TAG, "getCurrentFragmentInPager");
        FragmentManager mFM = ((MainActivity) getActivity())
                .getSupportFragmentManager();
        return (FragmentPageFavorites) mFM.findFragmentByTag("android:switcher:"
                + R.id.pager_default + ":" + mPager.getCurrentItem());
    }

    /**
     * Same removal loop as the instance method, for callers that hold only a Context; that Context
     * must be a MainActivity or the cast throws.
     */
    public static void cleanPagerFragmentsIfNeeded(Context mContext) {
        FragmentManager mFM = ((MainActivity)mContext).getSupportFragmentManager();
        for (int i = 0; i < PagerAdapterFavorites.LAST_KNOWN_SIZE; i++) {
            log(TAG, "Page Item:" + i);
            android.support.v4.app.Fragment mFragmentCleaning = mFM.findFragmentByTag("android:switcher:" + R.id.pager_default + ":" + i);
            if(mFragmentCleaning != null){
                mFM.beginTransaction().remove(mFragmentCleaning).commitAllowingStateLoss();
            }else{
                log(TAG, "is NULL");
            }
        }
    }

}
