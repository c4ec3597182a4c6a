/*
 * Holds a list of channel or episode cards with a selected index and plays a selection by fetching
 * its play configuration, taking a live or an on-demand path by the isLive flag. Selection runs
 * playAt, selectIndex and selectChannel, whose fetch callback calls setUp and startPlayLogic;
 * trailers instead build a config straight from the card's trailer URL. The list view from
 * getChannelListView is shown only for live content and sends taps back into playAt. List, title
 * and index are copied into the fullscreen view when it opens and back when normal view returns,
 * and live program-name polling stops on pause, detach and back press.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.player.services.PlayerController;
import ai.ixvozo.main.player.utils.PlayContentUtils;
import ai.ixvozo.main.player.utils.ProgramNamePoller;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;
import ai.ixvozo.videoplayer.video.base.GSYVideoPlayer;
import ai.ixvozo.videores.api.response.LivePlayInfoResp;
import ai.ixvozo.videores.api.utils.SeriesEpisodesHelper;

import app.analytics.AdRequests;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

import app.cards.listener.CardListListener;

import app.player.config.PlayerConfig;

import java.util.List;

import kotlin.Unit;

import buttons.FullscreenListener;

import androidx.annotation.NonNull;

import app.route.AppNavigator;

/** Base {@link AbstractPlayerView} with channel/episode navigation and fullscreen carry-over. */
public abstract class ChannelVideoPlayer extends AbstractPlayerView {

    public List<CardEntity> channelEntities;
    /**
     * Index into channelEntities; it may point outside the list, which getCurrentEntity tolerates.
     */
    public int position = 0;
    public int startPosition = 0;
    public String listTitle;
    public String listLabel;
    /**
     * Set by the trailer branch of playAt and by fullscreen carry-over; list taps pass it back
     * into playAt, so a trailer list keeps playing trailers.
     */
    public boolean trailerMode;
    /**
     * Fallback card when position is outside the list; set by setUpLiveSource, setUpTrailerSource
     * and setCardEntity.
     */
    public CardEntity currentEntity;
    public SeriesEpisodesHelper seriesEpisodesHelper;
    public CardListListener guideClickListener;
    public FullscreenListener fullscreenListener;


    public ChannelVideoPlayer(Context context) {
        super(context);
    }

    public ChannelVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelVideoPlayer(Context context, Boolean fullscreen) {
        super(context, fullscreen);
    }

    public CardEntity getCurrentEntity() {
        // Prefers the list entry; for example with three cards and position 3 the check fails and
        // currentEntity is returned.
        if (channelEntities != null && position >= 0 && position < channelEntities.size()) {
            return channelEntities.get(position);
        }
        return currentEntity;
    }

    @Override
    public void reportContinueWatching() {
    }

    public abstract HorizontalChannelListView getChannelListView();

    @Override
    public void onServiceAttached(@NonNull PlayerController service) {
    }

