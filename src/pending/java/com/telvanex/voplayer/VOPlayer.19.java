package com.telvanex.voplayer;

import android.content.Context;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi
{
    private String dataSourcePath;
    private int instanceId = -1;
    private PlayerState playerState = PlayerState.CREATED;
    private EventHandler eventHandler = null;
    private EDrmEngineType drmEngineType;
    private PlayReadyAgent playReadyAgent;
    private boolean isPrepared;
    private boolean isReleased;
    private String drmCustomData;
    private String playerTag;
    private CopyOnWriteArraySet<OnBufferingUpdateListener> bufferingUpdateListeners;

    public interface OnPreparedListener
    {
        void onPrepared(VOPlayer voPlayer);
    }

    public interface OnCompletionListener
    {
        void onCompletion(VOPlayer voPlayer);
    }

    public interface OnBufferingUpdateListener
    {
        void onBufferingUpdate(VOPlayer voPlayer, int percent);
    }

    public interface OnDownloadUpdateListener
    {
        void onDownloadUpdate(VOPlayer voPlayer, int percent);
    }

    public interface OnSeekCompleteListener
    {
        void onSeekComplete(VOPlayer voPlayer);
    }

    public interface OnVideoSizeChangedListener
    {
        void onVideoSizeChanged(VOPlayer voPlayer, int width, int height);
    }

    public interface OnErrorListener
    {
        boolean onError(VOPlayer voPlayer, int what, int extra);
    }

    public interface OnInformationListener
    {
        boolean onInformation(VOPlayer voPlayer, int what, int extra, Object info);
    }

    public static class CallbackState
    {
        /**
         * Maps an integer key to a pair of buffers. reset empties the map.
         */
        HashMap<Integer, BufferPair> bufferPairs = new HashMap<>();
        boolean busyFlag = false;
        Object pendingData = null;
        long timestamp = 0;

        public CallbackState() { timestamp = 0; }

        /**
         * Clears all pending state, returning the object to its freshly constructed values.
         */
        public void reset()
        {
            bufferPairs.clear();
            pendingData = null;
            busyFlag = false;
            timestamp = 0;
        }
    }

    public static class BufferPair
    {
        Object riBuffer = null;
        Object stringBuffer = null;
    }

    public class DrmHandler extends Handler
    {
        private VOPlayer voPlayer;
        private String label;

        public DrmHandler(VOPlayer voPlayer, Looper looper, String label)
        {
            super(looper);
            this.voPlayer = voPlayer;
            this.label = label;
        }

        /**
         * If an agent exists and reports it is unsupported, event 3101 is sent and nothing else
         * starts. A null agent does not stop setup.
         */
        private synchronized void startDrmSetup() {
            VOBaseMediaDrmAgent drmAgentInst = VOPlayer.this.internalGetCurrentMediaDrmAgent();
            if (drmAgentInst != null && !drmAgentInst.isSupported()) {
                VOPlayer.sendEvent(VOPlayer.this, 3101);
                return;
            }
            // The crypto-pending flag is set before the threads start. Each thread is created only
            // when none is assigned, so repeated calls do not start duplicates.
            VOPlayer.accessStatsCollector(VOPlayer.this).setMediaCryptoPending(true);
            if (VOPlayer.accessMediaDrmSetupThread(VOPlayer.this) == null) {
                VOPlayer.assignMediaDrmSetupThread(VOPlayer.this, new MediaDrmSetupThread());
                VOPlayer.accessMediaDrmSetupThread(VOPlayer.this).start();
            }
            if (VOPlayer.accessPersonalizationThread(VOPlayer.this) == null) {
                VOPlayer.assignPersonalizationThread(VOPlayer.this, new PersonalizationThread(voPlayer));
                VOPlayer.accessPersonalizationThread(VOPlayer.this).start();
            }
        }
    }

    public static class AdInformation
    {
        public int adId;
        public String mimeType;
        public String mediaUri;
        public int width;
        public int height;
        public int expandedWidth;
        public int expandedHeight;
        public boolean maintainAspectRatio;
        public boolean scalable;
        public boolean closable;

        public AdInformation(String mimeType, String mediaUri, int adId, int width, int height, int expandedWidth, int expandedHeight, boolean maintainAspectRatio, boolean scalable, boolean closable)
        {
            this.adId = adId;
            this.mimeType = mimeType;
            this.mediaUri = mediaUri;
            this.width = width;
            this.height = height;
            this.expandedWidth = expandedWidth;
            this.expandedHeight = expandedHeight;
            this.maintainAspectRatio = maintainAspectRatio;
            this.scalable = scalable;
            this.closable = closable;
        }
    }

    public static class AdTunnelInformation
    {
        public String tunnelType;
        public int totalDuration;
        public int numberAds;
        public int numberVideoAds;
        public int startPosition;
        public int contentId;
        public String mimeType;
        public int duration;

        public AdTunnelInformation(String tunnelType, int totalDuration, int numberAds, int numberVideoAds, int startPosition, int contentId, String mimeType, int duration)
        {
            this.tunnelType = tunnelType;
            this.totalDuration = totalDuration;
            this.numberAds = numberAds;
            this.numberVideoAds = numberVideoAds;
            this.startPosition = startPosition;
            this.contentId = contentId;
            this.mimeType = mimeType;
            this.duration = duration;
        }
    }

    public static class ThumbnailSegmentTimeline
    {
        public long startTime;
        public long normalizedTime;
        public long duration;

        public ThumbnailSegmentTimeline(long startTime, long normalizedTime, long duration)
        {
            this.startTime = startTime;
            this.normalizedTime = normalizedTime;
            this.duration = duration;
        }

        @Override
        public String toString()
        {
            return "ThumbnailSegmentTimeline{" +
                    "startTime=" + startTime +
                    ", normalizedTime=" + normalizedTime +
                    ", duration=" + duration +
                    '}';
        }
    }

    public static class ThumbnailTrackInfo
    {
        public String thumbnailURL;
        public String value;
        public String name;
        public int height;
        public int width;
        public double frameRate;
        public int nbSegmentsTimeline;

        public ThumbnailSegmentTimeline[] thumbnailSegmentTimeline;

        public ThumbnailTrackInfo(String thumbnailURL, String value, String name, int height, int width, double frameRate, int nbSegmentsTimeline, ThumbnailSegmentTimeline[] thumbnailSegmentTimeline)
        {
            this.thumbnailURL = thumbnailURL;
            this.value = value;
            this.name = name;
            this.height = height;
            this.width = width;
            this.frameRate = frameRate;
            this.nbSegmentsTimeline = nbSegmentsTimeline;
            this.thumbnailSegmentTimeline = thumbnailSegmentTimeline;
        }
    }

    public static class ThumbnailContext {
        public ThumbnailTrackInfo[] thumbnailTrackInfo;
        public long duration;
        public int startNumber;
        public int nbThumbnailTracks;

        public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long duration, int startNumber, int nbThumbnailTracks) {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.duration = duration;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }
    }

    public enum AdRequestType
    {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER,
        AD_REQUEST_AUTO
    }

    public static class AdRequestOptions
    {
        public boolean nonLinearClosable = false;
        /**
         * -1 is the default for several override and period fields here.
         */
        public int nonLinearDurationOverride = -1;
        public boolean vmapAutoRefresh = false;
        public int vmapAutoRefreshPeriod = -1;
        public int vmapSkipOffsetOverrideStatus = -1;
        public String vmapSkipOffsetOverrideValue = null;
        public int vmapSeekBackwardPlayUpTo = 0;
        public int vmapSeekForwardPlayUpTo = -1;
        public boolean vmapEnableUpToPoliciesForStartAt = false;
        public boolean vastReportLastProgressEvent = false;
        public boolean vastDefineUrlOnly = false;
        public boolean waitCallback = false;
        public boolean disableTunnelIfAdUnavailable = false;
        public boolean disableTunnelIfAdRedirect = false;
        public int vastMaxBitrateAllowed = 0;
        public boolean vastV20SkipAllowed = true;
    }

    public static class ScrubbingSpriteInfo {
        public int mSpriteLines;
        public int mSpriteColums;
        public int mInterval;
    }

    public enum BandwidthThreshold {
        SCRUBBING_BANDWIDTH_LOW,
        SCRUBBING_BANDWIDTH_MEDIUM,
        SCRUBBING_BANDWIDTH_HIGH
    }
    public enum ThreadPriority {
        SCRUBBING_THREAD_LOW,
        SCRUBBING_THREAD_MEDIUM_LOW,
        SCRUBBING_THREAD_MEDIUM,
        SCRUBBING_THREAD_HIGH
    }
    public static class ScrubbingConfiguration {
        public HashMap<VOPlayer.BandwidthThreshold, Integer> bandwidthThreshold;
        public HashMap<VOPlayer.ThreadPriority, Integer> threadPriority;
        public boolean isRedirectAsPermanent;
        public long liveStartPosition;
    }

    public enum ProxyType
    {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public enum HttpHeaderFileType
    {
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL
    }

    public class DisplayState
    {
        Context context;
        DisplayProbeThread displayProbe;
        boolean isAnyExternalScreen;
        boolean isAnyVirtualScreen;
        boolean isHdmiDisplay;
        boolean isWifiDisplay;
        boolean isNativeRendered;
        boolean isInternalScreen;
        boolean isMultipleScreens;


        /**
         * Detection runs during construction, so the flags are filled in before the first query.
         * The probe is created first because detectDisplays reads from it.
         */
        public DisplayState(Context context)
        {
            displayProbe = null;
            this.context = context;
            displayProbe = new DisplayProbeThread(context, VOPlayer.getUniqueId(VOPlayer.this));
            detectDisplays();
        }

        // Works out whether playback goes to the built-in screen or to an HDMI, wireless or mirrored display
        private void detectDisplays()
        {
            boolean isMultiscreen = false;

            // Any exception leaves whichever flags were already assigned and is swallowed. If it
            // happens after the resets, the state reads as the built-in screen, single display,
            // natively rendered.
            try
            {
                // All flags are reset first, so a repeated detection does not keep results from an
                // earlier call.
                isAnyExternalScreen = false;
                isAnyVirtualScreen = false;
                isHdmiDisplay = false;
                isWifiDisplay = false;
                isNativeRendered = true;
                isInternalScreen = true;
                isMultipleScreens = false;
                int sdkInt = Build.VERSION.SDK_INT;

                DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                Display[] displays = displayManager.getDisplays();
                // Display 0 counts as internal only if its name contains "Built-in" or "Phone".
                isInternalScreen = displayManager.getDisplay(0).getName().contains("Built-in") || displayManager.getDisplay(0).getName().contains("Phone");
                isMultipleScreens = displayManager.getDisplays().length > 1;

                // API 31 and later read sink details from the context's display. Older releases
                // fall back to matching the default display's name.
                if (sdkInt >= 31)
                {
                    DeviceProductInfo deviceProductInfo = context.getDisplay().getDeviceProductInfo();

                    if (deviceProductInfo == null)
                    {
                        isNativeRendered = false;

                        // With no product info on API 31+, HDMI is recognised only when the probe
                        // sees exactly one entry with id -1 whose name contains "HDMI". The system
                        // must also list exactly two displays, built-in first and HDMI second.
                        if (displayProbe.displayNames().size() == 1 && displayProbe.displayIdAt(0) == -1 && displayProbe.displayNameAt(0).contains("HDMI") && displays.length == 2 && displays[0].getName().contains("Built-in") && displays[1].getName().contains("HDMI"))
                        {
                            isAnyExternalScreen = true;
                            isHdmiDisplay = true;
                        }
                        else if (displayProbe.displayNames().size() >= 2 && displayProbe.displayIdAt(0) == -1 && displayProbe.displayAt(1).contains("Wireless") && displays.length == 2 && displays[0].getName().contains("Built-in"))
                        {
                            isAnyExternalScreen = true;
                            isWifiDisplay = true;
                        }
                    }
                    else if (deviceProductInfo.getConnectionToSinkType() == 2)
                    {
                        isNativeRendered = false;
                        isHdmiDisplay = true;
                    }
                }
                else
                {
                    String name = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getName();

                    // A "Desktop" name is treated as HDMI and as an external screen. A plain
                    // "HDMI" name only marks HDMI.
                    if (name.contains("Desktop"))
                    {
                        isNativeRendered = false;
                        isHdmiDisplay = true;
                        isAnyExternalScreen = true;
                    }
                    else if (name.contains("HDMI"))
                    {
                        isNativeRendered = false;
                        isHdmiDisplay = true;
                    }
                }

                // The virtual screen check runs only when no external screen was found and more
                // than one display exists. isAnyVirtualScreen is set only when the probe's current
                // and primary entries are the same object.
                if (!isAnyExternalScreen && isMultipleScreens)
                {
                    DisplayProbeThread displayProbeThread = displayProbe;

                    if (displayProbeThread.displayAt(displayProbeThread.currentIndex()) != null)
                    {
                        Object displayAt = displayProbe.displayAt(displayProbe.currentIndex());
                        Object displayAt2 = displayProbe.displayAt(displayProbe.primaryIndex());

                        if (displayAt == displayAt2)
                        {
                            isMultiscreen = true;
                        }
                    }

                    isAnyVirtualScreen = isMultiscreen;
                }
            }
            catch (Exception ex)
            {
            }
        }

        public boolean hasInternalScreen()
        {
            return isInternalScreen;
        }

        public boolean hasMultipleDisplays()
        {
            return isMultipleScreens;
        }

        /**
         * True when rendering is not native, or when any external or virtual screen was detected.
         */
        public boolean isExternalScreenRendering()
        {
            return !isNativeRendered || isAnyExternalScreen || isAnyVirtualScreen;
        }

        /**
         * Requires an internal screen, more than one display, and external rendering, all at once.
         */
        public boolean isNotInternalScreen()
        {
            return isInternalScreen && isMultipleScreens && isExternalScreenRendering();
        }

        /**
         * Re-runs detection on the given state, so the flags reflect the displays present at the
         * time of the call.
         */
        public static void refreshDisplays(DisplayState displayState)
        {
            displayState.detectDisplays();
        }
    }

    public class IPTVStatistics
    {
        public int nbRTPPacketReceived = 0;
        public int nbRTPPacketLost = 0;
        public int nbRTPDiscontinuity = 0;
        public int nbRTPReconstuctedPacket = 0;
        public int nbRTPDiscontinuityWithFec = 0;

        /**
         * Equivalent to getAveragePacketLoss(false).
         */
        public int getAvaragePacketLoss() {
            return getAveragePacketLoss(false);
        }

        /**
         * With fec, reconstructed packets count as received. Example: 100 received plus 8
         * reconstructed gives 108.
         */
        public int getPacketReceivedNumber(boolean fec) {
            return fec ? nbRTPPacketReceived + nbRTPReconstuctedPacket : nbRTPPacketReceived;
        }

        /**
         * The loss argument is stored as nbRTPPacketLost, and the without-FEC discontinuity
         * argument as nbRTPDiscontinuity.
         */
        public void setCounters(int nbRTPPacketReceived, int nbRTPPacketLoss, int nbRTPDiscontinuityWithoutFec, int nbRTPReconstuctedPacket, int nbRTPDiscontinuityWithFec) {
            this.nbRTPPacketReceived = nbRTPPacketReceived;
            this.nbRTPPacketLost = nbRTPPacketLoss;
            this.nbRTPDiscontinuity = nbRTPDiscontinuityWithoutFec;
            this.nbRTPReconstuctedPacket = nbRTPReconstuctedPacket;
            this.nbRTPDiscontinuityWithFec = nbRTPDiscontinuityWithFec;
        }

        /**
         * Integer division gives lost packets per discontinuity, rounded down. Example: 9 lost
         * over 4 discontinuities gives 2. With no discontinuities it returns 0 instead of dividing
         * by zero.
         */
        public int getAveragePacketLoss(boolean fec) {
            int res = 0;
            int discontinuityNumber = getDiscontinuityNumber(fec);
            if (discontinuityNumber > 0) {
                res = getLostPacketNumber(fec) / discontinuityNumber;
            }
            return res;
        }

        public int getDiscontinuityNumber(boolean fec) {
            return fec ? nbRTPDiscontinuityWithFec : nbRTPDiscontinuity;
        }

        public int getFecSolvedDiscontinuityNumber() {
            // A negative with-FEC discontinuity count is treated as absent, so the plain count is
            // returned. Otherwise the result is plain minus with-FEC. Example: 7 and 2 give 5.
            return nbRTPDiscontinuityWithFec >= 0 ? nbRTPDiscontinuity - nbRTPDiscontinuityWithFec : nbRTPDiscontinuity;
        }

        /**
         * Returns -1 when no packets were received, so the caller can tell "no data" from 0% loss.
         * Example: 5 lost out of 200 received gives 2.5.
         */
        public float getLossPercentage(boolean fec) {
            float lossPurcentage = -1.0f;
            int packetReceivedNumber = getPacketReceivedNumber(fec);
            if (packetReceivedNumber > 0) {
                lossPurcentage = (getLostPacketNumber(fec) * 100.0f) / packetReceivedNumber;
            }
            return lossPurcentage;
        }

        /**
         * Equivalent to getLossPercentage(false).
         */
        public float getLossPurcentage() {
            return getLossPercentage(false);
        }

        public int getLostPacketNumber(boolean fec) {
            // With fec, reconstructed packets are subtracted from the lost count, except when they
            // exceed it; then the raw lost count is returned. Example: lost 10, reconstructed 4
            // gives 6; lost 3, reconstructed 5 gives 3.
            return (!fec || nbRTPReconstuctedPacket > nbRTPPacketLost) ? nbRTPPacketLost : nbRTPPacketLost - nbRTPReconstuctedPacket;
        }
    }

}
