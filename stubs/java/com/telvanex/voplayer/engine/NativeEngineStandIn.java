package com.telvanex.voplayer.engine;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native player engine (a renderer this machine lacks): it decodes and draws
 * nothing, but keeps the state the Java side of the player reads back - the opened source, the
 * playback state, a position that advances with the clock while playing and jumps on seek, the
 * duration, tracks, volume, mute, speed, looping and the options the player sets. The engine's
 * licence check always refuses: there is no licence key on this machine.
 */
public final class NativeEngineStandIn {

    /** State indices in the order of VOPlayer.PlayerState. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_BUFFERING = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;
    public static final int STATE_PAUSED = 7;
    public static final int STATE_ERROR = 8;
    public static final int STATE_RELEASED = 9;

    /** Duration given to an opened source: the stand-in reads no media to learn the real one. */
    public static final int DEFAULT_DURATION_MS = 60 * 60 * 1000;

    private int state = STATE_IDLE;
    private String source;
    private String licensePath;
    private int durationMs;
    private long positionMs;
    private long playStartClockMs;
    private double speed = 1.0;
    private float volume = 1.0F;
    private boolean muted;
    private boolean looping;
    private boolean subtitleVisible = true;
    private int videoWidth;
    private int videoHeight;
    private final List<String> audioTracks = new ArrayList<>();
    private final List<String> subtitleTracks = new ArrayList<>();
    private int audioTrack = -1;
    private int subtitleTrack = -1;
    private final Map<String, Object> options = new HashMap<>();

    /** Opens a source: the engine is then INITIALIZED with that URL. */
    public synchronized void open(String url) {
        source = url;
        positionMs = 0;
        durationMs = 0;
        state = STATE_INITIALIZED;
    }

    /** The licence file the player hands over before it prepares. */
    public synchronized void setLicensePath(String path) {
        licensePath = path;
    }

    public synchronized String getSource() {
        return source;
    }

    /**
     * Checks the licence the player hands over (the path of its licence file). No key exists for
     * this stand-in, so the answer is always no.
     */
    public static boolean checkLicense(String licensePath) {
        return false;
    }

    /** Prepares the opened source; returns false when no source is open or the licence is refused. */
    public synchronized boolean prepare() {
        if (source == null || (state != STATE_INITIALIZED && state != STATE_PREPARING)) {
            return false;
        }
        if (!checkLicense(licensePath)) {
            state = STATE_ERROR;
            return false;
        }
        durationMs = DEFAULT_DURATION_MS;
        state = STATE_PREPARED;
        return true;
    }

    public synchronized void start() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            if (state == STATE_PLAYBACK_COMPLETE) {
                positionMs = 0;
            }
            playStartClockMs = SystemClock.uptimeMillis();
            state = STATE_PLAYING;
        }
    }

    public synchronized void pause() {
        if (state == STATE_PLAYING) {
            positionMs = position();
            state = STATE_PAUSED;
        }
    }

    /** Stops playback; the source stays open and must be prepared again. */
    public synchronized void stop() {
        if (state >= STATE_PREPARED && state <= STATE_PAUSED) {
            state = STATE_INITIALIZED;
            positionMs = 0;
            durationMs = 0;
        }
    }

    /** Seeks within a prepared source; ignored before prepare. */
    public synchronized void seekTo(long ms) {
        if (state < STATE_PREPARED || state > STATE_PAUSED) {
            return;
        }
        positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
        playStartClockMs = SystemClock.uptimeMillis();
    }

    public synchronized void reset() {
        state = STATE_IDLE;
        source = null;
        positionMs = 0;
        durationMs = 0;
    }

    public synchronized void release() {
        reset();
        state = STATE_RELEASED;
    }

    /** Current position: while playing it advances with elapsed time times the speed. */
    public synchronized int getPosition() {
        return (int) position();
    }

    private long position() {
        if (state != STATE_PLAYING) {
            return positionMs;
        }
        long now = SystemClock.uptimeMillis();
        long pos = positionMs + (long) ((now - playStartClockMs) * speed);
        if (durationMs > 0 && pos >= durationMs) {
            if (looping) {
                pos %= durationMs;
            } else {
                positionMs = durationMs;
                state = STATE_PLAYBACK_COMPLETE;
                return durationMs;
            }
        }
        return pos;
    }

    public synchronized int getDuration() {
        return durationMs;
    }

    public synchronized int getStateIndex() {
        position();
        return state;
    }

    public synchronized boolean isPlaying() {
        return getStateIndex() == STATE_PLAYING;
    }

    public synchronized void setSpeed(double newSpeed) {
        positionMs = position();
        playStartClockMs = SystemClock.uptimeMillis();
        speed = newSpeed;
    }

    public synchronized double getSpeed() {
        return speed;
    }

    public synchronized void setVolume(float level) {
        volume = level;
    }

    public synchronized float getVolume() {
        return volume;
    }

    public synchronized void setMuted(boolean value) {
        muted = value;
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void setLooping(boolean value) {
        looping = value;
    }

    public synchronized boolean isLooping() {
        return looping;
    }

    public synchronized void setSubtitleVisible(boolean value) {
        subtitleVisible = value;
    }

    public synchronized boolean isSubtitleVisible() {
        return subtitleVisible;
    }

    public synchronized int getVideoWidth() {
        return videoWidth;
    }

    public synchronized int getVideoHeight() {
        return videoHeight;
    }

    public synchronized String[] getAudioTracks() {
        return audioTracks.toArray(new String[0]);
    }

    public synchronized String[] getSubtitleTracks() {
        return subtitleTracks.toArray(new String[0]);
    }

    /** Selects the audio track with that language; returns 0, or -1 when there is none. */
    public synchronized int selectAudioTrack(String language) {
        int i = audioTracks.indexOf(language);
        if (i < 0) {
            return -1;
        }
        audioTrack = i;
        return 0;
    }

    /** Selects the subtitle track with that language; returns 0, or -1 when there is none. */
    public synchronized int selectSubtitleTrack(String language) {
        int i = subtitleTracks.indexOf(language);
        if (i < 0) {
            return -1;
        }
        subtitleTrack = i;
        return 0;
    }

    public synchronized int getAudioTrack() {
        return audioTrack;
    }

    public synchronized int getSubtitleTrack() {
        return subtitleTrack;
    }

    /** Keeps an option the player sets (codec, bitrate limits, headers, ...); returns 0. */
    public synchronized int setOption(String key, Object value) {
        options.put(key, value);
        return 0;
    }

    public synchronized Object getOption(String key) {
        return options.get(key);
    }
}
