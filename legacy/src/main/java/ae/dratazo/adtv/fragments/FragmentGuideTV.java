/*
 * Shows a TV guide for the channels held in MainActivity.mChannels: on phones a channel strip
 * above one channel's schedule list, and on tablets one row of schedule per channel lined up under
 * a scrolling hours header. onCreateView builds the views, chooses the adapters from
 * ADTVApp.isTablet, marks a selected channel and calls refreshSchedule. refreshSchedule asks the
 * hosting activity, cast to NetCallbacks, for the schedule of the selected `date`. Replies come
 * back through populateList and failures through handleError, both keyed by request code. The same
 * two callbacks also fill the episode popup that mPopupWindow points at. Channel taps, day choices
 * and the retry text all end in another refreshSchedule call, and the shared state they use is
 * mChannels, selectedPosition, selectedDay and date.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterChannel;
import ae.dratazo.adtv.adapters.AdapterChannelFullSchedule;
import ae.dratazo.adtv.adapters.AdapterEpisode;
import ae.dratazo.adtv.adapters.AdapterFullSchedule;
import ae.dratazo.adtv.adapters.AdapterHorizontalHours;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.GuideCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerPopUp;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.objects.Schedule;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fragment is the listener for its own views and is also passed to the adapters and popups as
 * their callback, so every click and network reply comes back through the methods below. The
 * hosting activity must implement both NetCallbacks and ActivityCallbacks, or the casts in
 * onCreateView throw ClassCastException.
 */
