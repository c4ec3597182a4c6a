/*
 * Gives MainNavigator default implementations for its generic actions, each done with a plain
 * Intent or a call on the activity. It leaves the screen openers and the home reload and refresh
 * to the implementer. init() only registers the banners, so it must run before home pages ask for
 * them.
 */
package navigation

import ai.ixvozo.adtv.SplashActivity
import ai.ixvozo.commonres.base.BaseActivity
import ai.ixvozo.commonres.web.WebActivity
import ai.ixvozo.database.account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.route.AppNavigator
import app.route.MainNavigator
import com.blankj.utilcode.util.ActivityUtils

/**
 * The main module's navigator (AppNavigator's "main_module"): the home, details, guide and
 * kids-exit screens, and the banner views each home page shows. init() registers the banners;
 * the module entries of MainNavigator open the screens the app itself has.
 */
interface Navigator : MainNavigator {
    fun registerBanners()

    fun openLiveEpg(activity: Activity, pageType: String, channelsId: String?)

    fun openDetail(activity: Activity, contentId: String?, pageType: String?)

    fun openDetailAsNewTask(activity: Activity, contentId: String?, pageType: String?)

    fun openExitKidsConfirm(activity: Activity)

    fun restartHome(context: Context)

    fun reloadHome(activity: BaseActivity)

    fun refreshHome(activity: BaseActivity)

    override fun init() {
        registerBanners()
    }

    override fun openUrl(activity: Activity, url: String?, title: String?) {
        // Only the url goes to WebActivity, under WEB_URL; title is not passed on.
        activity.startActivity(Intent(activity, WebActivity::class.java).putExtra("WEB_URL", url))
    }

    override fun showSplash(activity: BaseActivity) {
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        activity.finish()
    }

    override fun startPlayer(activity: Activity, url: String, title: String?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
    }

    override fun goBack(activity: Activity) {
        activity.finish()
    }

    override fun openBrowser(activity: Activity, url: String?, title: String?) {
        // A null url opens nothing.
        if (url != null) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Signs out through the app module's LogoutHandler, which restarts the splash.
     */
    override fun logout(context: Context) {
        val handler = AppNavigator.getInstance().getNavigator(AppNavigator.APP_MODULE)
        // A non-activity context falls back to the top activity, which can be null when no
        // activity is alive.
        val activity = context as? Activity ?: ActivityUtils.getTopActivity()
        // If no LogoutHandler is registered or there is no activity to use, the account is logged
        // out directly through AccountManager, with no navigation.
        if (handler is LogoutHandler && activity != null) {
            handler.onLogout(activity)
        } else {
            AccountManager.getInstance().whenLogout()
        }
    }

    override fun onBackPressed(activity: BaseActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
