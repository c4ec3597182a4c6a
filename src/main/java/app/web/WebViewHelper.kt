/*
 * Provides WebView helpers: opening a URL with a view intent, storing agreement and privacy links
 * in GlobalDbUtil, configuring WebView settings, and diverting navigation to outside apps.
 * attachLinkClient installs ExternalLinkClient, which sends each URL to startExternalIntent
 * instead of loading it. configureSettings is separate from the client and can be called before or
 * after it.
 */
package app.web

import account.GlobalDbUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crash.Logger

object WebViewHelper {

    const val PRIVACY_URL_KEY = "PRIVACY_URL"
    const val USER_AGREEMENT_KEY = "USER_AGREEMENT"

    const val AGREEMENT_TYPE = "user-service-agreement"
    const val PRIVACY_POLICY_TYPE = "privacy-policy"

    fun openUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    /**
     * Maps a link type to its storage key; any name other than the two type constants is ignored,
     * and nothing is written.
     */
    fun saveLinkUrl(name: String, url: String) {
        when (name) {
            PRIVACY_POLICY_TYPE -> {
                GlobalDbUtil.putValue(PRIVACY_URL_KEY, url)
            }
            AGREEMENT_TYPE -> {
                GlobalDbUtil.putValue(USER_AGREEMENT_KEY, url)
            }
        }
    }

    fun WebView.attachLinkClient(context: Context) {
        webViewClient = ExternalLinkClient(context)
    }

    // Hands every navigation off to an external app instead of loading it in the WebView.
    class ExternalLinkClient(private val context: Context) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request becomes an empty string, which is still parsed and offered to the
            // chooser.
            startExternalIntent(context, request?.url?.toString() ?: "")
            // Returning true stops the WebView from loading the URL itself.
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings(webView: WebView) {
        val settings = webView.settings
        // Appends to the current agent, so calling configureSettings twice on one WebView adds the
        // suffix twice.
        settings.userAgentString += " App/Adtv AppVersion/${Build.VERSION.RELEASE}"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.blockNetworkImage = false
        settings.loadsImagesAutomatically = true
        // The safeBrowsingEnabled setter exists only from API 26, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = true
        }
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.setSupportMultipleWindows(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = false
        settings.javaScriptEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.setGeolocationEnabled(true)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    private fun startExternalIntent(context: Context, url: String) {
        Logger.debug("WebViewTest", "block url $url")
        // Mail and phone links get their dedicated actions, everything else is viewed.
        var action = Intent.ACTION_VIEW
        // The check uses contains, so "mailto:" anywhere in the URL, such as inside a query
        // parameter, selects SENDTO. If both markers appear, mail wins over dial.
        if (url.contains("mailto:")) {
            action = Intent.ACTION_SENDTO
        } else if (url.contains("tel:")) {
            action = Intent.ACTION_DIAL
        }
        var intent = Intent(action)
        intent.data = Uri.parse(url)
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent = Intent.createChooser(intent, "")
        // The chooser is a new intent, so the flag set on the inner intent does not carry over and
        // must be added again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
