/*
 * Shows the on-demand programs of one selected channel, with an optional grid of other channels to
 * switch between. The factory methods put the channel, its index and optionally the channel list
 * into the arguments. onCreateView reads them, colors the views from the channel's palette, and
 * either shows the channel's cached programs or asks the hosting activity through NetCallbacks to
 * fetch them. Results come back through populateList or handleError. populateList appends programs
 * to both the displayed list and the channel's own cache and records the Page used to request
 * later pages from pull-to-refresh, endless grid scrolling or a tap on the error text. Tapping a
 * program replaces the container with its details and adds that step to the back stack.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterChannel;
import ae.dratazo.adtv.adapters.AdapterProgram;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.listeners.EndlessScrollListener;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Page;
import ae.dratazo.adtv.objects.Program;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayAdapterView;
import com.segment.analytics.Analytics;

import java.util.ArrayList;

/**
 * Fragment that populates Channels and Programs for the On Demand Section of the app.
 */
public class FragmentOnDemand extends Fragment implements FragmentCallbacks, AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayoutBottom.OnRefreshListener, AdapterChannel.Callbacks, TwoWayAdapterView.OnItemClickListener {
    /**
     * Key to pass the selected channel to by Bundle and retrieve it later
     */
    private static final String ARG_SELECTED_VIDEO = "ARG_SELECTED_VIDEO";
    /**
     * Key to pass the selected channel index by Bundle and retrieve it later
     */
    private static final String ARG_INDEX = "ARG_INDEX";
    /**
     * Key to pass the list of Channels by Bundle and retrieve it later
     */
    private static final String ARG_CHANNELS = "ARG_CHANNELS";
    /**
     * Variable used for logs
     */
    public static final String TAG = "ONDEMAND VIEW";
    /**
     * This constant defines this section index
     */
    public static final int ON_DEMAND_INDEX = 2;

    /**
     * Channel whose programs are shown; read from the arguments in onCreateView and replaced in
     * changeChannel. Its program list doubles as a cache that populateList appends to.
     */
    private Channel mSelectedChannel;
    /**
     * Backing list for mAdapter, which both the program list and the results grid use; it holds
     * the same Program objects as the selected channel's cache.
     */
    private ArrayList<Program> mPrograms;
    /**
     * Null when the inflated layout has no channel grid, which is why it is checked before use.
     */
    public TwoWayAbsListView mChannelsGrid;
    public TwoWayAbsListView vodResultsGrid;
    private AdapterProgram mAdapter;
    private AdapterChannel mAdapterChannel;
    /**
     * The hosting activity, cast in onCreateView; it performs the program requests, and the
     * outcome is delivered to populateList or handleError on this fragment.
     */
    private NetCallbacks mNetCallbacks;
    private ListView listPrograms;
    private ProgressBar pbLoadingPrograms;
    private TextView txtErrorMessage;
    private SwipeRefreshLayoutBottom swipeRefreshLayout;
    /**
     * Next page to request, plus paging data; built by paginationOf or replaced by the Page item
     * that a response carries.
     */
    private Page mPagination;
    /**
     * Channels for the grid; set only when the list factory was used, and otherwise null.
     */
    public ArrayList<Channel> mChannels;
    private DatabaseHandler mDBHandler;

    /**
     * Default constructor
     */
    public FragmentOnDemand() {
    }

    /**
     * Public method for creating an instance of this fragment. This method initializes a fragment with its corresponding arguments
     *
     * @param channelTapped channel to be obtained programs from
     * @param index         the corresponding index of the channel for situations when the
     *                      channels grid is not present to determine the related channel by position
     *                      and not by the channel object itself
     * @return the instance of this new fragment
     */
    public static FragmentOnDemand newInstance(Channel channelTapped, int index) {
        FragmentOnDemand mFragmentOnDemand = new FragmentOnDemand();
        Bundle mBundle = new Bundle();
        // Arguments survive fragment recreation, so onCreateView can always rebuild the selection
        // from them.
        mBundle.putParcelable(ARG_SELECTED_VIDEO, channelTapped);
        mBundle.putInt(ARG_INDEX, index);
        mFragmentOnDemand.setArguments(mBundle);
        return mFragmentOnDemand;
    }

