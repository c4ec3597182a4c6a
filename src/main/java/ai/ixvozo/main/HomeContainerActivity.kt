/*
 * Hosts every home page in the single container vp_container. Bottom-navigation tabs are made on
 * first use, cached in tabs and swapped by hide and show. Pages opened from cards are added over
 * them on the back stack, which showTab clears. The TabMode worked out from login and profile
 * state goes to the view model, TabModeState and the side menu, and rebuilds the tabs once any
 * exist. Radio playback uses one PlayerManager for the widget and a PlayerController from the
 * bound RadioPlayerService, both kept while the screen lives. A real locale change restarts the
 * home.
 */
package ai.ixvozo.main

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ActivityHomeContainerBinding
import ai.ixvozo.main.fragment.BaseHomeFragment
import ai.ixvozo.main.fragment.HomeFragment
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.player.services.PlayerController
import ai.ixvozo.main.player.services.RadioPlayerService
import ai.ixvozo.main.player.utils.PlayerManager
import ai.ixvozo.main.widget.HomeSlideMenuView
import ai.ixvozo.main.widget.TabMode
import ai.ixvozo.videores.api.response.UpdateVersionInfo
import ai.ixvozo.videores.api.utils.AppVersionChecker
import ai.ixvozo.voplayer.cast.CastHelper
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import device.DeviceHelper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.locale.LanguageChangeListener
import app.locale.LanguageManager
import app.route.AppNavigator
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale

/**
 * The home screen: app bar with the logo and the kids label, the page container, the bottom
 * navigation (R.menu.bottom_nav_menu: home, search, My List, profile) and the radio widget area.
 * Pages opened from cards (themes, view-all grids, the guide) go over the current page and back
 * returns from them.
 */
