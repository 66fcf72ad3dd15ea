/*
 * Adapts an Android WebView to IUnifiedCommentWebView, either by wrapping an existing view or by
 * creating one from a Context. The Context constructor is the one GlobalWebViewManager looks up
 * reflectively. Most members delegate straight to the view. loadUrl can swap in a bundled asset
 * page, and onPause does nothing. realView and realWebView expose the same instance.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.heytap.unified.abtest.ABTestHelper
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView

class WebViewWrapper : IUnifiedCommentWebView {
    private val webView: WebView

    constructor(realWebView: WebView) {
        this.webView = realWebView
    }

    constructor(context: Context) {
        webView = WebView(context)
    }

    override fun loadUrl(url: String) {
        // When this flag is true, the requested url is ignored and the bundled offline page loads
        // instead.
        if (ABTestHelper.isCommentSdkOffline) {
            webView.loadUrl("file:///android_asset/sdk_offline_page.html")
            return
        }
        webView.loadUrl(url)
    }

    override fun reLoadUrl() {
        // Stops any load in progress before reloading, so the two loads don't overlap.
        webView.stopLoading()
        webView.reload()
    }

    fun setBackgroundColor(color: Int) {
        webView.setBackgroundColor(color)
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        webView.addJavascriptInterface(obj, interfaceName)
    }

    override fun onResume() {
        webView.onResume()
    }

    /**
     * Left empty, so the view keeps processing while the host is paused; onResume still forwards.
     */
    override fun onPause() {
        // 不暂停 WebView
    }

    fun setFocusable(focusable: Boolean) {
        webView.isFocusable = focusable
    }

    override fun destroy() {
        webView.destroy()
    }

    override fun evaluateJavascript(script: String?, resultCallback: ValueCallback<String>?) {
        // A null script is dropped, and the callback is never invoked.
        if (script == null) {
            return
        }
        webView.evaluateJavascript(script, resultCallback)
    }

    override val realView: View
        get() = webView

    override fun setOverScrollMode(mode: Int) {
        webView.overScrollMode = mode
    }

    override fun setViewHeight(miniHeight: Int) {
        // Sets only a minimum height, so content can still make the view taller.
        webView.minimumHeight = miniHeight
    }

    override val viewScrollY: Int
        get() = webView.scrollY

    override fun setWebViewClient(client: WebViewClient) {
        webView.webViewClient = client
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        webView.webChromeClient = client
    }

    override fun isWebViewNeedConfig(): Boolean {
        // Always true for this wrapper.
        return true
    }

    /**
     * Same object as realView, typed as WebView so settings and cookies can be applied.
     */
    override val realWebView: WebView?
        get() = webView

    override val url: String?
        get() = webView.url
}
