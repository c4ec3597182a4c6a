/*
 * Fills the hero banner of a details page from CardEntity values and routes its buttons.
 * showContent draws the title, description, tags and images, and records the card as content.
 * setSeriesEntity also records the series, and setCurrentEpisodeToPlay records the episode that
 * play prefers. The click handlers are set once in init and read the fields at tap time, so they
 * always act on the latest content, series and episode. The play label depends on call order:
 * setMovieContent and non-season setRadioContent reset it to the plain play text.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonres.R as CommonR
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.GlideRequestFactory
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemLayoutDetailHeroBannerBinding
import ai.ixvozo.main.util.PageUtils
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.setDebounceClickListener
import banner.BannerListener

/**
 * The banner at the top of a details page: cover, logo, title, description and genres of a movie,
 * show or radio content, with play, trailer, wishlist, thumbs and share buttons. Play and thumbs go
 * to the page's BannerListener; wishlist and trailer to the callbacks the page hands over.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this FrameLayout.
     */
    val binding = ViewItemLayoutDetailHeroBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: BannerListener? = null
    private var content: CardEntity? = null
    private var series: CardEntity? = null
    private var episode: CardEntity? = null
    /**
     * An empty link keeps the share button inert and, once setShareLink runs, hidden.
     */
    private var shareLink = ""
    /**
     * Receives the series if one is set, otherwise the content.
     */
    private var wishesCallback: ((CardEntity) -> Unit)? = null

    init {
        // Plays the episode if one is set, otherwise the content. Nothing happens before content
        // is shown or without a listener.
        binding.playButton.setDebounceClickListener {
            (episode ?: content)?.let { listener?.onPlayClick(it) }
        }
        // Needs the content's externalId. The tapped view is passed on with it.
        binding.ivVideoLike.setDebounceClickListener { view ->
            content?.externalId?.let { listener?.onThumbsClick(it, view) }
        }
        binding.ivVideoAdd.setDebounceClickListener {
            (series ?: content)?.let { wishesCallback?.invoke(it) }
        }
        binding.ivVideoShare.setDebounceClickListener {
            // Shares only when a link is set and the view's context is itself an Activity. The app
            // name is used as the chooser title.
            if (shareLink.isNotEmpty() && context is Activity) {
                PageUtils.share(context, shareLink, context.getString(CommonR.string.app_name))
            }
        }
        // Stays hidden until setTrailer gets a non-empty URL.
        binding.ivTrailer.isVisible = false
    }

    fun attachListener(listener: BannerListener) {
        this.listener = listener
    }

    fun setShareLink(link: String) {
        shareLink = link
        binding.ivVideoShare.isVisible = link.isNotEmpty()
    }

    fun setSeriesEntity(series: CardEntity) {
        this.series = series
        // The series is also drawn as the content.
        showContent(series)
    }

    fun setCurrentEpisodeToPlay(episode: CardEntity) {
        this.episode = episode
        // Uses the numbered label only when both numbers are known. Example: season 2, episode 5
        // fills the string with the season and "5". Otherwise it falls back to the plain play
        // label. Season and episode are not cleared by later setters.
        binding.playButton.text = if (episode.seasonNum != null && episode.episodeNumber != null) {
            context.getString(R.string.banner_view_play_content_episode_number, episode.seasonNum, episode.episodeNumber.toString())
        } else {
            context.getString(R.string.banner_view_play_content)
        }
    }

    fun setMovieContent(card: CardEntity) {
        showContent(card)
        // Set after showContent so that a movie always shows the plain play label.
        binding.playButton.setText(R.string.banner_view_play_content)
    }

    fun setShowContent(card: CardEntity) {
        showContent(card)
    }

    /** Radio content shows its square picture and title in the radio frame instead of the cover. */
    @JvmOverloads
    fun setRadioContent(card: CardEntity, isSeason: Boolean = false) {
        showContent(card)
        // The radio frame is shown here and never hidden again by this view.
        binding.clRadioThumbnail.isVisible = true
        val square = card.elements.squareUrl
        if (square != null) {
            ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(square), GlideUtils, binding.ivRadioThumbnail, context)
        }
        // The placeholder covers the frame when there is no square URL.
        binding.ivRadioPlaceholder.isVisible = square == null
        // Season content keeps whatever label is already on the button.
        if (!isSeason) binding.playButton.setText(R.string.banner_view_play_content)
    }

    fun showLiked() {
        binding.ivVideoLike.setImageResource(R.drawable.ic_thumbs_up_outline)
    }

    fun showDisliked() {
        binding.ivVideoLike.setImageResource(R.drawable.ic_thumbs_down_outline)
    }

    fun updateWishListState(inWishList: Boolean) {
        // The icon shows whether the item is in the wishlist.
        binding.ivVideoAdd.setImageResource(if (inWishList) CommonR.drawable.ic_wishlist_check else CommonR.drawable.ic_add_white)
    }

    fun setProfileWishesCallback(callback: (CardEntity) -> Unit) {
        wishesCallback = callback
    }

    /** Shows the trailer button; a tap hands the trailer's URL to the callback. */
    fun setTrailer(url: String?, callback: (String) -> Unit) {
        binding.ivTrailer.isVisible = !url.isNullOrEmpty()
        // Each call replaces the click handler. A tap with a null URL does nothing.
        binding.ivTrailer.setDebounceClickListener { url?.let(callback) }
    }

    private fun showContent(card: CardEntity) {
        // Only content is replaced; series and episode keep their earlier values.
        content = card
        binding.tvRadioTitle.text = card.elements.title
        // Uses the card's description, or the element subtitle when the description is null.
        binding.tvVideoDescription.text = card.description ?: card.elements.subTitle
        binding.ivPlusVideoTag.isVisible = card.elements.showPlusLabel
        // Old genre tags are cleared first so they do not pile up when the banner is rebound.
        binding.layoutVideoCategory.removeAllViews()
        card.genreList?.forEach { binding.layoutVideoCategory.addTag(it) }
        // Uses the banner image, or the horizontal one if there is none. When both are null the
        // cover image is not reloaded.
        val cover = card.elements.bannerUrl ?: card.elements.horizontalUrl
        if (cover != null) {
            ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(cover), GlideUtils, binding.ivVideoCover, context)
        }
        card.elements.logoUrl?.let {
            ImageViewLoader.loadImage(GlideRequestFactory.buildOptions(it), GlideUtils, binding.ivVideoLogo, context)
        }
        // The "new" tag shows only for cards marked new.
        binding.tvNew.isVisible = card.isNew
    }
}
