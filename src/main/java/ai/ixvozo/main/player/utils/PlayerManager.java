/*
 * Manages one player view inside a host activity. prepareAndPlay creates the view through
 * PlayerViewFactory, attaches it inline or into a float container, and sizes it to 16:9 plus an
 * optional 72dp channel strip. It then wires fullscreen, rotation, back-press and cast handling in
 * setupPlayerView and starts playback either through the channel list or through setUpVideo. The
 * host forwards pause, resume and configuration changes, and registers backPressedCallback. Fields
 * such as playerView, orientationUtils, fullscreenRequested, castPaused and playerHeight are
 * shared by every callback. A cast listener registered in the constructor stays registered until
 * detachCastListener is called.
 */
package ai.ixvozo.main.player.utils;

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity;
import ai.ixvozo.main.HomeContainerActivity;
import ai.ixvozo.main.TabModeState;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.player.PlayerViewFactory;
import ai.ixvozo.main.player.widget.AbstractPlayerView;
import ai.ixvozo.main.player.widget.AbstractRadioSmallPlayer;
import ai.ixvozo.main.player.widget.ChannelVideoPlayer;
import ai.ixvozo.main.player.widget.ListMoviePlayer;
import ai.ixvozo.main.player.widget.LiveRadioFloatPlayer;
import ai.ixvozo.main.player.widget.LiveVideoPlayer;
import ai.ixvozo.main.player.widget.RadioFloatPlayer;
import ai.ixvozo.main.util.GuideTextHelper;
import ai.ixvozo.videoplayer.utils.OrientationUtils;
import ai.ixvozo.videores.api.response.UnifyExtendedProgram;
import ai.ixvozo.voplayer.cast.CastHelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.mediarouter.app.MediaRouteButton;

import callback.VideoAllCallBack;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.player.config.PlayerConfig;

import buttons.FullscreenListener;

import device.DeviceHelper;
import device.ScreenMetrics;

import java.util.List;

