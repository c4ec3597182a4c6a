/*
 * Hosts a themed content page: a background image header, an optional hero banner, an inline
 * banner player and a child BaseRowsFragment of content rows, all inside one NestedScrollView.
 * Card and row events from the rows and banner come back through the listener overrides, which
 * mostly hand off to CardEntityHelper, while playback requests go through playCardEntity into the
 * PlayerManager. Nested scrolling drives the background parallax, pauses or resumes the hero
 * banner and hides or shows the host's bottom bar. Most handlers need the host
 * HomeContainerActivity, which is only attached in onActivityCreated, so events arriving earlier
 * or under another host are ignored.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.commonres.widget.CountdownListener
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.HomeContainerActivity
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.NavigatorImpl
import ai.ixvozo.main.R
import ai.ixvozo.main.TabModeListener
import ai.ixvozo.main.banner.BannersFactory
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.base.BaseRowsFragment
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.CardType
import ai.ixvozo.main.databinding.FragmentBaseThematicLayoutBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.player.PlaybackActivity
import ai.ixvozo.main.player.services.PlayerController
import ai.ixvozo.main.player.utils.PlayerManager
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.util.TimeFormatter
import ai.ixvozo.main.util.PageUtils
import ai.ixvozo.main.vm.TabHomeViewModel
import ai.ixvozo.main.widget.TabMode
import ai.ixvozo.videores.api.response.CarouselId
import ai.ixvozo.videores.api.response.ThumbnailOptionsBean
import app.analytics2.FirebaseManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import app.ui.setDebounceClickListener
import app.json.JsonUtils
import app.cards.listener.ItemClickListener
import app.cards.listener.WatchNowListener
import app.route.AppNavigator
import device.ScreenMetrics

open class BaseThematicFragment : BaseMvvmFragment<FragmentBaseThematicLayoutBinding, HomeViewModel>(),
    TabModeListener, WatchNowListener, ItemClickListener {
    /**
     * thematicFragment is declared here but not read anywhere in this class.
     */
    private var thematicFragment: ThematicFragment? = null
    private var baseRowsFragment: BaseRowsFragment? = null
    /**
     * Set only in onActivityCreated, and only when the host activity is a HomeContainerActivity;
     * null otherwise, which makes most event handlers return early.
     */
    private var holder: HomeContainerActivity? = null
    private var tabViewModel: TabHomeViewModel? = null

    /**
     * Created in onViewCreated; onNestedScroll assumes it is non-null whenever the bottom bar is
     * toggled.
     */
    private var bannerPlayerHelper: PlayerManager? = null
    private var heroBannerView: IBannerView<WatchNowListener>? = null

    private var videoCategoryItem: VideoCategoryItem? = null
    /**
     * Set by updateBanners to the same object as videoCategoryItem, so edits made through newItem
     * also change videoCategoryItem.
     */
    private var newItem: VideoCategoryItem? = null
    /**
     * Last list passed to updateBanners, kept so refreshTopContainer can re-feed a re-created hero
     * banner and playRadio gets the full list.
     */
    private var cardEntities: List<CardEntity>? = null

    /**
     * Read from the "extra.from" argument; when set it overrides getPageType() in onHeaderClick.
     */
    private var fromPageType: String? = null

    /**
     * Direction latches: the bottom bar is toggled once per scroll direction, not on every scroll
     * event, until the rows RecyclerView goes idle and clears both.
     */
    private var isRunningUP = false
    private var isRunningDown = false

    /**
     * Running sum of scroll deltas since the last idle state; reset to 0 when the rows list stops
     * scrolling.
     */
    private var deltY = 0

    /**
     * Edge flags so the hero banner gets a single onResume or onPause per visibility change.
     * hasResume starts true, so the first visible scroll does not call onResume again.
     */
    private var hasResume = true
    private var hasPause = false

    /**
     * Kept so onDestroyView can detach the same listener instance from the top bar.
     */
    private var topBarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Scoped to this fragment, unlike the HomeViewModel from createViewModel, which is scoped to
     * the activity and shared across pages.
     */
    private fun createTabViewModel() = ViewModelProvider(this).get(TabHomeViewModel::class.java)


    override fun setTabMode(mode: TabMode) {
    }

    /**
     * Lets CardEntityHelper decide what the click means; the callback's two values are passed on
     * as the entity and position arguments of playCardEntity. Radio-banner cards instead go to the
     * host's playRadio with the stored cardEntities list.
     */
    override fun onWatchNowClick(position: Int, entity: CardEntity, items: List<CardEntity>?) {
        val it = holder ?: return
        CardEntityHelper.handleCardClick(it, getPageType(), position, entity, items, viewModel) {
            xx, yy ->
            if (entity.layoutConfig.category.code == VideoCategory.RADIO_BANNER.code) {
                holder?.run {
                    playRadio(entity, cardEntities, position, getPageType())
                }
            } else {
                playCardEntity(xx, yy, items)
            }
        }
    }

    override fun onItemEvent(
        category: VideoCategoryItem,
        url: String?,
        paramsMap: Map<String, String>
    ) {
        val it = holder ?: return
        CardEntityHelper.openCategory(it, category, url, HashMap<String?, String?>(paramsMap), null)
    }

    /**
     * Like onWatchNowClick, but the radio decision is based on the page type ("radio"), with
     * fromPageType taking precedence, and no item list is passed to playback.
     */
    override fun onHeaderClick(position: Int, entity: CardEntity) {
        val it = holder ?: return
        CardEntityHelper.handleCardClick(it, getPageType(), position, entity, null, viewModel) {
            xx, yy ->
            val type = fromPageType ?: getPageType()
            if (StringUtils.equals(type, "radio")) {
                holder?.run {
                    playRadio(entity, cardEntities, position, type)
                }
            } else {
                playCardEntity(xx, yy, null)
            }
        }
    }

    /**
     * Only movie, season or series cards open a detail page; the entity is handed over serialised
     * to JSON. Other card kinds are ignored here.
     */
    override fun onCardClick(position: Int, entity: CardEntity) {
        if (entity.isMovie() || entity.isSeason() || entity.isSeries()) {
            NavigatorImpl.openDetail(requireActivity(), JsonUtils.toJson(entity), getPageType())
        }
    }

    override fun onCardShown(position: Int, entity: CardEntity) {
        val it = holder ?: return
        CardEntityHelper.handleAddVideoAction(it, viewModel, heroBannerView, position, entity)
    }

    /**
     * Sharing happens only when the card has a non-empty shareUrl, with the app name passed along
     * as the share title.
     */
    override fun onCardAction(position: Int, entity: CardEntity) {
        if (!TextUtils.isEmpty(entity.shareUrl)) {
            PageUtils.share(
                requireActivity(),
                entity.shareUrl,
                getString(ai.ixvozo.commonres.R.string.app_name)
            )
        }
    }

    /**
     * Needs both the host and the view model; if either is missing the long click does nothing.
     */
    override fun onCardLongClick(position: Int, entity: CardEntity) {
        val it = holder ?: return
        val vm = viewModel ?: return
        CardEntityHelper.handleItemClick(it, getPageType(), position, entity, vm)
    }

    override fun onToggle(position: Int, isMute: Boolean) {
    }

    override fun onCardsChanged(channelIds: List<CardEntity>) {
        val it = holder ?: return
        CardEntityHelper.openLiveGuide(it, getPageType(), channelIds)
    }

    fun onBackClick(view: View) {
        holder?.onBackPressed()
    }

    override fun onItemSelected(position: Int, entity: CardEntity, items: List<CardEntity>) {
        CardEntityHelper.playTrailerOrSignIn(requireActivity(), getPageType(), position, entity, items)
    }

    override fun onItemClick(
        type: VideoCategoryItem,
        position: Int,
        resp: CardEntity,
        items: List<CardEntity>?
    ) {
        // Live-sport carousel items are handled here directly; every other carousel goes to
        // CardEntityHelper.handleCategoryClick below.
        val holder = holder ?: return
        if (CarouselId.LIVESPORT.id.equals(type.id, true)) {

            // Plus content needs a signed-in account: a signed-out user is sent to login and
            // playback is not attempted.
            if (resp.elements.isPlus && !AccountManager.getInstance().isLoginSuccess()) {
                AppNavigator.getInstance().accountNavigator.startLogin(holder, null)
                return
            }

            val start = resp.startDate
            val current = System.currentTimeMillis()
            // startDate is compared to System.currentTimeMillis(), so it is read as epoch
            // milliseconds. For example, a start of 1000 ms after now shows an "available on"
            // toast with the formatted air date instead of playing.
            if (current < start.toLong()) {
                val message =
                    getString(R.string.text_available_on) + " " + TimeFormatter.formatAirDate(start.toLong())
                (viewModel as BaseViewModel?)?.showToast(message, 0)
            } else {
                // Playback launch and the video-start analytics event always go together on this
                // path.
                PlaybackActivity.launch(holder, getPageType(), resp, items, position)
                FirebaseManager.trackVideoStart(
                    viewModel?.contentAudience,
                    getPageType(),
                    resp.name,
                    resp.seasonNum,
                    resp.episodeNumber,
                    resp.externalSeriesId,
                    resp.seasonId,
                    resp.assetExternalId,
                    resp.genreList,
                    resp.originalTitle
                )
            }
            // Stops the live-sport path from also reaching the generic category handler.
            return
        }
        CardEntityHelper.handleCategoryClick(
            holder,
            getPageType(),
            type,
            position,
            resp,
            items,
            null,
            viewModel
        )
    }

    /**
     * Subclasses may override; refreshTopContainer uses it as the rows offset while the hero
     * banner is shown.
     */
    open fun getTopMargin(): Int{
        return resources.getDimensionPixelOffset(R.dimen.lv_container_top_margin)
    }

    /**
     * Page key used for analytics, navigation and host registration; "radio" changes playback and
     * layout behaviour in several methods.
     */
    open fun getPageType(): String{
        return "theme-ramada"
    }

    /**
     * Runs on every global layout of the host's top bar, so the banner player's topMargin follows
     * the bar's current height.
     */
    private fun updateBannerHeight(baseHomeFragment: BaseThematicFragment) {
        val height = baseHomeFragment.holder!!.getTopBarView().height
        baseHomeFragment.bannerPlayerHelper?.topMargin = height
    }

    /**
     * PlayerManager callback; the direction value is not used, and any callback restores the top
     * container.
     */
    private fun onPlayerCallback(baseHomeFragment: BaseThematicFragment, direction: Int) {
        baseHomeFragment.refreshTopContainer()
    }

    private fun onNestedScroll(
        baseHomeFragment: BaseThematicFragment,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Positive dy means the content moved up (the user scrolled toward the bottom).
        val dy = scrollY - oldScrollY

        // scroll background
        baseHomeFragment.updateBackgroundTranslation(dy)


        // Background parallax still runs without a host; everything below needs the host.
        baseHomeFragment.holder ?: return

        val view = baseHomeFragment.heroBannerView
        view?.let {
            // Resume or pause the hero banner only when its on-screen visibility changes, using
            // the hasResume and hasPause edge flags.
            if (PageUtils.isVisibleOnScreen(it)) {
                if (!baseHomeFragment.hasResume) {
                    it.onResume()
                    baseHomeFragment.hasResume = true
                }
                baseHomeFragment.hasPause = false
            } else {
                if (!baseHomeFragment.hasPause) {
                    it.onPause()
                    baseHomeFragment.hasPause = true
                }
                baseHomeFragment.hasResume = false
            }
        }

        baseHomeFragment.deltY += dy
        // Hide the bottom bar while scrolling down, except within 64dp of the end. Example: child
        // 2000px, viewport 800px, 64dp = 128px at density 2 gives a limit of 1072, so scrollY 500
        // hides the bar while scrollY 1100 falls through and changes nothing.
        if (scrollY > oldScrollY &&
            scrollY < v.getChildAt(0).measuredHeight - v.measuredHeight - SizeUtils.dp2px(64f)
        ) {
            if (!baseHomeFragment.isRunningUP) {
                baseHomeFragment.isRunningUP = true
                baseHomeFragment.isRunningDown = false
                baseHomeFragment.holder!!.setBottomBarVisible(false)
                baseHomeFragment.bannerPlayerHelper!!.updateState(false)
            }
        } else if (scrollY < oldScrollY && scrollY > 0 && !baseHomeFragment.isRunningDown) {
            baseHomeFragment.isRunningDown = true
            baseHomeFragment.isRunningUP = false
            baseHomeFragment.holder!!.setBottomBarVisible(true)
            baseHomeFragment.bannerPlayerHelper!!.updateState(true)
        }
    }

    /**
     * Null before the view is created or after it is destroyed.
     */
    fun getRefreshLayout(): SwipeRefreshLayout? {
        return viewBinding?.lvRefresh
    }

    /**
     * Moves the background with the content but never below its resting place. Example:
     * translationY -50 with dy 40 gives -90; with dy -80 it gives 30, clamped to 0.
     */
    private fun updateBackgroundTranslation(dy: Int) {
        val position = viewBinding!!.backgroundImageView.translationY - dy
        val newPosition = if (position > 0f) 0f else position
        viewBinding!!.backgroundImageView.translationY = newPosition
    }

    /**
     * Resolved from resources on each read, so it follows configuration changes.
     */
    private val defaultTopMargin: Int
        get() = resources.getDimensionPixelSize(R.dimen.margin_bottom_item_vertical_page_view)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBaseThematicLayoutBinding {
        return FragmentBaseThematicLayoutBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    /**
     * When the banner player is showing, PlayerManager relayouts it for the new configuration and
     * returns its height; on non-radio pages the rows are pushed down by that height. The hero
     * banner and background image are resized in every case.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var imHeight = 0
        if (bannerPlayerHelper?.playerView?.isVisible == true) {
            imHeight = bannerPlayerHelper?.onConfigurationChanged(
                newConfig,
                holder?.findViewById<FrameLayout>(R.id.radio_widget_container)
            ) ?: 0
            if (!StringUtils.equals(getPageType(), "radio")) {
                setRowsTopMargin(defaultTopMargin + imHeight)
            }
        }
        heroBannerView?.reSize()
        updateThemeImageSize()
    }

    /**
     * Setup order matters: the PlayerManager must exist before scrolling can toggle it, and the
     * rows fragment must be committed into rows_fragment_container before rows can report events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        updateThemeImageSize()
        // Handle arguments
        arguments?.let { bundle ->
            bundle.getString("extra.from")?.let {
                fromPageType = it
            }
        }

        tabViewModel = createTabViewModel()
        bannerPlayerHelper = PlayerManager(requireActivity(), getPageType()).apply {
            // Any player callback rebuilds the top container through onPlayerCallback.
            setListener { callback ->
                onPlayerCallback(this@BaseThematicFragment, callback)
            }
        }

        // Initialize the BaseRowsFragment and set up the scroll listener
        baseRowsFragment = BaseRowsFragment().apply {
            setListener(this@BaseThematicFragment)
            // The rows RecyclerView reaching idle ends a gesture: clears both direction latches
            // and the scroll sum so the next scroll can toggle the bottom bar again.
            setScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    holder ?: return
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isRunningUP = false
                        isRunningDown = false
                        deltY = 0
                    }
                }
            })
        }

        // Using childFragmentManager to manage child fragments
        childFragmentManager.beginTransaction()
            .replace(R.id.rows_fragment_container, baseRowsFragment!!)
            .commit()

        // Set up the scroll change listener
        viewBinding!!.nestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onNestedScroll(this@BaseThematicFragment, v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )

        viewBinding.ivBackTheme.setDebounceClickListener { v -> onBackClick(v) }

        // The refresh spinner is drawn between 60dp and 100dp from the top, and a sync needs a
        // 300px pull.
        viewBinding?.lvRefresh?.setProgressViewOffset(
            true,
            SizeUtils.dp2px(60f),
            SizeUtils.dp2px(100f)
        )
        viewBinding?.lvRefresh?.setDistanceToTriggerSync(300)
    }


    override fun onResume() {
        super.onResume()

        // The hero banner gets a start/stop pair tied to this fragment's resume and pause,
        // separate from the scroll-driven onResume/onPause calls.
        heroBannerView?.onStart()
        resumeBannerIfVisible()

    }

    override fun onPause() {
        super.onPause()

        heroBannerView?.onStop()
        // Clears any running refresh spinner so it is not left showing when the page returns.
        viewBinding.lvRefresh.isRefreshing = false

        pauseBannerIfVisible()
    }

    override fun onDestroyView() {
        // Detaches the top-bar listener registered in onActivityCreated, so the host's top bar
        // does not keep calling into a destroyed view.
        topBarLayoutListener?.let { holder?.getTopBarView()?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        topBarLayoutListener = null
        super.onDestroyView()
    }

    /**
     * When the banner player's back callback is enabled, it is run here and true is returned;
     * otherwise false.
     */
    override fun isTrackingDisabled(): Boolean {
        bannerPlayerHelper?.run {
            backPressedCallback?.run {
                if (isEnabled) {
                    bannerPlayerHelper!!.backPressedCallback.handleOnBackPressed()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Hiding the page stops the hero banner and, if the inline player is showing, first puts the
     * banner back in the top container, then pauses the player.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            heroBannerView?.onStop()
            if (bannerPlayerHelper?.playerView?.isVisible == true) refreshTopContainer()
            pauseBannerIfVisible()
        } else {
            heroBannerView?.onStart()
            resumeBannerIfVisible()
        }
    }

    /**
     * Re-adds the hero banner only when the top container is empty, which is the case after
     * playCardEntity removed it. Then it re-feeds the stored list, restores the host header,
     * resets the player and sets the rows to defaultTopMargin, which is the value left in place.
     */
    fun refreshTopContainer() {
        // Exits when the fragment is detached, because creating the banner needs a context.
        if (context == null) return
        videoCategoryItem?.let {
            if (viewBinding?.topContainer?.childCount == 0) {
                viewBinding?.topContainer?.addView(createHeroBanner(it) as View?)
            }
            val mList = cardEntities
            if (mList != null) {
                newItem?.let { heroBannerView?.updateList(it, mList) }
            }
            setRowsTopMargin(getTopMargin())
        }
        holder?.setHeaderState(true)
        holder?.restoreHeader()
        bannerPlayerHelper?.resetPlayer()
        setRowsTopMargin(defaultTopMargin)
    }

    fun setThemeTitle(title: String){
        viewBinding.tvTitleTheme.text = title
    }

    /**
     * Compares by identity with the RADIO_BANNER enum; false when no category item is set.
     */
    private fun isRadioBanner(): Boolean {
        return videoCategoryItem?.let { it.category === VideoCategory.RADIO_BANNER } ?: false
    }

    /**
     * Does nothing until setVideoCategoryItem has been called. Configures the item as a huge-hero
     * card with a title and end tag and stores the entries. The banner is updated only for a
     * non-empty list, but an empty list still replaces cardEntities.
     */
    fun updateBanners(navigationEntries: List<CardEntity>){
        videoCategoryItem?.apply {
            newItem = this
            val thumbnailOptionsBean = ThumbnailOptionsBean()
            val titleType = ArrayList<String>()
            titleType.add("title")
            thumbnailOptionsBean.showTagEnd = true
            thumbnailOptionsBean.cardType = CardType.HUGE_HERO.cardType
            thumbnailOptionsBean.titleType = titleType
            newItem?.thumbnailCategory = thumbnailOptionsBean
            cardEntities = navigationEntries
            if (navigationEntries.isNotEmpty()) {
                heroBannerView?.updateList(newItem!!, navigationEntries)
            }
        }
    }

    /**
     * Banner listener callbacks from here to onClose are no-ops on this page.
     */
    override fun onDurationChanged(size: Int, maxProgress: Long) {
    }

    override fun onDismiss() {
    }

    override fun onIndexChanged(position: Int) {
    }

    override fun onPositionChanged(layoutPosition: Int) {
    }

    override fun onSeekRequested(currentProgress: Long, maxProgress: Long, listener: CountdownListener) {

    }

    override fun onSeek(currentProgress: Long, maxProgress: Long, listener: CountdownListener) {
    }

    override fun onProgress(progress: Long, currentTime: Long, totalTime: Long) {
    }

    override fun onClose() {
    }

    /**
     * Accesses viewBinding directly, so it must only be called while the view exists.
     */
    fun setRefreshing(enable: Boolean) {
        viewBinding.lvRefresh.isRefreshing = enable
    }




    fun getVideoCategoryItem(): VideoCategoryItem? {
        return videoCategoryItem
    }

    fun setVideoCategoryItem(videoCategoryItem: VideoCategoryItem?) {
        this.videoCategoryItem = videoCategoryItem
    }

    fun getTabViewModel(): TabHomeViewModel? {
        return tabViewModel
    }

    fun setTabViewModel(tabViewModel: TabHomeViewModel?) {
        this.tabViewModel = tabViewModel
    }

    fun getHolder(): HomeContainerActivity? {
        return holder
    }

    fun setHolder(holder: HomeContainerActivity?) {
        this.holder = holder
    }

    fun getHeroBannerView(): IBannerView<WatchNowListener>? {
        return heroBannerView
    }

    fun setHeroBannerView(heroBannerView: IBannerView<WatchNowListener>?) {
        this.heroBannerView = heroBannerView
    }

    fun getBaseRowsFragment(): BaseRowsFragment? {
        return baseRowsFragment
    }

    fun setBaseRowsFragment(baseRowsFragment: BaseRowsFragment?) {
        this.baseRowsFragment = baseRowsFragment
    }

    /**
     * Registers this page with the host under getPageType() and tracks the top bar's layout so the
     * banner player's top margin follows it. A host that is not a HomeContainerActivity leaves
     * holder null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val holder = requireActivity()
        if (holder is HomeContainerActivity) {
            this.holder = holder

            this.holder?.apply {
                registerPage(this@BaseThematicFragment.getPageType(), this@BaseThematicFragment)
                val listener = ViewTreeObserver.OnGlobalLayoutListener { updateBannerHeight(this@BaseThematicFragment) }
                this@BaseThematicFragment.topBarLayoutListener = listener
                getTopBarView().viewTreeObserver
                    .addOnGlobalLayoutListener(listener)
                onPageAttached()

            }

        }
    }


    /**
     * Full screen width at a 16:9 ratio, i.e. height = width * 9 / 16; for example 1920px wide
     * gives 1080px high.
     */
    fun updateThemeImageSize() {
        val imageLayoutParams = viewBinding.ivBackgroundTheme.layoutParams as ViewGroup.MarginLayoutParams
        imageLayoutParams.width = ScreenMetrics.getScreenWidth(viewBinding.root.context)
        imageLayoutParams.height = (ScreenMetrics.getScreenWidth(viewBinding.root.context) / (16f/9f)).toInt()
        viewBinding.ivBackgroundTheme.layoutParams = imageLayoutParams
    }

    /**
     * The shadow overlay is shown as soon as loading starts, whether or not the image load
     * succeeds.
     */
    fun loadBackgroundImage(url: String) {
        GlideUtils.load(
            viewBinding.ivBackgroundTheme,
            requireContext(),
            ImageOptions.build { imageUrl(url) }
        )
        viewBinding.shadowTheme.visibility = View.VISIBLE
    }

    /**
     * Writing the layout params back is what applies the new margin.
     */
    fun setRowsTopMargin(value: Int) {
        val lp = viewBinding.rowsFragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = value
        viewBinding.rowsFragmentContainer.layoutParams = lp
    }

    fun isContinueWatching(videoCategoryItem: VideoCategoryItem): Boolean {
        return TextUtils.equals(CarouselId.CONTINEING_WATCH.id, videoCategoryItem.id)
    }

    /**
     * Replaces heroBannerView with a new banner built for the item's category page type, full
     * width with wrapped height, and gives it this fragment's tab view model. Callers add the
     * returned view to the top container.
     */
    open fun createHeroBanner(videoCategoryItem: VideoCategoryItem): IBannerView<WatchNowListener>? {
        heroBannerView = BannersFactory.newInstance(requireContext(), getCategoryPageType(videoCategoryItem), this)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        (heroBannerView as View?)?.layoutParams = lp
        heroBannerView?.updateViewModel(tabViewModel)
        return heroBannerView
    }

    /**
     * Hero banners and any unlisted category map to "tab_home"; live-TV banners map to "sub_live"
     * and radio banners to "tab_radio".
     */
    fun getCategoryPageType(videoCategoryItem: VideoCategoryItem): String {
        val category = videoCategoryItem.category
        return if (category === VideoCategory.HERO_BANNER) {
            "tab_home"
        } else if (category === VideoCategory.LIVE_TV_BANNER) {
            "sub_live"
        } else if (category === VideoCategory.RADIO_BANNER) {
            "tab_radio"
        } else {
            "tab_home"
        }
    }

    fun getBannerPlayerHelper(): PlayerManager? {
        return bannerPlayerHelper
    }

    fun setBannerPlayerHelper(bannerPlayerHelper: PlayerManager?) {
        this.bannerPlayerHelper = bannerPlayerHelper
    }

    /**
     * Only acts while the inline player is visible; radio-banner pages are left untouched.
     */
    open fun pauseBannerIfVisible() {
        if (bannerPlayerHelper?.playerView?.isVisible == true) {
            if (isRadioBanner()) return
            bannerPlayerHelper?.onHostPause()
        }
    }

    open fun resumeBannerIfVisible() {
        if (bannerPlayerHelper?.playerView?.isVisible == true) {
            if (isRadioBanner()) return
            bannerPlayerHelper?.onHostResume()
        }
    }

    /**
     * Collapses the host header, releases a running player's view, then prepares playback sized to
     * the top background layout's height. On non-radio pages the hero banner is removed and the
     * rows move down by the returned player height.
     */
    fun playCardEntity(mEntity: CardEntity?, position: Int, items: List<CardEntity>?) {
        holder?.run {
            setHeaderState(false)
            collapseHeader()
        }

        var imHeight = 0
        mEntity?.let {
            if (it.isChannel) {
            }
        }
        // When PlayerController reports it is running, the existing player view is released before
        // prepareAndPlay.
        if (PlayerController.isRunning()) {
            bannerPlayerHelper?.releasePlayerView()
        }
        mEntity
            ?.layoutConfig
            ?.apply {
                val type = category
            }
        // Read from the laid-out view, so it is 0 if called before the first layout.
        val availablePortraitHeight = (viewBinding.layoutBgTop.height)
        imHeight = bannerPlayerHelper?.prepareAndPlay(
            viewBinding?.root,
            holder?.findViewById<FrameLayout>(R.id.radio_widget_container),
            mEntity, getPageType(), items, position, availablePortraitHeight
        ) ?: 0

        bannerPlayerHelper?.run {
            setGuideClickListener(this@BaseThematicFragment)
        }
        if (!StringUtils.equals(getPageType(), "radio")) {
            viewBinding?.topContainer?.removeAllViews()
            val value = resources.getDimensionPixelSize(R.dimen.margin_bottom_item_vertical_page_view)
            setRowsTopMargin(value + imHeight)
        }
    }

    companion object {
        /**
         * Log tag for this class.
         */
        var TAG = "BaseHomeFragment"
    }
}
