/*
 * Shows a web page whose address arrives in the "WEB_URL" intent extra, inside the layout's
 * WebView. onCreate configures that WebView through WebViewHelper, gives it a chrome client that
 * answers new-window requests, attaches the helper's link client and then loads the address;
 * onDestroy clears its cache.
 */
package ai.ixvozo.commonres.web

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import ai.ixvozo.commonres.base.mvvm.BaseViewModel
import ai.ixvozo.commonres.databinding.ActivityWebLayoutBinding
import android.os.Bundle
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.web.WebViewHelper

class WebActivity : BaseMvvmActivity<ActivityWebLayoutBinding, BaseViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.extras?.getString("WEB_URL") ?: ""
        // A missing or empty address ends onCreate here, so the WebView is never configured and
        // nothing loads.
        if (url.isEmpty()) {
            return
        }
        WebViewHelper.configureSettings(viewBinding.webLayout)
        binding@ viewBinding.webLayout.webChromeClient = object : WebChromeClient() {
            // Pages that open a new window are handed a fresh WebView through the transport
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val newWebView = WebView(view!!.context)
                WebViewHelper.run { newWebView.attachLinkClient(this@WebActivity) }
                if (resultMsg != null) {
                    // Setting the transport's webView and sending the message hands the new view
                    // back to the page that asked for a window.
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.webView = newWebView
                    resultMsg.sendToTarget()
                }
                return true
            }
        }
        WebViewHelper.run { viewBinding.webLayout.attachLinkClient(this@WebActivity) }
        viewBinding.webLayout.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes cached files on disk, not only memory.
        viewBinding.webLayout.clearCache(true)
    }
}
