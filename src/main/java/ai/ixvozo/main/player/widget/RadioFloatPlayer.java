/*
 * A compact floating audio player with artwork, title and subtitle, previous and next buttons, an
 * open-full button and a speed button. Whether previous and next are available comes from
 * playbackService when one is set, and otherwise from position within channelEntities.
 * setChannelList binds the entity at the current position through bindEntity, which chooses the
 * artwork and fills the titles. The speed popup is created on first use, and the label picked in
 * it is parsed into a float that goes to the service and mSpeed. startWindowFullscreen hands the
 * list and position to a CommonRadioView fullscreen player.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.NamedItem;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.databinding.PlayerRadioSmallLayoutBinding;
import ai.ixvozo.main.util.PageUtils;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.videoplayer.utils.Debuger;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videores.api.response.Seasons;
import ai.ixvozo.voplayer.widget.ChangeSpeedPopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.List;

public class RadioFloatPlayer extends AbstractRadioSmallPlayer {

    /**
     * Set in initInflate; init dereferences it to attach click listeners, so it must be inflated
     * before then.
     */
    public PlayerRadioSmallLayoutBinding binding;
    public ChangeSpeedPopup speedPopup;

    public RadioFloatPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public RadioFloatPlayer(Context context) {
        super(context);
    }

    public RadioFloatPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChannelList(List<CardEntity> channelEntities, String adUrl) {
        super.setChannelList(channelEntities, adUrl);
        // Binds only when position is inside the list; for example, a list of 3 with position 3
        // binds nothing.
        if (channelEntities != null && channelEntities.size() > position) {
            bindEntity(channelEntities.get(position));
        }
    }

    @Override
    public HorizontalChannelListView getChannelListView() {
        // This layout has no channel strip, so callers get null.
        return null;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The player itself is a click target, and onClick ignores it so those clicks never fall
        // through to super.
        setOnClickListener(this);
        binding.ivSkipPrevious.setOnClickListener(this);
        binding.ivSkipNext.setOnClickListener(this);
        binding.ivOpenFull.setOnClickListener(this);
        binding.ivChangeSpeed.setOnClickListener(this);
    }

    @Override
    public void initInflate(Context context) {
        binding = PlayerRadioSmallLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void clearWidgets() {
        // Delegates to showWidgets, so this player's controls are never hidden through
        // clearWidgets.
        showWidgets();
    }

    @Override
    public void showWidgets() {
        // In live mode both skip buttons are GONE whatever the channel position.
        setViewShowState(binding.back, VISIBLE);
        setViewShowState(binding.tvTitle, VISIBLE);
        setViewShowState(binding.start, VISIBLE);
        // In non-live mode, previous is shown when hasPreviousChannel is true. With a
        // playbackService that means there is a previous episode.
        setViewShowState(binding.ivSkipPrevious, !isLive && hasPreviousChannel() ? VISIBLE : GONE);
        // In non-live mode, next is shown when hasNextChannel is true. With a playbackService that
        // means hasNextEpisode.
        setViewShowState(binding.ivSkipNext, isLive || !hasNextChannel() ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            // clicks on the player itself are ignored
        } else if (v == binding.ivOpenFull) {
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenEnter();
            }
        } else if (v == binding.ivChangeSpeed) {
            // The auto-hide timer is cancelled so the controls stay up while the popup is open.
            // The popup preselects the current speed only when a VO player exists; otherwise it
            // keeps its last selection.
            cancelDismissControlViewTimer();
            initSpeedPopup();
            if (getVOPlayer() != null) {
                double speed = getVOPlayer().getPlaybackSpeed();
                speedPopup.setSelectedPosition(ChangeSpeedPopup.Factory.speedToIndex(speed));
            }
            speedPopup.showPopup();
        } else if (v == binding.ivSkipPrevious) {
            playPrevious();
        } else if (v == binding.ivSkipNext) {
            playNext();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void bindEntity(CardEntity channelEntity) {
        // channelEntity must be non-null. The logo is hidden until a source is chosen: the square
        // image, then season artwork, then the placeholder.
        currentEntity = channelEntity;
        binding.ivChannelLogo.setVisibility(INVISIBLE);
        String imageUrl = channelEntity.elements.getSquareUrl();

        // fall back to the season artwork when the entity has no square image
        if (TextUtils.isEmpty(imageUrl) && playbackService != null) {
            Seasons seasons = playbackService.getCurrentSeason();
            if (seasons != null) {
                imageUrl = PageUtils.INSTANCE.getSeasonLogoUrl(seasons.attachments);
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(imageUrl), GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
        } else {
            binding.ivChannelLogo.setImageResource(ai.ixvozo.commonres.R.drawable.ic_placeholder_small);
        }
        binding.ivChannelLogo.setVisibility(VISIBLE);

        binding.subtitle.setText(channelEntity.name);

        if (playbackService != null) {
            Seasons seasons = playbackService.getCurrentSeason();
            if (seasons != null) {
                // The series name replaces the title only when a service and season exist;
                // otherwise the previous title text stays.
                binding.tvTitle.setText(seasons.seriesName);
            }
        }

        // The divider shows only when the title and subtitle both have text.
        if (TextUtils.isEmpty(binding.tvTitle.getText()) ||
                TextUtils.isEmpty(binding.subtitle.getText())) {
            binding.titleDivider.setVisibility(GONE);
        } else {
            binding.titleDivider.setVisibility(VISIBLE);
        }
    }


    public final void initSpeedPopup() {
        // Created once and reused; the listener routes each picked item to applySpeedOption.
        if (speedPopup == null) {
            Debuger.printfLog("speed:" + getSpeed());
            speedPopup = ChangeSpeedPopup.Factory.create(this,
                1, DeviceUtils.isTablet(), true);
            speedPopup.setListener(tag -> applySpeedOption(tag));
        }
    }

    private void applySpeedOption(NamedItem tag) {
        // labels look like "1.5x"
        String numberText = tag.getLabel().replace("x", "");
        if (playbackService != null) {
            playbackService.setPlaybackSpeed(Float.parseFloat(numberText));
        }
        mSpeed = Float.parseFloat(numberText);
    } 

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // The fullscreen radio view receives the same list and position with an empty ad URL and a
        // down-arrow back icon, and then refreshes its start image.
        if (player instanceof CommonRadioView) {
            ((CommonRadioView) player).setChannelListAt(channelEntities, "", position);
            ((CommonRadioView) player).setBackButtonSrc(R.drawable.ic_arrow_down);
            ((CommonRadioView) player).updateStartImage();
        }
        return player;
    }

    public final boolean hasNextChannel() {
        // With a service, the answer is whether a next episode exists.
        if (playbackService != null) {
            return playbackService.hasNextEpisode();
        }
        // Without a service, this reports whether a later channel exists in the list. Example: a
        // list of size 3 at position 2 returns false.
        return channelEntities != null && position < channelEntities.size() - 1;
    }

    public final boolean hasPreviousChannel() {
        // Without a service, any position above 0 counts as having a previous channel, even when
        // the list is null; position 0 returns false.
        if (playbackService != null) {
            return playbackService.hasPreviousEpisode();
        }
        return position > 0;
    }

}
