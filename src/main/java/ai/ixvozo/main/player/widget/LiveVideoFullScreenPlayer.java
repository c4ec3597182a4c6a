/*
 * A fullscreen live video player that keeps the inline channel list hidden and offers a single
 * channels bottom item whenever channels exist. Each selectChannel call updates the title,
 * subtitle and logo through updateChannelInfo. For a live program it fetches the channel list from
 * the API and applies the first result; any other channel uses the card's own name and program.
 * currentInfoChannel holds the latest channel, so a result that arrives after another channel was
 * picked is dropped.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.util.PageUtils;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.RecommendationChannelResp;
import ai.ixvozo.voplayer.enums.ClickType;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import io.reactivex.schedulers.Schedulers;

import helper.CornerRadiusHelper;

import observer.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoFullScreenPlayer extends LiveVideoPlayer {

    /**
     * The last channel passed to updateChannelInfo; the async callback compares against it by
     * reference.
     */
    private CardEntity currentInfoChannel;

    public LiveVideoFullScreenPlayer(Context context) {
        super(context);
    }

    public LiveVideoFullScreenPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoFullScreenPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public void selectChannel(Integer position, CardEntity entity) {
        super.selectChannel(position, entity);
        updateChannelInfo(entity);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(binding.back, VISIBLE);
        setViewShowState(binding.title, VISIBLE);
        setViewShowState(binding.line, VISIBLE);
        setViewShowState(binding.subtitle, VISIBLE);
        setViewShowState(binding.ivChannelLogo, VISIBLE);
        // The fullscreen button is hidden when already fullscreen.
        setViewShowState(binding.fullscreen, fullScreen ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setChannelList(List<CardEntity> channels, String label) {
        super.setChannelList(channels, label);
        // The inline list stays hidden here; a null or empty list also clears the bottom area
        // before the click items are rebuilt.
        binding.lvChannelList.setVisibility(View.GONE);
        if (channels == null || channels.isEmpty()) {
            binding.layoutBottom.removeAllViews();
        }
        refreshClickItems();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        binding.lvChannelList.setVisibility(View.GONE);
    }

    @Override
    public void clearWidgets() {
        super.clearWidgets();
        binding.ivChannelLogo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWidgets() {
        super.showWidgets();
        binding.ivChannelLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public ClickType[] getClickTypes() {
        // Without channels the parent's items are used; with any channels, the single channels
        // item is used.
        if (channelEntities == null || channelEntities.size() == 0) {
            return super.getClickTypes();
        } else {
            return new ClickType[]{ClickType.CHANNELS};
        }
    }

    @Override
    public void updateChannelInfo(CardEntity channel) {
        if (channel == null) {
            return;
        }
        currentInfoChannel = channel;
        // The card's logo is shown first, or hidden when empty, until any API result replaces it.
        String logo = channel.elements.getLogoUrl();
        if (!TextUtils.isEmpty(logo)) {
            RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(logo),
                    GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
            binding.ivChannelLogo.setVisibility(View.VISIBLE);
            CornerRadiusHelper.INSTANCE.setCornerRadius(binding.ivChannelLogo, 4.0F);
        } else {
            binding.ivChannelLogo.setVisibility(View.GONE);
        }

        if (channel.isLiveProgram()) {
            // The request runs on the IO scheduler and its result is handled on the main thread.
            VideoApiRepository.INSTANCE.channelList(channel.channelId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ArrayList<RecommendationChannelResp>>() {
                        @Override
                        public void onSuccess(@Nullable ArrayList<RecommendationChannelResp> result) {
                            // Results are applied only while the view is in the foreground, the
                            // channel is still the current one and the list is not empty. On
                            // failure, the logo set above stays.
                            if (inForeground && channel == currentInfoChannel
                                    && result != null && result.size() > 0) {
                                // Only the first entry is used: its name becomes the title, the
                                // channel name moves to the subtitle, and its attachment logo
                                // replaces the card logo or hides it.
                                RecommendationChannelResp entity = result.get(0);
                                mTitle = entity.name;
                                binding.title.setText(mTitle);
                                binding.subtitle.setText(channel.name);
                                updateDividerLine();

                                String logo = PageUtils.INSTANCE.getLogoUrl(entity.attachments);
                                if (!TextUtils.isEmpty(logo)) {
                                    RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(logo),
                                            GlideUtils.INSTANCE, binding.ivChannelLogo, getContext());
                                    binding.ivChannelLogo.setVisibility(View.VISIBLE);
                                    CornerRadiusHelper.INSTANCE.setCornerRadius(binding.ivChannelLogo, 4.0F);
                                } else {
                                    binding.ivChannelLogo.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, @Nullable String errorMessage) {

                        }
                    });
        } else {
            // A non-live channel shows its own name, with the program name as subtitle or an empty
            // subtitle, so no earlier program name is left behind.
            mTitle = channel.name;
            binding.title.setText(mTitle);
            if (channel.program != null && !TextUtils.isEmpty(channel.program.name)) {
                binding.subtitle.setText(channel.program.name);
            } else {
                binding.subtitle.setText("");
            }
            updateDividerLine();
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        super.setFullScreen(fullScreen);
        // Checks the field after the parent has updated it, hiding the fullscreen button when
        // fullscreen.
        if (this.fullScreen) {
            binding.fullscreen.setVisibility(View.INVISIBLE);
        }
    }
}
