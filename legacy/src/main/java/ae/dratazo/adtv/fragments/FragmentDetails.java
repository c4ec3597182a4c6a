/*
 * Shows one program's episodes next to a video player and keeps the player, the episode text and
 * the episode grid in step with the chosen episode. onCreateView restores the program, episode
 * index and fullscreen flag from saved state or arguments. It then builds one of three layouts
 * (tablet, handset landscape, handset portrait) and either loads the episode at once or asks the
 * host activity for episodes or a video. Replies come back through populateList or handleError and
 * end in loadEpisode, which fills the text views and hands the episode to a
 * PlayerControllerListener that drives all playback. selectedEpisode, requestedEpisode, mProgram
 * and mEpisodes are the state these paths share.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterEpisode;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.MediaPlayerCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.listeners.PlayerControllerListener;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerOrientation;
import ae.dratazo.adtv.managers.ManagerPopUp;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Episode;
import ae.dratazo.adtv.objects.Program;
import ae.dratazo.adtv.objects.Video;
import ae.dratazo.adtv.tasks.TaskResetOrientation;
import ae.dratazo.adtv.widgets.HeaderGridView;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Registers itself as the click, item-click, scroll and toggle listener for its own views, and as
 * the player callback passed to PlayerControllerListener, so user input and network replies all
 * pass through these methods.
 */
