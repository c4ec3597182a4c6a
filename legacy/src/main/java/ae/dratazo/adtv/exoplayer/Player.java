/*
 * Wraps one ExoPlayer for the live screens. prepare asks the RendererBuilder for renderers, and
 * the builder calls back either onRenderers, which prepares ExoPlayer, or onRenderersError, which
 * reports the error and then IDLE. ExoPlayer's own state changes and errors pass straight through
 * to the same listeners. The preparing flag covers the gap before ExoPlayer has renderers, and the
 * stored surface lets video be detached and attached again without the owner handing it back.
 */
package ae.dratazo.adtv.exoplayer;

import android.view.Surface;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live player over ExoPlayer: a RendererBuilder builds the renderers for the stream, then the
 * player reports its state changes and errors to its listeners. In the background it keeps
 * playing sound only.
 */
public class Player implements ExoPlayer.Listener {

	/** Builds the renderers of a stream and hands them to the player (onRenderers) or fails it. */
	public interface RendererBuilder {
		/**
		 * This must end in a call to onRenderers or onRenderersError. If neither comes, preparing
		 * stays true and getPlaybackState keeps answering PREPARING.
		 */
		void buildRenderers(Player player);

		void cancel();
	}

	public interface Listener {
		void onStateChanged(boolean playWhenReady, int playbackState);

		void onError(Exception e);

		void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
	}

	/**
	 * These have the same values as ExoPlayer's, so states from onPlayerStateChanged and
	 * getPlaybackState compare directly with them.
	 */
	public static final int STATE_IDLE = ExoPlayer.STATE_IDLE;
	public static final int STATE_PREPARING = ExoPlayer.STATE_PREPARING;
	public static final int STATE_BUFFERING = ExoPlayer.STATE_BUFFERING;
	public static final int STATE_READY = ExoPlayer.STATE_READY;
	public static final int STATE_ENDED = ExoPlayer.STATE_ENDED;

	private final RendererBuilder rendererBuilder;
	private final ExoPlayer player;
	private final PlayerControl playerControl;
	/**
	 * Copy-on-write lets a listener add another listener while an event is being delivered without
	 * a ConcurrentModificationException. A listener added that way gets only later events.
	 */
	private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();
	private boolean backgrounded;
	private boolean preparing;
	private Surface surface;

	public Player(RendererBuilder rendererBuilder) {
		this.rendererBuilder = rendererBuilder;
		player = ExoPlayer.Factory.newInstance();
		player.addListener(this);
		playerControl = new PlayerControl(player);
	}

	public PlayerControl getPlayerControl() {
		return playerControl;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void setSurface(Surface surface) {
		this.surface = surface;
		// While backgrounded, ExoPlayer gets no surface, but the new surface is still stored and
		// is attached when setBackgrounded(false) comes.
		player.setVideoSurface(backgrounded ? null : surface);
	}

	public void setBackgrounded(boolean backgrounded) {
		// A repeated value is ignored, so the video surface is not detached or attached twice.
		if (this.backgrounded == backgrounded)
			return;
		this.backgrounded = backgrounded;
		player.setVideoSurface(backgrounded ? null : surface);
	}

	public void prepare() {
		rendererBuilder.cancel();
		preparing = true;
		// Listeners hear PREPARING before the build starts, because a builder may answer inside
		// buildRenderers itself, as HlsRendererBuilder does for a valid URL.
		onPlayerStateChanged(player.getPlayWhenReady(), STATE_PREPARING);
		rendererBuilder.buildRenderers(this);
	}

	/** From the RendererBuilder: the stream's renderers are ready to be played. */
	void onRenderers(ExoPlayer.Renderer... renderers) {
		preparing = false;
		// Only from here on does ExoPlayer have renderers; its later state changes arrive through
		// onPlayerStateChanged.
		player.prepare(renderers);
	}

	/** From the RendererBuilder: the stream could not be opened. */
	void onRenderersError(Exception e) {
		// Listeners get the error first and IDLE after it, so the IDLE of a failed open comes
		// right after its error.
		preparing = false;
		for (Listener listener : listeners)
			listener.onError(e);
		onPlayerStateChanged(player.getPlayWhenReady(), STATE_IDLE);
	}

	public void setPlayWhenReady(boolean playWhenReady) {
		player.setPlayWhenReady(playWhenReady);
	}

	public void seekTo(long positionMs) {
		player.seekTo(positionMs);
	}

	public void release() {
		// Cancelling before release stops an error that the builder has already posted from
		// reaching listeners after the player is gone.
		rendererBuilder.cancel();
		surface = null;
		player.release();
	}

	public int getPlaybackState() {
		// During a build ExoPlayer still reports its earlier state (IDLE at first), so PREPARING
		// is answered instead.
		return preparing ? STATE_PREPARING : player.getPlaybackState();
	}

	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int state) {
		for (Listener listener : listeners)
			listener.onStateChanged(playWhenReady, state);
	}

	@Override
	public void onPlayerError(Exception error) {
		for (Listener listener : listeners)
			listener.onError(error);
	}
}