import app.crash.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerManager {

    /**
     * The single managed view. Release paths set it to null only when it still had a parent, so a
     * detached view stays referenced and attachPlayerView reuses it instead of creating a new one.
     */
    public AbstractPlayerView playerView;
    /**
     * Replaced with a new instance on every setupPlayerView call and starts disabled; several
     * callbacks below dereference it without a null check, so setupPlayerView must run before
     * fullscreen, rotation or back handling.
     */
    public OrientationUtils orientationUtils;
    public VideoCategoryItem videoCategory;
    public boolean orientationLocked;
    /**
     * Last computed inline height in pixels, or 0 for float players, which size themselves with
     * WRAP_CONTENT; attachPlayerView compares against it to skip redundant relayouts.
     */
    public int playerHeight;
    public Activity activity;
    public CastHelper castHelper;
    public PlayerCallback listener;
    public String pageType;
    public CardEntity cardEntity;
    /**
     * Default of 48dp, overwritten by every prepareAndPlay call and applied as the top margin of
     * each inline layout.
     */
    public int topMargin = SizeUtils.dp2px(48.0F);
    /**
     * Adds a 72dp strip to every computed height; prepareAndPlay recomputes it from whether the
     * channel list is non-empty.
     */
    public boolean hasChannelList = true;

    public PlayerManager(Activity activity, String pageType) {
        this.activity = activity;
        this.pageType = pageType;

        // Cast is hooked up only when the host is HomeContainerActivity and Play Services report
        // SUCCESS; otherwise castHelper stays null, which disables the resume guard and the play
        // interceptor installed in attachPlayerView.
        if (activity instanceof HomeContainerActivity && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            castHelper = ((HomeContainerActivity) activity).castHelper;
            if (castHelper != null) {
                castHelper.registerConnectStatusChangeListener(castCallback);
            }
        }
    }

    public final boolean isFloatPlayer() {
        // Only the two radio float widgets count as float players; they are laid out with
        // WRAP_CONTENT and hide the host bars instead of changing window flags on fullscreen
        // events.
        return playerView != null && (playerView instanceof LiveRadioFloatPlayer || playerView instanceof RadioFloatPlayer);
    }

    /**
     * Created disabled so back presses reach other handlers until fullscreen is entered by the
     * button, by the float fullscreen listener or by rotation to landscape.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (playerView != null) {
                exitFullscreen();
            }
            // Disables itself after one use so the next back press goes to the normal dispatcher
            // again.
            setEnabled(false);
        }
    };

    public FullscreenListener fullscreenListener = new FullscreenListener() {
        @Override
        public void onFullscreenEnter() {
            // Float players go straight to window fullscreen without requesting rotation, unlike
            // enterFullscreen.
            playerView.startWindowFullscreen(activity, true, true);
            backPressedCallback.setEnabled(true);
        }

        @Override
        public void onFullscreenExit() {

        }
    };
    /**
     * True only while fullscreen was asked for through the fullscreen button. On tablets,
     * onConfigurationChanged uses it to tell a user request from a plain rotation, because a
     * tablet turned to landscape without a request stays inline.
     */
    public boolean fullscreenRequested = false;

    public final void exitFullscreen() {
        if (activity == null) {
            return;
        }
        int screenWidth = ScreenMetrics.INSTANCE.getScreenWidth(activity);
        int screenHeight = ScreenMetrics.INSTANCE.getScreenHeight(activity);
        // Called before the orientation is read, and again at the end when the configuration is
        // not landscape.
        orientationUtils.backToProtVideo();
        int orientation = activity.getResources().getConfiguration().orientation;
        // Tablets get the orientation sensor back after leaving fullscreen; enterFullscreen
        // disabled it for an explicit request.
        if (DeviceHelper.isTablet()) {
            orientationUtils.setEnable(true);
        }

        playerView.setInFullscreenMode(false);

        clearWindowFullscreenFlags();
        setHostFullscreen(false);

        // If the configuration still reports landscape, the view stays in the rotated screen and
        // is resized to its inline landscape height; otherwise layout is left to the later
        // portrait onConfigurationChanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateLayoutSize();
        } else {
            orientationUtils.backToProtVideo();
        }
    }

    public void releasePlayerView() {
        try {
            if (playerView != null) {
                playerView.onVideoReset();
            }
            // Only reached meaningfully with a non-null view; the catch swallows every failure,
            // including one from a view that was already released.
            ViewGroup parent = (ViewGroup) playerView.getParent();
            if (parent != null) {
                parent.removeView(playerView);
                playerView = null;
            }
        } catch (Exception e) {

        }
    }

    public boolean isPaused = false;

    /**
     * Pauses only a visible player. For a live video player, castPaused is set so onPrepared does
     * not re-enable the orientation sensor while the host is paused.
     */
    public void onHostPause() {
        if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
            playerView.onVideoPause();
            if (orientationUtils != null && playerView instanceof LiveVideoPlayer) {
                castPaused = true;
                orientationUtils.setEnable(false);
            }
        }
    }

    public void onHostResume() {
        // While a cast session is connected, local playback stays paused so it does not play
        // alongside the remote device.
        if (castHelper != null && castHelper.isConnected()) {
            return;
        }
        if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
            playerView.onVideoResume();
            if (orientationUtils != null && playerView instanceof LiveVideoPlayer) {
                // The sensor is re-enabled and castPaused cleared only when playback actually
                // resumed; a player that stays paused keeps rotation locked.
                if (playerView.isPlaying()) {
                    castPaused = false;
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    public boolean isVisible() {
        return playerView != null ? (playerView.getVisibility() == View.VISIBLE ? true : false) : false;
    }

    /**
     * Fully tears down: returns to portrait, disables the sensor, restores window and host bars,
     * resets the video, hides it, then detaches it.
     */
    public void resetPlayer() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
            orientationUtils.setEnable(false);
            resetWindowState();
        }

        if (playerView != null) {
            playerView.onVideoReset();
            playerView.setVisibility(View.GONE);
            removePlayerView();
        }
    }

    public void removePlayerView() {
        if (playerView != null) {
            ViewGroup imContainer = (ViewGroup) playerView.getParent();
            if (null != imContainer) {
                imContainer.removeView(playerView);
                playerView = null;
            }
        }
    }

    public void destroyPlayer() {
        // Unlike resetPlayer, this pauses and hides the view without resetting the video or
        // restoring window flags.
        pausePlayer();

        if (playerView != null) {
            ViewGroup imContainer = (ViewGroup) playerView.getParent();
            if (null != imContainer) {
                imContainer.removeView(playerView);
                playerView = null;
            }
        }
    }

    public CastHelper.ConnectStatusListener castCallback = new CastHelper.ConnectStatusListener() {
        @Override
        public void onDisconnected() {
            Logger.e("@@@@@@@", "onApplicationDisconnected:");
        }

        @Override
        public void onConnected(CastSession castSession) {
            Logger.e("@@@@@@@", "onApplicationConnected:" + castSession.isConnected());
            if (playerView != null && playerView.isPlaying()) {
                playerView.onVideoPause();
            }
            scheduleCastLoad();
        }

        @Override
        public void onEnding(CastSession castSession) {
            Logger.e("@@@@@@@", "onSessionEnding: " + castSession.getRemoteMediaClient());
        }
    };

    public final void scheduleCastLoad() {
        if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
            // Audio focus is given up at once, but loading is posted 200 ms later through the
            // view's handler, so loadCastMedia runs on the UI thread after the pause has taken
            // effect.
            playerView.abandonAudioFocus();
            playerView.postDelayed(() -> loadCastMedia(), 200);
        }
    }

    private void loadCastMedia() {
        // The view can be released during the 200 ms delay, so it is checked again here.
        if (playerView == null) {
            return;
        }
        // The current title fills both the title and subtitle slots, and the duration is narrowed
        // from the player's value to int.
        MediaInfo mediaInfo = CastHelper.buildSimpleMediaInfo(
                playerView.getCurrentTitle(),
                playerView.getCurrentTitle(),
                (int) playerView.getDuration(),
                playerView.getCurrentUrl(),
                "video/*",
                playerView.getThumbnailUrl(),
                playerView.isLive
        );
        // Resumes on the receiver from the local playback position, narrowed to int, so remote
        // playback continues where local playback stopped.
        castHelper.loadMedia((int) playerView.getCurrentTime(), mediaInfo, true);
    }

    /**
     * Set by onHostPause for live video and cleared by onHostResume or attachPlayerView;
     * onPrepared reads it to keep rotation disabled while paused.
     */
    public boolean castPaused = false;

    public boolean isOrientationLocked() {
        return orientationLocked;
    }

    public void setOrientationLocked(boolean locked) {
        this.orientationLocked = locked;
    }

    public void setCardEntity2(CardEntity entity) {
        cardEntity = entity;
    }

    /**
     * Returns true only for ChannelVideoPlayer, which then handles playback itself. A non-empty
     * list is installed with the guide type and the given position selected; a null or empty list
     * plays the single entity as index 0. prepareAndPlay falls back to setUpVideo when this
     * returns false.
     */
    public boolean playInChannelList(List<CardEntity> channels, CardEntity entity, String type, int position) {
        if (playerView instanceof ChannelVideoPlayer) {
            if (channels != null && channels.size() > 0) {
                ((ChannelVideoPlayer) playerView).setChannelListAt(channels, type, position);
                ((ChannelVideoPlayer) playerView).selectIndex(position);
            } else {
                ((ChannelVideoPlayer) playerView).setCardEntity(entity);
                ((ChannelVideoPlayer) playerView).selectChannel(0, entity);
            }
            return true;
        } else {
            return false;
        }
    }

    public void setVideoCategory(VideoCategoryItem videoCategory) {
        this.videoCategory = videoCategory;
    }

    public void setGuideClickListener(app.cards.listener.WatchNowListener watchNowListener) {
        if (playerView instanceof ChannelVideoPlayer) {
            ((ChannelVideoPlayer) playerView).setGuideClickListener(watchNowListener);
        }
    }

    /**
     * Called by prepareAndPlay and again by setUpVideo for a non-null entity, so listeners are
     * re-registered and the previous OrientationUtils is replaced each time.
     */
    public final void setupPlayerView() {
        orientationUtils = new OrientationUtils(activity, playerView);
        orientationUtils.setEnable(false);
        playerView.setOrientationUtils(orientationUtils);

        View fullscreenButton = playerView.getFullscreenButton();
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's own fullscreen state decides the direction, so the button
                    // toggles. Entering sets fullscreenRequested before enterFullscreen because
                    // the tablet check there reads it.
                    if (playerView.isIfCurrentIsFullscreen()) {
                        fullscreenRequested = false;
                        exitFullscreen();
                    } else {
                        fullscreenRequested = true;
                        enterFullscreen();
                        backPressedCallback.setEnabled(true);
                    }
                }
            });
        }

        playerView.setNeedOrientationUtils(false);
        // Radio float players report fullscreen through their own buttons listener instead of the
        // shared fullscreen button.
        if (playerView instanceof LiveRadioFloatPlayer) {
            ((LiveRadioFloatPlayer) playerView).setOnButtonsClickListener(fullscreenListener);
        } else if (playerView instanceof RadioFloatPlayer) {
            ((RadioFloatPlayer) playerView).setOnButtonsClickListener(fullscreenListener);
        }

        playerView.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared() {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving fullscreen from inside the player resets rotation, disarms back handling
                // and clears the request so a later tablet rotation stays inline.
                orientationUtils.backToProtVideo();
                backPressedCallback.setEnabled(false);
                fullscreenRequested = false;
                if (isFloatPlayer()) {
                    setActivityLocked(false);
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                if (isFloatPlayer()) {
                    setActivityLocked(true);
                }
            }

            @Override
            public void onClickBackFullscreen(String url, Object... objects) {
                // For float players, the fullscreen back action is routed through the back button
                // click handler so the same teardown runs.
                if (isFloatPlayer()) {
                    playerView.getBackButton().performClick();
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Live video on tablets enables the orientation sensor once media is prepared,
                // unless playback was paused by the host.
                if (playerView instanceof LiveVideoPlayer) {
                    if (!castPaused) {
                        if (DeviceHelper.isTablet()) {
                            orientationUtils.setEnable(true);
                        }
                    }
                }
            }
        });
        playerView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Window flags and host bars are restored before anything else so the host is
                // usable even if the player was fullscreen.
                resetWindowState();
                if (playerView instanceof LiveVideoPlayer) {
                    orientationUtils.backToProtVideo();
                    // After a live video closes, tablets keep the sensor off and phones turn it
                    // on.
                    if (DeviceHelper.isTablet()) {
                        orientationUtils.setEnable(false);
                    } else {
                        orientationUtils.setEnable(true);
                    }
                    fullscreenRequested = false;
                }
                playerView.onPlayerDetached();

                if (isFloatPlayer()) {
                    ViewGroup parent = (ViewGroup) playerView.getParent();
                    // Float players stop playback and hide their container, since the float slot
                    // would otherwise stay on screen empty.
                    if (playerView instanceof AbstractRadioSmallPlayer) {
                        ((AbstractRadioSmallPlayer)playerView).stopPlayback();
                    }
                    if (parent != null){
                        parent.setVisibility(View.GONE);
                    }
                }

                if (listener != null) {
                    // Small radio players report -1; other players report their channel or episode
                    // index. This is read before releasePlayerView because the release may null
                    // the view.
                    if (playerView instanceof AbstractRadioSmallPlayer) {
                        listener.onPositionChanged(-1);
                    } else {
                        listener.onPositionChanged(getCurrentPosition());
                    }
                }

                releasePlayerView();
            }
        });
        playerView.setNeedOrientationUtils(false);
    }

    /**
     * A null entity only clears or binds the entity on radio and channel players and does not set
     * up a stream.
     */
    public void setUpVideo(CardEntity entity) {
        if (playerView == null) {
            return;
        }
        if (playerView instanceof AbstractRadioSmallPlayer) {
            ((AbstractRadioSmallPlayer) playerView).bindEntity(entity);
        }
        if (playerView instanceof ChannelVideoPlayer) {
            ((ChannelVideoPlayer) playerView).setCardEntity(entity);
        }
        if (entity != null) {
            // The id is the trailer URL when present, otherwise an empty string. The content URL
            // and title come from the asset id and the entity name, and the subtitle is added only
            // when a program is attached.
            String id = "";
            if (!TextUtils.isEmpty(entity.trailerUrl)) {
                id = entity.trailerUrl;
            }
            PlayerConfig.Builder builder = PlayerConfig.builder()
                    .id(id)
                    .contentUrl(entity.assetExternalId)
                    .title(entity.name);
            UnifyExtendedProgram program = entity.program;
            if (program != null) {
                builder.subtitle(program.name);
            }
            setupPlayerView();
            playerView.setUp(builder.build());
        }
    }

    public OnBackPressedCallback getBackPressedCallback() {
        return backPressedCallback;
    }

    public VideoCategoryItem getVideoCategory() {
        return videoCategory;
    }

    /**
     * Restores the non-fullscreen host state; the host is told first, then the window flags are
     * cleared.
     */
    public final void resetWindowState() {
        if (activity == null) {
            return;
        }
        setHostFullscreen(false);
        clearWindowFullscreenFlags();
    }

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    public int getPlayerHeight() {
        return playerHeight;
    }

    public AbstractPlayerView getPlayerView() {
        return playerView;
    }

    @Nullable
    public Integer getCurrentPosition() {
        // Channel players report their selected channel and list movie players their episode;
        // every other type reports 0.
        if (playerView instanceof ChannelVideoPlayer) {
            return ((ChannelVideoPlayer) playerView).getPosition();
        } else if (playerView instanceof ListMoviePlayer) {
            return ((ListMoviePlayer) playerView).getEpisodePosition();
        } else {
            return 0;
        }
    }

    public final void enterFullscreen() {
        if (activity == null || playerView == null) {
            return;
        }
        int screenWidth = ScreenMetrics.INSTANCE.getScreenWidth(activity);
        int screenHeight = ScreenMetrics.INSTANCE.getScreenHeight(activity);
        int orientation = activity.getResources().getConfiguration().orientation;

        // An explicit fullscreen request on a tablet turns the sensor off so the device's physical
        // orientation cannot pull the player back inline.
        if (DeviceHelper.isTablet()) {
            if (fullscreenRequested) {
                orientationUtils.setEnable(false);
            }
        }

        // Already in landscape, fullscreen is applied at once. In portrait, only landscape is
        // requested, and the actual switch happens in onConfigurationChanged after the rotation
        // arrives; fullscreenRequested makes a tablet take the fullscreen branch there.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyFullscreenWindowFlags();
            setHostFullscreen(true);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            playerView.startWindowFullscreen(activity, true, true);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public final void setHostFullscreen(boolean fullscreen) {
        if (activity == null) {
            return;
        }

        if (activity instanceof HomeContainerActivity) {
            ((HomeContainerActivity) activity).setPlayerFullscreen(fullscreen);
        }
    }

    public void pausePlayer() {
        if (playerView != null) {
            playerView.onVideoPause();
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 when no player exists, otherwise playerHeight after relayout, so callers can size
     * surrounding content.
     */
    public int onConfigurationChanged(@NonNull Configuration newConfig, FrameLayout tabContainer) {
        if (playerView == null) {
            return -1;
        }
        playerView.getViewGroup().setBackgroundColor(Color.BLACK);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A tablet rotated to landscape without a fullscreen request keeps the inline player
            // and only resizes it; every other landscape case goes fullscreen by rotation and arms
            // back handling.
            if (DeviceUtils.isTablet() && !fullscreenRequested) {
                playerView.setInFullscreenMode(false);
                clearWindowFullscreenFlags();
                updateLayoutSize();
                backPressedCallback.setEnabled(false);
            } else {
                if (activity != null) {
                    setHostFullscreen(true);
                    applyFullscreenWindowFlags();
                    playerView.startFullscreenByRotation(activity, true, true);

                    backPressedCallback.setEnabled(true);
                }
            }
        } else {
            // Portrait always leaves fullscreen: the host, window flags and back handling are
            // reset and the inline height is recomputed.
            playerView.setInFullscreenMode(false);
            setHostFullscreen(false);
            clearWindowFullscreenFlags();
            updateFullscreenLayout();

            backPressedCallback.setEnabled(false);
        }
        return playerHeight;
    }

    /**
     * Pairs with the registration in the constructor; without it the helper keeps calling back
     * into this manager.
     */
    public void detachCastListener() {
        if (castHelper != null) {
            castHelper.unregisterConnectStatusChangeListener(castCallback);
        }
    }

    public final void updateLayoutSize() {
        int screenWidth = ScreenMetrics.INSTANCE.getScreenWidth(activity);
        int screenHeight = ScreenMetrics.INSTANCE.getScreenHeight(activity);

        // When the screen is taller than wide, the width basis is halved. Example: 1080x2340 gives
        // min 1080 and width 540, so 540*9/16 = 303 with integer division; 2340x1080 gives
        // 1080*9/16 = 607. The 72dp strip is added to either value when a channel list exists.
        boolean isTablet = screenWidth < screenHeight;
        int minSize = Math.min(screenHeight, screenWidth);
        int targetWidth = isTablet ? minSize / 2 : minSize;

        int height = targetWidth * 9 / 16 + (hasChannelList ? SizeUtils.dp2px(72.0F) : 0);
        playerHeight = height;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
        layoutParams.topMargin = topMargin;
        playerView.setLayoutParams(layoutParams);
    }

    public final void updateFullscreenLayout() {
        if (playerView == null) {
            return;
        }

        int screenWidth = ScreenMetrics.INSTANCE.getScreenWidth(activity);
        int screenHeight = ScreenMetrics.INSTANCE.getScreenHeight(activity);

        // Always uses the full shorter side without halving, so on a 1080x2340 screen the height
        // is 607 plus the optional strip, larger than the 303 computed by attachPlayerView.
        int height = Math.min(screenHeight, screenWidth) * 9 / 16 + (hasChannelList ? SizeUtils.dp2px(72.0F) : 0);
        playerHeight = height;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The MATCH_PARENT height from the constructor is replaced by the computed height, so only
        // the width stays matched to the parent.
        layoutParams.height = playerHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        layoutParams.topMargin = topMargin;
        playerView.setLayoutParams(layoutParams);
    }

    public int prepareAndPlay(@Nullable FrameLayout container, FrameLayout parentLayout,
                              @Nullable CardEntity entity, @NonNull String pageType, @Nullable List<CardEntity> channelList, int position, int topMargin) {
        this.pageType = pageType;
        this.cardEntity = entity;
        this.topMargin = topMargin;
        // A null or empty list disables the 72dp channel strip in all later height calculations.
        hasChannelList = channelList != null && channelList.size() > 0;
        // Must run first, because it creates playerView when none exists and the lines below
        // dereference it.
        int height = attachPlayerView(container, parentLayout);

        // Needs either the container or the float layout to be non-null to get a Context.
        int playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(container != null ? container.getContext() : parentLayout.getContext());
        MediaRouteButton mediaRouteButton = playerView.getMediaRouteButton();
        if (mediaRouteButton != null) {
            // The cast button is kept INVISIBLE here, so it keeps its space, and is bound to the
            // media router only when Play Services are available; any later visibility change is
            // left to the player.
            mediaRouteButton.setVisibility(View.INVISIBLE);
            if (playServicesAvailable == ConnectionResult.SUCCESS) {
            CastButtonFactory.setUpMediaRouteButton(Utils.getApp(), mediaRouteButton);
        }}

        setupPlayerView();
        playerView.setPageType(pageType);
        // Page type and audience mode are set before playback starts.
        playerView.setKidMode(TabModeState.INSTANCE.getAudience());
        // Channel players start through their own selection, so startPlayLogic runs only on the
        // fallback path.
        if (!playInChannelList(channelList, entity, GuideTextHelper.INSTANCE.getEgpGuideTitle(pageType), position)) {
            setUpVideo(entity);
            playerView.startPlayLogic();
        }
        return height;
    }

    public void updateState(boolean enabled) {
    }

    public void updatePosition(int position) {
    }

    /**
     * Returns the inline height in pixels, or 0 for float players.
     */
    public int attachPlayerView(FrameLayout container, FrameLayout floatItem) {
        if (playerView == null) {
            // The player type is chosen by the factory from the current card entity and page type,
            // so cardEntity and pageType must be set before this call.
            playerView = PlayerViewFactory.INSTANCE.createPlayer(container != null ? container.getContext() : floatItem.getContext(), cardEntity, pageType);
            if (isFloatPlayer()) {
                playerHeight = 0;
                FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A float player replaces anything already in the float slot; without a float slot
                // it goes into the inline container with WRAP_CONTENT.
                if (floatItem != null) {
                    floatItem.removeAllViews();
                    floatItem.addView(playerView, layParams);
                    playerView.setVisibility(View.VISIBLE);
                    floatItem.setVisibility(View.VISIBLE);
                } else {
                    container.addView(playerView, layParams);
                }
            } else {
                int screenWidth = ScreenMetrics.INSTANCE.getScreenWidth(activity);
                int screenHeight = ScreenMetrics.INSTANCE.getScreenHeight(activity);
                // Same sizing rule as updateLayoutSize: a taller-than-wide screen halves the
                // shorter side before the 9:16 ratio is applied, so 1080x2340 gives
                // (int)(540*0.5625) = 303 plus the optional strip.
                boolean isTablet = screenWidth >= screenHeight ? false : true;
                int minSize = Math.min(screenHeight, screenWidth);
                float videoRatio = 9f / 16f;

                int width = isTablet ? minSize / 2 : minSize;
                int height = (int) (width * videoRatio) + (hasChannelList ? SizeUtils.dp2px(72.0F) : 0);
                playerHeight = height;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                layoutParams.topMargin = topMargin;
                container.addView(playerView, layoutParams);
            }
        } else {
            // An existing view is reused. It is made visible together with its parent, and a
            // detached float player is reattached the same way a new one is.
            playerView.setVisibility(View.VISIBLE);
            ViewGroup vg = (ViewGroup) playerView.getParent();
            if (vg != null) {
                vg.setVisibility(View.VISIBLE);
            } else {
                if (isFloatPlayer()) {
                    playerHeight = 0;
                    FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (floatItem != null) {
                        floatItem.removeAllViews();
                        floatItem.addView(playerView, layParams);
                        playerView.setVisibility(View.VISIBLE);
                        floatItem.setVisibility(View.VISIBLE);
                    } else {
                        container.addView(playerView, layParams);
                    }
                }
            }

            if (!isFloatPlayer()) {
                int screenWidth = ScreenMetrics.INSTANCE.getScreenWidth(activity);
                int screenHeight = ScreenMetrics.INSTANCE.getScreenHeight(activity);
                boolean isTablet = screenWidth >= screenHeight ? false : true;
                int minSize = Math.min(screenHeight, screenWidth);
                float videoRatio = 9f / 16f;

                int width = isTablet ? minSize / 2 : minSize;
                int height = (int) (width * videoRatio) + (hasChannelList ? SizeUtils.dp2px(72.0F) : 0);
                // Layout parameters are rewritten only when the height changed, for example after
                // the channel list appeared or disappeared.
                if (playerHeight != height) {
                    playerHeight = height;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(layoutParams);
                }
            }
        }

        // A fresh attach starts with rotation not blocked by a host pause.
        castPaused = false;

        if (playerView != null) {
            if (castHelper != null) {
                // While a cast session is connected, a local play request pauses local playback
                // and sends the media to the receiver instead. The return value reports whether
                // cast is connected.
                playerView.setCastListener(new AbstractPlayerView.PlayInterceptor() {
                    @Override
                    public boolean interceptPlay(AbstractPlayerView player) {
                        if (castHelper != null && castHelper.isConnected()) {
                            if (player.isPlaying()) {
                                player.onVideoPause();
                            }
                            scheduleCastLoad();
                        }
                        return castHelper != null && castHelper.isConnected();
                    }
                });
            }
        }
        return playerHeight;
    }

    public final void applyFullscreenWindowFlags() {
        Activity window = activity;
        if (window == null) {
            return;
        }
        Window window1 = window.getWindow();
        WindowManager.LayoutParams attrs = window1.getAttributes();
        // The cutout mode is set only on Android P and newer, where the display cutout API exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowCutoutUtils.setCutoutMode(attrs, 1);
        }
        attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window1.setAttributes(attrs);
        window1.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Existing system UI flags are kept and the immersive flags are ORed on top of them.
        int flags = window1.getDecorView().getSystemUiVisibility();
        // Immersive mode: hide the navigation bar and lay the content out behind the system bars.
        flags |= View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window1.getDecorView().setSystemUiVisibility(flags);
        Activity activity1 = activity;
        // The host's own bars are hidden as well, so only the player remains on screen.
        if (activity1 instanceof HomeContainerActivity) {
            ((HomeContainerActivity) activity1).setBarsVisible(false);
        }
    }

    public final void clearWindowFullscreenFlags() {
        Activity window = activity;
        if (window == null) {
            return;
        }
        Window window1 = window.getWindow();
        WindowManager.LayoutParams attrs = window1.getAttributes();
        // Only the fullscreen flag is removed from the attributes; other window flags are kept.
        attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Replaces the whole system UI visibility with the visible state, which also drops any
        // unrelated flags that were set on the decor view.
        window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        Activity activity = this.activity;
        if (activity instanceof HomeContainerActivity) {
            ((HomeContainerActivity) activity).setBarsVisible(true);
        }
    }

    /**
     * Used only for float players: locking hides the host bars during fullscreen and unlocking
     * shows them again, without touching window flags or rotation.
     */
    public final void setActivityLocked(boolean locked) {
        if (activity instanceof BaseMvvmActivity) {
            ((BaseMvvmActivity) activity).setBarsVisible(!locked);
        }
    }

    /**
     * Receives the position reported when the back button closes the player: -1 for small radio
     * players, otherwise the channel or episode index.
     */
    public interface PlayerCallback {
        void onPositionChanged(int position);
    }

    public AbstractPlayerView createPlayerView(Context context, boolean isManual) {
        // Creates a float player and wires it but does not attach it to any parent; the caller
        // must add the returned view.
        playerView = PlayerViewFactory.INSTANCE.createFloatPlayer(context, isManual);
        setupPlayerView();
        return playerView;
    }
}
