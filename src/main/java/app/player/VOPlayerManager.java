/*
 * Adapts a VOPlayer to the PlayerEngine interface and tracks an integer state that gates each
 * call. Calls must come in order: setDataSource moves to 1, prepareAsync to 2, the onPrepared
 * callback to 3, then start or startAt to 4, pause to 5, completion to 6 and error to 8. stop
 * returns to 1 and release returns to 0. Each state change is posted to the UI thread for a weakly
 * held listener. Surface views are also attached on the UI thread and attached again once the
 * player is prepared. The class also samples received network traffic and forwards pause and
 * resume events to the VideoManager singleton's listener.
 */
package app.player;

import ai.ixvozo.videoplayer.utils.MainDispatcher;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import app.player.config.AdConfig;
import app.player.config.PlayerConfig;
import app.player.config.SourceConfig;
import engine.PlayerEngine;
import app.crash.Logger;
import app.analytics.PlayerTracks;
import app.player2.StateListener;
import source.MediaSource;

import com.blankj.utilcode.util.Utils;
import com.telvanex.voplayer.VOAudioTrack;
import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSection;
import com.telvanex.voplayer.VOSurfaceView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

public class VOPlayerManager implements PlayerEngine {

    public static final String TAG = "VOPlayerManager";

    /**
     * Analytics metadata key under which onPrepared records the language of the selected audio
     * track.
     */
    private static final String PLAYER_METADATA_LANGUAGE = "SES_CONTENT_LANGUAGE#";

    public Context context;
    public VOPlayer player;
    public WeakReference<VOSurfaceView> surfaceView;
    public WeakReference<StateListener> listener;

    /**
     * Lifecycle code, read by isInState and written by setState under this object's lock. It is 0
     * after reset, 1 once a source is set, 2 while preparing, 3 when prepared, 4 when playing, 5
     * when paused, 6 when completed and 8 after an error; 7 is only checked, in attachSurface.
     */
    public int state = 0;

    /**
     * Kilobyte count and wall-clock millis from the previous computeNetSpeed sample. Both start at
     * 0, so the first sample measures from the epoch.
     */
    public long lastRxBytes = 0;
    public long lastSampleTime = 0;

    /**
     * True until the first buffering update after each preparation. That update applies the media
     * source's speed once, and onPrepared sets this back to true.
     */
    public boolean awaitingBufferingUpdate = true;
    public MediaSource mediaSource = null;

