/*
 * Runs the live TV screen: a video player for the selected channel, a channel picker (a grid on
 * phones, or a StateSpinnerView where the layout has one) and a schedule strip for that channel.
 * All the paths share one pair of fields: mChannels, filled from MainActivity.mChannels, and
 * selectedPosition, which indexes it. The stream URL, schedule, favourite icon and accent colours
 * are all read from mChannels.get(selectedPosition). onCreateView restores that position, binds
 * the views and adapters, and either shows a cached schedule or asks NetCallbacks for one; the
 * answer comes back through populateList or handleError. onResume starts the player through
 * ExoPlayerCoordinator, onPause releases it, and a channel tap or spinner pick updates the
 * position before resetting the player.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.MainActivity;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterChannel;
import ae.dratazo.adtv.adapters.AdapterEpisode;
import ae.dratazo.adtv.adapters.AdapterSchedule;
import ae.dratazo.adtv.exoplayer.ExoPlayerCoordinator;
import ae.dratazo.adtv.exoplayer.HlsRendererBuilder;
import ae.dratazo.adtv.exoplayer.Player;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.MediaPlayerCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerOrientation;
import ae.dratazo.adtv.managers.ManagerPopUp;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.objects.Schedule;
import ae.dratazo.adtv.widgets.StateSpinnerView;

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
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.util.Util;
import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentLiveTV#newInstance} factory method to
 * create an instance of this fragment.
 */
