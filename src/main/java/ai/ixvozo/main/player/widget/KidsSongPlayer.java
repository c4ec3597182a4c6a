/*
 * A player view for a list of songs, built on the list movie player: it inflates the common player
 * layout, adds previous and next skip buttons, and picks which bottom items appear (speed,
 * autoplay, song list, and subtitle or audio). Playback runs through episodes and episodePosition,
 * which setSongList fills and playSongFromList changes; showWidgets reads them to hide the skip
 * buttons at either end. The autoplay flag is read from the signed-in profile when the layout is
 * inflated, changed through the autoplay popup, and gates the countdown to the next song near the
 * end of a track. Each of the three popups pauses the control-hiding timer and hides the back
 * button while open, and its dismiss runnable restores both.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.commonres.widget.NamedItem;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.database.account.UserProfile;
import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.player.dialog.SongsBottomView;
import ai.ixvozo.videores.api.response.VideoPlayInfoResp;
import ai.ixvozo.voplayer.R;
import ai.ixvozo.voplayer.databinding.PlayerCommonLayoutBinding;
import ai.ixvozo.voplayer.enums.ClickType;
import ai.ixvozo.voplayer.widget.ClickItemView;
import ai.ixvozo.voplayer.widget.SongAutoChangePopup;
import ai.ixvozo.voplayer.widget.SongsSubtitleChangePopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import app.player.config.PlayerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KidsSongPlayer extends ListMoviePlayer {

    /**
     * Whether the next song starts on its own near the end of a track; set by
     * loadAutoplayFromProfile and applyAutoplayChoice, read by maybeTriggerNextEpisode and
     * updateAutoplayText.
     */
    public boolean autoplayEnabled;

    /**
     * The song list sheet currently shown; showSongListPopup replaces it on every call after
     * clearing and dismissing the old one.
     */
    public SongsBottomView songsBottomView;

    /**
     * Built on the first subtitle or audio click and reused afterwards, so its track list is the
     * one read at that first click.
     */
    public SongsSubtitleChangePopup subtitlePopup;

    /**
     * Built once by showAutoChangePopup, with its selection taken from the autoplay flag at that
     * moment.
     */
    public SongAutoChangePopup autoChangePopup;

    public KidsSongPlayer(Context context) {
        super(context);
    }

    public KidsSongPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KidsSongPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        // Stores the view model straight into the inherited field without calling the parent
        // method.
        this.homeViewModel = homeViewModel;
    }

    @Override
    public void init(Context context) {
        // After the parent setup, the skip buttons are routed to this view's onClick and the
        // next-episode label is changed to the next-song text.
        super.init(context);
        binding.ivSkipPrevious.setOnClickListener(this);
        binding.ivSkipNext.setOnClickListener(this);
        binding.tvNextEpisode.setText(R.string.player_next_song);
    }

    @Override
    public void initInflate(Context context) {
        // The layout is attached to this view, and the autoplay setting is loaded before
        // refreshBottomItems so the autoplay item shows the loaded value.
        binding = PlayerCommonLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        loadAutoplayFromProfile();
        refreshBottomItems();
    }

    @Override
    public void clearWidgets() {
        super.clearWidgets();
        setViewShowState(binding.ivSkipPrevious, INVISIBLE);
        setViewShowState(binding.ivSkipNext, INVISIBLE);
        setViewShowState(binding.fullscreen, INVISIBLE);
    }

    @Override
    public void showWidgets() {
        super.showWidgets();
        // Previous is hidden on the first song and next on the last song or when no list is set;
        // with 3 songs, position 0 hides previous and position 2 hides next. The fullscreen button
        // stays hidden in this player.
        setViewShowState(binding.ivSkipPrevious, episodePosition == 0 ? INVISIBLE : VISIBLE);
        setViewShowState(
                binding.ivSkipNext,
                (episodes == null || episodePosition == episodes.size() - 1) ? INVISIBLE : VISIBLE);
        setViewShowState(binding.fullscreen, INVISIBLE);
    }

    @Override
    public void maybeTriggerNextEpisode(long currentPosition, long duration) {
        // No countdown when autoplay is off, the next prompt was dismissed, an ad is playing, or
        // getSkipOutro() returns zero.
        if (!isAutoplayEnabled() || nextEpisodeDismissed || isAd || getSkipOutro() == 0) {
            return;
        }
        // Only tracks longer than 120000 ms qualify. The countdown starts when the time left is at
        // most the skip-outro value, or 5000 ms when hasSkipOutro is false: with duration 180000
        // and no outro, position 175500 leaves 4500 ms, so it starts if a next song exists and the
        // prompt is not already visible.
        boolean longDuration = duration > 120000L;
        if (longDuration
                && (duration - currentPosition <= (hasSkipOutro() ? getSkipOutro() : 5000L))
                && !isNextEpisodeVisible()) {
            if (hasNextEpisode()) {
                startNextEpisodeCountdown();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivSkipPrevious) {
            playPreviousEpisode();
        } else if (v == binding.ivSkipNext) {
            playNextEpisode();
        } else {
            super.onClick(v);
        }
    }

    public void playVideoInfo(
            @NonNull VideoPlayInfoResp resp, CardEntity entity) {
        // The play-info URL becomes the config id, and the card supplies the content id and title;
        // the bottom items are refreshed afterwards.
        super.setUp(
                PlayerConfig.builder()
                        .id(resp.url)
                        .contentUrl(entity.assetExternalId)
                        .title(entity.name)
                        .build());
        refreshBottomItems();
    }

    public void setSongList(List<CardEntity> songs, int startIndex) {
        // The list and position are replaced and the next-song prompt hidden before playing;
        // startIndex is not range-checked here.
        this.episodes = songs;
        this.episodePosition = startIndex;
        setNextEpisodeViewsVisible(false);
        playEpisodeAt(startIndex);
    }

    @Override
    public void bindEpisodeTitle(CardEntity song) {
        binding.title.setText(song.name);
    }

    @Override
    public void bindNextEpisodePreview(CardEntity song) {
        String thumb = song.elements.getHorizontalUrl();
        // The thumbnail is loaded only for a non-empty horizontal URL; otherwise the image view
        // keeps whatever it already shows.
        if (!TextUtils.isEmpty(thumb)) {
            RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(thumb),
                    GlideUtils.INSTANCE, binding.thumbnailNextEpisode, getContext());
        }
        binding.tvTitleNextEpisode.setText(song.name);
    }

    public final void showSongListPopup() {
        // Does nothing when no song list has been set.
        if (episodes == null) {
            return;
        }
        cancelDismissControlViewTimer();
        binding.back.setVisibility(INVISIBLE);
        // The old sheet's dismiss runnable and click listener are cleared before it is dismissed,
        // so dismissing it neither resumes playback nor restores the controls meant for the new
        // sheet.
        if (songsBottomView != null) {
            songsBottomView.setAfterDismissRunnable(null);
            songsBottomView.setItemClickListener(null);
            songsBottomView.dismissIfShowing();
        }
        songsBottomView = new SongsBottomView(this, Utils.getApp().getString(R.string.player_song_list));
        songsBottomView.setSongs(true);
        songsBottomView.setEpisodes(episodes);
        songsBottomView.setAfterDismissRunnable(this::onSongsBottomDismissed);
        songsBottomView.setSelectEpisode(episodePosition);
        // Records whether video was playing before the pause, so onSongsBottomDismissed resumes
        // only in that case.
        resumeAfterEpisodes = isPlaying();
        onVideoPause();
        songsBottomView.setItemClickListener(
                (episode, position) -> playSongFromList(episode, position));
        songsBottomView.showPopup();
    }

    private void onSongsBottomDismissed() {
        startDismissControlViewTimer();
        binding.back.setVisibility(VISIBLE);
        if (resumeAfterEpisodes) {
            onVideoResume();
        }
    }

    private void playSongFromList(CardEntity episode, int position) {
        // The position is updated before playing so that showWidgets and the next sheet's
        // selection match, and then the change is reported.
        episodePosition = position;
        playEpisodeAt(position);
        reportEpisodeChange();
    }

    public void onSubtitleSelected(NamedItem picked) {
        // A null pick or the off label hides subtitles, sets the subtitle item text to off and
        // resets selectedSubtitleIndex to -1.
        if (picked == null || TextUtils.equals(AbstractPlayerView.getOffLabel(), picked.getLabel())) {
            getVOPlayer().setSubtitleVisibility(false);
            ClickItemView item = clickItemViews.get(ClickType.SUBTITLE);
            if (item != null) {
                item.setText(Utils.getApp().getString(R.string.player_subtitles, AbstractPlayerView.getOffLabel()));
                startDismissControlViewTimer();
            }
            selectedSubtitleIndex = -1;
            return;
        }
        getVOPlayer().setSubtitleVisibility(true);
        // An item with a count of one reopens the subtitle file named by its tag and keeps its
        // index; an IOException is only printed, and the index is recorded anyway. Any other item
        // selects a track by its label and resets the index to -1.
        if (picked.getCount() == 1) {
            try {
                getVOPlayer().closeSubtitleFile();
                getVOPlayer().openSubtitleFile(picked.getTag());
            } catch (IOException e) {
                e.printStackTrace();
            }
            selectedSubtitleIndex = picked.getIndex();
        } else {
            getVOPlayer().setSubtitleTrack(picked.getLabel(), 3);
            selectedSubtitleIndex = -1;
        }
        ClickItemView item = clickItemViews.get(ClickType.SUBTITLE);
        if (item != null) {
            item.setText(Utils.getApp().getString(R.string.player_subtitles, AbstractPlayerView.getOnLabel()));
            startDismissControlViewTimer();
        }
    }

    private void showSubtitlePopup2() {
        // The popup is only built while paused or playing; in any other state subtitlePopup stays
        // null and onClickEvent shows nothing.
        if (mCurrentState != CURRENT_STATE_PAUSE && mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        if (subtitlePopup == null) {
            Pair<Integer, List<NamedItem>> listPair = getSubtitles();
            int track_index = listPair.first;
            List<NamedItem> tracks = listPair.second;
            subtitlePopup = SongsSubtitleChangePopup.Factory.create(this, track_index, tracks);
            subtitlePopup.setListener(this::onSubtitleSelected);
            subtitlePopup.setAfterDismissRunnable(new Runnable() {
                @Override
                public void run() {
                    startDismissControlViewTimer();
                    binding.back.setVisibility(VISIBLE);
                }
            });
        }
    }

    private void applyAutoplayChoice(NamedItem picked) {
        // Any label other than the off label turns autoplay on.
        autoplayEnabled = !StringUtils.equals(picked.getLabel(), AbstractPlayerView.getOffLabel());
        updateAutoplayText();
    }

    private boolean isAutoplayEnabled() {
        return autoplayEnabled;
    }

    @Override
    public ClickType[] getClickTypes() {
        // Speed is always offered, and autoplay and song list need at least two songs. Subtitle
        // takes precedence over audio, so at most one of the two appears; a single song with
        // several audio tracks but one subtitle track gives speed and audio.
        ArrayList<ClickType> types = new ArrayList<>();
        types.add(ClickType.SPEED);
        if (episodes != null && episodes.size() > 1) {
            types.add(ClickType.AUTOPLAY);
            types.add(ClickType.SONG_LIST);
        }
        if (hasMultipleSubtitleTracks()) {
            types.add(ClickType.SUBTITLE);
        } else if (hasMultipleAudioTracks()) {
            types.add(ClickType.AUDIO);
        }
        return types.toArray(new ClickType[0]);
    }

    @Override
    public void refreshBottomItems() {
        super.refreshBottomItems();
        updateAutoplayText();
    }

    @Override
    public void onClickEvent(@NonNull ClickType type) {
        // Subtitle and audio clicks open the same subtitle popup.
        if (type == ClickType.SUBTITLE || type == ClickType.AUDIO) {
            showSubtitlePopup2();
            if (subtitlePopup != null) {
                cancelDismissControlViewTimer();
                binding.back.setVisibility(INVISIBLE);
                subtitlePopup.showPopup();
            }
        } else if (type == ClickType.AUTOPLAY) {
            cancelDismissControlViewTimer();
            binding.back.setVisibility(INVISIBLE);
            showAutoChangePopup();
            // showAutoChangePopup has just ensured that autoChangePopup is set.
            autoChangePopup.showPopup();
        } else if (type == ClickType.SONG_LIST) {
            showSongListPopup();
        } else {
            super.onClickEvent(type);
        }
    }

    public final void showAutoChangePopup() {
        if (autoChangePopup == null) {
            // Autoplay on selects index 0 and off selects index 1; this is read only when the
            // popup is first built.
            int selectIndex = isAutoplayEnabled() ? 0 : 1;
            autoChangePopup = SongAutoChangePopup.Factory.create(this, selectIndex);
            autoChangePopup.setListener(this::applyAutoplayChoice);
            autoChangePopup.setAfterDismissRunnable(new Runnable() {
                @Override
                public void run() {
                    startDismissControlViewTimer();
                    binding.back.setVisibility(VISIBLE);
                }
            });
        }
    }

    public final void loadAutoplayFromProfile() {
        // Without a successful login autoplay is on; a signed-in user gets the profile setting,
        // and a missing profile means off.
        if (!AccountManager.getInstance().isLoginSuccess()) {
            autoplayEnabled = true;
            return;
        }

        UserProfile profile = AccountManager.getInstance().getCurrentProfile();
        autoplayEnabled = profile != null && profile.getAutoplayNextEpisode();
    }

    public final void updateAutoplayText() {
        // Does nothing while no autoplay item is in clickItemViews; otherwise the item's title
        // shows the on or off label.
        ClickItemView item = clickItemViews.get(ClickType.AUTOPLAY);
        if (item != null) {
            item.setText(Utils.getApp()
                    .getString(
                            ClickType.AUTOPLAY.titleRes,
                            autoplayEnabled ? AbstractPlayerView.getOnLabel() : AbstractPlayerView.getOffLabel()));
        }
    }
}
