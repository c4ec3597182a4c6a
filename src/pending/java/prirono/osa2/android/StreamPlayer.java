/*
 * Public Android player facade over a PlayerCore. Every method calls the matching core method
 * directly from the caller's thread, and the facade keeps no queue or state of its own. Instances
 * come from PrironoSystem.createStreamPlayer, which has already applied the configured open
 * attributes; setListener adapts a StreamPlayerListener through PlayerListenerBridge.
 */
package prirono.osa2.android;

import prirono.osa2.android.listeners.StreamPlayerListener;
import prirono.osa2.PlayerCore;
import prirono.osa2.listeners.MultiStreamInfoListener;
import prirono.osa2.listeners.ProblemListener;
import prirono.osa2.listeners.StreamConfigurationListener;
import prirono.osa2.listeners.StreamInfoListener;
import prirono.osa2.listeners.StreamSignalListener;
import prirono.osa2.listeners.TimeInfoListener;
import prirono.osa2.listeners.UMetaDataListener;

/**
 * Android facade that delegates every call to the underlying player core.
 */
public final class StreamPlayer {

    /**
     * Values 0, 1, 2 and 5 match StreamSuperClass; 3 and 4 add the play phases.
     */
    public static final byte STATUS_UNINITIALIZED = 0;
    public static final byte STATUS_INITIALIZING = 1;
    public static final byte STATUS_READY = 2;
    public static final byte STATUS_PLAY_INITIALIZING = 3;
    public static final byte STATUS_PLAYING = 4;
    public static final byte STATUS_CLOSED = 5;

    public void requestPlay() {
        delegate.requestPlay();
    }

    /**
     * The requestPlay variants differ only in the position they pass on: a time in millis, a
     * per-mil fraction, a media time or, for live, a latency.
     */
    public void requestPlayOndemandTimePosition(long timeInMillis) {
        delegate.requestPlayOndemandTimePosition(timeInMillis);
    }

    public void requestPlayOndemandPermilPosition(int permil) {
        delegate.requestPlayOndemandPermilPosition(permil);
    }

    public void requestPlayOndemandMediaTimePosition(long mediaTime) {
        delegate.requestPlayOndemandMediaTimePosition(mediaTime);
    }

    public void requestPlayLiveWithLatency(long latency) {
        delegate.requestPlayLiveWithLatency(latency);
    }
    /**
     * Takes the same kind of long as requestPlayLiveWithLatency but calls the core's live
     * time-position request.
     */
    public void requestPlayLiveTimePosition(long latency) {
        delegate.requestPlayLiveTimePosition(latency);
    }

    public void requestTimeInfo(TimeInfoListener r)  {
        delegate.requestTimeInfo(r);
    }

    public void requestTimeInfoOnNewFrame(TimeInfoListener r) {
        delegate.requestTimeInfoOnNewFrame(r);
    }

    /**
     * @return the octolink of the stream.
     */
    public String getOctolink() {
        return delegate.getOctolink();
    }

    /**
     * The tag bytes go to the core unchanged; the facade does not parse them.
     */
    public void gotRawID3Tag(byte[] rawTagMaybe) {
        delegate.gotRawID3Tag(rawTagMaybe);
    }

    public void setStreamInfoListener(StreamInfoListener infoListener) {
        delegate.setStreamInfoListener(infoListener);
    }

    public void setProblemListener(ProblemListener problemListener) {
        delegate.setProblemListener(problemListener);
    }

    public void initialize(boolean virtual) {
        delegate.initialize(virtual);
    }

    public byte getStatus() {
        return delegate.getStatus();
    }


    public void requestPlayAbort(){
        delegate.requestPlayAbort();
    }
    public void setStreamSignalListener(StreamSignalListener listener){delegate.setStreamSignalListener(listener);}

    /**
     * The constructor is protected and the class is final, so only code in this package, such as
     * PrironoSystem.createStreamPlayer, can construct one.
     */
    protected StreamPlayer(PlayerCore delegate) {
        this.delegate = delegate;
    }


    /**
     * Both strings are forwarded as given, with no decoding here.
     */
    public void setAuthorization(String authMaterialInBase64Coding, String authSourceURL){
        delegate.setAuthorization(authMaterialInBase64Coding,authSourceURL);
    }


    public void setPlayerValidation(String authMaterialInBase64Coding, String authSourceURL){
        delegate.setPlayerValidation(authMaterialInBase64Coding,authSourceURL);
    }



    public void setStreamConfigurationListener(StreamConfigurationListener listener){
        delegate.setStreamConfigurationListener(listener);
    }

    /**
     * onComplete is handed to the core, which decides when to run it.
     */
    public void close(Runnable onComplete) {
      delegate.close(onComplete);
    }


    public void setMultiStreamInfoListener(MultiStreamInfoListener multiStreamInfoListener) {
        delegate.setMultiStreamInfoListener(multiStreamInfoListener);
    }

    public void setUMetaDataListener(UMetaDataListener listener) {
        delegate.setUMetaDataListener(listener);
    }
    public void setOctolinkOption(final String optionName, final String value) {
            delegate.setOctolinkOption(optionName, value);
    }

    /**
     * This is the same core call PrironoSystem uses to copy its configured attributes at creation.
     */
    public void setOpenAttribute(final String num, final String value) {
        delegate.setOpenAttribute(num, value);
    }

    public void setPlayAttribute(final String num, final String value) {
        delegate.setPlayAttribute(num, value);
    }

    public String getThumbnailUrlForTimePosition(long timePosition) {
        return delegate.getThumbnailUrlForTimePosition(timePosition);
    }

    public String getThumbnailUrlForLatency(int latency) {
        return delegate.getThumbnailUrlForLatency(latency);
    }

    /**
     * Each call builds a new bridge from this facade and the listener and sets it as the core's
     * listener.
     */
    public void setListener(StreamPlayerListener listener) {
        delegate.setCoreListener(new PlayerListenerBridge(this, listener));
    }

    public String toString() {
        return delegate.toString();
    }


    private PlayerCore delegate;

    prirono.osa2.listeners.CoreListener listener;

}
