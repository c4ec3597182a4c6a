/*
 * Plays a series episode by episode from one of two sources: a SeriesEpisodesHelper that loads
 * seasons page by page, or, when no helper is set, a flat episodes list. setupEpisodes resolves
 * the starting season and episode, loads that season and reaches playEntity. playEntity checks
 * premium access and fetches play info, and only then copies the pending positions
 * (loadedSeasonPosition, selectedEpisodePosition) into seasonPosition and episodePosition.
 * Progress updates feed maybeTriggerNextEpisode, which can start a five-second next-episode
 * countdown that ends in playNextEpisode; taps and user seeks cancel it. The episodes panel pauses
 * playback while open and lets the user switch season or episode.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonlib.glide.GlideUtils;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.database.account.UserProfile;
import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.R;
import ai.ixvozo.main.TabModeState;
import ai.ixvozo.main.adapter.GlideRequestFactory;
import ai.ixvozo.main.adapter.RoundCornerImageLoader;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.player.PlaybackActivity;
import ai.ixvozo.main.player.dialog.EpisodesBottomView;
import ai.ixvozo.main.player.utils.PlayContentUtils;
import ai.ixvozo.videoplayer.utils.CommonUtil;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videores.api.VideoApiRepository;
import ai.ixvozo.videores.api.response.Seasons;
import ai.ixvozo.videores.api.response.WatchingHistoryResp;
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp;
import ai.ixvozo.videores.api.utils.EpisodesContent;
import ai.ixvozo.videores.api.utils.SeriesEpisodesHelper;
import ai.ixvozo.voplayer.enums.ClickType;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics2.FirebaseManager;

import callback.ResultCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.schedulers.Schedulers;

import app.route.AppNavigator;

import observer.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timer.CountDownTimerFactory;
import timer.TickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * 多集视频
 */
public class ListMoviePlayer extends CommonPlayerView {
    /**
     * Index of the playing season among the helper's seasons; set from loadedSeasonPosition once
     * play info for a new episode arrives.
     */
    public int seasonPosition;
    /**
     * Index of the playing episode within its season in helper mode, or within episodes in list
     * mode.
     */
    public int episodePosition;
    /**
     * Flat list used when episodesHelper is null; buildEpisodeList also replaces it with each
     * season it converts.
     */
    public List<CardEntity> episodes;
    /**
     * Played as given when the initial episode number cannot be matched to a position (see
     * onInitialEpisodeSelected).
     */
    public CardEntity cardEntity;

    /**
     * Minimum gap between two countdown starts. Progress updates keep arriving near the end, so
     * startNextEpisodeCountdown ignores calls within 10 s of the previous start.
     */
    public static final long NEXT_EPISODE_COOLDOWN_MS = 10_000L;
    public SeriesEpisodesHelper episodesHelper;
    public List<Seasons> seasons;
    /**
     * True while a season switch comes from the panel; loaded episodes then only refresh the panel
     * instead of starting playback.
     */
    public boolean seasonSelectedFromPanel;
    // 待播放的集位置，播放成功后同步到 episodePosition
    public int selectedEpisodePosition;
    // 待播放的季位置，播放成功后同步到 seasonPosition
    public int loadedSeasonPosition;
    public String seriesId;
    public HomeViewModel homeViewModel;
    // 选集面板
    public EpisodesBottomView episodesBottomView;
    /**
     * Whether playback was running when the panel opened, so that dismissing the panel resumes
     * only in that case.
     */
    public boolean resumeAfterEpisodes = false;
    /**
     * Set when the user cancels the countdown. It blocks further prompts and makes completion
     * advance at once; startPlayLogic clears it.
     */
    public boolean nextEpisodeDismissed = false;
    /**
     * Wall-clock time of the last countdown start, compared with NEXT_EPISODE_COOLDOWN_MS.
     */
    public long lastNextEpisodeTimeMs = 0;

    public boolean autoAdvanceEnabled = true;

    public ListMoviePlayer(Context context) {
        super(context);
    }

