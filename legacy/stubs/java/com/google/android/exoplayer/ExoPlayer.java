/*
 * Stand-in for the ExoPlayer 1.x media engine (a renderer, not served by the registry). It keeps
 * the player's state (idle, preparing, buffering, ready, ended), play/pause, position and seek,
 * and tells its listeners; it decodes and shows nothing.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the playback state and a position clock. prepare moves straight through buffering to
 * ready, and play or pause restarts or stops the clock. Listeners hear each state change
 * synchronously on the calling thread.
 */
public class ExoPlayer {

	public static final int STATE_IDLE = 1;
	public static final int STATE_PREPARING = 2;
	public static final int STATE_BUFFERING = 3;
	public static final int STATE_READY = 4;
	public static final int STATE_ENDED = 5;

	public interface Listener {
		void onPlayerStateChanged(boolean playWhenReady, int playbackState);

		void onPlayerError(Exception error);
	}

	/** One track of a stream (video or audio) that the engine would render. */
	public static class Renderer {
		public static final int VIDEO = 0;
		public static final int AUDIO = 1;
		public final Uri uri;
		public final int type;

		public Renderer(Context context, Uri uri, String userAgent, int type) {
			this.uri = uri;
			this.type = type;
		}
	}

	public static final class Factory {
		public static ExoPlayer newInstance() {
			return new ExoPlayer();
		}
	}

	/**
	 * Copy-on-write, so a listener may add listeners while being notified without a
	 * ConcurrentModificationException.
	 */
	private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();
	private int state = STATE_IDLE;
	private boolean playWhenReady;
	private Renderer[] renderers;
	/**
	 * Position in milliseconds accumulated up to the last time the clock restarted.
	 */
	private long positionMs;
	/**
	 * elapsedRealtime at which playing last resumed, or -1 while paused, not ready or released.
	 * getCurrentPosition adds the time passed since then.
	 */
	private long playingSince = -1;

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void prepare(Renderer... renderers) {
		this.renderers = renderers;
		// Both states are announced in turn, so a listener sees buffering and then ready during
		// this call. The preparing state is never set.
		setState(STATE_BUFFERING);
		setState(STATE_READY);
		updateClock();
	}

	public Renderer[] getRenderers() {
		return renderers;
	}

	public void setVideoSurface(Surface surface) {
	}

	public void setPlayWhenReady(boolean playWhenReady) {
		if (this.playWhenReady == playWhenReady)
			return;
		// The position is frozen before the flag flips. For example, playing from 1000 ms for 500
		// ms gives 1500, and the clock then restarts from there or stops.
		positionMs = getCurrentPosition();
		this.playWhenReady = playWhenReady;
		updateClock();
		for (Listener listener : listeners)
			listener.onPlayerStateChanged(playWhenReady, state);
	}

	public boolean getPlayWhenReady() {
		return playWhenReady;
	}

	public int getPlaybackState() {
		return state;
	}

	public void seekTo(long positionMs) {
		this.positionMs = positionMs;
		updateClock();
	}

	/** Live streams have no known duration. */
	public long getDuration() {
		return -1;
	}

	public long getCurrentPosition() {
		// Example: positionMs 2000, playingSince 10000 and elapsedRealtime 10750 give 2750.
		return playingSince < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - playingSince;
	}

	public void release() {
		positionMs = getCurrentPosition();
		renderers = null;
		playWhenReady = false;
		state = STATE_IDLE;
		playingSince = -1;
		// Listeners are dropped, and the return to idle is announced to no one.
		listeners.clear();
	}

	private void updateClock() {
		playingSince = playWhenReady && state == STATE_READY ? SystemClock.elapsedRealtime() : -1;
	}

	private void setState(int newState) {
		state = newState;
		for (Listener listener : listeners)
			listener.onPlayerStateChanged(playWhenReady, state);
	}
}