public class FragmentGuideTV extends Fragment implements FragmentCallbacks, GuideCallbacks, AdapterChannel.Callbacks, View.OnClickListener, TwoWayAdapterView.OnItemClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "GUIDE TV VIEW";
    /**
     * Passed to checkSideMenuItem as the side-menu entry to mark while this screen shows.
     */
    public static final int GUIDE_TV_INDEX = 1;

    private TwoWayGridView gridChannels;

    private ListView listSchedule;
    private HorizontalListView hlvHours;
    private AdapterChannel mAdapterChannel;
    private AdapterFullSchedule mAdapterFullSchedule;

    private AdapterChannelFullSchedule mAdapterChannelFullSchedule;
    private AdapterHorizontalHours mAdapterHours;


    private PopupWindow mPopupWindow;
    private DatabaseHandler mDBHandler;

    private NetCallbacks mNetCallbacks;
    /**
     * pbLoadingChannels, gridChannels, hlvHours and rgDays may be absent from the inflated layout,
     * so every use of them is null-checked.
     */
    private ProgressBar pbLoadingChannels, pbLoadingSchedule;
    private TextView txtErrorMessage;
    private ArrayList<Channel> mChannels;
    private ArrayList<Schedule> mFullSchedule;
    private Button btSelectDay;
    private RadioGroup rgDays;
    /**
     * Start of the selected day in milliseconds, used to place the tablet hours header and the
     * current-time scroll. It stays 0 when another day is shown or when parsing fails, and 0 means
     * no current-time scroll.
     */
    private long firstMilliOfDay = 0;
    /**
     * End of the selected day in milliseconds, handed to the tablet schedule adapter. It is 0 when
     * the date cannot be parsed.
     */
    private long lastMilliOfDay = 0;
    /**
     * Index into mChannels of the highlighted channel. It is -1 only until the first onCreateView
     * sets it to 0, and it is then kept when the view is rebuilt.
     */
    private int selectedPosition = -1;
    /**
     * Index of the chosen day button, 0 to 6. It starts at 0, alongside today's date in `date`.
     */
    private int selectedDay = 0;
    /**
     * Date string sent with every schedule request and passed to ManagerTime. It is null until
     * onCreateView fills in today's date.
     */
    private String date = null;

    public static FragmentGuideTV newInstance() {
        return new FragmentGuideTV();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment has no options menu
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ADTVApp.log(TAG, "onCreateView");
        // Inflates fragment_guide_tv, whose content differs between phone and tablet; the null
        // checks below depend on that difference.
        View rootView = inflater.inflate(R.layout.fragment_guide_tv, container, false);
        Analytics.with(getActivity()).screen(null, TAG);
        //Initialize the objects.
        mNetCallbacks = (NetCallbacks) getActivity();
        // The database handler is opened here and closed in onDestroy, so it is recreated each
        // time the view is rebuilt.
        mDBHandler = new DatabaseHandler(getActivity());

        //Access the Activity Callback Interfaces
        ActivityCallbacks mActivityCallbacks = (ActivityCallbacks) getActivity();
        mActivityCallbacks.setActionBarImage();
        mActivityCallbacks.setActionBarVisibility(true);
        mActivityCallbacks.checkSideMenuItem(GUIDE_TV_INDEX, -1);


        // Tablets are locked to landscape and phones to portrait, which matches the two adapter
        // sets chosen below.
        if (ADTVApp.isTablet)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Lists and indexes live on the fragment instance, so when only the view is rebuilt (for
        // example on return from the back stack) the existing data is kept rather than reset.
        if (mFullSchedule == null)
            mFullSchedule = new ArrayList<Schedule>();

        if (mChannels == null)
            mChannels = new ArrayList<Channel>();
        // Copies the channel references only once, so later changes to MainActivity.mChannels
        // don't reach this list. The Channel objects are shared, so their selected and schedule
        // state is shared too.
        if (mChannels.size() == 0)
            mChannels.addAll(MainActivity.mChannels);


        //Components
        pbLoadingSchedule = (ProgressBar) rootView.findViewById(R.id.pb_loading_full_schedule);
        txtErrorMessage = (TextView) rootView.findViewById(R.id.txt_error_full_schedule);
        TextView title = (TextView) rootView.findViewById(R.id.txt_header_guide_tv);

        LinearLayout llSelectDay = (LinearLayout) rootView.findViewById(R.id.ll_select_day);
        btSelectDay = (Button) rootView.findViewById(R.id.bt_select_day);
        listSchedule = (ListView) rootView.findViewById(R.id.list_tv_schedule);
        gridChannels = (TwoWayGridView) rootView.findViewById(R.id.grid_live_tv);
        pbLoadingChannels = (ProgressBar) rootView.findViewById(R.id.pb_loading_channels);
        hlvHours = (HorizontalListView) rootView.findViewById(R.id.hlv_hours);
        rgDays = (RadioGroup) rootView.findViewById(R.id.rg_guide_days);


        //Initialize the Adapters
        if (ADTVApp.isTablet) {
            mAdapterHours = new AdapterHorizontalHours(getActivity(), R.layout.list_item_hours, new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.label_hours))));
            mAdapterChannelFullSchedule = new AdapterChannelFullSchedule(this, getActivity(), R.layout.list_item_horizontal_schedule, mChannels);
        } else {
            mAdapterChannel = new AdapterChannel(this, getActivity(), R.layout.list_item_channel, mChannels, TAG);
            mAdapterFullSchedule = new AdapterFullSchedule(getActivity(), R.layout.list_item_tv_schedule, mFullSchedule);

        }

        //Change the Colors
        updateAppColors(getResources().getColor(R.color.selected_color));

        //Hide the loading and error views.
        if (pbLoadingChannels != null)
            pbLoadingChannels.setVisibility(View.GONE);

        pbLoadingSchedule.setVisibility(View.GONE);
        txtErrorMessage.setVisibility(View.GONE);

        //Set the typefaces and adapters of the views present in the current layout.
        txtErrorMessage.setTypeface(ADTVApp.mLatoRegular);

        if (title != null)
            title.setTypeface(ADTVApp.mLatoRegular);
        if (btSelectDay != null)
            btSelectDay.setTypeface(ADTVApp.mLatoLight);
        if (gridChannels != null)
            gridChannels.setAdapter(mAdapterChannel);
        if (hlvHours != null)
            hlvHours.setAdapter(mAdapterHours);
        if (listSchedule != null)
            listSchedule.setAdapter(ADTVApp.isTablet ? mAdapterChannelFullSchedule : mAdapterFullSchedule);


        //Set Listeners and Callbacks
        txtErrorMessage.setOnClickListener(this);
        // Only the phone list opens a popup on row tap here; tablet rows get no item listener from
        // this fragment.
        if (listSchedule != null && !ADTVApp.isTablet)
            listSchedule.setOnItemClickListener(this);
        if (btSelectDay != null)
            btSelectDay.setOnClickListener(this);
        if (llSelectDay != null)
            llSelectDay.setOnClickListener(this);
        if (gridChannels != null)
            gridChannels.setOnItemClickListener(this);
        // The day buttons are added and checked before the listener is attached. rgDays.check
        // inside loadOptionsDays therefore does not fire onCheckedChanged and start a second
        // schedule request.
        if (rgDays != null) {
            loadOptionsDays();
            rgDays.setOnCheckedChangeListener(this);

        }

        // The hours header is tagged -1, registered with the full-schedule adapter, and given the
        // adapter's synced listener for both scroll-state and touch events, so it shares one
        // scroll controller with the schedule rows.
        if (hlvHours != null) {
            hlvHours.setTag(-1);
            mAdapterChannelFullSchedule.addHorizontalView(hlvHours);
            hlvHours.setOnScrollStateChangedListener(mAdapterChannelFullSchedule.getSyncedHorizontalScrollListener());
            hlvHours.setOnTouchListener(mAdapterChannelFullSchedule.getSyncedHorizontalScrollListener());
        }
        //Check one of the channels
        if (selectedPosition == -1)
            selectedPosition = 0;

        //Deselect all the channels
        for (Channel channel : MainActivity.mChannels) {
            channel.setSelected(false);
        }
        Channel selectedChannel = mChannels.get(selectedPosition);
        selectedChannel.setSelected(true);
        if (mAdapterChannel != null)
            mAdapterChannel.notifyDataSetChanged();

        //Update colors
        if (!ADTVApp.isTablet) {
            // The channel's "highlight" entry must be a color string that Color.parseColor
            // accepts, such as "#RRGGBB", or parsing throws.
            updateAppColors(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));
        } else {
            updateAppColors(getResources().getColor(R.color.white));
        }

        // Brings the selected channel into view in the strip when the view is rebuilt with a
        // non-zero selectedPosition.
        if (gridChannels != null)
            gridChannels.setSelection(selectedPosition);


        // Only the first build defaults to today, so a day picked earlier survives a rebuilt view.
        if (date == null)
            date = ManagerTime.getTodayDate();
        //Request the data for the TV schedule.
        if (mFullSchedule.size() == 0)
            refreshSchedule();


        //Return the view from the XML layout.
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

        // Detaching the listener stops a later check change on the old group from calling
        // updateSelectedDay after destruction.
        if (rgDays != null)
            rgDays.setOnCheckedChangeListener(null);
        if (mDBHandler != null)
            mDBHandler.close();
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
        //Populate the list from different network Callbacks
        switch (requestCode) {
            case ManagerConnection.TAG_GET_CHANNEL_SCHEDULE: {
                //Initialize the values
                Channel mChannel = null;
                // The reply's first element is expected to be the Channel carrying its schedule.
                // An empty mList would throw here.
                if (mList.get(0) instanceof Channel)
                    mChannel = (Channel) mList.get(0);

                Channel selectedChannel = mChannels.get(selectedPosition);
                // The reply is used only if it belongs to the channel selected now. If the user
                // tapped another channel while the request was running, the older reply is logged
                // and dropped.
                if (mChannel != null && mChannel.getId().equals(selectedChannel.getId())) {
                    mAdapterFullSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));
                    updateSchedule(mChannel.getSchedule());
                } else
                    ADTVApp.logError(TAG, "Invalid Channel");
                break;
            }
            case ManagerConnection.TAG_GET_CHANNELS_SCHEDULE:
                // Copies each returned schedule onto the fragment's own Channel object with the
                // same id. Returned channels with no match, and non-Channel entries, are ignored.
                for (Object obj : mList) {
                    if (obj != null && obj instanceof Channel) {
                        Channel channel = (Channel) obj;
                        for (Channel ch : mChannels) {
                            if (channel.getId().equals(ch.getId())) {
                                ch.setSchedule(channel.getSchedule());
                            }
                        }
                    }
                }
                // One try block wraps the whole loop, so an exception on one channel also skips
                // makeSchedule24Hours for every channel after it.
                try {
                    for (Channel ch : mChannels) {
                        ch.makeSchedule24Hours();
                    }
                } catch (Exception e) {
                    ADTVApp.logError(TAG, "Error:" + e.toString());
                }

                try {
                    // Example: selectedDay 0 gives firstMilliOfDay the start of `date`, and any
                    // other day gives 0. That 0 later keeps the grid at x = 0 instead of scrolling
                    // to the current time.
                    this.firstMilliOfDay = selectedDay == 0 ? ManagerTime.getFirstMilliOfDay(date) : 0;
                    this.lastMilliOfDay = ManagerTime.getLastMilliOfDay(date);
                } catch (Exception e) {
                    ADTVApp.logError(TAG, "Error" + e.toString());
                    this.firstMilliOfDay = 0;
                    this.lastMilliOfDay = 0;
                }
                mAdapterHours.setFirstMilliOfDay(firstMilliOfDay);
                mAdapterChannelFullSchedule.setLastMilliOfDay(lastMilliOfDay);

                mAdapterHours.notifyDataSetChanged();
                mAdapterChannelFullSchedule.notifyDataSetChanged();

                pbLoadingSchedule.setVisibility(View.GONE);
                listSchedule.setVisibility(View.VISIBLE);

                // The activity is captured now, and the scroll is posted 150 ms later and run on
                // the UI thread. x is the position calulatePosX gives for the current time
                // relative to firstMilliOfDay, and the scroll takes 500 as its second argument.
                final Activity mActivity = getActivity();
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity != null) {
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    int x = 0;
                                    if (firstMilliOfDay != 0) {
                                        x = ManagerTime.calulatePosX(mActivity, ManagerTime.getCurrentMilli(), firstMilliOfDay);
                                    }
                                    mAdapterChannelFullSchedule.getSyncedHorizontalScrollListener().setScrollX(x, 500);
                                }
                            });
                        }
                    }
                }, 150);
                break;
            // Episode replies are used only while a popup is open. The tablet popup shows an
            // episode grid with favorite buttons, and the phone popup shows action buttons.
            case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID:
                if (mPopupWindow != null) {
                    if (ADTVApp.isTablet) {


                        Program mProgram = null;
                        if (mList.get(0) instanceof Program)
                            mProgram = (Program) mList.get(0);

                        if (mProgram != null) {
                            // Episodes are ordered before the adapter and click listener are
                            // built, so a grid position and the index passed to FragmentDetails
                            // refer to the same episode list.
                            mProgram.orderEpisodesByNumber();

                            //Obtain the needed Views.
                            View mParent = mPopupWindow.getContentView();
                            TwoWayGridView gridView = (TwoWayGridView) mParent.findViewById(R.id.grid_schedule_item_episodes);
                            ProgressBar pbLoadingEpisodes = (ProgressBar) mParent.findViewById(R.id.pb_schedule_item_loading_episodes);
                            TextView txtPopupErrorEpisodes = (TextView) mParent.findViewById(R.id.txt_popup_error_episodes);
                            ImageButton ibtFavorite = (ImageButton) mParent.findViewById(R.id.ibt_schedule_favorites);
                            ImageButton ibtFavoritesNow = (ImageButton) mParent.findViewById(R.id.ibt_schedule_favorites_now);

                            //Update the UI
                            pbLoadingEpisodes.setVisibility(View.GONE);
                            txtPopupErrorEpisodes.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            //Assign the Adapter.
                            gridView.setAdapter(new AdapterEpisode(getActivity(), R.layout.list_item_popup_episode, mProgram.getEpisodes()));

                            final Program finalProgram = mProgram;
                            //Set Call back to the grid view.
                            gridView.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
                                    //Dismiss popUp and go to details with selected index.
                                    mPopupWindow.dismiss();
                                    // Opens details at the tapped episode index, replacing the
                                    // container and adding this screen to the back stack under
                                    // TAG.
                                    getActivity().getFragmentManager().beginTransaction().replace(R.id.container, FragmentDetails.newInstance(finalProgram, position)).addToBackStack(TAG).commit();
                                }
                            });

                            final Program program = mProgram;
                            // Both favorite buttons start from the stored state and share one
                            // listener. Each toggle re-reads the database and updates both icons
                            // together so they always agree.
                            boolean isFavorite = mDBHandler.isFavorite(program);
                            ibtFavorite.setVisibility(View.VISIBLE);
                            ibtFavorite.setImageResource(isFavorite ? R.drawable.ic_favourites_channel_clicked_tb : R.drawable.ic_favorites_guide_moreinfo_tb);
                            ibtFavoritesNow.setImageResource(isFavorite ? R.drawable.ic_favourites_channel_clicked_tb : R.drawable.ic_favorites_guide_moreinfo_tb);
                            View.OnClickListener mOnClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.ibt_schedule_favorites_now:
                                        case R.id.ibt_schedule_favorites:
                                            ADTVApp.log(TAG, "ibt_schedule_favorites");
                                            if (mDBHandler.isFavorite(program)) {
                                                mDBHandler.deleteFavorite(program);
                                                ibtFavorite.setImageResource(R.drawable.ic_favorites_guide_moreinfo_tb);
                                                ibtFavoritesNow.setImageResource(R.drawable.ic_favorites_guide_moreinfo_tb);
                                            } else {
                                                mDBHandler.addToFavorites(program);
                                                ibtFavorite.setImageResource(R.drawable.ic_favourites_channel_clicked_tb);
                                                ibtFavoritesNow.setImageResource(R.drawable.ic_favourites_channel_clicked_tb);
                                            }
                                            break;
                                    }
                                }
                            };

                            ibtFavorite.setOnClickListener(mOnClickListener);
                            ibtFavoritesNow.setOnClickListener(mOnClickListener);

                        }
                    } else {

                        Program mProgram = null;
                        if (mList.get(0) instanceof Program)
                            mProgram = (Program) mList.get(0);

                        if (mProgram != null) {
                            mProgram.orderEpisodesByNumber();
                            //Set up listener to the Button items
                            Channel selectedChannel = mChannels.get(selectedPosition);

                            View mParent = mPopupWindow.getContentView();
                            Button detailsPage = (Button) mParent.findViewById(R.id.popup_details_guidetv);
                            Button watchReminder = (Button) mParent.findViewById(R.id.popup_reminder_guidetv);
                            Button addProgram = (Button) mParent.findViewById(R.id.popup_add_show_guidetv);
                            Button addChannel = (Button) mParent.findViewById(R.id.popup_add_channel_guidetv);
                            ProgressBar pbLoading = (ProgressBar) mParent.findViewById(R.id.pb_loading_schedule_item_episodes);

                            final Program finalProgram1 = mProgram;
                            final Channel finalSelectedChannel = selectedChannel;
                            View.OnClickListener mOnClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every handled click, including the reminder button that has
                                    // no case of its own, falls through to the dismiss below.
                                    switch (v.getId()) {
                                        case R.id.popup_details_guidetv:
                                            //Go to details.
                                            getActivity().getFragmentManager().beginTransaction().replace(R.id.container, FragmentDetails.newInstance(finalProgram1, 0)).addToBackStack(TAG).commit();
                                            break;
                                        case R.id.popup_add_show_guidetv:
                                            // Each toggle checks the database at click time and
                                            // then flips both the stored favorite and the button
                                            // text, with a toast confirming the result.
                                            if (mDBHandler.isFavorite(finalProgram1)) {
                                                mDBHandler.deleteFavorite(finalProgram1);
                                                addProgram.setText(getString(R.string.label_add_program_to_favorites));
                                                Toast.makeText(getActivity(), getString(R.string.label_program_rmv_favorite), Toast.LENGTH_SHORT).show();
                                            } else {
                                                mDBHandler.addToFavorites(finalProgram1);
                                                addProgram.setText(getString(R.string.label_rmv_program_from_favorites));
                                                Toast.makeText(getActivity(), getString(R.string.label_program_add_favorite), Toast.LENGTH_SHORT).show();
                                            }

                                            break;
                                        case R.id.popup_add_channel_guidetv:
                                            if (mDBHandler.isFavorite(finalSelectedChannel)) {
                                                mDBHandler.deleteFavorite(finalSelectedChannel);
                                                addChannel.setText(getString(R.string.label_add_channel_to_favorites));
                                                Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
                                            } else {
                                                mDBHandler.addToFavorites(finalSelectedChannel);
                                                addChannel.setText(getString(R.string.label_rmv_channel_from_favorites));
                                                Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                    }
                                    //Dismiss the popUp
                                    mPopupWindow.dismiss();
                                }
                            };

                            detailsPage.setOnClickListener(mOnClickListener);
                            watchReminder.setOnClickListener(mOnClickListener);
                            addProgram.setOnClickListener(mOnClickListener);
                            addChannel.setOnClickListener(mOnClickListener);

                            //Update the UI for the Favorites.

                            Program program = mProgram;

                            // Button labels show the stored favorite state at the moment the
                            // episodes arrived. The spinner is then replaced by the four buttons.
                            boolean isFavoriteProgram = mDBHandler.isFavorite(program);
                            boolean isFavoriteChannel = mDBHandler.isFavorite(selectedChannel);
                            addProgram.setText(getString(isFavoriteProgram ? R.string.label_rmv_program_from_favorites : R.string.label_add_program_to_favorites));
                            addChannel.setText(getString(isFavoriteChannel ? R.string.label_rmv_channel_from_favorites : R.string.label_add_channel_to_favorites));

                            pbLoading.setVisibility(View.GONE);
                            detailsPage.setVisibility(View.VISIBLE);
                            watchReminder.setVisibility(View.VISIBLE);
                            addProgram.setVisibility(View.VISIBLE);
                            addChannel.setVisibility(View.VISIBLE);
                        }
                    }
                }
        }
    }

    @Override
    public void handleError(int errorCode, int requestCode) {
        //Handle the Error for the list & screen view
        switch (requestCode) {
            case ManagerConnection.TAG_GET_CHANNEL_SCHEDULE:
            case ManagerConnection.TAG_GET_CHANNELS_SCHEDULE:
                switch (errorCode) {
                    case ManagerConnection.ERROR_NULL:
                    case ManagerConnection.ERROR_EMPTY:
                    case ManagerConnection.ERROR_FALSE:
                        // The message shows the raw error code. Tapping it goes through onClick
                        // back to refreshSchedule as a retry.
                        txtErrorMessage.setText("Some Error code:" + errorCode);
                        ADTVApp.logError(TAG, "Some Error code:" + errorCode);
                        break;
                    default:
                        ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                        break;
                }
                txtErrorMessage.setVisibility(View.VISIBLE);
                pbLoadingSchedule.setVisibility(View.GONE);
                if (listSchedule != null)
                    listSchedule.setVisibility(View.GONE);
                return;
            case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID:
                //Handle Error depending on layout used.
                if (ADTVApp.isTablet) {
                    // Needs an open popup, because the error views are looked up in its content
                    // view.
                    if (mPopupWindow != null) {
                        //Obtain the needed Views.
                        View mParent = mPopupWindow.getContentView();
                        TwoWayGridView gridView = (TwoWayGridView) mParent.findViewById(R.id.grid_schedule_item_episodes);
                        ProgressBar pbLoadingEpisodes = (ProgressBar) mParent.findViewById(R.id.pb_schedule_item_loading_episodes);
                        TextView txtPopupErrorEpisodes = (TextView) mParent.findViewById(R.id.txt_popup_error_episodes);

                        switch (errorCode) {
                            case ManagerConnection.ERROR_NULL:
                                txtPopupErrorEpisodes.setText(getString(R.string.message_error_something_went_wrong));
                                break;
                            case ManagerConnection.ERROR_EMPTY:
                                txtPopupErrorEpisodes.setText(getString(R.string.message_error_there_are_no_results));
                                break;
                            case ManagerConnection.ERROR_FALSE:
                                txtPopupErrorEpisodes.setText(getString(R.string.message_error_communication_failure));
                                break;
                            case ManagerConnection.ERROR_INTERNET:
                                txtPopupErrorEpisodes.setText(getString(R.string.message_error_no_internet_connection));
                            default:
                                ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                                break;
                        }
                        //Update the UI
                        pbLoadingEpisodes.setVisibility(View.GONE);
                        gridView.setVisibility(View.GONE);
                        txtPopupErrorEpisodes.setVisibility(View.VISIBLE);
                    }
                } else {
                    //Handle Error for phones
                    switch (errorCode) {
                        case ManagerConnection.ERROR_NULL:
                        case ManagerConnection.ERROR_EMPTY:
                        case ManagerConnection.ERROR_FALSE:
                            ADTVApp.logError(TAG, "Some Error code:" + errorCode);
                            break;
                        default:
                            ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                            break;
                    }
                }
                break;
        }

        // Only schedule errors return before this point, so this warning is logged for episode
        // errors and for request codes with no case.
        ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
    }

    /**
     * Tints the two loading spinners and the phone schedule adapter. The null checks cover the
     * tablet, where the channel spinner and that adapter are absent.
     */
    private void updateAppColors(int color) {
        if (pbLoadingChannels != null)
            ManagerResources.changeIndeterminateColor(color, pbLoadingChannels);

        ManagerResources.changeIndeterminateColor(color, pbLoadingSchedule);

        if (mAdapterFullSchedule != null)
            mAdapterFullSchedule.setChannelColor(color);
    }

    private void updateSchedule(ArrayList<Schedule> mNewSchedule) {
        // The list is refilled in place. mFullSchedule is the list given to the phone adapter's
        // constructor, so notifyDataSetChanged is enough to redraw it.
        mFullSchedule.clear();
        for (Schedule item : mNewSchedule) {
            mFullSchedule.add(item);
        }
        mAdapterFullSchedule.notifyDataSetChanged();
        // An empty schedule shows the "unavailable" text rather than an empty list.
        if (mFullSchedule.size() > 0)
            txtErrorMessage.setVisibility(View.GONE);
        else {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getString(R.string.text_schedule_unavailable));
        }

        pbLoadingSchedule.setVisibility(View.GONE);
        listSchedule.setVisibility(View.VISIBLE);

        // Scrolls to the row ManagerTime picks as the current show, so the list opens near what is
        // airing now.
        listSchedule.smoothScrollToPosition(ManagerTime.getCurrentShowPosition(mFullSchedule));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The day button and its surrounding layout open the same day picker, with the current
            // selectedDay and this fragment as its callback.
            case R.id.ll_select_day:
            case R.id.bt_select_day:
                ManagerPopUp.showPopupSelectDay(getActivity(), selectedDay, this);
                break;
            case R.id.txt_error_full_schedule:
                refreshSchedule();
                break;
        }
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        for (Channel channel : mChannels) {
            channel.setSelected(false);
        }
        selectedPosition = position;
        Channel selectedChannel = mChannels.get(position);
        selectedChannel.setSelected(true);

        //Change the color for the given item.

        ImageView img = (ImageView) view.findViewById(R.id.img_channel_logo);
        // Borders the tapped logo in the channel's highlight color at once, before the adapter
        // redraws the strip.
        ManagerResources.changeViewBorderColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")), getResources().getColor(R.color.channel_selected), img);

        if (mAdapterChannel != null)
            mAdapterChannel.notifyDataSetChanged();

        if (gridChannels != null)
            gridChannels.smoothScrollToPosition(position);
        updateAppColors(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

        refreshSchedule();
    }

    @Override
    public void showChannels() {

    }

    @Override
    public void changeChannel(int position) {

    }

    @Override
    public void manageFavorites(Channel selectedChannel) {
        //Manage the click for the favorites
        if (mDBHandler.isFavorite(selectedChannel)) {
            selectedChannel.setFavorite(mDBHandler.deleteFavorite(selectedChannel) != 0 ? false : true);
            Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
        } else {
            selectedChannel.setFavorite(mDBHandler.addToFavorites(selectedChannel) > 0 ? true : false);
            Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
        }
        mAdapterChannel.notifyDataSetChanged();
        mAdapterFullSchedule.notifyDataSetChanged();
    }

    @Override
    public void updateSelectedDay(int selectedDay, String label, String date) {
        this.selectedDay = selectedDay;
        this.date = date;
        if (btSelectDay != null)
            btSelectDay.setText(label);
        refreshSchedule();
    }

    @Override
    public void setPopupWindow(PopupWindow mPopupWindow) {
        this.mPopupWindow = mPopupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String mChannelColor = mChannels.get(selectedPosition).getColorsApp().get("highlight");
        Schedule mSchedule = mFullSchedule.get(position);
        if (mSchedule.getShowID() != null && !mSchedule.getShowID().trim().equals("")) {
            mPopupWindow = ManagerPopUp.showPopupScheduleItemPhone(this, getActivity(), mSchedule, mChannelColor);
        } else {
            Toast.makeText(getActivity(), getString(R.string.message_error_something_went_wrong), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        updateSelectedDay(group.indexOfChild(rb), rb.getText().toString(), rb.getTag().toString());
    }

    /**
     * Shows the spinner and hides the list and error before each request; populateList or
     * handleError then restores them.
     */
    private void refreshSchedule() {
        //Request the data for the TV schedule.
        pbLoadingSchedule.setVisibility(View.VISIBLE);
        txtErrorMessage.setVisibility(View.GONE);
        listSchedule.setVisibility(View.GONE);
        if (ADTVApp.isTablet) {
            // Example: channel ids 5, 7 and 9 build ",5,7,9", and substring(1) sends "5,7,9". With
            // no channels the string is empty and substring(1, 0) throws.
            String ids = "";
            for (Channel item : mChannels) {
                ids += ("," + item.getId());
            }
            mNetCallbacks.requestChannelsSchedule(this, ids.substring(1, ids.length()), date);

        } else
            mNetCallbacks.requestChannelSchedule(this, mChannels.get(selectedPosition).getId(), date);
    }

    /**
     * Fills the radio group with seven day buttons, each tagged with its date string, and checks
     * the one at selectedDay so a rebuilt view shows the same day.
     */
    private void loadOptionsDays() {
        // Width 0 with weight 0.14 gives each of the seven buttons an equal share, together 0.98
        // of the row. One params object is shared by all buttons.
        RadioGroup.LayoutParams mParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) .14);

        for (int i = 0; i < 7; i++) {
            RadioButton rb = (RadioButton) View.inflate(getActivity(), R.layout.rb_guide_day, null);
            rb.setLayoutParams(mParams);
            rb.setTypeface(ADTVApp.mLatoLight);
            rb.setText(ManagerTime.getDayAndNumberOfWeekForIndex(getActivity(), i));
            rb.setTag(ManagerTime.getDateForDayOfWeekIndex(i));
            // check is called after addView; RadioGroup gives an added RadioButton with no id a
            // generated one, so rb.getId() is valid to check.
            rgDays.addView(rb);
            if (i == selectedDay)
                rgDays.check(rb.getId());
        }
    }
}
