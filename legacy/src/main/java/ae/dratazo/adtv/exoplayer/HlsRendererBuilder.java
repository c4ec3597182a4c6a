/*
 * Accepts only an HTTP or HTTPS URL whose path ends in .m3u8, and hands the Player one video
 * renderer and one audio renderer for it. A bad URL is never thrown back at the caller. The
 * failure is posted to the main looper, so Player.prepare finishes and reports PREPARING first,
 * and a cancel before the post runs drops the error.
 */
package ae.dratazo.adtv.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.ExoPlayer;

/**
 * Builds the renderers of an HLS stream (an .m3u8 URL) for the Player: a stream that is no HTTP(S)
 * playlist fails the player, on the main thread after this call, as a failed playlist request does.
 */
public class HlsRendererBuilder implements Player.RendererBuilder {

	private final Context context;
	private final String userAgent;
	private final String url;
	private boolean canceled;

	public HlsRendererBuilder(Context context, String userAgent, String url) {
		this.context = context;
		this.userAgent = userAgent;
		this.url = url;
	}

	@Override
	public void buildRenderers(Player player) {
		canceled = false;
		// A null URL parses as an empty Uri with no scheme, so it takes the failure path instead
		// of throwing.
		Uri uri = Uri.parse(url == null ? "" : url);
		String scheme = uri.getScheme();
		// Only the path is tested, so a query after .m3u8 still passes. An https URL whose path is
		// /live/index.m3u8 passes, while an rtmp URL or an https URL whose path lacks .m3u8 fails.
		if (!("http".equals(scheme) || "https".equals(scheme)) || uri.getPath() == null || !uri.getPath().endsWith(".m3u8")) {
			final Player failed = player;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (!canceled)
						failed.onRenderersError(new IllegalArgumentException("Not an HLS playlist: " + url));
				}
			});
			return;
		}
		if (!canceled)
			player.onRenderers(new ExoPlayer.Renderer(context, uri, userAgent, ExoPlayer.Renderer.VIDEO),
					new ExoPlayer.Renderer(context, uri, userAgent, ExoPlayer.Renderer.AUDIO));
	}

	@Override
	public void cancel() {
		canceled = true;
	}
}
