package com.telvanex.voplayer;

import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.PlayReadyMediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi
{

	private String dataSourceUrl;
	private boolean isLooping;

	// Current player state.
	private int currentState = -1;

    private boolean prepared = false;

    // Video surface used to render the player video outputs.
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    
    private VOSurfaceViewOpenGL glSurfaceView = null;
    protected DrmHandler eventHandler; 

    private Object lockObject = null;
    private ChoreographerOwner frameCallback = null;
    
	private double playbackSpeed;
	
	private long bufferedPosition = 0;
	
	private PowerManager.WakeLock wakeLock = null;

    private float playbackSpeed2 = 1.0f;
    
    private VOSystemInfo systemInfo = null;
    
    
    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;
    
    ArrayList<VOPlayer> allPlayers = new ArrayList<VOPlayer>();
    private VOPlayer delegate = null;
    private VOPlayer chainedPlayer = null;
    
    private  playbackListContent currentPlaybackContent = null;
    
    private int displayMode = 0;
    private boolean isDrmInitialized = false;
    private String streamUrl = null;
    private String mKeepFieldClearSecondaryStreamURL = null;
    private boolean displayDirty = false;
    
	private  InternalState playerState = InternalState.CREATED;
	
    private boolean finalizing = false;
    private PrepareThread overlayStatus = null;
    /////////////////////////////////////////////
    // Reporting arguments
    /////////////////////////////////////////////
    private VOPlaybackSessionReport sessionReport = null;
    
    /////////////////////////////////////////////
    // Subtitle streams
    /////////////////////////////////////////////
    private VOSubtitleFile[] subtitleFiles = null;
    private boolean isSubtitleVisible = true;
    
    private VOFingerprintData fingerprintData = null;

	private String sessionId = null;
	
	private boolean abrAutomaticMode = true;

	private long lastProgressTime = 0;
	
	private VOVRManager vrManager;
	private VOSafeTVManager safeTVManager;
	private VOAdInsertionManager adInsertionManager;
	private VOSectionManager sectionManager;
	private VOPlaybackSessionStatistics playbackSessionStatistics;
	private double playbackSpeedUnused;
	private final Object prepareLock;
	private DrmAgent.EDrmType drmType;
	private PlayReadyMediaDrmAgent playReadyAgent2;
	private   VodrmMediaDrmAgent vodrmAgent;
	private   WidevineMediaDrmAgent widevineAgent;
	private   VerimatrixAgent verimatrixAgent;
	private boolean reinitRequired;
	private MediaCasEventListener mediaCasListener;
	private boolean eventPlaylistEnabled;
	private String adCookie;
	private String adHttpCustomHeader;
	private String adUserAgent;
	private VOAdBannerManager adBannerManager;
	private boolean eventPlaylistOverride;
	private AdRequestOptions adRequestOptions;
	private VOMediaCasAgent mediaCasAgent;
	ScrubbingManager scrubbingThumbnails;
	private HdmiAudioPlugReceiver hdmiReceiver;
	private AutoCloseable resourceToClose;
    private VOSmartLibManager smartLibManager;
    private DisplayState displayState;
    private String logTag;
    private WeakReference contextRef;
	
    // A list of prepared listeners.
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners = null;

    // A list of buffering update listeners.
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners = null;
    
    // A list of download update listeners.
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadUpdateListeners = null;

    // A list of completion listeners.
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners = null;

    // A list of seek complete listeners.
    private CopyOnWriteArraySet<OnSeekCompleteListener> seekCompleteListeners = null;

    // A list of error listeners.
    private CopyOnWriteArraySet<OnErrorListener> errorListeners = null;

    // A list of information listeners.
    private CopyOnWriteArraySet<OnInformationListener> informationListeners = null;

    // A list of video size changed listeners.
    private CopyOnWriteArraySet<OnVideoSizeChangedListener> videoSizeChangedListeners = null;

    // The instance count of this class.
    private static int activeInstanceCount;

    // Charset name used to decode text subtitles.
    private static String cachedSdkVersion;

    // Audio manager cache.
    private static AudioManager audioManager;
    
    //SDK instances
    private static WeakReference[] instanceRefs;

    static Boolean autoPlay;
    
    ////////////////////////////////////////////////////////////////

	/**
	 * The Enum VOVolumeType.
	 */
	public enum VOVolumeType 
	{
		
		/** The vo volume type player. */
		VOVolumeTypePlayer,
		
		/** The vo volume type device. */
		VOVolumeTypeDevice 
	};
	
	/**
	 * The Enum VOPlayerType.
	 */
	public enum VOPlayerType 
	{
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    };
    
	/**
	 * The Enum InternalState.
	 */
	//SDK based player inner states
	public enum InternalState {
		CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING
	};
    
	/**
	 * The Enum PlayerState.
	 */
	public enum PlayerState {	IDLE,	INITIALIZED,	PREPARING,	PREPARED,	PLAYING,	BUFFERING,	PLAYBACK_COMPLETE,	PAUSED,	ERROR, RELEASED}
	
	public void setAdCallbackForTunnelSkipping(boolean waitForCallback)
	{
		// Each public setter and getter forwards to the delegate when one is present and then
		// returns, so this instance's own fields are left untouched.
		if (isDelegated()) {
			delegate.setAdCallbackForTunnelSkipping(waitForCallback);
			return;
		}
		if (adRequestOptions != null) {
			adRequestOptions.waitCallback = waitForCallback;
		}
	}
	
	public void setAdCookie(String cookie)
	{
		if (isDelegated()) {
			delegate.setAdCookie(cookie);
			return;
		}
		adCookie = cookie;
		// The value is always stored, but it is applied only when non-null, so passing null does
		// not clear a value that was applied before.
		if (cookie != null) {
			applyAdCookie(cookie);
		}
	}

	public void setAdSkipPrevention(boolean adSkipPrevention)
	{
		if (isDelegated()) {
			delegate.setAdSkipPrevention(adSkipPrevention);
			return;
		}
		applyAdSkipPrevention(adSkipPrevention);
	}

	@Override
	public void setAdSeekToAllowed(boolean adSeekToAllowed)
	{
		if (isDelegated()) {
			delegate.setAdSeekToAllowed(adSeekToAllowed);
			return;
		}
		applyAdSeekToAllowed(adSeekToAllowed);
	}

	
	public void setAdHttpCustomHeader(String customHeader)
	{
		if (isDelegated()) {
			delegate.setAdHttpCustomHeader(customHeader);
			return;
		}
		adHttpCustomHeader = customHeader;
		if (customHeader != null) {
			applyAdHttpCustomHeader(customHeader);
		}
	}
	
	public void setAdUserAgent(String userAgent)
	{
		if (isDelegated()) {
			delegate.setAdUserAgent(userAgent);
			return;
		}
		adUserAgent = userAgent;
		if (userAgent != null) {
			applyAdUserAgent(userAgent);
		}
	}
	

	public int getInstanceIndex() 
	{
		return readInstanceIndex();
	}
	
	
	public boolean isTunnelingSupported()
	{
		if (isDelegated()) {
			return delegate.isTunnelingSupported();
		}
		return systemInfo.isTunnelingSupported;
	}

	/**
	 * Get the instance of VOPlaybackSessionStatistics 
	 *
	 * @return the statistics, or null if they could not be updated
	 */
	public VOPlaybackSessionStatistics getPlaybackSessionStatistics()
	{
		if (isDelegated()) {
			return delegate.getPlaybackSessionStatistics();
		}
		if (playbackSessionStatistics == null) {
			playbackSessionStatistics = new VOPlaybackSessionStatistics();
		}
		
		try {
			// Any failure while binding the statistics to this player is reported as a null return
			// rather than an exception.
			playbackSessionStatistics.setPlayer(this);
			
			return playbackSessionStatistics;
		} catch (Exception e) {
			return null;
		}
	}



	public double getPlaybackSpeed() {
		if (isDelegated()) {
			return delegate.getPlaybackSpeed();
		}
		return this.playbackSpeed;
	}
	
	
	public VOPlayerType getPlayerType()
	{
		if (isDelegated()) {
			return delegate.getPlayerType();
		}
		PlayerState playbackState = getState();
		
		// The native type index is only read in the prepared, playing or paused states; in any
		// other state the type is reported as TYPE_UNKNOWN.
		if (PlayerState.PREPARED == playbackState || PlayerState.PLAYING == playbackState || PlayerState.PAUSED ==playbackState )
		{
			return VOPlayerType.values()[getPlayerTypeIndex()];
		}
		else
			return VOPlayerType.TYPE_UNKNOWN;
	}
	

	public int getPrimaryCurrentPosition() 
	{
		if (isDelegated()) {
			return delegate.getPrimaryCurrentPosition();
		}
		
		return readPrimaryCurrentPosition();

	}
	
	/**
	 * Get the primary content duration.
	 */
	public int getPrimaryDuration() {
		if (isDelegated()) {
			return delegate.getPrimaryDuration();
		}
		return readPrimaryDuration();
	}
	
	
	
	public int getPsrId() {
		return readPsrId();
	}
	
	
	
	/**
	 * Returns a realtime event report, in a multi line string format, if
	 * available.
	 */
	public String getRealtimeEventReport()
	{
		if (isDelegated()) {
			return delegate.getRealtimeEventReport();
		}
		return nativeMP_getRealtimeEventReport();
	}
	

	
	/**
	 * @return the safeTVManager
	 */
	public VOSafeTVManager getSafeTVManager() {
		
		if (isDelegated()) {
			return delegate.getSafeTVManager();
		}
		
		if (safeTVManager == null) {
			safeTVManager = new VOSafeTVManager();
		}
		// The manager is created once and rebound to this player on every call; getSectionManager
		// and getVRManager follow the same pattern.
		safeTVManager.setPlayer(this);
		return safeTVManager;
	}



	/**
	 * @return the secondary stream URL
	 */
	public String getSecondaryStreamURL() 
	{
		if (isDelegated()) {
			return delegate.getSecondaryStreamURL();
		}
		// The native call refreshes the cached secondary URL, and the cached field is what gets
		// returned.
		nativeMP_getSecondaryStreamURL();
		return mKeepFieldClearSecondaryStreamURL;
	}


	/**
	 * @return the sectionManager
	 */
	public VOSectionManager getSectionManager() {
		
		if (isDelegated()) {
			return delegate.getSectionManager();
		}
		if (sectionManager == null) {
			sectionManager = new VOSectionManager();
		}
		sectionManager.setPlayer(this);
		return sectionManager;
	}

	
	/**
	 * @return the smartLibManager
	 */
	public VOSmartLibManager getSmartLibManager() {
		
		if (isDelegated()) {
			return delegate.getSmartLibManager();
		}
		return smartLibManager;
	}

	@Override
	public PlayerState getState()
	{
		if (isDelegated()) {
			return delegate.getState();
		}
		// State is read through the weak reference: a null reference or a cleared referent both
		// mean the player is gone and RELEASED is returned without touching native state.
		WeakReference reference = contextRef;
		if (reference != null){
			if (((VOPlayer)reference.get())==null) {
				return PlayerState.RELEASED;
			}
			return PlayerState.values()[readStateIndex()];
		}
        return PlayerState.RELEASED;
    }
	/**
	 * Get the stream URL.
	 */
	public String getStreamURL() 
	{
		if (isDelegated()) {
			return delegate.getStreamURL();
		}
		// The cached stream URL is refreshed before it is read, so the value reflects the current
		// native state.
		refreshStreamUrl();
		
		return streamUrl;

	
	}
	
	
	public String getStreamUri()
	{
		if (isDelegated()) {
			return delegate.getStreamUri();
		}
		return dataSourceUrl;
	}
	
	
	@Override
	public VOSubtitle getSubtitle(int availableIndex) throws UnsupportedEncodingException 
	{
		if (isDelegated()) {
			return delegate.getSubtitle(availableIndex);
		}
		// A fresh placeholder is filled by index; a false result from fillSubtitle means no
		// subtitle at that index and the caller gets null rather than an empty subtitle.
		VOSubtitle sub = new VOSubtitle("emptySub");
		
    	if (!fillSubtitle(sub, availableIndex)) {
    		return null;
    	}
    	int format = sub.getFormat();
    	
    	
    	boolean systemCharsetSupport = true;
    	switch (format) {
    	case 0:
    	case 1:{
    		// Fall back to Cp1252 when the raw text is not valid UTF-8
    		if (cachedSdkVersion.equals("UTF-8")){
    			String s1=new String(sub.getRAWText(),"UTF-8");
    			if (s1.getBytes().length != sub.getRAWText().length){
    				systemCharsetSupport = false;    			
    			}
    		}
    		byte buf[] = sub.getRAWText();
    		if (systemCharsetSupport) {
    			//Update Software Decoded text
    			sub.setText(buf, cachedSdkVersion);
    		}
    		else
    			sub.setText(buf, "Cp1252");
    	} break;
    	// Formats 2 and 3 carry their own encoding and ignore the cached charset; any other format
    	// value falls through to the "unicode" charset.
    	case 2: {
			//UTF8 Subtitle
    		sub.setText(sub.getRAWText(), "UTF-8");
			break;
		}
		case 3:{
			//UTF16 Subtitle
    		sub.setText(sub.getRAWText(), "UTF-16LE");
			break;
		}
		default:
    		sub.setText(sub.getRAWText(),"unicode");
			break;
    	}
    	return sub;
	}

	@Override
	public VOSubtitleFile[] getSubtitleFiles() {
		// Get all external loaded subtitles files
		if (isDelegated()) {
			return delegate.getSubtitleFiles();
		}
        return subtitleFiles;
    }
	
	

	@Override
	public VOSubtitleTrack[] getSubtitleTracks() {
		if (isDelegated()) {
			return delegate.getSubtitleTracks();
		}
		return (VOSubtitleTrack[]) readSubtitleTracks();
	}

	/**
	 * Get the position and the dimensions of the video surface for the given
	 * layout size.
	 * 
	 * @return the position (top left) and the dimensions (width, height) in
	 *         pixels of the surface
	 */
	@Override
	public Rect getTIFLayoutSurface(int width, int height) 
	{
		if (isDelegated()) {
			return delegate.getTIFLayoutSurface(width, height);
		}
		// RTP and UDP streams pass -1 instead of the configured display mode when the surface
		// position is computed.
		return VOUtils.getMediaCodecSurfacePosition(isRtpOrUdpStream() ? -1 : displayMode, getVideoWidth(), getVideoHeight(), getPlaybackRate(), width, height);
	}
	
	
	
	public VOVRManager getVRManager() {
		
		if (isDelegated()) {
			return delegate.getVRManager();
		}
		
		if (vrManager == null) {
			vrManager = new VOVRManager(this);
		}
		
		vrManager.setPlayer(this);
		
		return vrManager;
	}
	
	public int getVideoExperienceMode() throws UnsupportedOperationException
	{
		if (isDelegated()) {
			return delegate.getVideoExperienceMode();
		}
		return readVideoExperienceMode();
	}

	 /**
     * @return the video height
     */
    @Override
    public int getVideoHeight() {
    	if (isDelegated()) {
			return delegate.getVideoHeight();
		}
		return readVideoHeight();
    }



    /**
     * @return the video width
     */
    @Override
    public int getVideoWidth(){
    	if (isDelegated()) {
			return delegate.getVideoWidth();
		}
		return readVideoWidth();
    }
    

	/**
	 * Get a volume attribute value.
	 *
	 * @param volumeType the volume type VOPlayer
	 * @return the float value
	 * @see com.telvanex.voplayer.VOPlayer.VOVolumeType
	 */
	@Override
	public float getVolume(VOVolumeType volumeType)
	{
		if (isDelegated()) {
			return delegate.getVolume(volumeType);
		}
		
		// Device volume is the music stream level as a fraction of its maximum, for example 6 of
		// 15 gives 0.4. With no cached AudioManager, or a null type, 1.0 is returned.
		if (VOVolumeType.VOVolumeTypeDevice == volumeType) 
		{
			if (null != audioManager) 
			{
				int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) maxVolume; 
			}
		} else if (VOVolumeType.VOVolumeTypePlayer == volumeType) {
			// Player volume is kept in playbackSpeed2, which starts at 1.0.
			return playbackSpeed2;
		}
		return 1.0f;
	}
	
	/**
	 * Check if the primary screen is shown on the internal screen.
	 *
	 * @return true, if successful
	 */
	public boolean hasInternalScreen() 
	{
		if (isDelegated()) {
			return delegate.hasInternalScreen();
		}
		return displayState.hasInternalScreen();
	}
	
	
	public VOBaseMediaDrmAgent internalGetCurrentMediaDrmAgent()
	{
		VOBaseMediaDrmAgent currentDrmAgent = null;
		 // Only PlayReady, Widevine and VODRM map to a MediaDrm agent; Verimatrix and any other
		 // type give null. A null drmType throws here.
		 switch (drmType) {
         case DRM_TYPE_PLAYREADY:
         	currentDrmAgent = playReadyAgent2;
             break;						        	
         case DRM_TYPE_WIDEVINE:
         	currentDrmAgent = widevineAgent;
         	break;				        	
        case DRM_TYPE_VODRM:
         	currentDrmAgent = vodrmAgent;
         	break;
         default:
             break;
         }
		 return currentDrmAgent;
	}
	
	public void internalSetUpdateRightsMode(int mode)
	{
		nativeMP_setUpdateRightsMode(mode);
		
	}
	
	public boolean isABRAutomaticMode() {
		if (isDelegated()) {
			return delegate.isABRAutomaticMode();
		}
		return abrAutomaticMode;
		
	}
	
	
	
	/**
	 * Check if the player is rendering on a dedicated external surface.
	 *
	 * @return true, if successful
	 */	
	public boolean isExternalScreenRendering() {
		if (isDelegated()) {
			return delegate.isExternalScreenRendering();
		}
		return displayState.isExternalScreenRendering();
	}
	@Override
	public boolean isHttpStreamingAlternateAudioOnly() 
	{
		if (isDelegated()) {
			return delegate.isHttpStreamingAlternateAudioOnly();
		}
		return readAlternateAudioOnly();
	}
	
	/**
	 * Check if event playlist is enabled for an HTTP streaming Playback
	 * 
	 * @return boolean
	 */
	public boolean isHttpStreamingEventPlaylistEnabled() {
		if (isDelegated()) {
			return delegate.isHttpStreamingEventPlaylistEnabled();
		}
		// The event playlist counts as enabled if either the configured flag or the override is
		// set; release clears only the override.
		return eventPlaylistEnabled || eventPlaylistOverride;
	}
	
    public boolean isLooping() 
    {
    	if (isDelegated()) {
			return delegate.isLooping();
		}
		return readLooping();
    }
    
    
	/**
	 * Checks if is muted
	 *
	 * @return true, if successful
	 */
	public boolean isMuted() {
		if (isDelegated()) {
			return delegate.isMuted();
		}
		return readMuted();
		
		
	}
	
	
	/**
	 * Check if the primary screen is not shown on the internal screen.
	 *
	 * @return true, if successful 
	 */	
	public boolean isNotInternalScreen() {
		if (isDelegated()) {
			return delegate.isNotInternalScreen();
		}
		return displayState.isNotInternalScreen();
	}

	
	/**
	 * Check if the player is playing.
	 *
	 * @return true, if successful 
	 */	
	@Override
	public boolean isPlaying() {
		if (isDelegated()) {
			return delegate.isPlaying();
		}
		return isPlaybackReady();
		
	}
	
	
	
	/**
	 * Check if the primary content is actually playing.
	 *
	 * @return true, if successful 
	 */	
	@Override
	public boolean isPrimaryContentPlaying() 
	{
		if (isDelegated()) {
			return delegate.isPrimaryContentPlaying();
		}
		return readPrimaryContentPlaying();
		
	}

	@Override
	public VOSubtitleFile openSubtitleFile(String streamUri) throws IOException,UnsupportedOperationException {
		
		if (isDelegated()) {
			return delegate.openSubtitleFile(streamUri);
		}
		// A single-argument open passes two empty strings for the remaining parameters.
		return openSubtitleFile(streamUri, "", "");
	}

	@Override
	public void pause() {
		if (isDelegated()) {
			delegate.pause();
			return;
		}
		pause(false);

	}
	
	@Override
	public void prepare() throws IOException {
		if (isDelegated()) {
			delegate.prepare();
			return;
		}
		// prepare blocks until prepareLock is notified, so calling it on the main looper would
		// freeze the UI thread; callers there must use prepareAsync instead.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException();
		}
		prepareAsync();
		
		// An interrupt ends the wait silently, so prepare can return before preparation has
		// finished.
		try {
			synchronized (prepareLock) {
				prepareLock.wait();
			}
		} catch (InterruptedException e) {}
	}

	@Override
	public void prepareAsync() {
		if (isDelegated()) {
			delegate.prepareAsync();
			return;
		}
		
		// When the smart library is enabled it takes over starting playback and prepareInternal is
		// not called from here.
		if (smartLibManager.isEnabled()) {
			smartLibManager.start();
		}
		else
		{
			prepareInternal();
		}

    }
	
	public void redirectStreamPlaybackIfRequired(String url)
	{
	}
	
		
	@Override
	public void release() 
	{
		// The java4 event marks entry into release and java8 marks its end, so a report holding
		// java4 without java8 shows release did not complete.
		VOCrashReporter.logEvent(logTag,"java4");
		sendEvent("java4");
		// A delegated player is released first and the link dropped, so later calls on this
		// instance act on its own state instead of forwarding.
		if (delegate != null) {
			delegate.release();	
			delegate = null;
		}
		
		if (VOSmartLibManager.isAvailable()) {
 			smartLibManager.stop();
 		}

		chainedPlayer=null;
		allPlayers.clear();
		setLifecycle(null);
		if (hdmiReceiver!=null) {
			hdmiReceiver.dispose();
		}
		// release the resource, if it implements autocloseable (i.e. if it has been created internally)
		try{ if(resourceToClose != null)
		{
			resourceToClose.close();
			resourceToClose = null;
		}}catch(Exception ignore){}


		if (adBannerManager!=null) {
			adBannerManager.reset();
		}

		if(frameCallback!=null){
			frameCallback.removeListener(eventHandler);
			frameCallback=null;
		}
		
		// The views are told about event 20004 before their references are cleared further down;
		// after that point no view would receive it.
		if(hasSurfaceOutput())
		{
			if(surfaceView != null){
                surfaceView.isSizeSupported(-1, 20004);
			}
			else if(overlayView != null){
                overlayView.onPlayerEvent(-1, 20004);
			}
		}
		// Remove wake-lock.
		updateWakeLock(false);
		refreshSession();
		
		// Listener sets are cleared before the state moves to RELEASING, so no callback reaches
		// client code after this point. These sets must be non-null here or release throws.
		preparedListeners.clear();
		bufferingUpdateListeners.clear();
		downloadUpdateListeners.clear();
		completionListeners.clear();
		seekCompleteListeners.clear();
		errorListeners.clear();
		informationListeners.clear();
		videoSizeChangedListeners.clear();
		
		surfaceView = null;
		glSurfaceView = null;
		finalizing = true;
		
		if (overlayStatus != null) {
			overlayStatus.cancel();
			overlayStatus = null;
		}

		playerState = InternalState.RELEASING;
		
		// The shared instance count is lowered only for a player that reached the prepared state,
		// and the guard keeps it from going below zero; prepared is reset so a second release does
		// not decrement again.
		if (prepared == true) {
			if (activeInstanceCount > 0) {
				activeInstanceCount--;
				prepared = false;
			}
		}
		sessionReport = null;

		lastProgressTime = 0;
		cancelWatchdog();
		// Remove the reference object from the list
		int index = 0;
		for (int i = 0; i < instanceRefs.length; i++) {
			if (instanceRefs[i] == contextRef) {
				index = i;
			}
		}
		
		instanceRefs = removeReference(instanceRefs, index);
		
		// Clearing contextRef makes getState report RELEASED from now on.
		contextRef = null;
		
		fingerprintData.update(null, 0);
	
		displayDirty = false;
		
		saveBufferSettings();
		cancelPendingUpdates();
		resetPlaybackSources();

		clearSubtitles();
		
		this.reinitRequired = false;
		stopWatchdogs();
		releaseDrm();
		
		// The listener is removed before the VRM session is closed, so no MediaCAS event arrives
		// during shutdown. The cast assumes the agent is always the generic VRM type.
		if (mediaCasAgent != null) {
			mediaCasAgent.removeMediaCasEventsListener(mediaCasListener);
			((VOMediaCasAgentVRMGeneric)mediaCasAgent).closeVrm();
			mediaCasAgent = null;
		}
		
		if (lockObject!=null) {
			lockObject=null;
		}

		eventPlaylistOverride=false;
		this.playbackSessionStatistics=null;
		
		if (scrubbingThumbnails!=null) {
			scrubbingThumbnails.resetSession();
			scrubbingThumbnails=null;
		}
		
		adInsertionManager=null;
		sectionManager=null;
		
		if (tunerHandler!=null) {
			tunerHandler=null;
		}
		if (secondaryTunerHandler!=null) {
			secondaryTunerHandler=null;
		}
		
		VOCrashReporter.logEvent(logTag,"java8");
		sendEvent("java8");
		// autoPlay is a boxed Boolean and is unboxed here, so it must have been set before release
		// runs.
		if (autoPlay) {
			VOCrashReporter.setReportHeader("[]\n");
			
		}
	}
	
	
	public void removeOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		if (isDelegated()) {
			delegate.removeOnBufferingUpdateListener(listener);
			return;
		}
		bufferingUpdateListeners.remove(listener);
	}

	
	public void removeOnCompletionListener(OnCompletionListener listener) {
		if (isDelegated()) {
			delegate.removeOnCompletionListener(listener);
			return;
		}
		completionListeners.remove(listener);
	}

    public void removeOnDownloadUpdateListener(OnDownloadUpdateListener listener)
    {
    	if (isDelegated()) {
			delegate.removeOnDownloadUpdateListener(listener);
			return;
		}
		downloadUpdateListeners.remove(listener);
    }
    	
	
	public void removeOnErrorListener(OnErrorListener listener) {
		if (isDelegated()) {
			delegate.removeOnErrorListener(listener);
			return;
		}
		errorListeners.remove(listener);
	}

	
	public void removeOnInformationListener(OnInformationListener listener) {
		if (isDelegated()) {
			delegate.removeOnInformationListener(listener);
			return;
		}
		
		informationListeners.remove(listener);
	}

	
	public void removeOnPreparedListener(OnPreparedListener listener) {
		if (isDelegated()) {
			delegate.removeOnPreparedListener(listener);
			return;
		}
		preparedListeners.remove(listener);
	}

	
	public void removeOnSeekCompleteListener(OnSeekCompleteListener s) {
		if (isDelegated()) {
			delegate.removeOnSeekCompleteListener(s);
			return;
		}
		seekCompleteListeners.remove(s);
	}
	
	/////////////////////////////////////////////////////////////
	
	public void removeOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		
		if (isDelegated()) {
			delegate.removeOnVideoSizeChangedListener(listener);
			return;
		}
		videoSizeChangedListeners.remove(listener);
	}

	@Override
	public void reset() {
		// reset always asks resetState to release everything, and unlike most methods here it does
		// not forward to a delegate.
		boolean releaseAll = true;
		resetState(releaseAll);
	}
	
	@Override
	public void seekTo(int position) 
	{
		if (isDelegated()) {
			delegate.seekTo(position);
			return;
		}
		
		VOCrashReporter.logEvent(logTag,"java3: " + position);
		sendEvent("java3");
        // The single-argument seek forwards with 0 as the second argument, after logging the java3
        // event with the requested position.
        seekTo(position, 0);
    }

	/////////////////////////////////////////////////////////////////////////////
	/**
	 * Listener for content selection
	 */
    public interface OnInformationListener {
        public boolean onInformation(VOPlayer player, int what, int extra, Object extraMsg);
    }

    public interface OnErrorListener {
        public boolean onError(VOPlayer player, int what, int extra);
    }

    public interface OnVideoSizeChangedListener {
        public void onVideoSizeChanged(VOPlayer player, int width, int height);
    }

    public interface OnSeekCompleteListener {
        public void onSeekComplete(VOPlayer player);
    }
    
	public interface OnBufferingUpdateListener {
		public void onBufferingUpdate(VOPlayer player, int percent);
	}
	
	public interface OnDownloadUpdateListener
	{
		public void onDownloadUpdate(VOPlayer player, int percent);
	}	
	
	public interface OnCompletionListener
	{
		public void onCompletion(VOPlayer player);
	}

    public interface OnPreparedListener {
        public void onPrepared(VOPlayer player);
    }

}
