/*
 * Routes taps on home-screen cards to the right screen and turns API data into CardEntity lists
 * for carousels. The click handlers branch on a card's type string or its is* flags. Plus cards
 * are gated behind login through AccountManager and AppNavigator. A card then launches
 * PlaybackActivity, opens a detail screen through NavigatorImpl, pushes a fragment onto
 * HomeContainerActivity or opens a link, and many playback paths also report to FirebaseManager.
 * The wishlist helper asks ProfileWishes whether a card is saved and toggles it. The two parsing
 * helpers map each DataType to its response class and wrap every element with CardEntity.with,
 * using the carousel's VideoCategoryItem.
 */
package ai.ixvozo.main.util

import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.HomeContainerActivity
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.NavigatorImpl
import ai.ixvozo.main.R
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.ContentType
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.epg.LiveEPGFragment
import ai.ixvozo.main.fragment.BaseHomeFragment
import ai.ixvozo.main.fragment.CardCallback
import ai.ixvozo.main.fragment.ContinueWatchingListFragment
import ai.ixvozo.main.fragment.SpecificCharacterFragment
import ai.ixvozo.main.fragment.ThematicFragment
import ai.ixvozo.main.fragment.ViewAllFragment
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.player.PlaybackActivity
import ai.ixvozo.main.profileWishes.ProfileWishes
import ai.ixvozo.main.profileWishes.ProfileWishesActionListener
import ai.ixvozo.main.profileWishes.ProfileWishesCallback
import ai.ixvozo.main.widget.TabletHomePageBannerView
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.CarouselId
import ai.ixvozo.videores.api.response.CommonResponse
import ai.ixvozo.videores.api.response.ContentGenreResp
import ai.ixvozo.videores.api.response.ContinueWatchingResp
import ai.ixvozo.videores.api.response.DataType
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import ai.ixvozo.videores.api.response.RecommendationChannelResp
import ai.ixvozo.videores.api.response.RecommendationResp
import ai.ixvozo.videores.api.response.ThemeResp
import ai.ixvozo.videores.api.response.TrendingResp
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import ai.ixvozo.videores.api.response.UnifyLiveResp
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import io.reactivex.schedulers.Schedulers
import app.analytics2.FirebaseManager
import device.DeviceHelper
import app.cards.listener.WatchNowListener
import observer.ApiObserver
import app.json.JsonUtils
import app.route.AppNavigator
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds no fields, so its functions depend only on their arguments and on shared singletons such
 * as AccountManager, DeviceHelper and the system clock.
 */
object CardEntityHelper {
    
