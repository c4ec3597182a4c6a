package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.impl.NativeMediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class VOPlayer implements EventHandler 
{
	private static boolean benchmarkDone = false;
    
    /**
     * Fields default to -1, auto restart and a null path. A null or empty path is filled in by
     * setIPTVLocalTimeShiftEnabled.
     */
    public static class IptvLocalTimeshiftConfiguration
    {
    	public IptvLocalTimeshiftConfiguration() {};
    	
        public int m_iMaxSeekableRange               = -1;
        public int m_iLocalStorageMaxSize            = -1;
        public boolean m_bRestartVideoDecoderOnFirstResume        = true;
        public String m_storagePathForLocalTimeshift = null;
    };
    
    public static class IptvLocalTimeshiftSettings
    {
        public int maxBufferLevel               = -1;
        public int localStorageMaxSize          = -1;
        public boolean autoResume               = true;
        public String storagePath               = null;

        private IptvLocalTimeshiftSettings() {}
    };
    
    public static class SectionInfo
    {
        int width;
        int height;
    	long bitrate;
        long duration;
        String codecName;

        private SectionInfo() {}
    };
    
    public static class AdInsertionRuleHolder
    {
    	long adMarkerSegmentNum ;
    	int bitrate ;
    	int width ;
    	int height ;
    	long adMarkerToReplaceId ;
    	boolean isEncrypted;
    	String title ;
    	String contentUrl ;
    	boolean adMarkerOutOfNetworkIndicator;

        private AdInsertionRuleHolder() {}
    }
    
    public enum EDrmEngineType {DefaultEngine, Embedded, MediaDrm}
    private static String drmConfig;
    private static String cachedCertificatePath = null;
    private static String cachedCertificateData = null;
    private static String cachedSessionToken    = null;
    private static int maxSubtitleFiles = 10;
    private static String cachedPortName;
    private static String cachedSdkVersion;
    private String dataSourceUrl;
    private boolean released;
    private boolean foreground;
    private int currentTrackIndex = -1;
    private boolean surfaceAttached = false;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean screenOnWhilePlaying = true;
    private boolean stayAwake = false;
    private PlaybackMonitor playbackMonitor = null;
    private long lastEventTime = 0L;
    private PowerManager.WakeLock wakeLock = null;
    private float volume = 1.0F;
    private boolean muted = false;
    private String dataSourceUrl2 = "";
    private VOTunerHandler tunerHandler = null;
    private VOPlayer delegate = null;
    protected boolean bufferingActive = false;
    private boolean isLive = false;
    private int mobileLimitKbps = -1;
    private int wifiLimitKbps = -1;
    private int backgroundLimitKbps = -1;
    private boolean looping = false;
    private Context context = null;
    private PlayerState playerState = PlayerState.CREATED;
    private VOPlaybackSessionReport sessionReport = null;
    private boolean sessionReportEnabled = false;
    private boolean handlerReady = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private String customUserAgent = null;
    private int bufferPercent = 0;
    private String ctrlUrl;
    private boolean benchmarkFlag;
    private VerimatrixAgent verimatrixAgent;

    private int bufferSize;
    private CryptoSetupThread eventDispatcher;
    private String analyticsKey;
    ScrubbingManager scrubbingThumbnails;
    private VOSmartLibManager smartLibManager;
    private int audioLatency;
    private String logTag;
    protected PlayerEventHandler eventHandler;
    
    private DebugModule createDebugModule(String moduleName)
    {
        // Unknown names map to null, as does M4OSA_DBG_ID_LVFIC, so callers must handle a null
        // module.
        switch(moduleName)
        {
            case "M4OSA_DBG_ID_VPS":
                return DebugModule.DBG_MODULE_VPS;
            case "M4OSA_DBG_ID_VPSIL":
                return DebugModule.DBG_MODULE_VPSIL;
            case "M4OSA_DBG_ID_LVMC_AUDIO":
                return DebugModule.DBG_MODULE_LVMC_AUDIO;
            case "M4OSA_DBG_ID_LVMC_VIDEO":
                return DebugModule.DBG_MODULE_LVMC_VIDEO;
            case "M4OSA_DBG_ID_OFFLINE_VIEWING":
                return DebugModule.DBG_MODULE_OFFLINE_VIEWING;
            case "M4OSA_DBG_ID_MSH":
                return DebugModule.DBG_MODULE_MSH;
            case "M4OSA_DBG_ID_NET_ENG":
                return DebugModule.DBG_MODULE_NET_ENG;
            case "M4OSA_DBG_ID_DRM":
                return DebugModule.DBG_MODULE_DRM;
            case "M4OSA_DBG_ID_VIDEO_SINK":
                return DebugModule.DBG_MODULE_VIDEO_SINK;
            case "M4OSA_DBG_ID_VPSIL_CB":
                return DebugModule.DBG_MODULE_VPSIL_CB;
            case "M4OSA_DBG_ID_VPSIL_OTHERS":
                return DebugModule.DBG_MODULE_VPSIL_OTHERS;
            case "M4OSA_DBG_ID_VPSIL_UTILS":
                return DebugModule.DBG_MODULE_VPSIL_UTILS;
            case "M4OSA_DBG_ID_VPS_API":
                return DebugModule.DBG_MODULE_VPS_API;
            case "M4OSA_DBG_ID_LVMC_JNI":
                return DebugModule.DBG_MODULE_LVMC_JNI;
            case "M4OSA_DBG_ID_NET_ENG_AUCB":
                return DebugModule.DBG_MODULE_NET_ENG_AUCB;
            case "M4OSA_DBG_ID_DEMUX":
                return DebugModule.DBG_MODULE_DEMUX;
            case "M4OSA_DBG_ID_VMX":
                return DebugModule.DBG_MODULE_VMX;
            case "M4OSA_DBG_ID_QPPROXY":
                return DebugModule.DBG_MODULE_QPPROXY;
            case "M4OSA_DBG_ID_AUTHENTEC":
                return DebugModule.DBG_MODULE_AUTHENTEC;
            case "M4OSA_DBG_ID_VPS_SUB":
                return DebugModule.DBG_MODULE_VPS_SUB;
            case "M4OSA_DBG_ID_VIDEO_PRESENTER":
                return DebugModule.DBG_MODULE_VIDEO_PRESENTER;
            case "M4OSA_DBG_ID_VIDEO_RENDERER":
                return DebugModule.DBG_MODULE_VIDEO_RENDERER;
            case "M4OSA_DBG_ID_AUDIO_PRESENTER":
                return DebugModule.DBG_MODULE_AUDIO_PRESENTER;
            case "M4OSA_DBG_ID_DEPACK":
                return DebugModule.DBG_MODULE_DEPACK;
            case "M4OSA_DBG_ID_HTTPSTR_READER":
                return DebugModule.DBG_MODULE_HTTPSTR_READER;
            case "M4OSA_DBG_ID_LVFIC":
                return null;
            case "M4OSA_DBG_ID_DRM_AGENT":
                return DebugModule.DBG_MODULE_DRM_AGENT;
            case "M4OSA_DBG_ID_VAST":
                return DebugModule.DBG_MODULE_VAST;
            case "M4OSA_DBG_ID_SSM":
                return DebugModule.DBG_MODULE_SSM;
            case "M4OSA_DBG_ID_VMAP":
                return DebugModule.DBG_MODULE_VMAP;
            case "M4OSA_DBG_ID_VIDEO_DECODER":
                return DebugModule.DBG_MODULE_VIDEO_DECODER;
            case "M4OSA_DBG_ID_LVVTB_VIDEO":
                return DebugModule.DBG_MODULE_LVVTB_VIDEO;
            case "M4OSA_DBG_ID_HTTP_STACK":
                return DebugModule.DBG_MODULE_HTTP_STACK;
            case "M4OSA_DBG_ID_WAOTT":
                return DebugModule.DBG_MODULE_WAO;
            case "M4OSA_DBG_ID_M4TOOL_URI":
                return DebugModule.DBG_MODULE_M4TOOL_URI;
            case "M4OSA_DBG_ID_PGDL_ENG":
                return DebugModule.DBG_MODULE_PGDL_ENG;
            case "M4OSA_DBG_ID_M4TOOL_CIRCBUF":
                return DebugModule.DBG_MODULE_M4TOOL_CIRCBUF;
            case "M4OSA_DBG_ID_VOTP":
                return DebugModule.DBG_MODULE_VOTP;
            case "M4OSA_DBG_ID_JSON_PARSER":
                return DebugModule.DBG_MODULE_JSON_PARSER;
            case "M4OSA_DBG_ID_SUBTITLE_DECODER":
                return DebugModule.DBG_MODULE_SUBTITLE_DECODER;
            case "M4OSA_DBG_ID_VOTP_ENGINE":
                return DebugModule.DBG_MODULE_VOTP_ENGINE;
            case "M4OSA_DBG_ID_NET_ENG_CACHE":
                return DebugModule.DBG_MODULE_NET_ENG_CACHE;
            case "M4OSA_DBG_ID_3GP_READER":
                return DebugModule.DBG_MODULE_3GP_READER;
            case "M4OSA_DBG_ID_AUDIO_DECODER":
                return DebugModule.DBG_MODULE_AUDIO_DECODER;
            case "M4OSA_DBG_ID_MULTIVIEW_CONTROLLER":
                return DebugModule.DBG_MODULE_MULTIVIEW_CONTROLLER;
            case "M4OSA_DBG_ID_HSDM":
                return DebugModule.DBG_MODULE_HSDM;
            case "M4OSA_DBG_ID_AUDIO_SERVICE":
                return DebugModule.DBG_MODULE_AUDIO_SERVICE;
            case "M4OSA_DBG_ID_PLAYER_GENERIC":
                return DebugModule.DBG_MODULE_PLAYER_GENERIC;
            case "M4OSA_DBG_ID_SUBTITLE_READER":
                return DebugModule.DBG_MODULE_SUBTITLE_READER;
            case "M4OSA_DBG_ID_IPTV_STACK":
                return DebugModule.DBG_MODULE_IPTV_STACK;
            case "M4OSA_DBG_ID_CRASH_REPORT":
                return DebugModule.DBG_MODULE_CRASH_REPORT;
            case "M4OSA_DBG_ID_PLAYBACK_SESSION_REPORT":
                return DebugModule.DBG_MODULE_PLAYBACK_SESSION_REPORT;
            case "M4OSA_DBG_ID_REALTIME_EVENT_REPORT":
                return DebugModule.DBG_MODULE_REALTIME_EVENT_REPORT;
            case "M4OSA_DBG_ID_BITSTREAM_PARSER":
                return DebugModule.DBG_MODULE_BITSTREAM_PARSER;
            case "M4OSA_DBG_ID_SCTE35_PARSER":
                return DebugModule.DBG_MODULE_SCTE35_PARSER;
            case "M4OSA_DBG_ID_AD_MANAGER":
                return DebugModule.DBG_MODULE_AD_MANAGER;
            case "M4OSA_DBG_ID_TUNER":
                return DebugModule.DBG_MODULE_TUNER;
            case "M4OSA_DBG_ID_MEDIATV_JNI":
                return DebugModule.DBG_MODULE_MEDIATV_JNI;
            case "M4OSA_DBG_ID_MEDIA_CAS_JNI":
                return DebugModule.DBG_MODULE_MEDIA_CAS_JNI;
            case "M4OSA_DBG_ID_COMMON_JNI":
                return DebugModule.DBG_MODULE_COMMON_JNI;
            case "M4OSA_DBG_ID_TUNER_BFM":
                return DebugModule.DBG_MODULE_TUNER_BFM;
            case "M4OSA_DBG_ID_PSI_PARSER":
                return DebugModule.DBG_MODULE_PSI_PARSER;
        }
        return null;
    }

  public static String getSdkVersionName(Context context) 
  {
		initVersionStrings(context);
		return cachedCertificateData;
  }
 
  public static String getSdkFullVersion(Context context) 
  	{
		initVersionStrings(context);
		return cachedSessionToken;
  	}


  private String getDrmSecurityLevels(String certPath) {
    final StringBuilder builder = new StringBuilder();

    //Plugin
    builder.append("Plugin:");
    VOBaseMediaDrmAgent mediaDrm = new VodrmMediaDrmAgent(context, this);
    if (mediaDrm.isSupported()) {
      builder.append(mediaDrm.getMaxSecurityLevelString());
    } else {
      builder.append("NA");
    }

    //Native DRM
    builder.append(" Native:");
    // certPath must not be null. The native agent is queried only when the path contains "vodrm";
    // otherwise "NA" is reported, e.g. "Plugin:NA Native:NA".
    if (certPath.contains("vodrm")) {
      builder.append(new NativeMediaDrmAgent(context, this).getMaxSecurityLevelString());
    } else {
      builder.append("NA");
    }

    return builder.toString();
  }

  public static String getSdkVersionString(Context context)
    {
		String versionInfo = retrieveSdkInternalVersion(context);

		if(versionInfo.contains("VOPlayer-"))
		{
			// The marker is known to be present here, so the split yields at least two parts and
			// index 1 is the text after its first occurrence.
			String parts[] = versionInfo.split("VOPlayer-");
			String componentVersion = parts[1];

			if(versionInfo.contains("plr_"))
			{
				componentVersion = "plr_" + componentVersion;
			}
			 
			if(versionInfo.contains("wv_"))
			{
				componentVersion = "wv_" + componentVersion;
			}

			if(versionInfo.contains("vsc_"))
			{
				componentVersion = "vsc_" + componentVersion;
			}

			if(versionInfo.contains("vmx_"))
			{
				componentVersion = "vmx_" + componentVersion;
			}

			versionInfo.contains("vo_");
			versionInfo.contains("mrl_");
		}

	 	// Every dot in the result becomes an underscore, e.g. "1.2.3" gives "1_2_3".
	 	return versionInfo.replace(".", "_");
	}

  private static void saveBenchmarkPrefs(Context context)
    {
    	// This is the same preferences file and key that isBenchmarkOutdated2 reads. commit()
    	// writes synchronously, so the values are stored when this returns.
    	SharedPreferences settings = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = settings.edit();
    	int appVersionCode = getAppVersionCode(context);
    	String osSignature = getSystemVersionInfo();
        ed.putInt("lastAppVersionCode", appVersionCode);
        ed.putString("lastOSSignature", osSignature);
        ed.putString("lastSDKVersion", getSdkVersionTag(context));
        ed.commit();
    }

  // Fills the cached version strings once, on first use.
  private static void initVersionStrings(Context context) {
    // The null check on the cached path makes this work happen once. If the path is still null
    // afterwards, the whole step runs again on the next call.
    if (cachedCertificatePath == null) {
      copyLicenseFromAssets(context);
      QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(drmConfig);

      String certificatePath = cachedCertificatePath;
      if (certificatePath != null) {
        // The path is trimmed before the suffix is added, so "x " becomes "x_SmartLib" when
        // SmartLib is available.
        cachedCertificatePath = certificatePath.trim();
        if (VOSmartLibManager.isAvailable()) {
          cachedCertificatePath = cachedCertificatePath + "_SmartLib";
        }
      }
    }
  }

  private void clearDrmState() {
    // Only one view is stopped: the surface view if it is set, otherwise the overlay view.
    if (surfaceView != null) {
      surfaceView.stop();
    } else {
      if (overlayView != null) {
        overlayView.stop();
      }
    }
  }

  private void setDebugLevel2(String debugConfigurationJSON) 
    { 
    	analyticsKey = debugConfigurationJSON;

        // The key is stored even when null, but it is only passed on when non-null. DRM settings
        // are applied only once ctrlUrl is set.
        if(debugConfigurationJSON != null) 
    	{ ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(debugConfigurationJSON); }

    	if(ctrlUrl != null) 
    	{ 
    		applyDrmSettings(); 
    	}
    }
    
    // Falls back to fixed limits when the device gives no recommendation.
    private void configureBitrateLimits(Context context)
    {
		// The recommendation is queried only while the limit is still negative, so a limit set
		// earlier is never overwritten. Only a result of exactly -1 triggers the fixed fallback;
		// any other value, including other negatives, is kept as returned.
		if (mobileLimitKbps < 0 && 
		        (mobileLimitKbps = VODeviceAdaptation.getRecommendedMaxBitrate(context, false)) == -1) {
		    mobileLimitKbps = 49999;
		}

		if (wifiLimitKbps < 0 && 
		        (wifiLimitKbps = VODeviceAdaptation.getRecommendedMaxBitrate(context, true)) == -1) {
		    wifiLimitKbps = 99999;
		}
		// The background cap is recomputed on every call, unlike the two limits above.
		backgroundLimitKbps = getDeviceBitrateCap(context);
		RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(mobileLimitKbps, wifiLimitKbps, backgroundLimitKbps);
	}
    
    private void sendEvent(String objectName)
    {
    	NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(objectName);
    }
    
    
    private static boolean isBenchmarkOutdated2(Context context)
    {
    	SharedPreferences settings = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
        String osSignature = settings.getString("lastOSSignature", "");
    	// The comparison ignores case, so the stored and current OS signatures only need to match
    	// letter for letter, not in case.
    	return !(osSignature.equalsIgnoreCase(getSystemVersionInfo()));
    }
    
    
    public static int setBufferPercent(VOPlayer voPlayer,int bufPercent)
    {
    	// Whichever branch is taken, the stored value ends up equal to bufPercent, and that value
    	// is returned.
    	voPlayer.bufferPercent = (voPlayer.bufferPercent != bufPercent) ? bufPercent : voPlayer.bufferPercent;
    	
		return voPlayer.bufferPercent;
    }

    public static Context getContext(VOPlayer voPlayer)
    {
    	return voPlayer.context;
    }
    
    public static boolean isBenchmarkFlagSet(VOPlayer voPlayer)
    {
		return voPlayer.benchmarkFlag;
    }
    
    
    public boolean isPlaybackReady() 
    {
    	return MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();
    }
    
    public boolean isOpened() 
    {
    	return bufferingActive;
    }
    
    
    public void resetPlayerState()
    {
		OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK();
    }
    
	public static int getAgentCount(VOPlayer voPlayer) {
    	return voPlayer.bufferSize;
    }
    
    public VOPlayreadyAgent getAgentPlayready(VOPlayer.EDrmEngineType drmEngineType)
    {
    	VOPlayreadyAgent returnObj = null;
    	// When delegated, the call is forwarded and no local agent is looked up.
    	if (isDelegated())
        {
            return delegate.getAgentPlayready(drmEngineType);
        }

        returnObj = getDrmAgent(drmEngineType);
        
        return returnObj;
    }
    
    public void reportBuffering(int bufferPercentage ) 
    {
         OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(bufferPercentage);
    }    

    public void refreshSubtitles()
    {
    	RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK();  	
    }
    
	public VOSubtitleFile openSubtitleFile(String subtitlePath, String presentationName,String language) throws java.io.IOException, UnsupportedOperationException	
    {
		if(isDelegated())
        {
            return delegate.openSubtitleFile(subtitlePath, presentationName, language);
        }
		cancelPendingUpdates();

		// Subtitle ids are 1-based and equal the file's position in the array plus one. With 3
		// files open, the new id is 4, the new array has length 4, indices 0 to 2 are copied and
		// the new file goes in index 3.
		int newId = 1; 

		if(subtitleFiles != null)
		{
			if(subtitleFiles.length < maxSubtitleFiles)
			{
				newId = subtitleFiles.length + 1;
			}
			else
			{
				// Once maxSubtitleFiles files are open (10 by default), the next call gets id -1
				// and throws IllegalStateException instead of adding the file.
				newId = -1;
			}
		}

		 if(newId >= 0)
		 {
			VOSubtitleFile newSubtitleFile = new VOSubtitleFile(subtitlePath, newId, presentationName, language, new WeakReference<VOPlayer>(this));    
			MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(subtitlePath, newSubtitleFile.getFileId());
			cachedSdkVersion = cachedPortName; handlerReady = true; requestRefresh();

			// The array grows by exactly one per call, so ids stay contiguous. Removing entries
			// elsewhere would break the id-equals-length rule used above.
			VOSubtitleFile[] newSubtitleArray = new VOSubtitleFile[newId];

		   	for(int i=0; i<newId - 1; i++)
		   	{
		  		newSubtitleArray[i] = subtitleFiles[i];
		   	}

		   	newSubtitleArray[newId-1] = newSubtitleFile;

		   	subtitleFiles = newSubtitleArray;

			return newSubtitleFile;
		 }
		else
		{
			throw new IllegalStateException("Exception 30004");
		}
	}	
	
	
	public void pause(boolean enabled)
    {
		if(isDelegated())
        {
            delegate.pause(enabled);
            return;
        }
		VOCrashReporter.logEvent(logTag, "java2");
		 sendEvent("java2");

		 // The wake lock is released before the pause request is issued.
		 updateWakeLock(false);

		RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(enabled);
    }
	
	
	// Skip mode 2 seeks to the last thumbnail position when thumbnails are ready, otherwise it falls back to mode 0.
	@Override
	public void seekTo(int msec, int skipMode)
    {
		if(isDelegated())
        {
            delegate.seekTo(msec, skipMode);
            return;
        }

		// When this player has a delegate, the requested position is also stored on the delegate
		// before any mode mapping.
		if(delegate != null)
		{
			delegate.audioLatency = msec;
		}

		if((scrubbingThumbnails != null) && 2 == skipMode &&
				((scrubbingThumbnails.getCurrentState() == ScrubbingManager.ManagerState.AVAILABLE) ||
				(scrubbingThumbnails.getCurrentState() == ScrubbingManager.ManagerState.COMPLETE)))
		{
			// A returned time of 0 means no thumbnail position was requested, so the caller's msec
			// is kept. Either way the seek goes out as mode 1.
			int targetTime = scrubbingThumbnails.takeLastRequestedTime();

			if(targetTime != 0)
			{
				msec = targetTime;
			}

			skipMode = 1;
		}
		else
		{
			// Mode 2 never reaches the call below; without ready thumbnails it is downgraded to
			// mode 0.
			if(2 == skipMode)
				skipMode = 0;
		}

		 NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(msec, skipMode);
    }
	
	
    public void setDataSource(String path) 
    throws IOException, IllegalArgumentException
    {
		if(isDelegated())
        {
            delegate.setDataSource(path);
            return;
        }
		
		// With SmartLib enabled, the player is attached and the URL stored before the path is
		// opened. Otherwise the URL goes straight to setSourceUrl.
		if(smartLibManager.isEnabled())
    	{
	    	smartLibManager.attachPlayer(this);
	    	dataSourceUrl = path;
	    	smartLibManager.openPath(path);
    	}
    	else
    	{
    		 setSourceUrl(path);
    	}
    }
    
    
    public void setIPTVLocalTimeShiftEnabled(boolean m_bIPTVTimeShiftEnabled, IptvLocalTimeshiftConfiguration configuration)
    {
		if(isDelegated())
        {
            delegate.setIPTVLocalTimeShiftEnabled(m_bIPTVTimeShiftEnabled, configuration);
            return;
        }

		// The configuration must not be null. A null or empty storage path is replaced by the
		// app's internal files directory, and that path is written back into the caller's
		// configuration object, so the caller sees the resolved path afterwards.
		if( (null == configuration.m_storagePathForLocalTimeshift) || (true == configuration.m_storagePathForLocalTimeshift.isEmpty() ) )
		{
			File intFilesDirPath = context.getFilesDir();

			if(null != intFilesDirPath)
			{
				dataSourceUrl2 = intFilesDirPath.getAbsolutePath();
				configuration.m_storagePathForLocalTimeshift = intFilesDirPath.getAbsolutePath();
			}
			else
			{
				// If there is no files directory, both the stored path and the configuration fall
				// back to an empty path rather than staying null.
				dataSourceUrl2 = "";
				configuration.m_storagePathForLocalTimeshift = "";
			}
		}
		else
		{
			dataSourceUrl2 = configuration.m_storagePathForLocalTimeshift;
		}

		// The caller's fields are copied one by one into the settings object handed on below. A
		// field added to one class has to be added to the copy here too.
		IptvLocalTimeshiftSettings settings = new IptvLocalTimeshiftSettings();
		settings.maxBufferLevel = configuration.m_iMaxSeekableRange;
		settings.localStorageMaxSize = configuration.m_iLocalStorageMaxSize;
		settings.autoResume = configuration.m_bRestartVideoDecoderOnFirstResume;
		settings.storagePath = configuration.m_storagePathForLocalTimeshift;

		ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(m_bIPTVTimeShiftEnabled, settings);
    }
    
    public void setThumbnailUrl(String thumbUrl, ScrubbingSpriteInfo spriteInfo, ScrubbingConfiguration scrubberConfig) 
    {

    	if(isDelegated())
        {
            delegate.setThumbnailUrl(thumbUrl, spriteInfo, scrubberConfig);
            return;
        }

    	if(checkPermission())
    	{
	    	// The scrubbing manager is created once and reused. On later calls the new
	    	// scrubberConfig is ignored and only start2 is run with the new URL and sprite info.
	    	if(scrubbingThumbnails == null)
			{
				// The flag passed to the manager is true only when the player has already reached
				// PREPARED or a later state short of RELEASING.
				if((playerState == PlayerState.PREPARED) || 
					(playerState == PlayerState.PLAYING) ||
					(playerState == PlayerState.PAUSED) ||
					(playerState == PlayerState.BUFFERING) ||
					(playerState == PlayerState.STOPPED))
				{
					scrubbingThumbnails = new ScrubbingManager(this, scrubberConfig, true);
				}
				else
				{
					scrubbingThumbnails = new ScrubbingManager(this, scrubberConfig, false);
				}
			}

			scrubbingThumbnails.start2(thumbUrl, spriteInfo);

			return;
    	}
        
        return;
    }
    
    @Override
    public void startAt(double msec, int skipMode)
    {
    	if(isDelegated())
        {
            delegate.startAt(msec, skipMode);
            return;
        }
    
        // The wake lock is taken and the surface refreshed before playback is started.
        updateWakeLock(true);

        int localseektyp = 0;
        
        // Mode 2 is not passed on here; it starts as mode 0.
        if(skipMode == 2)
        {
        	localseektyp = 0;
        }
        else
        {
        	localseektyp = skipMode;
        }        
        
        refreshSurface();
        NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(msec, localseektyp);
    }
    
    public VOSafeTVManager.SecondaryContent[] getSecondaryContents() 
    {
    	return (VOSafeTVManager.SecondaryContent[]) RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();
    }
    
    public VOSection[] getSections()
    {
    	return (VOSection[]) NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK();
    }

    public static class ScrubbingConfiguration
    {
		public long liveStartPosition;
    	public HashMap<BandwidthThreshold, Integer> bandwidthThreshold;
    	public HashMap<ThreadPriority, Integer> threadPriority;
    	public boolean isRedirectAsPermanent;
    };
    
    public static class ScrubbingSpriteInfo
    {
        public ScrubbingSpriteInfo() {};
        
    	public int mInterval;
        public int mSpriteLines;
        public int mSpriteColums;
    };

    /**
     * The order matters: setThumbnailUrl treats PREPARED through STOPPED as an opened player.
     */
    public enum PlayerState
    {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING,
    };

}
