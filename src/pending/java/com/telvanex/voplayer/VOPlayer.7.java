package com.telvanex.voplayer;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

// Each setter forwards to the delegate player when one is set, otherwise it stores the value
// in a field or passes it on to the native layer.
public class VOPlayer implements PlayerApi {
    private static boolean benchmarkDone = false;
    private String dataSourceUrl;
    private boolean surfaceReady = false;
    private VOSurfaceView surfaceView = null;
    private boolean clearVideoViewAtReset = true;
    private PowerManager.WakeLock wakeLock = null;
    private VOSystemInfo systemInfo = null;
    private VOPlayer delegate = null;
    private int audioTrackIndex = -1;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private Context context = null;
    private String contentName = null;
    private int alternateCount = 0;
    private boolean maxPlayableHeightDisabled = false;
    private boolean automaticAlternate = true;
    private String licenseUrl;
    private WidevineMediaDrmAgent widevineAgent;
    private boolean drmInitialized;
    private int audioStreamType;
    private String streamInfo;
    private boolean eventPlaylistEnabled;
    private String cachedSourceUrl;
    private String httpCustomHeader;
    private VOAdBannerManager adBannerManager;
    private AdRequestOptions adRequestOptions;
    private VOSmartLibManager smartLibManager;
    private boolean activitySecureAllowed;
    private boolean applicationInBackground;
    private int playbackState;
    private String logTag;

    public void setDebugOption(DebugOption debugOption, Boolean enabled) throws IllegalArgumentException, UnsupportedOperationException {
        // Every public setter checks delegation first, and a delegated call leaves this instance's
        // fields untouched.
        if (this.isDelegated()) {
            this.delegate.setDebugOption(debugOption, enabled);
        } else {
            this.setDebugOption2(debugOption, enabled);
        }
    }

    public void setClearVideoViewAtReset(boolean switchOn) {
        if (this.isDelegated()) {
            this.delegate.setClearVideoViewAtReset(switchOn);
        } else {
            this.clearVideoViewAtReset = switchOn;
        }
    }

    public void setHttpCustomHeader(String httpCustomHeader) {
        if (this.isDelegated()) {
            this.delegate.setHttpCustomHeader(httpCustomHeader);
        } else {
            // The header is kept in a field as well as being sent to native code.
            this.httpCustomHeader = httpCustomHeader;
            this.setHttpCustomHeaderNative(httpCustomHeader);
        }
    }

