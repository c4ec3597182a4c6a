/*
 * Manages one Player for a screen: it builds the player from the renderer builder supplied by the
 * callbacks, attaches the surface and media controller, and forwards state changes and errors back
 * through ExoPlayerCoordinatorCallbacks. The updateUI runnable reposts itself every UPDATE_UI_TIME
 * ms until resetUITimer removes it, while updateControllers runs once per post. releasePlayer
 * reports the current position to the host before discarding the player. A failed player is
 * rebuilt at most once until video size is reported again. The position, duration, seek and
 * background methods dereference the player, so they need one that is currently prepared.
 */
package ae.dratazo.adtv.exoplayer;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.Toast;

public class ExoPlayerCoordinator implements Player.Listener{

	private Context context;
	private boolean playWhenReady;
	private boolean enableBackgroundAudio;
	private boolean playerNeedsPrepare;
	private Player exoPlayer;
	private MediaController mediaController;
	private SurfaceView surfaceView;
	/**
	 * Both handlers attach to the looper of the thread that constructs this object, so the
	 * runnables run on that thread.
	 */
	private Handler timeHandler,controllersHandler;
	/**
	 * Public static and mutable, so changing either interval affects every instance on its next
	 * post.
	 */
	public static int UPDATE_UI_TIME=1000;
	public static int HIDE_CONTROLLERS_TIME=4000;
	private static String TAG = "ExoPlayerCoordinator";
	private int currentEncoding;
	/**
	 * Limits recovery to one rebuild per run of errors; it is cleared by resetPlayer and by a
	 * video size report.
	 */
	private boolean retriedAfterError;

	private ExoPlayerCoordinatorCallbacks exoPlayerCoordinatorCallbacks;

	/**
	 * Each posting of this runnable starts its own repeating chain, so calling setUITimer or
	 * initVideo twice without resetUITimer produces two updates per interval.
	 */
	private Runnable updateUI = new Runnable() {
		public void run() {    		    	
			//update UI
			exoPlayerCoordinatorCallbacks.updateUI();
			timeHandler.postDelayed(updateUI,UPDATE_UI_TIME);      
		}
	};
	/**
	 * Not reposted, so each setControllersTimer call yields at most one visibility update.
	 */
	private Runnable updateControllers = new Runnable() {
		public void run() {
			//update UI
			exoPlayerCoordinatorCallbacks.updateControllersVisibility();			
		}
	};

	public interface ExoPlayerCoordinatorCallbacks{
		/**
		 * Supplies the renderer builder used to create the player.
		 */
		public Player.RendererBuilder getRendererBuilder();

		public void requestStoragePermission();

		public void requestPlayerPrepare();

		/**
		 * If error happend during rendering/preparing player
		 */
		public void onError();

		/**
		 * If player changes its media status(playing,pausing,ended) those changes will be reported here 
		 * @param playbackState
		 */
		public void onPlayerStatusChanged (int playbackState);

		public void onPlayerPrepared();

		public void setPlayerPosition(long currentPosition);

		public void updateUI();

		public void updateControllersVisibility();


	}

	public ExoPlayerCoordinator(Context mContext, boolean playWhenReady, boolean enableBackgroundAudio,MediaController mMediaController,SurfaceView surfaceView,int currentEncoding,ExoPlayerCoordinatorCallbacks exoPlayerCoordinatorCallbacks){
		this.context=mContext;
		this.playWhenReady=playWhenReady;
		this.enableBackgroundAudio=enableBackgroundAudio;
		playerNeedsPrepare=false;
		this.mediaController=mMediaController;	
		this.surfaceView=surfaceView;
		this.timeHandler=new Handler();
		this.controllersHandler=new Handler();
		this.currentEncoding=currentEncoding;
		this.exoPlayerCoordinatorCallbacks=exoPlayerCoordinatorCallbacks;

	}

