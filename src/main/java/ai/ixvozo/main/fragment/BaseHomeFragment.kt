/*
 * Backs one page of the home pager. onViewCreated puts either a kids tab fragment or a
 * BaseRowsFragment in the rows container, creates a HomePageHelper for the page type and loads the
 * page configuration through it. The helper then calls back through Listener: the page background,
 * the hero banner category, each row category, and completion or failure, which ends the
 * pull-to-refresh spinner. Card and banner events arrive through the WatchNowListener and
 * ItemClickListener methods and go to CardEntityHelper, with the HomeContainerActivity as host.
 * Resumed pages are kept in a shared set, so a card tap can stop every hero banner.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.commonres.widget.CountdownListener
import ai.ixvozo.main.HomeContainerActivity
import ai.ixvozo.main.HomeViewModel
import ai.ixvozo.main.NavigatorImpl
import ai.ixvozo.main.R
import ai.ixvozo.main.banner.BannersFactory
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.base.BaseRowsFragment
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.FragmentBaseHomeLayoutBinding
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.CommonPageConfig
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.util.CardEntityHelper
import ai.ixvozo.main.vm.TabHomeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cards.listener.ItemClickListener
import app.cards.listener.WatchNowListener
import app.json.JsonUtils
import ai.ixvozo.main.util.HomePageHelper

/**
 * A home pager page: its carousel configuration (the page named by getCategoryName) gives a hero
 * banner on top and rows of cards below, loaded through HomePageHelper; pull to refresh loads it
 * again past the cache. Card taps go through CardEntityHelper and NavigatorImpl.
 */
