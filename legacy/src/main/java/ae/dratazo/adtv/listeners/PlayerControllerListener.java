/*
 * Drives a VideoView for one selected episode: it handles taps on the player's container and
 * buttons, drags on its seek bars, and the MediaPlayer's prepared and completion events, and keeps
 * the episode's Video object's seek position and playing flag in step with playback. initPlayer
 * must run first. It picks an encoding for the screen size, sets the video URI, registers this
 * object as prepared and completion listener, and builds the Handler and UpdateVideoView task that
 * startPlayer later posts and pause, stop and completion remove. onPrepared then resumes or pauses
 * according to the recorded PlayerState and the video's playing flag. The overlay controls hide
 * themselves DELAY_TIME after being shown, through the updatePlayerViews runnable posted on
 * llPlayerControls.
 */
package ae.dratazo.adtv.listeners;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.MediaPlayerCallbacks;
import ae.dratazo.adtv.managers.ManagerTime;
import ae.dratazo.adtv.objects.Encoding;
import ae.dratazo.adtv.objects.Episode;
import ae.dratazo.adtv.objects.Video;
import ae.dratazo.adtv.runnables.UpdateVideoView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

public class PlayerControllerListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "PCL";

    /**
     * Auto-hide delay for the overlay controls: 10 000 ms on tablets, 4 000 ms on other devices.
     */
    private static final long DELAY_TIME = (ADTVApp.isTablet ? 10 : 4) * 1000;

    private Context mContext;
    private Activity mActivity;
    private ActivityCallbacks mActivityCallbacks;
    private MediaPlayerCallbacks mediaPlayerCallbacks;
    private MediaPlayer mMediaPlayer;
    /**
     * Set to AUTOSTART by initPlayer when autoplay is asked for, to PLAYING by startPlayer and to
     * PAUSED by pausePlayer and interruptPlayer; onPrepared only starts playback when it is
     * AUTOSTART or PLAYING.
     */
    private PlayerState mPlayerState;

    private Episode selectedEpisode;
    /**
     * Video of selectedEpisode; its seek position and playing flag are what continuePlayer,
     * initPlayer and onPrepared read to decide where and whether to resume.
     */
    private Video selectedVideo;

    private VideoView mVideoView;
    private LinearLayout llPlayerControls, llPlayerContainer, llPlayerOptions, llRelatedContainer;
    private ImageButton ibtManageFullscreen, ibtPlayPause, ibtEnterFullscreen, ibtPlayPauseSmall;
    private TextView txtCurrentTime, txtTimeLength;
    private SeekBar sbProgress, seekBarSmall;
    private ProgressBar pbLoadingVideo;
    /**
     * Created in initPlayer, so until then start, pause, stop and completion all skip the progress
     * task.
     */
    private Handler mHandler;
    private UpdateVideoView mUpdateVideo;

    /**
     * isRelatedShowing records whether related episodes are wanted; the related list is only made
     * visible while isFullscreen is also true.
     */
    private boolean isRelatedShowing, isFullscreen;

    /**
     * Auto-hide task: hides the options and controls, hides the related list only in fullscreen,
     * and hides the play/pause button only on phones, because tablets keep it visible at all
     * times.
     */
    private Runnable updatePlayerViews = new Runnable() {
        @Override
        public void run() {
            if (llPlayerOptions != null) {
                llPlayerOptions.setVisibility(View.GONE);
            }

            if (llPlayerControls != null) {
                llPlayerControls.setVisibility(View.GONE);
            }

            if (llRelatedContainer != null && isFullscreen) {
                llRelatedContainer.setVisibility(View.GONE);
            }

            if (ibtPlayPause!= null && !ADTVApp.isTablet) {
                ibtPlayPause.setVisibility(View.GONE);
            }
        }
    };

    public enum PlayerState {
        PLAYING, PAUSED, UNDEFINED, COMPLETED, STOP, AUTOSTART;
    }

    /**
     * The context must be an Activity that also implements ActivityCallbacks, or the casts below
     * throw ClassCastException; pbLoadingVideo, llControls and ibtPlayPause are used without null
     * checks here, while the other views are checked where they are used.
     */
    public PlayerControllerListener(Context context,
            MediaPlayerCallbacks mMediaPlayerCallbacks,
            Episode selectedEpisode,
            VideoView videoView,
            LinearLayout llControls,
            LinearLayout llOptions,
            LinearLayout llContainer,
            ImageButton ibtFullscreen,
            ImageButton ibtPlayPause,
            TextView txtCurrentTime,
            TextView txtTimeLength,
            SeekBar skbProgress,
            ProgressBar pbLoadingVideo,
            ImageButton ibtPlayPauseSmall,
            SeekBar skbSmall,
            ImageButton ibtEnterFullscreen,
            LinearLayout llRelatedContainer) {
        mContext = context;
        mediaPlayerCallbacks = mMediaPlayerCallbacks;

        this.selectedEpisode = selectedEpisode;
        selectedVideo = selectedEpisode != null ? selectedEpisode.getmVideo() : null;

        mVideoView = videoView;
        this.llPlayerControls = llControls;
        this.llPlayerContainer = llContainer;
        this.llPlayerOptions = llOptions;
        this.ibtManageFullscreen = ibtFullscreen;
        this.ibtPlayPause = ibtPlayPause;
        this.txtCurrentTime = txtCurrentTime;
        this.txtTimeLength = txtTimeLength;
        this.sbProgress = skbProgress;
        this.pbLoadingVideo = pbLoadingVideo;
        this.llRelatedContainer = llRelatedContainer;

        mActivityCallbacks = (ActivityCallbacks) context;

        this.ibtEnterFullscreen = ibtEnterFullscreen;
        this.ibtPlayPauseSmall = ibtPlayPauseSmall;
        this.seekBarSmall = skbSmall;

        mActivity = (Activity) context;
        mPlayerState = PlayerState.UNDEFINED;
        isRelatedShowing = false;
        isFullscreen = false;

        // Starts in the loading state: the spinner shows and the controls stay hidden until the
        // user taps the player container.
        pbLoadingVideo.setVisibility(View.VISIBLE);
        llControls.setVisibility(View.GONE);
        ibtPlayPause.setVisibility(ADTVApp.isTablet ? View.VISIBLE : View.GONE);

        if (llOptions != null) {
            llOptions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so one listener serves the container, both play/pause buttons and
        // both fullscreen buttons.
        switch (v.getId()) {
            case R.id.ll_details_player_container:
                // A tap on the container toggles the overlay; hiding it also cancels the pending
                // auto-hide, and showing it schedules a new one.
                if (llPlayerControls.getVisibility() == View.VISIBLE) {
                    llPlayerControls.removeCallbacks(updatePlayerViews);

                    if (llPlayerOptions != null) {
                        llPlayerOptions.setVisibility(View.GONE);
                    }

                    if (llRelatedContainer != null && isFullscreen) {
                        llRelatedContainer.setVisibility(View.GONE);
                    }

                    llPlayerControls.setVisibility(View.GONE);

                    if (!ADTVApp.isTablet) {
                        ibtPlayPause.setVisibility(View.GONE);
                    }
                } else {
                    if (llPlayerOptions != null) {
                        llPlayerOptions.setVisibility(View.VISIBLE);
                    }

                    llPlayerControls.setVisibility(View.VISIBLE);

                    if (!ADTVApp.isTablet) {
                        ibtPlayPause.setVisibility(View.VISIBLE);
                    }

                    // The related list comes back only when related episodes are wanted and the
                    // player is fullscreen.
                    if (llRelatedContainer != null && isRelatedShowing && isFullscreen) {
                        llRelatedContainer.setVisibility(View.VISIBLE);
                    }

                    // Schedules the auto-hide, so the overlay disappears DELAY_TIME after this tap
                    // unless it is tapped again first.
                    llPlayerControls.postDelayed(updatePlayerViews, DELAY_TIME);
                }
                break;

            case R.id.ibt_play_pause:
            case R.id.ibt_play_pause_small:
                if (mVideoView != null) {
                    // Toggles on the VideoView's own playing state rather than on mPlayerState.
                    if (mVideoView.isPlaying()) {
                        pausePlayer();
                    } else {
                        startPlayer();
                    }
                }
                break;

            case R.id.ibt_manage_fullscreen:
            case R.id.ibt_manage_fullscreen_small:
                mediaPlayerCallbacks.manageFullscreen();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets the stored position to 0 and clears the playing flag, so a later initPlayer or
        // continuePlayer neither resumes at the end nor restarts playback on its own.
        mPlayerState = PlayerState.COMPLETED;

        if (selectedVideo != null) {
            selectedVideo.setSeekPosition(0);
            selectedVideo.setIsPlaying(false);
        }

        if (txtCurrentTime != null) {
            txtCurrentTime.setText(mContext.getString(R.string.timer_set));
        }

        if (sbProgress != null) {
            sbProgress.setProgress(0);
        }

        if (seekBarSmall != null) {
            seekBarSmall.setProgress(0);
        }

        if (ibtPlayPause != null) {
            ibtPlayPause.setImageResource(ADTVApp.isTablet ? R.drawable.ic_play_fullscreen_tb : R.drawable.ic_play);
        }

        if (ibtPlayPauseSmall != null) {
            ibtPlayPauseSmall.setImageResource(R.drawable.ic_playbigpic_tb);
        }

        // Removes the progress task that startPlayer posted.
        if (mHandler != null && mUpdateVideo != null) {
            mHandler.removeCallbacks(mUpdateVideo);
        }

        // Only tablets report the finished video to the callbacks.
        if(ADTVApp.isTablet) {
            mediaPlayerCallbacks.finishVideo();
        }


    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (pbLoadingVideo != null) {
            // The spinner is hidden through post, so the change is queued on the view's UI thread.
            pbLoadingVideo.post(new Runnable() {
                @Override
                public void run() {
                    pbLoadingVideo.setVisibility(View.GONE);
                }
            });

        }

        ADTVApp.log(TAG, "AUTOSTART:" + (mPlayerState == PlayerState.AUTOSTART ? true : mPlayerState == PlayerState.PLAYING ? true : false));
        ADTVApp.log(TAG, "isPlaying:" + selectedVideo.isPlaying());
        // Resumes only when autoplay was asked for or playback was already running, and the video
        // is also flagged as playing; otherwise pausePlayer also sets the play icons.
        // selectedVideo must be non-null here.
        if ((mPlayerState == PlayerState.AUTOSTART || mPlayerState == PlayerState.PLAYING) && selectedVideo.isPlaying()) {
            startPlayer();
        } else {
            pausePlayer();
        }
        // Kept so that getMediaPlayer can return it.
        mMediaPlayer = mp;

        // Resizes the container to the video's aspect ratio only outside fullscreen.
        if (!mediaPlayerCallbacks.isFullscreen()) {
            reDrawPlayer(mp.getVideoWidth(), mp.getVideoHeight());
        }

        if (mVideoView != null) {
            // Unregisters itself, so this handler acts only once for each initPlayer call, which
            // registers it again.
            mVideoView.setOnPreparedListener(null);
        }
    }

    /**
     * Treats progress as a percentage of the duration: progress 25 on a 120 000 ms video shows 30
     * 000 ms. It only updates the time label; the actual seek happens in onStopTrackingTouch.
     * Without a signed-in user every change pauses playback.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int newPosition = 0;

        float decimal = progress / 100.0f;
        if (mVideoView != null) {
            newPosition = (int) (mVideoView.getDuration() * decimal);

            txtCurrentTime.setText(ManagerTime.convertDurationToString(newPosition));

            if (!ADTVApp.hasUser()) {
                pausePlayer();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the controls visible while the bar is being dragged.
        llPlayerControls.removeCallbacks(updatePlayerViews);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: progress 50 on a 600 000 ms video gives 300 000 ms, which is stored on the
        // video before seeking so a later resume uses it; the auto-hide is then re-armed.
        int newPosition = 0;
        float decimal = seekBar.getProgress() / 100.0f;

        if (mVideoView != null) {
            newPosition = (int) (mVideoView.getDuration() * decimal);

            selectedVideo.setSeekPosition(newPosition);

            mVideoView.seekTo(newPosition);
        }

        llPlayerControls.postDelayed(updatePlayerViews, DELAY_TIME);
    }

    /**
     * Keeps the container's current width and derives its height from the video's aspect ratio;
     * zero or negative sizes are skipped, which also keeps getPlayerHeight from dividing by zero.
     */
    public void reDrawPlayer(int vWidth, int vHeight) {
        if (vWidth > 0 && vHeight > 0 && llPlayerContainer != null) {
            LinearLayout.LayoutParams videoviewlp = new LinearLayout.LayoutParams(llPlayerContainer.getWidth(), getPlayerHeight(vWidth, vHeight));
            llPlayerContainer.setLayoutParams(videoviewlp);
            llPlayerContainer.invalidate();
        }
    }

    public int getPlayerHeight(int vWidth, int vHeight) {
        // Example: a 1080 px wide container and a 1280×720 video give 1080 * 720 / 1280 = 607 px,
        // with integer division truncating; vWidth must be non-zero.
        return llPlayerContainer != null ? ((0 + llPlayerContainer.getWidth()) * vHeight / vWidth) : 0;
    }

    /**
     * Outside fullscreen the visibility is not touched now; the flag is applied the next time the
     * overlay is shown in fullscreen.
     */
    public void setRelatedEpisodes(boolean isShowing) {
        isRelatedShowing = isShowing;
        if (llRelatedContainer != null && isFullscreen) {
            llRelatedContainer.setVisibility(isRelatedShowing ? View.VISIBLE : View.GONE);
        }
    }

    public void setFullscreen(boolean isFullscreen){
        // Only records the flag; visibility changes wait for the next overlay toggle or
        // setRelatedEpisodes call.
        this.isFullscreen = isFullscreen;
    }

    /**
     * Plays only for a signed-in user: it records PLAYING, tracks a START PLAYER analytics event
     * with the episode's media id, shows pause icons, flags the video as playing, starts the
     * VideoView and posts the progress task. Without a user it shows a dialog whose positive
     * button asks the activity to sign in, and nothing starts.
     */
    public void startPlayer() {
        if (ADTVApp.hasUser()) {
            mPlayerState = PlayerState.PLAYING;

            if(selectedEpisode != null) {
                Analytics.with(mContext).track("START PLAYER", new Properties().putValue("VIDEO ID", selectedEpisode.getIdMedia()));
            }

            if (ibtPlayPause != null) {
                if (!ADTVApp.isTablet) {
                    // Phones pick the pause icon by fullscreen state, while tablets set both the
                    // large and the small button.
                    ibtPlayPause.setImageResource(mediaPlayerCallbacks.isFullscreen() ? R.drawable.ic_pause : R.drawable.details_pause);
                }
                else {
                    ibtPlayPause.setImageResource(R.drawable.ic_pause_fullscreen);

                    if(ibtPlayPauseSmall != null) {
                        ibtPlayPauseSmall.setImageResource(R.drawable.ic_pause_tb);
                    }
                }
            }

            if (selectedVideo != null) {
                selectedVideo.setIsPlaying(true);
            }

            if (mVideoView != null) {
                mVideoView.start();
            }

            if (mHandler != null && mUpdateVideo != null) {
                mHandler.post(mUpdateVideo);
            }
        } else {
            new AlertDialog.Builder(mContext)
                    .setMessage(R.string.need_sign_in_watch)
                    .setPositiveButton(R.string.label_sign_in, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            mActivityCallbacks.requestSignIn();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only dismisses the dialog.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).create().show();
        }
    }

    /**
     * Unlike interruptPlayer, it also clears the video's playing flag, so continuePlayer and
     * onPrepared will not resume it.
     */
    public void pausePlayer() {
        mPlayerState = PlayerState.PAUSED;

        if (selectedVideo != null) {
            selectedVideo.setIsPlaying(false);
        }

        interruptPlayer();
    }

    /**
     * Stops the VideoView's playback and the progress task, but leaves the video's flag, stored
     * position and button icons as they were.
     */
    public void stopPlayer() {
        mPlayerState = PlayerState.STOP;

        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }

        if (mHandler != null && mUpdateVideo != null) {
            mHandler.removeCallbacks(mUpdateVideo);
        }
    }

    /**
     * Pauses and shows play icons while keeping the video's playing flag, so continuePlayer can
     * later resume from the stored position.
     */
    public void interruptPlayer() {
        mPlayerState = PlayerState.PAUSED;

        if (mVideoView != null) {
            mVideoView.pause();
        }

        if (ibtPlayPause != null) {
            if(!ADTVApp.isTablet) {
                ibtPlayPause.setImageResource(mediaPlayerCallbacks.isFullscreen() ? R.drawable.ic_play : R.drawable.details_play);
            }
            else {
                ibtPlayPause.setImageResource(R.drawable.ic_play_fullscreen_tb);

                if(ibtPlayPauseSmall != null) {
                    ibtPlayPauseSmall.setImageResource(R.drawable.ic_playbigpic_tb);
                }
            }
        }

        if (mHandler != null && mUpdateVideo != null) {
            mHandler.removeCallbacks(mUpdateVideo);
        }
    }

    /**
     * Lets the host cancel the overlay auto-hide.
     */
    public void cancelCounterControls() {
        llPlayerControls.removeCallbacks(updatePlayerViews);
    }

    /**
     * Lets the host re-arm the overlay auto-hide.
     */
    public void startCounterControls() {
        llPlayerControls.postDelayed(updatePlayerViews, DELAY_TIME);
    }

    /**
     * Resumes only a video flagged as playing, seeking to its stored position first; startPlayer
     * may instead show the sign-in dialog.
     */
    public void continuePlayer() {
        if (selectedVideo != null) {
            if (selectedVideo.isPlaying()) {
                if (mVideoView != null) {
                    mVideoView.seekTo(selectedVideo.getSeekPosition());
                }
                startPlayer();
            }
        }
    }

    /**
     * selectedVideo must be non-null, since it is read without checks below.
     */
    public void initPlayer(boolean isAutoPlay) {
        mPlayerState = isAutoPlay ? PlayerState.AUTOSTART : PlayerState.UNDEFINED;
        ADTVApp.log(TAG, "initPlayer");
        ADTVApp.log(TAG, "isSelected:" + isAutoPlay);
        ADTVApp.log(TAG, "AUTOSTART:" + (mPlayerState == PlayerState.AUTOSTART ? true : false));
        ADTVApp.log(TAG, "isPlaying:" + selectedVideo.isPlaying());

        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int deviceWidth = dm.widthPixels;
        int deviceHeight = dm.heightPixels;

        Encoding mEnconding = selectedVideo.getEncodingByFormat(deviceWidth, deviceHeight);
        // Start position as a percentage: 30 000 ms into a 120 000 ms video gives 25; a zero
        // duration gives 0 instead of dividing by zero.
        int progress = selectedVideo.getmDuration() > 0 ? (selectedVideo.getSeekPosition() * 100) / selectedVideo.getmDuration() : 0;

        ADTVApp.log(TAG, "URL Video:" + mEnconding.getUrl());

        if (txtTimeLength != null) {
            txtTimeLength.setText(ManagerTime.convertDurationToString(selectedVideo.getmDuration()));
        }

        if (sbProgress != null) {
            sbProgress.setProgress(progress);
        }

        if (seekBarSmall != null) {
            seekBarSmall.setProgress(progress);
        }

        if (txtCurrentTime != null) {
            txtCurrentTime.setText(ManagerTime.convertDurationToString(selectedVideo.getSeekPosition()));
        }

        if (mVideoView != null) {
            // Stops any earlier playback before loading the new URI; the listeners are set before
            // setVideoURI so this object receives the prepare and completion events.
            mVideoView.stopPlayback();
            mVideoView.setBackgroundResource(0);
            mVideoView.setOnPreparedListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setVideoURI(Uri.parse(mEnconding.getUrl().trim()));
            // Starts from the stored position, so re-initialising resumes where the video was
            // left.
            mVideoView.seekTo(selectedVideo.getSeekPosition());
        }

        // Update seekbars
        mHandler = new Handler();

        if (mVideoView != null) {
            // The progress task gets the new Handler and the same views and Video, so startPlayer
            // can post it and the pause, stop and completion paths can remove it.
            mUpdateVideo = new UpdateVideoView(txtCurrentTime, sbProgress, seekBarSmall, mVideoView, selectedVideo, mHandler);
        }
    }

    /**
     * Only swaps the episode; initPlayer must run again to load it, and episode must not be null.
     */
    public void setSelectedVideo(Episode episode){
        selectedEpisode = episode;
        selectedVideo = episode.getmVideo();
    }

    /**
     * Null until onPrepared has run.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }
}
