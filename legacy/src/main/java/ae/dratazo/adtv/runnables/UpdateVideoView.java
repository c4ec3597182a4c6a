/*
 * Polls the VideoView once a second on the given Handler. While the video plays and its length is
 * known, it moves the progress bars and the time label and stores the seek position in the Video.
 * It reschedules itself on every run, paused or not, so the owner stops it by removing it from the
 * Handler.
 */
package ae.dratazo.adtv.runnables;

import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Video;

import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Moves the time label and both seek bars (percent of the duration) along with the playing
 * VideoView, keeps the position in the video, and runs again every second.
 */
public class UpdateVideoView implements Runnable {

	private static final int INTERVAL = 1000;

	private final TextView txtCurrentTime;
	private final SeekBar sbProgress;
	private final SeekBar sbProgressSmall;
	private final VideoView mVideoView;
	private final Video mVideo;
	private final Handler mHandler;

	public UpdateVideoView(TextView txtCurrentTime, SeekBar sbProgress, SeekBar sbProgressSmall, VideoView videoView,
			Video video, Handler handler) {
		this.txtCurrentTime = txtCurrentTime;
		this.sbProgress = sbProgress;
		this.sbProgressSmall = sbProgressSmall;
		this.mVideoView = videoView;
		this.mVideo = video;
		this.mHandler = handler;
	}

	@Override
	public void run() {
		int position = mVideoView.getCurrentPosition();
		int duration = mVideoView.getDuration();
		// The duration is 0 or less until it is known, and this test also rules out division by
		// zero.
		if (mVideoView.isPlaying() && duration > 0) {
			// The multiply is done in long so long positions cannot overflow. For example, 90,000
			// ms into a 3,600,000 ms video gives 9,000,000 / 3,600,000 = 2, that is 2 percent.
			int progress = (int) (position * 100L / duration);
			if (sbProgress != null)
				sbProgress.setProgress(progress);
			if (sbProgressSmall != null)
				sbProgressSmall.setProgress(progress);
			if (txtCurrentTime != null)
				txtCurrentTime.setText(ManagerTime.convertDurationToString(position));
			if (mVideo != null)
				mVideo.setSeekPosition(position);
		}
		mHandler.postDelayed(this, INTERVAL);
	}
}