class HomeContainerActivity : BaseMvvmActivity<ActivityHomeContainerBinding, HomeViewModel>(),
    HomeSlideMenuView.MenuItemClickListener, TabModeListener, LanguageChangeListener {

    /** Set where Play services can cast; the inline players read it. */
    @JvmField
    var castHelper: CastHelper? = null

    /**
     * Maps a page type to the page that registered itself through registerPage. refreshHome walks
     * these pages, and reloadHome empties the map.
     */
    private val pages = HashMap<String, Fragment>()
    /**
     * Maps a bottom-navigation item id to its page. tabPage fills it, and reloadHome empties it.
     */
    private val tabs = HashMap<Int, Fragment>()
    /**
     * The tab shown last, which gets hidden when another tab is shown. It is null before the first
     * showTab and right after reloadHome.
     */
    private var currentTab: Fragment? = null
    private var radioPlayer: PlayerManager? = null
    private var radioController: PlayerController? = null
    private var updateInfo: UpdateVersionInfo? = null
    private var slideMenu: HomeSlideMenuView? = null

    override fun initView() {
        // Tablets get the side menu at the start edge instead of the bottom navigation.
        if (DeviceHelper.isTablet()) {
            slideMenu = HomeSlideMenuView(this).also {
                binding.root.addView(it, CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { gravity = Gravity.START })
            }
            // The bottom navigation is hidden, not removed, because the side menu still switches
            // tabs by setting navHome.selectedItemId, which fires its listener.
            binding.navHome.visibility = View.GONE
        }
        // At this point no tab exists yet, so setTabMode only sets the mode and the kids label and
        // does not call reloadHome.
        setTabMode(currentTabMode())
        binding.navHome.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // Tapping the item already selected refreshes the rows of the registered pages instead of
        // switching tabs.
        binding.navHome.setOnItemReselectedListener { refreshHome() }
        showTab(R.id.tab_home)
        viewModel.versionCheck.observe(this) { info -> onVersionChecked(info) }
        viewModel.checkAppVersion()
        // Registered here and unregistered in onDestroy, so locale changes reach only a screen
        // that still exists.
        LanguageManager.registerOnLanguageListener(this)
    }

    override fun onDestroy() {
        LanguageManager.unregisterOnLanguageListener(this)
        super.onDestroy()
    }

    private fun currentTabMode(): TabMode {
        val loggedIn = AccountManager.getInstance().isLoginSuccess
        // A profile counts as kids only when someone is logged in, so a guest always gets
        // ADULT_GUEST here. KID_GUEST comes only from the side menu's kids entrance.
        val kids = loggedIn && AccountManager.getInstance().currentProfile?.isKids == true
        return when {
            kids -> TabMode.KID_AUTHORISED
            loggedIn -> TabMode.ADULT_AUTHORISED
            else -> TabMode.ADULT_GUEST
        }
    }

    /** The page of a bottom-navigation item, made once and kept while the screen lives. */
    private fun tabPage(itemId: Int): Fragment? = tabs[itemId] ?: when (itemId) {
        // A cached id returns its page. An unknown id gives null, which showTab ignores, and a
        // null result is never cached.
        R.id.tab_home -> HomeFragment()
        R.id.tab_search -> ai.ixvozo.main.search.SearchFragment()
        R.id.tab_my_list -> ai.ixvozo.main.mylist.MyListFragment()
        R.id.tab_profile -> ai.ixvozo.main.profile.ProfileFragment()
        else -> null
    }?.also { tabs[itemId] = it }

    private fun showTab(itemId: Int) {
        val page = tabPage(itemId) ?: return
        // Pops every back-stack entry, that is every page opened from a card, before switching.
        // Back then never leads into another tab's page. It runs immediately so that the hide and
        // show below work on the popped state.
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding instead of removing keeps the other tabs' fragments and their state.
        currentTab?.let { if (it !== page) transaction.hide(it) }
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.vp_container, page, itemId.toString())
        // commitNow adds the page before currentTab and the header change, and before a later
        // showTab checks isAdded.
        transaction.commitNow()
        currentTab = page
        restoreHeader()
    }

    /** A page tells the screen which page type it shows, so a refresh reaches it. */
    fun registerPage(pageType: String, page: Fragment) {
        pages[pageType] = page
    }

    fun getTopBarView(): View = binding.layoutAppbar

    /** A page that just attached starts with the header shown. */
    fun onPageAttached() {
        restoreHeader()
    }

    /** Opens a page over the current one; back returns to it. */
    fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The topmost visible fragment in the page container is hidden under the new one. Popping
        // the back stack reverses the hide and shows it again.
        supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == R.id.vp_container }
            ?.let { transaction.hide(it) }
        // The transaction uses commit and not commitNow, because a transaction added to the back
        // stack cannot be committed with commitNow.
        transaction.add(R.id.vp_container, fragment).addToBackStack(null).commit()
    }

    /** Like openFragment, for full pages such as the guide: the header folds away. */
    fun showFragment(fragment: Fragment) {
        openFragment(fragment)
        collapseHeader()
    }

    /** Plays a podcast's episode in the radio widget area under the pages. */
    fun openPodcast(entity: CardEntity, items: List<CardEntity>?, episodeIndex: Int, pageType: String?, seasonIndex: Int) {
        playOnRadioService(entity, items, episodeIndex, seasonIndex, PageType.TYPE_RADIO)
    }

    /** Plays a radio station in the radio widget area under the pages. */
    fun playRadio(entity: CardEntity, items: List<CardEntity>?, position: Int, pageType: String?) {
        playOnRadioService(entity, items, position, 0, pageType ?: PageType.TYPE_RADIO)
    }

    /**
     * The radio player in the widget area shows what RadioPlayerService's controller, bound on first use, plays. The
     * player isn't started on its own as well: its answer, landing after the controller's, would take the shared video
     * manager from the controller, which then counts its station as done and stops the service.
     */
    private fun playOnRadioService(entity: CardEntity, items: List<CardEntity>?, position: Int, season: Int, pageType: String) {
        // Created once and reused, so every play goes to the same player view in the widget area.
        val player = radioPlayer()
        player.pageType = pageType
        player.setCardEntity2(entity)
        // The player view goes into radioWidgetContainer, with vpContainer passed as the page
        // area. The cast requires vpContainer to be a FrameLayout.
        player.attachPlayerView(binding.vpContainer as FrameLayout, binding.radioWidgetContainer)
        player.setupPlayerView()
        player.playerView.setPageType(pageType)
        val play: (PlayerController) -> Unit = { controller ->
            controller.play(entity, items, position, season)
            controller.attachPlayerView(player.playerView)
        }
        // With a controller already bound, playback starts at once. Otherwise bindService with
        // BIND_AUTO_CREATE starts the service, and play runs in onServiceConnected. The service's
        // binder must itself be a PlayerController.
        radioController?.let(play) ?: bindService(Intent(this, RadioPlayerService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                radioController = (service as PlayerController).also(play)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                radioController = null
            }
        }, Context.BIND_AUTO_CREATE)
    }

    private fun radioPlayer(): PlayerManager =
        radioPlayer ?: PlayerManager(this, PageType.TYPE_RADIO).also { radioPlayer = it }

    fun setBottomBarVisible(visible: Boolean) {
        binding.layoutNavParent.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True lets the app bar scroll away with the page; false pins it. */
    fun setHeaderState(scrollable: Boolean) {
        val params = binding.homeViewTopParent.layoutParams as? AppBarLayout.LayoutParams ?: return
        params.scrollFlags = if (scrollable) {
            // SCROLL moves the bar out with the content, and ENTER_ALWAYS brings it back on any
            // scroll toward the top. A value of 0 pins the bar.
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else 0
        binding.homeViewTopParent.layoutParams = params
    }

    fun restoreHeader() {
        binding.layoutAppbar.visibility = View.VISIBLE
        binding.layoutAppbar.setExpanded(true, false)
    }

    fun collapseHeader() {
        binding.layoutAppbar.setExpanded(false, true)
    }

    /** The inline player took or left the whole screen: the bars go or come back. */
    fun setPlayerFullscreen(fullscreen: Boolean) {
        binding.layoutAppbar.visibility = if (fullscreen) View.GONE else View.VISIBLE
        setBottomBarVisible(!fullscreen)
        setBarsVisible(!fullscreen)
    }

    /** Builds the pages again, e.g. after the profile or the kids mode changed. */
    fun reloadHome() {
        val transaction = supportFragmentManager.beginTransaction()
        // All tabs are removed in one transaction committed at once, so the caches can be cleared
        // before showTab builds fresh pages.
        tabs.values.forEach { transaction.remove(it) }
        transaction.commitNow()
        tabs.clear()
        pages.clear()
        currentTab = null
        // If home was already selected, this line reaches the reselect listener instead, and its
        // refresh finds no pages because pages was just cleared. The showTab call after it
        // therefore builds the home page in either case.
        binding.navHome.selectedItemId = R.id.tab_home
        showTab(R.id.tab_home)
    }

    /** Loads the pages' rows again, past the cache. */
    fun refreshHome() {
        pages.values.filterIsInstance<BaseHomeFragment>().forEach { it.refresh() }
    }

    fun showLoading(message: String?) = viewModel.showLoading(message)

    fun hideLoading() = viewModel.hideLoading()

    override fun setTabMode(tabMode: TabMode) {
        viewModel.tabMode = tabMode
        TabModeState.tabMode = tabMode
        val kids = tabMode == TabMode.KID_GUEST || tabMode == TabMode.KID_AUTHORISED
        binding.homeTvKids.visibility = if (kids) View.VISIBLE else View.GONE
        slideMenu?.setTabMode(tabMode)
        // On the first call, from initView, no tabs exist and nothing is rebuilt. Every later mode
        // change rebuilds all pages.
        if (tabs.isNotEmpty()) reloadHome()
    }

    override fun onMenuItemSelected(item: HomeSlideMenuView.MenuId) {
        slideMenu?.currentSelected = item
        when (item) {
            // Tab entries go through navHome, so its selection and its listener stay the single
            // path to showTab.
            HomeSlideMenuView.MenuId.HOME_MENU -> binding.navHome.selectedItemId = R.id.tab_home
            HomeSlideMenuView.MenuId.SEARCH_MENU -> binding.navHome.selectedItemId = R.id.tab_search
            HomeSlideMenuView.MenuId.LIST_MENU -> binding.navHome.selectedItemId = R.id.tab_my_list
            HomeSlideMenuView.MenuId.SETTING_MENU -> binding.navHome.selectedItemId = R.id.tab_profile
            HomeSlideMenuView.MenuId.SHOW_MENU -> openHomePage(PageType.TYPE_SHOWS)
            HomeSlideMenuView.MenuId.MOVIE_MENU -> openHomePage(PageType.TYPE_MOVIE)
            HomeSlideMenuView.MenuId.SPORT_MENU -> openHomePage(PageType.TYPE_SPORTS)
            HomeSlideMenuView.MenuId.TV_MENU -> openHomePage(PageType.TYPE_LIVE)
            HomeSlideMenuView.MenuId.RADIO_MENU -> openHomePage(PageType.TYPE_RADIO)
            HomeSlideMenuView.MenuId.GET_START_MENU ->
                AppNavigator.getInstance().accountNavigator?.startLogin(this, null)
            HomeSlideMenuView.MenuId.KIDS_ENTRANCE -> setTabMode(
                if (AccountManager.getInstance().isLoginSuccess) TabMode.KID_AUTHORISED else TabMode.KID_GUEST
            )
            HomeSlideMenuView.MenuId.EXIT_KID_MENU -> NavigatorImpl.openExitKidsConfirm(this)
            // Returning to adult mode recomputes the mode from login and profile, which gives kids
            // mode again when the current profile is a kids profile.
            HomeSlideMenuView.MenuId.ADULT_MENU -> setTabMode(currentTabMode())
        }
    }

    /** Shows the home tab on the pager page of the given type. */
    private fun openHomePage(pageType: String) {
        binding.navHome.selectedItemId = R.id.tab_home
        (tabs[R.id.tab_home] as? HomeFragment)?.selectPage(pageType)
    }

    private fun onVersionChecked(info: UpdateVersionInfo?) {
        // Nothing is shown when there is no info, when hasPopup is already set, or when the
        // checker says no update is needed. hasPopup is set before the popup opens, so a second
        // result does not open another one.
        if (info == null || AppVersionChecker.hasPopup || !AppVersionChecker.checkIfNeedShowUpdate(info)) return
        updateInfo = info
        AppVersionChecker.hasPopup = true
        AppVersionChecker.showUpdatePopView(this, info, {
            AppVersionChecker.openDeeplink(this, "market://details?id=$packageName")
        }) { handleDialogCancel(this) }
    }

    override fun onAppLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        // listeners hear every confirmed setLocale, the same language too (a profile's save sets it)
        if (oldLocale == newLocale) return
        // Restarts the home and finishes this screen, so the pages are built again in the new
        // language.
        NavigatorImpl.restartHome(this)
        finish()
    }

    override fun onSystemLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
    }

    companion object {
        /** The update popup was put off: it stays quiet for the time the server asked. */
        @JvmStatic
        fun handleDialogCancel(activity: HomeContainerActivity) {
            // Uses the info kept by onVersionChecked; if none was kept, nothing is cached.
            activity.updateInfo?.let { AppVersionChecker.cacheCurrentVersion(it) }
        }
    }
}