    /**
     * 处理卡片点击事件
     */
    fun handleCategoryClick(
        activity: HomeContainerActivity,
        pageType: String,
        type: VideoCategoryItem,
        position: Int,
        resp: CardEntity,
        list: List<CardEntity>?,
        cardCallback: CardCallback?,
        model: HomeViewModel?
    ) {
        // Runs before any branching, so it fires for every tap, including taps that end in a login
        // redirect or do nothing.
        BaseHomeFragment.notifyItemClicked()
        val carouselType = resp.type
        val videoCategory = type.id
        // The continue-watching carousel is recognised by the category id, compared
        // case-insensitively. It is checked before the card's own type, so cards in that carousel
        // never reach the type branches below.
        if (CarouselId.CONTINEING_WATCH.id.equals(videoCategory, ignoreCase = true)) {
            // Signed-out users tapping Plus content go to login and the function returns. The
            // other branches reach the same outcome through if/else instead.
            if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                return
            }
            // Converts the 1-based season number to a 0-based index. For example, "3" gives 2,
            // while null, empty or the literal text "null" give 0.
            val seasonIndex = if (resp.seasonNum.isNullOrEmpty() || "null" == resp.seasonNum) {
                0
            } else {
                Integer.parseInt(resp.seasonNum) - 1
            }
            // Episode number 5 gives index 4, and a missing number gives 0.
            var episodeIndex = 0
            if (resp.episodeNumber != null) {
                episodeIndex = resp.episodeNumber - 1
            }
            // Episode, season and series cards first fetch the series aggregate by
            // externalSeriesId. The choice between the podcast screen and the video player then
            // comes from the fetched series' contentType, not the tapped card's.
            if (ContentType.EPISODE.contentType == resp.type || ContentType.SEASON.contentType == resp.type || ContentType.SERIES.contentType == resp.type) {
                // The loader shown here is hidden in both onFailed and onSuccess, so every outcome
                // of the request clears it.
                activity.showLoading("")
                // The request runs on the io scheduler, and results are delivered on the main
                // thread because the callbacks touch the activity's UI.
                VideoApiRepository.fetchAggregateDetail(ContentType.SERIES.contentType, "", "", resp.externalSeriesId, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<AggregateDetailInfo>() {
                        // On failure only the loader is hidden; nothing is opened and nothing is
                        // tracked.
                        override fun onFailed(code: Int, message: String?) {
                            activity.hideLoading()
                        }

                        override fun onSuccess(seriesItem: AggregateDetailInfo?) {
                            activity.hideLoading()
                            // A null body hides the loader and stops there.
                            if (seriesItem != null) {
                                val cardEntity = CardEntity.with(seriesItem)
                                if (ContentType.PODCAST.contentType.equals(cardEntity.contentType)) {
                                    // openPodcast receives the card built from the fetched series,
                                    // while launchFromPcw below receives the original tapped card.
                                    // Both get the 0-based indices computed above.
                                    activity.openPodcast(cardEntity, null, episodeIndex, pageType, seasonIndex)
                                } else {
                                    PlaybackActivity.launchFromPcw(true,activity, pageType, resp, seasonIndex, episodeIndex)
                                }
                                // The event mixes fields from the fetched series with the raw
                                // 1-based season and episode numbers of the tapped card, not the
                                // computed indices.
                                FirebaseManager.trackVideoStart(model?.contentAudience,
                                    pageType, cardEntity.elements?.title, resp.seasonNum, resp.episodeNumber,
                                    cardEntity.externalSeriesId, cardEntity.seasonId, cardEntity.assetExternalId, cardEntity.genreList, cardEntity.originalTitle)
                            }
                        }
                    })

            } else if (ContentType.PODCAST.contentType.equals(resp.contentType)) {
                // A podcast recognised by the card's own contentType opens directly, without the
                // fetch used above.
                activity.openPodcast(resp,null,episodeIndex, pageType, seasonIndex)
                FirebaseManager.trackVideoStart(model?.contentAudience,
                    pageType, resp.elements?.title, resp.seasonNum, resp.episodeNumber,
                    resp.externalSeriesId, resp.seasonId, resp.assetExternalId, resp.genreList, resp.originalTitle)
            } else {
                // Other continue-watching cards go straight to playback with the surrounding list
                // and the 0-based indices.
                PlaybackActivity.launchWithPosition(activity, pageType, resp, list, seasonIndex, episodeIndex)

                FirebaseManager.trackVideoStart(model?.contentAudience,
                    pageType, resp.elements?.title, resp.seasonNum, resp.episodeNumber,
                    resp.externalSeriesId, resp.seasonId, resp.assetExternalId, resp.genreList, resp.originalTitle)
            }
        } else if (CarouselId.LIVESPORT.id.equals(type.id, ignoreCase = true)) {
            // Live-sport carousels leave the decision to the callback: no login check and no
            // analytics here, and nothing happens when the callback is null.
            if (cardCallback != null) {
                cardCallback.onCardChanged(position, resp, list)
            }
        } else if (resp.isSong || resp.isEpisode) {
            // The song and episode flags are tested before the type string, so such cards never
            // reach the live, channel or detail branches below.
            if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
            } else {
                PlaybackActivity.launch(activity, pageType, resp, list, position)
                FirebaseManager.trackVideoStart(model?.contentAudience,
                    pageType, resp.elements?.title, resp.seasonNum, resp.episodeNumber,
                    resp.externalSeriesId, resp.seasonId, resp.assetExternalId, resp.genreList, resp.originalTitle)
            }
        } else if (carouselType == ContentType.LIVE_PROGRAM.contentType) {
            if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
            } else {
                // A live-program card without a program object does nothing.
                val program = resp.program
                if (program != null) {
                    val startDateStr = program.startDate
                    val nowDate = System.currentTimeMillis()
                    // startDate must be a numeric string of epoch milliseconds, or toLong throws.
                    // If it lies after System.currentTimeMillis, the user only sees an "available
                    // on" toast with the formatted air date and nothing plays.
                    if (nowDate < startDateStr.toLong()) {
                        model?.showToast(
                            activity.getString(R.string.text_available_on) + " " +
                                    TimeFormatter.formatAirDate(startDateStr.toLong()), 0
                        )
                    } else {
                        PlaybackActivity.launch(activity, pageType, resp, list, position)
                        FirebaseManager.trackVideoStart(model?.contentAudience,
                            pageType, resp.elements?.title, resp.seasonNum, resp.episodeNumber,
                            resp.externalSeriesId, resp.seasonId, resp.assetExternalId, resp.genreList, resp.originalTitle)
                    }
                }
            }
        } else if (carouselType == ContentType.CHANNLE.contentType) {
            // When DeviceHelper reports no network, a channel tap is ignored silently, before the
            // login check even runs.
            if (DeviceHelper.isNetworkAvailable()) {
                if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    PlaybackActivity.launch(activity, pageType, resp, list, position)
                    // Channels are reported as a live-show watch with the program name and episode
                    // id, not as a video start.
                    FirebaseManager.trackWatchLiveShow(model?.contentAudience, resp.name, resp.channelId,
                        resp.program?.name, resp.program?.episodeId, resp.elements.isLive, pageType)
                }
            }
        } else if (carouselType == ContentType.MOVIE.contentType) {
            // Movies, series and seasons all open the detail page, which receives the whole card
            // serialised as JSON.
            NavigatorImpl.openDetail(activity, JsonUtils.toJsonString(resp), pageType)
        } else if (carouselType == ContentType.SERIES.contentType) {
            NavigatorImpl.openDetail(activity, JsonUtils.toJsonString(resp), pageType)
        } else if (carouselType == ContentType.SEASON.contentType) {
            NavigatorImpl.openDetail(activity, JsonUtils.toJsonString(resp), pageType)
        } else if (carouselType == ContentType.THEME.contentType) {
            // The whole card is serialised and handed to ThematicFragment together with the page
            // type.
            val theme = JsonUtils.toJsonString(resp)
            activity.openFragment(ThematicFragment.newInstance(theme, pageType))
        } else if (carouselType == ContentType.GENRE.contentType) {
            val apiBean = resp.apiBean
            if (apiBean != null) {
                // Genre cards become a landscape view-all list built from apiBean. The path is
                // formatted through ApiConfig, the dataType is mapped with DataType.with, the
                // query becomes the conditions and the card name becomes the header. Without an
                // apiBean the tap does nothing.
                val categoryItem = VideoCategoryItem.builder()
                    .category(VideoCategory.LANDSCAPE)
                    .viewAllUrl(ApiConfig.formatUrl(apiBean.path))
                    .dataType(DataType.with(apiBean.dataType))
                    .conditions(apiBean.query)
                    .headerTitle(resp.name)
                    .build()
                activity.openFragment(
                    ViewAllFragment.newInstance(
                        JsonUtils.toJsonString(categoryItem)
                    )
                )
            }
        } else if (carouselType == ContentType.CHARACTER.contentType) {
            val apiBean = resp.apiBean
            if (apiBean != null) {
                // Character cards pass the title, the background image URL (an empty string when
                // null) and the apiBean as JSON.
                val title = resp.elements.title
                val thumbnailUrl = resp.elements.backgroundUrl ?: ""
                val jsonString = JsonUtils.toJsonString(apiBean)
                activity.openFragment(
                    SpecificCharacterFragment.newInstance(title, thumbnailUrl, jsonString)
                )
            }
        } else if (carouselType == ContentType.LINK.contentType) {
            val apiBean = resp.apiBean
            if (apiBean != null && apiBean.path != null) {
                // The link opens only when both apiBean and its path are present.
                ai.ixvozo.main.util.PageUtils.openLink(activity, apiBean.path)
            }
        } else if (carouselType == ContentType.PLAYLINK.contentType) {
            if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
            } else {
                // This launch omits the position argument that the song and channel branches pass.
                PlaybackActivity.launch(activity, pageType, resp, list)
                FirebaseManager.trackVideoStart(model?.contentAudience,
                    pageType, resp.elements?.title, resp.seasonNum, resp.episodeNumber,
                    resp.externalSeriesId, resp.seasonId, resp.assetExternalId, resp.genreList, resp.originalTitle)
            }
        } else if (carouselType == ContentType.PILLAR.contentType) {
            // Pillar cards are handled exactly like genre cards, as a landscape view-all list
            // built from apiBean.
            val apiBean = resp.apiBean
            if (apiBean != null) {
                val categoryItem = VideoCategoryItem.builder()
                    .category(VideoCategory.LANDSCAPE)
                    .viewAllUrl(ApiConfig.formatUrl(apiBean.path))
                    .dataType(DataType.with(apiBean.dataType))
                    .conditions(apiBean.query)
                    .headerTitle(resp.name)
                    .build()
                activity.openFragment(
                    ViewAllFragment.newInstance(
                        JsonUtils.toJsonString(categoryItem)
                    )
                )
            }
        }
    }

    /**
     * 处理卡片点击事件
     */
    fun handleItemClick(
        activity: HomeContainerActivity,
        pageType: String,
        position: Int,
        item: CardEntity,
        viewModel: HomeViewModel
    ) {
        // Every tap is dropped while DeviceUtils.isTablet() returns true, so nothing after this line runs for
        // that tap.
        if (DeviceUtils.isTablet()) return
        // The first matching branch wins. The flag tests come before the type comparisons, and
        // types that match no branch are ignored.
        when {
            
            item.isSong || item.isEpisode -> {
                if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    // Playback gets only the card, with no list or position, unlike
                    // handleCategoryClick.
                    PlaybackActivity.launch(activity, pageType, item)
                    FirebaseManager.trackVideoStart(viewModel.contentAudience,
                        pageType, item.elements?.title, item.seasonNum, item.episodeNumber,
                        item.externalSeriesId, item.seasonId, item.assetExternalId, item.genreList, item.originalTitle)
                }
            }

            item.isMovie ||
                    item.isSeason ||
                   item.isSeries -> {
                NavigatorImpl.openDetail(
                    activity, JsonUtils.toJsonString(item), pageType
                )
            }

            // Same login and start-time rules as the live-program branch of handleCategoryClick,
            // and a null program again does nothing.
            item.isLiveProgram -> {
                if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    val program = item.program
                    if (program != null) {
                        val startDateStr = program.startDate
                        val nowDate = System.currentTimeMillis()
                        if (nowDate < startDateStr.toLong()) {
                            viewModel.showToast(activity.getString(R.string.text_available_on) + " " + TimeFormatter.formatAirDate(startDateStr.toLong()), 0)
                        } else {
                            PlaybackActivity.launch(activity, pageType, item)
                            FirebaseManager.trackVideoStart(viewModel.contentAudience,
                                pageType, item.elements?.title, item.seasonNum, item.episodeNumber,
                                item.externalSeriesId, item.seasonId, item.assetExternalId, item.genreList, item.originalTitle)
                        }
                    }
                }
            }
            item.type == ContentType.THEME.contentType -> {

                val theme = JsonUtils.toJsonString(item)
                activity.openFragment(
                    ThematicFragment.newInstance(theme, pageType)
                )
            }
            item.type == ContentType.LINK.contentType -> {
                val apiBean = item.apiBean
                if (apiBean != null && apiBean.path != null) {
                    PageUtils.openLink(activity, apiBean.path)
                }
            }
            // Here a play-link also needs a non-null apiBean with a path before launching.
            // Otherwise the tap does nothing after the login check.
            item.type == ContentType.PLAYLINK.contentType -> {
                if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    val apiBean = item.apiBean
                    if (apiBean != null && apiBean.path != null) {
                        PlaybackActivity.launch(activity, pageType, item)
                        FirebaseManager.trackVideoStart(viewModel.contentAudience,
                            pageType, item.elements?.title, item.seasonNum, item.episodeNumber,
                            item.externalSeriesId, item.seasonId, item.assetExternalId, item.genreList, item.originalTitle)
                    }
                }
            }
        }
    }

    /**
     * 处理卡片点击事件
     */
    fun handleCardClick(
        activity: HomeContainerActivity,
        pageType: String,
        position: Int,
        item: CardEntity,
        list: List<CardEntity>?,
        model: HomeViewModel?,
        callback: (CardEntity, Int) -> Unit
    ) {

        val carouselType = item.type
        // These branches test only the card's is* flags. Movies play directly here instead of
        // opening a detail page as in the other handlers.
        when {
            item.isMovie || item.isSong || item.isEpisode -> {
                // Nested form of the same rule used elsewhere: a signed-in user or a non-Plus card
                // plays, and a signed-out user tapping a Plus card is sent to login.
                if (item.elements.isPlus) {
                    if (!AccountManager.getInstance().isLoginSuccess) {
                        AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                    } else {
                        PlaybackActivity.launch(activity, pageType, item, list, position)
                    }
                } else {
                    PlaybackActivity.launch(activity, pageType, item, list, position)
                }
            }

            // Series and seasons open the detail page with the card serialised as JSON.
            item.isSeries || item.isSeason -> {
                NavigatorImpl.openDetail(
                    activity, JsonUtils.toJsonString(item), pageType
                )
            }

            item.isThematic -> {
                val json = JsonUtils.toJsonString(item)
                activity.openFragment(
                    ThematicFragment.newInstance(json, pageType)
                )
            }
            // The link opens only when apiBean and its path are both present.
            item.isExternalLink -> {
                val apiBean = item.apiBean
                if (apiBean != null && apiBean.path != null) {
                    PageUtils.openLink(activity, apiBean.path)
                }
            }

            item.isPlayLink -> {
                if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    PlaybackActivity.launch(activity, pageType, item, list, position)
                }
            }
            else -> {
                // On the pages listed in isSpecialPageType, unmatched cards go to the caller's
                // callback with their position; on other pages they play directly. Both paths
                // apply the same Plus login gate first.
                if (isSpecialPageType(pageType)) {
                    if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                        AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                    } else {
                        callback(item, position)
                    }
                } else {
                    if (item.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                        AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                    } else {
                        PlaybackActivity.launch(activity, pageType, item, list, position)
                    }
                }
            }
        }

        // The condition reduces to "Plus card and not signed in". Only those taps send no
        // analytics, whichever branch ran above, so detail, theme and link taps are tracked too.
        if (!(AccountManager.getInstance().isLoginSuccess && item.elements.isPlus) && item.elements.isPlus) {
            return
        }

        val user = model?.contentAudience
        val program = item.program

        // The event is chosen by page type, not card type. For example, pageType "live" sends a
        // live-show watch with the fixed source "channels".
        if (StringUtils.equals(pageType, "live")) {
            FirebaseManager.trackWatchLiveShow(user, item.name,
                item.channelId, program?.name, program?.episodeId, item.elements?.isLive, "channels")
        } else if (StringUtils.equals(pageType, "sports")) {
            FirebaseManager.trackSportsBanner(user, item.name,
                program?.episodeId, item.originalTitle)
        } else if (StringUtils.equals(pageType, "radio")) {
            FirebaseManager.trackRadioStart(user, item.name,
                item.channelId, program?.name)
        } else {
            // Every other page, including kids_majid_tv and theme-ramada, reports a video start.
            FirebaseManager.trackVideoStart(user, pageType,
                item.elements?.title, item.seasonNum,item.episodeNumber,
                item.externalSeriesId, item.seasonId, item.assetExternalId,
                item.genreList, item.originalTitle)
        }
    }

     /**
      * True for the five page types whose unmatched taps go through the callback in handleCardTap.
      * A null page type returns false, assuming StringUtils.equals compares the two values.
      */
     fun isSpecialPageType(pageType: String?): Boolean {
        return StringUtils.equals(pageType, "radio") ||
                StringUtils.equals(pageType, "sports") ||
                StringUtils.equals(pageType, "live") ||
                StringUtils.equals(pageType, "kids_majid_tv") ||
                StringUtils.equals(pageType, "theme-ramada")
    }

    /**
     * Signed-out users are sent to login. Otherwise ProfileWishes reports through the lambda
     * whether the card is saved, and the card is then removed or added. The banner state and
     * confirmation toast change only when the view is a TabletHomePageBannerView; other views get
     * no visual update.
     */
    fun handleAddVideoAction(
        activity: HomeContainerActivity,
        model: HomeViewModel?,
        view: IBannerView<WatchNowListener>?,
        position: Int,
        item: CardEntity
    ) {
        if (!AccountManager.getInstance().isLoginSuccess) {
            AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
            return
        }
        ProfileWishes.isInProfileWishes(item) { isInWishes ->
            if (isInWishes) {
                ProfileWishes.removeWish(item, object : ProfileWishesActionListener {
                    override fun onWishRemoved(videoId: String?) {
                        // This callback only shows the error toast with the video id. The banner
                        // flip and the removal toast happen in onWishesCleared.
                        model?.showErrorToast(videoId, -1)
        
                    }

                    override fun onWishesCleared() {
                        if (view == null) return
                        if(view is TabletHomePageBannerView){
                            // Marks the banner item at this position as not saved, then confirms
                            // with a close-icon toast.
                            view.updateWishesState(position, false)
                            model?.showToast(activity.getString(R.string.removed_from_wishlist), ai.ixvozo.commonres.R.drawable.ic_close)
                        }
                    }
                })
            } else {
                ProfileWishes.addWish(item, object : ProfileWishesCallback {
                    // The banner flips to saved and the toast appears from onStart. onFailure
                    // shows only an error toast and does not reset the banner.
                    override fun onStart() {
                        if (view == null) return
                        if(view is TabletHomePageBannerView){
                            view.updateWishesState(position, true)
                            model?.showToast(activity.getString(R.string.added_to_wishlist), ai.ixvozo.commonres.R.drawable.ic_wishlist_check)
                        }
                    }

                    override fun onFailure(videoId: String?) {
                        model?.showErrorToast(videoId, -1)
                    }
                })
            }
        }
    }

    /**
     * Handles taps on a carousel header. Songs and Characters do not navigate but call onShow or
     * onHide on the callback, which does nothing when it is null. Continue-watching opens its own
     * list fragment, and every other category opens a view-all list with the category as JSON.
     */
    fun openCategory(holder: HomeContainerActivity, category: VideoCategoryItem, pType: String?, paramsMap: MutableMap<String?, String?>, cardCallback: CardCallback?) {
        BaseHomeFragment.notifyItemClicked()
        if (CarouselId.SONGS.id.equals(category.id, ignoreCase = true)) {
            cardCallback?.onShow()
        } else if (CarouselId.Characters.id.equals(category.id, ignoreCase = true)) {
            cardCallback?.onHide()
        } else if (CarouselId.CONTINEING_WATCH.id.equals(category.id, ignoreCase = true)) {
            holder.openFragment(ContinueWatchingListFragment.newInstance(JsonUtils.toJsonString(category)))
        } else {
            holder.openFragment(
                ViewAllFragment.newInstance(
                    JsonUtils.toJsonString(category)
                )
            )
        }
    }

    fun openLiveGuide(holder: HomeContainerActivity, pageType: String, channels: List<CardEntity>) {
        // The guide receives its title from GuideTextHelper for the page type, the page type
        // itself and the channel list serialised as JSON.
        val bundle = Bundle().apply {
            putString("extra.title", GuideTextHelper.getGuideTitle(pageType))
            putString("extra.page.type", pageType)
            putString("extra.channels", JsonUtils.toJson(channels))
        }
        val liveEPGFragment = LiveEPGFragment()
        liveEPGFragment.arguments = bundle
        // Uses showFragment, while the other helpers here use openFragment.
        holder.showFragment(liveEPGFragment)
    }

    /**
     * A non-empty trailerUrl plays regardless of login. With no trailer, a signed-out user goes to
     * login and a signed-in user sees nothing happen.
     */
    fun playTrailerOrSignIn(activity: Activity, pageType: String, position: Int, entity: CardEntity, items: List<CardEntity>) {
        if (!TextUtils.isEmpty(entity.trailerUrl)) {
            PlaybackActivity.launch(activity, pageType, entity, items, position)
        } else if (!AccountManager.getInstance().isLoginSuccess()) {
            AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
        }
    }

    /**
     * Accepts any Activity. The theme and genre branches open fragments only when it is a
     * HomeContainerActivity, and no branch here sends analytics.
     */
    fun openCardFromActivity(activity: Activity, model: HomeViewModel?, resp: CardEntity, pageType: String) {
        val carouselType = resp.type
        when {
            carouselType == ContentType.LIVE_PROGRAM.contentType -> {
                if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    // Reads the card's own startDate rather than program.startDate as the other
                    // handlers do, so it must be numeric epoch milliseconds for toLong.
                    val startDate = resp.startDate
                    val nowDate = System.currentTimeMillis()

                    if (nowDate < startDate.toLong()) {
                        model?.showToast(activity.getString(R.string.text_available_on) + " " + TimeFormatter.formatAirDate(startDate.toLong()), 0)
                    } else {
                        // Launches with a null list and position 0, so playback has no
                        // neighbouring items.
                        PlaybackActivity.launch(activity, pageType, resp, null, 0)
                    }

                }
            }

            // Offline channel taps are ignored before the login check.
            carouselType == ContentType.CHANNLE.contentType -> {
                if (DeviceHelper.isNetworkAvailable()) {
                    if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                        AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                    } else {
                        PlaybackActivity.launch(activity, pageType, resp)
                    }
                }
            }
            // Songs open the detail page here, whereas the other handlers play them.
            carouselType == ContentType.MOVIE.contentType ||
             carouselType == ContentType.SONGS.contentType -> {
                NavigatorImpl.openDetail(
                    activity, JsonUtils.toJsonString(resp), pageType
                )
            }
            carouselType == ContentType.SERIES.contentType -> {
                NavigatorImpl.openDetail(
                    activity, JsonUtils.toJsonString(resp), pageType
                )
            }
            carouselType == ContentType.SEASON.contentType -> {
                NavigatorImpl.openDetail(
                    activity, JsonUtils.toJsonString(resp), pageType
                )
            }
            // The link opens only when apiBean and its path are both present.
            carouselType == ContentType.LINK.contentType -> {
                val apiBean = resp.apiBean
                if (apiBean != null && apiBean.path != null) {
                    PageUtils.openLink(activity, apiBean.path)
                }
            }
            carouselType == ContentType.THEME.contentType -> {
                if (activity is HomeContainerActivity) {
                    val theme = JsonUtils.toJsonString(resp)
                    activity.openFragment(
                        ThematicFragment.newInstance(theme, pageType)
                    )
                }
            }
            carouselType == ContentType.GENRE.contentType -> {
                val apiBean = resp.apiBean
                // Both a non-null apiBean and a HomeContainerActivity are needed to open the
                // landscape view-all list.
                if (apiBean != null && activity is HomeContainerActivity) {
                    val categoryItem = VideoCategoryItem.builder()
                        .category(VideoCategory.LANDSCAPE)
                        .viewAllUrl(ApiConfig.formatUrl(apiBean.path))
                        .dataType(DataType.with(apiBean.dataType))
                        .conditions(apiBean.query)
                        .headerTitle(resp.name)
                        .build()
                    activity.openFragment(
                        ViewAllFragment.newInstance(
                            JsonUtils.toJsonString(categoryItem)
                        )
                    )
                }
            }
            carouselType == ContentType.PLAYLINK.contentType -> {
                if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess) {
                    AppNavigator.getInstance().accountNavigator.startLogin(activity, null)
                } else {
                    PlaybackActivity.launch(activity, pageType, resp)
                }
            }
        }
    }

    /**
     * Each DataType names the class used to parse the JSON array, and every parsed element is
     * wrapped with CardEntity.with(element, item). UNIFY and RECOMMENDATION parse a wrapper object
     * and read its contents instead. Null or any unlisted DataType falls to the else branch and is
     * parsed as RecommendVideoResponse.
     */
    fun parseCardsFromJson(dataType: DataType?, data: String?, item: VideoCategoryItem): List<CardEntity> {
        val respList: List<CardEntity>
        when (dataType) {
            DataType.LIVE -> respList = JsonUtils.parseList(
                data,
                UnifyLiveResp::class.java
            ).map { programResp ->
                CardEntity.with(
                    programResp,
                    item
                )
            }

            DataType.TRENDING -> respList = JsonUtils.parseList(
                data,
                TrendingResp::class.java
            ).map { trendingResp ->
                CardEntity.with(
                    trendingResp,
                    item
                )
            }

            DataType.PCW -> respList = JsonUtils.parseList(
                data,
                ContinueWatchingResp::class.java
            ).map { programResp ->
                CardEntity.with(
                    programResp,
                    item
                )
            }

            DataType.CHANNEL -> respList = JsonUtils.parseList(
                data,
                RecommendationChannelResp::class.java
            ).map { channel ->
                CardEntity.with(
                    channel,
                    item
                )
            }

            DataType.GENRE -> respList = JsonUtils.parseList(
                data,
                ContentGenreResp::class.java
            ).map { programResp ->
                CardEntity.with(
                    programResp,
                    item
                )
            }

            DataType.UNIFY -> {
                val wrapResp =
                    JsonUtils.parseObject(
                        data,
                        UnifiedWrapResp::class.java
                    )
                // Null or empty contents give an empty list rather than an exception from map.
                respList = if (wrapResp.contents.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    wrapResp.contents.map { unifiedResp ->
                        CardEntity.with(
                            unifiedResp,
                            item
                        )
                    }
                }
            }

            DataType.THEME -> respList = JsonUtils.parseList(
                data,
                ThemeResp::class.java
            ).map { programResp ->
                CardEntity.with(
                    programResp,
                    item
                )
            }

            DataType.RECOMMENDATION -> {
                val recommendationRespList =
                    JsonUtils.parseObject(
                        data,
                        RecommendationResp::class.java
                    )
                // The title is copied only when contents is non-empty. It mutates the caller's
                // item before mapping, so CardEntity.with receives the updated item, and a null or
                // empty title from the response still overwrites it.
                respList = if (recommendationRespList.contents.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    // Set the categoryTitle from the recommendation response
                    item.categoryTitle = recommendationRespList.categoryTitle
                    recommendationRespList.contents.map { recommendationItem ->
                        CardEntity.with(
                            recommendationItem,
                            item
                        )
                    }
                }
            }

            else -> respList = JsonUtils.parseList(
                data,
                RecommendVideoResponse::class.java
            ).map { programResp ->
                CardEntity.with(
                    programResp,
                    item
                )
            }
        }

        return respList
    }

    /**
     * Same mapping as parseCardsFromJson, but from an already parsed CommonResponse. It returns
     * (total, cards), where total stays 0 except for UNIFY and RECOMMENDATION, which take the
     * wrapper's size field. For example, size 40 with 10 contents returns (40, 10 cards).
     */
    fun convertResponseToCards(dataType: DataType, commonResponse: CommonResponse, item: VideoCategoryItem): Pair<Int, List<CardEntity>> {
        var total = 0
        // Used as an expression without else, so the branches must cover every DataType value.
        // Adding a value stops compilation until it is handled here.
        val cardList: List<CardEntity> = when (dataType) {
            DataType.LIVE -> {
                commonResponse.unifyLiveRespList
                    .map { programResp ->
                        CardEntity.with(
                            programResp,
                            item
                        )
                    }
            }

            DataType.TRENDING -> {
                commonResponse.trendingRespList
                    .map { trendingResp ->
                        CardEntity.with(
                            trendingResp,
                            item
                        )
                    }
            }

            DataType.PCW -> {
                commonResponse.continueWatchingRespList
                    .map { programResp ->
                        CardEntity.with(
                            programResp,
                            item
                        )
                    }
            }

            DataType.CHANNEL -> {
                commonResponse.channelRespList
                    .map { channelResp ->
                        CardEntity.with(
                            channelResp,
                            item
                        )
                    }
            }

            DataType.GENRE -> {
                commonResponse.contentGenreList
                    .map { programResp ->
                        CardEntity.with(
                            programResp,
                            item
                        )
                    }
            }

            DataType.UNIFY -> {
                val unifiedResp = commonResponse.unifiedWrapResp
                // Set before the contents check, so an empty page still reports the wrapper's
                // size.
                total = unifiedResp.size

                if (unifiedResp.contents.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    unifiedResp.contents
                        .map { ci ->
                            CardEntity.with(
                                ci,
                                item
                            )
                        }
                }
            }
            DataType.THEME -> {
                commonResponse.themeRespList
                    .map { ci ->
                        CardEntity.with(
                            ci,
                            item
                        )
                    }
            }
            DataType.RECOMMENDATION -> {
                val recommendationResp = commonResponse.recommendationResp
                total = recommendationResp.size

                // Only null contents is special-cased; an empty list simply maps to no cards. The
                // category title is copied only when non-empty, unlike parseCardsFromJson.
                if (recommendationResp.contents == null) {
                    mutableListOf()
                } else {
                    if(!TextUtils.isEmpty(recommendationResp.categoryTitle))
                        item.categoryTitle = recommendationResp.categoryTitle
                    recommendationResp.contents
                        .map { ci ->
                            CardEntity.with(
                                ci,
                                item
                            )
                        }
                }
            }
            // VIDEO and CHARACTER yield no cards here, while parseCardsFromJson parses VIDEO as
            // RecommendVideoResponse through its else branch.
            DataType.VIDEO -> {
                mutableListOf()
            }
            DataType.CHARACTER -> {
                mutableListOf()
            }
        }

        return Pair(total, cardList)
    }
}
