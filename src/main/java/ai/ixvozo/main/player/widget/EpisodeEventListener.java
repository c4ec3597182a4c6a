/*
 * Forwards player callbacks to analytics for one episode. Start, pause, fast-forward, rewind and
 * milestone each send a trackPlayerEvent call carrying the same fields of entity, plus the
 * player's pageType and the audience from TabModeState. ListMoviePlayer builds a new listener each
 * time play info for an episode arrives and stores it as its firebaseEventCallback, so events
 * describe the episode that was set up last. On start it also passes the entity to the top
 * activity's reportContent when that activity is a PlaybackActivity.
 */
package ai.ixvozo.main.player.widget;

import ai.ixvozo.main.TabModeState;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.player.PlaybackActivity;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.analytics2.FirebaseManager;
import app.analytics2.PlaybackListener;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Every callback does nothing when entity is null, so a listener built without an episode reports
 * no events.
 */
public class EpisodeEventListener extends PlaybackListener {
    /**
     * Its pageType is read each time an event is sent, not copied at construction.
     */
    public final ListMoviePlayer player;
    public final CardEntity entity;

    public EpisodeEventListener(ListMoviePlayer player, CardEntity entity) {
        this.player = player;
        this.entity = entity;
    }

    @Override
    public void onPlayStarted() {
        if (entity != null) {
            // Only the first genre is sent as the tag; a null or empty genreList sends null.
            String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
            Activity topActivity = ActivityUtils.getTopActivity();
            // The top activity is looked up on every start, so content is reported only while the
            // playback screen is on top.
            if (topActivity instanceof PlaybackActivity) {
                ((PlaybackActivity) topActivity).reportContent(entity);
            }
            FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "play", TabModeState.INSTANCE.getAudience(), player.pageType, entity.name, String.valueOf(entity.seasonNum), String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
        }
    }

    @Override
    public void onPlayPaused() {
        if (entity != null) {
            String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
            FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "pause", TabModeState.INSTANCE.getAudience(), player.pageType, entity.name, String.valueOf(entity.seasonNum), String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
        }
    }

    @Override
    public void onFastForward(long currentPosition) {
        if (entity != null) {
            String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
            FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "forward", TabModeState.INSTANCE.getAudience(), player.pageType, entity.name, String.valueOf(entity.seasonNum), String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
        }
    }

    @Override
    public void onRewind(long currentPosition) {
        if (entity != null) {
            String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
            FirebaseManager.INSTANCE.trackPlayerEvent("video_interaction", "backward", TabModeState.INSTANCE.getAudience(), player.pageType, entity.name, String.valueOf(entity.seasonNum), String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
        }
    }

    @Override
    public void onMilestone(@NonNull String milestoneValue) {
        // The parent handler runs first. The milestone then goes out under its own event name,
        // with the value prefixed by "jump:"; seasonNum is passed as is rather than through
        // String.valueOf.
        super.onMilestone(milestoneValue);
        if (entity != null) {
            String firstTag = (entity.genreList != null && entity.genreList.size() > 0) ? entity.genreList.get(0) : null;
            FirebaseManager.INSTANCE.trackPlayerEvent("video_milestone_5second", "jump:" + milestoneValue, TabModeState.INSTANCE.getAudience(), player.pageType, entity.name, entity.seasonNum, String.valueOf(entity.episodeNumber), entity.externalSeriesId, entity.seasonId, entity.assetExternalId, firstTag, entity.originalTitle);
        }
    }
}
