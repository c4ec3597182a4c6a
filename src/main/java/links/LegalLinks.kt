/*
 * Terms and privacy first look up a value stored through GlobalDbUtil and fall back to a fixed
 * page under the site root; the cookie pages always use the fixed page.
 */
package links

import account.GlobalDbUtil
import app.web.WebViewHelper

/**
 * Terms, privacy and cookie policy pages, in English and Arabic. Terms and privacy come from the
 * links the app stored (WebViewHelper.saveLink); until then, and for the cookie policy, the site's pages.
 */
object LegalLinks {
    private const val SITE = "https://www.adtv.example/"

    @JvmStatic
    fun getTermsAndConditions(): String = stored(WebViewHelper.USER_AGREEMENT_KEY) ?: SITE + "en/terms"

    @JvmStatic
    fun getTermsAndConditionsAR(): String = stored(WebViewHelper.USER_AGREEMENT_KEY) ?: SITE + "ar/terms"

    @JvmStatic
    fun getPrivacyPolicy(): String = stored(WebViewHelper.PRIVACY_URL_KEY) ?: SITE + "en/privacy-policy"

    @JvmStatic
    fun getPrivacyPolicyAR(): String = stored(WebViewHelper.PRIVACY_URL_KEY) ?: SITE + "ar/privacy-policy"

    @JvmStatic
    fun getCookiePolicy(): String = SITE + "en/cookie-policy"

    @JvmStatic
    fun getCookiePolicyAR(): String = SITE + "ar/cookie-policy"

    /**
     * A missing or empty stored value counts as absent and gives null, so the caller's fallback
     * applies.
     */
    private fun stored(key: String): String? = GlobalDbUtil.getValue(key, String::class.java)?.takeIf { it.isNotEmpty() }
}
