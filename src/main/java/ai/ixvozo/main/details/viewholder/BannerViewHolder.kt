/*
 * Binds detail-screen data into a BannerView row: share link, series, episode, season, like state,
 * wish list and trailer. The constructor sizes the banner once from device type, radioMode and
 * screen width. Callers attach data through separate bind and show methods. The play button's
 * enabled state is shared between them: disablePlayButton turns it off, and setEpisodeToPlay or
 * showEpisode turn it back on. Null or empty inputs make most methods return without touching the
 * view.
 */
package ai.ixvozo.main.details.viewholder

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutBannerViewBinding
import ai.ixvozo.main.details.domain.LikeDislike
import ai.ixvozo.main.widget.BannerView
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.Seasons
import ai.ixvozo.videores.api.response.TrailerInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import banner.BannerListener
import com.blankj.utilcode.util.SizeUtils
import device.DeviceHelper
import device.ScreenMetrics
import kotlin.math.max

class BannerViewHolder(binding: ViewLayoutBannerViewBinding, private val radioMode: Boolean = false) :
    RecyclerView.ViewHolder(binding.root) {

    private var bannerView: BannerView = binding.bannerView

    init {
        // Minimum banner height in pixels: on mobile it is 291dp in radio mode and 317dp
        // otherwise; on other devices it is 387dp.
        val height =
            if (DeviceHelper.isMobile()) {
                if (radioMode) SizeUtils.dp2px(291.0f) else SizeUtils
                    .dp2px(317.0f)
            } else
                SizeUtils.dp2px(387.0f)
        // Integer arithmetic example: a 1080px-wide screen gives 1080 * 9 / 16 = 607px. That is
        // used unless the minimum height is larger.
        val screenWidth = ScreenMetrics.getScreenWidth(bannerView.context)
        // Height is the larger of the 16:9 height and the minimum banner height
        binding.bannerView.layoutParams =
            FrameLayout.LayoutParams(screenWidth, (max(screenWidth * 9 / 16, height)))
    }

    fun bindAggregate(aggregateDetailInfo: AggregateDetailInfo?, bannerListener: BannerListener) {
        // A null info leaves the banner untouched, with no listener attached. A missing share link
        // is passed as an empty string.
        aggregateDetailInfo?.let {
            bannerView.attachListener(bannerListener)
            bannerView.setShareLink(aggregateDetailInfo.shareLink ?: "")
        }
    }

    fun bindSeries(
        aggregateDetailInfo: AggregateDetailInfo?,
        series: CardEntity?,
        bannerListener: BannerListener,
    ) {
        // Both arguments are required; if either is null, nothing is bound, not even the listener.
        if (aggregateDetailInfo == null || series == null) return
        bannerView.attachListener(bannerListener)
        bannerView.setSeriesEntity(series)
        bannerView.setShareLink(aggregateDetailInfo.shareLink ?: "")
    }

    fun disablePlayButton() {
        bannerView.binding.playButton.isEnabled = false
    }

    fun setEpisodeToPlay(episode: CardEntity?) {
        // A null episode leaves the play button in whatever state it had, for example still
        // disabled by disablePlayButton.
        episode?.let {
            bannerView.setCurrentEpisodeToPlay(episode)
            bannerView.binding.playButton.isEnabled = true
        }
    }

    fun showEpisode(episode: CardEntity?, isRadio: Boolean) {
        if (episode == null)
            return
        bannerView.binding.playButton.isEnabled = true
        if (isRadio) {
            bannerView.setRadioContent(episode)
        } else {
            bannerView.setMovieContent(episode)
        }
    }

    fun showSeason(seasonId: String, seasons: List<Seasons>?) {
        if (seasonId.isEmpty() || seasons.isNullOrEmpty())
            return
        val season = if (radioMode) {
            // When no season's externalId matches seasonId, the last season in the list is shown
            // instead.
            seasons.firstOrNull { it.externalId == seasonId } ?: seasons.last()
        } else {
            seasons.firstOrNull { it.externalId == seasonId } ?: seasons.lastOrNull() ?: return
        }
        val cardEntitySeason = CardEntity.with(season)
        // Radio mode renders the season as radio content flagged true, while other modes use the
        // show layout.
        if (radioMode) {
            bannerView.setRadioContent(cardEntitySeason, true)
        } else {
            bannerView.setShowContent(cardEntitySeason)
        }
    }

    fun setLikeState(isLiked: LikeDislike) {
        // Any LikeDislike value other than LIKE or DISLIKE leaves the current display unchanged.
        when (isLiked) {
            LikeDislike.LIKE -> bannerView.showLiked()
            LikeDislike.DISLIKE -> bannerView.showDisliked()
            else -> {}
        }
    }

    fun setInWishList(inWishList: Boolean, profileWishesCallback: (CardEntity) -> Unit) {
        bannerView.updateWishListState(inWishList)
        bannerView.setProfileWishesCallback(profileWishesCallback)
    }

    fun playTrailer(trailerInfo: TrailerInfo, trailerCallback: (String) -> Unit) {
        // Skips the trailer entirely when no non-empty trailer URL is available, so the callback
        // is never registered.
        if (trailerInfo.getTrailerUrl() == null
            || trailerInfo.getTrailerUrl()?.isEmpty() == true
        )
            return
        bannerView.setTrailer(trailerInfo.attachmentPlayingInfo.url, trailerCallback)
    }
}
