/*
 * Decides whether to show an update pop-up or a promotion pop-up by comparing server-sent
 * UpdateVersionInfo with a CacheVersionInfo stored in GlobalDbUtil, then builds and shows the
 * matching pop-up view. It also opens deep links and store pages. The check methods read the cache
 * and, when a pop-up is due, call the show methods. They never write the cache, so callers record
 * a shown message through cacheCurrentVersion or cachePromotionVersion. Update records carry an id
 * plus a mute deadline, while promotion records carry only an id.
 */
package ai.ixvozo.videores.api.utils

import account.GlobalDbUtil
import ai.ixvozo.commonres.widget.PromotionPopUpView
import ai.ixvozo.commonres.widget.UpdateVersionPopUpView
import ai.ixvozo.videores.api.response.CacheVersionInfo
import ai.ixvozo.videores.api.response.UpdateVersionInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppVersionChecker {

    /**
     * Separate keys let update and promotion records be stored and compared independently of each
     * other.
     */
    const val KEY_UPDATE = "key_version_update"
    const val KEY_PROMOTION = "key_version_promotion"

    /**
     * Returns the shown view, or null when the cached update record suppresses it; an absent
     * record always leads to the pop-up being shown.
     */
    fun checkIfNeedShowUpdatePop(
        activity: Activity?,
        updateInfo: UpdateVersionInfo,
        listener: View.OnClickListener?,
        onCancelClickListener: () -> Unit
    ): UpdateVersionPopUpView? {
        val localInfo = GlobalDbUtil.getValue(KEY_UPDATE, CacheVersionInfo::class.java)
        if (localInfo != null) {
            if (needShow(updateInfo, localInfo)) {
                return showUpdatePopView(activity, updateInfo, listener, onCancelClickListener)
            }
        } else {
            return showUpdatePopView(activity, updateInfo, listener, onCancelClickListener)
        }
        return null
    }

    /**
     * Follows the same flow as the update check but uses KEY_PROMOTION and needShowPromotion, so a
     * promotion whose id is unchanged is never shown again, however much time passes.
     */
    fun checkIfNeedShowPromotionPop(
        activity: Activity?,
        updateInfo: UpdateVersionInfo,
        listener: View.OnClickListener?,
        onCancelClickListener: () -> Unit
    ): PromotionPopUpView? {
        val localInfo = GlobalDbUtil.getValue(KEY_PROMOTION, CacheVersionInfo::class.java)
        if (localInfo != null) {
            if (needShowPromotion(updateInfo, localInfo)) {
                return showPromotionPopView(activity, updateInfo, listener, onCancelClickListener)
            }
        } else {
            return showPromotionPopView(activity, updateInfo, listener, onCancelClickListener)
        }
        return null
    }
    /**
     * 是否需要展示的弹框判定逻辑
     * 需要展示的条件：
     * 1、本地持久没有缓存的版本信息
     * 2、缓存版本信息已经过保底时间
     * 3、版本信息 ID 不相同
     */
    fun checkIfNeedShowUpdate(updateInfo: UpdateVersionInfo): Boolean {
        // Gives the update decision without building a view: true when no record is cached,
        // otherwise the result of needShow.
        val localInfo = GlobalDbUtil.getValue(KEY_UPDATE, CacheVersionInfo::class.java)
        if (localInfo != null) {
            return needShow(updateInfo, localInfo)
        }
        return true
    }

    /**
     * 升级弹框是否展示逻辑：
     * 1、本地缓存的版本信息与提交过来的一样，但保底时间已过，则展示
     * 2、本地缓存的版本号与服务端版本号不一样，展示
     * 3、不满足上面两种情况，不需要展示弹框
     */
    private fun needShow(updateInfo: UpdateVersionInfo, localInfo: CacheVersionInfo): Boolean {
        // True when the message ids differ, or when they match and the stored deadline is in the
        // past. For example, with cached id "a" and deadline 10,000 ms, server id "a" is shown at
        // time 12,000 and hidden at 9,000, while server id "b" is shown at any time.
        return StringUtils.equals(updateInfo?.msg?.id, localInfo?.id).not() ||
                (StringUtils.equals(updateInfo?.msg?.id, localInfo?.id) && deadLineHasPassed(localInfo!!.deadLine))
    }

    private fun needShowPromotion(updateInfo: UpdateVersionInfo, localInfo: CacheVersionInfo): Boolean {
        // Only inequality of ids counts here, because cachePromotionVersion stores no deadline.
        return StringUtils.equals(updateInfo?.popupMessage?.id, localInfo?.id).not()
    }

    private fun deadLineHasPassed(deadLine: Long): Boolean {
        System.currentTimeMillis()
        return System.currentTimeMillis() > deadLine
    }

    fun cacheCurrentVersion(updateInfo: UpdateVersionInfo) {
        // The write runs on an IO coroutine and this call returns at once, so a check made right
        // afterwards may still read the previous record.
        GlobalScope.launch(Dispatchers.IO) {
            val currentVersionInfo = CacheVersionInfo()
            currentVersionInfo.id = updateInfo.msg.id
            // muteDuration is treated as seconds: a value of 3600 sets the deadline 3,600,000 ms
            // after caching, and the same id stays hidden until then.
            currentVersionInfo.deadLine = System.currentTimeMillis() + updateInfo.msg.muteDuration * 1000L
            GlobalDbUtil.putValue(KEY_UPDATE, currentVersionInfo)
        }
    }

    fun cachePromotionVersion(updateInfo: UpdateVersionInfo) {
        GlobalScope.launch(Dispatchers.IO) {
            val currentVersionInfo = CacheVersionInfo()
            currentVersionInfo.id = updateInfo.popupMessage.id
            GlobalDbUtil.putValue(KEY_PROMOTION, currentVersionInfo)
        }
    }

    @JvmStatic
    var hasPopup: Boolean = false

    /**
     * 弹出推广提示
     */
    fun showPromotionPopView(
        activity: Activity?,
        updateInfo: UpdateVersionInfo,
        listener: View.OnClickListener?,
        onCancelClickListener: () -> Unit
    ): PromotionPopUpView? {
        // activity and listener are dereferenced with !!, so a null for either one throws rather
        // than returning null.
        val popUpView = PromotionPopUpView(activity!!)
        val popupMessage = updateInfo.popupMessage

        // A null title or message collapses to an empty string, and an empty text skips the
        // matching with-call on the view.
        var title = popupMessage?.title
        if (title == null) {
            title = ""
        }

        var message = popupMessage?.message
        if (message == null) {
            message = ""
        }

        if (!TextUtils.isEmpty(title)) {
            popUpView.withTitle(title)
        }

        if (!TextUtils.isEmpty(message)) {
            popUpView.withMessage(message)
        }

        // The confirm button is shown only when textOk is non-empty.
        if (!TextUtils.isEmpty(updateInfo.popupMessage?.textOk)) {
            popUpView.withConfirmText(updateInfo.popupMessage?.textOk ?: "")
            popUpView.confirmVisible = true
        } else {
            popUpView.confirmVisible = false
        }

        if (!TextUtils.isEmpty(updateInfo.popupMessage?.textCancel)) {
            popUpView.withCancelText(updateInfo.popupMessage?.textCancel ?: "")
            popUpView.cancelVisible = true
        } else {
            popUpView.cancelVisible = false
        }

        // This runs after the branch above, so both cancelability and cancel-button visibility end
        // up following whether textCancel is non-empty.
        val isUpdateCancelVisible = !TextUtils.isEmpty(updateInfo.popupMessage.textCancel)
        popUpView.cancelable = isUpdateCancelVisible
        popUpView.cancelVisible = isUpdateCancelVisible
        popUpView.withClickOkListener(listener!!)
            .withCancelListener(onCancelClickListener)
            .show()
        return popUpView
    }

    fun showUpdatePopView(
        activity: Activity?,
        updateInfo: UpdateVersionInfo,
        listener: View.OnClickListener?,
        onCancelClickListener: () -> Unit
    ): UpdateVersionPopUpView? {
        // The dialog is cancelable, with a visible cancel button, only when type equals
        // TYPE_OPTIONAL; any other type gives a dialog without a cancel option.
        val isMustUpdate = StringUtils.equals(updateInfo.type, UpdateVersionInfo.TYPE_OPTIONAL)
        var title = updateInfo.msg?.title
        if (title == null) {
            title = ""
        }
        var messgae = updateInfo.msg?.message
        if (messgae == null) {
            messgae = ""
        }
        val popUpView = UpdateVersionPopUpView(activity!!)
        if (!TextUtils.isEmpty(title)) {
            popUpView.withTitle(title)
        }

        if (!TextUtils.isEmpty(messgae)) {
            popUpView.withMessage(messgae)
        }
        popUpView.cancelable = isMustUpdate
        popUpView.cancelVisible = isMustUpdate
        popUpView.withClickOkListener(listener!!)
            .withCancelListener(onCancelClickListener)
            .show()
        return popUpView
    }


    fun openDeeplink(context: Context, dl: String?) {
        try {
            // Any failure from parsing or starting the activity, such as no app handling the URI,
            // is caught and only printed.
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(dl))
            context.startActivity(marketIntent)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到应用商店页面
     */
    fun goToPlayStore(context: Context) {
        try {
            val packageName = context.packageName
            val packageManager = context.getPackageManager()
            // The installer package decides which store app receives the intent. An empty
            // installer, or the system package installer, falls back to a store chosen by the
            // RomUtils check.
            var marketPkg: String? = packageManager.getInstallerPackageName(packageName)
            if (TextUtils.isEmpty(marketPkg) || StringUtils.equals(marketPkg, "com.google.android.packageinstaller")) {
                if (RomUtils.isHuawei()) {
                    marketPkg = ("com.huawei.appmarket")
                } else {
                    marketPkg = ("com.android.vending")
                }
            }

            var marketUri: Uri = Uri.parse("market://details?id=" + packageName)

            if (StringUtils.equals(marketPkg, "com.amazon.venezia")) {
                marketUri = Uri.parse("amzn://apps/android?p=" + packageName)
            }
            val marketIntent: Intent = Intent(Intent.ACTION_VIEW, marketUri)
            // setPackage pins the intent to the chosen store, so if that app is missing,
            // startActivity throws and the catch below only logs the error.
            marketIntent.setPackage(marketPkg)

            context.startActivity(marketIntent)
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }
    }
}
