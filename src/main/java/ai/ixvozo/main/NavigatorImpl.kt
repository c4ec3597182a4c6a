/*
 * Implements the Navigator routing interface as a singleton: it maps page keys to banner view
 * classes and starts the app's activities with string-keyed extras. Banner registration picks the
 * tablet or mobile home banner from DeviceUtils.isTablet at the moment registerBanners runs. The
 * detail-opening methods start DetailActivity and then record analytics in a fixed order: the
 * current page is saved as primaryItem, the details page is tracked, and a Firebase screen view
 * follows. reloadHome and refreshHome act only when handed a HomeContainerActivity and return
 * silently otherwise.
 */
package ai.ixvozo.main

import ai.ixvozo.commonres.base.BaseActivity
import ai.ixvozo.main.banner.BannersFactory
import ai.ixvozo.main.details.DetailActivity
import ai.ixvozo.main.epg.LiveEPGActivity
import ai.ixvozo.main.util.GuideTextHelper
import ai.ixvozo.main.widget.CharacterPageBannerView
import ai.ixvozo.main.widget.LivePageBannerView
import ai.ixvozo.main.widget.MajlidTvPageBannerView
import ai.ixvozo.main.widget.MobileHomePageBannerView
import ai.ixvozo.main.widget.RadioPageBannerView
import ai.ixvozo.main.widget.SongPageBannerView
import ai.ixvozo.main.widget.SubPageLiveBannerView
import ai.ixvozo.main.widget.TabletHomePageBannerView
import ai.ixvozo.main.widget.ThematicHeaderView
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics2.FirebaseManager
import app.model.AnalyticsTracker
import app.model.PageInfo
import com.blankj.utilcode.util.DeviceUtils
import navigation.Navigator

/**
 * Navigator 接口实现类
 * 实现路由导航功能
 */
object NavigatorImpl : Navigator {

    /**
     * Several keys share one class, e.g. "sub_live" and "sub_radio" both map to
     * SubPageLiveBannerView; the device check is made only once, when this runs.
     */
    override fun registerBanners() {
        if (DeviceUtils.isTablet())
        {
            // The three home-like tabs share one banner class, chosen by form factor.
            BannersFactory.register("tab_home", TabletHomePageBannerView::class.java)
            BannersFactory.register("tab_show", TabletHomePageBannerView::class.java)
            BannersFactory.register("tab_movie", TabletHomePageBannerView::class.java)
        }
        else{
            BannersFactory.register("tab_home", MobileHomePageBannerView::class.java)
            BannersFactory.register("tab_show", MobileHomePageBannerView::class.java)
            BannersFactory.register("tab_movie", MobileHomePageBannerView::class.java)
        }
        BannersFactory.register("tab_thematic", ThematicHeaderView::class.java)
        BannersFactory.register("sub_live", SubPageLiveBannerView::class.java)
        BannersFactory.register("sub_radio", SubPageLiveBannerView::class.java)
        BannersFactory.register("tab_live", LivePageBannerView::class.java)
        BannersFactory.register("tab_kid_live", MajlidTvPageBannerView::class.java)
        BannersFactory.register("tab_radio", RadioPageBannerView::class.java)
        BannersFactory.register("tab_kid_song", SongPageBannerView::class.java)
        BannersFactory.register("tab_kid_character", CharacterPageBannerView::class.java)
    }

    /**
     * Nothing starts when channelsId is null; the title text is derived from pageType by
     * GuideTextHelper.
     */
    override fun openLiveEpg(activity: Activity, pageType:String, channelsId: String?) {
        channelsId?.let {
            val intent = Intent(activity, LiveEPGActivity::class.java)
            intent.putExtra("extra.title", GuideTextHelper.getGuideTitle(pageType))
            intent.putExtra("extra.page.type", pageType)
            intent.putExtra("extra.channels", channelsId)
            activity.startActivity(intent)
        }
    }

    /**
     * contentId and pageType may be null and are then put as null extras.
     */
    override fun openDetail(activity: Activity, contentId: String?, pageType: String?) {
        val intent = Intent(activity, DetailActivity::class.java).apply {
            putExtra("pageType", pageType)
            putExtra("content", contentId)
        }

        activity.startActivity(intent)

        // The previous page is saved before the detail page is tracked, so getCurrentPage still
        // returns the page being left.
        AnalyticsTracker.primaryItem = AnalyticsTracker.getCurrentPage()
        // The class name comes from the explicit component the Intent constructor set, so it names
        // DetailActivity.
        AnalyticsTracker.trackPage(PageInfo("details", intent.component?.className))
        FirebaseManager.trackScreenView()
    }

    override fun openDetailAsNewTask(activity: Activity, contentId: String?, pageType: String?) {
        val intent = Intent(activity, DetailActivity::class.java).apply {
            action = Intent.ACTION_VIEW// 添加action属性
            // Assigning flags replaces any existing ones rather than adding to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("pageType", pageType)
            putExtra("content", contentId)
        }

        activity.startActivity(intent)

        AnalyticsTracker.primaryItem = AnalyticsTracker.getCurrentPage()
        AnalyticsTracker.trackPage(PageInfo("details", intent.component?.className))
        FirebaseManager.trackScreenView()
        // Finishing after the start and the tracking removes the calling activity, so going back
        // from details does not return to it.
        activity.finish()
    }

    override fun openExitKidsConfirm(activity: Activity) {
        activity.startActivity(Intent(activity, ExitKidsConfirmActivity::class.java))
    }

    override fun restartHome(context: Context) {
        val intent = Intent(context, HomeContainerActivity::class.java)
        // CLEAR_TASK only takes effect alongside NEW_TASK, so both are added to clear the back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    override fun reloadHome(activity: BaseActivity) {
        // A safe cast: any BaseActivity other than HomeContainerActivity makes this a no-op.
        val homeIntent = activity as? HomeContainerActivity ?: return
        homeIntent.reloadHome()
    }

    override fun refreshHome(activity: BaseActivity) {
        val homeIntent = activity as? HomeContainerActivity ?: return
        homeIntent.refreshHome()
    }
}
