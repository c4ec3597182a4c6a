/*
 * Declares every control the player exposes. These cover preparing and resetting, starting and
 * stopping, seeking, video surfaces and display modes, and audio volume and tracks. They also
 * cover HTTP streaming bitrate and codec preferences, live positions, subtitles from the stream or
 * from external files, and ad switch points and markers. The interface holds no state or logic, so
 * every ordering rule between calls such as prepare, start and release belongs to its
 * implementations. Many setters declare UnsupportedOperationException, so an implementation may
 * reject a feature instead of supporting every method.
 */
package com.telvanex.voplayer;

import android.graphics.Rect;
import android.view.Surface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Has no access modifier, so only types in this package can see or implement it.
 */
interface PlayerApi {

    // Initialization
    void prepare() throws IOException;

    /**
     * Unlike prepare, declares no checked exception, so a background preparation failure cannot
     * reach the caller here as an IOException.
     */
    void prepareAsync();

    void reset();

    /**
     * UnsupportedOperationException is unchecked, so listing it only documents that an
     * implementation may refuse the call. The compiler forces no caller to catch it, here or on
     * the other methods that declare it.
     */
    int setVideoSuspended(boolean suspended) throws UnsupportedOperationException;

    // Startup/Shutdown
    void start();

    void stop();

    void release();

    // Seek
    void seekTo(int msec);

    void seekTo(int msec, int offset);

    void startAt(double dRate, int msec);

    // Video
    void changeDisplayMode(int mode);

    int decodeFrame(int frame);

    Rect getTIFLayoutSurface(int top, int left);

    void signalFullScreen(boolean fullscreen);

    void setTIFVideoSurface(Surface surface);

    void setTIFVideoOverlayView(VOTIFVideoOverlayView TIFVideoOverlay);

    // Audio
    float getVolume(VOPlayer.VOVolumeType mediaType);

    void setVolume(float volume, VOPlayer.VOVolumeType mediaType);

    int setMuted(boolean muted);

    /**
     * Besides rejecting the feature, this may throw IllegalStateException, and it is the only
     * method in the interface that declares it.
     */
    void setAudioPresenter(VOPlayer.AudioPresenter audioPresenter) throws UnsupportedOperationException, IllegalStateException;

    void setPlatformAudioDecodingEnabled(boolean platformAudioDecodingEnabled) throws UnsupportedOperationException;

    void setAudioBoosterMode(int mode) throws UnsupportedOperationException;

    int setAudioLatency(int delay);

    int setPreferredAudioLanguage(String language) throws UnsupportedOperationException;

    // Configuration
    void setHttpStreamingPreferredVideoCodecType(VOPlayer.PreferredVideoCodecType preferredVideoCodecType) throws UnsupportedOperationException;

    void setHttpStreamingPreferredAudioCodecType(VOPlayer.PreferredAudioCodecType preferredAudioCodecType) throws UnsupportedOperationException;

    void addSecondaryContent(VOSecondaryContent videoOvrlayInfo);

    void cancelSecondaryContent();

    void setHttpStreamingMaximumBitrate(int maxBitRate) throws UnsupportedOperationException;

    void setHttpStreamingMinimumBitrate(int minBitRate) throws UnsupportedOperationException;

    void setHttpStreamingNetworkConstraint(VOPlayer.NetworkConstraint networkConstraint) throws UnsupportedOperationException;

    VOPlayer.NetworkConstraint getHttpStreamingNetworkConstraint() throws UnsupportedOperationException;

    void setVideoExperienceConfig(int experienceConfig, int experienceMode) throws UnsupportedOperationException;

    String getCodecName(VOPlayer.VOMediaType mediaType);

    int getCodecsType();

    // Live
    int getCurrentLiveLatency();

    int getHttpStreamingEdgePosition();

    void setHttpStreamingTypicalBitrate(int typicalBitrate) throws UnsupportedOperationException;

    // Parameters
    int getCurrentPosition();

    /**
     * Returns a bare int array, and the interface fixes neither its length nor the meaning of each
     * element.
     */
    int[] getHttpStreamingSeekableRange();

    int getCurrentPositionAbsolute();

    int getCurrentBufferLevel();

    VODownloadedFragment getDownloadedFragment(int downloadedFragment);

    VOPlayer.PlayerState getState();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    long getCurrentPTS();

    int getCurrentUTCTime();

    // Fragments
    int getHttpStreamingCurrentBitrate();

    int getHttpStreamingAlternateBitrate();

    int setAlternateByIndex(int iAlternateIndex) throws UnsupportedOperationException;

    boolean isHttpStreamingAlternateAudioOnly();

    VOAlternateInfo[] getAlternatesInfo();

    boolean isPlaying();

    void pause();

    void skipMedia();

    // Caption
    VOSubtitleTrack[] getSubtitleTracks() throws UnsupportedOperationException;

    void setSubtitleVisibility(boolean visible);

    int setSubtitleTrack(String language, int type) throws UnsupportedOperationException;

    int setPreferredSubtitleLanguage(String language, int type) throws UnsupportedOperationException;

    VOAudioTrack[] getAudioTracks();

    int setAudioTrack(String language) throws UnsupportedOperationException;

    // Caption file (external file)
    VOSubtitle getSubtitle(int iSubtitleId) throws UnsupportedEncodingException;

    /**
     * Declares both IOException and UnsupportedOperationException, so opening an external file can
     * fail while reading as well as by being unsupported.
     */
    VOSubtitleFile openSubtitleFile(String subtitleFilename) throws IOException, UnsupportedOperationException;

    void closeSubtitleFile() throws UnsupportedOperationException;

    VOSubtitleFile[] getSubtitleFiles();

    // VAST/VPAID
    VOAdSwitchPoint[] getAdSwitchPoints();

    VOAdMarker[] getAdMarkers();

    boolean isPrimaryContentPlaying();

    /**
     * Declares IOException and IllegalArgumentException, so a request can fail on input or output
     * as well as on a rejected argument.
     */
    void adSetRequest(String url, VOPlayer.AdRequestType adRequestType) throws IOException, IllegalArgumentException;

    void setAdSeekToAllowed(boolean allowAdSeekTo);

    String vastClickThrough();

    void setPlaybackSpeed(double playbackSpeed);
}
