/*
 * A compact player view that, once a PlayerController is attached through onServiceAttached,
 * copies the controller's URL, indices, duration and list into its inherited fields and routes
 * play, pause, next, previous and stop through the controller. The controller pushes state back
 * through onStateChanged, and card data arrives through fetchCurrentEntity callbacks that end in
 * the abstract bindEntity. Without a controller, playNext, playPrevious and getPrimaryDuration
 * fall back to ChannelVideoPlayer. Texture and surface hooks do nothing, and a CommonRadioView
 * fullscreen is attached to the same controller while the small view is hidden.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.player.services.PlayerController;
import ai.ixvozo.videoplayer.utils.Debuger;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videoplayer.video.base.GSYVideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvanex.voplayer.VOSurfaceView;

import app.player.config.PlayerConfig;

import androidx.annotation.NonNull;

import app.video.VideoSurface;

/**
 * A compact ChannelVideoPlayer that delegates playback to a {@link PlayerController}
 * once one is attached.
 */
public abstract class AbstractRadioSmallPlayer extends ChannelVideoPlayer {

    public AbstractRadioSmallPlayer(Context context) {
        super(context);
    }

    public AbstractRadioSmallPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRadioSmallPlayer(Context context, Boolean fullScreen) {
        super(context, fullScreen);
    }

    /** Subclasses implement screen-specific UI binding. */
    public abstract void bindEntity(CardEntity entity);

    /**
     * Null until onServiceAttached; the overrides below check it first and either skip their work
     * or fall back to the inherited behaviour.
     */
    public PlayerController playbackService;

    /**
     * Mirrors what the controller already holds: position takes the episode index and
     * startPosition the season index, which playAt later hands back to play. With no playerModel
     * both URLs become empty strings and the progress timer is not started. The list is taken from
     * the controller only when it has no series helper, so for series content channelEntities
     * keeps its earlier value. The card itself is bound later, in the fetchCurrentEntity callback.
     */
    @Override
    public void onServiceAttached(@NonNull PlayerController service) {
        this.playbackService = service;
        PlayerConfig model = service.playerModel;
        if (model != null) {
            mUrl = model.getId();
            mOriginUrl = model.getId();
            startProgressTimer();
        } else {
            mUrl = "";
            mOriginUrl = "";
        }
        position = service.episodeIndex;
        startPosition = service.seasonIndex;
        primaryDuration = service.videoDuration;
        mHadPlay = true;
        seriesEpisodesHelper = service.seriesHelper;
        if (seriesEpisodesHelper == null) {
            channelEntities = service.episodeList;
            currentEntity = service.currentEntity;
            setChannelList(channelEntities, "");
        }
        service.fetchCurrentEntity(this::applyInitialEntity);
    }

