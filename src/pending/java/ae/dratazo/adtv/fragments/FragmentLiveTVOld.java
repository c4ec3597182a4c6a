package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterChannel;
import ae.dratazo.adtv.adapters.AdapterEpisode;
import ae.dratazo.adtv.adapters.AdapterSchedule;
import ae.dratazo.adtv.exoplayer.ExoPlayerCoordinator;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.MediaPlayerCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.managers.ManagerOrientation;
import ae.dratazo.adtv.managers.ManagerPopUp;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.managers.ManagerScreen;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.objects.Schedule;
import ae.dratazo.adtv.tasks.TaskResetOrientation;
import ae.dratazo.adtv.widgets.StateSpinnerView;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.prirono.android.client.OctoStatic;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import prirono.osa2.Problem;
import prirono.osa2.android.PrironoSystem;
import prirono.osa2.android.StreamPlayer;
import prirono.osa2.android.listeners.MediaPlayerListener;
import prirono.osa2.android.listeners.StreamPlayerListener;
import prirono.osa2.listeners.PrironoSystemListener;
import prirono.osa2.listeners.ProblemListener;

public class FragmentLiveTVOld extends Fragment implements FragmentCallbacks, MainActivity.IOnFocusListenable,
        AdapterChannel.Callbacks, StateSpinnerView.OnSpinnerEventsListener, TwoWayAdapterView.OnItemClickListener,
        TwoWayAbsListView.OnScrollListener, MediaPlayerCallbacks, View.OnClickListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnPreparedListener, ProblemListener, SurfaceHolder.Callback {

    public static final String TAG = "LIVE TV VIEW";

    public static final int LIVE_TV_INDEX = 0;

    private final static long ACTIVATE_SENSOR = 4000;

    private static final String ARG_IS_FULLSCREEN = "ARG_IS_FULLSCREEN";

    private static final String ARG_SELECTED_CHANNEL = "ARG_SELECTED_CHANNEL";

    private static final String ARG_CHANNELS = "ARG_CHANNELS";

    private static final long DELAY_TO_HIDE_VIEWS = 4000L;

    private static final String ARG_SELECTED_POSITION = "ARG_SELECTED_POSITION";

    private ExoPlayerCoordinator exoPlayerCoordinator;

    private PopupWindow mPopupWindow;

    private Timer mActivateSensor;

    private DatabaseHandler mDBHandler;

    private ArrayList<Schedule> mSchedule = new ArrayList<>();

    /**
     * Adapter to manage the Channels
     */
    private AdapterChannel mAdapterChannel;

    /**
     * Adapter to manage the Schedule
     */
    private AdapterSchedule mAdapterSchedule;

    /**
     * TextView to display the error message
     */
    private TextView txtErrorSchedule;

    /**
     * Grid to display the Channels
     */
    private TwoWayAbsListView mChannelsGrid;

    /**
     * Grid to display the Schedule items
     */
    private TwoWayAbsListView mScheduleGrid;

    /**
     * ProgressBar to display while the Schedule items are loading
     */
    private ProgressBar pbLoadingSchedule;

    /**
     * ProgressBar to display while the Channels are loading
     */
    private ProgressBar pbLoadingchannels;

    /**
     * ProgressBar to display while the live video is loading
     */
    private ProgressBar pbLoadingVideoLive;

    /**
     * Playback Layout Container
     */
    private LinearLayout mVideoContainer;

    /**
     * Playback Surface
     */
    private SurfaceView mSurface;

    /**
     * ImageButton Play/Pause
     */
    private ImageButton ibtPlayPause;

    /**
     * ImageButton to add/remove a Channel to the Favorites
     */
    private ImageButton ibtFavorite;

    /**
     * LinearLayout Container to stored the options
     */
    private LinearLayout llOptionsContainer;

    /**
     * StateSpinner to display the Channels
     */
    private StateSpinnerView spChannels;

    /**
     * List to stored the Channels
     */
    private ArrayList<Channel> mChannels = new ArrayList<>();

    /**
     * Variable to check if the screen is rotated or not
     */
    private boolean isFullscreen;

    /**
     * Listener to identified the action the user is performing
     */
    private NetCallbacks mNetCallbacks;

    /**
     * Listener to identified the action the user is performing
     */
    private ActivityCallbacks mActivityCallbacks;
    /**
     * Stored the selected Channel position
     */
    private int selectedPosition = -1;
    /**
     * Variable to indicate the MediaPlayer current state
     */
    private PlayerState mPlayerState = PlayerState.UNKNOWN;

    /**
     * Factory method to create a new FragmentLiveTVOld without arguments.
     *
     * @return new FragmentLiveTVOld
     */
    public static FragmentLiveTVOld newInstance() {
        return new FragmentLiveTVOld();
    }

    /**
     * Factory method to create a new FragmentLiveTVOld with arguments
     * It saves the selected channel
     *
     * @param selectedChannel Selected Channel
     * @return new FragmentLiveTVOld
     */
    public static FragmentLiveTVOld newInstance(Channel selectedChannel) {
        FragmentLiveTVOld mFragment = new FragmentLiveTVOld();
        Bundle mBundle = new Bundle();

        // Save the selected Channel
        mBundle.putParcelable(ARG_SELECTED_CHANNEL, selectedChannel);

        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * This runnable run by a delay to hide some player options
     */
    private Runnable updatePlayerViews = new Runnable() {
        @Override
        public void run() {
            if (ibtPlayPause != null) {
                ibtPlayPause.setVisibility(View.GONE);
            }
            if (ADTVApp.isTablet) {
                if (llOptionsContainer != null) {
                    ManagerResources.setVisibility(false, llOptionsContainer, getActivity());
                }
                if (mActivityCallbacks != null)
                    mActivityCallbacks.setActionBarVisibility(false);
            }
        }
    };

    /**
     * Executes when the fragment is attached to the host Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Executed when the host Activity is created and before the onCreateView is executed
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(false);
    }

    /**
     * This method will be executed to initialize the Fragment view
     *
     * @param inflater           Layout inflater
     * @param container          View Group
     * @param savedInstanceState Bundle
     * @return View root
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ADTVApp.log(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_live_tv, container, false);
        Analytics.with(getActivity()).screen(null, TAG);

        /** Instance to connect with the database for several requests */
        mDBHandler = new DatabaseHandler(getActivity());

        /** Instance to access the MainActivity listener */
        mNetCallbacks = (NetCallbacks) getActivity();

        /** Get the MainActivity */
        mActivityCallbacks = (ActivityCallbacks) getActivity();
        // Load the ActionBar image
        mActivityCallbacks.setActionBarImage();
        mActivityCallbacks.checkSideMenuItem(LIVE_TV_INDEX, -1);

        /** Restore some params after the Activity rotation */
        isFullscreen = savedInstanceState != null && savedInstanceState.containsKey(ARG_IS_FULLSCREEN) && savedInstanceState.getBoolean(ARG_IS_FULLSCREEN);

        ADTVApp.log(TAG, "Is Fullscreen: " + isFullscreen);

        /** Orientation settings */
        if (ADTVApp.isTablet) {
            // Tablets are held in landscape and skip the phone fullscreen toggle, which the
            // fullscreen button hidden further down reflects.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            isFullscreen = ManagerOrientation.isLandscape(getActivity());
        }

        /** Retrieve the Channels */
        if (mChannels.size() == 0) {
            mChannels.addAll(MainActivity.mChannels);
        }
        ADTVApp.log(TAG, "Channels Size:" + mChannels.size());

        /** Check if the Channels position has been chosen. if not the first Channel will be the default*/
        if (selectedPosition == -1)
            selectedPosition = 0;

        /** Check the if there are some arguments previously set */
        Bundle mBundle = getArguments();

        // A saved position takes precedence over the channel passed as an argument. A saved -1
        // falls back to the first channel. When the argument channel is not in the list, the
        // position stays 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SELECTED_POSITION)) {
            selectedPosition = savedInstanceState.getInt(ARG_SELECTED_POSITION) != -1 ? savedInstanceState.getInt(ARG_SELECTED_POSITION) : 0;
        } else if (mBundle != null) {
            Channel selectChannel = mBundle.containsKey(ARG_SELECTED_CHANNEL) ? (Channel) mBundle.getParcelable(ARG_SELECTED_CHANNEL) : null;
            if (selectChannel != null) {
                for (int i = 0; i < mChannels.size(); i++) {
                    if (mChannels.get(i).getId().equals(selectChannel.getId())) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
        }

        /** Check if should be show the ActionBar and status bar */
        mActivityCallbacks.setActionBarVisibility(!isFullscreen);
        mActivityCallbacks.setStatusBarVisibility(!isFullscreen);

        /** Instances of the UI variables */
        spChannels = (StateSpinnerView) rootView.findViewById(R.id.sp_channels);
        llOptionsContainer = (LinearLayout) rootView.findViewById(R.id.ll_live_options_container);
        pbLoadingVideoLive = (ProgressBar) rootView.findViewById(R.id.pb_loading_video);
        pbLoadingSchedule = (ProgressBar) rootView.findViewById(R.id.pb_loading_schedule);
        pbLoadingchannels = (ProgressBar) rootView.findViewById(R.id.pb_loading_channels);
        mChannelsGrid = (TwoWayAbsListView) rootView.findViewById(R.id.grid_live_tv);
        mScheduleGrid = (TwoWayAbsListView) rootView.findViewById(R.id.grid_schedule);
        mSurface = (SurfaceView) rootView.findViewById(R.id.live_player);
        mVideoContainer = (LinearLayout) rootView.findViewById(R.id.ll_live_player_container);
        txtErrorSchedule = (TextView) rootView.findViewById(R.id.txt_error_schedule);
        mScrollView = (ScrollView) rootView.findViewById(R.id.sv_live_tv);
        ibtPlayPause = (ImageButton) rootView.findViewById(R.id.ibt_play_pause_live);
        ImageButton ibtFullscreen = (ImageButton) rootView.findViewById(R.id.ibt_manage_fullscreen_live);

        ImageButton ibtShare = (ImageButton) rootView.findViewById(R.id.ibt_share);
        ImageButton ibtLike = (ImageButton) rootView.findViewById(R.id.ibt_like);
        ibtFavorite = (ImageButton) rootView.findViewById(R.id.ibt_favorite);

        // Hide this functions
        if (ibtShare != null) {
            ibtShare.setVisibility(View.GONE);
        }
        if (ibtLike != null) {
            ibtLike.setVisibility(View.GONE);
        }

        /** Set the adapter to Channels */
        if (mChannelsGrid != null || spChannels != null)
            mAdapterChannel = new AdapterChannel(this, getActivity(), R.layout.list_item_channel, mChannels, TAG);

        /** Set the adapter to Schedule list */
        if (mScheduleGrid != null)
            mAdapterSchedule = new AdapterSchedule(getActivity(), R.layout.list_item_schedule, mSchedule);

        /** Tablet layout details */
        if (ADTVApp.isTablet) {
            ibtFullscreen.setVisibility(View.GONE);
            ibtPlayPause.setVisibility(View.VISIBLE);
            llOptionsContainer.setVisibility(View.VISIBLE);
            mActivityCallbacks.setActionBarVisibility(true);

            // Mark the selected Channel
            for (Channel item : mChannels) {
                item.setFavorite(mDBHandler.isFavorite(item));
                item.setSelected(false);
            }
            // Only the selected channel is marked, after every channel has been cleared. Favorite
            // flags are reloaded from the database each time the view is built.
            Channel selectedChannel = mChannels.get(selectedPosition);
            selectedChannel.setSelected(true);

            if (selectedChannel.getSchedule().size() > 0) {
                if (mScheduleGrid != null)
                    mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                // Display the retrieved Schedule from the Server
                updateSchedule(selectedChannel.getSchedule());
            } else {
                // Display the ProgressBar while the Schedule is loading
                if (pbLoadingSchedule != null)
                    pbLoadingSchedule.setVisibility(View.VISIBLE);

                if (mScheduleGrid != null)
                    mScheduleGrid.setVisibility(View.GONE);

                mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
            }
        } /** Phone layout details */
        else if (!isFullscreen) {

            if (mChannelsGrid != null) {
                pbLoadingchannels.setVisibility(View.GONE);
                mChannelsGrid.setVisibility(View.VISIBLE);
                mChannelsGrid.setSelection(selectedPosition);

                // Mark the selected Channel
                for (Channel channel : MainActivity.mChannels)
                    channel.setSelected(false);
                Channel selectedChannel = mChannels.get(selectedPosition);
                selectedChannel.setSelected(true);

                if (selectedChannel.getSchedule().size() > 0) {
                    if (mScheduleGrid != null)
                        mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                    // Display the retrieved Schedule from the Server
                    updateSchedule(selectedChannel.getSchedule());
                } else {
                    // Display the ProgressBar while the Schedule is loading
                    if (pbLoadingSchedule != null)
                        pbLoadingSchedule.setVisibility(View.VISIBLE);

                    if (mScheduleGrid != null)
                        mScheduleGrid.setVisibility(View.GONE);

                    mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
                }
            }
        }

        /** Update the App colors */
        updateAppColors(mChannels.size() > 0 && selectedPosition > -1 ? Color.parseColor(mChannels.get(selectedPosition).getColorsApp().get("highlight")) : getResources().getColor(R.color.selected_color));

        /** Set the font to the Schedule view */
        if (txtErrorSchedule != null) {
            txtErrorSchedule.setVisibility(View.GONE);
            txtErrorSchedule.setTypeface(ADTVApp.mLatoRegular);
        }

        // Init the Handler
        myHandler = new Handler();
        /** Set the video surface */
        mSurface.setBackgroundResource(R.color.black);
        mSurface.getHolder().addCallback(this);

        /** Set the Adapter to the Spinner list and the Grid */
        if (spChannels != null) {
            spChannels.setAdapter(mAdapterChannel);
            spChannels.setSelection(selectedPosition);
        }
        if (mChannelsGrid != null)
            mChannelsGrid.setAdapter(mAdapterChannel);
        if (mScheduleGrid != null)
            mScheduleGrid.setAdapter(mAdapterSchedule);

        pbLoadingVideoLive.setVisibility(View.GONE);
        ibtPlayPause.setVisibility(View.GONE);
        ibtFullscreen.setImageResource(isFullscreen ? R.drawable.exit_fullscreen : R.drawable.ic_full_screen);

        /** Instantiate the Listener to the Spinner list. */
        if (spChannels != null)
            spChannels.setSpinnerEventsListener(this);
        if (mScheduleGrid != null)
            mScheduleGrid.setOnScrollListener(this);
        if (mScheduleGrid != null)
            mScheduleGrid.setOnItemClickListener(this);
        if (mChannelsGrid != null)
            mChannelsGrid.setOnItemClickListener(this);
        if (txtErrorSchedule != null)
            txtErrorSchedule.setOnClickListener(this);
        if (ibtShare != null)
            ibtShare.setOnClickListener(this);
        if (ibtFavorite != null) {
            ibtFavorite.setOnClickListener(this);
            ibtFavorite.setImageResource(mDBHandler.isFavorite(mChannels.get(selectedPosition)) ? R.drawable.ic_favourite_focus : R.drawable.ic_favourite);
        }
        if (ibtLike != null)
            ibtLike.setOnClickListener(this);
        mVideoContainer.setOnClickListener(this);
        ibtFullscreen.setOnClickListener(this);
        ibtPlayPause.setOnClickListener(this);

        // Get the Fragment Activity
        mActivity = getActivity();

        // The player starts 500 ms after the view is built, and initPlayer reads mActivity, which
        // is set just above. onItemClick and changeChannel reject input while mMediaPlayer is
        // null, which covers the gap before playback begins. A view built again keeps the player
        // system already opened, and a fragment removed meanwhile opens none.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (os == null && isAdded())
                    initPlayer();
            }
        }, 500);

        return rootView;
    }

    /**
     * Executed when the Fragment is visible */
    @Override
    public void onResume() {
        ADTVApp.log(TAG, "onResume");
        continuePlayer();

        if (!ADTVApp.isTablet) {
            mActivateSensor = new Timer();
            // After ACTIVATE_SENSOR (4 s) the orientation request is handed to
            // TaskResetOrientation. The timer is cancelled in onPause so it does not fire after
            // the fragment leaves.
            mActivateSensor.schedule(new TaskResetOrientation(getActivity()), ACTIVATE_SENSOR);
            mActivityCallbacks.setActionBarVisibility(!isFullscreen);
            mActivityCallbacks.setStatusBarVisibility(!isFullscreen);
        }
        if (ibtPlayPause != null)
            ibtPlayPause.postDelayed(updatePlayerViews, DELAY_TO_HIDE_VIEWS);

        // Lock the SideMenu
        mActivityCallbacks.setSideMenuLock(isFullscreen);
        super.onResume();
    }

    /**
     * Executed when the Fragment lost the focus */
    @Override
    public void onPause() {
        ADTVApp.log(TAG, "onPause");
        if (mActivateSensor != null) {
            mActivateSensor.cancel();
            mActivateSensor.purge();
        }

        // Setting the state to INTERRUPT stops a prepare that finishes during the pause from
        // auto-starting playback.
        interruptPlayer();

        // Remove the Runnable to hide the player views
        if (ibtPlayPause != null)
            ibtPlayPause.removeCallbacks(updatePlayerViews);
        if (mPopupWindow != null)
            mPopupWindow.dismiss();

        // Display the Schedule Grid in case it previous was hidden
        if (ADTVApp.isTablet && mScheduleGrid != null)
            mScheduleGrid.setVisibility(View.VISIBLE);

        super.onPause();
    }

    /**
     * Executed when the Fragment is destroyed to free memory */
    @Override
    public void onDestroy() {
        ADTVApp.log(TAG, "onDestroy");
        // Close DB connection
        if (mDBHandler != null)
            mDBHandler.close();

        shutdown();
        super.onDestroy();
    }

    /**
     * Executed to create the menu
     *
     * @param menu     Menu
     * @param inflater MenuInflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Executed when an user select a menu item
     *
     * @param item MenuItem
     * @return boolean true || false
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Executed to store some values
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These values feed the restore logic in onCreateView after rotation.
        savedInstanceState.putBoolean(ARG_IS_FULLSCREEN, isFullscreen);
        savedInstanceState.putInt(ARG_SELECTED_POSITION, selectedPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Implementation of onPopulateList callback */
    @Override
    public void populateList(ArrayList<Object> mList, int requestCode) {
        Channel mChannel;
        Program mProgram;

        switch (requestCode) {
            /**
             * SUCCESS on request the Schedule
             */
            case 2:
                // A schedule reply is applied only if it belongs to the currently selected
                // channel; replies for a channel the user already left are dropped. Items are
                // appended to the channel's cached schedule, so later selections reuse them
                // without another request.
                mChannel = mList.get(0) instanceof Channel ? (Channel) mList.get(0) : null;
                Channel selectedChannel = mChannels.get(selectedPosition);

                if (mChannel != null && mChannel.getId().equals(selectedChannel.getId())) {
                    for (Schedule item : mChannel.getSchedule())
                        selectedChannel.addSchedule(item);
                    mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                    // Display the retrieved Schedule from the Server
                    updateSchedule(selectedChannel.getSchedule());
                } else {
                    ADTVApp.logError("LIVE TV VIEW", "Invalid Channel");
                }
                break;
            /**
             * SUCCESS on request the Program details
             */
            case 9:
                if (mPopupWindow != null) {
                    // Episode details are applied only while a popup exists. If the popup has been
                    // dismissed, the reply is ignored.
                    mProgram = mList.get(0) instanceof Program ? (Program) mList.get(0) : null;
                    if (mProgram != null) {

                        // Order episodes by show number
                        mProgram.orderEpisodesByNumber();

                        // Update the UI components
                        View mParent = mPopupWindow.getContentView();
                        TwoWayGridView gridView = (TwoWayGridView) mParent.findViewById(R.id.grid_schedule_item_episodes);
                        ProgressBar pbLoadingEpisodes = (ProgressBar) mParent.findViewById(R.id.pb_schedule_item_loading_episodes);
                        TextView txtPopupErrorEpisodes = (TextView) mParent.findViewById(R.id.txt_popup_error_episodes);
                        final ImageButton ibtFavorite = (ImageButton) mParent.findViewById(R.id.ibt_schedule_favorites);
                        final ImageButton ibtFavoritesNow = (ImageButton) mParent.findViewById(R.id.ibt_schedule_favorites_now);

                        pbLoadingEpisodes.setVisibility(View.GONE);
                        txtPopupErrorEpisodes.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        gridView.setAdapter(new AdapterEpisode(getActivity(), R.layout.list_item_popup_episode, mProgram.getEpisodes()));

                        final Program program = mProgram;
                        gridView.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
                                // Change to Details Fragment
                                getActivity().getFragmentManager().beginTransaction().replace(R.id.container, FragmentDetails.newInstance(program, position)).addToBackStack(TAG).commit();
                            }
                        });

                        // Verify if the Program is or not in the Favorites
                        int tag = (Integer) mParent.getTag();
                        boolean isFavorite = mDBHandler.isFavorite(mProgram);
                        ibtFavorite.setVisibility(View.VISIBLE);
                        ibtFavoritesNow.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
                        ibtFavorite.setImageResource(isFavorite ? R.drawable.ic_favourites_channel_clicked_tb : R.drawable.ic_favorites_guide_moreinfo_tb);
                        ibtFavoritesNow.setImageResource(isFavorite ? R.drawable.ic_favourites_channel_clicked_tb : R.drawable.ic_favorites_guide_moreinfo_tb);

                        // Set the Listener to the buttons
                        View.OnClickListener mOnClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch(v.getId()) {
                                    case R.id.ibt_schedule_favorites_now :
                                    case R.id.ibt_schedule_favorites :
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
                }
                break;
            default:
                ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
                break;
        }
    }

    /**
     * Implementation of the handleError callback. */
    @Override
    public void handleError(int errorCode, int requestCode) {
        switch (requestCode) {
            /**
             * ERROR on request the Schedule
             */
            case 2:
                switch (errorCode) {
                    case 0:
                        txtErrorSchedule.setText(getString(R.string.message_error_something_went_wrong));
                        break;
                    case 1:
                        txtErrorSchedule.setText(getString(R.string.message_error_there_are_no_results));
                        break;
                    case 2:
                        txtErrorSchedule.setText(getString(R.string.message_error_communication_failure));
                        break;
                    case 5:
                        txtErrorSchedule.setText(getString(R.string.message_error_no_internet_connection));
                        break;
                    default:
                        ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                        break;
                }
                if (pbLoadingSchedule != null)
                    pbLoadingSchedule.setVisibility(View.GONE);
                if (mScheduleGrid != null)
                    mScheduleGrid.setVisibility(View.GONE);
                if (txtErrorSchedule != null)
                    txtErrorSchedule.setVisibility(View.VISIBLE);
                break;
            /**
             * ERROR on request the Program details
             */
            case 9:
                if (mPopupWindow != null) {
                    // Update the UI components
                    View mParent = mPopupWindow.getContentView();
                    TwoWayGridView gridView = (TwoWayGridView) mParent.findViewById(R.id.grid_schedule_item_episodes);
                    ProgressBar pbLoadingEpisodes = (ProgressBar) mParent.findViewById(R.id.pb_schedule_item_loading_episodes);
                    TextView txtPopupErrorEpisodes = (TextView) mParent.findViewById(R.id.txt_popup_error_episodes);

                    switch (errorCode) {
                        case 0:
                            txtPopupErrorEpisodes.setText(getString(R.string.message_error_something_went_wrong));
                            break;
                        case 1:
                            txtPopupErrorEpisodes.setText(getString(R.string.message_error_there_are_no_results));
                            break;
                        case 2:
                            txtPopupErrorEpisodes.setText(getString(R.string.message_error_communication_failure));
                            break;
                        case 5:
                            txtPopupErrorEpisodes.setText(getString(R.string.message_error_no_internet_connection));
                            break;
                        default:
                            ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                            break;
                    }

                    pbLoadingEpisodes.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    txtPopupErrorEpisodes.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
                break;
        }
    }

    /**
     * Implementation to handle the items click playback */
    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // The user has click on a schedule item
            case R.id.grid_schedule:
                if (ADTVApp.isTablet) {
                    Schedule mScheduleItem = mSchedule.get(position);
                    Channel mChannel = mChannels.get(selectedPosition);
                    // 0 for the program showing now, 1 for an upcoming one
                    int type = mScheduleItem.getTitle().equals(getString(R.string.label_now)) ? 0 : 1;

                    // Verify if the Program has episodes or not
                    if (mScheduleItem.getShowID() != null && !mScheduleItem.getShowID().trim().equals("")) {
                        mPopupWindow = ManagerPopUp.showPopupScheduleItem(this, getActivity(), type, mChannel, mScheduleItem);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.message_error_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The user has click on a Channel
            default:
                // Before the player exists, a channel click only shows a notice and scrolls to the
                // top. Selection and schedule stay unchanged.
                if (mMediaPlayer == null) {
                    Toast.makeText(getActivity(), getString(R.string.txt_please_wait_for_player), Toast.LENGTH_LONG).show();
                    mScrollView.smoothScrollTo(0, 0);
                    return;
                }

                // Inform the user that the info of the Channel is loading
                pbLoadingSchedule.setVisibility(View.VISIBLE);
                mScheduleGrid.setVisibility(View.GONE);
                txtErrorSchedule.setVisibility(View.GONE);

                // Mark the Channel as clicked
                for (Channel channel : mChannels)
                    channel.setSelected(false);

                // Update the selectedPosition
                selectedPosition = position;
                Channel selectedChannel = mChannels.get(position);
                selectedChannel.setSelected(true);

                // Change the Channel view border
                ImageView img = (ImageView) view.findViewById(R.id.img_channel_logo);
                ManagerResources.changeViewBorderColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")), getResources().getColor(R.color.channel_selected), img);
                mAdapterChannel.notifyDataSetChanged();

                // Scroll to the selected Channel
                mChannelsGrid.smoothScrollToPosition(position);
                ibtFavorite.setImageResource(mDBHandler.isFavorite(mChannels.get(selectedPosition)) ? R.drawable.ic_favourite_focus : R.drawable.ic_favourite);

                // Update the App Colors
                updateAppColors(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                if (selectedChannel.getSchedule().size() > 0) {
                    mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                    // Display the retrieved Schedule from the Server
                    updateSchedule(selectedChannel.getSchedule());
                } else {
                    mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
                }

                // Stop the playback while the new video (channel is loaded)
                pausePlayer();
                pbLoadingVideoLive.setVisibility(View.VISIBLE);

                // Load and play the URL stream
                mStreamPlayer = setupStream(mChannels.get(selectedPosition).getLiveUrl()); /* PriroNo*/
                mStreamPlayer.requestPlay();
                break;
        }
    }

    /**
     * Implementation to handle the click interaction */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Click to display/hide the media controllers
            case R.id.ll_live_player_container:
                // Change the visibilityPlayer status to go or gone
                if (ibtPlayPause.getVisibility() == View.VISIBLE) {
                    ibtPlayPause.removeCallbacks(updatePlayerViews);
                    ibtPlayPause.setVisibility(View.GONE);

                    if (ADTVApp.isTablet) {
                        ManagerResources.setVisibility(false, llOptionsContainer, getActivity());
                        mActivityCallbacks.setActionBarVisibility(false);
                    }
                } else {
                    // Display the player controls
                    ibtPlayPause.setVisibility(View.VISIBLE);
                    if (ADTVApp.isTablet) {
                        ManagerResources.setVisibility(true, llOptionsContainer, getActivity());
                        mActivityCallbacks.setActionBarVisibility(true);
                    }
                    ibtPlayPause.postDelayed(updatePlayerViews, DELAY_TO_HIDE_VIEWS);
                }
                break;
            // The user want to reload the Live programing Schedule
            case R.id.txt_error_schedule:
                // Send a request to display the selected channel
                txtErrorSchedule.setVisibility(View.GONE);
                mScheduleGrid.setVisibility(View.GONE);
                pbLoadingSchedule.setVisibility(View.VISIBLE);
                Channel selectedChannel = mChannels.get(selectedPosition);
                mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
                break;
            // The user want to minimize/maximize the video
            case R.id.ibt_manage_fullscreen_live:
                ADTVApp.log(TAG, "ibt_manage_fullscreen_live executed");
                // Change the orientation
                isFullscreen = !isFullscreen;
                // Only the requested orientation changes here. The resulting rotation recreates
                // the view, which then reads isFullscreen again from saved state.
                if (isFullscreen)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            // The user want to play or pause the playback
            case R.id.ibt_play_pause_live:
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying())
                        pausePlayer();
                    else
                        startPlayer();
                }
                break;
            // The use want to add/remove the channel from favorites
            case R.id.ibt_favorite:
                Channel mSelectedChannel = mChannels.get(selectedPosition);

                // Add or remove the selected Channel in the database
                if (mDBHandler.isFavorite(mSelectedChannel)) {
                    // deleteFavorite returning 0 means no row was removed, so the icon is left
                    // unchanged.
                    if (mDBHandler.deleteFavorite(mSelectedChannel) != 0) {
                        Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
                        ibtFavorite.setImageResource(R.drawable.ic_favourite);
                    }
                } else {
                    // addToFavorites returning -1 is treated as a failed insert.
                    if (mDBHandler.addToFavorites(mSelectedChannel) != -1) {
                        Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
                        ibtFavorite.setImageResource(R.drawable.ic_favourite_focus);
                    }
                }
                break;
        }
    }

    /**
     * Implementation of callback to know when the window focus changes in the fragment. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Close the Spinner Dropdown in case it was opened previously
        if (spChannels != null && spChannels.hasBeenOpened() && hasFocus)
            spChannels.performClosedEvent();
    }

    /**
     * Update the Schedule list.
     *
     * @param mNewSchedule ArrayList
     */
    private void updateSchedule(ArrayList<Schedule> mNewSchedule) {
        mSchedule.clear();

        // For phones
        if (!ADTVApp.isTablet) {
            for (Schedule item : mNewSchedule) {
                // On phones the list takes at most three items. The first item kept must be airing
                // now, according to ManagerTime.compareTime, and is titled Now; the following
                // items in input order are titled Next and After. Items before the current show
                // are dropped.
                switch (mSchedule.size()) {
                    case 0:
                        // Change the current schedule item to Now Showing
                        try {
                            // substring(0, 5) takes the leading HH:mm of the show hour. A shorter
                            // string throws, and that item is skipped through the catch.
                            if (ManagerTime.compareTime(item.getShowDate(), item.getShowHour().substring(0, 5), item.getShowDuration())) {
                                item.setTitle(getString(R.string.label_now));
                                mSchedule.add(item);
                            }
                        } catch (Exception e) {
                            ADTVApp.logError(TAG, "Error to compare dates:" + e.toString());
                        }
                        break;
                    case 1:
                        item.setTitle(getString(R.string.label_next));
                        mSchedule.add(item);
                        break;
                    case 2:
                        item.setTitle(getString(R.string.label_after));
                        mSchedule.add(item);
                        break;
                }

                if (mSchedule.size() == 3) {
                    break;
                }
            }
        } else {
            // On tablets, once the current show is found, every later item is kept. The second
            // item is titled Next, and the rest are titled with their AM/PM hour.
            for (Schedule item : mNewSchedule) {
                if (mSchedule.size() == 0) {
                    // Change the current schedule item to Now Showing
                    try {
                        if (ManagerTime.compareTime(item.getShowDate(), item.getShowHour().substring(0, 5), item.getShowDuration())) {
                            item.setTitle(getString(R.string.label_now));
                            mSchedule.add(item);
                        }
                    } catch (Exception e) {
                        ADTVApp.logError(TAG, "Error to compare dates:" + e.toString());
                    }
                } else if (mSchedule.size() > 1) {
                    // Change the Title to AM/PM
                    try {
                        item.setTitle(ManagerTime.getHourAMPM(getActivity(), item.getShowDate(), item.getShowHour()));
                    } catch (Exception e) {
                        // If AM/PM formatting fails, the title falls back to the raw HH:mm.
                        item.setTitle(item.getShowHour().substring(0, 5));
                    }
                    mSchedule.add(item);
                } else if (mSchedule.size() > 0) {
                    item.setTitle(getString(R.string.label_next));
                    mSchedule.add(item);
                }
            }
        }

        // An empty result, meaning no show found airing now, shows the unavailable message instead
        // of the grid.
        if (mSchedule.size() > 0) {
            mScheduleGrid.setVisibility(View.VISIBLE);
            txtErrorSchedule.setVisibility(View.GONE);
        } else {
            txtErrorSchedule.setVisibility(View.VISIBLE);
            mScheduleGrid.setVisibility(View.GONE);
            txtErrorSchedule.setText(getString(R.string.text_schedule_unavailable));
        }

        ADTVApp.log(TAG, "Channel ID:" + mChannels.get(selectedPosition).getChannelId());
        ADTVApp.log(TAG, "Schedule Size:" + mNewSchedule.size());
        ADTVApp.log(TAG, "Process Schedule Size:" + mSchedule.size());
        pbLoadingSchedule.setVisibility(View.GONE);
        mAdapterSchedule.notifyDataSetChanged();
        if (mSchedule.size() > 0)
            mScheduleGrid.smoothScrollToPosition(0);
    }

    /**
     * Update some components color to the channel color
     *
     * @param color Color
     */
    private void updateAppColors(int color) {
        // ProgressBar
        ManagerResources.changeIndeterminateColor(color, pbLoadingVideoLive);
        if (pbLoadingSchedule != null)
            ManagerResources.changeIndeterminateColor(color, pbLoadingSchedule);
        if (pbLoadingchannels != null)
            ManagerResources.changeIndeterminateColor(color, pbLoadingchannels);
    }

    /**
     * Override method from MediaPlayer.OnVideoSizeChangedListener . This is executed when the Media Player change the video size.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A width of 0 means the video size is not yet known; skipping it avoids dividing by zero
        // when computing the height.
        if (width > 0) {
            // The space will depend of the playback padding
            int newWidth = ManagerScreen.getScreenWidth(getActivity()) - 6;
            int newHeight = (newWidth * height) / width;

            // Update the Media Player change size
            if (ADTVApp.isTablet) {
                RelativeLayout.LayoutParams vLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                vLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                mVideoContainer.setLayoutParams(vLayout);
                // Set the Layout
                vLayout.width = newWidth;
                mSurface.setLayoutParams(vLayout);
            } else {
                RelativeLayout.LayoutParams vLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newHeight);
                vLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.LayoutParams.MATCH_PARENT);
                vLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.LayoutParams.MATCH_PARENT);
                vLayout.width = newWidth;
                // On phones the container takes the computed height so the layout below the video
                // starts right under it. The surface uses RelativeLayout params here, while the
                // container uses LinearLayout params.
                mVideoContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newHeight));
                mSurface.setLayoutParams(vLayout);
            }
        }
    }

    /**
     * ////////// PRIRONO ///////////////////////////
     */


    /**
     * Field to indicate the Activity
     */
    private Activity mActivity;

    /**
     * Holder to attach the surface to MediaPlayer
     */
    private SurfaceHolder mHolder;

    /**
     * PrironoStream
     **/
    private StreamPlayer mStreamPlayer;

    /**
     * PrironoSystem
     **/
    private PrironoSystem os;

    /**
     * Byte to indicate the current state of the player
     **/
    protected byte currentStatus;

    /**
     * Android MediaPlayer
     **/
    private MediaPlayer mMediaPlayer;


    /**
     * ScrollView Container
     */
    private ScrollView mScrollView;

    /**
     * Handler
     **/
    protected Handler myHandler;

    /**
     * Polls the stream player status every 500 ms and logs its changes */
    private Runnable probeStreamPlayer = new Runnable() {

        @Override
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Work happens only when the status byte differs from the last one logged.
                        // Status 4 is the point where the black surface background and the loading
                        // spinner are removed.
                        if (mStreamPlayer != null && mStreamPlayer.getStatus() != currentStatus) {
                            String status;
                            switch (mStreamPlayer.getStatus()) {
                                case 0:
                                    status = "STATUS_UNINITIALIZED";
                                    break;
                                case 1:
                                    status = "STATUS_INITIALIZING";
                                    break;
                                case 2:
                                    status = "STATUS_READY";
                                    break;
                                case 3:
                                    status = "STATUS_PLAY_INITIALIZING";
                                    break;
                                case 4:
                                    status = "STATUS_PLAYING";
                                    mSurface.setBackgroundResource(android.R.color.transparent);
                                    pbLoadingVideoLive.setVisibility(View.GONE);
                                    ibtPlayPause.setImageResource(R.drawable.details_pause);
                                    break;
                                case 5:
                                    status = "STATUS_CLOSED";
                                    break;
                                default:
                                    status = "UNKNOWN";
                                    break;
                            }
                            ADTVApp.log(TAG, "StreamPlayer: " + status);
                            // Recording the status after handling it means each transition is
                            // logged and acted on once, not on every poll.
                            currentStatus = mStreamPlayer.getStatus();

                        }
                    }
                });
            }

            // The loop reschedules itself with no end condition. Only shutdown's removeCallbacks
            // stops it, and it keeps posting even while getActivity() is null.
            myHandler.postDelayed(probeStreamPlayer, 500);
        }
    };

    @Override
    public void gotProblem(Problem problem) {
        if (problem != null && problem.getMessage() != null) {
            ADTVApp.logError(TAG, "Problem: " + problem.toString());
            displayError(problem.getMessage() + "(" + problem.getErrorCode() + ")");
        }
    }

    /**
     *  Set up the StreamPlayer instance for the given stream.
     */
    public StreamPlayer setupStream(String stream) {
        mPlayerState = PlayerState.AUTO_START;

        ADTVApp.log(TAG, "Setting up stream: " + stream);
// Start polling StreamPlayer.getStatus(), keeping a single polling loop
        myHandler.removeCallbacks(probeStreamPlayer);
        myHandler.post(probeStreamPlayer);

// Close the previous StreamPlayer before creating the next one
        if (mStreamPlayer != null) {
            mStreamPlayer.close(null);
        }

// Create the StreamPlayer
        StreamPlayer sp = os.createStreamPlayer(stream);

// Alway's tell the PrironoSystem where to send problem reports
        sp.setProblemListener(this);

// StreamPlayerListener needs to be set in order for us to be able
// to be able to provide a suitable Android MediaPlayer
        sp.setListener(new StreamPlayerListener() {
            @Override
            public void gotUrl(String url, long seekOffset, MediaPlayerListener mpl) {
                playStream(Uri.parse(url), mpl);
            }

            @Override
            public void resolvedOsaSeek(boolean isLive, long duration, String playerId) {
                // An Prirono seek has been resolved.
                // No action required.
            }

            @Override
            public void resolvedNativeSeek(boolean isLive, String playerId) {
                // A Native seek has been resolved.
                // No action required.
            }

            @Override
            public void resolvedNoSeek(boolean isLive, String playerId) {
                // A No seek has been resolved.
                // No action required.
            }

            @Override
            public void gotNewOnDemandStreamDuration(long duration) {
                // The duration of an on demand stream has changed.
                // No action required.
            }
        });

        return sp;

    }

    /**
     * Start a MediaPlayer playback of the media url supplied by the StreamPlayer
     *
     * @param mediaUrl media url to play
     * @param mpl      mediaPlayerListener
     */
    protected void playStream(Uri mediaUrl, final MediaPlayerListener mpl) {
        ADTVApp.log(TAG, "Now playing: " + mediaUrl);

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDisplay(mHolder);
        }
        // reset() returns a reused player to the idle state so setDataSource can be called again
        // when the channel changes. The player object and its display surface are kept.
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(getActivity(), mediaUrl);
            mMediaPlayer.setOnVideoSizeChangedListener(this);


            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mpl.onMediaPlaybackCompleted();
                }
            });

            if (android.os.Build.VERSION.SDK_INT >= 17) {
                mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                            Log.d("MediaPlayer", "START RENDERING");
                            mpl.onMediaPlaybackStarted();
                        }
                        return false;
                    }
                });
            }
            if (android.os.Build.VERSION.SDK_INT < 17) {
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.d("MediaPlayer", "PLAYERBACK STARTED");
                        mpl.onMediaPlaybackStarted();
                    }
                });
            }

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    gotProblem(OctoStatic.generateMediaPlayerProblem(what, extra));
                    Log.d(TAG, "MediaPlayer error:" + what + ":" + extra);
                    if (pbLoadingVideoLive != null)
                        pbLoadingVideoLive.post(new Runnable() {
                            @Override
                            public void run() {
                                if (pbLoadingVideoLive != null)
                                    pbLoadingVideoLive.setVisibility(View.VISIBLE);
                            }
                        });
                    // Reload the stream, unless shutdown has released the player meanwhile
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaPlayer == null)
                                return;
                            mStreamPlayer = setupStream(mChannels.get(selectedPosition).getLiveUrl()); /* PriroNo*/
                            mStreamPlayer.requestPlay();
                        }
                    }, 150);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }

            });

            // This replaces the pre-17 prepared listener set just above, so on those versions
            // mpl.onMediaPlaybackStarted is never called from onPrepared. The fragment's own
            // onPrepared (auto-start) is the listener that stays in effect.
            mMediaPlayer.setOnPreparedListener(this);
            // Prepared in the background: a stream that fails to prepare (a network error, say)
            // reaches the error listener above, which reloads it, and onPrepared starts it.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            ADTVApp.logError(TAG, "Error preparing MediaPlayer:" + e.toString());
            displayError("Error preparing MediaPlayer: " + e.getMessage());
        }

    }

    /**
     * Log an error text on the UI thread
     */
    private void displayError(final String error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ADTVApp.log(TAG, error);
            }
        });
    }

    /**
     * Ensure the stream is closed correctly.
     */
    public void shutdown() {

        // Release the native player first and null the field, so later null checks such as the one
        // in startPlayer see that the player is gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
// Shutdown stream player
        if (mStreamPlayer != null) {
            mStreamPlayer.close(null);
        }
// Stop polling the StreamPlayer status
        if (myHandler != null) {
            myHandler.removeCallbacks(probeStreamPlayer);
        }

        // OctoStatic.terminate is called on every destroy. The empty runnable means nothing waits
        // for termination to finish.
        OctoStatic.terminate(new Runnable() {
            @Override
            public void run() {
            }
        });


    }


    /**
     * Initialize the player */
    @Override
    public void initPlayer() {
        // Get a reference to the PrironoSystem.
        os = OctoStatic.create(mActivity, this, null);

        os.setPrironoSystemListener(new PrironoSystemListener() {
            @Override
            public void onConnect(String authId) {
                // The spinner update is posted to the view because this listener is not guaranteed
                // to be called on the UI thread.
                pbLoadingVideoLive.post(new Runnable() {
                    @Override
                    public void run() {
                        pbLoadingVideoLive.setVisibility(View.VISIBLE);
                    }
                });
                // The stream is created and play is requested only after the Prirono system
                // reports a connection. Channel clicks made before then are rejected because
                // mMediaPlayer is still null.
                mStreamPlayer = setupStream(mChannels.get(selectedPosition).getLiveUrl()); /* PriroNo*/
                mStreamPlayer.requestPlay();
            }
        });

        os.addPlayerNameAndVersion("androidmediaplayer", "androidmediaplayer", "" + Build.VERSION.SDK_INT);

        os.open();

    }

    /**
     * Start the player */
    @Override
    public void startPlayer() {
        if (mMediaPlayer != null) {
            mPlayerState = PlayerState.PLAY;
            // The start event is tracked on every start or resume, so analytics can record several
            // starts for one continuous view.
            Analytics.with(getActivity()).track("START LIVE PLAYER", new Properties().putValue("CHANNEL", mChannels.get(selectedPosition).getChannelId()));
            mSurface.setBackgroundResource(R.color.transparent);
            mMediaPlayer.start();
            ibtPlayPause.setImageResource(R.drawable.details_pause);
        }
    }

    /**
     * Pause the player */
    @Override
    public void pausePlayer() {
        if (mMediaPlayer != null) {
            mPlayerState = PlayerState.PAUSE;
            Analytics.with(getActivity()).track("STOP LIVE PLAYER", new Properties().putValue("CHANNEL", mChannels.get(selectedPosition).getChannelId()));
            mMediaPlayer.pause();
            if (ibtPlayPause != null)
                ibtPlayPause.setImageResource(R.drawable.details_play);
        }
    }

    /**
     * Interrupt the player */
    @Override
    public void interruptPlayer() {
        if (mMediaPlayer != null) {
            mPlayerState = PlayerState.INTERRUPT;
            Analytics.with(getActivity()).track("STOP LIVE PLAYER", new Properties().putValue("CHANNEL", mChannels.get(selectedPosition).getChannelId()));
            mMediaPlayer.pause();
        }
    }

    /**
     * Continue the player */
    @Override
    public void continuePlayer() {
        if (mMediaPlayer != null) {
            mPlayerState = PlayerState.PLAY;
            Analytics.with(getActivity()).track("START LIVE PLAYER", new Properties().putValue("CHANNEL", mChannels.get(selectedPosition).getChannelId()));
            mSurface.setBackgroundResource(R.color.transparent);
            mMediaPlayer.start();
        }
    }

    /**
     * Method to change the orientation to maximize/minimize screen */
    @Override
    public void manageFullscreen() {
        isFullscreen = !isFullscreen;

        /** Orientation settings */
        if (isFullscreen)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Verify if the player is in fullscreen or not */
    @Override
    public boolean isFullscreen() {
        return isFullscreen;
    }

    /**
     * Finish the video view */
    @Override
    public void finishVideo() {
    }

    /**
     * Stream Player verify if the surface is create */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface holder is kept whenever a surface appears and handed to the player if it
        // exists; playStream hands it to the player it creates.
        mHolder = holder;
        if (mMediaPlayer != null)
            mMediaPlayer.setDisplay(mHolder);
    }

    /**
     * Stream Player verify if the surface has change */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Stream Player verify if the surface has been destroy */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A player created while the view is gone gets no surface until the next surfaceCreated
        mHolder = null;
    }

    @Override
    public void showChannels() {
        ADTVApp.log(TAG, "showChannels");
        spChannels.performClick();
    }

    @Override
    public void changeChannel(int position) {
        // Like a grid click, this path is rejected until the player exists. It also keeps the
        // spinner's selection in step with the new position.
        ADTVApp.log(TAG, "onItemSelected");
        if (mMediaPlayer == null) {
            Toast.makeText(getActivity(), getString(R.string.txt_please_wait_for_player), Toast.LENGTH_LONG).show();
            return;
        }
        spChannels.performClosedEvent();
        pbLoadingSchedule.setVisibility(View.VISIBLE);
        mScheduleGrid.setVisibility(View.GONE);
        txtErrorSchedule.setVisibility(View.GONE);

        // Uncheck all ITEMS
        for (Channel item : mChannels)
            item.setSelected(false);

        selectedPosition = position;
        spChannels.setSelection(selectedPosition);
        Channel selectedChannel = mChannels.get(position);
        selectedChannel.setSelected(true);

        // Update the App Colors
        updateAppColors(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

        // Check the Schedule already exists
        if (selectedChannel.getSchedule().size() > 0) {
            mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));
            updateSchedule(selectedChannel.getSchedule());
        } else {
            mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
        }

        // Stop the playback while the new video (channel is loaded)
        pausePlayer();
        pbLoadingVideoLive.setVisibility(View.VISIBLE);

        // Load and play the URL stream
        mStreamPlayer = setupStream(mChannels.get(selectedPosition).getLiveUrl()); /* PriroNo*/
        mStreamPlayer.requestPlay();
    }

    @Override
    public void manageFavorites(Channel selectedChannel) {
        ADTVApp.log(TAG, "Manage Favorite");
        if (mDBHandler.isFavorite(selectedChannel)) {
            // The favorite flag is set to the result of deleteFavorite compared with 0, so it is
            // true only when no row was deleted. The toast is shown whatever the result.
            selectedChannel.setFavorite(mDBHandler.deleteFavorite(selectedChannel) == 0);
            Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
        } else {
            selectedChannel.setFavorite(mDBHandler.addToFavorites(selectedChannel) > 0);
            Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
        }
        mAdapterChannel.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {
        switch (scrollState) {
            // Idle
            case 0:
                ibtPlayPause.postDelayed(updatePlayerViews, DELAY_TO_HIDE_VIEWS);
                break;
            // Scrolling
            case 1:
            case 2:
                ibtPlayPause.removeCallbacks(updatePlayerViews);
                break;
        }
    }

    @Override
    public void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onSpinnerOpened() {
        ibtPlayPause.removeCallbacks(updatePlayerViews);
    }

    @Override
    public void onSpinnerClosed() {
        ibtPlayPause.postDelayed(updatePlayerViews, DELAY_TO_HIDE_VIEWS);
        mAdapterChannel.notifyDataSetChanged();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The prepared callback is cleared before starting, so it runs only once for each prepare.
        // Playback auto-starts unless onPause has set the state to INTERRUPT; a prepare that
        // finishes while the fragment is paused leaves the player stopped until continuePlayer
        // runs.
        mMediaPlayer.setOnPreparedListener(null);
        if (mPlayerState != PlayerState.INTERRUPT)
            startPlayer();
    }

    /** Enumerator to determinate the MediaPlayer current state */
    private enum PlayerState {
        UNKNOWN, AUTO_START, PLAY, PAUSE, INTERRUPT
    }
}