@SuppressWarnings({"UnusedDeclaration", "unchecked"})
public class FragmentLiveTV extends Fragment implements FragmentCallbacks, MainActivity.IOnFocusListenable, AdapterChannel.Callbacks,
        StateSpinnerView.OnSpinnerEventsListener, TwoWayAdapterView.OnItemClickListener, TwoWayAbsListView.OnScrollListener,
        View.OnClickListener, ExoPlayerCoordinator.ExoPlayerCoordinatorCallbacks, MediaPlayerCallbacks {

	// region Constants
	/**
	 * Index
	 */
	public static final int LIVE_TV_INDEX = 0;
	/**
	 * Fragment Tag
	 */
	public static final String TAG = "LIVE TV VIEW";
	/**
	 * Constants for Arguments Bundle
	 */
    private static final String ARG_IS_FULLSCREEN = "ARG_IS_FULLSCREEN";
	// Bundle key for the argument channel; onCreateView looks up its index by id.
	private static final String ARG_SELECTED_CHANNEL = "ARG_SELECTED_CHANNEL";
	// Saved-state key for selectedPosition. It takes precedence over ARG_SELECTED_CHANNEL when
	// onCreateView restores the position.
	private static final String ARG_SELECTED_POSITION = "ARG_SELECTED_POSITION";
	private static final String ARG_CHANNELS = "ARG_CHANNELS";

	private static final long ACTIVATE_SENSOR = 4 * 1000; // Time in milliseconds
	// endregion

	// region Fragment Global Variables

	/**
	 * Arraylist that work as Data Source for Channels Grid/Spinner
	 * @see #mAdapterChannel
	 */
	private ArrayList<Channel> mChannels = new ArrayList<>();
	/**
	 * Arraylist that holds scheduled events for Live TV Grid
	 * @see #mAdapterSchedule
	 */
	private ArrayList<Schedule> mSchedule = new ArrayList<>();

	/**
	 * Variable to hold selected position
	 * Stand-by initial value: -1
	 */
	private int selectedPosition = -1;
	/**
	 * PopupWindow for displaying schedule item details
	 */
	private PopupWindow mPopupWindow;
	/**
	 * Boolean variable for fullscreen status of Video Player
	 */
	private boolean isFullscreen;

    // On tablets this options row is shown and hidden together with the play/pause button and the
    // action bar.
    private LinearLayout llOptionsContainer;
    /**
	 * Reference to {@link AdapterChannel}
	 *
	 * @see #mChannels
	 */
	private AdapterChannel mAdapterChannel;
	/**
	 * Reference to {@link AdapterSchedule}
	 *
	 * @see #mSchedule
	 */
	private AdapterSchedule mAdapterSchedule;
	/**
	 * Reference to Play/Pause button
	 */
	private ImageButton ibtPlayPause;
    /**
     * Reference to Favorite button
     */
    private ImageButton ibtFavorite;
	/**
	 * Reference to {@link SurfaceView}
	 */
	private SurfaceView mSurface;

	/**
	 * Reference to Timer for Sensor
	 */
	private Timer mActivateSensor;
	/**
	 * Reference to {@link StateSpinnerView}
	 */
	private StateSpinnerView spChannels;
	/**
	 * Reference to GridView
	 */
	private TwoWayAbsListView mScheduleGrid, mChannelsGrid;
	/**
	 * Reference to Interface that handles network requests and responses
	 *
	 * @see ae.dratazo.adtv.interfaces.NetCallbacks
	 */
	private NetCallbacks mNetCallbacks;
	/**
	 * Reference to Interface that handles activity functions
	 *
	 * @see ae.dratazo.adtv.interfaces.ActivityCallbacks
	 */
	private ActivityCallbacks mActivityCallbacks;
	/**
	 * Reference to ScrollView
	 */
	private ScrollView mScrollView;
	/**
	 * Reference to {@link LinearLayout} player container
	 */
	private LinearLayout mVideoContainer;
	/**
	 * Reference to {@link TextView}
	 */
	private TextView txtErrorSchedule;
	/**
	 * Reference to {@link ProgressBar}
	 */
	private ProgressBar pbLoadingVideoLive, pbLoadingSchedule, pbLoadingchannels;
	/**
	 *  Reference to ExoPlayerCoordinator
	 */
	private ExoPlayerCoordinator exoPlayerCoordinator;
	/**
	 * Reference to {@link DatabaseHandler}
	 */
	private DatabaseHandler mDBHandler;
	// endregion

	// region Constructors

	/**
	 * Use this factory method to create a new instance of
	 * this fragment with no arguments.
	 */
	public static FragmentLiveTV newInstance() {
		// With no arguments, onCreateView falls back to the first channel, index LIVE_TV_INDEX,
		// unless saved state holds another position.
		return new FragmentLiveTV();
	}

	// Stores the whole channel, but only its id is used. onCreateView scans mChannels for a
	// matching getId(). If none matches, the position stays at index 0.
	public static FragmentLiveTV newInstance(Channel selectedChannel) {
		FragmentLiveTV mFragment = new FragmentLiveTV();
		Bundle mBundle = new Bundle();
		mBundle.putParcelable(ARG_SELECTED_CHANNEL, selectedChannel);
		mFragment.setArguments(mBundle);

		return mFragment;
	}

	// endregion

	// region Fragment Lifecycle
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Because this is false, the framework does not route options menu creation or item
		// selection to this fragment.
		setHasOptionsMenu(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		ADTVApp.log(TAG, "onCreateView");

		View rootView = inflater.inflate(R.layout.fragment_live_tv, container, false);

		Analytics.with(getActivity()).screen(null, TAG);

		// Opened on each view creation and closed in onDestroy. Favourite state is always read
		// from here rather than from a field.
		mDBHandler = new DatabaseHandler(getActivity());

		// Initialize network interface object
		mNetCallbacks = (NetCallbacks) getActivity();
		// Initialize activity interface object
		mActivityCallbacks = (ActivityCallbacks) getActivity();
		// Change Action Bar Icon
		mActivityCallbacks.setActionBarImage();
		// Check If Button in Side menu is selected
		mActivityCallbacks.checkSideMenuItem(LIVE_TV_INDEX, -1);

		// Check If Is Fullscreen
		isFullscreen = (savedInstanceState != null && savedInstanceState.containsKey(ARG_IS_FULLSCREEN) && savedInstanceState.getBoolean(ARG_IS_FULLSCREEN));

		ADTVApp.log(TAG,"Is Fullscreen: " + isFullscreen);

		// Tablets are locked to sensor landscape and keep the restored isFullscreen value. On
		// phones, fullscreen simply means the device is in landscape, which overrides any saved
		// value.
		if (ADTVApp.isTablet) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else
			isFullscreen = ManagerOrientation.isLandscape(getActivity());

		// Only the first view creation copies the list; a rebuilt view reuses it. addAll copies
		// references, so setSelected and setFavorite calls here change the same Channel objects
		// MainActivity holds.
		if (mChannels.size() == 0)
			mChannels.addAll(MainActivity.mChannels);

		ADTVApp.log(TAG, "Channels Size:" + mChannels.size());

		// -1 marks a fragment that has never picked a channel. A later view rebuild keeps the
		// current position instead of resetting it.
		if (selectedPosition == -1)
			selectedPosition = LIVE_TV_INDEX;

		Bundle mBundle = getArguments();

		// Saved state wins over the arguments, and a saved -1 becomes 0. For example, if the
		// argument channel's id matches the third entry, the loop below sets selectedPosition to
		// 2.
		if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SELECTED_POSITION))
			selectedPosition = savedInstanceState.getInt(ARG_SELECTED_POSITION) != -1 ? savedInstanceState.getInt(ARG_SELECTED_POSITION) : LIVE_TV_INDEX;
		else if (mBundle != null) {

			Channel selectChannel = null;

			if (mBundle.containsKey(ARG_SELECTED_CHANNEL))
				selectChannel = mBundle.getParcelable(ARG_SELECTED_CHANNEL);

			if (selectChannel != null) {
				for (int i = LIVE_TV_INDEX; i < mChannels.size(); i++) {
					if (mChannels.get(i).getId().equals(selectChannel.getId())) {
						selectedPosition = i;
						break;
					}
				}
			}
		}

        // Show/Hide Statusbar and Actionbar if phone orientation is landscape
		mActivityCallbacks.setActionBarVisibility(!isFullscreen);
		// In fullscreen both bars are hidden; otherwise both are shown. On tablets the action bar
		// is forced visible again in the branch below.
		mActivityCallbacks.setStatusBarVisibility(!isFullscreen);

		// Assign Views to References
		spChannels = (StateSpinnerView) rootView.findViewById(R.id.sp_channels);
        // The code treats several of these views as optional (spinner, grids, schedule loaders,
        // share, like, favourite), hence the null checks further down. The player views and
        // fullscreen button are used without checks.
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

        // Hide share and like buttons
        if (ibtShare != null)
            ibtShare.setVisibility(View.GONE);

        if (ibtLike != null)
            ibtLike.setVisibility(View.GONE);

		// Initialize AdapterChannels object
		if (mChannelsGrid != null || spChannels != null)
			mAdapterChannel = new AdapterChannel(this, getActivity(), R.layout.list_item_channel, mChannels, TAG);

		// Initialize Schedule Adapter
		if (mScheduleGrid != null)
			mAdapterSchedule = new AdapterSchedule(getActivity(), R.layout.list_item_schedule, mSchedule);

		// Tablet setup. Favourite flags are refreshed from the database and stale selection flags
		// are cleared before the current channel is marked. This expects mChannels to contain
		// selectedPosition.
		if (ADTVApp.isTablet) {

            /*
            * SET CHANNEL SELECTED AND SCHEDULE
             */

            // Hide unnecessary fullscreen button in tablet version
            ibtFullscreen.setVisibility(View.GONE);

            // Show basic controls (Play/Pause and Option buttons)
            ibtPlayPause.setVisibility(View.VISIBLE);
            llOptionsContainer.setVisibility(View.VISIBLE);

            // Show Action Bar at all time
            mActivityCallbacks.setActionBarVisibility(true);

            // Check if Channels are favorites and deselects all others
            for (Channel item : mChannels) {
                item.setFavorite(mDBHandler.isFavorite(item));
                item.setSelected(false); // Unselects all channels if persist
            }

            Channel selectedChannel = mChannels.get(selectedPosition);
            selectedChannel.setSelected(true); // Selects view

            // Populate Schedule
            if (selectedChannel.getSchedule().size() > 0) {
                // The schedule adapter is tinted with the channel's "highlight" colour string,
                // parsed by Color.parseColor, before the cached schedule is shown.
                if (mScheduleGrid != null)
                    mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                updateSchedule(selectedChannel.getSchedule());
            } else {
                // Without a cached schedule, the loader replaces the grid until populateList or
                // handleError answers the request below.
                if (pbLoadingSchedule != null)
                    pbLoadingSchedule.setVisibility(View.VISIBLE);

                if (mScheduleGrid != null)
                    mScheduleGrid.setVisibility(View.GONE);

                // Request schedule from back-end
                mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
            }
        } else {

			// Display Schedule for selected channel in Phone
            if (!isFullscreen && mChannelsGrid != null) {
                // Phones prepare the channel grid and schedule only outside fullscreen; in
                // landscape fullscreen only the player matters.
                pbLoadingchannels.setVisibility(View.GONE);
                mChannelsGrid.setVisibility(View.VISIBLE);
                mChannelsGrid.setSelection(selectedPosition); // Focus selected channel

                // This iterates MainActivity's list, but it holds the same Channel objects as
                // mChannels, so the old selection is cleared in both.
                for (Channel item : MainActivity.mChannels)
                    item.setSelected(false); // Unselects all channels

                Channel selectedChannel = mChannels.get(selectedPosition);
                selectedChannel.setSelected(true); // Selects view

                if (selectedChannel.getSchedule().size() > 0) {

                    if (mScheduleGrid != null)
                        mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

                    updateSchedule(selectedChannel.getSchedule());
                } else {
                    if (pbLoadingSchedule != null)
                        pbLoadingSchedule.setVisibility(View.VISIBLE);

                    if (mScheduleGrid != null)
                        mScheduleGrid.setVisibility(View.GONE);

                    // The reply arrives in populateList with TAG_GET_LIVE_CHANNEL, or in
                    // handleError if it fails.
                    mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
                }
            }
		}

        // The accent colour comes from the selected channel's highlight entry. The resource colour
        // is used only when there are no channels or no valid position.
        int color;

        if (mChannels.size() > 0 && selectedPosition > -1)
            color = Color.parseColor(mChannels.get(selectedPosition).getColorsApp().get("highlight"));
        else
            color = getResources().getColor(R.color.selected_color);

		// Update all App's color
        updateAppColors(color);

        if (txtErrorSchedule != null) {
            txtErrorSchedule.setVisibility(View.GONE);
            // The same text view shows both request errors and the "schedule unavailable" text
            // from updateSchedule.
            txtErrorSchedule.setTypeface(ADTVApp.mLatoRegular);
        }

		// Set default player background
		mSurface.setBackgroundResource(R.color.black);

		// Set Adapter
		if (spChannels != null) {
			// The spinner and channel grid share one adapter over mChannels, so one
			// notifyDataSetChanged refreshes whichever is present.
			spChannels.setAdapter(mAdapterChannel);
			// Lets the spinner show the restored channel instead of its first row.
			spChannels.setSelection(selectedPosition); // Set spinner selection to recently selected position
		}

		if (mChannelsGrid != null)
			mChannelsGrid.setAdapter(mAdapterChannel);

		if (mScheduleGrid != null)
			mScheduleGrid.setAdapter(mAdapterSchedule);

		// Set initial status of background loading
		pbLoadingVideoLive.setVisibility(View.GONE);
		// Hide play/Pause button
		ibtPlayPause.setVisibility(View.GONE);
		// Manage Fullscreen button resource
		ibtFullscreen.setImageResource(isFullscreen ? R.drawable.exit_fullscreen : R.drawable.ic_full_screen);
		// Assign listener to spinner that reacts to events
		if (spChannels != null) {
			// Routes onSpinnerOpened and onSpinnerClosed here, which pause and restart the
			// controllers auto-hide timer.
			spChannels.setSpinnerEventsListener(this);
		}
		// Set scroll listener
		if (mScheduleGrid != null)
			mScheduleGrid.setOnScrollListener(this);

		// Set item click listener
		if (mScheduleGrid != null) {
			mScheduleGrid.setOnItemClickListener(this);
		}
		if (mChannelsGrid != null)
			mChannelsGrid.setOnItemClickListener(this);

		// Set click listeners to fragment items
		if (txtErrorSchedule != null)
			txtErrorSchedule.setOnClickListener(this);

		if (ibtShare != null)
			ibtShare.setOnClickListener(this);

		if (ibtFavorite != null) {
			ibtFavorite.setOnClickListener(this);
			ibtFavorite.setImageResource(mDBHandler.isFavorite(mChannels.get(selectedPosition)) ? R.drawable.ic_favourite_focus : R.drawable.ic_favourite);
		}

		if (ibtLike != null) {
			ibtLike.setOnClickListener(this);
		}

		// Taps on the player area toggle the controls in onClick.
		mVideoContainer.setOnClickListener(this);
		ibtFullscreen.setOnClickListener(this);
		ibtPlayPause.setOnClickListener(this);

        // The coordinator receives this fragment as its callbacks, so it reaches back into
        // getRendererBuilder, onPlayerStatusChanged, onError and updateControllersVisibility. It
        // is created after the surface is bound because it takes mSurface.
        exoPlayerCoordinator = new ExoPlayerCoordinator(getActivity(), true, false, new MediaController(getActivity()), mSurface, 1, this);

		return rootView;
	}

	@Override
	public void updateUI() {

	}

	// Hides the play/pause button and, on tablets, the options row and action bar. It is the
	// counterpart of the show branch in onClick for the player container.
	@Override
	public void updateControllersVisibility() {
		if (ibtPlayPause != null)
			ibtPlayPause.setVisibility(View.GONE);

        if (ADTVApp.isTablet) {
            if (llOptionsContainer != null)
                ManagerResources.setVisibility(false, llOptionsContainer, getActivity());

            if (mActivityCallbacks != null)
                mActivityCallbacks.setActionBarVisibility(false);
        }
	}

	@Override
	public void onPlayerPrepared() {
	}

	@Override
	public void requestPlayerPrepare() {

	}

	// Maps player states to the loader and icon. Preparing shows the play icon while buffering and
	// ready show pause; idle, ready and ended hide the loader. States not listed leave the UI
	// unchanged.
	@Override
	public void onPlayerStatusChanged(int statusCode) {
		switch (statusCode) {
			case Player.STATE_IDLE: {
				pbLoadingVideoLive.setVisibility(View.GONE);
				break;
			}
			case Player.STATE_PREPARING: {
				pbLoadingVideoLive.setVisibility(View.VISIBLE);

				if (ibtPlayPause != null)
					ibtPlayPause.setImageResource(R.drawable.details_play);

				break;
			}
			case Player.STATE_BUFFERING: {
				pbLoadingVideoLive.setVisibility(View.VISIBLE);

				if (ibtPlayPause != null)
					ibtPlayPause.setImageResource(R.drawable.details_pause);

				break;
			}
			case Player.STATE_READY: {
				pbLoadingVideoLive.setVisibility(View.GONE);

				if (ibtPlayPause != null)
					ibtPlayPause.setImageResource(R.drawable.details_pause);

				break;
			}
            case Player.STATE_ENDED: {
                pbLoadingVideoLive.setVisibility(View.GONE);

                if (ibtPlayPause != null)
                    ibtPlayPause.setImageResource(R.drawable.details_play);

                break;
            }
		}
	}

	// Keeps the loader visible and, when there is no player or it is not playing, schedules one
	// retry 5000 ms later. Each call to onError can queue another retry.
	@Override
	public void onError() {
		pbLoadingVideoLive.setVisibility(View.VISIBLE);

        if (exoPlayerCoordinator.getExoPlayer() == null || !exoPlayerCoordinator.getExoPlayer().getPlayerControl().isPlaying()) {
            // The Handler binds to the calling thread's Looper, so the retry runs on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped once the fragment has paused (onResume builds the player again); it
                    // uses whatever selectedPosition holds then.
                    if (isResumed())
                        exoPlayerCoordinator.initVideo(getHardCodedStream());
                }
            }, 5000);
        }
	}

	@Override
	public void requestStoragePermission() {

	}

	@Override
	public void setPlayerPosition(long playerPosition) {

	}

	// Called when a player is being built. Switching the surface from black to transparent lets
	// the video show through. The renderer uses the URL for the channel at selectedPosition.
	@Override
	public Player.RendererBuilder getRendererBuilder() {

		// Update surface background to transparent
		mSurface.setBackgroundResource(R.color.transparent);

        // Util.getUserAgent combines the app's package and version details with the given name
        // into the HTTP User-Agent.
        String userAgent = Util.getUserAgent(getActivity(), "ExoPlayerDemo");
        return new HlsRendererBuilder(getActivity(), userAgent, getHardCodedStream());
	}

	// Maps the selected channel's id to a fixed HLS playlist by exact string match. Any other id
	// yields the empty string, which is passed on unchanged to initVideo and the renderer builder.
	private String getHardCodedStream() {
		String liveUrl = "";

		// Reads selectedPosition at call time, so callers update it first. For example,
		// onItemClick sets it to the tapped position before calling
		// setupStream(getHardCodedStream()).
		if (mChannels.get(selectedPosition).getId().equals("fdbf27ae-a083-4ac0-8d16-1649a3cf5537"))
			liveUrl = "http://stream.example/channel1/channel1.m3u8";
		else if (mChannels.get(selectedPosition).getId().equals("0da11d5b-cb64-4adb-878e-6ee268c39c1a"))
			liveUrl = "http://stream.example/channel2/channel2.m3u8";
		else if (mChannels.get(selectedPosition).getId().equals("e5a2802c-d671-460a-8449-a0b1e3787b1b"))
			liveUrl = "http://stream.example/channel3/channel3.m3u8";

		return liveUrl;
	}

	// Each resume starts a fresh player for the current channel, because onPause releases it.
	// super.onResume runs last, after the player has been requested.
	@Override
	public void onResume() {

		ADTVApp.log(TAG, "onResume");

		if (!ADTVApp.isTablet) {
			// A new Timer per resume, paired with the cancel and purge in onPause.
			mActivateSensor = new Timer();
			mActivityCallbacks.setActionBarVisibility(!isFullscreen);
			mActivityCallbacks.setStatusBarVisibility(!isFullscreen);
		}

        // Because controllers are visible by default if video is not in Full-screen
		if (ibtPlayPause != null && (!isFullscreen || ADTVApp.isTablet)) {
			// Showing the controls starts the auto-hide timer; resetting it first avoids two
			// timers running.
			ibtPlayPause.setVisibility(View.VISIBLE);
			exoPlayerCoordinator.resetControllersTimer();
			exoPlayerCoordinator.setControllersTimer(true);
		}

		// Stays visible until onPlayerStatusChanged reports idle, ready or ended.
		pbLoadingVideoLive.setVisibility(View.VISIBLE);

		exoPlayerCoordinator.initVideo(getHardCodedStream());

		mActivityCallbacks.setSideMenuLock(isFullscreen); // Lock side menu while video is on full-screen

		super.onResume();
	}

	// Undoes what onResume started: the sensor timer, controllers timer, popup and player. On
	// tablets the schedule grid is made visible again in case a load left it hidden.
	@Override
	public void onPause() {

		ADTVApp.log(TAG, "onPause");

		// Reset sensor
		if (mActivateSensor != null) {
			mActivateSensor.cancel();
			mActivateSensor.purge();
		}

		if (ibtPlayPause != null)
			exoPlayerCoordinator.resetControllersTimer();

		if (mPopupWindow != null)
			mPopupWindow.dismiss();

		if (ADTVApp.isTablet) {
			if (mScheduleGrid != null)
				mScheduleGrid.setVisibility(View.VISIBLE);
		}

		// Releasing here is why onResume calls initVideo again rather than resuming.
		exoPlayerCoordinator.releasePlayer();

		super.onPause();
	}

	// The stream argument is only logged here; resetPlayer takes no URL. Callers still set
	// selectedPosition first, since that position decides which channel plays.
	public void setupStream(String stream) {

		ADTVApp.log(TAG, "Setting up stream: " + stream);

		exoPlayerCoordinator.resetPlayer();
	}

	// Guards on getExoPlayer() so onDestroy after onPause does not release an absent player.
	public void shutdown() {

		if (exoPlayerCoordinator.getExoPlayer() != null)
			exoPlayerCoordinator.releasePlayer();
	}

	@Override
	public void initPlayer() {
		exoPlayerCoordinator.initVideo(getHardCodedStream());
	}

	@Override
	public void startPlayer() {

	}

	@Override
	public void pausePlayer() {

	}

	@Override
	public void interruptPlayer() {

	}

	@Override
	public void continuePlayer() {

	}

	// Toggles the flag and requests the matching orientation. On phones, onCreateView derives
	// isFullscreen from the landscape check, so the flag and orientation agree when the view is
	// rebuilt.
	@Override
	public void manageFullscreen() {

		isFullscreen = !isFullscreen;

		if (isFullscreen)
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public boolean isFullscreen() {
		return isFullscreen;
	}

    @Override
    public void finishVideo() {

    }

    // Runs after onPause, so the player is usually already released and shutdown skips it.
    @Override
	public void onDestroy() {

		ADTVApp.log(TAG, "onDestroy");

		if (mDBHandler != null)
			mDBHandler.close();

		shutdown();

		super.onDestroy();
	}
	// endregion

	// region Options Menu
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	// endregion

	// region Life-Cycle Callbacks

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Both values are read back in onCreateView. On phones the fullscreen flag is then
		// replaced by the orientation check.
		savedInstanceState.putBoolean(ARG_IS_FULLSCREEN, isFullscreen);
		savedInstanceState.putInt(ARG_SELECTED_POSITION, selectedPosition);

		super.onSaveInstanceState(savedInstanceState);
	}

	// endregion

	// region Callbacks Implementation
	@Override
	public void populateList(ArrayList<Object> mList, int requestCode) {

		// Dispatches network results by request code. Unknown codes are only logged.
		switch (requestCode) {
			case ManagerConnection.TAG_GET_LIVE_CHANNEL: // Channel Details
				// Only a Channel whose id equals the currently selected one is accepted. A late
				// reply for a channel the user has already left is logged and dropped.
				Channel mChannel = null;

				if (mList.get(0) instanceof Channel)
					mChannel = (Channel) mList.get(0);

				Channel selectedChannel = mChannels.get(selectedPosition);

				if (mChannel != null && mChannel.getId().equals(selectedChannel.getId())) {
					// Items are appended to the channel's own schedule, so later selections of
					// this channel use the cache and skip the request.
					for (Schedule item : mChannel.getSchedule())
						selectedChannel.addSchedule(item);

					mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));
					updateSchedule(selectedChannel.getSchedule());
				} else
					ADTVApp.logError(TAG, "Invalid Channel");

				break;
			// Episode results are used only while a schedule popup exists; otherwise the reply is
			// ignored.
			case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID: // Show Details
				if (mPopupWindow != null) {

					Program mProgram = null;

					if (mList.get(0) instanceof Program)
						mProgram = (Program) mList.get(0);

					if (mProgram != null) {

						// Sorted before binding, so the position passed to FragmentDetails follows
						// episode number order.
						mProgram.orderEpisodesByNumber();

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
								// Replaces the container with the details screen for the tapped
								// episode index and puts this transaction on the back stack under
								// this fragment's TAG.
								getActivity().getFragmentManager().beginTransaction().replace(R.id.container, FragmentDetails.newInstance(program, position)).addToBackStack(FragmentLiveTV.TAG).commit();
							}
						});

						// The popup's content view carries its type as an Integer tag. The extra
						// "favourite now" button appears only for POPUP_SCHEDULE_LIVE_NOW.
						int tag = (Integer) mParent.getTag();
						boolean isFavorite = mDBHandler.isFavorite(mProgram);

						ibtFavorite.setVisibility(View.VISIBLE);
						ibtFavoritesNow.setVisibility(tag == ManagerPopUp.POPUP_SCHEDULE_LIVE_NOW ? View.VISIBLE : View.GONE);

						// Both buttons start with the same icon, taken from the database state
						// when the reply arrived.
						ibtFavorite.setImageResource(isFavorite ? R.drawable.ic_favourites_channel_clicked_tb : R.drawable.ic_favorites_guide_moreinfo_tb);
						ibtFavoritesNow.setImageResource(isFavorite ? R.drawable.ic_favourites_channel_clicked_tb : R.drawable.ic_favorites_guide_moreinfo_tb);

						// Set listener for Favorites
						View.OnClickListener mOnClickListener = new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								switch (v.getId()) {
									case R.id.ibt_schedule_favorites:
									case R.id.ibt_schedule_favorites_now:

										ADTVApp.log(TAG, "ibt_schedule_favorites");

										// Re-queries the database on every tap instead of using
										// the captured isFavorite, so repeated taps alternate
										// between add and delete correctly.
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

						// Both buttons share one listener, so either one toggles the favourite and
						// updates both icons.
						ibtFavorite.setOnClickListener(mOnClickListener);
						ibtFavoritesNow.setOnClickListener(mOnClickListener);
					}
				}
				break;
			default:
				ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
		}
	}

	// Maps error codes to messages. An unknown code is logged and leaves the previous text in
	// place, but the error view is still shown.
	@Override
	public void handleError(int errorCode, int requestCode) {

		switch (requestCode) {
			case ManagerConnection.TAG_GET_LIVE_CHANNEL: // Channel Details
				switch (errorCode) {
					case ManagerConnection.ERROR_NULL:
						txtErrorSchedule.setText(getString(R.string.message_error_something_went_wrong));
						break;
					case ManagerConnection.ERROR_EMPTY:
						txtErrorSchedule.setText(getString(R.string.message_error_there_are_no_results));
						break;
					case ManagerConnection.ERROR_FALSE:
						txtErrorSchedule.setText(getString(R.string.message_error_communication_failure));
						break;
					case ManagerConnection.ERROR_INTERNET:
						txtErrorSchedule.setText(getString(R.string.message_error_no_internet_connection));
						break;
					default:
						ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
				}

				// Replaces the loader and grid with the error text. Tapping it retries through
				// onClick.
				if (pbLoadingSchedule != null)
					pbLoadingSchedule.setVisibility(View.GONE);

				if (mScheduleGrid != null)
					mScheduleGrid.setVisibility(View.GONE);

				if (txtErrorSchedule != null)
					txtErrorSchedule.setVisibility(View.VISIBLE);

				break;
            // Same mapping as above, applied inside the popup and only while it exists.
            case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM_SHOW_ID: // Show Details
                if (mPopupWindow != null) {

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
                            break;
                        default:
                            ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                    }

                    pbLoadingEpisodes.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    txtPopupErrorEpisodes.setVisibility(View.VISIBLE);
                }
                break;
			default:
				ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);
		}
	}
	// endregion

	// region Listeners Implementation
	@Override // Schedule and channel click listener
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {

		switch (parent.getId()) {
			case R.id.grid_schedule:
				if (ADTVApp.isTablet) {
					Schedule mScheduleItem = mSchedule.get(position);
					Channel mChannel = mChannels.get(selectedPosition);

					// The type comes from the title updateSchedule assigned, so only the entry
					// titled with label_now opens a "live now" popup.
					int type = mScheduleItem.getTitle().equals(getString(R.string.label_now)) ? ManagerPopUp.POPUP_SCHEDULE_LIVE_NOW : ManagerPopUp.POPUP_SCHEDULE_LIVE_NEXT;

					// A popup needs a non-blank show id to request episodes. Keeping the returned
					// window lets populateList fill it and onPause dismiss it.
					if (mScheduleItem.getShowID() != null && !mScheduleItem.getShowID().trim().equals(""))
						mPopupWindow = ManagerPopUp.showPopupScheduleItem(this, getActivity(), type, mChannel, mScheduleItem);
					else
						Toast.makeText(getActivity(), getString(R.string.message_error_something_went_wrong), Toast.LENGTH_SHORT).show();
				}

				break;
			default:

				// Without a player yet, the user is told to wait and scrolled to the top, but the
				// switch still goes ahead.
				if (exoPlayerCoordinator.getExoPlayer() == null) {
					Toast.makeText(getActivity(), getString(R.string.txt_please_wait_for_player), Toast.LENGTH_LONG).show();
					mScrollView.smoothScrollTo(0, 0);
				}

				// The schedule loader replaces the grid until updateSchedule or the network
				// callbacks answer.
				pbLoadingSchedule.setVisibility(View.VISIBLE);
				mScheduleGrid.setVisibility(View.GONE);
				txtErrorSchedule.setVisibility(View.GONE);

				for (Channel item : mChannels)
					item.setSelected(false); // Unselects all channels

				// Set before anything reads the selected channel, including getHardCodedStream
				// further down.
				selectedPosition = position;

				Channel selectedChannel = mChannels.get(position);
				selectedChannel.setSelected(true); // Selects view

				ImageView img = (ImageView) view.findViewById(R.id.img_channel_logo);

				// Gives the tapped logo its highlighted border at once; the adapter refresh below
				// redraws the rest.
				ManagerResources.changeViewBorderColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")), getResources().getColor(R.color.channel_selected), img);

				mAdapterChannel.notifyDataSetChanged();

				mChannelsGrid.smoothScrollToPosition(position);
				// The channel favourite button follows the new channel.
				ibtFavorite.setImageResource(mDBHandler.isFavorite(mChannels.get(selectedPosition)) ? R.drawable.ic_favourite_focus : R.drawable.ic_favourite);

				updateAppColors(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

				// Load Schedule
				if (selectedChannel.getSchedule().size() > 0) {
					mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));
					updateSchedule(selectedChannel.getSchedule());
				} else {
					// No cached schedule, so it is requested; populateList later checks that the
					// reply matches this channel.
					mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
                }

                // Resets the player and restarts the auto-hide timer so the controls stay visible
                // during the switch.
                exoPlayerCoordinator.resetPlayer();
                exoPlayerCoordinator.resetControllersTimer();
                exoPlayerCoordinator.setControllersTimer(true);
                pbLoadingVideoLive.setVisibility(View.VISIBLE);

                setupStream(getHardCodedStream());
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Toggles the controls. Hiding cancels the auto-hide timer; showing restarts it. On
			// tablets the options row and action bar follow the button.
			case R.id.ll_live_player_container: // Player controllers listener
            case R.id.video_frame:

				if (ibtPlayPause.getVisibility() == View.VISIBLE) {
					exoPlayerCoordinator.resetControllersTimer();
					ibtPlayPause.setVisibility(View.GONE);

					if (ADTVApp.isTablet) {
                        ManagerResources.setVisibility(false, llOptionsContainer, getActivity());
						mActivityCallbacks.setActionBarVisibility(false);
					}
				} else {
					ibtPlayPause.setVisibility(View.VISIBLE);

					if (ADTVApp.isTablet) {
                        ManagerResources.setVisibility(true, llOptionsContainer, getActivity());
						mActivityCallbacks.setActionBarVisibility(true);
					}

					exoPlayerCoordinator.resetControllersTimer();
					exoPlayerCoordinator.setControllersTimer(true);
				}

				break;
			// Retry for a failed schedule load on the current channel; the result returns through
			// populateList or handleError.
			case R.id.txt_error_schedule: // Retry loading schedule
				txtErrorSchedule.setVisibility(View.GONE);
				mScheduleGrid.setVisibility(View.GONE);
				pbLoadingSchedule.setVisibility(View.VISIBLE);

				Channel selectedChannel = mChannels.get(selectedPosition);
				mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());
				break;
			// Same toggle as manageFullscreen.
			case R.id.ibt_manage_fullscreen_live: // Manage orientation button

                ADTVApp.log(TAG, "ibt_manage_fullscreen_live executed");

				isFullscreen = !isFullscreen;

				if (isFullscreen)
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				else
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				break;
			// Does nothing until the coordinator has a player. Each start or stop is sent to
			// Analytics with the channel's getChannelId() value.
			case R.id.ibt_play_pause_live: // Play/Pause button

                if (exoPlayerCoordinator.getExoPlayer() != null) {
                    if (exoPlayerCoordinator.getExoPlayer().getPlayerControl().isPlaying()) {

                        exoPlayerCoordinator.getExoPlayer().getPlayerControl().pause();
                        exoPlayerCoordinator.resetControllersTimer();

                        Analytics.with(getActivity()).track("STOP LIVE PLAYER", new Properties().putValue("CHANNEL", mChannels.get(selectedPosition).getChannelId()));

                        if (ibtPlayPause != null)
                            ibtPlayPause.setImageResource(R.drawable.details_play);
                    } else {

                        Analytics.with(getActivity()).track("START LIVE PLAYER", new Properties().putValue("CHANNEL", mChannels.get(selectedPosition).getChannelId()));

                        // Clears the black placeholder so the video is visible once playback
                        // starts.
                        mSurface.setBackgroundResource(R.color.transparent);
                        exoPlayerCoordinator.getExoPlayer().getPlayerControl().start();
                        ibtPlayPause.setImageResource(R.drawable.details_pause);
                    }
                }

				break;
			// The icon and toast change only when the delete reports a nonzero count or the add
			// returns something other than -1. Otherwise the button stays as it was.
			case R.id.ibt_favorite:

				Channel mSelectedChannel = mChannels.get(selectedPosition);

				if (mDBHandler.isFavorite(mSelectedChannel)) {
					if (mDBHandler.deleteFavorite(mSelectedChannel) != 0) {
						Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
						ibtFavorite.setImageResource(R.drawable.ic_favourite);
					}
				} else {
					if (mDBHandler.addToFavorites(mSelectedChannel) != -1) {
						Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
						ibtFavorite.setImageResource(R.drawable.ic_favourite_focus);
					}
				}

				break;
		}
	}


	// When the window regains focus while the spinner is open, the spinner is closed
	// programmatically.
	@Override // Close Channel list if it's open by click on any part of screen
	public void onWindowFocusChanged(boolean hasFocus) {
		if (spChannels != null && spChannels.hasBeenOpened() && hasFocus)
			spChannels.performClosedEvent(); // calls the close spinner method programmatically
	}
	// endregion

	// region Helpers
	private void updateSchedule(ArrayList<Schedule> mNewSchedule) {

		// Rebuilds mSchedule, which the schedule adapter reads, from a channel's full list.
		// Entries before the show airing now are skipped. Phones then keep at most three entries:
		// Now, Next and After. Tablets keep Now, Next and every later entry, titled with its time.
		// For [A ended, B airing, C, D, E], a phone shows B, C, D and a tablet shows B, C, D, E.
		// If no entry is airing now, the list stays empty and the unavailable text is shown.
		mSchedule.clear();

		if (!ADTVApp.isTablet) {

			// Phone shows at most the current, next and later show
			for (Schedule item : mNewSchedule) {

				// The current list size decides each item's role: 0 means still looking for the
				// live show, 1 means Next and 2 means After.
				switch (mSchedule.size()) {
					case 0:
						try {
							// compareTime receives the show date, the first five characters of its
							// hour and its duration. An exception only skips that item, so the
							// search for the live show goes on.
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

				// Stops as soon as Now, Next and After are filled; later items are ignored.
				if (mSchedule.size() == 3)
					break;
			}
		} else {
			for (Schedule item : mNewSchedule) {

				if (mSchedule.size() == 0) {
					try {
						if (ManagerTime.compareTime(item.getShowDate(), item.getShowHour().substring(0, 5), item.getShowDuration())) {
							item.setTitle(getString(R.string.label_now));
							mSchedule.add(item);
						}
					} catch (Exception e) {
						ADTVApp.logError(TAG, "Error to compare dates:" + e.toString());
					}
				} else if (mSchedule.size() > 1) {

					// From the third entry on, the title is the start time from
					// ManagerTime.getHourAMPM. If that throws, the first five characters of the
					// raw hour are used instead.
					try {
						item.setTitle(ManagerTime.getHourAMPM(getActivity(), item.getShowDate(), item.getShowHour()));
					} catch (Exception e) {
						item.setTitle(item.getShowHour().substring(0, 5));
					}

					mSchedule.add(item);
				} else if (mSchedule.size() > 0) {
					// Exactly one entry, the one after Now, is titled Next.
					item.setTitle(getString(R.string.label_next));
					mSchedule.add(item);
				}
			}
		}

		// An empty result, such as no live show found, hides the grid and shows
		// text_schedule_unavailable.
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
		// The adapter was built over mSchedule itself, so this refresh shows the list rebuilt
		// above.
		mAdapterSchedule.notifyDataSetChanged();

		// Returns the strip to the Now entry after a channel change.
		if (mSchedule.size() > 0)
			mScheduleGrid.smoothScrollToPosition(0);
	}

	/**
	 * Method that updates App's color by the selected channel
	 *
	 * @param color Desired color
	 */
	private void updateAppColors(int color) {

		// Initialize progress bars color
		ManagerResources.changeIndeterminateColor(color, pbLoadingVideoLive);

		// The video loader is always tinted; the schedule and channel loaders only where the
		// layout has them.
		if (pbLoadingSchedule != null)
			ManagerResources.changeIndeterminateColor(color, pbLoadingSchedule);

        if (pbLoadingchannels != null)
            ManagerResources.changeIndeterminateColor(color, pbLoadingchannels);
	}
	// endregion

	// region Spinner Callbacks for Channels
	@Override
	public void changeChannel(int position) {

		// Spinner path for changing channel. With no player yet it only shows a toast, leaving the
		// selection and schedule unchanged.
		ADTVApp.log(TAG, "onItemSelected");

		if (exoPlayerCoordinator.getExoPlayer() == null)
			Toast.makeText(getActivity(), getString(R.string.txt_please_wait_for_player), Toast.LENGTH_LONG).show();
		else {

			// Closes the spinner first so the schedule loader below is visible.
			spChannels.performClosedEvent();

			pbLoadingSchedule.setVisibility(View.VISIBLE);
			mScheduleGrid.setVisibility(View.GONE);
			txtErrorSchedule.setVisibility(View.GONE);

			for (Channel item : mChannels)
				item.setSelected(false); // Unselects all channels

			// Set before the highlight colour, schedule and stream are read from the new channel.
			selectedPosition = position;
			spChannels.setSelection(selectedPosition);

			Channel selectedChannel = mChannels.get(position);
			selectedChannel.setSelected(true); // Selects view

			updateAppColors(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));

			if (selectedChannel.getSchedule().size() > 0) {
				mAdapterSchedule.setChannelColor(Color.parseColor(selectedChannel.getColorsApp().get("highlight")));
				updateSchedule(selectedChannel.getSchedule());
			} else
				mNetCallbacks.requestLiveChannel(this, selectedChannel.getId());

			// Resets the player after the schedule work. setupStream then runs with the updated
			// selectedPosition.
			exoPlayerCoordinator.resetPlayer();
            pbLoadingVideoLive.setVisibility(View.VISIBLE);
            setupStream(getHardCodedStream());
		}
	}

	// Adapter callback for a channel's favourite toggle. The toast is shown whatever the database
	// call returns.
	@Override
	public void manageFavorites(Channel selectedChannel) {

		ADTVApp.log(TAG, "Manage Favorite");

		if (mDBHandler.isFavorite(selectedChannel)) {
			// The channel stays marked as a favourite only if the delete removed no row.
			selectedChannel.setFavorite(mDBHandler.deleteFavorite(selectedChannel) == 0);
			Toast.makeText(getActivity(), getString(R.string.label_channel_rmv_favorite), Toast.LENGTH_SHORT).show();
		} else {
			// The channel is marked as a favourite only when the insert returns a positive value.
			selectedChannel.setFavorite(mDBHandler.addToFavorites(selectedChannel) > 0);
			Toast.makeText(getActivity(), getString(R.string.label_channel_add_favorite), Toast.LENGTH_SHORT).show();
		}

		mAdapterChannel.notifyDataSetChanged();
	}

	// While the schedule grid is being scrolled, the controllers auto-hide timer is cancelled. It
	// restarts once scrolling is idle, so the controls do not vanish mid-scroll.
	@Override // Detects Scroll
	public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {
		switch (scrollState) {
			case SCROLL_STATE_IDLE : // The view is not scrolling.
				exoPlayerCoordinator.setControllersTimer(true);
				break;
			case SCROLL_STATE_TOUCH_SCROLL : //The user is scrolling using touch, and their finger is still on the screen.
				exoPlayerCoordinator.resetControllersTimer();
				break;
		    case SCROLL_STATE_FLING : //The user had previously been scrolling using touch and had performed a fling. The animation is now coasting to a stop.
				exoPlayerCoordinator.resetControllersTimer();
				break;
		}
	}

	@Override
	public void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	// Opens the spinner as if tapped; does nothing in layouts without one.
	@Override // Opens the channel spinner
	public void showChannels() {
		if (spChannels != null)
			spChannels.performClick();
	}

	@Override // Calls when spinner is open
	public void onSpinnerOpened() {

		// Cancels controller timer
		exoPlayerCoordinator.resetControllersTimer();
	}

	// Restarts the auto-hide timer and redraws channel rows, so favourite changes made through
	// manageFavorites while the spinner was open are shown.
	@Override // Calls when Spinner is close
	public void onSpinnerClosed() {

		// Resets controllers timer
		exoPlayerCoordinator.setControllersTimer(true);

		// Refresh favorite icons
		mAdapterChannel.notifyDataSetChanged();
	}
	// endregion
}
