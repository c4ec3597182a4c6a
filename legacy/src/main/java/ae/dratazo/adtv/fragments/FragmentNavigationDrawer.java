/*
 * Runs the side menu: an ExpandableListView of DrawerMenuItem groups and sub items inside a
 * DrawerLayout, reporting choices to the host activity through NavigationDrawerCallbacks. The
 * selected group and sub item are saved and restored as positions, where a sub position of -1
 * means a group is selected with no sub item. onCreateView restores the highlight and, on a fresh
 * start, also reports the initial selection. setUp must then be called with the DrawerLayout
 * before the drawer can be opened, closed or locked, or its toggle synced. At most one group is
 * kept expanded at a time, tracked in mLastExpandedPosition.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterExpandableListDrawer;
import ae.dratazo.adtv.objects.DrawerMenuItem;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.segment.analytics.Analytics;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class FragmentNavigationDrawer extends Fragment implements
        ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        View.OnClickListener {

    /**
     * Screen name reported to analytics each time openDrawer opens the drawer.
     */
    private static final String TAG = "SIDE MENU VIEW";

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Remember the position of the selected sub item.
     */
    private static final String STATE_SELECTED_SUB_POSITION = "selected_navigation_drawer_sub_position";

    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * mDrawerLayout and mFragmentContainerView stay null until setUp runs. isDrawerOpen,
     * openDrawer and closeDrawer check mDrawerLayout for null, while lockSideMenu, unlockSideMenu
     * and onConfigurationChanged assume setUp has already run.
     */
    private DrawerLayout mDrawerLayout;
    private ExpandableListView mDrawerExpandableListView;
    private View mFragmentContainerView;

    /**
     * The default selection is group 0 with no sub item; onCreate overwrites both values from
     * saved state.
     */
    private int mCurrentSelectedPosition = 0;
    private int mCurrentSelectedSubPosition = -1;
    /**
     * Index of the group most recently expanded, or -1 if none has been; collapseMenu does not
     * reset it.
     */
    private int mLastExpandedPosition = -1;

    private AdapterExpandableListDrawer mAdapterExpandableListDrawer;
    
    /**
     * Set in onAttach and cleared in onDetach; selectItem and selectSubItem skip reporting while
     * it is null.
     */
    private NavigationDrawerCallbacks mCallbacks;

    public FragmentNavigationDrawer() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onSaveInstanceState always writes both keys together, so a restored state carries both
        // values.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mCurrentSelectedSubPosition = savedInstanceState.getInt(STATE_SELECTED_SUB_POSITION);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LinearLayout llContainer = (LinearLayout) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ImageButton ibtCloseDrawer = (ImageButton) llContainer.findViewById(R.id.ibt_close_drawer);
        mDrawerExpandableListView = (ExpandableListView) llContainer.findViewById(R.id.drawer_expandable_list);
        mAdapterExpandableListDrawer = new AdapterExpandableListDrawer(getActivity());
        mDrawerExpandableListView.setAdapter(mAdapterExpandableListDrawer);
        mDrawerExpandableListView.setGroupIndicator(null);
        mDrawerExpandableListView.setOnGroupExpandListener(this);
        mDrawerExpandableListView.setOnGroupClickListener(this);
        mDrawerExpandableListView.setOnChildClickListener(this);

        ibtCloseDrawer.setOnClickListener(this);

        // A fresh start goes through selectItem or selectSubItem, which report the selection
        // because onAttach has already set mCallbacks; their closeDrawer does nothing here because
        // setUp has not run yet. A restored start only re-checks the row, so the host gets no
        // callback.
        if (mCurrentSelectedSubPosition == -1) {
            if (savedInstanceState == null)
                selectItem(mCurrentSelectedPosition);
            else
                setStateItem(mCurrentSelectedPosition);
        } else {
            if (savedInstanceState == null)
                selectSubItem(mCurrentSelectedPosition, mCurrentSelectedSubPosition);
            else
                setStateSubItem(mCurrentSelectedPosition, mCurrentSelectedSubPosition);
        }

        return llContainer;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void openDrawer() {
        if (mDrawerLayout != null) {
            Analytics.with(getActivity()).screen(null, TAG);
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Must be called after the activity's layout is set, since the fragment's container view
        // is looked up there.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),                    /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                R.drawable.ic_drawer,             /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) {
                    return;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }
            }
        };

        // Fills the menu from the static MainActivity.mChannels at setup time; updateSettings only
        // notifies the adapter again.
        mAdapterExpandableListDrawer.populateChannels(MainActivity.mChannels);
        mAdapterExpandableListDrawer.notifyDataSetChanged();

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // Making the toggle the drawer's listener lets open and close events update the action bar
        // icon.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    public void setStateItem(int position) {
        mCurrentSelectedPosition = position;
        mCurrentSelectedSubPosition = -1;

        // setItemChecked takes a flat list index, so the group is packed and then converted.
        // Example: with group 0 expanded and showing 3 children, group 2 sits at flat position 5
        // (group 0 at 0, its children at 1-3, group 1 at 4). Unlike selectItem, this sends no
        // callback and leaves the drawer as it is.
        int pos = mDrawerExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(mCurrentSelectedPosition));
        mDrawerExpandableListView.setItemChecked(pos, true);
    }

    private void selectItem(int position) {
        setStateItem(position);

        closeDrawer();

        if (mCallbacks != null) {
            // Reports the group's menu id from the adapter, not its list position.
            mCallbacks.onNavigationDrawerItemSelected(mAdapterExpandableListDrawer.getGroup(position)
                    .getId());
        }
    }

    public void setStateSubItem(int position, int subPosition) {
        mCurrentSelectedPosition = position;
        mCurrentSelectedSubPosition = subPosition;

        // Same as setStateItem but for a child row, packing group and child together; the callback
        // with both ids is sent only by selectSubItem.
        int pos = mDrawerExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(mCurrentSelectedPosition, mCurrentSelectedSubPosition));
        mDrawerExpandableListView.setItemChecked(pos, true);
    }

    private void selectSubItem(int position, int subPosition) {
        setStateSubItem(position, subPosition);

        closeDrawer();

        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerSubItemSelected(mAdapterExpandableListDrawer.getGroup(position)
                    .getId(), mAdapterExpandableListDrawer
                    .getChild(position, subPosition).getId());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NavigationDrawerCallbacks; otherwise attaching fails
        // with a ClassCastException carrying this message.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
        outState.putInt(STATE_SELECTED_SUB_POSITION, mCurrentSelectedSubPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        boolean consumed = false;
        final DrawerMenuItem mDrawerMenuItem = mAdapterExpandableListDrawer.getGroup(groupPosition);
        // A group with no sub items is selected at once and the click is consumed so the list does
        // not try to expand it, and the recorded open group is collapsed. Groups with sub items
        // return false, so the list expands them and onGroupExpand runs.
        if (mDrawerMenuItem.getSubItems().size() == 0) {
            mDrawerExpandableListView.collapseGroup(mLastExpandedPosition);
            selectItem(groupPosition);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Returning true marks the child click as handled.
        selectSubItem(groupPosition, childPosition);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_close_drawer:
                // Only the close button is handled, and it does nothing when the drawer is already
                // shut.
                if (isDrawerOpen()) closeDrawer();
                break;
            default:
                break;
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    public void lockSideMenu() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockSideMenu() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Keeps one group open: expanding group 4 while group 1 is recorded collapses group 1 and
        // then records 4. Expanding the recorded group again collapses nothing.
        if ((mLastExpandedPosition != -1)
                && (groupPosition != mLastExpandedPosition)) {
            mDrawerExpandableListView.collapseGroup(mLastExpandedPosition);
        }
        mLastExpandedPosition = groupPosition;
    }

    public void updateSettings() {
        mAdapterExpandableListDrawer.notifyDataSetChanged();
    }

    public void collapseMenu() {
        // Collapses the recorded group without resetting mLastExpandedPosition, so the next expand
        // still compares against it.
        if (mLastExpandedPosition != -1) {
            mDrawerExpandableListView.collapseGroup(mLastExpandedPosition);
        }
    }

    public void expandMenuItem(int groupPosition) {
        // Recording the position before expanding makes onGroupExpand see the same index and
        // collapse nothing, so a group expanded earlier stays open.
        mLastExpandedPosition = groupPosition;
        mDrawerExpandableListView.expandGroup(groupPosition);
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public static interface NavigationDrawerCallbacks {
        /**
         * Called when a group is selected.
         */
        void onNavigationDrawerItemSelected(int groupId);

        /**
         * Called when a sub item is selected.
         */
        void onNavigationDrawerSubItemSelected(int groupId, int childId);

    }

}