    public ListMoviePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListMoviePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * When a next episode exists, completion advances immediately if the prompt was cancelled or
     * there is no outro time, since maybeTriggerNextEpisode never shows a countdown in that second
     * case; otherwise the parent handler runs.
     */
    @Override
    public void onAutoCompletion() {
        // 已取消下一集提示或没有片尾时长时，播放结束直接接着播下一集
        if (hasNextEpisode() && (nextEpisodeDismissed || getSkipOutro() == 0L)) {
            playNextEpisode();
            return;
        }
        super.onAutoCompletion();
    }

    @Override
    public void onCompletion() {
        // The parent handler is skipped while episodes is non-null and episodePosition lies inside
        // it; it runs only when episodes is null or the position is past its end.
        if (episodes != null && episodePosition < episodes.size()) {
            return;
        }
        super.onCompletion();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only a user drag cancels the countdown; programmatic progress updates arrive with
        // fromUser false.
        if (fromUser && isNextEpisodeVisible()) {
            cancelNextEpisodeAutoPlay();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Seeks are reported only after playback has started, with the new position formatted by
        // CommonUtil.stringForTime after "jump:".
        if (getGSYVideoManager() != null && mHadPlay) {
            CardEntity entity = getCurrentEntity();
            if (entity != null) {
                String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
                FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "jump:" + CommonUtil.stringForTime(seekBar.getProgress()), TabModeState.INSTANCE.getAudience(), pageType, entity.name, entity.seasonNum, String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
            }
        }
    }

    @Override
    public void onInfo(int what, int extra, Object listener) {
        super.onInfo(what, extra, listener);
    }

    // 点击蒙层取消自动续播
    @Override
    public void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
        if (isNextEpisodeVisible()) {
            cancelNextEpisodeAutoPlay();
        }
    }

    // 显示下一集提示时，点击只取消自动续播
    @Override
    public void onClick(View v) {
        if (isNextEpisodeVisible()) {
            cancelNextEpisodeAutoPlay();
            return;
        }
        super.onClick(v);
    }

    /**
     * In helper mode the entity is rebuilt from the helper on every call, using the committed
     * seasonPosition and episodePosition rather than the pending ones. In list mode it returns
     * null for a null list or an out-of-range position.
     */
    public CardEntity getCurrentEntity() {
        if (episodesHelper == null) {
            if (episodes != null && episodePosition < episodes.size()) {
                return episodes.get(episodePosition);
            }
            return null;
        }
        TVShowEpisodesResp seasonResp = episodesHelper.getEpisodeByPosition(seasonPosition, episodePosition);
        return CardEntity.with(seasonResp);
    }

    /**
     * 下一集
     */
    public boolean playNextEpisode() {
        // Playback is paused before any switch. In helper mode the method returns true whenever a
        // helper exists, even when there is no next episode or the other season is still loading.
        pausePlayback();
        if (episodesHelper != null) {
            if (episodesHelper.hasNext(seasonPosition, episodePosition)) {
                Pair<Integer, Integer> p = episodesHelper.getNext(seasonPosition, episodePosition);
                // 下一集在同一季内：直接播放
                if (p.getFirst() == seasonPosition) {
                    playEpisodeAt(p.getSecond());
                    reportEpisodeChange();
                } else {
                    // The next episode is in another season, so that season's episodes are loaded
                    // first; onNextSeasonLoaded plays it and reports the change once they arrive.
                    episodesHelper.loadMoreEpisodes(episodesHelper.currentSeasonId(p.getFirst()), p.getSecond(), content -> onNextSeasonLoaded(p, content));
                }
            }
            return true;
        } else {
            // reportEpisodeChange runs whatever playEpisodeAt returns.
            boolean playEpisodeAt = playEpisodeAt(episodePosition + 1);
            reportEpisodeChange();
            return playEpisodeAt;
        }
    }

    public boolean playEpisodeAt(int position) {
        // reportContinueWatching is called before the range check, so it runs even when the
        // position is rejected.
        reportContinueWatching();
        if (episodesHelper != null) {
            // Only the pending position changes here; playEntity's callback copies it to
            // episodePosition when play info arrives.
            selectedEpisodePosition = position;
            // Lookups use loadedSeasonPosition, the season last loaded, not the playing
            // seasonPosition. For example, after onNextSeasonLoaded sets it to the next season,
            // position 0 resolves inside that season.
            TVShowEpisodesResp episodeResp = episodesHelper.getEpisodeByPosition(loadedSeasonPosition, position);
            if (episodeResp == null) return false;
            playEntity(CardEntity.with(episodeResp));
            return true;
        } else {
            // Out-of-range positions return false before selectedEpisodePosition changes.
            if (position < 0 || position >= episodes.size()) return false;
            selectedEpisodePosition = position;
            if (homeViewModel != null) {
                homeViewModel.showLoading("");
            }
            playEntity(episodes.get(selectedEpisodePosition));
            return true;
        }
    }

