/*
 * Extends a base video player view with the app's playback rules. setUp stores a PlayerConfig,
 * setProgressAndTime mirrors the reported progress and time, and every UI state change clears or
 * shows the overlay widgets (the clearWidgets/showWidgets hooks) depending on whether an ad is
 * playing. VOPlayer info events drive the shared flags isAd, adSkipEnabled, inIntro and
 * currentSection, which then decide subtitle visibility, skip-intro visibility and double-tap
 * handling. Pause, seek and completion record watched time and may post a watch-history update. A
 * lifecycle observer pauses the player with its host and resumes it only if it was playing, and an
 * optional PlayInterceptor can swallow play requests, including in fullscreen copies.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.NamedItem;
import ai.ixvozo.commonres.widget.PopUpView;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.player.services.PlayerController;
import ai.ixvozo.videoplayer.VideoManager;
import ai.ixvozo.videoplayer.utils.CommonUtil;
import ai.ixvozo.videoplayer.utils.Debuger;
import ai.ixvozo.videoplayer.utils.OrientationUtils;
import ai.ixvozo.videoplayer.video.StandardGSYVideoPlayer;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.request.UpdateWatchHistoryRequest;
import ai.ixvozo.voplayer.enums.ClickType;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.app.MediaRouteButton;

import androidx.annotation.NonNull;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.telvanex.voplayer.VOAlternateInfo;
import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSection;

import io.reactivex.schedulers.Schedulers;

import app.player.config.KeyValue2;
import app.player.config.PlayerConfig;

import app.helper.DialogFactory;

import app.crash.Logger;

import observer.ApiObserver;

import player.PlayerListener;
import player.ThumbnailPreview;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.web.WebViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class AbstractPlayerView extends StandardGSYVideoPlayer implements PlayerListener {

    /**
     * Minimum gap in milliseconds between two accepted ad taps in skipAd and openAdClickThrough; a
     * gap of exactly 500 is still rejected because the check uses a strict greater-than.
     */
    public static final long CLICK_DEBOUNCE_MS = 500L;

    /**
     * Assigned by setUp. Most getters null-check it, but continueWatching reads it directly, so
     * setUp must run before that path.
     */
    public PlayerConfig voModel;

    public boolean fullScreen = false;
    /**
     * getSubtitles treats 1 as the Arabic track and 0 as English. The initial -1 matches neither,
     * so the "off" entry becomes the default.
     */
    public int selectedSubtitleIndex = -1;

    public boolean isLive;
    /**
     * Both labels are resolved from app resources on every call, so they follow the app's current
     * language.
     */
    public static String getOnLabel() { return Utils.getApp().getString(R.string.commonres_on); }
    public static String getOffLabel() { return Utils.getApp().getString(R.string.commonres_off); }
    public String kidMode;

    /**
     * Copies of the last values passed to setProgressAndTime, kept for the getters below.
     */
    public long currentTime, totalTime, progress;

    /**
     * Wall-clock times from System.currentTimeMillis of the last accepted ad click-through and ad
     * skip. The starting value of 0 lets the first tap through.
     */
    public long lastAdClickTime = 0, lastSkipTime = 0;

    public String playerCover = "";

    public ThumbnailPreview thumbnailPreview;

    //check user tapped when video playing or paused
    public boolean playingBeforeTap = false;
    public LifecycleOwner lifecycleOwner;
    /**
     * PlayerObserver.onPause cancels this timer when it is set; nothing in this class starts it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Consulted by clickStartIcon and startPlayLogic before the base player acts; returning true
     * stops the base play logic for that request.
     */
    public interface PlayInterceptor {
        boolean interceptPlay(AbstractPlayerView view);
    }
    public PlayInterceptor castListener;
    public String pageType;
    public void onPlayerReset() {
    }
    public void onPlayerDetached() {
    }
    /**
     * Uses the app-level language and falls back to the system language only when the app one is
     * empty; the match against "ar" ignores case.
     */
    public boolean isArabicLocale(){
        String  lang = LanguageUtils.getAppContextLanguage().getLanguage();
        if(TextUtils.isEmpty(lang)){
            lang = LanguageUtils.getSystemLanguage().getLanguage();
        }
        return "ar".equalsIgnoreCase(lang);
    }
    /**
     * StringUtils.equals accepts null, so an unset kidMode yields false.
     */
    public boolean isKidsMode(){
         return StringUtils.equals(kidMode,"kids");
    }
    /**
     * Written by PlayerObserver.onPause and read by onResume, so only a player that was playing
     * when the host paused is resumed.
     */
    public boolean wasPlayingBeforePause = false;
    public boolean inForeground = false;


    /**
     * Google Play services status, captured once in each constructor. The fullscreen methods set
     * up the cast button and pass on the interceptor only when it equals ConnectionResult.SUCCESS.
     */
    public int playServicesStatus;
    public PopUpView wifiDialog;
    /**
     * True while a VAST ad plays; set from onInfo through setIsAd. It hides subtitles, skip-intro
     * and double-tap handling, and affects widget visibility in updateLoadingUi.
     */
    public boolean isAd = false;
    public void clearWidgets() {}

    public void showWidgets() {}

    public boolean skipIntroVisible = false;
    public boolean inIntro = false;
    public boolean adSkipEnabled = false;

    public VOSection currentSection = null;

    /**
     * Watched position to report, set on pause, seek and completion. It is reset to 0 only after a
     * successful history update, and a value of 0 makes reportContinueWatching use the UI position
     * instead.
     */
    public long watchedMillis = 0L;
    public boolean inFullscreenMode = false;

    /**
     * The base returns null, which the fullscreen methods treat as having no cast button.
     */
    public MediaRouteButton getMediaRouteButton(){ return null;}

    public void onServiceAttached(@NonNull PlayerController controller) {

    }

    @Override
    public void onClickEvent(@NonNull ClickType type) {

    }

    public void setSeriesName(String name) {
        this.mTitle = name;
    }

    /**
     * Every constructor queries Play services after super, so playServicesStatus is ready before
     * any fullscreen switch.
     */
    public AbstractPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        playServicesStatus = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getContext());
    }
    public AbstractPlayerView(Context context) {
        super(context);
        playServicesStatus = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getContext());
    }

    public AbstractPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playServicesStatus = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getContext());
    }

    /**
     * The owner must be non-null. Each call adds another PlayerObserver and never removes an
     * earlier one.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;

        lifecycleOwner.getLifecycle().addObserver(new PlayerObserver());
    }

    public String getPageType(){
        return pageType;
    }

    /**
     * Reports only when a content URL exists, the user is logged in, the primary duration is at
     * least 60 000 ms and at least 10 000 ms were watched. The value is sent as whole seconds with
     * source "vod": for example, watchedMs 95 400 sends 95.
     */
    public void reportContinueWatching() {
           Logger.e("Player","reportContinueWatching:"+ getPrimaryDuration() + " " + watchedMillis );
        long watchedMs = watchedMillis == 0L ? getCurrentTimeByUi() : watchedMillis;

        boolean hasValidConfig = voModel != null
                && !TextUtils.isEmpty(voModel.getContentUrl())
                && AccountManager.getInstance().isLoginSuccess();

        boolean longEnough = getPrimaryDuration() >= 60_000L;
        boolean minimumWatchedDuration = watchedMs >= 10_000L;

        if (hasValidConfig && longEnough && minimumWatchedDuration) {
            UpdateWatchHistoryRequest request = new UpdateWatchHistoryRequest();
                request.setContentId(voModel.getContentUrl());
            request.setViewDuration((int) (watchedMs / 1000L));
            request.setViewSource("vod");


            // The request runs on the io scheduler and its result arrives on the main thread. A
            // failure is ignored and keeps watchedMillis; success resets it so the next report
            // recomputes the position.
            VideoApiRepository.INSTANCE.updateWatchHistory(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onFailed(int code, @Nullable String msg) {
                        }

                        @Override
                        public void onSuccess(@Nullable Object response) {
                            watchedMillis = 0L;
                        }
                    });
        }
    }
    /*this will clear all views of service when uichanges */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        clearWidgets();
    }
    /* this will not show widget*/
    @Override
    public void changeUiToClear()
    {
        super.changeUiToClear();
        clearWidgets();
    }
    @Override
    public void changeUiToCompleteClear()
    {
        super.changeUiToCompleteClear();
        clearWidgets();
    }
    @Override
    public void changeUiToCompleteShow()
    {
        // After the base UI change, updateLoadingUi decides whether the overlay widgets show,
        // based on isAd and the loading bar.
        super.changeUiToCompleteShow();
        updateLoadingUi(isAd);
    }
    @Override
    public void changeUiToError()
    {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal()
    {
        super.changeUiToNormal();
        updateLoadingUi(isAd);
    }
    @Override
    public void changeUiToPauseShow()
    {
        super.changeUiToPauseShow();
        updateLoadingUi(isAd);
      }
    @Override
    public void changeUiToPlayingBufferingShow()
    {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        // Widgets are cleared before the base shows its buffering UI, so they never sit over the
        // spinner.
        clearWidgets();
        super.changeUiToPlayingBufferingShow();
       }

    @Override
    public void changeUiToPlayingShow()
    {
        super.changeUiToPlayingShow();
        updateLoadingUi(isAd);
    }
    @Override
    public void changeUiToPrepareingClear()
    {
        super.changeUiToPrepareingClear();
        clearWidgets();
    }
    @Override
    public void changeUiToPreparingShow()
    {
        Debuger.printfLog("changeUiToPreparingShow");
        super.changeUiToPreparingShow();
        updateLoadingUi(isAd);
    }

    /**
     * Override showWifiDialog to show your custom dialog instead.
     */
    @Override
    public void showWifiDialog() {
        // The dialog is built once, on the first call, from the current top activity, and reused
        // for later calls.
        if(wifiDialog == null){
            wifiDialog = DialogFactory.createMessageDialog(ActivityUtils.getTopActivity(),
                    Utils.getApp().getString(ai.ixvozo.voplayer.R.string.player_no_wifi_title),
                    Utils.getApp().getString(ai.ixvozo.voplayer.R.string.player_no_wifi_tip),
                    Utils.getApp().getString(R.string.text_primary_button));
        }
          wifiDialog.show();
    }

    @Override
    public boolean isShowNetConfirm() {
        // A confirmation is needed only when the Wi-Fi tip is enabled, the device is not on Wi-Fi
        // and the stream-over-Wi-Fi-only setting is on.
        return mNeedShowWifiTip
                && !CommonUtil.isWifiConnected(getContext())
                && CommonUtil.onlyStreamOverWifi();
    }

    @Override
    public void clickStartIcon() {
        // When the interceptor consumes the tap, playingBeforeTap is left unchanged and the base
        // player does nothing.
        if (this.castListener != null && this.castListener.interceptPlay(this)) {
            return;
        }
         // Captured before the base toggles playback; setCurrentState clears it once the PLAYING
         // state is reached.
         playingBeforeTap = isPlaying();
        // Creates the render surface if none exists yet, before the base tries to start on it.
        if(mRenderView == null)
             addTextureView();
        super.clickStartIcon();
    }

    public boolean wasPlayingBeforeTap() {
        return playingBeforeTap;
    }

    @Override
    public void continueWatching() {
        // Resume is skipped whenever the config carries an ad config. onInfo resumes at ad end by
        // calling super.continueWatching, which bypasses this check.
        if (!(voModel.getAdConfig() != null)) {
            super.continueWatching();
        }
    }

    /**
     * The flag works in reverse: true only clears the overlay widgets, while false runs
     * hideAllWidget, which hides the base controls and then clears the widgets as well.
     */
    public void updateControlsVisibility(boolean visible) {
        if (visible) {
            clearWidgets();
        } else {
            hideAllWidget();
        }
    }

    /**
     * Does nothing when no audio manager exists.
     */
    public void abandonAudioFocus() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    /**
     * Total duration
     */
    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Current playback position
     */
    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Playback progress
     */
    public long getProgress() {
        return progress;
    }

    /**
     * Playback Config
     */
    public PlayerConfig getVoModel(){
        return voModel;
    }


    // Returns true when the back press was consumed by hiding the paused view or the panel.
    public boolean handleBackPress() {
        // State -1 never consumes a back press.
        if (mCurrentState == -1) {return false;}

        // The normal, complete and error states never consume. Every other state consumes when the
        // paused view is visible, by hiding it and clearing the UI, or when the panel is showing.
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                break;

            default:
                if (getPausedView() != null && getPausedView().getVisibility() == VISIBLE) {
                    getPausedView().setVisibility(GONE);
                    changeUiToClear();
                    return true;
                }
                if (isShowPanel()) {
                    changeUiToClear();
                    return true;
                }
                break;
        }
        return false;
    }

    public View getPausedView(){
        return null;
    }

    /**
     * Widgets show when there is no ad, or the primary content is playing, and the loading bar is
     * absent or not visible; otherwise they are cleared. For example, isAd true with primary
     * content stopped clears them, and isAd false with the spinner visible also clears them.
     */
    public final void updateLoadingUi(boolean isAd) {
        boolean isPlaying = getVOPlayer() != null && getVOPlayer().isPrimaryContentPlaying();
        if ((!isAd || isPlaying)
                && (mLoadingProgressBar == null
                || mLoadingProgressBar.getVisibility() != View.VISIBLE)) {

            showWidgets();

        } else {
            clearWidgets();

        }
    }

    public void onVoModelSet(PlayerConfig pc) {
    }

    /**
     * The config is also stored as the base player's extra. A thumbnail preview is created only
     * when a source exists, and onVoModelSet runs before the base setUp. A start seek is queued
     * only for a positive start position.
     */
    public void setUp(@NonNull PlayerConfig config) {
        this.voModel         = config;
        this.extra          = config;

        if(this.voModel.getSource() != null) {
            thumbnailPreview = new ThumbnailPreview(getContext());
            Debuger.printfLog("thumbnailUrl:"+ this.voModel.getSource().getUrl());
        }
        String uuid = UUID.randomUUID().toString();

        // A fresh random UUID gives each setUp call a distinct play tag.
        this.setPlayTag(  uuid);
        onVoModelSet(config);

        if(config.getStartPosition() > 0)
            this.setSeekOnStart(config.getStartPosition());

        addTextureView();

        // The config id is passed as the URL with caching on. A title set earlier through
        // setSeriesName takes precedence over the config title.
        super.setUp(config.getId(), true, TextUtils.isEmpty(mTitle) ? config.getTitle() : mTitle);
    }


    public void setKidMode(String kidMode){
        this.kidMode = kidMode;
    }

    public void setLive(boolean live) {
        this.isLive = live;
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.mOrientationUtils = orientationUtils;
    }

    public void setPlayerCover(String cover) {
        playerCover = cover;
    }

    @Override
    public void setProgressAndTime(
            long progress,
            long secProgress,
            long currentTime,
            long totalTime,
            boolean forceUiUpdates
    ) {
        // The base call runs first; the copies below then feed getTotalTime, getCurrentTime and
        // getProgress.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceUiUpdates);
        this.currentTime = currentTime;
        this.totalTime   = totalTime;
        this.progress    = progress;

    }

    @Override
    public void setCurrentState(int state) {
        // Reaching PLAYING ends the tap window that clickStartIcon opened.
        if (state == CURRENT_STATE_PLAYING) {
            playingBeforeTap = false;
        }
        super.setCurrentState(state);
    }

    public void setEnableAdSkip(boolean enable) {adSkipEnabled = enable; }

    /**
     * Subtitle visibility is changed only while playing or paused. In other states only the flag
     * is updated, and nothing re-applies it later from this method.
     */
    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
        VOPlayer vp = getVOPlayer();
        if (vp != null) {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                vp.setSubtitleVisibility(!this.isAd);
            }
        }
    }

    public String getBigUrl() {
        return (voModel != null && !TextUtils.isEmpty(voModel.getDescription()))
                ? voModel.getDescription()
                : "";
    }
    public void pausePlayback() {
        super.onVideoPause();
        new Throwable();
    }

    @Override
    public void onAutoCompletion() {
        // The full primary duration counts as watched, and it is reported before the base
        // completion handling runs. markCompleted then fills the progress bar.
        watchedMillis = getPrimaryDuration();
        reportContinueWatching();
        super.onAutoCompletion();
        markCompleted();
    }
    public void markCompleted() {
        // Acts only in the auto-complete state. It forces progress to 100 and sets both the
        // current and total time to the primary duration.
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            setProgressAndTime(
                    100,
                    100,
                    (int) getPrimaryDuration(),
                    (int) getPrimaryDuration() ,
                    true
            );
        }
    }


    @Override
    public void onVideoPause() {
        // Records the position and reports it before the base pauses.
        watchedMillis = getCurrentTimeByUi();
        reportContinueWatching();
        super.onVideoPause();

        new Throwable();

    }
    @Override
    public void onVideoResume() {
        super.onVideoResume();

        new Throwable();

    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        // Double taps are ignored while an ad plays.
        if(!isAd){
            super.touchDoubleUp(e);
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base gesture logic runs first, so its other effects remain; only the three change
        // flags are reset afterwards.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Gestures must not change position, volume or brightness
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void updateStartImage() {
        // Icons change only when the start button is an ImageView. Live streams use their own
        // pause drawable, and any state other than playing or complete shows the play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                if (isLive) {
                    imageView.setImageResource(ai.ixvozo.videoplayer.R.drawable.live_click_pause_selector);
                } else {
                    imageView.setImageResource(ai.ixvozo.videoplayer.R.drawable.video_click_pause_selector);
                }
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                imageView.setImageResource(ai.ixvozo.videoplayer.R.drawable.video_click_replay_selector);
            } else {
                imageView.setImageResource(ai.ixvozo.videoplayer.R.drawable.video_click_play_selector);
            }
        }
    }

    public String getCurrentUrl(){
        return  mUrl;
    }
    public String getCurrentTitle(){
        return  mTitle;
    }

    /**
     * Sets up the cast button and cast listener on the fullscreen player.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
         inFullscreenMode = true;

        setInFullscreenMode(true);
        // The base creates a new fullscreen player instance. When that instance is of this type
        // and Play services are available, it gets a hidden cast button and the same interceptor,
        // so its play taps go through the same hook.
        GSYBaseVideoPlayer resultPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (resultPlayer instanceof AbstractPlayerView && playServicesStatus == ConnectionResult.SUCCESS) {
            AbstractPlayerView player = (AbstractPlayerView) resultPlayer;
            MediaRouteButton btn = player.getMediaRouteButton();
            if(btn != null) {
                CastButtonFactory.setUpMediaRouteButton(Utils.getApp(), btn);
                btn.setVisibility(View.INVISIBLE);
            }
            player.setCastListener(castListener);
        }
        return resultPlayer;
    }

    @Override
    public GSYBaseVideoPlayer startFullscreenByRotation(Context context, boolean actionBar, boolean statusBar) {

        inFullscreenMode = true;

        setInFullscreenMode(true);
        // Same as startWindowFullscreen, except the cast button keeps its own visibility here.
        GSYBaseVideoPlayer result = super.startFullscreenByRotation(context, actionBar, statusBar);
        if (result instanceof AbstractPlayerView && playServicesStatus == ConnectionResult.SUCCESS) {
            AbstractPlayerView player = (AbstractPlayerView) result;
            MediaRouteButton btn = player.getMediaRouteButton();
            if(btn != null)
                CastButtonFactory.setUpMediaRouteButton(Utils.getApp(), btn);
            player.setCastListener(castListener);
        }
        return result;
    }
    public void setCastListener(PlayInterceptor castListener){
        this.castListener = castListener;
    }
    @Override
    public void startPlayLogic() {
        // Every programmatic start passes through the interceptor first, the same way a start-icon
        // tap does.
        if (this.castListener != null && this.castListener.interceptPlay(this)) {
            return;
        }
        super.startPlayLogic();
    }

        public void setFullScreen(boolean isFullScreenClick) {
        fullScreen = isFullScreenClick;
    }

    /**
     * Uses the progress bar's value when the bar exists, otherwise the cached currentTime.
     */
    private long getCurrentTimeByUi() {
        return mProgressBar != null
                ? mProgressBar.getProgress()
                : getCurrentTime();

    }
    public void setPageType(String pageType){

        this.pageType = pageType;
    }

    @Override
    public void setMute(boolean isMute) {
        super.setMute(isMute);
        // Also sets the mute state on the shared VideoManager instance.
        VideoManager.getInstance().setMuted(isMute);
    }

    public void toggleMute() {
        setMute(!isMute());
    }

    public final void updateSkipIntroVisibility() {
        // Skip-intro shows only while inside an intro section and not during an ad.
        boolean visible = !isAd && inIntro;
        setSkipIntroVisible(visible);
    }
    public void setSkipIntroVisible(boolean visible) { this.skipIntroVisible = visible; }

    /**
     * Acts only during an ad, and taps closer together than the debounce gap are dropped. For
     * example, taps at 1000 and 1300 ms accept only the first (a 300 ms gap), and a tap at 1600 ms
     * is accepted (600 > 500). The timestamp updates even when there is no VOPlayer.
     */
    public void skipAd() {
        if (isAd) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastSkipTime > CLICK_DEBOUNCE_MS) {
                VOPlayer vp = getVOPlayer();
                if (vp != null) {
                    vp.skipMedia();
                }
                lastSkipTime = currentTime;
            }

        }
    }

    /**
     * Uses the same debounce as skipAd, kept in its own timestamp. An empty click-through URL
     * opens nothing but still counts as a tap.
     */
    public void openAdClickThrough() {
        if (isAd) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastAdClickTime > CLICK_DEBOUNCE_MS) {
                VOPlayer vp = getVOPlayer();
                if (vp != null) {
                    String url = vp.vastClickThrough();
                    if (!TextUtils.isEmpty(url)) {
                        WebViewHelper.INSTANCE.openUrl(
                                ActivityUtils.getTopActivity(),
                                url);
                    }
                }
                lastAdClickTime = currentTime;
            }

        }
    }

    public void setInFullscreenMode(boolean value) {
        this.inFullscreenMode = value;
    }

    /**
     * An outro start of -1 means there is no outro.
     */
    public boolean hasSkipOutro() {
        return voModel != null &&
                voModel.getSkipConfig() != null &&
                voModel.getSkipConfig().getOutroStartMillis() != -1;
    }

    /**
     * Returns 0 without a skip config; unlike getSkipOutro, it passes the intro end value on
     * without checking it.
     */
    public long getSkipIntro() {
        return voModel != null && voModel.getSkipConfig() != null
                ? voModel.getSkipConfig().getIntroEndMillis()
                : 0L;
    }

    public long getSkipOutro() {
        return voModel != null && voModel.getSkipConfig() != null &&voModel.getSkipConfig().getOutroStartMillis() != -1
                ? voModel.getSkipConfig().getOutroStartMillis()
                : -1L;
    }

    @Override
    public void onInfo(int what, int extra, Object object) {
        // The base handles the event first. The alternate bitrate request then runs for every info
        // event, whatever its type.
        super.onInfo(what, extra, object);
        // HLS/VO alternate bitrate info fetch
        if(getVOPlayer() != null) {
            getVOPlayer().getHttpStreamingAlternateBitrate();
        }

        // advertisement start/end events
        if (what == VOPlayer.MEDIA_INFO_VAST) {
            // On ad start the ad flag is set, widgets are cleared and skip-intro is hidden. On ad
            // end the ad and skip flags are cleared, playback resumes through the base, bypassing
            // the ad-config check, and markCompleted and skip-intro are re-evaluated.
            switch (extra) {
                case VOPlayer.MEDIA_INFO_VAST_ADS_START:
                case VOPlayer.MEDIA_INFO_VAST_ADVERTISEMENT: {
                    setIsAd(true);
                    clearWidgets();
                    updateSkipIntroVisibility();
                    return;
                }
                case VOPlayer.MEDIA_INFO_VAST_ADS_END:
                case VOPlayer.MEDIA_INFO_VAST_NOT_ADVERTISEMENT: {
                    setIsAd(false);
                    setEnableAdSkip(false);
                    super.continueWatching();
                    markCompleted();
                    updateSkipIntroVisibility();
                    return;
                }
            }
        } else if (what == VOPlayer.MEDIA_INFO_VAST_SKIPPABLE_IN_SEC) {
            // the ad became skippable
            if (extra == 0) {
                // Only extra 0 enables skipping; any other countdown value just returns.
                setEnableAdSkip(true);
            }
            return;

        } else if (what  == VOPlayer.MEDIA_INFO_SECTION ) {
            // section start/end events, used for the intro
            if (extra == VOPlayer.MEDIA_INFO_SECTION_REACHED) {
                // currentSection tracks any reached section, but only an intro section sets
                // inIntro. On finish, currentSection is cleared whatever the type.
                if (object instanceof VOSection) {
                    currentSection = (VOSection) object;

                    if (currentSection.type == VOSection.VOSectionType.INTRO) {
                        inIntro = true;
                        updateSkipIntroVisibility();
                    }
                }
            } else if ( extra == VOPlayer.MEDIA_INFO_SECTION_FINISHED) {
                currentSection = null;

                if (object instanceof VOSection &&
                        ((VOSection) object).type == VOSection.VOSectionType.INTRO ) {
                    inIntro = false;
                    updateSkipIntroVisibility();
                }
            }
            return;
        }
    }


    /**
     * True only in PLAYING; buffering and paused both count as not playing.
     */
    public Boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();

        // Caches the primary duration from VOPlayer once the base has prepared;
        // reportContinueWatching and markCompleted use it.
        long d = getVOPlayer().getPrimaryDuration();

        primaryDuration = d;
        Logger.e("VOPlayerManager", "onPrepared");
    }

    public String getThumbnailUrl() {
        return voModel != null && !TextUtils.isEmpty(voModel.getPosterUrl())
                ? voModel.getPosterUrl()
                : "";
    }

    /**
     * The Arabic track (key) comes first, then English (value), each only when non-empty, and
     * "off" is always last. The default index points to English if selectedSubtitleIndex is 0 and
     * that track exists, to Arabic if it is 1 and that track exists, and to "off" otherwise. For
     * example, with both tracks and index 0 the list is [Arabic, English, Off] and the default is
     * 1; with only English and index 1 the default is 1, which is Off.
     */
    public Pair<Integer, List<NamedItem>> getSubtitles() {
        List<NamedItem> items = new ArrayList<>();
        int defaultEngIndex = -1, defaultArabicIndex = -1;
        if (voModel != null) {
            KeyValue2 subs = voModel.getKeyValue();
            if (subs != null) {
                int order = 0;
                if (!TextUtils.isEmpty(subs.key)) {
                    if (selectedSubtitleIndex == 1) {
                        defaultArabicIndex = order;
                    }
                    NamedItem arabicALT = new NamedItem(Utils.getApp().getString(R.string.commonres_language_arabic));
                    arabicALT.type = 1;
                    arabicALT.url = subs.key;
                    arabicALT.language = 1;
                    items.add(arabicALT);
                    ++order;
                }
                if (!TextUtils.isEmpty(subs.value)) {
                    if (selectedSubtitleIndex == 0) {
                        defaultEngIndex = order;
                    }
                    NamedItem englishALT = new NamedItem(Utils.getApp().getString(R.string.commonres_language_english));
                    englishALT.type = 1;
                    englishALT.url = subs.value;
                    englishALT.language = 0;
                    items.add(englishALT);
                }
            }
        }

        String offLabel = getOffLabel();
        NamedItem off = new NamedItem(offLabel);
        items.add(off);

        int defaultIndex = defaultEngIndex != -1 ? defaultEngIndex
                : defaultArabicIndex != -1 ? defaultArabicIndex : items.size() - 1;
       return new Pair<>(defaultIndex, items);
    }


    @Override
    public void onSeekComplete() {
        // Records the new position and reports it before the base seek handling runs.
        watchedMillis = getCurrentTimeByUi();
        reportContinueWatching();
        super.onSeekComplete();
        VOAlternateInfo[] alternateInfos = getVOPlayer().getAlternatesInfo();
        if (alternateInfos != null) {
            for (VOAlternateInfo info : alternateInfos) {
                int name = Math.min(info.getVideoHeight(), info.getVideoWidth());
                boolean selected = info.IsSelected();
                int bitrate = info.getBitrate();

            }
        }
    }

    /**
     * Keeps playback in step with the host lifecycle; setLifecycleOwner registers it.
     */
    public class PlayerObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            inForeground = false;
            wasPlayingBeforePause = isPlaying();

            // onVideoPause also records and reports the watched time. Widgets are cleared and any
            // running timer is cancelled afterwards.
            onVideoPause();
            updateControlsVisibility(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            inForeground = true;
            // Resumes only when playback was running at the last host pause.
            if (wasPlayingBeforePause) {
                onVideoResume();
            }
        }
    }
}