public class FragmentDetails extends Fragment implements FragmentCallbacks, MediaPlayerCallbacks, AdapterView.OnItemClickListener, TwoWayAdapterView.OnItemClickListener, TwoWayAbsListView.OnScrollListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	//ARGUMENT IDENTIFIERS TO RECOVERY INFORMATION
	private static final String ARG_SELECTED_PROGRAM = "ARG_SELECTED_PROGRAM";
	private static final String ARG_SELECTED_EPISODE = "ARG_SELECTED_EPISODE";
	private static final String ARG_IS_FULLSCREEN    =  "ARG_IS_FULLSCREEN";
	
	/**
	 * Delay in milliseconds (4000) before onResume's Timer runs a TaskResetOrientation on
	 * handsets; the Timer is cancelled in onPause if it has not fired.
	 */
	private static final long ACTIVATE_SENSOR = 4000;//Four Seconds Time
	
	private static final String TAG = "DETAILS VIEW";

	//MANAGE DB OPERATIONS
	private DatabaseHandler mDBHandler;
	
	//CALLBACKS TO RECOVER DATA
	private NetCallbacks      mNetCallbacks;
	private ActivityCallbacks mActivityCallbacks;
	
	private PlayerControllerListener mPlayerControllerListener;
	
	//BOOLEAN TO KNOW IF THE DETAILS VIEW IS IN FULLSCREEN MODE
	private boolean isFullscreen = false;
	
	//CURRENT EPISODE
	private int selectedEpisode;
	/**
	 * Index of the episode whose video request is in flight, kept apart from selectedEpisode (the
	 * index on screen) so a late reply is not played after the user has picked another episode.
	 */
	private int requestedEpisode;
	private Program mProgram;
	/**
	 * Holds the same Episode objects as mProgram's list, in the same order, and backs
	 * mGridAdapter; populateList appends to it, so the adapter must be notified after any change.
	 */
	private ArrayList<Episode> mEpisodes;
	
	//MANAGING VIEWS
	private LinearLayout llControlsContainerFull;
	private LinearLayout llControlsContainerSmall;
	private LinearLayout mVideoOutterLayout;
	private RelativeLayout mDetailsLayout;
	private LinearLayout mPortraitDetailsLayout;
	private LinearLayout mContainerRelated;
	private ToggleButton tgMoreRelated;
	private HeaderGridView mPortraitGridView;
	private View mHeaderView;
	private AdapterEpisode mGridAdapter;
	/**
	 * Layout params captured by enterTabletFullScreen and put back by exitTabletFullScreen; they
	 * stay null until fullscreen has been entered once.
	 */
	private LinearLayout.LayoutParams notFullScreenLinearLayout;
	private RelativeLayout.LayoutParams notFullScreenRelativeLayout;
	private TextView mProgramTitle;
	private TextView mRelatedTitle;
	private TextView mEpisodeTitle;
	private TextView mTabletEpisodeTitle;
	private TextView mEpisodePublishDate;
	private TextView mEpisodeDescription;
	private TextView mEpisodeDuration;
	private TwoWayGridView mLandscapeGridView;
	private LinearLayout mFullBackground;
	private ImageButton mFavoritesIcon;
	private ImageButton mInfoIcon;
	private ImageButton ibtPlayPause;
	private ImageButton ibtFavorite;
	private ProgressBar pbLoadingVideo;
	private SeekBar seekBarSmall;
	private LinearLayout llPlayerControls;
	private LinearLayout llPlayerContainer;
	private ImageButton ibtEnterFullscreen;
	private ImageButton ibtPlayPauseSmall;
	
	//TIMERS
	private Timer mActivateSensor;
	
    /**
     * Sorts the program's episodes by number in place before parcelling, so index 0 is the
     * lowest-numbered episode.
     */
    public static FragmentDetails newInstance(Program selectedProgram) {   	
    	
    	FragmentDetails mFragment = new FragmentDetails();
        
        Bundle mBundle = new Bundle();
        
        //Order episodes by number
        selectedProgram.orderEpisodesByNumber();
        
        mBundle.putParcelable(ARG_SELECTED_PROGRAM, selectedProgram);
        mBundle.putInt(ARG_SELECTED_EPISODE, 0);

        mFragment.setArguments(mBundle);
        
        return mFragment;
    }
    
    /**
     * The index refers to the sorted list and is not range-checked here; onCreateView treats an
     * index at or past the end as having no episode.
     */
    public static FragmentDetails newInstance(Program selectedProgram, int selectedEpisode) {   	
    	
    	FragmentDetails mFragment = new FragmentDetails();
        
        Bundle mBundle = new Bundle();
        
        //Order episodes by number
        selectedProgram.orderEpisodesByNumber();
        
        mBundle.putParcelable(ARG_SELECTED_PROGRAM, selectedProgram);
        mBundle.putInt(ARG_SELECTED_EPISODE, selectedEpisode);
        
        mFragment.setArguments(mBundle);
        
        return mFragment;
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}
	
	/**
	 * Turns off this fragment's options menu; the menu overrides below only call the superclass.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(false);
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		ADTVApp.log(TAG, "onCreateView");
		
		View rootView = inflater.inflate(R.layout.fragment_details, container, false);
		
		Analytics.with(getActivity()).screen(null, TAG);
		
		//Init DatabaseHandler and Callbacks
		mDBHandler 			 = new DatabaseHandler(getActivity());
		// The host activity must implement both NetCallbacks and ActivityCallbacks; otherwise
		// these casts throw ClassCastException.
		mNetCallbacks 		 = (NetCallbacks) getActivity();
		mActivityCallbacks 	 = (ActivityCallbacks) getActivity();
		mActivityCallbacks.checkSideMenuItem(-1, -1);
		
		Bundle mBundle 		= getArguments();
		
		//Recovery from Bundle or SavedInstanceState
	    if(savedInstanceState != null && savedInstanceState.containsKey(ARG_SELECTED_PROGRAM)){
	    	
	    	// Saved state is checked before the arguments, so a recreated fragment resumes on the
	    	// episode chosen later rather than the one it was created with. The fullscreen flag
	    	// read here is recomputed below in both device branches.
	    	mProgram 	 	= savedInstanceState.getParcelable(ARG_SELECTED_PROGRAM);
	    	selectedEpisode = savedInstanceState.containsKey(ARG_SELECTED_EPISODE)? savedInstanceState.getInt(ARG_SELECTED_EPISODE) : 0;
	    	isFullscreen 	= savedInstanceState.containsKey(ARG_IS_FULLSCREEN)   && savedInstanceState.getBoolean(ARG_IS_FULLSCREEN);
	    	
	    }else if(mBundle != null && mBundle.containsKey(ARG_SELECTED_PROGRAM)){
	    	
	    	// Arguments are only used on first creation; they start in windowed mode.
	    	mProgram 	    = mBundle.getParcelable(ARG_SELECTED_PROGRAM);
	    	isFullscreen	= false;
	    	
	    	selectedEpisode = mBundle.getInt(ARG_SELECTED_EPISODE);
	    }
	    
        //TABLETS DETAILS VIEW WILL ONLY SHOW IN LANDSCAPE POSITION
        if(ADTVApp.isTablet){		
        	// Tablets stay locked to landscape with the action bar hidden and begin windowed;
        	// fullscreen there is a view rearrangement done by manageFullscreen.
        	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        	mActivityCallbacks.setActionBarVisibility(false);
        	isFullscreen = false;
        }else{
        	//Define Full Screen Mode
        	isFullscreen = ManagerOrientation.isLandscape(getActivity());
        	
        	//Change action Bar Image
        	mActivityCallbacks.setActionBarImage();
        	
        	//Manage ActionBar and statusBar
        	mActivityCallbacks.setActionBarVisibility (!isFullscreen);
        	// On handsets fullscreen is not kept as separate state: it equals being in landscape,
        	// with action and status bars hidden.
        	mActivityCallbacks.setStatusBarVisibility(!isFullscreen);
        }
			
		// mEpisode is null when the index is past the end. For example, a program with no episodes
		// yet and selectedEpisode 0 gives size 0, which is not greater than 0, so the result is
		// null.
		Episode mEpisode = mProgram.getEpisodes().size() > selectedEpisode?mProgram.getEpisodes().get(selectedEpisode):null;
			
		int numEpisodes  = mProgram.getEpisodes().size();
		// Holds the number of encodings of the episode's video, not an id. Zero means the video
		// must still be fetched; for example, 3 encodings leads straight to loadEpisode below.
		int idVideo		 =  mEpisode != null?mEpisode.getmVideo().getmEncodings().size():0;
		
		//Populate Fragment
		mEpisodes 	  = new ArrayList<Episode>();
			// Copied into a separate list so the adapter's list can be filled later when episodes
			// arrive.
			for(Episode item: mProgram.getEpisodes()){
				mEpisodes.add(item);
			}
			
		//Adapter for the GridView
		mGridAdapter  = new AdapterEpisode(getActivity(), R.layout.list_item_episode, mEpisodes);
		
		ImageButton ibtManageFullscreen = null;
		LinearLayout llPlayerOptions 	= null;
		
		//View holding the common player layout
		View parent;
		
		//Bind views for tablet, landscape handset or portrait handset
		if(ADTVApp.isTablet){		
			
			// Tablet layout: every view lives in the root, including the large-screen extras
			// (program title, duration, small controls, related-episodes toggle). Views not bound
			// here stay null, which is why later code guards them.
			parent = rootView;
			
			mLandscapeGridView  = (TwoWayGridView)rootView.findViewById(R.id.grid_related_episodes);
			mProgramTitle       = (TextView)	  rootView.findViewById(R.id.details_header_program_title);
			mEpisodeDescription = (TextView)      rootView.findViewById(R.id.details_header_description);
			mEpisodeDuration    = (TextView)      rootView.findViewById(R.id.details_header_episode_duration);
			mEpisodePublishDate =  (TextView)     rootView.findViewById(R.id.details_header_time);
			mEpisodeDescription = (TextView)      rootView.findViewById(R.id.details_header_description);
			ibtManageFullscreen = (ImageButton)   rootView.findViewById(R.id.ibt_manage_fullscreen);
			mFullBackground     = (LinearLayout)  rootView.findViewById(R.id.ll_full_background);
			mVideoOutterLayout  = (LinearLayout)  rootView.findViewById(R.id.ll_details_player_outter_container);
			mDetailsLayout      = (RelativeLayout)rootView.findViewById(R.id.ll_inside_backgroud);
			mFavoritesIcon		= (ImageButton)   rootView.findViewById(R.id.ibt_favorite_full);
			mInfoIcon			= (ImageButton)   rootView.findViewById(R.id.ibt_info);
			mTabletEpisodeTitle = (TextView)rootView.findViewById(R.id.txt_episode_title);
			ibtPlayPauseSmall   =(ImageButton)rootView.findViewById(R.id.ibt_play_pause_small);
			ibtEnterFullscreen  = (ImageButton)rootView.findViewById(R.id.ibt_manage_fullscreen_small);
			seekBarSmall		= (SeekBar)rootView.findViewById(R.id.sb_progress_small);
			llControlsContainerFull  	= (LinearLayout)  rootView.findViewById(R.id.ll_controls_container_full);
			llControlsContainerSmall  	= (LinearLayout)  rootView.findViewById(R.id.ll_controls_container_small);
			mContainerRelated 	= (LinearLayout)rootView.findViewById(R.id.ll_related_episodes_container);
			tgMoreRelated 		= (ToggleButton)rootView.findViewById(R.id.tg_open_related);
			
		}else  if(isFullscreen){
			
			// Handset landscape (fullscreen) layout: only the player, related grid, options row
			// and toggle exist, so most text fields and the fullscreen button stay null.
			parent = rootView;
			
			mLandscapeGridView  = (TwoWayGridView)rootView.findViewById(R.id.grid_related_episodes);
			mContainerRelated 	= (LinearLayout)rootView.findViewById(R.id.ll_related_episodes_container);
			llPlayerOptions 	= (LinearLayout)rootView.findViewById(R.id.ll_options_container);
			tgMoreRelated 		= (ToggleButton)rootView.findViewById(R.id.tg_open_related);
			
		}else{	
			// Handset portrait layout: the player and episode text are inflated into a grid
			// header, so they scroll together with the episode grid.
			mPortraitDetailsLayout = (LinearLayout) rootView.findViewById(R.id.ll_details_layout);
			mPortraitGridView  = (HeaderGridView) rootView.findViewById(R.id.gv_details);
			mHeaderView		   = View.inflate(getActivity(), R.layout.details_grid_header, null);
		
			mPortraitGridView.addHeaderView(mHeaderView);
			
			// The common player widgets below are looked up in the header for portrait and in the
			// root otherwise.
			parent = mHeaderView;
			
			mEpisodePublishDate = (TextView)mHeaderView.findViewById(R.id.details_header_time);
			mEpisodeDescription = (TextView)mHeaderView.findViewById(R.id.details_header_description);
			ibtManageFullscreen = (ImageButton)mHeaderView.findViewById(R.id.ibt_manage_fullscreen);
			
		}
		
		//COMMON LAYOUT
		mRelatedTitle 	= (TextView) parent.findViewById(R.id.details_header_related_title);
		// These lookups assume every layout contains the player, title, times, seek bar and
		// buttons; only the tablet-only and portrait-only views are null-checked afterwards.
		mEpisodeTitle 	= (TextView) parent.findViewById(R.id.details_header_title);
		pbLoadingVideo  = (ProgressBar)parent.findViewById(R.id.pb_loading_video_details);
		VideoView mVideoView 	= (VideoView)   parent.findViewById(R.id.player);
		
		TextView txtCurrent 	= (TextView)    parent.findViewById(R.id.txt_current_time);
		TextView txtTimeLenght  = (TextView)    parent.findViewById(R.id.txt_length_time);
		
		ibtPlayPause 			= (ImageButton) parent.findViewById(R.id.ibt_play_pause);
		llPlayerControls	  	= (LinearLayout)parent.findViewById(R.id.ll_controls_container);
		llPlayerContainer  		= (LinearLayout)parent.findViewById(R.id.ll_details_player_container);
		
		SeekBar sbProgress 		= (SeekBar) 	parent.findViewById(R.id.sb_progress);
		
		ImageButton ibtShare 	= (ImageButton) parent.findViewById(R.id.ibt_share);
		ImageButton ibtLike 	= (ImageButton) parent.findViewById(R.id.ibt_like);
		ibtFavorite 	= (ImageButton) parent.findViewById(R.id.ibt_favorite);
		
		// Tablets remove share, like and the fullscreen-only views from layout. Handsets use
		// INVISIBLE, so share and like keep their space.
		if(ADTVApp.isTablet){
			ibtShare.setVisibility 	    (View.GONE);
			ibtLike.setVisibility 	    (View.GONE);
			mFavoritesIcon.setVisibility(View.GONE);
			mInfoIcon.setVisibility		(View.GONE);
			mTabletEpisodeTitle.setVisibility(View.GONE);
			llControlsContainerFull.setVisibility(View.GONE);
		}else{
			ibtShare.setVisibility 	    (View.INVISIBLE);
			ibtLike.setVisibility 	    (View.INVISIBLE);
		}
		
			//Text Typefaces
			mEpisodeTitle.	      setTypeface(ADTVApp.mLatoRegular);
			mRelatedTitle.	      setTypeface(ADTVApp.mLatoRegular);
			
			txtCurrent.           setTypeface(ADTVApp.mLatoRegular);
			txtTimeLenght.		  setTypeface(ADTVApp.mLatoRegular);
		
			if(mEpisodePublishDate != null){
				mEpisodePublishDate.  setTypeface(ADTVApp.mLatoRegular);
			}
			if(mEpisodeDescription != null){
				mEpisodeDescription.  setTypeface(ADTVApp.mLatoRegular);
			}
			
			if(tgMoreRelated != null){
				tgMoreRelated.  setTypeface(ADTVApp.mLatoRegular);
			}
			
			if(mProgramTitle != null){
				mProgramTitle.  setTypeface(ADTVApp.mLatoRegular);
			}
			
			if(mEpisodeDuration != null){
				mEpisodeDuration.  setTypeface(ADTVApp.mLatoRegular);
			}
			
			if(mTabletEpisodeTitle != null){
				mTabletEpisodeTitle.  setTypeface(ADTVApp.mLatoRegular);
			}
			
			// Favourite state is read once from the database here; afterwards onClick updates the
			// icons only when its database call succeeds.
			final boolean isFavoriteProgram = mDBHandler.isFavorite(mProgram);
			
			ibtFavorite.setImageResource(isFavoriteProgram?R.drawable.details_star_focus:R.drawable.details_star);
			
			if(mFavoritesIcon != null){
				mFavoritesIcon.setImageResource(isFavoriteProgram?R.drawable.ic_favourites_channel_clicked_tb:R.drawable.ic_favourites_tb);
			}
			
			// Shows the placeholder string until there is an episode with encodings; the real name
			// is set later by loadEpisode.
			mEpisodeTitle.setText(numEpisodes!=0 && idVideo!=0?mEpisode.getName():getString(R.string.label_3points));
			
			if(mEpisodeDescription != null){
				mEpisodeDescription.setText(numEpisodes!=0 && idVideo!=0?mEpisode.getDescription():getString(R.string.label_3points)); 
			}
			
			if(mProgramTitle != null)mProgramTitle.setText(mProgram.getName());
			
			if(mHeaderView != null)mHeaderView.requestLayout();
			if(mPortraitGridView != null)mPortraitGridView.requestLayout();

			// Tints the loading spinner by mode: the selected colour in fullscreen, white
			// otherwise.
			ManagerResources.changeIndeterminateColor(getResources().getColor(isFullscreen?R.color.selected_color:R.color.white), pbLoadingVideo);
			
			if(mPortraitGridView != null)mPortraitGridView.setAdapter(mGridAdapter);
			if(mLandscapeGridView!=null)mLandscapeGridView.setAdapter(mGridAdapter);
			
			//Hide the related grid on handsets
			if(mContainerRelated != null && !ADTVApp.isTablet){
				// On handsets the related grid container starts hidden and the toggle starts
				// unchecked.
				mContainerRelated.setVisibility(View.GONE);
			}
			
			if(tgMoreRelated != null){
				tgMoreRelated.setChecked(false);
			}
		
	    // The listener receives every player view of the current layout; views absent from this
	    // layout are passed as null, such as llPlayerOptions outside handset landscape.
	    mPlayerControllerListener =  new PlayerControllerListener(getActivity(), this, mEpisode, mVideoView, llPlayerControls, llPlayerOptions, llPlayerContainer, 
	    														  ibtManageFullscreen, ibtPlayPause, txtCurrent, txtTimeLenght, sbProgress, pbLoadingVideo, 
	    														  ibtPlayPauseSmall, seekBarSmall, ibtEnterFullscreen, mContainerRelated);
	    
	    // The listener learns the mode once here; later switches reach it via manageFullscreen on
	    // tablets.
	    mPlayerControllerListener.setFullscreen(isFullscreen);
	    
	    if(mLandscapeGridView != null){
	    	// Scrolls the horizontal grid so the restored episode is in view.
	    	mLandscapeGridView.setSelection(selectedEpisode);
	    }
	        
	     	ibtShare.setOnClickListener(this);
	     	ibtFavorite.setOnClickListener(this);
	     	if(mFavoritesIcon != null)mFavoritesIcon.setOnClickListener(this);
	     	if(mInfoIcon != null)mInfoIcon.setOnClickListener(this);
	     	ibtLike.setOnClickListener(this);
	     	
	     	if(llPlayerContainer != null)llPlayerContainer.setOnClickListener (mPlayerControllerListener);	
	        ibtPlayPause.setOnClickListener(mPlayerControllerListener);
	        sbProgress.setOnSeekBarChangeListener(mPlayerControllerListener);
	        
	        if(ibtEnterFullscreen != null){
	        	 ibtEnterFullscreen.setOnClickListener(mPlayerControllerListener);
	        }
	        if(seekBarSmall != null){
	        	seekBarSmall.setOnSeekBarChangeListener(mPlayerControllerListener);
	        }
	        if(ibtPlayPauseSmall != null){
	        	ibtPlayPauseSmall.setOnClickListener(mPlayerControllerListener);
	        }
	        
	        //MANAGE FULL SCREEN
	        if(mPortraitGridView != null){
	        	mPortraitGridView.setOnItemClickListener(this);
	        }
	        if(ibtManageFullscreen != null){
	        	ibtManageFullscreen.setOnClickListener(mPlayerControllerListener);	
	        }
	        
	        if(mLandscapeGridView != null){
	        	mLandscapeGridView.setOnItemClickListener(this);
	        	mLandscapeGridView.setOnScrollListener(this);
	        }
	       
	        if(tgMoreRelated != null){
	        	 tgMoreRelated.setOnCheckedChangeListener(this);
	        }
	        
	        //Check if there are episodes in this Program
        	if(numEpisodes==0 && mProgram!=null){
        		
        		// No episodes yet: the whole program is requested, and the reply arrives in
        		// populateList under TAG_GET_EPISODES_FOR_PROGRAM.
        		mNetCallbacks.requestEpisodes(this, mProgram.getId());
        	}else if(idVideo==0 && mEpisode!= null){
        		
        		// requestedEpisode is recorded before the request so populateList can attach the
        		// returned video to this episode.
        		requestedEpisode = selectedEpisode;
        		mNetCallbacks.requestVideo(this,mEpisode.getIdMedia());
        	}else{	
        			//Load information in the Episode:
        		loadEpisode(mEpisode);
        	}
	        
		return rootView;
	}
	
    /**
     * The handset branch restarts the orientation Timer, resumes playback and reapplies bar
     * visibility for the current mode. The side menu is locked while in fullscreen on every
     * device.
     */
    @Override
	public void onResume() { 
    	
    	ADTVApp.log(TAG, "onResume");
    	
    	if(!ADTVApp.isTablet){
	    	
    		mActivateSensor = new Timer();
        	mActivateSensor.schedule(new TaskResetOrientation(getActivity()), ACTIVATE_SENSOR);
        	
    		continuePlayer();
    		
    		mActivityCallbacks.setActionBarVisibility(!isFullscreen);
    		
    		mActivityCallbacks.setStatusBarVisibility(!isFullscreen);
    	}
    	
    	 mActivityCallbacks.setSideMenuLock(isFullscreen);
    	 
    	super.onResume();
    }
    
    @Override
    public void onPause() {
    	
    	super.onPause();
    	
    	// Cancelling stops the pending orientation task from running while paused, and purge drops
    	// it from the Timer's queue.
    	if(mActivateSensor != null){
    		mActivateSensor.cancel();
        	mActivateSensor.purge();
    	}

    	// Playback is interrupted on every pause; onResume calls continuePlayer, on handsets only.
    	interruptPlayer();
    	
    	ADTVApp.log(TAG, "onPause");
    }
    
    /**
     * Closes the database handler and stops the player; both may be null if the view was never
     * created.
     */
    @Override
    public void onDestroy() {
    	
    	ADTVApp.log(TAG, "onDestroy");
    	
    	//CLOSE DB HANDLER
    	if(mDBHandler !=  null){
    		
    	    mDBHandler.close();
    	}
    	
    	if(mPlayerControllerListener != null){
    		
    		mPlayerControllerListener.stopPlayer();
    	}
    	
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
    
	/**
	 * Writes the three keys that onCreateView checks first on recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		
	    // Save the current program and episode selection in case we need to recreate the fragment
		savedInstanceState.putBoolean	   (ARG_IS_FULLSCREEN, isFullscreen);
	    savedInstanceState.putParcelable   (ARG_SELECTED_PROGRAM, mProgram);
	    savedInstanceState.putInt		   (ARG_SELECTED_EPISODE, selectedEpisode);
	    
	    super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Handles network replies. The request code decides whether the list carries a video for one
	 * episode or a whole program, possibly followed by a video.
	 */
	@Override
	public void populateList(ArrayList<Object> mList, int requestCode) {
		
		switch (requestCode) {
		
			// Every Video in the list is attached to the episode at requestedEpisode.
			case ManagerConnection.TAG_GET_VIDEO_FOR_EPISODE:
				
				//Populate Object and Load Program
	    	  	for(Object item: mList){
	    	  		
	    	  		if(item instanceof Video){
	    	  			
	    	  			// Attaches the requested video to the episode it was requested for and
	    	  			// plays it only if that episode is still selected.
	    	  			Episode mEpisode = mProgram.getEpisodes().get(requestedEpisode);
	    	  			mEpisode.setmVideo((Video)item);
	    	  			// If the user chose another episode while the request was in flight, the
	    	  			// video is kept on its episode but not played. For example, a request for
	    	  			// index 2, followed by a click on index 5 that already has encodings,
	    	  			// leaves selectedEpisode 5 and skips loading.
	    	  			if(requestedEpisode != selectedEpisode)continue;
	    	  			
	    	  			loadEpisode(mEpisode);
	    		    }
	    	  	}
	    	  	break;
	    	  	
			case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM:
				
				// A fresh episode list always starts at the first episode.
				selectedEpisode = 0;
			
				//Populate Object and Load Program
	    	  	for(Object item: mList){
	    	  		
	    	  		if(item instanceof Program){
	    	  			
	    	  			// Replaces the program from the arguments with the received one. Its
	    	  			// episodes are sorted and then appended to mEpisodes, which is empty on
	    	  			// this path because the request is only made when there were no episodes.
	    	  			mProgram = (Program)item;
	    	  			
	    	  			mProgram.orderEpisodesByNumber();
		    	  			
	    	  			for(Episode eItem : mProgram.getEpisodes())mEpisodes.add(eItem);
	    	  			
	    	  			mGridAdapter.notifyDataSetChanged();
	    	  			
	    	  		}else if(item instanceof Video){
	    	  			
	    	  			// A Video in the same reply belongs to the first episode, since
	    	  			// selectedEpisode was reset to 0 above.
	    	  			Episode mEpisode = mProgram.getEpisodes().get(selectedEpisode);
	    	  			mEpisode.setmVideo((Video)item);
	    	  			
	    	  			loadEpisode(mEpisode);
	    	  		}
	    	  	}
	    	  	break;
	    	  	
			default:
				ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:"+requestCode);
				break;
		}
	}

	/**
	 * Shows a toast for known error codes of either request. ERROR_INTERNET breaks out of the
	 * inner switch and so also logs the warning; the other known codes return after their toast,
	 * and unknown codes only log.
	 */
	@Override
	public void handleError(int errorCode, int requestCode) {
		
		//MANAGE ERROR DIALOGS 
	  	switch (requestCode) {
	  	
		case ManagerConnection.TAG_GET_VIDEO_FOR_EPISODE:
		case ManagerConnection.TAG_GET_EPISODES_FOR_PROGRAM:
			
			switch (errorCode) {
			
				case ManagerConnection.ERROR_INTERNET:
					
					Toast.makeText(getActivity(), getString(R.string.message_error_no_internet_connection), 		Toast.LENGTH_SHORT).show();
					break;
					
				case ManagerConnection.ERROR_FALSE:
					
					Toast.makeText(getActivity(), getString(R.string.message_error_communication_failure), 		Toast.LENGTH_SHORT).show();
					return;
					
				case ManagerConnection.ERROR_EMPTY:
					
					Toast.makeText(getActivity(), getString(R.string.message_error_there_are_no_results),		Toast.LENGTH_SHORT).show();
					return;
					
				case ManagerConnection.ERROR_NULL:
					
					Toast.makeText(getActivity(), getString(R.string.message_error_something_went_wrong),	Toast.LENGTH_SHORT).show();
					return;
					
				default:
					break;
			}
			
			ADTVApp.logWarning(TAG, "Wrong Error executed code:"+errorCode);
			break;
			
			default:
				
				ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:"+requestCode);
				break;
	  	}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The portrait grid has a header view, so the adapter position is shifted before it
		// becomes an episode index; the offset of 2 assumes the header fills two grid cells (one
		// full row of a two-column grid). A click on the header gives a negative index, which
		// is ignored.
		int rightPos = position -2;
		
		if(rightPos >= 0 && loadRelatedEpisode(rightPos)){
			
			// Scrolls back to the top so the header with the player is visible, and only when a
			// different episode was loaded.
			mPortraitGridView.setSelection(0);
		}
	}
	
	/**
	 * The horizontal grid has no header, so positions map straight to episode indices. Unchecking
	 * the toggle first closes the side grid through onCheckedChanged.
	 */
	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position,	long id) {
		
		//Close Side Grid
		tgMoreRelated.setChecked(false);	
		loadRelatedEpisode(position);
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
			// Both favourite buttons share one case by falling through. Icons and toast change
			// only on success: deleteFavorite returning non-zero, or addToFavorites returning
			// something other than -1.
			case R.id.ibt_favorite_full:
				
			case R.id.ibt_favorite:
				if(mDBHandler.isFavorite(mProgram)){
					
					if(mDBHandler.deleteFavorite(mProgram) !=0){
						
						Toast.makeText(getActivity(), getString(R.string.label_program_rmv_favorite), Toast.LENGTH_SHORT).show();
						ibtFavorite.setImageResource(R.drawable.details_star);
						if(mFavoritesIcon != null){
							mFavoritesIcon.setImageResource(R.drawable.ic_favourites_tb);
						}
					}
					
				}else{
					
					if(mDBHandler.addToFavorites(mProgram) != -1){
						Toast.makeText(getActivity(), getString(R.string.label_program_add_favorite), Toast.LENGTH_SHORT).show();
						ibtFavorite.setImageResource(R.drawable.details_star_focus);
						if(mFavoritesIcon != null){
							mFavoritesIcon.setImageResource(R.drawable.ic_favourites_channel_clicked_tb);
						}
					}
				}
				break;

			case R.id.ibt_info:
				
				// Shows the episode on screen; mEpisodes holds the same episodes in the same order
				// as mProgram, so selectedEpisode indexes both.
				ManagerPopUp.showPopupFullView(getActivity(),mEpisodes.get(selectedEpisode));
				break;
				
		}
	}
	
	/**
	 * On tablets in fullscreen the toggle shows or hides the grid over the player. Windowed
	 * tablets keep the grid visible with zero margins. Handsets only forward the state to the
	 * player listener.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if(ADTVApp.isTablet && isFullscreen){
			
			showMoreEpisodesTablet(isChecked);
			
		}else if(ADTVApp.isTablet){
			
			LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mLandscapeGridView.getLayoutParams(); 
		    mLandscapeGridView.setVisibility(View.VISIBLE);
		    lp.setMargins(0, 0, 0,0);
		}
		
		if(mPlayerControllerListener != null){
			mPlayerControllerListener.setRelatedEpisodes(isChecked);
		}
	}
	
	/**
	 * The argument true is passed every time the player is set up from this fragment.
	 */
	@Override
	public void initPlayer() {
		
		if(mPlayerControllerListener != null){
			mPlayerControllerListener.initPlayer(true);
		}
		
	}

	//PLAY
	@Override
	public void startPlayer() {
		
		if(mPlayerControllerListener != null){
			mPlayerControllerListener.startPlayer();
		}
	}
	
	//PAUSE
	@Override
	public void pausePlayer() {
		
		if(mPlayerControllerListener != null){
			mPlayerControllerListener.pausePlayer();
		}
		
	}
	
	@Override
	public void interruptPlayer() {
		
		if(mPlayerControllerListener != null){
			mPlayerControllerListener.interruptPlayer();
		}
		
	}
	
	//PLAY 
		@Override
		public void continuePlayer() {
			
			if(mPlayerControllerListener != null){
				mPlayerControllerListener.continuePlayer();
			}
			
		}
		
		/**
		 * Flips the flag first, then acts on the new value.
		 */
		@Override
		public void manageFullscreen() {
			
			isFullscreen = !isFullscreen;
			
			// On handsets only the requested orientation changes; onCreateView derives the
			// fullscreen flag and layout from the orientation again.
			if(!ADTVApp.isTablet){
			
				if(isFullscreen){
				
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else{
	
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}else{
				
				// On tablets the listener is told the new mode before the views are rearranged in
				// place.
				mPlayerControllerListener.setFullscreen(isFullscreen);
				
				//ENTERING FULL SCREEN
				if(isFullscreen){
					
					enterTabletFullScreen();
				}
				
				//EXITING FULLSCREEN
				else{
					
					exitTabletFullScreen();
				}
			}	
		}
		
		@Override
		public boolean isFullscreen() {
			return isFullscreen;
		}
		
		/**
		 * When playback finishes in fullscreen, the windowed tablet arrangement is restored.
		 */
		@Override
		public void finishVideo() {
			
			if(isFullscreen()){
				
				exitTabletFullScreen();
			}
		}
	
	/**
	 * Returns true only when a different episode was chosen; callers use this to decide whether to
	 * scroll. The position must be a valid index into the program's episodes.
	 */
	private boolean loadRelatedEpisode(int position){
		
		//Only load when a different episode is chosen
		if(selectedEpisode != position){
			
			//Show loading and stop the previous video
			pbLoadingVideo.setVisibility(View.VISIBLE);
		
			// The current video is paused and the spinner shown before the switch, so nothing
			// keeps playing while a new video may be fetched.
			pausePlayer();
		
			selectedEpisode =  position;
			
			// Indexes mProgram's list, which holds the same episodes as the grid's list.
			Episode relatedEpisode 	  = mProgram.getEpisodes().get(position);
			int idVideo		 		  =  relatedEpisode.getmVideo().getmEncodings().size();
			
			//Show placeholders and request the video when it has no encodings
			if(idVideo==0){
				
				mEpisodeTitle.      setText(getString(R.string.label_3points));
				
				if(mEpisodeDescription != null){
					mEpisodeDescription.setText(getString(R.string.label_3points));
				}
				if(ADTVApp.isTablet){
					mRelatedTitle.    setText(getString(R.string.label_3points));
				}
				
				if(mHeaderView != null)mHeaderView.requestLayout();
				if(mPortraitGridView != null)mPortraitGridView.requestLayout();

				// Remembers which episode the request is for, so populateList plays the reply only
				// if this episode is still selected.
				requestedEpisode = position;
				mNetCallbacks.requestVideo(this,relatedEpisode.getIdMedia());
			}else{
				loadEpisode(relatedEpisode);
			}
			return true;
		}
		return false;
	}
	
			/**
			 * Fills the episode text and hands the episode to the player; every path that shows an
			 * episode ends here. It runs on the main thread, and getActivity is only rechecked
			 * inside the image callback.
			 */
			@SuppressWarnings("deprecation")
			private void loadEpisode(Episode episode){
				
				//Load Big Image
				if(mFullBackground != null){
					
					// The background image loads asynchronously. The callback checks getActivity
					// because the fragment may be detached by the time the image arrives; before
					// Jelly Bean, setBackgroundDrawable is used instead of setBackground.
					ImageLoader.getInstance().loadImage(episode.getmUrlImages().get("large"), new  SimpleImageLoadingListener(){
						
						@Override
						public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view,loadedImage);
							if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
								
								if(mFullBackground!=null && getActivity() != null)mFullBackground.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(),loadedImage));
							}else{
								if(mFullBackground!=null && getActivity() != null)mFullBackground.setBackground(new BitmapDrawable(getActivity().getResources(),loadedImage));
							}
						}
					});
				}
				
				if(mEpisodePublishDate != null){
					mEpisodePublishDate.  setText(ManagerTime.convertTimestap(episode.getmVideo().getmPublishDate()));
				}
				if(mEpisodeDescription != null){
					mEpisodeDescription.  setText(Html.fromHtml(episode.getDescription()));
				}	
				
				if(mTabletEpisodeTitle != null){
					mTabletEpisodeTitle.setText(episode.getmVideo().getmTitle());
				}
				
				if(mHeaderView != null)mHeaderView.invalidate();
				if(mPortraitGridView != null)mPortraitGridView.invalidate();
				if(mEpisodeDuration != null){
					// Builds the duration line from the episode label, the episode number, a
					// comma, the converted duration and the minutes label, e.g. label, space, 3,
					// comma, then the duration text.
					mEpisodeDuration.setText(getActivity().getResources().getString(R.string.label_episode)
							+" "
							+episode.getNumber()
							+", "
							+ManagerTime.convertDurationToString(episode.getmVideo().getmDuration())
							+getActivity().getResources().getString(R.string.label_min));
				}
				// Tablets show the position as label, number, "of" label and total, e.g. episode 3
				// of 10. The grid highlight is reset on every episode and then set only on
				// selectedEpisode.
				if(ADTVApp.isTablet){
					
					mRelatedTitle.    setText(getActivity().getResources().getString(R.string.label_episode)
							+" "
							+episode.getNumber()+" "+getActivity().getResources().getString(R.string.label_of)+" " 
							+  mProgram.getEpisodes().size());
					
					//Set Selected Episode
					
					for(int i = 0; i<=mEpisodes.size()-1;i++){
						
						mEpisodes.get(i).setIsSelected(false);
					}
					mEpisodes.get(selectedEpisode).setIsSelected(true);
					
					mGridAdapter.notifyDataSetChanged();

				}
				
				mEpisodeTitle.          setText(Html.fromHtml(episode.getName()));
				
				// The listener must receive the episode before initPlayer, which starts playback
				// setup for it.
				mPlayerControllerListener.setSelectedVideo(episode);
				
				initPlayer();
			}
			
			/**
			 * Current layout params must be saved before being replaced, because
			 * exitTabletFullScreen puts them back; calling exit first would restore null params.
			 * The related container then follows the toggle's state.
			 */
			private void enterTabletFullScreen(){
				
				RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				LinearLayout.LayoutParams linearLayoutParams 	 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
				notFullScreenRelativeLayout =  (RelativeLayout.LayoutParams) mVideoOutterLayout.getLayoutParams();
				notFullScreenLinearLayout   =  (LinearLayout.LayoutParams)   llPlayerContainer.getLayoutParams();
				
				mLandscapeGridView.setVisibility(View.GONE);
				mRelatedTitle.setVisibility(View.GONE);
				mVideoOutterLayout.setPadding(0, 0, 0, 0);
				mDetailsLayout.setPadding(0, 0, 0, 0);
				mVideoOutterLayout.setLayoutParams(relativeLayoutParams);
				llPlayerContainer.setLayoutParams  (linearLayoutParams);
				mFavoritesIcon.setVisibility(View.VISIBLE);
				mInfoIcon.setVisibility(View.VISIBLE);
				mTabletEpisodeTitle.setText(mEpisodeTitle.getText());
				mTabletEpisodeTitle.setVisibility(View.VISIBLE);
				llControlsContainerFull.setVisibility(View.VISIBLE);
				llControlsContainerSmall.setVisibility(View.GONE);
				
				if(tgMoreRelated.isChecked()){
					mContainerRelated.setVisibility(View.VISIBLE);
				}else{
					mContainerRelated.setVisibility(View.GONE);	
				}
			}

			private void exitTabletFullScreen() {
				
				// Clears the bottom margin that showMoreEpisodesTablet may have set, so the grid
				// sits flush again in windowed mode.
				LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mLandscapeGridView.getLayoutParams(); 
				lp.setMargins(0, 0, 0,0);
				mLandscapeGridView.setLayoutParams(lp);
				mLandscapeGridView.setVisibility(View.VISIBLE);
				mRelatedTitle.setVisibility(View.VISIBLE);
				// Windowed mode restores a 20 pixel right padding around the player and the top
				// padding from the dimension resource.
				mVideoOutterLayout.setPadding(0, 0, 20, 0);
				mDetailsLayout.setPadding(0,(int)getResources().getDimension(R.dimen.details_padding_top), 0, 0);
				llPlayerContainer.setLayoutParams(notFullScreenLinearLayout);
				mVideoOutterLayout.setLayoutParams(notFullScreenRelativeLayout);
				mFavoritesIcon.setVisibility(View.GONE);
				mInfoIcon.setVisibility(View.GONE);
				mTabletEpisodeTitle.setVisibility(View.GONE);
				llControlsContainerFull.setVisibility(View.GONE);
				llControlsContainerSmall.setVisibility(View.VISIBLE);
				mContainerRelated.setVisibility(View.VISIBLE);
				// Unchecking runs onCheckedChanged. When called from manageFullscreen the flag is
				// already false, so the windowed tablet branch keeps the grid visible.
				tgMoreRelated.setChecked(false);
			}
			
			
			/**
			 * When shown, the grid gets a bottom margin equal to the controls' measured height so
			 * it sits above them; that height is 0 if the controls have not been laid out yet.
			 */
			public void showMoreEpisodesTablet(boolean isChecked){
				
				LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mLandscapeGridView.getLayoutParams(); 
				if(isChecked){
					mLandscapeGridView.setVisibility(View.VISIBLE);
					lp.setMargins(0, 0, 0,llPlayerControls.getHeight());
					
				}
				else{
					mLandscapeGridView.setVisibility(View.GONE);
					lp.setMargins(0, 0, 0,0);	
				}
				mLandscapeGridView.setLayoutParams(lp);
			}

			
			/**
			 * While the grid is being scrolled or flung, the controls' auto-hide countdown is
			 * cancelled; it restarts once scrolling goes idle.
			 */
			@Override
			public void onScrollStateChanged(TwoWayAbsListView view,int scrollState) {
				
				switch (scrollState) {
				
				//RELEASE THE CONTROLS
				case SCROLL_STATE_IDLE:
					
					if(mPlayerControllerListener != null){
						mPlayerControllerListener.startCounterControls();
					}					
					break;
				
				//LOCK THE CONTROLS APPEARING AND DISAPPEARING
				case SCROLL_STATE_FLING:
					
				case SCROLL_STATE_TOUCH_SCROLL:
					
					if(mPlayerControllerListener != null){
						mPlayerControllerListener.cancelCounterControls();
					}
					break;

				default:
					break;
				}	
			}
			/**
			 * Only scroll state changes matter here; item positions during scrolling are ignored.
			 */
			@Override
			public void onScroll(TwoWayAbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {}
			



}