    @Override
    public int setAudioTrack(String language) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            return this.delegate.setAudioTrack(language);
        }
        // A null language returns -1 without calling the native layer.
        return language != null ? this.setAudioTrackNative(language) : -1;
    }

    @Override
    public int setAudioLatency(int audioLatency) {
        int ret = -1;
        if (this.isDelegated()) {
            ret = this.delegate.setAudioLatency(audioLatency);
        } else {
            ret = this.setAudioLatencyNative(audioLatency);
        }
        return ret;
    }

    @Override
    public void setHttpStreamingNetworkConstraint(NetworkConstraint networkConstraint) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingNetworkConstraint(networkConstraint);
        } else {
            this.networkConstraint = networkConstraint;
            // The enum ordinal is the value the native layer sees, so reordering NetworkConstraint
            // changes behaviour.
            this.setNetworkConstraintNative(networkConstraint.ordinal());
        }
    }

    public void setHttpAuthentication(String login, String password) {
        if (this.isDelegated()) {
            this.delegate.setHttpAuthentication(login, password);
        } else {
            this.setHttpAuthenticationNative(login, password);
        }
    }

    public void setCookie(String cookie) {
        if (this.isDelegated()) {
            this.delegate.setCookie(cookie);
        } else {
            // A null value is stored but not forwarded to native code, so a cookie already set
            // there is not cleared.
            this.cachedSourceUrl = cookie;
            // Only non-null values reach the native layer.
            if (this.cachedSourceUrl != null) {
                this.setCookieNative(this.cachedSourceUrl);
            }

        }
    }

    @Override
    public void setHttpStreamingMaximumBitrate(int maxBitrate) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingMaximumBitrate(maxBitrate);
        } else {
            this.maximumBitrate = maxBitrate;
            // The current bitrate is lowered only when both it and the new maximum are
            // non-negative and the current value exceeds the maximum. For example, current 3000
            // with max 2000 gives 2000. A negative maximum is stored but never sent to the native
            // layer.
            if (this.audioTrackIndex > maxBitrate && maxBitrate >= 0 && this.audioTrackIndex >= 0) {
                this.audioTrackIndex = maxBitrate;
                this.setBitrateNative(this.audioTrackIndex);
            }

            if (this.maximumBitrate >= 0) {
                this.setMaximumBitrateLimitNative(this.maximumBitrate);
            }

        }
    }

    @Override
    public void setHttpStreamingMinimumBitrate(int minBitrate) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingMinimumBitrate(minBitrate);
        } else {
            this.minimumBitrate = minBitrate;
            // This mirrors the maximum setter. A current value below a non-negative minimum is
            // raised to that minimum, for example 500 with min 800 gives 800.
            if (this.audioTrackIndex < minBitrate && minBitrate >= 0 && this.audioTrackIndex >= 0) {
                this.audioTrackIndex = minBitrate;
                this.setBitrateNative(this.audioTrackIndex);
            }

            if (this.minimumBitrate >= 0) {
                this.setMinimumBitrateLimitNative(this.minimumBitrate);
            }

        }
    }

    public void setHttpStreamingMetadataId3Enabled(boolean on) {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingMetadataId3Enabled(on);
        } else {
            this.setId3MetadataNative(on);
        }
    }

    public void setHttpStreamingAbrControlSettings(AbrControls abrControls) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingAbrControlSettings(abrControls);
        } else if (abrControls != null) {
            this.setAbrControlsNative(abrControls);
        }

    }

    public void setHttpStreamingEventPlaylistEnabled(boolean on) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setHttpStreamingEventPlaylistEnabled(on);
        } else {
            this.eventPlaylistEnabled = on;
            this.setEventPlaylistNative(on);
        }
    }

    @Override
    public int setAlternateByIndex(int index) throws UnsupportedOperationException {
        int ret = -1;
        if (this.isDelegated()) {
            ret = this.delegate.setAlternateByIndex(index);
        } else {
            ret = this.applyAlternateByIndex(index);
            // An index of -1 selects automatic alternate switching. Any other index pins a
            // specific alternate.
            this.automaticAlternate = index == -1;
        }
        return ret;
    }

    @Override
    public void setAudioPresenter(AudioPresenter audioPresenter) throws UnsupportedOperationException, IllegalStateException {
        if (this.isDelegated()) {
            this.delegate.setAudioPresenter(audioPresenter);
        } else {
            // The ordinal is passed to native code, and a null presenter throws
            // NullPointerException here.
            this.setAudioPresenterNative(audioPresenter.ordinal());
        }
    }

    @Override
    public void setAudioBoosterMode(int factorX100) throws UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setAudioBoosterMode(factorX100);
        } else if (-1 == factorX100) {
            this.setAudioBoosterNative(1, false, 0);
        } else {
            this.setAudioBoosterNative(1, true, factorX100);
        }

    }

    /**
     * Keys shorter than six characters and null or empty values throw IllegalStateException before
     * any lookup. Lookup failures throw IllegalArgumentException instead.
     */
    public void setAnalyticsMetadata(String aKey, String aValue) throws IllegalArgumentException, IllegalStateException {
        if (this.isDelegated()) {
            this.delegate.setAnalyticsMetadata(aKey, aValue);
        } else if (aKey != null && aKey.length() >= 6) {
            if (aValue != null && aValue.length() >= 1) {
                // Short public key names are translated to native keys ending in '#'. Keys outside
                // this list must already be in native form and are checked against a second list
                // below.
                if (this.containsAny(aKey, new String[]{"CHANNEL_ID", "CHANNEL_NAME", "CONTENT_ID", "CONTENT_NAME", "OPERATOR_NAME", "ACCOUNT_ID", "PROFILE_ID", "APPLICATION_NAME", "APPLICATION_VERSION", "CDN_ID", "SERIAL_NUMBER_ID", "PROGRAM_NAME"})) {
                    // Both the content and channel keys map to the same native key, and likewise
                    // the two name keys, so whichever is set last wins. Any key not listed falls
                    // through to an empty native key.
                    boolean ret = this.checkAnalyticsMetadata(aKey.equals("CONTENT_ID") ? "SES_CONTENT_ID#" : (aKey.equals("CHANNEL_ID") ? "SES_CONTENT_ID#" : (aKey.equals("CONTENT_NAME") ? "SES_CONTENT_NAME#" : (aKey.equals("CHANNEL_NAME") ? "SES_CONTENT_NAME#" : (aKey.equals("OPERATOR_NAME") ? "MDA_DEVICE_OPERATOR#" : (aKey.equals("ACCOUNT_ID") ? "SES_SESSION_ACCOUNT-ID#" : (aKey.equals("PROFILE_ID") ? "SES_SESSION_USER-ID#" : (aKey.equals("APPLICATION_NAME") ? "MDA_APPLICATION_NAME" : (aKey.equals("APPLICATION_VERSION") ? "MDA_APPLICATION_VERSION#" : (aKey.equals("CDN_ID") ? "SES_CDN_SESSION-ID#" : (aKey.equals("SERIAL_NUMBER_ID") ? "SES_SESSION_SERIAL-ID#" : (aKey.equals("PROGRAM_NAME") ? "SES_CONTENT_PROGRAM_NAME#" : ""))))))))))), aValue);
                    if (!ret) {
                        throw new IllegalArgumentException();
                    }
                } else {
                    // Only these native keys are accepted as given. Any other key, or a
                    // native-side rejection, throws IllegalArgumentException.
                    boolean ok = aKey.equals("APP_PAUSE_NB_USER#") || aKey.equals("SES_SESSION_TYPE#") || aKey.equals("SES_CONTENT_GENRE#") || aKey.equals("SES_CONTENT_SEASON_NB#") || aKey.equals("SES_CONTENT_EPISODE_NB#") || aKey.equals("SES_CONTENT_LANGUAGE#") || aKey.equals("SES_CONTENT_PARENTAL_RATING#") || aKey.equals("SES_CONTENT_TYPE#") || aKey.equals("SES_CONTENT_PROVIDER#") || aKey.equals("SES_CONTENT_PROGRAM_ID#") || aKey.equals("APP_RETRY_NUMBER#") || aKey.equals("APP_PLAYBACK_SESSION_ID#") || aKey.equals("MDA_APPLICATION_LANGUAGE#") || aKey.equals("SES_SESSION_SUBSCRIPTION_TYPE#") || aKey.equals("SES_PLAYBACK_STARTUP_TIME#");
                    if (!ok) {
                        throw new IllegalArgumentException();
                    }

                    boolean ret = this.checkAnalyticsMetadata(aKey, aValue);
                    if (!ret) {
                        throw new IllegalArgumentException();
                    }
                }

            } else {
                throw new IllegalStateException();
            }
        } else {
            throw new IllegalStateException();
        }
    }

    public void setDisableTunnelIfAdUnavailable(boolean disableTunnelIfAdUnavailable) {
        if (this.isDelegated()) {
            this.delegate.setDisableTunnelIfAdUnavailable(disableTunnelIfAdUnavailable);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.disableTunnelIfAdUnavailable = disableTunnelIfAdUnavailable;
        }

    }

    public void setDisableTunnelIfAdRedirect(boolean disableTunnelIfAdRedirect) {
        if (this.isDelegated()) {
            this.delegate.setDisableTunnelIfAdRedirect(disableTunnelIfAdRedirect);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.disableTunnelIfAdRedirect = disableTunnelIfAdRedirect;
        }

    }

    public void setCustomMode(Map<String, Object> customSettings) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setCustomMode(customSettings);
        } else {
            // The previous value is kept so that bitrate limits are reconfigured only when this
            // call actually changes the flag.
            boolean maxPlayableHeightDisabledPrev = this.maxPlayableHeightDisabled;

            // The flag is reset on every call, so it stays set only if this map contains
            // DisableMaxPlayableHeight with value 1. A null map clears it.
            this.maxPlayableHeightDisabled = false;
            if (customSettings != null) {
                Iterator<String> keyIterator = customSettings.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String thisKey = keyIterator.next();
                    int thisValueAsInteger;
                    // Values are cast directly to Integer, String or Boolean, so a value of
                    // another type throws ClassCastException partway through the loop. Options
                    // handled before that key stay applied.
                    if (thisKey.equals("AdaptiveBitrateSensitivity")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        // Only 1 and 2 have an effect. Any other value is ignored.
                        if (1 == thisValueAsInteger) {
                            this.setNativeOption(1, 0);
                        } else if (2 == thisValueAsInteger) {
                            this.setNativeOption(3, -1);
                        }
                    } else if (thisKey.equals("LiveLatency")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(4, thisValueAsInteger);
                    } else if (thisKey.equals("ZeroLagAlternateSwicthDemo")) {
                        this.setNativeOption(2, 0);
                    } else if (thisKey.equals("FaasOfflineMode")) {
                        String thisValueAsString = (String)customSettings.get(thisKey);
                        VOFragmentationManager.setOfflineMode(this.copyAssetToFiles(thisValueAsString));
                    } else if (thisKey.equals("FaasForceAsynchronousRequest")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            VOFragmentationManager.setSkipWait(true);
                        } else {
                            VOFragmentationManager.setSkipWait(false);
                        }
                    } else if (thisKey.equals("ScrubbingMode")) {
                        this.setCustomOption(thisKey, customSettings.get(thisKey));
                    } else if (thisKey.equals("CodecType")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        // Only values 0 to 9 are stored. Values outside that range leave the
                        // previous count unchanged.
                        if (thisValueAsInteger >= 0 && thisValueAsInteger <= 9) {
                            this.alternateCount = thisValueAsInteger;
                        }
                    } else if (thisKey.equals("AlternativeMediaCodecTime")) {
                        this.setCustomOption(thisKey, customSettings.get(thisKey));
                    } else if (thisKey.equals("DisableMaxPlayableHeight")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            this.maxPlayableHeightDisabled = true;
                        } else {
                            this.maxPlayableHeightDisabled = false;
                        }
                    } else if (thisKey.equals("SmoothStreamingUpdateManifest")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            this.setNativeOption(5, 1);
                        } else if (0 == thisValueAsInteger) {
                            this.setNativeOption(5, 0);
                        }
                    } else if (thisKey.equals("PreferredIPResolveType")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(6, thisValueAsInteger);
                    } else if (thisKey.equals("TemporaryRedirectAsPermanent")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        if (1 == thisValueAsInteger) {
                            this.setNativeOption(7, 1);
                        } else {
                            this.setNativeOption(7, 0);
                        }
                    } else if (thisKey.equals("DolbyAudio")) {
                        int dolbyAudioIntegerTemplate = VOUtils.getDolbySupportCode(this.systemInfo);
                        this.setCustomOption("DolbyAudio", new Integer(dolbyAudioIntegerTemplate));
                    } else if (thisKey.equals("AdBanner")) {
                        AdBannerParameters parameters = (AdBannerParameters)customSettings.get(thisKey);
                        this.adBannerManager = new VOAdBannerManager(parameters);
                    } else if (thisKey.equals("LowLatencyCMAF")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(8, thisValueAsInteger);
                    } else if (thisKey.equals("ForceKeepLatency")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(9, thisValueAsInteger);
                    } else if (thisKey.equals("AutoPauseIfHdmiUnplugged")) {
                        // This is applied only on TV devices and is silently dropped elsewhere. It
                        // assumes systemInfo is non-null.
                        if (this.systemInfo.isTV) {
                            this.setCustomOption(thisKey, customSettings.get(thisKey));
                        }
                    } else if (thisKey.equals("ManifestDownloadTimeout")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                        this.setNativeOption(11, thisValueAsInteger);
                    } else if (thisKey.equals("AudioPrefetch")) {
                        thisValueAsInteger = (Integer)customSettings.get(thisKey);
                    } else if (!thisKey.equals("OpenSLPresenterGainDb") && !thisKey.equals("OpenSLPresenterPerformanceMode")) {
                        if (thisKey.equals("ActivitySecureAllowed")) {
                            this.activitySecureAllowed = (Boolean)customSettings.get(thisKey);
                            // The value is stored even without a surface, so a surface view
                            // attached later can pick it up from the field.
                            if (this.surfaceView != null) {
                                this.surfaceView.setActivitySecureAllowed(this.activitySecureAllowed);
                            }
                        } else if (thisKey.equals("IptvDisableFastZapping")) {
                            thisValueAsInteger = (Integer)customSettings.get(thisKey);
                            if (1 == thisValueAsInteger) {
                                this.setNativeOption(12, 1);
                            } else if (0 == thisValueAsInteger) {
                                this.setNativeOption(12, 0);
                            }
                        } else if (thisKey.equals("IptvDisableForceLatency")) {
                            thisValueAsInteger = (Integer)customSettings.get(thisKey);
                            if (1 == thisValueAsInteger) {
                                this.setNativeOption(13, 1);
                            } else {
                                this.setNativeOption(13, 0);
                            }
                        } else if (thisKey.equals("RemoteLogConfigName")) {
                            this.licenseUrl = (String)customSettings.get(thisKey);
                        } else {
                            // Any other key is passed on as a generic option
                            this.setCustomOption(thisKey, customSettings.get(thisKey));
                        }
                    } else {
                        this.setCustomOption(thisKey, customSettings.get(thisKey));
                    }
                }
            }

            // The limits depend on the max-playable-height flag, so they are recomputed only when
            // it changes.
            if (maxPlayableHeightDisabledPrev != this.maxPlayableHeightDisabled) {
                this.configureBitrateLimits(this.context);
            }
        }
    }

    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException {
        if (this.isDelegated()) {
            this.delegate.setDataSource(context, uri);
        } else if (this.smartLibManager.isEnabled()) {
            this.smartLibManager.attachPlayer(this);
            if (uri != null) {
                String scheme = uri.getScheme();
                this.dataSourceUrl = scheme != null && !scheme.equals("file") ? uri.toString() : uri.getPath();
            }
            this.smartLibManager.openDataSource(context, uri);
        } else {
            this.setSourceFromUri(context, uri);
        }
    }

    public void setDebugLevel(Map<DebugModule, DebugLevel> debugLevels) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isDelegated()) {
            this.delegate.setDebugLevel(debugLevels);
        } else if (!benchmarkDone) {
            if (debugLevels != null) {
                Iterator<DebugModule> moduleIterator = debugLevels.keySet().iterator();

                while(moduleIterator.hasNext()) {
                    DebugModule module = moduleIterator.next();
                    // Module and level ordinals are passed to native code, so both enums must keep
                    // their order. A module mapped to null throws NullPointerException.
                    this.setDebugLevelNative(module.ordinal(), debugLevels.get(module).ordinal());
                }
            }

        }
    }

    public void setApplicationInBackground(boolean background) {
        if (this.isDelegated()) {
            this.delegate.setApplicationInBackground(background);
        } else {
            // The field is always set to true whatever the argument is. The argument only controls
            // statistics.
            this.applicationInBackground = true;
            this.setStatisticsEnabled(background);
        }
    }

    public void setAudioStreamType(int audioStreamType) {
        if (this.isDelegated()) {
            this.delegate.setAudioStreamType(audioStreamType);
        } else {
            this.audioStreamType = audioStreamType;
            this.setAudioStreamTypeNative(audioStreamType);
        }
    }

    /**
     * Ordinals are passed to native code, so the declaration order must stay fixed.
     */
    public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK
    }

    /**
     * Ordinals are passed to native code, so the declaration order must stay fixed.
     */
    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
    }

    /**
     * Ordinals are passed to native code, so the declaration order must stay fixed.
     */
    public enum DebugLevel {
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    /**
     * Defaults of -1 mark a value that is not overridden.
     */
    public static class AdRequestOptions {
        public boolean nonLinearClosable = false;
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

    /**
     * A duration of -1 is the unset default. Only one listener is held, and setting a new one
     * replaces it.
     */
    public static class AdBannerParameters {
        public boolean visibility = false;
        public boolean closable = false;
        public int duration = -1;
        public String requestURL = null;
        AdBannerParameters.OnAdBannerEventListener eventListener = null;

        public void setOnAdBannerEventListener(AdBannerParameters.OnAdBannerEventListener listener) {
            this.eventListener = listener;
        }

        /**
         * This clears whatever listener is held, regardless of the argument.
         */
        public void removeOnAdBannerEventListener(AdBannerParameters.OnAdBannerEventListener listener) {
            this.eventListener = null;
        }

        public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerParameters.AdBannerEventType eventType, Object data);
        }

        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED,
            AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED,
            AD_BANNER_EVENT_DIMENSIONS_CHANGED
        }
    }
}
