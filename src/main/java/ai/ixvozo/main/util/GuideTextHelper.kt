/*
 * Turns a page-type string into a localized guide title, read from string resources through the
 * global application context. getGuideTitle falls back to a generic title for any type it does not
 * recognize, while getGuideTitleOrEmpty returns an empty string instead.
 */
package ai.ixvozo.main.util

import ai.ixvozo.main.R
import android.text.TextUtils
import com.blankj.utilcode.util.Utils

object GuideTextHelper {
    /**
     * The comparison is exact and case-sensitive, so any value other than the three listed ones,
     * including an empty string, goes to getEgpGuideTitle.
     */
    fun getGuideTitle(pageType: String): String {
        return if (TextUtils.equals(pageType, "sports")) {
            Utils.getApp().getString(R.string.text_live_sport_guide)
        } else if (TextUtils.equals(pageType,"live")){
            Utils.getApp().getString(R.string.text_live_tv_guide)
        }else if (TextUtils.equals(pageType, "radio")){
            Utils.getApp().getString(R.string.text_live_radio_guide)
        }else
            getEgpGuideTitle(pageType)
    }
    fun getEgpGuideTitle(pageType: String): String {
        return Utils.getApp().getString(R.string.text_live_egp)
    }

    fun getGuideTitleOrEmpty(pageType: String): String {
        return if (TextUtils.equals(pageType, "sports")) {
            Utils.getApp().getString(R.string.text_live_tv_guide)
        } else if (TextUtils.equals(pageType, "live")){
            Utils.getApp().getString(R.string.text_live_tv_guide)
        } else if (TextUtils.equals(pageType, "radio")){
            Utils.getApp().getString(R.string.text_live_radio_guide)
        } else "";
    }
}