    /**
     * Uses the controller's current card, not this view's currentEntity, and does nothing when
     * either the controller or its card is missing.
     */
    public final void playCurrentEntity() {
        try {
            if (playbackService != null && playbackService.currentEntity != null) {
                openEntityDetail(playbackService.currentEntity);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The base first copies the list state back from the fullscreen view, then this small view
        // is attached to the controller again, the reverse of the attach in startWindowFullscreen.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (playbackService != null) {
            playbackService.attachPlayerView(this);
        }
    }

    /**
     * Null cards from the fetch callback are ignored so bindEntity never receives null here;
     * applyNextEntity and applyPrevEntity follow the same rule.
     */
    private void applyInitialEntity(CardEntity entity) {
        if (entity != null) bindEntity(entity);
    }

    public void stopPlayback() {
        if (playbackService != null) {
            playbackService.releasePlayer();
        }
    }

    @Override
    public long getPrimaryDuration() {
        // Once attached, the controller's duration wins; it is the same value copied into
        // primaryDuration on attach.
        return playbackService != null ? playbackService.videoDuration : super.getPrimaryDuration();
    }

    @Override
    public void playAt(Integer pos, boolean trailer) {
        if (playbackService != null) {
            // Replaces the base playAt entirely, so the trailer flag is ignored and the controller
            // starts playback with the list, index and the season index held in startPosition.
            position = pos;
            // Throws if pos is out of range, because unlike the base playAt there is no bounds
            // check here. The UI is bound to next, which becomes the current entity.
            CardEntity next = channelEntities.get(pos);
            currentEntity = next;
            bindEntity(next);
            playbackService.play(next, channelEntities, pos, startPosition);
        }
    }

    @Override
    public boolean playNext() {
        if (playbackService == null) return super.playNext();
        // The controller advances its own index, so position is not changed here; binding waits
        // for the fetchCurrentEntity callback, which may run after the result is returned.
        boolean result = playbackService.playNextEpisode();
        playbackService.fetchCurrentEntity(this::applyNextEntity);
        return result;
    }

    private void applyNextEntity(CardEntity entity) {
        if (entity != null) bindEntity(entity);
    }

    @Override
    public boolean playPrevious() {
        if (playbackService == null) return super.playPrevious();
        boolean result = playbackService.playPreviousEpisode();
        playbackService.fetchCurrentEntity(this::applyPrevEntity);
        return result;
    }

    private void applyPrevEntity(CardEntity entity) {
        if (entity != null) bindEntity(entity);
    }

    @Override
    public void onStateChanged(int state) {
        // Takes the state pushed by the controller, stores it, then lets the base refresh the UI
        // for it.
        mCurrentState = state;
        Debuger.printfLog("onStateChanged:" + state);
        setStateAndUi(state);
    }

    @Override
    public boolean isPlayInBackground() {
        return true;
    }

    @Override
    public void reportContinueWatching() {
        // intentionally empty
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Hidden after the base has built its preparing UI, so the base call cannot leave the
        // button visible.
        if (mStartButton != null) mStartButton.setVisibility(INVISIBLE);
    }

    @Override
    public void startButtonLogic() {
        // The callback reports a start click only from the normal or auto-complete state and an
        // error from any other state. Afterwards a finished video with a controller is restarted
        // by the controller; every other case uses the base start logic.
        if (mVideoAllCallBack != null
                && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
            Debuger.printfLog("onClickStartIcon");
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        } else if (mVideoAllCallBack != null) {
            Debuger.printfLog("onClickStartError");
            mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
        }
        if (playbackService != null && mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            playbackService.startPlayback();
        } else {
            super.startButtonLogic();
        }
    }

    @Override
    public void addTextureView() {
        // no-op
    }

    @Override
    public void addTextureView(VideoSurface source) {
        // no-op
    }

    @Override
    public boolean shouldAddTextureView() {
        return false;
    }

    @Override
    public void initListener() {
        // intentionally empty
    }

    @Override
    public void setDisplay(VOSurfaceView surfaceView) {
        // no-op
    }

    @Override
    public void backToNormal() {
        // Undoes the INVISIBLE set in startWindowFullscreen once the base has restored normal
        // mode.
        super.backToNormal();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void clickStartIcon() {
        // Playing pauses, paused resumes and opens page logging, auto-complete restarts and
        // restarts the progress timer, and any other state asks the controller to load the card.
        // With no controller, only the auto-complete case acts, restarting the timer.
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                if (playbackService != null) playbackService.onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                if (playbackService != null) {
                    playbackService.onVideoResume();
                    playCurrentEntity();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (playbackService != null) playbackService.startPlayback();
                startProgressTimer();
                break;
            default:
                if (playbackService != null) playbackService.loadEntity();
                break;
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call already copies the list, title, index, guide listener and trailer flag
        // into the fullscreen view; showWidgets is posted, so it runs on a later pass of the
        // message queue.
        GSYBaseVideoPlayer fullscreen = super.startWindowFullscreen(context, actionBar, statusBar);
        // Only a CommonRadioView fullscreen takes over the controller, and only when one is
        // attached.
        if (fullscreen instanceof CommonRadioView) {
            post(this::showWidgets);
            fullscreen.mHadPlay = true;
            if (playbackService != null) {
                playbackService.attachPlayerView((CommonRadioView) fullscreen);
                playbackService.fetchCurrentEntity(entity -> applyEntityToFullscreen(fullscreen, entity));
            }
        }
        // The small view stays hidden while fullscreen is shown; backToNormal shows it again.
        setVisibility(View.INVISIBLE);
        return fullscreen;
    }

    /**
     * The cast assumes a CommonRadioView; startWindowFullscreen calls this only inside its
     * instanceof check.
     */
    public static void applyEntityToFullscreen(GSYBaseVideoPlayer view, CardEntity entity) {
        ((CommonRadioView) view).bindEntity(entity);
    }

    @Override
    @NonNull
    public Class<? extends GSYBaseVideoPlayer> getFullScreenClass() {
        // The CommonRadioView branch in startWindowFullscreen depends on this fullscreen type.
        return CommonRadioView.class;
    }
}
