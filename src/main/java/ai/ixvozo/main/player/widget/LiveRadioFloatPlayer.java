/*
 * A small live-radio player that shows the current channel's logo, name and program, with buttons
 * to open fullscreen, to mute, and to open a channel picker sheet. The channel index position is
 * shared by the picker, selectChannel, playAt and setChannelList, and each of the last three
 * rebinds the display from the chosen entity or channelEntities. Its controls never hide, because
 * clearWidgets shows them again. Going fullscreen hands the list, label and position to the full
 * radio view.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.commonres.R;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.databinding.PlayerLiveRadioSmallLayoutBinding;
import ai.ixvozo.main.player.dialog.RadioChannelsBottom;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videores.api.response.UnifyExtendedProgram;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import helper.CornerRadiusHelper;

import java.util.List;

public class LiveRadioFloatPlayer extends AbstractRadioSmallPlayer {

    /**
     * Views of the small radio layout, set in initInflate.
     */
    public PlayerLiveRadioSmallLayoutBinding binding;

    /**
     * Channel picker, built on the first channel-select click and reused afterwards.
     */
    public RadioChannelsBottom channelsPopup;

    public LiveRadioFloatPlayer(Context context) {
        super(context);
    }

    public LiveRadioFloatPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRadioFloatPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public void init(Context context) {
        // The live flag is set before the parent setup runs.
        setLive(true);
        super.init(context);
        binding.ivSelectChannel.setOnClickListener(this);
        binding.ivOpenFull.setOnClickListener(this);
        binding.ivVideoMute.setOnClickListener(this);
        // Taps on the view itself reach onClick and are dropped there instead of going to the
        // parent handler.
        setOnClickListener(this);
    }

    @Override
    public void initInflate(Context context) {
        binding = PlayerLiveRadioSmallLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void clearWidgets() {
        // A request to hide the controls shows them instead, so back, title and start stay
        // visible.
        showWidgets();
    }

    @Override
    public void showWidgets() {
        setViewShowState(binding.back, VISIBLE);
        setViewShowState(binding.title, VISIBLE);
        setViewShowState(binding.start, VISIBLE);
    }

    @Override
    public void reportContinueWatching() {
        // NOOP for live streaming player
    }

    @Override
    public void onClick(View view) {
        if (view == this) {
            return;
        } else if (view == binding.ivOpenFull) {
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenEnter();
            }
        } else if (view == binding.ivSelectChannel) {
            // The picker is built only once a channel list exists. Picking the channel already
            // playing just closes it; any other pick goes through selectChannel.
            if (channelsPopup == null && channelEntities != null) {
                channelsPopup = new RadioChannelsBottom(this, channelEntities);
                channelsPopup.setItemClickListener(new RadioChannelsBottom.ItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull CardEntity episode, int position) {
                        channelsPopup.dismissIfShowing();
                        if (LiveRadioFloatPlayer.this.position == position) {
                            return;
                        }
                        selectChannel(position, episode);
                    }
                });
                // On dismiss the selector arrow turns back up and the hide timer restarts.
                channelsPopup.setAfterDismissRunnable(this::showArrowUpAndRestartTimer);
            }
            if (channelsPopup != null) {
                channelsPopup.setSelected(position);
                channelsPopup.showPopup();
                // The arrow points down while the picker is open.
                binding.ivSelectChannel.setImageResource(R.drawable.ic_arrow_down);
            }
            cancelDismissControlViewTimer();
        } else if (view == binding.ivVideoMute) {
            toggleMute();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void bindEntity(CardEntity entity) {
        currentEntity = entity;
        // Any exception while setting the live tag is swallowed, and binding goes on.
        try {
            binding.ivLiveTag.setVisibility(entity.elements.isLive ? View.VISIBLE : View.GONE);
        } catch (Exception ignored) {
        }
        // A non-live player uses the logo, while a live one prefers the horizontal image and falls
        // back to the logo; nothing is loaded when both are empty.
        if (!isLive) {
            String logoUrl = entity.elements.getLogoUrl();
            if (!TextUtils.isEmpty(logoUrl)) {
                RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(logoUrl),
                        GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
            }
        } else {
            String thumbUrl = entity.elements.getHorizontalUrl();
            if (TextUtils.isEmpty(thumbUrl)) {
                thumbUrl = entity.elements.getLogoUrl();
            }
            if (!TextUtils.isEmpty(thumbUrl)) {
                RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(thumbUrl),
                        GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
            }
        }

        binding.ivChannelLogo.setBackgroundResource(R.drawable.bg_shape_white_30);
        CornerRadiusHelper.INSTANCE.setCornerRadius(binding.ivChannelLogo, 4.0F);
        binding.title.setText(entity.name);
        UnifyExtendedProgram program = entity.program;
        // Without a program the subtitle keeps its previous text.
        if (program != null) {
            binding.subtitle.setText(program.name);
        }
        // The divider shows only when both title and subtitle have text.
        if (TextUtils.isEmpty(binding.title.getText()) || TextUtils.isEmpty(binding.subtitle.getText())) {
            binding.titleDivider.setVisibility(View.GONE);
        } else {
            binding.titleDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectChannel(Integer position, CardEntity entity) {
        this.position = position;
        // With a playback service, the service switches to the index; otherwise the parent handles
        // it. The display is rebound either way.
        if (playbackService != null) {
            playbackService.playEpisodeAt(position);
        } else {
            super.selectChannel(position, entity);
        }
        bindEntity(entity);
    }

    @Override
    public void playAt(Integer position, boolean fromPosition) {
        super.playAt(position, fromPosition);
        // The entity is rebound only when the index is inside the list.
        if (channelEntities != null && channelEntities.size() > position)
            bindEntity(channelEntities.get(position));
    }

    @Override
    public void setChannelList(List<CardEntity> channelEntities, String listLabel) {
        super.setChannelList(channelEntities, listLabel);
        // Rebinds the entity at the current position, if the new list reaches that far.
        if (this.channelEntities != null && this.channelEntities.size() > position)
            bindEntity(channelEntities.get(position));
    }

    @Override
    public void setMute(boolean mute) {
        super.setMute(mute);
        // The mute icon follows the new state.
        if (mute) {
            binding.ivVideoMute.setImageResource(R.drawable.ic_mute);
        } else {
            binding.ivVideoMute.setImageResource(R.drawable.ic_unmute);
        }
    }

    @Override
    public HorizontalChannelListView getChannelListView() {
        // This player has no horizontal channel list.
        return null;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // Only a CommonRadioView fullscreen player is set up: it is marked live, its back icon
        // becomes a down arrow, it gets the list, label and position, its guide button is hidden
        // and its start image refreshed.
        if (player instanceof CommonRadioView) {
            CommonRadioView fullRadioView = (CommonRadioView) player;
            fullRadioView.setLive(true);
            fullRadioView.setBackButtonSrc(R.drawable.ic_arrow_down);
            fullRadioView.setChannelListAt(channelEntities, listLabel, position);
            HorizontalChannelListView channelListView = fullRadioView.getChannelListView();
            if (channelListView != null) {
                channelListView.hideGuideButton();
            }
            fullRadioView.updateStartImage();
        }
        return player;
    }

    private void showArrowUpAndRestartTimer() {
        startDismissControlViewTimer();
        binding.ivSelectChannel.setImageResource(R.drawable.ic_arrow_up);
    }
}
