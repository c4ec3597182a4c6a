package com.telvanex.voplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import java.lang.ref.WeakReference;

public class VOPlayer implements PlayerApi {
    public enum PlayerState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    private int currentState = -1;
    private boolean released;
    private MediaDrmSetupThread analyticsSink;
    private com.telvanex.drm.impl.DrmSession drmEngine;
    private static int instanceCounter;
    private boolean adPlaying;
    private String cachedSourceUrl;
    private boolean deferErrors;
    private String logTag;
    protected EventHandler eventHandler;
    private WeakReference contextRef;

    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;

    private boolean autoPlay2 = true;
    private boolean muted = false;
    private String dataSourceUrl2 = "";
    protected boolean bufferingActive = false;

    private int displayMode = 0;
    private boolean isDrmInitialized = false;
    private int audioTrackIndex = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;

    private int audioCodecIndex = -1;
    private int chunkIndex = -1;

    private int deviceBitrateCap = -1;

    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;

    private boolean forceAppRedirection = false;

    private boolean finalizing = false;

    VOAlternateInfo[] alternateInfos = null;

    public enum EDrmType
    {
        NONE,
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX;
    }

    public enum EDrmEngineType
    {
        DefaultEngine,
        Embedded,
        MediaDrm;
    }

    private WorkerThread preparingTask = null;

    /**
     * Runs the preparation steps in the background; every step is skipped once the
     * player is being released or the thread has been cancelled.
     */
    public class PrepareThread extends Thread {
        private boolean isCancelled;

        private PrepareThread() {
            this.isCancelled = false;
        }