    /**
     * 上一集
     */
    public boolean playPreviousEpisode() {
        // Helper mode works like playNextEpisode but reports nothing for a move within the same
        // season; a move across seasons reports from onPreviousSeasonLoaded.
        pausePlayback();
        if (episodesHelper != null) {
            if (episodesHelper.hasPrevious(seasonPosition, episodePosition)) {
                Pair<Integer, Integer> p = episodesHelper.getPrevious(seasonPosition, episodePosition);
                if (p.getFirst() == seasonPosition) {
                    playEpisodeAt(p.getSecond());
                } else {
                    episodesHelper.loadMoreEpisodes(episodesHelper.currentSeasonId(p.getFirst()), p.getSecond(), content -> onPreviousSeasonLoaded(p, content));
                }
            }
            return true;
        } else {
            // On the first episode this requests -1, which playEpisodeAt rejects, returning false.
            selectedEpisodePosition = episodePosition - 1;
            boolean playEpisodeAt = playEpisodeAt(selectedEpisodePosition);
            reportEpisodeChange();
            return playEpisodeAt;
        }
    }

    public void reportEpisodeChange() {
        // Sends change_episode for getCurrentEntity with the audience fixed to "adults" instead of
        // read from TabModeState.
        CardEntity entity = getCurrentEntity();
        if (entity != null) {
            String firstTag = null;
            if (entity.genreList != null && entity.genreList.size() > 0) {
                firstTag = entity.genreList.get(0);
            }
            FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "change_episode", "adults", pageType, entity.name, entity.seasonNum, String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
        }
    }

    /**
     * 初始化选集数据。
     *
     * @param helper         剧集 helper
     * @param seasons        季列表
     * @param initialSeason  初始季 position
     * @param initialEpisode 初始集 position
     * @param mark           true 表示按 seasonNumber / episodeNumber 异步定位 position
     */
    public void setupEpisodes(SeriesEpisodesHelper helper, List<Seasons> seasons,
                              int initialSeason, int initialEpisode, boolean mark) {
        // The helper is stored before resolving because resolveInitialPosition and later loads
        // read episodesHelper. Resolution may finish asynchronously; onInitialEpisodeSelected then
        // either loads the season or, for -1, plays cardEntity.
        this.seasons = seasons;
        this.episodesHelper = helper;
        resolveInitialPosition(mark, seasons, initialSeason, initialEpisode, selectedEpisode -> {
            onInitialEpisodeSelected(seasons, selectedEpisode);
        });
    }

