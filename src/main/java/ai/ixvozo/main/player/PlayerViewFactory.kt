/*
 * Picks which player widget to build for a card from its content type and a category string, and
 * returns null when no card is given. The three entry points cover inline, full-screen and
 * floating playback. Each call builds a new widget and keeps no state between calls. A "kid-songs"
 * category or a song card goes to KidsSongPlayer before the type is looked at, and types not
 * matched below fall back to CommonPlayerView.
 */
package ai.ixvozo.main.player

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.ContentType
import ai.ixvozo.main.player.widget.AbstractPlayerView
import ai.ixvozo.main.player.widget.CommonPlayerView
import ai.ixvozo.main.player.widget.KidsSongPlayer
import ai.ixvozo.main.player.widget.ListMoviePlayer
import ai.ixvozo.main.player.widget.LiveRadioFloatPlayer
import ai.ixvozo.main.player.widget.LiveVideoFullScreenPlayer
import ai.ixvozo.main.player.widget.LiveVideoPlayer
import ai.ixvozo.main.player.widget.RadioFloatPlayer

import android.content.Context

import com.blankj.utilcode.util.StringUtils

object PlayerViewFactory {
    fun createPlayer(context: Context, cardEntity: CardEntity?, realCategory: String?): AbstractPlayerView? {
        if (cardEntity == null) {
            return null
        }
        // The category is checked before the type, so a MOVIE card filed under "kid-songs" still
        // gets a KidsSongPlayer.
        if (StringUtils.equals(realCategory, "kid-songs")) {
            return KidsSongPlayer(context);
        }
        return when(ContentType.with(cardEntity.type)) {
            ContentType.SONGS -> KidsSongPlayer(context)
            ContentType.MOVIE, ContentType.EPISODE -> {
                // Under "radio", on-demand items play in the floating radio player; any other
                // category, including null, gets the regular video view.
                if (StringUtils.equals(realCategory, "radio")) {
                    RadioFloatPlayer(context)
                } else {
                    CommonPlayerView(context)
                }
            }
            ContentType.SEASON, ContentType.SERIES -> {
                if (StringUtils.equals(realCategory, "radio")) {
                    RadioFloatPlayer(context)
                } else {
                    ListMoviePlayer(context)
                }
            }
            ContentType.LIVE_PROGRAM -> {
                LiveVideoPlayer(context)
            }
            // For channels, only a category of exactly "radio" gives the live radio float player;
            // null or any other value gives live video.
            ContentType.CHANNLE -> {
                when (realCategory) {
                    "radio" -> {
                        LiveRadioFloatPlayer(context)
                    }

                    else -> {
                        LiveVideoPlayer(context)
                    }
                }
            }
            else -> CommonPlayerView(context)
        }
    }

    /**
     * Same null rule as createPlayer, but song detection uses cardEntity.isSong() instead of the
     * category, "radio" is ignored for on-demand types, and live items use the full-screen live
     * player.
     */
    fun createFullScreenPlayer(context: Context, cardEntity: CardEntity?, realCategory: String?): AbstractPlayerView? {
        if (cardEntity == null) {
            return null
        }

        if (cardEntity.isSong()) {
            return KidsSongPlayer(context);
        }

        return when(ContentType.with(cardEntity.type)) {
            ContentType.SONGS -> KidsSongPlayer(context)
            ContentType.MOVIE, ContentType.EPISODE -> {
                CommonPlayerView(context)
            }
            ContentType.SEASON, ContentType.SERIES -> {
                ListMoviePlayer(context)
            }
            ContentType.LIVE_PROGRAM -> {
                LiveVideoFullScreenPlayer(context)
            }
            ContentType.CHANNLE -> {
                when (realCategory) {
                    "radio" -> {
                        LiveRadioFloatPlayer(context)
                    }

                    else -> {
                        LiveVideoFullScreenPlayer(context)
                    }
                }
            }
            else -> CommonPlayerView(context)
        }
    }

    /**
     * Unlike the other two builders this never returns null; the default gives the on-demand
     * RadioFloatPlayer.
     */
    fun createFloatPlayer(context: Context, live: Boolean = false): AbstractPlayerView {
        return if (live) {
            LiveRadioFloatPlayer(context)
        } else {
            RadioFloatPlayer(context)
        }
    }
}
