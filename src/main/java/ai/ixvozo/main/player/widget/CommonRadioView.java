/*
 * An audio-style player view built on the channel video player: it shows cover art, a title and a
 * subtitle instead of a video surface. When a PlayerController is attached it hands playback to
 * that controller; otherwise it falls back to the parent's channel-list behavior.
 * onServiceAttached copies the controller's URL, duration, episode index and season index into the
 * view's state. Asynchronous fetchCurrentEntity callbacks then route back into bindEntity, which
 * refreshes the art and text. showWidgets and bindEntity both decide skip-button visibility from
 * isLive plus hasNextItem/hasPreviousItem, so that visibility must be refreshed whenever live mode
 * or the list position changes.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.databinding.PlayerRadioLayoutBinding;
import ai.ixvozo.main.player.dialog.ChannelsRecyclerView;
import ai.ixvozo.main.player.services.PlayerController;
import ai.ixvozo.main.player.utils.PlayContentUtils;
import ai.ixvozo.main.util.PageUtils;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videores.api.response.Seasons;
import ai.ixvozo.videores.api.response.UnifyExtendedProgram;
import androidx.annotation.NonNull;
import app.player.config.PlayerConfig;
import app.video.VideoSurface;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvanex.voplayer.VOSurfaceView;

import java.util.List;

public class CommonRadioView extends ChannelVideoPlayer {

    /**
     * Assigned in onServiceAttached. While it is null, each method that checks it takes the
     * parent's own playback path instead.
     */
    public PlayerController service;
    /**
     * Inflated in initInflate with this view as the parent and attached to it; the other methods
     * dereference it without a null check.
     */
    public PlayerRadioLayoutBinding binding;

    public CommonRadioView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CommonRadioView(Context context) {
        super(context);
    }

    public CommonRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isPlayInBackground() {
        return true;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        showWidgets();
        binding.ivSkipNext.setOnClickListener(this);
        binding.ivSkipPrevious.setOnClickListener(this);
    }

    @Override
    public void initInflate(Context context) {
        binding = PlayerRadioLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void clearWidgets() {
        showWidgets();
    }

    public void addChannelsView() {
        binding.layoutBottom.addView(new ChannelsRecyclerView(getContext()));
    }

    @Override
    public void showWidgets() {
        setViewShowState(binding.back, VISIBLE);
        setViewShowState(binding.title, VISIBLE);
        setViewShowState(binding.subtitle, VISIBLE);
        setViewShowState(binding.start, VISIBLE);
        setViewShowState(binding.progress, isLive ? INVISIBLE : VISIBLE);
        setViewShowState(binding.layoutBottom, isLive ? INVISIBLE : VISIBLE);
        setViewShowState(binding.current, isLive ? INVISIBLE : VISIBLE);
        setViewShowState(binding.total, isLive ? INVISIBLE : VISIBLE);
        setViewShowState(binding.forwardBtn, isLive || mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? INVISIBLE : VISIBLE);
        setViewShowState(binding.backwardBtn, isLive || mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? INVISIBLE : VISIBLE);
        setViewShowState(binding.ivSkipPrevious, !isLive && hasPreviousItem() ? VISIBLE : INVISIBLE);
        setViewShowState(binding.ivSkipNext, !isLive && hasNextItem() ? VISIBLE : INVISIBLE);
        setViewShowState(binding.ivLiveTag, isLiveEntity() ? VISIBLE : GONE);
        setViewShowState(binding.ivVideoLogo, isLiveEntity() ? INVISIBLE : INVISIBLE);
    }

    @Override
    public void onStateChanged(int state) {
        mCurrentState = state;
        setStateAndUi(state);
        updateStartImage();
    }

    @Override
    public long getPrimaryDuration() {
        if (service != null) {
            return service.videoDuration;
        }
        return super.getPrimaryDuration();
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (mStartButton != null) {
            mStartButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void addTextureView() {
    }

    @Override
    public void addTextureView(VideoSurface renderer) {
    }

    @Override
    public void reportContinueWatching() {
    }

    @Override
    public HorizontalChannelListView getChannelListView() {
        return binding.recyclerView;
    }

    @Override
    public void setDisplay(VOSurfaceView option) {
    }

    /**
     * Starts page logging on the top activity, using content info built from the controller's
     * current entity. It acts only when that activity is a BaseMvvmActivity, and any exception is
     * caught and dropped so logging cannot interrupt the click that triggered it.
     */
    public final void openPlayerInActivity() {
        try {
            if (service != null && service.currentEntity != null) {
                Activity currentActivity = ActivityUtils.getTopActivity();
                if (currentActivity instanceof BaseMvvmActivity) {
                    ((BaseMvvmActivity<?, ?>) currentActivity).startPageLoggingWithContent(PlayContentUtils.INSTANCE.buildContentInfo(service.currentEntity));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void selectChannel(Integer position, CardEntity selectedCardEntity) {
        this.position = position;
        if (service != null) {
            service.play(selectedCardEntity, channelEntities, position, startPosition);
        } else {
            super.selectChannel(position, selectedCardEntity);
        }
        bindEntity(selectedCardEntity);
    }

    @Override
    public void setChannelList(List<CardEntity> channels, String channelUrl) {
        super.setChannelList(channels, channelUrl);
        if (channelEntities != null && channelEntities.size() > position) {
            CardEntity currentCardEntity = channelEntities.get(position);
            bindEntity(currentCardEntity);
        }
    }

    @Override
    public void clickStartIcon() {
        if (service == null) {
            super.clickStartIcon();
            return;
        }
        // Pauses, resumes, restarts or loads playback depending on the current player state
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                service.onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                service.onVideoResume();
                openPlayerInActivity();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                // Playback restarts through the controller, then the progress timer restarts.
                service.startPlayback();
                startProgressTimer();
                break;
            // Any other state asks the controller to load its entity.
            default:
                service.loadEntity();
                break;
        }
    }

    @Override
    public void setLive(boolean live) {
        super.setLive(live);
        showWidgets();
    }

    @NonNull
    @Override
    public Class<? extends GSYBaseVideoPlayer> getFullScreenClass() {
        return CommonRadioView.class;
    }

    @Override
    public void onClick(View vew) {
        if (vew == binding.ivSkipNext) {
            playNext();
        } else if (vew == binding.ivSkipPrevious) {
            playPrevious();
        } else {
            super.onClick(vew);
        }
    }

    @Override
    public boolean playPrevious() {
        if (service == null) return super.playPrevious();
        boolean success = service.playPreviousEpisode();
        service.fetchCurrentEntity(cardEntity -> this.refreshEntityOnPrepare(cardEntity));
        return success;
    }

    @Override
    public boolean playNext() {
        if (service == null) return super.playNext();
        boolean success = service.playNextEpisode();
        service.fetchCurrentEntity(cardEntity -> this.refreshEntityOnResume(cardEntity));
        return success;
    }

    /**
     * The three refresh callbacks behave alike: each ignores null and otherwise binds the entity.
     */
    private void refreshEntityOnResume(CardEntity cardEntity) {
        if (cardEntity != null) {
            bindEntity(cardEntity);
        }
    }

    private void refreshEntityOnPrepare(CardEntity cardEntity) {
        if (cardEntity != null) {
            bindEntity(cardEntity);
        }
    }

    private void refreshEntityOnSet(CardEntity cardEntity) {
        if (cardEntity != null) {
            bindEntity(cardEntity);
        }
    }

    /**
     * The cover URL is chosen by fallback: the square URL, then the logo URL, then the current
     * season's attachments from the controller. When none is found, the placeholder is shown in
     * place of the image.
     */
    public void bindEntity(CardEntity cardEntity) {
        if (cardEntity != null) {
            // elements is dereferenced without a check, so any non-null card passed here must have
            // it set.
            String url = cardEntity.elements.getSquareUrl();
            if (TextUtils.isEmpty(url)) {
                url = cardEntity.elements.getLogoUrl();
            }
            if (TextUtils.isEmpty(url)) {
                if (service != null) {
                    Seasons currentSeason = service.getCurrentSeason();
                    if (currentSeason != null) {
                        url = PageUtils.INSTANCE.getImageUrl(currentSeason.attachments);
                    }
                }
            }
            if (!TextUtils.isEmpty(url)) {
                binding.icPlaceholder.setVisibility(GONE);
                RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(url), GlideUtils.INSTANCE, binding.ivContent, getContext());
                binding.ivContent.setVisibility(VISIBLE);
            } else {
                binding.icPlaceholder.setVisibility(VISIBLE);
                binding.ivContent.setVisibility(GONE);
            }
            // Program fields take precedence over the card's own name and description.
            UnifyExtendedProgram unifyExtendedProgram = cardEntity.program;
            if (unifyExtendedProgram != null) {
                binding.title.setText(unifyExtendedProgram.name);
                if (!isLive) {
                    binding.subtitle.setText(cardEntity.program.description);
                }
            } else {
                binding.title.setText(cardEntity.name);
                if (!isLive) {
                    binding.subtitle.setText(cardEntity.description);
                }
            }
        }
        // This runs even for a null entity, so live content always ends with an empty subtitle.
        if (isLive) {
            binding.subtitle.setText("");
        }
        // Skip visibility is refreshed here only when a controller exists, using the same rule as
        // showWidgets.
        if (service != null) {
            setViewShowState(binding.ivSkipPrevious, !isLive && hasPreviousItem() ? VISIBLE : INVISIBLE);
            setViewShowState(binding.ivSkipNext, !isLive && hasNextItem() ? VISIBLE : INVISIBLE);
        }
    }

    public void setBackButtonSrc(int src) {
        binding.back.setImageResource(src);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        mHadPlay = true;
    }

    public final boolean hasNextItem() {
        // With a controller, the answer comes from its episode navigation, and the same holds in
        // hasPreviousItem.
        if (service != null) {
            return service.hasNextEpisode();
        }
        // Without a controller this is true when the list has items after the current position.
        return channelEntities != null && position < channelEntities.size() - 1;
    }

    public final boolean hasPreviousItem() {
        if (service != null) {
            return service.hasPreviousEpisode();
        }
        // Without a controller this is true when the current position is past the first item.
        return position > 0;
    }

    @Override
    public void onServiceAttached(@NonNull PlayerController mService) {
        this.service = mService;
        PlayerConfig playerModel = mService.playerModel;
        if (playerModel != null) {
            mUrl = playerModel.getId();
            mOriginUrl = playerModel.getId();
            startProgressTimer();
        } else {
            mUrl = "";
            mOriginUrl = "";
        }
        primaryDuration = mService.videoDuration;
        // episodeIndex becomes position and seasonIndex becomes startPosition, the same pair that
        // selectChannel passes back to the controller.
        position = mService.episodeIndex;
        startPosition = mService.seasonIndex;
        mHadPlay = true;
        this.seriesEpisodesHelper = mService.seriesHelper;
        // The flat episode list is installed as the channel list only when there is no series
        // helper; setChannelList then binds the entity at position.
        if (seriesEpisodesHelper == null) {
            List<CardEntity> episodeList = mService.episodeList;
            this.channelEntities = episodeList;
            this.currentEntity = mService.currentEntity;
            setChannelList(episodeList, "");
        }
        // This final fetch binds whatever entity the controller reports, which also covers the
        // series case where no list was installed.
        mService.fetchCurrentEntity(cardEntity -> this.refreshEntityOnSet(cardEntity));
    }
}