    /**
     * 播放已定位好的实体。
     * 有 episodesHelper 时以季名为 title，否则使用 entity 的 name；
     * 付费内容且未登录时跳转登录页，不播放。
     */
    public final void playEntity(CardEntity entity) {
        if (entity == null) return;

        if (episodesHelper != null) {
            // title 从季数据取
            Seasons currentSeason = episodesHelper.season(seasonPosition);
            if (currentSeason != null && !TextUtils.isEmpty(currentSeason.seriesName)) {
                binding.title.setText(currentSeason.name);
            }
        } else {
            binding.title.setText(entity.name);
        }

        // Check if episode is premium content and user is not logged in
        if (!TextUtils.isEmpty(entity.externalId) && !TextUtils.isEmpty(entity.assetExternalId)) {
            // Premium episodes (elements.isPlus) need a logged-in account. The playback screen is
            // closed if it is on top, login opens on the top activity, and nothing plays.
            if (entity.elements.isPlus && !AccountManager.getInstance().isLoginSuccess()) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    if (topActivity instanceof PlaybackActivity) {
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(topActivity, false);
                    }
                    AppNavigator.getInstance().getAccountNavigator().startLogin(topActivity, null);
                }
                return;
            }
            PlayContentUtils.INSTANCE.fetchVideoPlayInfo(entity, homeViewModel, isKidsMode(), pageType, playerConfig -> {
                // Results that arrive while the view is in the background are dropped, and the
                // pending positions are not committed.
                if (!inForeground) return;
                // Copying the positions only here keeps seasonPosition and episodePosition on the
                // old episode until the new one is ready.
                seasonPosition = loadedSeasonPosition;
                episodePosition = selectedEpisodePosition;
                setUp(playerConfig);
                startPlayLogic();
                refreshBottomItems();

                // A fresh listener for each episode, so player callbacks report this entity.
                firebaseEventCallback = new EpisodeEventListener(this, entity);

                bindEpisodeTitle(entity);
                if (entity != null) {
                    // 选择集数后开始播放，上报 play 事件
                    String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
                    // The audience argument here is the kidMode field, whereas
                    // EpisodeEventListener reads TabModeState.
                    FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "play", kidMode, pageType, entity.name, String.valueOf(entity.seasonNum), String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
                }
            });
        }
    }

    /**
     * 全屏创建的新实例同步剧集列表与当前集位置。
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean isFull, boolean transformAll) {
        GSYBaseVideoPlayer videoPlayer = super.startWindowFullscreen(context, isFull, transformAll);
        // The fullscreen instance gets the same list reference and episode position, so list-mode
        // navigation carries on there.
        if (videoPlayer instanceof ListMoviePlayer) {
            ListMoviePlayer listMoviePlayer = (ListMoviePlayer) videoPlayer;
            listMoviePlayer.episodes = episodes;
            listMoviePlayer.episodePosition = episodePosition;
        }
        return videoPlayer;
    }

    public void startNextEpisodeCountdown() {
        long finalTimeMs = TimeUnit.SECONDS.toMillis(5);
        // Calls arriving within 10 s of the last start return at once, so repeated progress ticks
        // near the end start only one countdown.
        if (System.currentTimeMillis() - lastNextEpisodeTimeMs < NEXT_EPISODE_COOLDOWN_MS) return;
        watchedMillis = getPrimaryDuration();
        lastNextEpisodeTimeMs = System.currentTimeMillis();
        setNextEpisodeViewsVisible(true);
        // The bar starts full; the timer's ticks then write values on a 0–120 scale.
        binding.progressNextEpisode.setProgress(100);

        if (episodesHelper != null) {
            // 先通过 loadMoreEpisodes 取得下一集所在季，再绑定预览
            Pair<Integer, Integer> nextPair = episodesHelper.getNext(seasonPosition, episodePosition);
            episodesHelper.loadMoreEpisodes(episodesHelper.currentSeasonId(nextPair.getFirst()), nextPair.getSecond(), new ResultCallback<EpisodesContent>() {
                @Override
                public void onResult(EpisodesContent data) {
                    // The preview is bound only after the season holding the next episode is
                    // loaded, so the lookup can find episodes of a season not yet fetched.
                    TVShowEpisodesResp next = getEpisodesHelper(ListMoviePlayer.this).getEpisodeByPosition(nextPair.getFirst(), nextPair.getSecond());
                    CardEntity cardEntity = CardEntity.with(next);
                    bindNextEpisodePreview(cardEntity);
                }
            });
        } else {
            // List mode reads the next entry directly, so a next entry must exist.
            CardEntity cardEntity = episodes.get(episodePosition + 1);
            bindNextEpisodePreview(cardEntity);
        }
        // The controls stay visible while the countdown runs.
        cancelDismissControlViewTimer();
        showWidgets();

        final long finalDurationMs = finalTimeMs;
        // 5000 ms divided by 120 gives a tick about every 41 ms.
        final long stepMs = finalDurationMs / 120L;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = CountDownTimerFactory.create(finalDurationMs, stepMs, new TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Maps the remaining time onto the 0–120 bar so that it rises. With 2500 ms left,
                // 2500 × 120 / 5000 = 60, and the bar shows 120 − 60 = 60.
                float progress = millisUntilFinished * 120.f / finalDurationMs;
                float finalProgress = 120.f - progress;
                binding.progressNextEpisode.setProgress(finalProgress);
            }

            @Override
            public void onFinish() {
                // cancelNextEpisodeAutoPlay cancels this timer, so a dismissed prompt never
                // reaches this point.
                setNextEpisodeViewsVisible(false);
                playNextEpisode();
            }
        });
    }

    public final void loadWatchingHistory(StringBuilder urlString) {
        // Only for logged-in users. The request for the comma-separated asset ids runs on the IO
        // scheduler, results reach the panel on the main thread, and failures are ignored.
        if (AccountManager.getInstance().isLoginSuccess()) {
            VideoApiRepository.INSTANCE.fetchWatchingHistory("viewing-history", urlString.toString(), null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ArrayList<WatchingHistoryResp>>() {
                        @Override
                        public void onSuccess(@Nullable ArrayList<WatchingHistoryResp> data) {
                            if (data != null) {
                                getEpisodesBottomView(ListMoviePlayer.this).setWatchingHistory(data);
                            }
                        }

                        @Override
                        public void onFailed(int code, @Nullable String msg) {
                        }
                    });
        }
    }

    public void bindNextEpisodePreview(CardEntity cardEntity) {
        // The thumbnail loads only when a horizontal image URL exists; the title is always set.
        String url = cardEntity.elements.getHorizontalUrl();
        if (!TextUtils.isEmpty(url)) {
            RoundCornerImageLoader.loadRoundImage(GlideRequestFactory.buildOptions(url), GlideUtils.INSTANCE, binding.thumbnailNextEpisode, getContext());
        }
        binding.tvTitleNextEpisode.setText(cardEntity.displayName);
    }

    public void bindEpisodeTitle(CardEntity entity) {
        // The subtitle is formatted from the season and episode numbers. The title is replaced
        // only in list mode, because helper mode takes it from the season in playEntity.
        String subtitle = Utils.getApp().getString(R.string.text_episode_index,
                entity.seasonNum, String.valueOf(entity.episodeNumber));
        binding.subtitle.setText(subtitle);

        if (episodesHelper == null) {
            binding.title.setText(entity.name);
        }
    }

    public void setNextEpisodeViewsVisible(boolean visible) {
        // Shows or hides all prompt views together; isNextEpisodeVisible tests only llNextEpisode.
        binding.ivNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        binding.llNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        binding.tvNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        binding.progressNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        binding.thumbnailNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        binding.clNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        binding.tvTitleNextEpisode.setVisibility(visible ? VISIBLE : GONE);
        // Listeners are attached again on every call, hiding included. Tapping the prompt cancels
        // the countdown and plays the next episode at once.
        binding.clNextEpisode.setOnClickListener(v -> {
            hideNextEpisodePrompt(ListMoviePlayer.this);
            playNextEpisode();
        });
        binding.llNextEpisode.setOnClickListener(v -> {
            hideNextEpisodePrompt(ListMoviePlayer.this);
            playNextEpisode();
        });
    }

    // ==================== 私有方法 ====================
    private void onInitialEpisodeSelected(List<Seasons> seasons, int selectedEpisode) {
        new Throwable();
        // A non-negative index loads the season at seasonPosition. Because seasonSelectedFromPanel
        // is false, onSeasonEpisodesLoaded then plays that episode. -1 means number matching
        // failed, and cardEntity is played as given.
        if (selectedEpisode >= 0) {
            episodePosition = selectedEpisode;
            selectedEpisodePosition = selectedEpisode;
            seasonSelectedFromPanel = false;
            loadSeasonEpisodes(seasons, seasonPosition, selectedEpisode);
        } else {
            playEntity(cardEntity);
        }
    }

    // ==================== 选集面板 ====================
    public final void showEpisodesPanel() {

        // Needs a helper, or both seasons and episodes in list mode.
        if (episodesHelper == null && (seasons == null || episodes == null)) return;
        cancelDismissControlViewTimer();
        binding.back.setVisibility(View.INVISIBLE);
        // The old panel's dismiss runnable is cleared before it is dismissed, so its dismissal
        // cannot run onEpisodesDismissed.
        if (episodesBottomView != null) {
            episodesBottomView.setAfterDismissRunnable(null);
            episodesBottomView.setItemClickListener(null);
            episodesBottomView.dismiss();
        }
        episodesBottomView = new EpisodesBottomView(this, null, this.episodesHelper);
        episodesBottomView.updateShowSeasons((parent, view, position, id) -> {
            onSeasonSelected(parent, view, position, id);
        });

        episodesBottomView.setSelection(seasonPosition, episodePosition);
        episodesBottomView.setAfterDismissRunnable(this::onEpisodesDismissed);
        episodesBottomView.setItemClickListener((entity, seasonPosition, episodePosition) -> {
            onEpisodeSelected(entity, seasonPosition, episodePosition);
        });
        // The playing state is captured before onVideoPause, so closing the panel resumes only
        // what was playing.
        resumeAfterEpisodes = isPlaying();
        episodesBottomView.show();
        onVideoPause();
        cancelDismissControlViewTimer();

    }

    /**
     * 是否有下一集
     */
    public boolean hasNextEpisode() {
        // In list mode this is true until the last index: with 5 episodes, position 3 gives true
        // and position 4 gives false.
        if (episodesHelper != null) {
            return episodesHelper.hasNext(seasonPosition, episodePosition);
        }
        if (episodes == null) return false;
        return episodePosition < episodes.size() - 1;
    }

    public boolean hasPreviousEpisode() {
        if (episodesHelper != null) {
            return episodesHelper.hasPrevious(seasonPosition, episodePosition);
        }
        if (episodes == null) return false;
        return episodePosition > 0;
    }

    // 转换为 CardEntity 列表，并返回以逗号拼接的 assetExternalId
    @NonNull
    public final StringBuilder buildEpisodeList(ArrayList<TVShowEpisodesResp> allEpisodesList) {
        // Replaces episodes with the converted season and joins the asset ids: episodes a, b, c
        // give "a,b,c". An empty input gives an empty builder and an empty list.
        ArrayList<CardEntity> newEpisodes = new ArrayList<>();
        StringBuilder urlString = new StringBuilder();
        for (int i = 0; i < allEpisodesList.size(); i++) {
            CardEntity item = CardEntity.with(allEpisodesList.get(i));
            newEpisodes.add(item);
            if (i != (allEpisodesList.size() - 1)) {
                urlString.append(item.assetExternalId).append(",");
            } else {
                urlString.append(item.assetExternalId);
            }
        }
        episodes = newEpisodes;
        return urlString;
    }

    private void onEpisodesDismissed() {
        // Restores what showEpisodesPanel changed: the hide timer and the back button.
        startDismissControlViewTimer();
        binding.back.setVisibility(View.VISIBLE);
        if (resumeAfterEpisodes) {
            // 如没播放则跳过
            onVideoResume();
        }
    }

    private void onEpisodeSelected(CardEntity entity, int seasonPos, int episodePos) {
        // 与当前播放位置一致时不切集
        if (this.seasonPosition == seasonPos && this.episodePosition == episodePos) {
            return;
        }
        // Positions are committed at once, before play info arrives, so choosing the same item
        // again is ignored even while it is loading. loadedSeasonPosition is set so that
        // playEpisodeAt looks in the chosen season.
        this.seasonPosition = seasonPos;
        loadedSeasonPosition = seasonPos;
        this.episodePosition = episodePos;
        playEpisodeAt(episodePos);
        reportEpisodeChange();
    }

    private void onSeasonSelected(AdapterView<?> parent, View view, int position, long id) {
        seasonSelectedFromPanel = true;
        // Choosing the playing season again keeps its episode highlighted; any other season gets
        // -1.
        int targetEpisode = (position == seasonPosition) ? episodePosition : -1;
        loadSeasonEpisodes(seasons, position, targetEpisode);
    }

    public final void loadSeasonEpisodes(List<Seasons> seasons, int seasonPosition, int mark) {
        // Out-of-range season indices are ignored. mark is both the load position and the episode
        // that is later selected or played.
        if (seasonPosition < 0 || seasonPosition >= seasons.size()) return;
        Seasons seasonResp = episodesHelper.season(seasonPosition);
        if (seasonResp != null) {
            episodesHelper.loadMoreEpisodes(seasonResp.externalId, mark, content -> {
                onSeasonEpisodesLoaded(mark, seasonPosition, content);
            });
        }
    }

    /**
     * 确定初始季/集 position：mark 为 true 时按 seasonNumber 定位季，再异步按 episodeNumber 定位集。
     */
    public final void resolveInitialPosition(boolean mark, List<Seasons> seasons,
                                             int initialSeason, int initialEpisode,
                                             ResultCallback<Integer> callback) {
        // Without mark, the given indices become positions directly and the callback runs
        // synchronously.
        if (!mark) {
            seasonPosition = initialSeason;
            loadedSeasonPosition = initialSeason;
            callback.onResult(initialEpisode);
            return;
        }
        for (int i = 0; i < seasons.size(); i++) {
            // Season numbers are 1-based strings: initialSeason 1 matches seasonNumber "2". With
            // several matches the last one wins; with none, seasonPosition keeps its earlier
            // value.
            if (StringUtils.equals(String.valueOf(initialSeason + 1), seasons.get(i).seasonNumber)) {
                seasonPosition = i;
                loadedSeasonPosition = i;
            }
        }
        // Falls back to the raw episode index when no valid season position results.
        if (seasonPosition < 0 || seasonPosition >= seasons.size()) {
            callback.onResult(initialEpisode);
            return;
        }

        // 异步加载所在季的剧集，再在回调内按 episodeNumber 匹配 position。
        Seasons seasonResp = episodesHelper.season(seasonPosition);
        if (seasonResp != null) {
            // Loading starts at position 0 so that episode numbers can be matched in the callback.
            episodesHelper.loadMoreEpisodes(seasonResp.externalId, 0, content -> {
                resolveEpisodeIndex(initialEpisode, callback, content);
            });
        } else {
            callback.onResult(initialEpisode);
        }
    }

    private void resolveEpisodeIndex(int initialEpisode,
                                     ResultCallback<Integer> callback,
                                     EpisodesContent content) {
        int apiVersion = content.component1();
        // A non-zero apiVersion skips matching and uses initialEpisode as the position.
        if (apiVersion != 0) {
            callback.onResult(initialEpisode);
            return;
        }
        ArrayList<TVShowEpisodesResp> currentEpisodesList = content.component3();
        for (int i = 0; i < currentEpisodesList.size(); i++) {
            // Episode numbers are 1-based: initialEpisode 2 matches the entry whose episodeNumber
            // is 3, and that entry's list index is returned.
            if (initialEpisode + 1 == currentEpisodesList.get(i).tvShowReference.episodeNumber) {
                callback.onResult(i);
                return;
            }
        }
        // With no match the callback gets -1 and cardEntity is played. After the callback, the
        // positions are set to initialEpisode, or to 0 when it reaches the total from component2;
        // for example, 12 with a total of 10 gives 0.
        callback.onResult(-1);
        int totalSize = content.component2();
        if (initialEpisode >= totalSize) {
            initialEpisode = 0;
        }
        this.episodePosition = initialEpisode;
        this.selectedEpisodePosition = initialEpisode;
    }

    private void onSeasonEpisodesLoaded(int mark, int seasonPos, EpisodesContent content) {
        // 面板切季时刷新选中项与观看记录，否则直接播放
        ArrayList<TVShowEpisodesResp> currentEpisodesList = content.component3();
        // The loaded season replaces episodes in both branches.
        StringBuilder urlString = buildEpisodeList(currentEpisodesList);
        // Initial loads play the episode at mark; panel loads only move the selection and fetch
        // watching history.
        if (!seasonSelectedFromPanel) {
            playEpisodeAt(mark);
        } else {
            episodesBottomView.setSelection(seasonPos, mark);
            loadWatchingHistory(urlString);
        }
    }

    private void onNextSeasonLoaded(Pair<Integer, Integer> p, EpisodesContent content) {
        // Null content leaves the positions unchanged and plays nothing.
        if (content != null) {
            // Must come before playEpisodeAt, whose lookup uses loadedSeasonPosition.
            loadedSeasonPosition = p.getFirst();
            playEpisodeAt(p.getSecond());
            if (episodesHelper != null) reportEpisodeChange();
        }
    }

    private void onPreviousSeasonLoaded(Pair<Integer, Integer> p, EpisodesContent content) {
        if (content != null) {
            loadedSeasonPosition = p.getFirst();
            selectedEpisodePosition = p.getSecond();
            // This plays the loaded previous index stored in selectedEpisodePosition.
            playEpisodeAt(p.getSecond());
            if (episodesHelper != null) {
                CardEntity entity = getCurrentEntity();
                if (entity != null) {
                    String firstTag = null;
                    if (cardEntity.genreList != null && cardEntity.genreList.size() > 0) {
                        firstTag = cardEntity.genreList.get(0);
                    }
                    FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "change_episode", "adults", pageType, entity.name, String.valueOf(entity.seasonNum), String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
                }
            }
        }
    }

    // ==================== 下一集逻辑 ====================
    public final boolean isAutoPlayNextEnabled() {
        // Logged-out users always get autoplay; logged-in users get it only when a profile exists
        // and enables it.
        if (!AccountManager.getInstance().isLoginSuccess()) return true;
        UserProfile profile = AccountManager.getInstance().getCurrentProfile();
        return profile != null && profile.getAutoplayNextEpisode();
    }

    public final void cancelNextEpisodeAutoPlay() {
        // Hides the prompt and stops the timer so that onFinish never calls playNextEpisode. The
        // flag blocks new prompts until startPlayLogic clears it.
        nextEpisodeDismissed = true;
        setNextEpisodeViewsVisible(false);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * 播放进度更新时判断是否触发下一集预览。
     */
    public void maybeTriggerNextEpisode(long position, long duration) {
        // Each check returns early. Ads, zero outro time and videos of 2 minutes or less never
        // trigger.
        if (!isAutoPlayNextEnabled()) return;
        if (nextEpisodeDismissed) return;
        if (isAd) return;
        if (getSkipOutro() == 0L) return;
        if (duration <= TimeUnit.MINUTES.toMillis(2)) return;

        // The window is the outro time when hasSkipOutro holds, otherwise 5 s. For a 40-minute
        // video with a 60 000 ms outro, the trigger fires once 60 s or less remain.
        long triggerOffset = hasSkipOutro() ? getSkipOutro() : 5_000L;
        if (duration - position > triggerOffset) return;

        if (isNextEpisodeVisible()) return;
        if (!hasNextEpisode()) return;

        startNextEpisodeCountdown();
    }

    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentPosition, long duration, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentPosition, duration, forceChange);
        // Every progress update re-evaluates the trigger; the cooldown and the visibility check
        // keep the countdown from restarting.
        maybeTriggerNextEpisode(currentPosition, duration);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // 开始播放时重置，确保手动切集后再次播放也能自动续播
        nextEpisodeDismissed = false;
    }

    // ==================== 播放 / 公共 API ====================
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
    }

    public boolean isNextEpisodeVisible() {
        return binding.llNextEpisode.getVisibility() == VISIBLE;
    }

    public void setCardEntity(CardEntity cardEntity) {
        this.cardEntity = cardEntity;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public int getEpisodePosition() {
        return episodePosition;
    }

    public List<CardEntity> getEpisodesList() {
        return episodes;
    }

    // ==================== 菜单 ====================
    @Override
    public ClickType[] getClickTypes() {
        // Speed and episodes always appear, next-episode only when one exists, and at most one of
        // subtitle or audio, subtitle taking precedence.
        List<ClickType> list = new ArrayList<>();
        list.add(ClickType.SPEED);
        list.add(ClickType.EPISODES);
        if (hasNextEpisode()) {
            list.add(ClickType.NEXT_EPISODES);
        }
        if (hasMultipleSubtitleTracks()) {
            list.add(ClickType.SUBTITLE);
        } else if (hasMultipleAudioTracks()) {
            list.add(ClickType.AUDIO);
        }
        return list.toArray(new ClickType[0]);
    }

    @Override
    public void onClickEvent(@NonNull ClickType type) {
        if (type == ClickType.EPISODES) {
            showEpisodesPanel();
        } else if (type == ClickType.NEXT_EPISODES) {
            playNextEpisode();
        } else {
            super.onClickEvent(type);
        }
    }

    // ==================== 工具 / 内部 helper ====================
    public static void hideNextEpisodePrompt(ListMoviePlayer listMoviePlayer) {
        listMoviePlayer.cancelNextEpisodeAutoPlay();
    }

    public static EpisodesBottomView getEpisodesBottomView(ListMoviePlayer listMoviePlayer) {
        return listMoviePlayer.episodesBottomView;
    }

    public static SeriesEpisodesHelper getEpisodesHelper(ListMoviePlayer listMoviePlayer) {
        return listMoviePlayer.episodesHelper;
    }
}