    @Override
    public void setDataSource(Context context, MediaSource mediaSource) {
        this.context = context;
        // The player is built once and reused for later sources, because release only resets it.
        if (player == null) {
            long begin = System.currentTimeMillis();
            player = new VOPlayer(Utils.getApp());
            Logger.e(TAG, "create vo player cost:" + (System.currentTimeMillis() - begin));
        }
        // The state is reset to 0 first, so if an IOException is thrown it stays 0 and the
        // previous mediaSource is kept.
        setState(0);
        try {
            // Only a PlayerConfig carries thumbnails, ads, skip sections, DRM, analytics extras
            // and low-latency settings; any other config falls back to the plain URL.
            if (mediaSource.getConfig() instanceof PlayerConfig) {
                PlayerConfig playerConfig = (PlayerConfig) mediaSource.getConfig();
                player.setDataSource(context, Uri.parse(playerConfig.getId()));
                player.setDebugOption(VOPlayer.DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.FALSE);
                player.enableSubtitlesOSD(true);
                SourceConfig sourceConfig = playerConfig.getSource();
                if (sourceConfig != null) {
                    player.setThumbnailUrl(sourceConfig.getUrl(), PlayerTracks.createScrubbingConfiguration());
                }
                AdConfig adConfig = playerConfig.getAdConfig();
                // Ad setup runs only for a non-empty ad URL, and the seek and skip rules are set
                // before the ad request is made.
                if (adConfig != null && !TextUtils.isEmpty(adConfig.adUrl)) {
                    player.setVmapSeekForwardPlayUpTo(1);
                    player.setVmapSeekBackwardPlayUpTo(1);
                    player.setAdSeekToAllowed(true);
                    player.setVastV20SkipAllowed(false);
                    player.adSetRequest(adConfig.adUrl, adConfig.adRequestType);
                }
                if (playerConfig.getSkipConfig() != null) {
                    VOSection[] sections = playerConfig.getSkipConfig().getSections();
                    // A null or empty section array is skipped rather than applied.
                    if (sections != null && sections.length != 0) {
                        player.getSectionManager().setSections(sections);
                    }
                }
                if (playerConfig.getDrmConfig() != null) {
                    player.getAgentWidevine().setLicenseAcquisitionURL(playerConfig.getDrmConfig().getLicenseUrl());
                }
                Map<String, String> playerMetadata = playerConfig.getExtras();
                if (playerMetadata != null && playerMetadata.size() > 0) {
                    for (Map.Entry<String, String> entry : playerMetadata.entrySet()) {
                        player.setAnalyticsMetadata(entry.getKey(), entry.getValue());
                    }
                }
                // Low-latency sources get a fresh AbrControls object in which only the latency
                // value is set.
                if (playerConfig.isLowLatency()) {
                    VOPlayer.AbrControls settings = new VOPlayer.AbrControls();
                    settings.m_iLatencyValue = 20;
                    player.setHttpStreamingAbrControlSettings(settings);
                }
            } else {
                player.setDataSource(context, Uri.parse(mediaSource.getUrl()));
            }

            player.setHttpStreamingPreferredVideoCodecType(VOPlayer.PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_ALL);
            // mediaSource is stored only after the source is accepted; onBufferingUpdate reads its
            // speed later.
            setState(1);
            this.mediaSource = mediaSource;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getVideoWidth() {
        // Size, position and duration read 0 outside states 3 to 6, that is before preparation and
        // after stop, reset or an error.
        if (player != null && isInState(3, 4, 5, 6)) {
            return player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        if (player != null && isInState(3, 4, 5, 6)) {
            return player.getVideoHeight();
        }
        return 0;
    }

    @Override
    public VOPlayer getPlayer() {
        return player;
    }

    @Override
    public void setStateListener(StateListener listener) {
        // A null listener is ignored and the previous one is kept. The current state is reported
        // at once on the caller's thread, and later changes arrive on the UI thread through
        // setState. The listener is held weakly, so the caller must keep its own reference.
        if (listener != null) {
            this.listener = new WeakReference<>(listener);
            listener.onStateChanged(state);
        }
    }

    @Override
    public int getBufferedPercentage() {
        // Returns the sum of current position and buffer level, for example position 10000 plus
        // buffer level 5000 gives 15000. It returns -1 whenever getDuration is 0, which covers
        // every state outside 3 to 6.
        if (player != null && getDuration() != 0) {
            return player.getCurrentPosition() + player.getCurrentBufferLevel();
        }
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null && isInState(3, 4, 5, 6)) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null && isInState(3, 4, 5, 6)) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public long getNetSpeed() {
        // Samples using the context stored by the last setDataSource, so it returns 0 before any
        // source has been set.
        return computeNetSpeed(context);
    }

    // Received kilobytes per second since the previous call.
    public final long computeNetSpeed(Context context) {
        if (context == null) {
            return 0;
        }
        long cur_rx = 0;
        int uid = context.getApplicationInfo().uid;
        long rx_bytes = TrafficStats.getUidRxBytes(uid);
        // The per-uid query only checks that traffic stats are supported; the value actually used
        // is the device-wide total, in kilobytes.
        if (rx_bytes == TrafficStats.UNSUPPORTED) {
            cur_rx = 0;
        } else {
            cur_rx = TrafficStats.getTotalRxBytes() / 1024;
        }
        long cur_time = System.currentTimeMillis();
        long time_duration = cur_time - lastSampleTime;

        // A second call within the same millisecond returns 0 and keeps the old sample, which
        // avoids a division by zero.
        if (time_duration == 0) {
            return time_duration;
        }

        // Example: a previous sample of 4000 KB and a current one of 5000 KB taken 500 ms apart
        // gives 1000 * 1000 / 500 = 2000.
        long speed = (cur_rx - lastRxBytes) * 1000 / time_duration;
        lastSampleTime = cur_time;
        lastRxBytes = cur_rx;
        return speed;
    }


    /**
     * Locks on this object like setState; an empty argument list always gives false.
     */
    public synchronized boolean isInState(int... states) {
        for (int state : states) {
            if (state == this.state) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean isPlaying() {
        return isInState(4);
    }

    @Override
    public void onBufferingUpdate(VOPlayer voPlayer, int percent) {
        // Only the first buffering update after each preparation applies the source's speed, and
        // setSpeed itself takes effect only in states 4 or 5.
        if (awaitingBufferingUpdate) {
            Logger.e("########", "onBufferingUpdate:");
            awaitingBufferingUpdate = false;
            if (mediaSource != null && mediaSource.getSpeed() > 0) {
                setSpeed(mediaSource.getSpeed(), false);
            }
        }
    }

    @Override
    public void onCompletion(VOPlayer voPlayer) {
        setState(6);
    }


    @Override
    public boolean onError(VOPlayer voPlayer, int what, int extra) {
        // An error moves to state 8, in which attachSurface does nothing and the size, position
        // and duration getters return 0.
        setState(8);
        return false;
    }

    @Override
    public void onPrepared(VOPlayer voPlayer) {
        Logger.e("########", "onPrepared:");
        setState(3);
        // The surface stored by setDisplay is attached again on the UI thread now that the player
        // is prepared.
        MainDispatcher.runOnUI(this::applySurfaceView);
        awaitingBufferingUpdate = true;
        VOAudioTrack[] audioTracks = player.getAudioTracks();
        String language = "";
        if (audioTracks != null && audioTracks.length > 0) {
            // If several tracks report being selected, the last one's language wins; an empty
            // language leaves the metadata unset.
            for (int i = 0; i < audioTracks.length; i++) {
                VOAudioTrack currVOMediaTrack = audioTracks[i];
                if (currVOMediaTrack.IsSelected()) {
                    language = currVOMediaTrack.getLanguage();
                }
            }
        }
        if (!TextUtils.isEmpty(language)) {
            Logger.e("@@@@@@@@", "audioTracks:" + language);
            player.setAnalyticsMetadata(PLAYER_METADATA_LANGUAGE, language);
        }
    }

    @Override
    public void pause() {
        // Pause works only from state 4, moves to 5 and logs how long the player call took.
        if (player != null && isInState(4)) {
            long begin = System.currentTimeMillis();
            player.pause();
            Logger.e(TAG, "pause:" + (System.currentTimeMillis() - begin));
            setState(5);
        }
    }

    @Override
    public void prepareAsync() {
        // Valid only right after a source is set or after stop (state 1); state 2 then lasts until
        // onPrepared.
        if (player != null && isInState(1)) {
            player.prepareAsync();
            setState(2);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            try {
                // The player is reset but kept for the next setDataSource; if reset throws, the
                // state is left as it was.
                player.reset();
                setState(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        // Starting is allowed after preparation, pause or completion, and always moves to 4.
        if (player != null && isInState(3, 5, 6)) {
            player.start();
            setState(4);
        }
    }

    @Override
    public void startAt(long msec) {
        // Accepts the same states as start and likewise moves to 4.
        if (player != null && isInState(3, 5, 6)) {
            player.startAt(msec);
            setState(4);
        }
    }

    @Override
    public void stop() {
        // Stop works only from state 4 and returns to 1, so prepareAsync must run again before the
        // next start.
        if (player != null && isInState(4)) {
            long begin = System.currentTimeMillis();
            Logger.e(TAG, "stop:" + begin);
            player.stop();
            Logger.e(TAG, "stop:" + (System.currentTimeMillis() - begin));
            setState(1);
        }
    }

    @Override
    public void setMuted(boolean mute) {
        if (player != null && isInState(3, 4, 5)) {
            player.setMuted(mute);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, VOPlayer.VOVolumeType.VOVolumeTypePlayer);
        }
    }

    @Override
    public void setSpeed(float speed, boolean seek) {
        // Speed changes are dropped outside states 4 and 5.
        if (player != null && isInState(4, 5)) {
            player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setSpeedPlaying(float speed, boolean seek) {
        if (player != null && isInState(4, 5)) {
            player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (player != null && isInState(4, 5, 6)) {
            long begin = System.currentTimeMillis();
            Logger.e(TAG, "seekTo:" + begin);
            // msec is narrowed to int, so positions beyond Integer.MAX_VALUE milliseconds wrap
            // around; seeking leaves the state unchanged.
            player.seekTo((int) msec, 1);
            Logger.e(TAG, "seekTo:" + (System.currentTimeMillis() - begin));
        }
    }

    @Override
    public void setDisplay(VOSurfaceView surfaceView) {
        // The view is stored weakly and attached on the UI thread, so it can be attached again
        // after onPrepared.
        MainDispatcher.runOnUI(() -> setSurfaceView(surfaceView));
    }

    private void setSurfaceView(VOSurfaceView surfaceView) {
        this.surfaceView = new WeakReference<>(surfaceView);
        attachSurface(surfaceView);
    }

    @Override
    public void releaseSurface(VOSurfaceView surfaceView) {
        // Detaches whichever view setDisplay last stored, on the UI thread.
        MainDispatcher.runOnUI(this::removeSurfaceView);
    }

    private void removeSurfaceView() {
        if (this.surfaceView != null && this.surfaceView.get() != null) {
            Logger.e(TAG, "remove surface view:" + this.surfaceView.get());
            // player may still be null here; the stored view only exists after setDisplay.
            if (player != null) {
                player.setVideoView(null);
            }
            this.surfaceView = null;
        }
    }

    private void applySurfaceView() {
        // Does nothing if no view was stored or the stored view has been collected.
        if (this.surfaceView != null && this.surfaceView.get() != null) {
            attachSurface(this.surfaceView.get());
        }
    }

    public final void attachSurface(VOSurfaceView surfaceView) {
        // Skipped when there is no player or the state is 7 or 8; an invalid surface clears the
        // video view instead of setting it.
        if (player != null && surfaceView != null && !isInState(7, 8)) {
            Logger.e(TAG, "add surface view:" + surfaceView + " " + surfaceView.getHolder().getSurface().isValid());
            if (surfaceView.getHolder().getSurface().isValid()) {
                player.setVideoView(surfaceView);
            } else {
                player.setVideoView(null);
            }
        }
    }

    public synchronized void setState(int state) {
        this.state = state;
        // notifyStateChanged reads the field only when it runs on the UI thread, so two quick
        // changes can both report the later value.
        MainDispatcher.runOnUI(this::notifyStateChanged);
    }

    private void notifyStateChanged() {
        if (listener != null && listener.get() != null) {
            listener.get().onStateChanged(state);
        }
    }

    public static void notifyVideoPause() {
        // Each static notifier forwards to the VideoManager singleton's listener only when one is
        // registered.
        if (ai.ixvozo.videoplayer.VideoManager.getInstance().listener() != null) {
            ai.ixvozo.videoplayer.VideoManager.getInstance().listener().onVideoPause();
        }
    }

    public static void notifyVideoResume() {
        if (ai.ixvozo.videoplayer.VideoManager.getInstance().listener() != null) {
            ai.ixvozo.videoplayer.VideoManager.getInstance().listener().onVideoResume();
        }
    }

    public static void notifyVideoResumeWithFlag(boolean flag) {
        if (ai.ixvozo.videoplayer.VideoManager.getInstance().listener() != null) {
            ai.ixvozo.videoplayer.VideoManager.getInstance().listener().onVideoResume(flag);
        }
    }
}