    /**
     * Public method for creating an instance of this fragment. This method initializes a fragment with its corresponding arguments
     *
     * @param mChannels channels to show, the first one is selected
     * @return the instance of this new fragment
     */
    public static FragmentOnDemand newInstance(ArrayList<Channel> mChannels) {
        FragmentOnDemand mFragmentOnDemand = new FragmentOnDemand();
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList(ARG_CHANNELS, mChannels);
        // The list must not be empty, since get(0) throws on an empty list; the first channel
        // becomes the selection with index 0.
        mBundle.putParcelable(ARG_SELECTED_VIDEO, mChannels.get(0));
        mBundle.putInt(ARG_INDEX, 0);
        mFragmentOnDemand.setArguments(mBundle);
        return mFragmentOnDemand;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment contributes no action bar menu items.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ADTVApp.log(TAG, "onCreateView");
        int mIndexSelectedChannel = 0;
        View rootView = inflater.inflate(R.layout.fragment_on_demand, container, false);
        // Tablets lock to landscape, with either side chosen by the sensor, and phones lock to
        // portrait.
        if (ADTVApp.isTablet) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Bundle mBundle = getArguments();
        // The index is read only together with the channel. When a channel list was passed, every
        // flag is reset so that only the entry at that index is marked selected.
        if (mBundle != null && mBundle.containsKey(ARG_SELECTED_VIDEO)) {
            mSelectedChannel = mBundle.getParcelable(ARG_SELECTED_VIDEO);
            mIndexSelectedChannel = mBundle.getInt(ARG_INDEX);
            if (mBundle.containsKey(ARG_CHANNELS)) {
                mChannels = mBundle.getParcelableArrayList(ARG_CHANNELS);
                for (Channel channel : mChannels) {
                    channel.setSelected(false);
                }
                mChannels.get(mIndexSelectedChannel).setSelected(true);
            }
        }
        // Records the screen view with Segment under the channel name, or under a null name when
        // no channel was passed.
        Analytics.with(getActivity()).screen(mSelectedChannel == null ? null : mSelectedChannel.getName(), TAG);
        // Both casts require the hosting activity to implement NetCallbacks and ActivityCallbacks;
        // otherwise they throw ClassCastException.
        mNetCallbacks = (NetCallbacks) getActivity();
        mDBHandler = new DatabaseHandler(getActivity());
        ActivityCallbacks mActivityCallbacks = (ActivityCallbacks) getActivity();
        mActivityCallbacks.setActionBarVisibility(true);
        // Marks the On Demand section (index 2) and this channel's index in the side menu.
        mActivityCallbacks.checkSideMenuItem(ON_DEMAND_INDEX, mIndexSelectedChannel);
        // Fields survive when the view is recreated from the back stack, so pagination, programs
        // and adapters are only created the first time and reused afterwards. A new fragment takes
        // the pagination that follows the channel's cached programs.
        if (mPagination == null) {
            mPagination = paginationOf(mSelectedChannel);
        }
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_on_demand_container);
        TextView txtHeader = (TextView) rootView.findViewById(R.id.txt_header_on_demand);
        swipeRefreshLayout = (SwipeRefreshLayoutBottom) rootView.findViewById(R.id.srl_update_vod);
        listPrograms = (ListView) rootView.findViewById(R.id.list_programs);
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_on_demand_container);
        // Which of these views exist depends on the layout variant inflated; a missing one comes
        // back null, hence the null checks below.
        vodResultsGrid = (TwoWayAbsListView) rootView.findViewById(R.id.grid_tablet_results);
        mChannelsGrid = (TwoWayAbsListView) rootView.findViewById(R.id.grid_live_tv);
        ProgressBar mChannelsLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading_channels);
        pbLoadingPrograms = (ProgressBar) rootView.findViewById(R.id.pb_loading_on_demand);
        txtErrorMessage = (TextView) rootView.findViewById(R.id.txt_error_message);
        if (mPrograms == null) {
            mPrograms = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new AdapterProgram(getActivity(), R.layout.list_item_program, mPrograms, TAG);
        }
        if (mAdapterChannel == null) {
            // The adapter receives this fragment as its Callbacks, so it can call back into
            // changeChannel, manageFavorites and showChannels.
            mAdapterChannel = new AdapterChannel(this, getActivity(), R.layout.list_item_channel_on_demand, mChannels, TAG);
        }
        if (listPrograms != null) {
            // The list and the grid share one adapter and one backing list, so programs show in
            // whichever of them the layout has.
            listPrograms.setAdapter(mAdapter);
        }
        if (vodResultsGrid != null) {
            vodResultsGrid.setAdapter(mAdapter);
        }
        if (mChannelsGrid != null) {
            mChannelsGrid.setAdapter(mAdapterChannel);
        }
        if (swipeRefreshLayout != null) {
            // Channel colors come from its colorsApp map under the keys highlight, background and
            // header_footer; Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            swipeRefreshLayout.setColorSchemeColors(Color.parseColor(mSelectedChannel.getColorsApp().get("highlight")));
        }
        if (!ADTVApp.isTablet) {
            // On phones the action bar shows the channel thumbnail.
            mActivityCallbacks.setActionBarImage(mSelectedChannel.getThumbnailUrl());
        }
        ManagerResources.changeIndeterminateColor(Color.parseColor(mSelectedChannel.getColorsApp().get("highlight")), pbLoadingPrograms);
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(Color.parseColor(mSelectedChannel.getColorsApp().get("background")));
        }
        if (relativeLayout != null) {
            relativeLayout.setBackgroundColor(Color.parseColor(mSelectedChannel.getColorsApp().get("background")));
        }
        if (txtHeader != null) {
            txtHeader.setBackgroundColor(Color.parseColor(mSelectedChannel.getColorsApp().get("header_footer")));
        }
        txtErrorMessage.setTypeface(ADTVApp.mLatoRegular);
        if (txtHeader != null) {
            txtHeader.setTypeface(ADTVApp.mLatoRegular);
        }
        if (mChannelsLoading != null) {
            mChannelsLoading.setVisibility(View.GONE);
        }
        // An empty cache starts a first-page request. Otherwise the cached programs are copied in
        // only while the backing list is still empty, so a return from the back stack does not
        // duplicate them.
        if (mSelectedChannel.getmProgramList().size() == 0) {
            updatePrograms();
        } else {
            if (mPrograms.size() == 0) {
                mPrograms.addAll(mSelectedChannel.getmProgramList());
            }
            mAdapterChannel.notifyDataSetChanged();
            txtErrorMessage.setVisibility(View.GONE);
            pbLoadingPrograms.setVisibility(View.GONE);
            if (listPrograms != null) {
                listPrograms.setVisibility(View.VISIBLE);
            }
            if (vodResultsGrid != null) {
                vodResultsGrid.setVisibility(View.VISIBLE);
            }
            if (mChannelsGrid != null) {
                mChannelsGrid.setVisibility(View.VISIBLE);
            }
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        if (listPrograms != null) {
            listPrograms.setOnItemClickListener(this);
        }
        if (vodResultsGrid != null) {
            vodResultsGrid.setOnItemClickListener(this);
            // When the grid scroll listener asks for more, the next page is requested, or a toast
            // appears once the Page reports NO_MORE_PAGES.
            vodResultsGrid.setOnScrollListener(new EndlessScrollListener(20) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    if (mPagination.getNextPage() != Page.NO_MORE_PAGES) {
                        updateMorePrograms();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.message_no_more_results), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Tapping the error message retries; onClick decides between the first page and the next
        // one.
        txtErrorMessage.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        ADTVApp.log(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ADTVApp.log(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        ADTVApp.log(TAG, "onDestroy");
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
    public void populateList(ArrayList<Object> mList, int requestCode) {
        // Only the program request is handled. A response mixes Program items, which are appended
        // in order to both the displayed list and the channel cache, with a Page item that
        // replaces the pagination.
        switch (requestCode) {
            case ManagerConnection.TAG_GET_PROGRAMS_VOD_FOR_CHANNEL:
                for (Object item : mList) {
                    if (item instanceof Program) {
                        Program mProgram = (Program) item;
                        mPrograms.add(mProgram);
                        mSelectedChannel.getmProgramList().add(mProgram);
                    } else if (item instanceof Page) {
                        mPagination = (Page) item;
                    }
                }
                mAdapter.notifyDataSetChanged();
                txtErrorMessage.setVisibility(View.GONE);
                pbLoadingPrograms.setVisibility(View.GONE);
                if (listPrograms != null) {
                    listPrograms.setVisibility(View.VISIBLE);
                }
                if (vodResultsGrid != null) {
                    vodResultsGrid.setVisibility(View.VISIBLE);
                }
                // Only a pull-to-refresh load leaves the spinner running, so this branch stops it
                // and scrolls the list to the position derived from the new page's first item.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    listPrograms.smoothScrollToPosition(mPagination.getFirstItemInPage() - 1);
                }
                break;
            default:
                ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
                break;
        }
    }

    @Override
    public void handleError(int errorCode, int requestCode) {
        // Each error code picks the message text. An unknown code or request still falls through
        // to the shared error state below, keeping whatever text was set before.
        switch (requestCode) {
            case ManagerConnection.TAG_GET_PROGRAMS_VOD_FOR_CHANNEL:
                switch (errorCode) {
                    case ManagerConnection.ERROR_NULL:
                        txtErrorMessage.setText(getString(R.string.message_error_something_went_wrong));
                        break;
                    case ManagerConnection.ERROR_EMPTY:
                        txtErrorMessage.setText(getString(R.string.message_error_there_are_no_results));
                        break;
                    case ManagerConnection.ERROR_FALSE:
                        txtErrorMessage.setText(getString(R.string.message_error_communication_failure));
                        break;
                    case ManagerConnection.ERROR_INTERNET:
                        txtErrorMessage.setText(getString(R.string.message_error_no_internet_connection));
                        break;
                    default:
                        ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                        break;
                }
                break;
            default:
                ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
                break;
        }
        // Whatever the error, the spinner stops, the message shows and both program views hide,
        // which leaves the message tap as the way to retry.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        txtErrorMessage.setVisibility(View.VISIBLE);
        if (listPrograms != null) {
            listPrograms.setVisibility(View.GONE);
        }
        if (vodResultsGrid != null) {
            vodResultsGrid.setVisibility(View.GONE);
        }
        pbLoadingPrograms.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks from the ListView and from the TwoWay grid both open details by position in
        // mPrograms.
        loadProgramDetails(position);
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        loadProgramDetails(position);
    }

    @Override
    public void onClick(View v) {
        // When the pagination reports no items, the first page is requested again; otherwise the
        // next page is requested.
        if (mPagination.getTotalItems() == 0) {
            updatePrograms();
        } else {
            updateMorePrograms();
        }
    }

    private void updatePrograms() {
        // Hides the content and shows the spinner before requesting the first page; the outcome
        // arrives in populateList or handleError.
        txtErrorMessage.setVisibility(View.GONE);
        if (listPrograms != null) {
            listPrograms.setVisibility(View.GONE);
        }
        if (vodResultsGrid != null) {
            vodResultsGrid.setVisibility(View.GONE);
        }
        pbLoadingPrograms.setVisibility(View.VISIBLE);
        mNetCallbacks.requestProgramsForChannel(this, mSelectedChannel.getChannelId());
    }

    private void updateMorePrograms() {
        // Requests the page after the last one loaded, passed as a string, and leaves the views as
        // they are while it loads.
        mNetCallbacks.requestProgramsForChannel(this, mSelectedChannel.getChannelId(), String.valueOf(mPagination.getNextPage()));
    }

    @Override
    public void onRefresh() {
        // Runs on a pull at the bottom of the list; it stops at once with a toast when the Page
        // reports no more pages.
        if (mPagination.getNextPage() != Page.NO_MORE_PAGES) {
            updateMorePrograms();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), getString(R.string.message_no_more_results), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showChannels() {
        //This method was implemented due to the AdapterChannel Callback but we won't do anything further here;
    }

    /**
     * Switching channels reuses the new channel's cached programs when it has any, avoiding a
     * network call, and takes the pagination that follows them.
     */
    @Override
    public void changeChannel(int position) {
        // The displayed list is emptied first so the old channel's programs never remain; the
        // channels' own caches are left untouched.
        mPrograms.clear();
        for (Channel item : mChannels) {
            item.setSelected(false);
        }
        mSelectedChannel = mChannels.get(position);
        mSelectedChannel.setSelected(true);
        mPagination = paginationOf(mSelectedChannel);
        // onCreateView reads the channel from the arguments when the view comes back from the back
        // stack, so they follow the choice
        getArguments().putParcelable(ARG_SELECTED_VIDEO, mSelectedChannel);
        getArguments().putInt(ARG_INDEX, position);
        mAdapterChannel.notifyDataSetChanged();
        ManagerResources.changeIndeterminateColor(Color.parseColor(mChannels.get(position).getColorsApp().get("highlight")), pbLoadingPrograms);
        // A channel with cached programs is shown at once and the grid is scrolled back to the
        // top; otherwise its first page is requested.
        if (mSelectedChannel != null && mSelectedChannel.getmProgramList().size() > 0) {
            mPrograms.clear();
            for (Program item : mSelectedChannel.getmProgramList()) {
                mPrograms.add(item);
            }
            mAdapter.notifyDataSetChanged();
            if (vodResultsGrid != null) {
                vodResultsGrid.setSelection(0);
            }
        } else {
            vodResultsGrid.setVisibility(View.GONE);
            pbLoadingPrograms.setVisibility(View.VISIBLE);
            mNetCallbacks.requestProgramsForChannel(this, mChannels.get(position).getChannelId());
        }
    }

    /**
     * The pagination that follows a channel's cached programs. The cache holds its pages in order,
     * each full but the last, so a short last page means there are no more pages.
     */
    private Page paginationOf(Channel channel) {
        // Example with 10 items per page: 20 cached gives next page 3 and (20+9)/10 = 2 pages; 25
        // cached gives NO_MORE_PAGES and 3 pages; 0 cached gives next page 1 and 0 pages.
        int itemsPerPage = ADTVApp.isTablet ? Page.ITEMS_PER_PAGE_TABLET : Page.ITEMS_PER_PAGE;
        int cached = channel.getmProgramList().size();
        return new Page(cached % itemsPerPage == 0 ? cached / itemsPerPage + 1 : Page.NO_MORE_PAGES,
                0, (cached + itemsPerPage - 1) / itemsPerPage, cached, 0, 0);
    }

    @Override
    public void manageFavorites(Channel selectedChannel) {
        ADTVApp.log(TAG, "Manage Favorite");
        // A delete returning a nonzero count clears the favorite flag, and an insert returning a
        // positive value sets it. The toast follows the branch taken, not the database result.
        if (mDBHandler.isFavorite(selectedChannel)) {
            selectedChannel.setFavorite(!(mDBHandler.deleteFavorite(selectedChannel) != 0));
            Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
        } else {
            selectedChannel.setFavorite((mDBHandler.addToFavorites(selectedChannel) <= 0) ? false : true);
            Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
        }
        // Redraws the channel grid so the new favorite state shows.
        mAdapterChannel.notifyDataSetChanged();
    }

    /**
     * Takes care of loading a program details in the Details fragment
     *
     * @param position position of the program, dependent if the data given comes from the list or the grid
     */
    private void loadProgramDetails(int position) {
        // Details replace the whole container and are added to the back stack under TAG, so Back
        // returns here with the fields kept, as onCreateView expects.
        getActivity().getFragmentManager().beginTransaction().replace(R.id.container, FragmentDetails.newInstance(mPrograms.get(position))).addToBackStack(TAG).commit();
    }
}