	/**
	 * videoUrl is only checked for emptiness and never passed to the player. An empty URL shows an
	 * error toast, skips starting the UI timer and still prepares the player. If a player already
	 * exists, it is only moved back to the foreground.
	 */
	public void initVideo(String videoUrl) {

		if(exoPlayer==null) {
			if(videoUrl.length()==0){							
				Toast.makeText(context, context.getString(R.string.label_error), Toast.LENGTH_LONG).show();
			}else{
				timeHandler.postDelayed(updateUI, UPDATE_UI_TIME);	
			}
			preparePlayer();

		} else {
			exoPlayer.setBackgrounded(false);
		}
	}
	/**
	 * Creating the player, registering the listener, notifying the host and setting the prepare
	 * flag happen only when no player exists. If the constructor throws, the host gets onError and
	 * exoPlayer stays null. Later calls skip prepare and only reapply the surface and the
	 * play-when-ready flag before onPlayerPrepared.
	 */
	public void preparePlayer(){			

		if (exoPlayer == null) {
			try {
				exoPlayer = new Player(exoPlayerCoordinatorCallbacks.getRendererBuilder());					
			}catch(Exception exception){
				exoPlayerCoordinatorCallbacks.onError();
				return;
			}    		
			exoPlayer.addListener(this);
			// The host is told about the upcoming prepare before prepare() runs a few lines below.
			exoPlayerCoordinatorCallbacks.requestPlayerPrepare();
			playerNeedsPrepare=true;

			if (mediaController != null) {
				mediaController.setMediaPlayer(exoPlayer.getPlayerControl());
				mediaController.setEnabled(true);
			}
		}
		if (playerNeedsPrepare) {
			exoPlayer.prepare();
			playerNeedsPrepare = false;
		}
		exoPlayer.setSurface(surfaceView.getHolder().getSurface());
		exoPlayer.setPlayWhenReady(playWhenReady);	
		exoPlayerCoordinatorCallbacks.onPlayerPrepared();

	}	
	/**
	 * The position is read before release, while the player is still live. Nulling the field lets
	 * the next preparePlayer build a fresh instance.
	 */
	public void releasePlayer(){		
		if (exoPlayer != null) {
			exoPlayerCoordinatorCallbacks.setPlayerPosition(exoPlayer.getCurrentPosition());
			exoPlayer.release();
			exoPlayer = null;

		}
	}

	private boolean maybeRequestPermission(Uri uri) {
		return false;
	}

	public Player getExoPlayer() {
		return exoPlayer;
	}
	
	/**
	 * Clearing the flag first gives the rebuilt player its own single retry if it fails.
	 */
	public void resetPlayer(){
		retriedAfterError=false;
		if (exoPlayer != null) {			
			exoPlayer.getPlayerControl().pause();
			exoPlayer.release();						
			exoPlayer=null;	
		}
		preparePlayer();					
	}

	/**
	 * With true, the update runs after HIDE_CONTROLLERS_TIME (4000 ms); otherwise on the next pass
	 * of the looper. Earlier pending posts are not cancelled.
	 */
	public void setControllersTimer(boolean startDelayed) {		
		if(startDelayed==true){			
			controllersHandler.postDelayed(updateControllers, HIDE_CONTROLLERS_TIME);			
		}else{
			controllersHandler.post(updateControllers);
		}		
	}

	public void setUITimer(boolean startDelayed) {
		if(startDelayed==true){			
			timeHandler.postDelayed(updateUI, UPDATE_UI_TIME);			
		}else{
			timeHandler.post(updateUI);
		}		
	}
	public void resetControllersTimer() {
		// Removes every pending post of the runnable, which also stops an updateUI chain in
		// resetUITimer below.
		controllersHandler.removeCallbacks(updateControllers);		
	}

	public void resetUITimer() {
		timeHandler.removeCallbacks(updateUI);		
	}

	@Override
	public void onStateChanged(boolean playWhenReady, int playbackState) {
		ADTVApp.log(TAG,"onStateChanged "+ playWhenReady+" "+playbackState);
		// Only the playback state is forwarded; the playWhenReady argument is logged and dropped.
		exoPlayerCoordinatorCallbacks.onPlayerStatusChanged(playbackState);
	}

	/**
	 * Reports the error and releases the failed player, then prepares a new one once until the
	 * new player renders video or resetPlayer is called; after that initVideo prepares it again.
	 */
	@Override
	public void onError(Exception e) {
		ADTVApp.log(TAG,"onError "+e);
		ADTVApp.log(TAG,"onErrorcause: "+e.getCause());
		exoPlayerCoordinatorCallbacks.onError();


		// The failed instance is released and cleared before the retry check, so after a second
		// error, exoPlayer is left null.
		exoPlayer.getPlayerControl().pause();
		exoPlayer.release();						
		exoPlayer=null;				
		if (retriedAfterError) {
			return;
		}
		retriedAfterError=true;

		preparePlayer();
	}

	@Override
	public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
		ADTVApp.log(TAG,"onVideoSizeChanged");		
		// A size report counts as successful rendering and re-arms the single retry for the next
		// error.
		retriedAfterError=false;
	}

	public void setBackgrounded(boolean backgrounded) {
		exoPlayer.setBackgrounded(backgrounded);
	}

	public long getPlayerPosition() {
		return exoPlayer.getCurrentPosition();
	}

	public long getPlayerDuration() {
		return exoPlayer.getDuration();
	}

	public void seekTo(long playerPosition) {
		exoPlayer.seekTo(playerPosition);
	}


}
