/*
 * Shows a themed page described by a CardEntity passed as JSON in the fragment arguments. The
 * card's apiBean query is handed to HomePageHelper, which calls back to dataRefreshListener. The
 * callbacks set the title and background, swap in a hero banner, adjust the top margin and append
 * rows to the rows adapter. The page reloads on configuration change, on profile change and on
 * pull-to-refresh, and the last two pass needCache false. The helper listener and the account
 * listener are detached in onDestroyView.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.database.account.Account
import ai.ixvozo.database.account.AccountListener
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import ai.ixvozo.main.R
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.CommonPageConfig
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.util.HomePageHelper
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import app.json.JsonUtils
import app.crash.Logger

class ThematicFragment : BaseThematicFragment(), AccountListener {

    /**
     * Parsed in onViewCreated, and its apiBean query is the request reused by every reload path.
     */
    private var cardEntity: CardEntity? = null
    /**
     * Only created when the parsed card has a query, so for other cards loadPage just clears the
     * rows.
     */
    private var pageHelper: HomePageHelper? = null

    companion object Factory {

        /**
         * Pull-to-refresh path: it does nothing when the card, its apiBean or the query is
         * missing, and otherwise reloads with needCache false.
         */
        private fun refreshData(fragment: ThematicFragment) {
            TAG
            val bean = fragment.cardEntity?.apiBean
            if (bean != null) {
                val query = bean.query
                if (query != null) {
                    fragment.loadPage(query, false)
                }
            }
        }

        /**
         * The JSON goes under the "url" key, which onViewCreated parses as a CardEntity, and from
         * is stored only when it is not null.
         */
        fun newInstance(json: String, from: String? = null): ThematicFragment {
            val fragment = ThematicFragment()
            val bundle: Bundle = BundleUtils.newSingleBundle("url", json)
            if (from != null) {
                bundle.putString("extra.from", from)
            }
            fragment.setArguments(bundle)
            return fragment
        }
    }


    override fun isNetworkRequired(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the default needCache true, unlike the refresh and profile paths.
        cardEntity?.apiBean?.query?.let { loadPage(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops helper callbacks from reaching this fragment once its views are gone.
        pageHelper?.listener = null
        AccountManager.getInstance().unregisterLoginListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url")
        if (url != null){
            val card = JsonUtils.getGson().fromJson(url, CardEntity::class.java)
            cardEntity = card

                if (card?.apiBean?.query != null){
                    pageHelper = HomePageHelper("theme-ramada", getTabViewModel()).also {
                        it.listener = dataRefreshListener
                    }
                    loadPage(card.apiBean.query)
                }

        }
        // Registered on every view creation and unregistered in onDestroyView.
        AccountManager.getInstance().registerAccountListener(this)
        getRefreshLayout()?.setOnRefreshListener {
            refreshData(this)
        }
    }

    /**
     * Clearing first means each category from the helper is appended to an empty adapter instead
     * of after the old rows.
     */
    fun loadPage(query: MutableMap<String, String>, needCache: Boolean = true) {
        getBaseRowsFragment()?.adapter?.clear()
        pageHelper?.fetchPageConfig(query, needCache)
    }

    /**
     * A profile switch reloads the same query with needCache false.
     */
    override fun profileChanged(oldProfile: UserProfile?, profile: UserProfile?) {
        cardEntity?.apiBean?.query?.let { loadPage(it, false) }
    }

    private var dataRefreshListener = object : HomePageHelper.Listener {
        override fun onPageConfigReady(commonPageConfig: CommonPageConfig) {
            Logger.e("HomePageHelper", "onPageConfigLoaded")
            // The header is applied only while the fragment is resumed and added, so a config that
            // arrives earlier leaves the title and background unset for that load.
            if (this@ThematicFragment.isResumed && this@ThematicFragment.isAdded) {
                this@ThematicFragment.setRowsTopMargin(SizeUtils.dp2px(16.0f))
                this@ThematicFragment.setThemeTitle(commonPageConfig.title ?: "")
                commonPageConfig.bgUrl?.let { this@ThematicFragment.loadBackgroundImage(it) }
            }
        }

        override fun onCategoryReady(commonPageConfig: CommonPageConfig, categoryItem: VideoCategoryItem, cardEntities: List<CardEntity>, totalCategory: Int) {
            this@ThematicFragment.setRefreshing(false)
            // When the banner player is hidden, a hero banner is built in the top container.
            // Otherwise the rows are pushed below the player, e.g. a playerHeight of 400 px plus a
            // 24 px dimen gives a margin of 424. The !! throws if there is no banner player
            // helper.
            if (!getBannerPlayerHelper()!!.isVisible) {
                binding?.topContainer?.run {
                    removeAllViews()
                }
                binding?.topContainer?.addView(this@ThematicFragment.createHeroBanner(categoryItem))
                if (categoryItem.category == VideoCategory.HERO_BANNER) {
                    this@ThematicFragment.setRowsTopMargin(this@ThematicFragment.getResources().getDimensionPixelSize(R.dimen.lv_container_top_margin_thematic))
                } else {
                    this@ThematicFragment.setRowsTopMargin(this@ThematicFragment.getResources().getDimensionPixelSize(R.dimen.margin_bottom_item_vertical_page_view))
                }
            } else {
                this@ThematicFragment.getBannerPlayerHelper()?.run {
                    val dimension = this@ThematicFragment.getResources().getDimensionPixelSize(R.dimen.margin_bottom_item_vertical_page_view)
                    this@ThematicFragment.setRowsTopMargin(playerHeight + dimension)
                }
            }
            getBannerPlayerHelper()?.setVideoCategory(categoryItem)
            this@ThematicFragment.setVideoCategoryItem(categoryItem)
            this@ThematicFragment.updateBanners(cardEntities)
        }

        override fun onLoadFailed() {
            // Only stops the refresh indicator; rows already cleared by loadPage stay empty.
            this@ThematicFragment.setRefreshing(false)
        }

        override fun onComplete() {
            Logger.e("HomePageHelper", "onComplete:")
        }

        override fun onPendingCategory(categoryIndex: Int, totalCategory: Int, categoryItem: VideoCategoryItem, cardEntities: List<CardEntity>) {
            Logger.e("HomePageHelper", "onItemLoaded:$categoryIndex")
            // Continue-watching rows are added only for a logged-in account, and every other
            // category is always appended.
            if (this@ThematicFragment.isContinueWatching(categoryItem)) {
                if (AccountManager.getInstance().isLoginSuccess) {
                    this@ThematicFragment.getBaseRowsFragment()?.run {
                        adapter?.addCategory(categoryItem, cardEntities)
                    }

                }
            } else {
                this@ThematicFragment.getBaseRowsFragment()?.run {
                    adapter?.addCategory(categoryItem, cardEntities)
                }
            }
        }
    }



    /**
     * Login and logout trigger no reload here; reloads come from profileChanged.
     */
    override fun whenLogin(account: Account?) {

    }

    override fun whenLogout(account: Account?) {

    }
}
