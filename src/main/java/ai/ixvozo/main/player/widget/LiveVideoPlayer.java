/*
 * A live-channel video player widget. It inflates its own layout and keeps a map of bottom-bar
 * click items, and it toggles its controls between inline and fullscreen modes. selectChannel
 * stores the chosen entity in currentEntity2 and updates the title and subtitle; in fullscreen it
 * also calls updateChannelInfo, which for a live program fetches the channel on an IO thread and
 * applies its name and logo on the main thread. Switching fullscreen mode rebuilds the click
 * items, hides the channel strip and dismisses an open channels popup. Play, pause and channel
 * selection each send a "video_interaction" analytics event built from the entity. initInflate
 * must run before anything that touches binding or clickItemViews.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.databinding.PlayerLiveCommonLayoutBinding;
import ai.ixvozo.main.player.dialog.ChannelsBottomView;
import ai.ixvozo.main.util.PageUtils;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.RecommendationChannelResp;
import ai.ixvozo.voplayer.enums.ClickType;
import ai.ixvozo.voplayer.widget.ClickItemView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import app.analytics2.FirebaseManager;
import app.analytics2.PlayerCallback;
import app.player.config.PlayerConfig;

import helper.CornerRadiusHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

import observer.ApiObserver;

import app.route.AppNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveVideoPlayer extends ChannelVideoPlayer implements PlayerCallback {

    /**
     * Inflated in initInflate and attached to this view, so it is null until then.
     */
    public PlayerLiveCommonLayoutBinding binding;
    /**
     * Created lazily on the first CHANNELS click and reused on later clicks; setInFullscreenMode
     * dismisses it if it is showing.
     */
    public ChannelsBottomView channelsPopup;
    /**
     * Maps each bottom-bar click type to its view; initClickItems clears and refills it together
     * with layoutBottom, so both hold the same items.
     */
    public HashMap<ClickType, ClickItemView> clickItemViews;
    /**
     * Last entity given to selectChannel, re-applied by setInFullscreenMode when entering
     * fullscreen; while it is null, updateChannelInfo does nothing.
     */
    public CardEntity currentEntity2 = null;

    public LiveVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveVideoPlayer(Context context) {
        super(context);
    }

    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set as the channels popup's after-dismiss runnable, so the auto-hide timer that onClickEvent
     * cancels is started again once the popup closes.
     */
    private void startDismissTimer() {
        startDismissControlViewTimer();
    }

    @Override
    public void initInflate(Context context) {
        // The map must exist before refreshClickItems runs below, because initClickItems clears
        // it.
        clickItemViews = new HashMap<>();
        binding = PlayerLiveCommonLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        refreshClickItems();
        setLive(true);
        showWidgets();
        binding.btnSkipAd.setOnClickListener(this);
        binding.btnMoreDetails.setOnClickListener(this);
        // Registers this player as the event callback; the PlayerCallback methods below are what
        // it implements.
        firebaseEventCallback = this;
    }


    @Override
    public void clearWidgets() {
        // The live tag uses GONE so it gives up its space, while the other controls use INVISIBLE
        // and keep their layout slots.
        setViewShowState(binding.back, INVISIBLE);
        setViewShowState(binding.title, INVISIBLE);
        setViewShowState(binding.line, INVISIBLE);
        setViewShowState(binding.subtitle, INVISIBLE);
        setViewShowState(binding.current, INVISIBLE);
        setViewShowState(binding.start, INVISIBLE);
        setViewShowState(binding.total, INVISIBLE);
        setViewShowState(binding.progress, INVISIBLE);
        setViewShowState(binding.layoutBottom, INVISIBLE);
        setViewShowState(binding.fullscreen, INVISIBLE);
        setViewShowState(binding.forwardBtn, INVISIBLE);
        setViewShowState(binding.backwardBtn, INVISIBLE);
        setViewShowState(binding.ivLiveTag, View.GONE);
        setViewShowState(binding.ivChannelLogo,INVISIBLE);
    }

    @Override
    public void showWidgets() {
        // Progress, time and seek controls stay INVISIBLE even while the other controls are shown;
        // the live tag appears only when isLiveEntity is true.
        setViewShowState(binding.back, View.VISIBLE);
        setViewShowState(binding.ivLiveTag, isLiveEntity() ? VISIBLE : View.GONE);
        setViewShowState(binding.title, View.VISIBLE);
        // The divider appears only when the title and subtitle both have text and the start button
        // is visible.
        updateDividerLine();
        setViewShowState(binding.subtitle, View.VISIBLE);
        setViewShowState(binding.start, View.VISIBLE);
        setViewShowState(binding.progress, INVISIBLE);
        setViewShowState(binding.layoutBottom, View.VISIBLE);
        setViewShowState(binding.current, INVISIBLE);
        setViewShowState(binding.total, INVISIBLE);
        setViewShowState(binding.forwardBtn, INVISIBLE);
        setViewShowState(binding.backwardBtn, INVISIBLE);
        if (fullScreen) {
            binding.fullscreen.setVisibility(View.INVISIBLE);
        } else {
            setViewShowState(binding.fullscreen, View.VISIBLE);
        }
        // The channel logo is shown only in fullscreen mode and is GONE inline.
        if(inFullscreenMode) {
            setViewShowState(binding.ivChannelLogo,VISIBLE);
        } else {
            setViewShowState(binding.ivChannelLogo,GONE);
        }
    }

    /**
     * Rebuilds the bottom bar from getClickTypes. It removes every child and map entry, then adds
     * one ClickItemView per type with this player as the listener. The SPEED label is formatted
     * with "1x", the SUBTITLE label with the off label, and every other type uses its plain title.
     */
    public final void initClickItems(Context context) {
        ClickType[] clickTypes = getClickTypes();
        binding.layoutBottom.removeAllViews();
        clickItemViews.clear();
        for (int c = 0; c < clickTypes.length; c++) {
            ClickType clickType = clickTypes[c];
            ClickItemView clickItemView = new ClickItemView(context);
            clickItemView.setClickType(clickType);
            clickItemView.setIcon(clickType.iconRes);
            if (clickType == ClickType.SPEED) {
                clickItemView.setText(context.getString(clickType.titleRes, "1x"));
            } else if (clickType == ClickType.SUBTITLE) {
                clickItemView.setText(context.getString(clickType.titleRes, AbstractPlayerView.getOffLabel()));
            } else {
                clickItemView.setText(context.getString(clickType.titleRes));
            }

            // The first item gets no start padding and each later item gets 24dp, so with two
            // types only the second one is padded.
            clickItemView.setPaddingRelative(c == 0 ? 0 : SizeUtils.dp2px(24.0F), 0, 0, 0);
            clickItemView.setClickListener(this);
            binding.layoutBottom.addView(clickItemView);
            clickItemViews.put(clickType, clickItemView);
        }
    }

    /**
     * Returns only CHANNELS, and only in fullscreen mode with a non-empty channel list; otherwise
     * it returns an empty array. For example, inline with 5 channels gives [], fullscreen with 5
     * channels gives [CHANNELS], and fullscreen with a null list gives [].
     */
    public ClickType[] getClickTypes() {
        if (inFullscreenMode && (channelEntities != null && channelEntities.size() > 0)) {
            return new ClickType[]{ClickType.CHANNELS};
        } else {
            return new ClickType[0];
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSkipAd) {
            skipAd();
        } else if (v == binding.btnMoreDetails) {
            openAdClickThrough();
        } else if (v == binding.fullscreen) {
            // The fullscreen button reaches the callback, with mUrl, only while inFullscreenMode
            // is set; inline, the click is consumed here and not passed to super.
            if (mVideoAllCallBack != null && inFullscreenMode) {
                mVideoAllCallBack.onFullscreenClick(mUrl);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCompletion() {
        // The base completion handling runs first, then the callback is told.
        super.onCompletion();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onCompleted();
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        // After the base preparing UI runs, the back, title and subtitle controls are shown again
        // and the ad controller is hidden.
        super.changeUiToPreparingShow();
        setViewShowState(binding.back, VISIBLE);
        setViewShowState(binding.title, VISIBLE);
        setViewShowState(binding.subtitle, View.VISIBLE);
        setViewShowState(binding.adController, View.INVISIBLE);
        if(inFullscreenMode) {
            setViewShowState(binding.ivChannelLogo,VISIBLE);
        } else {
            setViewShowState(binding.ivChannelLogo,GONE);
        }
        // The fullscreen button is forced visible only for live content or fullscreen mode;
        // otherwise it keeps whatever state super left.
        if (isLive || inFullscreenMode) {
            setViewShowState(binding.fullscreen, VISIBLE);
        }
        updateDividerLine();
    }

    /**
     * Seek, milestone, rewind and fast-forward events are accepted and ignored here.
     */
    @Override
    public void onSeekTo(String time) {
    }

    @Override
    public void onMilestone(@NonNull String time) {

    }

    @Override
    public void setIsAd(boolean isAd) {
        super.setIsAd(isAd);
        // INVISIBLE rather than GONE keeps the ad controller's space when no ad plays.
        binding.adController.setVisibility(isAd ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRewind(long seconds) {

    }

    @Override
    public void onFastForward(long seconds) {

    }

    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // While an ad plays, the ad progress bar mirrors the playback position. For example,
        // currentTime 5000 and totalTime 15000 give a bar one third full; both values are cast to
        // int.
        if (isAd) {
            binding.adProgressbar.setProgress((int) currentTime);
            binding.adProgressbar.setMax((int) totalTime);
        }
    }

    @Override
    public void onClickEvent(@NonNull ClickType clickType) {
        // The popup is shown only if it already exists or the channel list is non-empty. The
        // auto-hide timer is cancelled either way, so the controls stay up while the popup is
        // open.
        if (clickType == ClickType.CHANNELS) {
            if (channelsPopup == null && channelEntities != null && channelEntities.size() > 0) {
                // Built once with the list and position current at the first click; later clicks
                // reuse this instance.
                channelsPopup = new ChannelsBottomView(this, channelEntities, position);
                channelsPopup.setItemClickListener((entity, index) -> {
                    // plus channels require a logged-in account
                    if (entity.elements.isPlus && !AccountManager.getInstance().isLoginSuccess()) {
                        AppNavigator.getInstance().getAccountNavigator().startLogin(ActivityUtils.getTopActivity(), null);
                        return;
                    }
                    // Plays the chosen index in the current trailerMode and then closes the popup;
                    // the login branch above returns first and leaves the popup open.
                    playAt(index, trailerMode);
                    channelsPopup.dismiss();
                });
                channelsPopup.setAfterDismissRunnable(this::startDismissTimer);
            }

            if (channelsPopup != null) {
                channelsPopup.showPopup();
            }

            cancelDismissControlViewTimer();
        }
    }

    @Override
    public void onVoModelSet(PlayerConfig voModel) {
        // A null config leaves the current subtitle untouched.
        if (voModel != null) {
            binding.subtitle.setText(voModel.getSubtitle());
        }
    }

    /**
     * The episode number is sent as text, or null when absent, and no category is passed, unlike
     * selectChannel, which sends the first genre.
     */
    @Override
    public void onPlayStarted() {
        CardEntity entity = getCurrentEntity();
        if (entity == null) return;

        // The entity detail is opened before the analytics call.
        this.openEntityDetail(entity);
        // Also starts the page logging with the entity's content when play starts (it opens no
        // page). If no entity is current, nothing is tracked.
        FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "play", kidMode, pageType,
                entity.name, entity.seasonNum, entity.episodeNumber != null ? entity.episodeNumber.toString() : null,
                entity.externalSeriesId, entity.seasonId,
                null, null, entity.originalTitle);
    }

    @Override
    public void onPlayPaused() {
        // Sends the same entity fields as onPlayStarted with the action "pause"; with no current
        // entity, nothing is sent.
        CardEntity entity = getCurrentEntity();
        if (entity == null) return;
        FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "pause", kidMode, pageType,
                entity.name, entity.seasonNum, entity.episodeNumber != null ? entity.episodeNumber.toString() : null,
                entity.externalSeriesId, entity.seasonId,
                null, null, entity.originalTitle);

    }

    @Override
    public HorizontalChannelListView getChannelListView() {
        // The horizontal channel strip; setInFullscreenMode decides whether it is visible.
        return binding.lvChannelList;
    }

    @Override
    public void setInFullscreenMode(boolean inFullscreenMode) {
        // Both flags are set before refreshClickItems below, because getClickTypes reads
        // inFullscreenMode to decide whether CHANNELS appears.
        this.inFullscreenMode = inFullscreenMode;
        this.mIfCurrentIsFullscreen = inFullscreenMode;
        if (inFullscreenMode) {
            binding.lvChannelList.setVisibility(GONE);
            updateChannelInfo(currentEntity2);
        } else {
            // Inline, the strip is visible only when there are channels to list.
            if(channelEntities == null || channelEntities.size() == 0) {
                binding.lvChannelList.setVisibility(GONE);
            } else {
                binding.lvChannelList.setVisibility(VISIBLE);
            }
            binding.ivChannelLogo.setVisibility(GONE);
        }
        updateFullScreenButtonRes();
        refreshClickItems();
        if (channelsPopup != null && channelsPopup.isShow()) {
            channelsPopup.dismiss();
        }
    }

    @Override
    public void selectChannel(Integer index, CardEntity entity) {
        // entity must be non-null because its name is read right away.
        super.selectChannel(index, entity);
        currentEntity2 = entity;
        mTitle = entity.name;
        binding.title.setText(mTitle);
        // When the program name is empty, the previous subtitle is kept rather than cleared.
        if (entity.program != null && !TextUtils.isEmpty(entity.program.name)) {
            binding.subtitle.setText(entity.program.name);

        }
        if (inFullscreenMode) {
            // In fullscreen, updateChannelInfo may overwrite the title and subtitle just set, and
            // for a live program it does so later, when its request returns.
            updateChannelInfo(entity);
        }
        updateDividerLine();
        List<String> genreList = entity.genreList;
        // Takes the first genre as the analytics category; for example, ["News","Sports"] gives
        // "News", and a null or empty list gives null.
        String category = (genreList != null && genreList.size() > 0) ? entity.genreList.get(0) : null;
        FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "play", kidMode, pageType,
                entity.name, entity.seasonNum, entity.episodeNumber != null ? entity.episodeNumber.toString() : null,
                entity.externalSeriesId, entity.seasonId,
                null, category, entity.originalTitle);
    }

    public void refreshClickItems() {
        // Rebuilds the bottom bar for the current mode and channel list.
        initClickItems(getContext());
    }

    public void updateDividerLine() {
        // For example, title "News" with an empty subtitle hides the divider. With both texts set,
        // the divider follows the start button's visibility.
        if (StringUtils.isEmpty(binding.title.getText()) ||
                StringUtils.isEmpty(binding.subtitle.getText())) {
            binding.line.setVisibility(GONE);
        } else {
            if (binding.start.getVisibility() == VISIBLE) {
                binding.line.setVisibility(VISIBLE);
            } else {
                binding.line.setVisibility(GONE);
            }
        }
    }

    /**
     * A null entity changes nothing. The entity's logo is loaded first and shown only while the
     * start button is visible; then the title and subtitle are filled either from a channel lookup
     * (live program) or directly from the entity.
     */
    public void updateChannelInfo(CardEntity entity) {
        if (entity != null) {
            String logoUrl = entity.elements.getLogoUrl();
            if (!TextUtils.isEmpty(logoUrl)) {
                RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(logoUrl), GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
                CornerRadiusHelper.INSTANCE.setCornerRadius(binding.ivChannelLogo, 4.0F);
                if (binding.start.getVisibility() == VISIBLE) {
                    binding.ivChannelLogo.setVisibility(VISIBLE);
                } else {
                    binding.ivChannelLogo.setVisibility(GONE);
                }
            } else {
                binding.ivChannelLogo.setVisibility(GONE);
            }

            if (entity.isLiveProgram()) {
                // live programs show the channel's name and logo, with the program as subtitle
                VideoApiRepository.INSTANCE.channelList(entity.channelId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ArrayList<RecommendationChannelResp>>() {
                        @Override
                        public void onSuccess(@Nullable ArrayList<RecommendationChannelResp> result) {
                            // A result that arrives while the player is not in the foreground is
                            // dropped, and failures are ignored, so the values set synchronously
                            // stay.
                            if (!inForeground) {
                                return;
                            }
                            // Only the first returned channel is used; an empty or null result
                            // leaves the title, subtitle and logo as they were.
                            if (result != null && result.size() > 0) {
                                RecommendationChannelResp channel = result.get(0);
                                mTitle = channel.name;
                                binding.title.setText(mTitle);
                                binding.subtitle.setText(entity.name);
                                updateDividerLine();
                                String squareUrl = PageUtils.INSTANCE.getRecommendationLogoUrl(channel.attachments);
                                if (!TextUtils.isEmpty(squareUrl)) {
                                    RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(squareUrl), GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
                                    CornerRadiusHelper.INSTANCE.setCornerRadius(binding.ivChannelLogo, 4.0F);
                                    // Unlike the synchronous path above, this logo is shown
                                    // without checking the start button's visibility.
                                    binding.ivChannelLogo.setVisibility(VISIBLE);
                                } else {
                                    binding.ivChannelLogo.setVisibility(GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, @Nullable String errorMessage) {
                        }
                    });
            } else {
                mTitle = entity.name;
                binding.title.setText(mTitle);
                if (entity.program != null && !TextUtils.isEmpty(entity.program.name)) {
                    binding.subtitle.setText(entity.program.name);
                } else {
                    // Clears the subtitle when there is no program name, whereas selectChannel
                    // keeps the old one.
                    binding.subtitle.setText("");
                }
                updateDividerLine();
            }
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player;
        // Fullscreen is entered through the base class's rotation-based path.
        player = super.startFullscreenByRotation(context, actionBar, statusBar);
        if (player instanceof LiveVideoFullScreenPlayer) {
            CardEntity entity = null;
            // Uses the entity at position when it is in range, and falls back to currentEntity
            // otherwise. For example, a list of 4 at position 4 is out of range, so currentEntity
            // is used; if both are unavailable, no channel info is pushed.
            if(channelEntities !=null && position >=0 && position < channelEntities.size()) {
                entity = channelEntities.get(position);
                ((LiveVideoFullScreenPlayer) player).updateChannelInfo(entity);
            } else if(currentEntity!=null){
                ((LiveVideoFullScreenPlayer) player).updateChannelInfo(currentEntity);
            }
        }
        return player;
    }

    @Override
    public void setEnableAdSkip(boolean enableAdSkip) {
        super.setEnableAdSkip(enableAdSkip);
        // Whatever the flag, the skip button is left INVISIBLE here; only super receives the
        // value.
        binding.btnSkipAd.setVisibility(View.INVISIBLE);
    }

    @NonNull
    @Override
    public Class<? extends GSYBaseVideoPlayer> getFullScreenClass() {
        // The class used for the fullscreen instance, which is the type startWindowFullscreen
        // checks for before pushing channel info.
        return LiveVideoFullScreenPlayer.class;
    }

    @Override
    public MediaRouteButton getMediaRouteButton() {
        return binding.mediaRouteButton;
    }
}