        private boolean prepare() {
            // Cancellation and release are checked again between every step, so a release that
            // starts while an earlier step is running stops the chain at the next check, and
            // prepare() then returns false without running the rest.
            if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled && !VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                VOPlayer.initPlatformInfo(VOPlayer.this);
                VOPlayer.refreshPlatformState(VOPlayer.this);
                if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                    if (!VOPlayer.isPlatformBenchmarkUpToDate(VOPlayer.getContext(VOPlayer.this))) {
                        Handler handler = VOPlayer.this.eventHandler;
                        // Progress is reported with what=200 and arg1=6000. arg2 is 6001 when the
                        // benchmark starts, then 6002 or 6003 depending on its result.
                        handler.sendMessage(Message.obtain(handler, 200, 6000, 6001));
                        Handler resultHandler;
                        int result;
                        if (VOPlayer.runPlatformBenchmark(VOPlayer.getContext(VOPlayer.this), false, true, VOPlayer.shouldRunFullBenchmark(VOPlayer.this))) {
                            resultHandler = VOPlayer.this.eventHandler;
                            result = 6002;
                        } else {
                            resultHandler = VOPlayer.this.eventHandler;
                            result = 6003;
                        }
                        resultHandler.sendMessage(Message.obtain(resultHandler, 200, 6000, result));
                    }
                    if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                        VOPlayer.checkDeviceCapabilities(VOPlayer.this);
                        if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                            VOFragmentationManager.getCodecTypeException(VOPlayer.getContext(VOPlayer.this), true);
                            if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                // The exception and codec type are reset before the system info is
                                // fetched again, so selection never reuses a value from an earlier
                                // preparation.
                                VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException = -1;
                                VOPlayer.setCodecType(VOPlayer.this, -1);
                                VOPlayer player = VOPlayer.this;
                                VOPlayer.setSystemInfo(player, VOSystemInfoRetriever.getSystemInfo(VOPlayer.getContext(player)));
                                // The labelled block lets the TV branch commit codec type 7 and
                                // skip the VR check below. Every path leaves the codec type either
                                // at the -1 set above or at one of the values chosen here.
                                selectCodec: {
                                    VOPlayer target;
                                    int codecType;
                                    // When the codec is not forced, a positive requested type wins
                                    // only if the device supports it. Otherwise the MediaDrm
                                    // engine, then emulators below SDK 23, then the TV and VR
                                    // rules decide, in that order.
                                    if (!VOPlayer.isCodecForced(VOPlayer.this)) {
                                        VOPlayer current;
                                        if (VOPlayer.getRequestedCodecType(VOPlayer.this) > 0
                                                && VOPlayer.isCodecTypeSupported(current = VOPlayer.this, VOPlayer.getRequestedCodecType(current))) {
                                            target = VOPlayer.this;
                                            codecType = VOPlayer.getRequestedCodecType(target);
                                            VOPlayer.setCodecType(target, codecType);
                                        } else if (EDrmEngineType.MediaDrm == VOPlayer.getDrmEngineType(VOPlayer.this)) {
                                            VOPlayer.setCodecType(VOPlayer.this, 7);
                                        } else if (VOPlayer.getSystemInfo(VOPlayer.this).isEmulator && VOUtils.SDK_INT < 23) {
                                            target = VOPlayer.this;
                                            codecType = 5;
                                            VOPlayer.setCodecType(target, codecType);
                                        } else {
                                            if (true == VOPlayer.getSystemInfo(VOPlayer.this).isTV && VOPlayer.isCodecTypeSupported(VOPlayer.this, 7)) {
                                                // On a TV, type 7 is chosen directly when no
                                                // exception is recorded (0), or when the recorded
                                                // exception type is not supported. A supported
                                                // exception type falls through to the VR check.
                                                if (VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException == 0) {
                                                    VOPlayer.setCodecType(VOPlayer.this, 7);
                                                    break selectCodec;
                                                }
                                                VOPlayer self = VOPlayer.this;
                                                if (!VOPlayer.isCodecTypeSupported(self, VOPlayer.getSystemInfo(self).codecTypeException)) {
                                                    VOPlayer.setCodecType(VOPlayer.this, 7);
                                                    break selectCodec;
                                                }
                                            }
                                            if (VOPlayer.getVRManager(VOPlayer.this) != null
                                                    && VOVRManager.Mode.OFF != VOPlayer.getVRManager(VOPlayer.this).getMode()) {
                                                VOPlayer self = VOPlayer.this;
                                                codecType = 8;
                                                // The VR path switches to type 8 only when it is
                                                // supported, the codec is not forced, and the
                                                // recorded exception is 7, 1 or 0. Otherwise the
                                                // codec type keeps its earlier value.
                                                if (VOPlayer.isCodecTypeSupported(self, 8) && !VOPlayer.isCodecForced(VOPlayer.this) && (7
                                                        == VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException
                                                        || 1 == VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException
                                                        || VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException == 0)) {
                                                    target = VOPlayer.this;
                                                    VOPlayer.setCodecType(target, codecType);
                                                }
                                            }
                                        }
                                    } else if (VOPlayer.getRequestedCodecType(VOPlayer.this) != 9) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException = 7;
                                        VOPlayer.setCodecType(VOPlayer.this, 7);
                                    } else {
                                        VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException = VOPlayer.getRequestedCodecType(VOPlayer.this);
                                        target = VOPlayer.this;
                                        codecType = VOPlayer.getRequestedCodecType(target);
                                        VOPlayer.setCodecType(target, codecType);
                                    }
                                }
                                // This runs after selection, so fallback overrides any choice
                                // above, including a forced one, whenever type 1 is the exception
                                // or the chosen codec.
                                if (VOPlayer.isFallbackToDefaultCodec(VOPlayer.this) && (1 == VOPlayer.getSystemInfo(VOPlayer.this).codecTypeException
                                        || 1 == VOPlayer.getCodecType(VOPlayer.this))) {
                                    VOPlayer.setCodecType(VOPlayer.this, 7);
                                }
                                // The error is posted but preparation goes on; it does not return
                                // false on its own.
                                if (!VOPlayer.hasFeature(VOPlayer.getNativeFeatures()) && (VOPlayer.getVerimatrixAgent(VOPlayer.this) != null
                                        || VOPlayer.getDrmType(VOPlayer.this) == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX)) {
                                    VOPlayer.postError(VOPlayer.this, 3101);
                                }
                                if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                    // Configured performance points are only filled from the
                                    // detected values when still null. Values set beforehand are
                                    // kept and passed to applyCodecConfiguration.
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForH264 == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForH264 = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForH264;
                                    }
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForSecureH264 == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForSecureH264 = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForSecureH264;
                                    }
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForHEVC == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForHEVC = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForHEVC;
                                    }
                                    if (VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForSecureHEVC == null) {
                                        VOPlayer.getSystemInfo(VOPlayer.this).configuredPerformancePointsForSecureHEVC = VOPlayer.getSystemInfo(VOPlayer.this).performancePointsForSecureHEVC;
                                    }
                                    VOPlayer owner = VOPlayer.this;
                                    VOPlayer.applyCodecConfiguration(owner, VOPlayer.getSystemInfo(owner), VOPlayer.getCodecType(VOPlayer.this));
                                    // The codec is marked as configured before DRM and renderer
                                    // setup. A cancel after this point still leaves that flag set.
                                    VOPlayer.setCodecConfigured(VOPlayer.this, true);
                                    if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                        VOPlayer.setupDrm(VOPlayer.this);
                                        if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                            VOPlayer.setupRenderer(VOPlayer.this);
                                            if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled && !VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                                VOPlayer self = VOPlayer.this;
                                                VOPlayer.applySecureOutput(self, VOPlayer.isSecureOutputRequired(self));
                                                VOPlayer.finishPreparation(VOPlayer.this);
                                                if (!VOPlayer.isReleasing(VOPlayer.this) && !isCancelled) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        /**
         * The flag is only polled between steps. A step already running, such as the benchmark, is
         * not interrupted.
         */
        public void cancel() {
            this.isCancelled = true;
        }

        @Override
        public void run() {
            if (this.isCancelled) {
                return;
            }
            // Success is reported as message 11001 only if a handler exists. Without a handler,
            // control falls through to the state rollback below as if preparation had failed.
            if (prepare()) {
                Handler handler = VOPlayer.this.eventHandler;
                if (handler != null) {
                    Message message = handler.obtainMessage(11001);
                    VOPlayer.this.eventHandler.sendMessage(message);
                    return;
                }
            }
            // A cancelled thread leaves the state as it is, so whoever cancelled it owns the state
            // change.
            if (this.isCancelled) {
                return;
            }
            // A failed or interrupted preparation moves PREOPENING back to CREATED. Any other
            // state is left untouched, because another path has already moved the player on.
            if (PlayerState.PREOPENING == VOPlayer.getState(VOPlayer.this)) {
                VOPlayer.setState(VOPlayer.this, PlayerState.CREATED);
            }
        }
    }

    /**
     * Suspends or resumes the player when the HDMI audio plug state changes. It holds the player
     * weakly so the registration does not keep the player alive.
     */
    public static final class HdmiAudioPlugReceiver extends BroadcastReceiver {
        WeakReference<VOPlayer> playerRef;
        final String logTag;
        Context appContext = null;
        boolean isHdmiPlugged = true;

        public HdmiAudioPlugReceiver(VOPlayer player) {
            if (player != null) {
                this.logTag = VOPlayer.getUniqueId(player);
                this.playerRef = new WeakReference<>(player);
                Context context = VOPlayer.getContext(player);
                if (context != null) {
                    // The receiver is registered on the application context, so it can outlive the
                    // player's context. dispose() must be called to unregister it.
                    this.appContext = context.getApplicationContext();
                }
                Context appCtx = this.appContext;
                if (appCtx != null) {
                    // HDMI_AUDIO_PLUG is a sticky broadcast, so registering returns the last
                    // intent. Feeding it to onReceive applies the current plug state at once.
                    Intent intent = appCtx.registerReceiver(this, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
                    if (intent != null) {
                        this.onReceive(this.appContext, intent);
                    } else {
                        boolean tv = VOPlayer.getSystemInfo(player).isTV;
                    }
                }
            } else {
                // With a null player, playerRef stays null and nothing is registered. dispose()
                // would then throw on playerRef.clear().
                this.logTag = "VOPlayer";
            }
        }

        public void dispose() {
            if (this.appContext != null) {
                try {
                    this.appContext.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    // no-op
                }
                this.appContext = null;
            }
            this.playerRef.clear();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean hdmiPlugged = true;
            // A missing extra counts as plugged (default 1), and only 0 means unplugged.
            if (intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 1) == 0) {
                hdmiPlugged = false;
            }
            // The player is notified only on a change. isHdmiPlugged starts at true, so the first
            // "plugged" report is not forwarded.
            if (hdmiPlugged != this.isHdmiPlugged) {
                this.isHdmiPlugged = hdmiPlugged;
                VOPlayer player = this.playerRef.get();
                if (player != null) {
                    // The plug state is passed straight as the argument to setSuspended, with no
                    // inversion.
                    VOPlayer.setSuspended(player, this.isHdmiPlugged);
                }
            }
        }
    }

    /**
     * Handles player messages while holding the player weakly. Messages that arrive after the
     * player is collected are dropped.
     */
    public static final class PlayerHandler extends Handler {
        WeakReference<VOPlayer> playerRef;

        public PlayerHandler(VOPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message message) {
            VOPlayer player = this.playerRef.get();
            if (player != null) {
                try {
                    VOPlayer.dispatchMessage(player, message);
                } catch (Throwable t) {
                    // no-op
                }
            }
        }
    }

}