    private boolean onChannelItemClick(CardEntity item, int index) {
        // A Plus card needs login: a logged-out user is sent to the login screen and the tap is
        // not handled. Tapping the already selected index also returns false, so the playing
        // channel is not restarted.
        if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess()) {
            AppNavigator.getInstance().getAccountNavigator().startLogin(ActivityUtils.getTopActivity(), null);
            return false;
        }
        if (position == index) {
            return false;
        }
        playAt(index, trailerMode);
        return true;
    }

    /**
     * Returns null as the Kotlin Unit result, so this item callback does nothing; taps are handled
     * by the click listener set beside it.
     */
    public static Unit noopCallback(Integer position, CardEntity entity) {
        return null;
    }

    private void onGuideClick(View view) {
        if (guideClickListener != null) {
            guideClickListener.onCardsChanged(channelEntities);
        }
    }

    /**
     * On-demand content only hides the list. For live content the listeners are set again on each
     * call, the cards replaced and the selection moved to position, so callers must set position
     * first, as setChannelListAt does.
     */
    public final void showChannelList(List<CardEntity> items, String label) {
        if (!isLive) {
            View listView = getChannelListView();
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
            return;
        }

        HorizontalChannelListView listView = getChannelListView();
        if (listView == null) return;

        listView.setVisibility(View.VISIBLE);
        // An empty label keeps whatever guide text the list view already shows.
        if (!TextUtils.isEmpty(label)) {
            listView.setGuideText(label);
        }
        listView.setItemClickCallback(ChannelVideoPlayer::noopCallback);
        listView.setOnItemClickListener(this::onChannelItemClick);
        listView.setGuideClickListener(this::onGuideClick);
        listView.setCardList(items);
        listView.setSelectIndex(position);
    }

    public void setChannelList(List<CardEntity> items, String label) {
        channelEntities = items;
        listLabel = label;
        // A null or empty list hides the list view, yet channelEntities still becomes that null or
        // empty value.
        if (items != null && !items.isEmpty()) {
            showChannelList(items, label);
        } else {
            View listView = getChannelListView();
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    public void setChannelListAt(List<CardEntity> items, String label, int index) {
        // Must precede setChannelList, because showChannelList reads position for the selection.
        position = index;
        setChannelList(items, label);
    }

    public void selectChannel(Integer newPosition, CardEntity key) {
        // Set at once, before the play config arrives, so the tap guard and next/previous already
        // see the new index.
        position = newPosition;

        if (isLive) {
            // A live card without a channel id is skipped, and this return also skips the list
            // hiding below.
            if (key == null || TextUtils.isEmpty(key.channelId)) return;
            PlayContentUtils.INSTANCE.fetchLivePlayInfo(
                    key,
                    null,
                    isKidsMode(),
                    pageType,
                    config -> playChannelWithStart(key, config)
            );
        } else {
            PlayContentUtils.INSTANCE.fetchVideoPlayInfo(
                    key,
                    null,
                    isKidsMode(),
                    pageType,
                    config -> playChannelTitle(key, config)
            );
        }
        // Through selectIndex the list is never empty here, so this hiding only takes effect when
        // selectChannel is called directly.
        View listView = getChannelListView();
        List<CardEntity> entities = channelEntities;
        if ((entities == null || entities.isEmpty()) && listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Live path: after setUp, the poller tracks the program name for the card's channel id. If the
     * view was playing before the tap, start-after-prepared is turned off before starting and
     * mHadPlay is cleared; otherwise it is turned on before startPlayLogic.
     */
    private void playChannelWithStart(CardEntity key, PlayerConfig config) {
        setUp(config);
        String programId = key.channelId;
        if (isLive) {
            ProgramNamePoller poller = ProgramNamePoller.INSTANCE;
            if (poller != null) poller.startPolling(programId, this);
        }
        if (wasPlayingBeforeTap()) {
            setStartAfterPrepared(false);
            startPlayLogic();
            mHadPlay = false;
        } else {
            setStartAfterPrepared(true);
            startPlayLogic();
        }
    }

    /**
     * On-demand path: sets the title from the card and starts no poller, otherwise branching on
     * wasPlayingBeforeTap like the live path.
     */
    private void playChannelTitle(CardEntity key, PlayerConfig config) {
        setUp(config);
        mTitle = key.name;
        if(wasPlayingBeforeTap()){
            startPlayLogic();
            mHadPlay = false;
            setStartAfterPrepared(false);
        } else{
            setStartAfterPrepared(true);
            startPlayLogic();
        }
    }

    /**
     * Normal plays go through selectIndex, which ignores out-of-range indexes. Trailers are
     * bounds-checked here and then played straight from the card's trailerUrl, without fetching a
     * play config.
     */
    public void playAt(Integer newPosition, boolean isTrailer) {
        if (isTrailer == false) {
            selectIndex(newPosition);
        } else {
            if (newPosition < 0 ||
                    newPosition >= channelEntities.size()) return;
            position = newPosition;
            trailerMode = isTrailer;
            CardEntity contentEntity = channelEntities.get(newPosition);
            setUpTrailerSource(contentEntity.trailerUrl, contentEntity);
            startPlayLogic();
        }
    }

    /**
     * Leaves everything unchanged for an out-of-range index; for example with 5 cards, playNext
     * from position 4 tries 5 and returns false, and playPrevious from 0 tries -1.
     */
    public boolean selectIndex(Integer newPosition) {
        if (channelEntities != null && channelEntities.size() > newPosition
                && newPosition >= 0) {
            selectChannel(newPosition, channelEntities.get(newPosition));
            return true;
        }
        return false;
    }

    public boolean playNext() {
        return selectIndex(position + 1);
    }

    public boolean playPrevious() {
        return selectIndex(position - 1);
    }

    @Override
    public void onPlayerDetached() {
        // Detaching the player stops live program polling.
        stopTracker();
    }

    /**
     * Does nothing for on-demand content; poller exceptions are printed and not rethrown, so back
     * handling and detach carry on.
     */
    public final void stopTracker() {
        try {
            if (isLive) {
                ProgramNamePoller.INSTANCE.stopPolling();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a BaseMvvmActivity on top gets page logging with the card's content info; any other
     * activity is left alone.
     */
    public void openEntityDetail(CardEntity entity) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseMvvmActivity) {
            ((BaseMvvmActivity) activity).startPageLoggingWithContent(
                    PlayContentUtils.INSTANCE.buildContentInfo(entity));
        }
    }

    /**
     * The playing URL becomes the id and the asset id the content URL; the program name is added
     * as subtitle only when a program exists, and an ad request only when an ad trace URL is
     * given. super.setUp skips any subclass override of setUp.
     */
    public final void setUpLiveSource(LivePlayInfoResp info, CardEntity entity) {
        currentEntity = entity;
        PlayerConfig.Builder builder = PlayerConfig.builder()
                .id(info.getPlayingUrl())
                .contentUrl(entity.assetExternalId);
        if (entity.program != null) {
            builder.subtitle(entity.program.name);
        }
        if (!TextUtils.isEmpty(info.getAdTraceUrl())) {
            builder.adConfig(AdRequests.buildAdRequest(
                    AdRequests.buildAdUrl(info.getAdTraceUrl(), entity.externalId, "0"),
                    info.getAdProtocol()));
        }
        super.setUp(builder.build());
    }

    /**
     * Same build as setUpLiveSource without ads, using the given trailer URL as the id.
     */
    public final void setUpTrailerSource(String url, CardEntity entity) {
        currentEntity = entity;
        PlayerConfig.Builder builder = PlayerConfig.builder()
                .id(url)
                .contentUrl(entity.assetExternalId);
        if (entity.program != null) {
            builder.subtitle(entity.program.name);
        }
        super.setUp(builder.build());
    }


    /**
     * Reads the live flag from the card data rather than from the view's isLive field.
     */
    public boolean isLiveEntity() {
        CardEntity entity = getCurrentEntity();
        if (entity == null) {
            entity = currentEntity;
        }
        return entity != null && entity.elements != null && entity.elements.isLive;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Pausing stops polling for live content; selecting a live channel starts it again in
     * playChannelWithStart.
     */
    @Override
    public void onVideoPause() {
        super.onVideoPause();
        if (!isLive) return;
        ProgramNamePoller poller = ProgramNamePoller.INSTANCE;
        if(poller != null) {
            try{
                poller.stopPolling();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Both analytics keys receive the same title; nothing is sent while getVOPlayer returns null.
     */
    public void setProgramMetadata(String title) {
        try {
            if (getVOPlayer() == null) return;
            getVOPlayer().setAnalyticsMetadata("PROGRAM_NAME", title);
            getVOPlayer().setAnalyticsMetadata("SES_CONTENT_PROGRAM_ID#", title);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void setCardEntity(CardEntity entity) {
        currentEntity = entity;
    }

    /**
     * Copies list, title and index back from a ChannelVideoPlayer fullscreen before the base
     * restores the view, so selections made in fullscreen carry over.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer instanceof ChannelVideoPlayer) {
            ChannelVideoPlayer player = (ChannelVideoPlayer) gsyVideoPlayer;
            setChannelListAt(
                    player.channelEntities,
                    player.listTitle,
                    player.position
            );
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Hands the list, title, index, guide listener and trailer flag to a ChannelVideoPlayer
        // fullscreen; the fullscreen button listener is not copied.
        GSYBaseVideoPlayer fullscreen = super.startWindowFullscreen(context, actionBar, statusBar);
        if (fullscreen instanceof ChannelVideoPlayer) {
            ChannelVideoPlayer player = (ChannelVideoPlayer) fullscreen;
            player.setChannelListAt(
                    this.channelEntities,
                    this.listTitle,
                    this.position
            );
            player.setGuideClickListener(this.guideClickListener);
            player.trailerMode = trailerMode;
        }
        return fullscreen;
    }

    @Override
    public boolean handleBackPress() {
        // Live polling stops before the base decides how to handle back.
        stopTracker();
        return super.handleBackPress();
    }

    public void setGuideClickListener(CardListListener listener) {
        this.guideClickListener = listener;
    }

    public void setOnButtonsClickListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }
}
