package com.telvanex.voplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Surface;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements com.telvanex.voplayer.PlayerControl {
    public enum PlayerState {
        CREATED ,
        PREOPENING ,
        OPENING ,
        PREPARED ,
        PLAYING ,
        PAUSED ,
        BUFFERING ,
        STOPPED ,
        RELEASING
    }

    public static final class PlayerHandler extends Handler {
        WeakReference<VOPlayer> playerRef;

        public PlayerHandler(VOPlayer m) {
            playerRef = new WeakReference<VOPlayer>(m);
        }

        @Override
        public void handleMessage(Message msg) {
            VOPlayer mp = playerRef.get();
            if(mp != null) {
                try {
                    VOPlayer.handleEventMessage(mp, msg);
                } catch(Throwable tr) {
                }
            }
        }
    }

    public interface OnPreparedListener {
        void    onPrepared(VOPlayer mp);
    }

    public interface OnCompletionListener {
        void    onCompletion(VOPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void    onBufferingUpdate(VOPlayer mp, int percent);
    }

    public interface OnDownloadUpdateListener {
        void    onDownloadUpdate(VOPlayer mp, int percent);
    }

    public interface OnSeekCompleteListener {
        void    onSeekComplete(VOPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void    onVideoSizeChanged(VOPlayer mp, int width, int height);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer mp, int what, int extra);
    }
    public interface OnInformationListener {
        boolean onInformation(VOPlayer mp, int what, int extra, Object obj);
    }

    public enum VOVolumeType {
        VOVolumeTypePlayer,
        VOVolumeTypeDevice
    };

    public static class AdRequestOptions {
        public boolean nonLinearClosable = false;
        /**
         * -1 marks "no override"; the other -1 fields below use the same convention.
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
    };

    /**
     * -1 until a state has been set.
     */
    private int      currentState = -1;
    private boolean prepared = false;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean muted = false;
    private double playbackSpeed;
    private long bufferedPosition = 0;
    private static AudioManager audioManager = null;
    private PowerManager.WakeLock wakeLock = null;
    private float playbackSpeed2 = 1.0f;
    private boolean fullScreenSignaled = false;
    private int currentVideoTrack = -1;
    private Surface activeSurface;
    private VOTunerHandler secondaryTunerHandler = null;
    private VOPlayer delegate = null;
    private VOPlayer chainedPlayer = null;
    private playbackListContent currentPlaybackContent = null;
    private int displayMode = 0;
    private int audioCodecIndex = -1;
    private int chunkIndex = -1;
    private String clickThroughUrl;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private String drmCertPath = null;
    private String cachePath = null;
    private static String licenseFilePath = null;
    private boolean pendingPrepare = false;
    private int overlayX = -1;
    private int overlayY = -1;
    private Context context = null;
    private PlayerState playerState = PlayerState.CREATED;
    private boolean released;
    private VerimatrixAgent verimatrixAgent;
    private boolean deferErrors;
    private boolean finalizing = false;
    private VideoTextureView overlayStatus = null;
    private VOPlaybackSessionReport sessionReport = null;
    private PlayerHandler drmCallback = null;
    private String sessionId = null;
    private int errorCount = 0;
    private int previousPositionOffset = 0;
    private static int activeInstanceCount;
    private boolean adPlaying;
    private boolean paused2;
    private VOAdBannerManager adBannerManager;
    private AdRequestOptions adRequestOptions;
    ScrubbingManager scrubbingThumbnails;

    private VOSmartLibManager smartLibManager;
    private boolean activitySecureAllowed;
    private int audioLatency;
    private String logTag;
    protected EventHandler  eventHandler;
    private CopyOnWriteArraySet<OnPreparedListener>            preparedListeners;
    private CopyOnWriteArraySet<OnBufferingUpdateListener>     bufferingUpdateListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener>      downloadUpdateListeners;
    private CopyOnWriteArraySet<OnCompletionListener>          completionListeners;
    private CopyOnWriteArraySet<OnSeekCompleteListener>        seekCompleteListeners;
    private CopyOnWriteArraySet<OnErrorListener>               errorListeners;
    private CopyOnWriteArraySet<OnInformationListener>         informationListeners;
    private CopyOnWriteArraySet<OnVideoSizeChangedListener>    videoSizeChangedListeners;

    /**
     * Every public call first forwards to the delegate when one is active and does nothing
     * locally.
     */
    public void setVideoView(VOSurfaceView s) {
        if(isDelegated()) {
            delegate.setVideoView(s);
            return;
        }
        // The secure flag is pushed to a new view before it is attached; a null view first cancels
        // pending updates.
        if (s != null)
            s.setActivitySecureAllowed(activitySecureAllowed);
        else //s == null
            cancelPendingUpdates();

        // The handler is created lazily on the first view assignment and kept for the player's
        // lifetime; it holds the player only through a weak reference.
        if (drmCallback == null) {
            drmCallback = new PlayerHandler(this);
        }
        setSurfaceView(s, 0);
        if (s != null) {
            // Attaching the secondary view again cancels pending updates as well.
            if (s == secondarySurfaceView) {
                cancelPendingUpdates();
            }
        } else {
            renderFingerprint(null);
        }
        if (adBannerManager != null) {
            adBannerManager.setVideoView(s);
        }
        requestRefresh();
    }

    public void setVmapAutoRefresh(boolean autoRefresh, int period) {
        if (isDelegated())
            delegate.setVmapAutoRefresh(autoRefresh, period);
        else if (adRequestOptions != null) {
            adRequestOptions.vmapAutoRefresh = autoRefresh;
            // The period is stored only while auto refresh is on; turning it off resets the period
            // to -1.
            if (true == autoRefresh)
                adRequestOptions.vmapAutoRefreshPeriod = period;
            else
                adRequestOptions.vmapAutoRefreshPeriod = -1;
        }
    }

    public void setVmapSeekBackwardPlayUpTo(int upTo) {
        if (isDelegated())
            delegate.setVmapSeekBackwardPlayUpTo(upTo);
        else if (adRequestOptions != null)
            adRequestOptions.vmapSeekBackwardPlayUpTo = upTo;
    }

    public void setVmapSeekForwardPlayUpTo(int upTo) {
        if (isDelegated())
            delegate.setVmapSeekForwardPlayUpTo(upTo);
        else if (adRequestOptions != null)
            adRequestOptions.vmapSeekForwardPlayUpTo = upTo;
    }

    public void setVmapSkipOffsetOverride(int status, String skipOffset) {
        if (isDelegated())
            delegate.setVmapSkipOffsetOverride(status, skipOffset);
        else if (adRequestOptions != null) {
            // The override is accepted only for a status of 0 to 2 with a non-null offset;
            // anything else clears both fields to -1 and null.
            if (status >= 0 && status <= 2 && skipOffset != null) {
                adRequestOptions.vmapSkipOffsetOverrideStatus = status;
                adRequestOptions.vmapSkipOffsetOverrideValue = skipOffset;
            } else {
                adRequestOptions.vmapSkipOffsetOverrideStatus = -1;
                adRequestOptions.vmapSkipOffsetOverrideValue = null;
            }
        }
    }

    @Override
    public void setVolume(float level, VOVolumeType volumeType) {
        if(isDelegated()) {
            delegate.setVolume(level, volumeType);
            return;
        }
        // The level is clamped to 0.0–1.0. For the device type it is scaled to the music stream
        // maximum and truncated, so 0.5 with a maximum of 15 gives 7; for the player type it is
        // sent as 0–100.
        if(level < 0.0f)
            level = 0.0f;
        else
            if(level > 1.0f)
                level = 1.0f;
        if(VOVolumeType.VOVolumeTypeDevice == volumeType) {
            // audioManager is static and may be null, in which case a device volume request does
            // nothing.
            if(audioManager != null) {
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int current = (int)(level * max);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
            }
        } else if(VOVolumeType.VOVolumeTypePlayer == volumeType) {
            playbackSpeed2 = level;
            RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK((int)(level * 100));
        }
    }

    public void setWakeMode(Context context, int mode) {
        if(isDelegated()) {
            delegate.setWakeMode(context, mode);
            return;
        }
        // The old lock is released and rebuilt with the new mode; if it was held before, the new
        // one is acquired again so the hold state carries over.
        boolean wasHeld = false;
        if(wakeLock != null) {
            if(wakeLock.isHeld()) {
                wasHeld = true;
                wakeLock.release();
            }
            wakeLock = null;
        }
        PowerManager pMgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE is always added to the caller's mode.
        wakeLock = pMgr.newWakeLock(mode|PowerManager.ON_AFTER_RELEASE, VOPlayer.class.getName());
        // Not reference counted, so a single release frees it however many times it was acquired.
        wakeLock.setReferenceCounted(false);
        if(wasHeld) {
            wakeLock.acquire();
        }
    }

    public void setWatermarkingProvisionningUrl(String url) {
        if(isDelegated()) {
            delegate.setWatermarkingProvisionningUrl(url);
            return;
        }
        YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(url);
    }

    @Override
    public void signalFullScreen(boolean status) {
        if(isDelegated()) {
            delegate.signalFullScreen(status);
            return;
        }
        QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(status);
    }

    public void skipAdTunnel(boolean skip, int playUpTo) throws IllegalStateException,
            IOException {
        if(isDelegated()) {
            delegate.skipAdTunnel(skip, playUpTo);
            return;
        }
        RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(skip, playUpTo);
    }

    @Override
    public void skipMedia() {
        if(isDelegated()) {
            delegate.skipMedia();
            return;
        }
        ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();
    }

    @Override
    public void start() {
        if(isDelegated()) {
            delegate.start();
            return;
        }
        VOCrashReporter.logEvent(logTag, "java1");
        sendEvent("java1");
        updateWakeLock(true);
        if(this.audioLatency > 0) {
            long latency = this.ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();
            latency /= 1000;
            long lastLiveTime = this.audioLatency;
            refreshSurface();
            // Worked numbers: with audioLatency 30 and a reading of 12000 (12 after dividing by
            // 1000), delta is 18 and playback starts with an argument of 18000; if the reading is
            // at or above audioLatency, playback starts with no offset.
            long delta = lastLiveTime - latency;
            if(lastLiveTime > latency)
                NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(delta * 1000, 0);
            else
                NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
            // Reset to -1 so this offset start applies once; a later start goes through the plain
            // branch.
            this.audioLatency = -1;
        } else {
            refreshSurface();
            NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
            Boolean rtp_udp_stream=this.isRtpOrUdpStream();
            // For RTP/UDP streams that are not the tuner session, the player seeks by the width of
            // the seekable range (end minus start); a range that is null or not exactly two values
            // is ignored.
            if (rtp_udp_stream==true) {
                String current_session_id = this.sessionId;
                if (current_session_id != null) {
                    if (!current_session_id.equalsIgnoreCase("HW/TUNER_HAL")) {
                        final int range [] = this.getHttpStreamingSeekableRange();
                        if (range!= null && range.length==2) {
                            seekTo(range[1]-range[0]);
                        }
                    }
                }
            }
        }
    }
    public void startAt(double playheadTime) {
        if(isDelegated()) {
            delegate.startAt(playheadTime);
            return;
        }
        startAt(playheadTime, 0);
    }

    public void startThumbnailProcessing() {
        if (isDelegated()) {
            delegate.startThumbnailProcessing();
            return;
        }
        if (checkPermission() && scrubbingThumbnails != null) {
            PlayerState s = playerState;
            // Thumbnail processing is enabled only in the prepared, playing, paused, buffering or
            // stopped states and disabled in all others.
            scrubbingThumbnails.configure(s == PlayerState.PREPARED || s == PlayerState.PLAYING
                    || s == PlayerState.PAUSED || s == PlayerState.BUFFERING
                    || s == PlayerState.STOPPED);
        }
    }

    @Override
    public void stop() {
        if(isDelegated()) {
            delegate.stop();
            return;
        }
        if (VOSmartLibManager.isAvailable())
            smartLibManager.resume();
        resetTunerHandlers();
        // finalizing stays true only between here and the reset below, covering the handler flush
        // and the wait for a pending open.
        finalizing = true;
        if(overlayStatus != null) {
            overlayStatus.cancel();
            overlayStatus = null;
        }
        if(eventHandler != null) {
            if(eventHandler.hasMessages(11001)) {
                playerState = PlayerState.CREATED;
            }
            if(eventHandler.hasMessages(11002)) {
                playerState = PlayerState.CREATED;
            }
            if(eventHandler.hasMessages(1)) {
                playerState = PlayerState.CREATED;
            }
            eventHandler.removeCallbacksAndMessages(null);
        }
        // wait at most one second for a pending open to finish
        for (int waited = 0; PlayerState.PREOPENING == playerState && waited < 1000; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        cancelPendingUpdates();
        finalizing = false;
        overlayX = QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
        overlayY = Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
        updateWakeLock(false);
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        clearSubtitles();
        stopWatchdogs();
        setSurfaceView(null,0);
        if(this.drmCertPath != null)
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(this.drmCertPath);
        if(this.cachePath != null)
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(this.cachePath);
        if(licenseFilePath != null) {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(licenseFilePath);
            QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, licenseFilePath, DrmAgent.useAndroidXDependency());
        }
        String packageName = context.getPackageName();
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(packageName);
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(pendingPrepare);
        paused2 = true;

        // Set last so that every teardown step above runs while the old state is still visible; it
        // also overrides any state the wait loop left behind.
        playerState = PlayerState.CREATED;
    }

    public void switchToNextContentInPlaybackList() {
        if(isDelegated()) {
            delegate.switchToNextContentInPlaybackList();
            return;
        }
        if(delegate == null)
            return;
        // When the delegate is not yet opened, the call is forwarded down the chain; otherwise
        // this player hands listeners, rendering and position over to it.
        if(delegate.isOpened()) {
            applyPlaybackList();
            //transfer listener to new player
            Iterator<OnCompletionListener> completionIt = completionListeners.iterator();
            while(completionIt.hasNext())
                delegate.setOnCompletionListener(completionIt.next());
            Iterator<OnInformationListener> informationIt = informationListeners.iterator();
            while(informationIt.hasNext())
                delegate.setOnInformationListener(informationIt.next());
            Iterator<OnErrorListener> errorIt = errorListeners.iterator();
            while(errorIt.hasNext())
                delegate.setOnErrorListener(errorIt.next());
            Iterator<OnPreparedListener> preparedIt = preparedListeners.iterator();
            while(preparedIt.hasNext())
                delegate.setOnPreparedListener(preparedIt.next());
            Iterator<OnBufferingUpdateListener> bufferingUpdateIt = bufferingUpdateListeners.iterator();
            while(bufferingUpdateIt.hasNext())
                delegate.setOnBufferingUpdateListener(bufferingUpdateIt.next());
            Iterator<OnSeekCompleteListener> seekCompleteIt = seekCompleteListeners.iterator();
            while(seekCompleteIt.hasNext())
                delegate.setOnSeekCompleteListener(seekCompleteIt.next());
            Iterator<OnDownloadUpdateListener> downloadUpdateIt = downloadUpdateListeners.iterator();
            while(downloadUpdateIt.hasNext())
                delegate.setOnDownloadUpdateListener(downloadUpdateIt.next());
            Iterator<OnVideoSizeChangedListener> videoSizeChangedIt = videoSizeChangedListeners.iterator();
            while(videoSizeChangedIt.hasNext()) {
                delegate.setOnVideoSizeChangedListener(videoSizeChangedIt.next());
            }

            // Buffering is flagged on before the hand-over and the delegate's flag is turned off
            // once its state is set up.
            updateBufferingState(true);
            seekCompleteListeners.clear();
            bufferingUpdateListeners.clear();
            preparedListeners.clear();
            completionListeners.clear();
            informationListeners.clear();
            errorListeners.clear();

            downloadUpdateListeners.clear();
            videoSizeChangedListeners.clear();

            //transfer rendering and config
            delegate.setVideoView(surfaceView);
            if(overlayView != null)
                delegate.setTIFVideoOverlayView(overlayView);
            // The TIF surface is passed on only when one exists and muted is true.
            if(activeSurface != null && muted) {
                delegate.setTIFVideoSurface(activeSurface);
            }
            delegate.changeDisplayMode(displayMode);
            // When the content asks to start at the previous position, the live time range is
            // read: its start is shifted back by previousPositionOffset only when the start is
            // larger than that offset, so it never goes negative. Example: start 500 and offset
            // 120 give 380.
            if(currentPlaybackContent != null && currentPlaybackContent.startAtPreviousPosition == true) {
                int[] liveTimeRange = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
                if(previousPositionOffset > 0 && liveTimeRange != null) {
                //Shifting time range to maintain the same previous position time
                    if(liveTimeRange[0] > previousPositionOffset) {
                        liveTimeRange[0] -= previousPositionOffset;
                    }
                }
                // A delegate audioLatency of 0 or more has the range start added to it; a negative
                // one is replaced by the third range value. A null range leaves it unchanged.
                if(liveTimeRange != null && delegate.audioLatency >= 0)
                    delegate.audioLatency += liveTimeRange[0];
                else if(liveTimeRange != null)
                    delegate.audioLatency = liveTimeRange[2];
            } else {
                delegate.audioLatency = -1;
            }
            if(chainedPlayer != null)
                chainedPlayer.copyStateFrom(delegate);

            delegate.updateBufferingState(false);
            // Both references are dropped only when a chained player exists; otherwise the
            // delegate link remains in place.
            if(chainedPlayer != null) {
                chainedPlayer = null;
                delegate = null;
            }
            resetState(false);
        } else {
            delegate.switchToNextContentInPlaybackList();
        }

    }

    public int getStreamQuality() {
        return RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK();
    }

    public VOPlaybackSessionStatistics.IPTVStatistics getIptvStatistics() { return (VOPlaybackSessionStatistics.IPTVStatistics) GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO(); }

    @Override
    public String vastClickThrough() {
        if(isDelegated())
            return delegate.vastClickThrough();
        Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
        return clickThroughUrl;
    }

    public float getPlaybackRate() {
        return NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();
    }

}