open class BaseHomeFragment : BaseMvvmFragment<FragmentBaseHomeLayoutBinding, HomeViewModel>(),
    WatchNowListener, ItemClickListener, HomePageHelper.Listener {

    /**
     * Scoped to this fragment, unlike the activity-scoped viewModel; it is passed to the helper
     * and to the hero banner.
     */
    protected var tabViewModel: TabHomeViewModel? = null
    /**
     * Null on the kids tabs, where kidsTab supplies the child fragment; load and onPendingCategory
     * then have no rows to touch.
     */
    protected var baseRowsFragment: BaseRowsFragment? = null
    private var pageHelper: HomePageHelper? = null
    /**
     * Created on the first banner category after each view creation and cleared in onDestroyView;
     * onResume and onPause start and stop it.
     */
    private var heroBannerView: IBannerView<WatchNowListener>? = null
    /**
     * Set only when the host activity is a HomeContainerActivity; the click handlers that need it
     * return early while it is null.
     */
    private var holder: HomeContainerActivity? = null

    /**
     * Falls back to TYPE_HOME when no KEY_PAGE_TYPE argument is set; newPage always sets one.
     */
    open fun getPageType(): String = arguments?.getString(KEY_PAGE_TYPE) ?: PageType.TYPE_HOME

    /**
     * Open so a subclass can return another content type; kidsTab chooses the child fragment from
     * it.
     */
    open fun getContentType(): String = getPageType()

    /** The page whose carousels this tab shows. */
    open fun getCategoryName(): String = getPageType()

    open fun getBottomMargin(): Int =
        resources.getDimensionPixelOffset(R.dimen.margin_bottom_item_vertical_page_view)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaseHomeLayoutBinding =
        FragmentBaseHomeLayoutBinding.inflate(inflater, container, false)

    /** Shared with the home screen, which sets the tab mode on it. */
    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabViewModel = ViewModelProvider(this)[TabHomeViewModel::class.java]
        // Kids tabs get their own fragment. Every other page gets a new rows fragment that reports
        // card events to this page and is kept in baseRowsFragment.
        val rows = kidsTab() ?: BaseRowsFragment().apply { setListener(this@BaseHomeFragment) }.also { baseRowsFragment = it }
        // commitNow runs the transaction at once rather than queueing it, so the child is attached
        // before load below clears and fills its rows.
        childFragmentManager.beginTransaction()
            .replace(R.id.rows_fragment_container, rows)
            .commitNow()
        binding.rowsFragmentContainer.setPadding(0, 0, 0, getBottomMargin())
        // A new helper is made for each view, and onDestroyView clears its listener, so callbacks
        // after the view is gone do not reach this page.
        pageHelper = HomePageHelper(getPageType(), tabViewModel).also { it.listener = this }
        binding.lvRefresh.setOnRefreshListener { refresh() }
        (activity as? HomeContainerActivity)?.let {
            holder = it
            it.registerPage(getPageType(), this)
            it.onPageAttached()
        }
        // The first load may be served from the cache; refresh passes false to go past it.
        load(true)
    }

    /** The kids' Characters and Songs tabs show their own lists where the other pages show rows. */
    private fun kidsTab(): Fragment? = when (getContentType()) {
        "characters" -> TabCharacterFragment()
        PageType.TYPE_KID_SONGS -> TabSongsFragment()
        else -> null
    }

    override fun onDestroyView() {
        // Detaching the listener stops late helper callbacks. The banner reference goes with the
        // view, so the next view creation builds a new banner.
        pageHelper?.listener = null
        heroBannerView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A page is in livePages only between onResume and onPause, so notifyItemClicked reaches
        // resumed pages only.
        livePages.add(this)
        heroBannerView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        livePages.remove(this)
        heroBannerView?.onStop()
    }

    /** Loads the page again, past the cache. */
    fun refresh() {
        load(false)
    }

    /**
     * Clears the rows first so a reload does not add to the old categories. Then it asks the
     * helper for the configuration of the page named by getCategoryName.
     */
    private fun load(needCache: Boolean) {
        baseRowsFragment?.adapter?.clear()
        pageHelper?.loadPageConfig(mapOf("page" to getCategoryName()), needCache)
    }

    override fun onPageConfigReady(commonPageConfig: CommonPageConfig) {
        // Without a background URL, or once the view is gone, the current background stays.
        val url = commonPageConfig.bgUrl ?: return
        val image = binding?.backgroundImageView ?: return
        GlideUtils.load(image, requireContext(), ImageOptions.build { imageUrl(url) })
    }

    /** The page's banner category: the banner view registered for this page type shows it. */
    override fun onCategoryReady(commonPageConfig: CommonPageConfig, item: VideoCategoryItem, videoCardEntity: List<CardEntity>, position: Int) {
        val top = binding?.topContainer ?: return
        // Only the first banner category builds the view, using the tag from bannerTag. If the
        // factory returns null, the next banner category tries again. Later calls only update the
        // list.
        if (heroBannerView == null) {
            heroBannerView = BannersFactory.newInstance(requireContext(), bannerTag(item), this as WatchNowListener)?.also {
                it.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                it.updateViewModel(tabViewModel)
                it.updateGlobalViewModel(viewModel)
                it.updatePageType(getPageType())
                top.addView(it)
            }
        }
        heroBannerView?.updateList(item, videoCardEntity)
    }

    override fun onPendingCategory(pos: Int, original: Int, item: VideoCategoryItem, cardEntities: List<CardEntity>) {
        // Each row category is appended to the rows adapter in the order the helper delivers it.
        baseRowsFragment?.adapter?.addCategory(item, cardEntities)
    }

    override fun onComplete() {
        binding?.lvRefresh?.isRefreshing = false
    }

    override fun onLoadFailed() {
        binding?.lvRefresh?.isRefreshing = false
    }

    /**
     * The banner category comes before the page type: a LIVE_TV_BANNER item on any page gives
     * SUB_LIVE, and a RADIO_BANNER item gives TAB_RADIO. Otherwise the page type picks the tag, so
     * TYPE_MOVIE gives TAB_MOVIE, and an unlisted type gives TAB_HOME.
     */
    private fun bannerTag(item: VideoCategoryItem): String = when {
        item.category === VideoCategory.LIVE_TV_BANNER -> BannersFactory.SUB_LIVE
        item.category === VideoCategory.RADIO_BANNER -> BannersFactory.TAB_RADIO
        else -> when (getPageType()) {
            PageType.TYPE_SHOWS -> BannersFactory.TAB_SHOW
            PageType.TYPE_MOVIE -> BannersFactory.TAB_MOVIE
            PageType.TYPE_LIVE -> BannersFactory.TAB_LIVE
            PageType.TYPE_RADIO -> BannersFactory.TAB_RADIO
            PageType.TYPE_KID_SONGS -> BannersFactory.TAB_KID_SONG
            PageType.TYPE_CHARACHTER_KID -> BannersFactory.TAB_KID_CHARACTER
            PageType.TYPE_KID_TV -> BannersFactory.TAB_KID_TV
            else -> BannersFactory.TAB_HOME
        }
    }

    // ---- cards and rows

    override fun onCardClick(position: Int, card: CardEntity) {
        // Only movies, seasons and series open the detail screen, with the card as JSON; other
        // cards do nothing here.
        if (card.isMovie() || card.isSeason() || card.isSeries()) {
            NavigatorImpl.openDetail(requireActivity(), JsonUtils.toJson(card), getPageType())
        }
    }

    override fun onItemClick(item: VideoCategoryItem, position: Int, mxEntity: CardEntity, framesList: List<CardEntity>?) {
        val it = holder ?: return
        // The tapped row item, the position and the row's cards in framesList all go to
        // CardEntityHelper with this page type.
        CardEntityHelper.handleCategoryClick(it, getPageType(), item, position, mxEntity, framesList, null, viewModel)
    }

    override fun onItemEvent(item: VideoCategoryItem, componentId: String?, subscribedItemsMap: Map<String, String>) {
        val it = holder ?: return
        // The subscribed items are copied into a new HashMap with nullable keys and values for
        // openCategory.
        CardEntityHelper.openCategory(it, item, componentId, HashMap<String?, String?>(subscribedItemsMap), null)
    }

    override fun onWatchNowClick(position: Int, card: CardEntity, framesList: List<CardEntity>?) {
        val it = holder ?: return
        // If CardEntityHelper calls back with an entity, that entity's detail screen opens on the
        // host activity with this page type.
        CardEntityHelper.handleCardClick(it, getPageType(), position, card, framesList, viewModel) { entity, _ ->
            NavigatorImpl.openDetail(it, JsonUtils.toJson(entity), getPageType())
        }
    }

    override fun onHeaderClick(position: Int, mxEntity: CardEntity) {
        // A header tap is handled as a watch-now tap without the row's card list.
        onWatchNowClick(position, mxEntity, null)
    }

    override fun onItemSelected(position: Int, card: CardEntity, framesList: List<CardEntity>) {
        // A selected card goes with its whole row to playTrailerOrSignIn, on the current activity
        // even when no HomeContainerActivity holds this page.
        CardEntityHelper.playTrailerOrSignIn(requireActivity(), getPageType(), position, card, framesList)
    }

    override fun onCardLongClick(position: Int, card: CardEntity) {
        val it = holder ?: return
        // A long press goes through handleItemClick rather than the tap path.
        CardEntityHelper.handleItemClick(it, getPageType(), position, card, viewModel)
    }

    /**
     * This callback and the player and banner callbacks below are left unhandled on this page.
     */
    override fun onCardAction(position: Int, card: CardEntity) {
    }

    override fun onCardShown(position: Int, media: CardEntity) {
    }

    override fun onToggle(position: Int, newState: Boolean) {
    }

    override fun onPositionChanged(newPosition: Int) {
    }

    override fun onProgress(total: Long, buffered: Long, absoluteSpeed: Long) {
    }

    override fun onDurationChanged(newPosition: Int, duration: Long) {
    }

    override fun onIndexChanged(newIndex: Int) {
    }

    override fun onSeekRequested(seekPosition: Long, duration: Long, countdownListener: CountdownListener) {
    }

    override fun onSeek(seekPosition: Long, duration: Long, countdownListener: CountdownListener) {
    }

    override fun onDismiss() {
    }

    override fun onClose() {
    }

    override fun onCardsChanged(mediaList: List<CardEntity>) {
        val it = holder ?: return
        // The new card list opens the live guide for this page type.
        CardEntityHelper.openLiveGuide(it, getPageType(), mediaList)
    }

    companion object {
        const val KEY_PAGE_TYPE = "extra.page.type"

        /** A page of the given type, the tab fragment where one is written for it. */
        @JvmStatic
        fun newPage(pageType: String): BaseHomeFragment = when (pageType) {
            // Movies, shows and sports have their own subclasses; any other type, such as
            // TYPE_HOME, gets a plain BaseHomeFragment. Every page gets its type as the
            // KEY_PAGE_TYPE argument.
            PageType.TYPE_MOVIE -> TabMoviesFragment()
            PageType.TYPE_SHOWS -> TabShowsFragment()
            PageType.TYPE_SPORTS -> TabSportFragment()
            else -> BaseHomeFragment()
        }.apply { arguments = BundleUtils.newSingleBundle(KEY_PAGE_TYPE, pageType) }

        /** A card was tapped: the pages' hero banners stop, since another screen is opening. */
        private val livePages = LinkedHashSet<BaseHomeFragment>()

        /**
         * Stops the hero banner of each resumed page; a page whose banner is not built yet is
         * skipped.
         */
        @JvmStatic
        fun notifyItemClicked() {
            livePages.forEach { it.heroBannerView?.onStop() }
        }
    }
}
