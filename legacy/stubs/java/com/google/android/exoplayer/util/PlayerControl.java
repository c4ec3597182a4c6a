/*
 * Stand-in (ExoPlayer 1.x, see ExoPlayer): the player as an Android MediaPlayerControl, for the
 * MediaController and the play/pause buttons.
 */
package com.google.android.exoplayer.util;

import android.widget.MediaController.MediaPlayerControl;

import com.google.android.exoplayer.ExoPlayer;

/**
 * Adapts the player to MediaPlayerControl by mapping start and pause onto the play-when-ready
 * flag.
 */
public class PlayerControl implements MediaPlayerControl {

	private final ExoPlayer player;

	public PlayerControl(ExoPlayer player) {
		this.player = player;
	}

	/**
	 * start and pause change nothing and notify no listener when the flag already has that value,
	 * because setPlayWhenReady returns early.
	 */
	@Override public void start() { player.setPlayWhenReady(true); }
	@Override public void pause() { player.setPlayWhenReady(false); }
	/**
	 * The player's -1 for an unknown duration passes through unchanged as -1.
	 */
	@Override public int getDuration() { return (int) player.getDuration(); }
	@Override public int getCurrentPosition() { return (int) player.getCurrentPosition(); }
	@Override public void seekTo(int pos) { player.seekTo(pos); }
	/**
	 * Counts as playing only when asked to play and in the ready state, so it reports false while
	 * paused or idle.
	 */
	@Override public boolean isPlaying() { return player.getPlayWhenReady() && player.getPlaybackState() == ExoPlayer.STATE_READY; }
	/**
	 * Always reports a full buffer.
	 */
	@Override public int getBufferPercentage() { return 100; }
	@Override public boolean canPause() { return true; }
	@Override public boolean canSeekBackward() { return true; }
	@Override public boolean canSeekForward() { return true; }
	@Override public int getAudioSessionId() { return 0; }
}
