/*
 * Keeps one shared web view for the process and routes its page callbacks to a replaceable state
 * handler. createWebView builds an instance by reflection, stores it in webView, and then calls
 * configureWebView. Unless the caller opts out through a flag, configureWebView installs default
 * clients and settings. Those clients read stateHandler each time a callback fires, so a handler
 * set after creation still receives page start, finish, error and progress events. destroyWebView
 * destroys the instance and clears both fields, so getWebViewFor returns null until createWebView
 * runs again.
 */
package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.config9.LogDispatcher

import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebViewStateHandler

/**
 * 全局 H5 管理器
 */
class GlobalWebViewManager {
    /**
     * Log tag for both error overloads below.
     */
    private val tag = "UnifiedGlobalWebView"

    var webView: IUnifiedCommentWebView? = null

    var stateHandler: IUnifiedWebViewStateHandler? = null

    companion object {
        /**
         * Single shared manager, so webView and stateHandler are shared mutable state for all
         * callers.
         */
        val instance = GlobalWebViewManager()
    }

    /**
     * Looks up T's public constructor that takes one Context; getConstructor throws if T has none,
     * and newInstance throws unless params is exactly one Context.
     */
    inline fun <reified T : IUnifiedCommentWebView> newWebViewInstance(vararg params: Any): T {
        val constructor = T::class.java.getConstructor(Context::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(*params)
    }


    /**
     * Each flag left false installs the matching default from configureWebView; passing true
     * leaves that part to the caller.
     */
    inline fun <reified T : IUnifiedCommentWebView> createWebView(
        context: Context,
        shouldOverrideWebViewClient: Boolean = false,
        shouldOverrideWebChromeClient: Boolean = false,
        shouldOverrideWebSetting: Boolean = false
    ): IUnifiedCommentWebView? {
        //创建webView
        webView = newWebViewInstance<T>(context)

        // Must run after webView is assigned, because configureWebView works on the stored field
        // and does nothing while it is null.
        configureWebView(shouldOverrideWebViewClient, shouldOverrideWebChromeClient, shouldOverrideWebSetting)

        return webView
    }

    /**
     * 释放内部主动申请的实例
     */
    fun destroyWebView() {
        // Destroys the underlying view before dropping the reference; calling this twice is
        // harmless because webView is null the second time.
        webView?.destroy()
        webView = null
        stateHandler = null
    }

    fun getWebViewFor(
        webViewStateHandler: IUnifiedWebViewStateHandler? = null,
    ): IUnifiedCommentWebView? {
        // Returns the current shared instance, or null before createWebView or after
        // destroyWebView.
        return webView
    }

    /**
     * 配置当前展示 WebView
     */
    fun configureWebView(
        shouldOverrideWebViewClient: Boolean,
        shouldOverrideWebChromeClient: Boolean,
        shouldOverrideWebSetting: Boolean
    ) {
        // The default client calls super and then forwards to stateHandler, which may be null.
        if (!shouldOverrideWebViewClient) {
            webView?.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    stateHandler?.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    stateHandler?.onPageStarted(view, url, favicon)
                }

                // This overload receives request and error objects, while the one below receives a
                // code and a failing URL; both forward and log.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    stateHandler?.onReceivedError(view, request, error)
                    LogDispatcher.instance.error(tag, "request=${request} error=${error}")
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    stateHandler?.onReceivedError(view, errorCode, description, failingUrl)
                    LogDispatcher.instance.error(
                        tag,
                        "errorCode=${errorCode} description=${description} failingUrl=${failingUrl}"
                    )
                }
            })
        }

        // Only progress is forwarded; other chrome callbacks keep the platform defaults.
        if (!shouldOverrideWebChromeClient) {
            webView?.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    stateHandler?.onProgressChanged(view, newProgress)
                }
            })
        }

        if (!shouldOverrideWebSetting) {
            // Settings and cookies apply only when a real WebView is exposed.
            webView?.realWebView?.run {
                settings?.apply {
                    javaScriptEnabled = true
                    allowFileAccess = false
                    allowContentAccess = false
                    // 支持localstorage
                    setDomStorageEnabled(true)
                    // 不使用缓存
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    useWideViewPort = true
                    // Fixes text zoom at 100 percent so the system font scale does not resize the
                    // page.
                    setTextZoom(100)
                    setAllowContentAccess(false)

                    //开启H5上的Cookie
                    CookieManager.getInstance().setAcceptCookie(true)
                    // Third-party cookie acceptance is set per WebView, so it needs the real view
                    // instance.
                    webView?.realWebView?.let { realWebView ->
                        CookieManager.getInstance()
                            .setAcceptThirdPartyCookies(realWebView, true)
                    }
                    // 兼容模式下允许https与http混合
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

            }
        }
    }
}
