/*
 * Wraps the platform WebView with fixed settings, its own page and chrome clients, and a JS bridge
 * session, and forwards page events to one optional listener. Construction runs the scroll-bar
 * setup, settings, theme, default settings and client setup in a fixed order. Loads go through
 * loadUrl, which records URLs for getUrl and drops calls once the view is destroyed. Client
 * callbacks pass events to the WebViewCallback given to setOnLoadListener. Script evaluation is
 * moved onto the main thread. release unregisters the bridge, and destroy sets the flag that stops
 * later loads.
 */
package com.heytap.yoli.tellaTo.widget

import com.heytap.yoli.tellaTo.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.heytap.browser.tools.util.AppUtils
import com.heytap.config.utils.TellaToLogger
import com.heytap.unified.jsapi_framework.core.JsBridgeSession
import com.heytap.unified.jsapi_framework.core.JsWebView
import com.heytap.webview.extension.theme.H5ThemeHelper

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import app.common3.BuildFlags

class PictorialWebView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(mContext, attrs, defStyleAttr), JsWebView {

    companion object {
        private const val TAG = "PictorialWebView"
        private const val HTTP_PREFIX = "http"
    }

    /**
     * Listener contract; events go to at most one implementation, the one last passed to
     * setOnLoadListener.
     */
    interface WebViewCallback {
        fun onReceivedTitle2(view: WebView?, title: String?)
        fun onProgressChanged(view: WebView?, newProgress: Int)
        fun onOverrideUrl(view: WebView?, url: String?): Boolean
        fun onPageFinished2(view: WebView?, url: String?)
        fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
        /**
         * The default cancels the handler, so a page with a certificate error is refused unless an
         * implementer overrides this.
         */
        fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) { handler?.cancel() }
        fun onCustomViewShown(view: View?, customViewCallback: WebChromeClient.CustomViewCallback?)
        fun onPageStarted2(view: WebView?)
        fun onCustomViewHidden()
    }

    /**
     * Set by destroy and checked by both loadUrl overloads, which drop loads while it is true;
     * nothing resets it.
     */
    private var destroyed = false

    private var webViewClient: WebViewClient? = null
    private var onLoadListener: WebViewCallback? = null
    private var webChromeClient: WebChromeClient? = null
    /**
     * lastUrl holds every URL passed to the one-argument loadUrl; pageUrl holds only URLs starting
     * with "http", from that loadUrl or from onPageFinished, and backs getUrl.
     */
    private var lastUrl: String? = null
    private var pageUrl: String? = null

    /**
     * Order matters: applyDefaultSettings runs after syncWebSettings, so where both set the same
     * value the later one wins, e.g. javaScriptCanOpenWindowsAutomatically ends false.
     */
    init {
        configureScrollBars()
        syncWebSettings(mContext)
        H5ThemeHelper.initTheme(this, true)
        applyDefaultSettings()
        setupClients()
        noOpInit()
    }

    /**
     * Declared after the init block, so Kotlin creates this session only after the settings and
     * clients above are in place.
     */
    private val jsApiBridge = JsBridgeSession(this)

    private fun noOpInit() {}

    private fun configureScrollBars() {
        setOverScrollMode(OVER_SCROLL_NEVER)
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
    }

    /**
     * After this call, destroyed makes both loadUrl overloads ignore requests; unregistering the
     * bridge is done separately by release.
     */
    override fun destroy() {
        super.destroy()
        destroyed = true
        Single.fromCallable {
            true
        }.subscribeOn(Schedulers.single()).subscribe()
    }

    /**
     * Runs the script on the main thread, posting it to this view's queue when called from another
     * thread; the result callback only logs.
     */
    override fun evaluateJavascript(url: String) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            super.evaluateJavascript(url, ValueCallback<String> {
                TellaToLogger.verboseLazy(TAG) { "WebviewWrap evaluateJavascript:$url" }
            })
        } else {
            post {
                super.evaluateJavascript(url, ValueCallback<String> {
                    TellaToLogger.verboseLazy(TAG) { "WebviewWrap evaluateJavascript:$url" }
                })
            }
        }
    }

    /**
     * Exceptions from unregistering are logged, not thrown, so the caller continues even when the
     * session fails to unregister.
     */
    fun release() {
        try {
            this.jsApiBridge.unregister()
        } catch (e: Exception) {
            TellaToLogger.logError(TAG, "release:${e.message}")
        }
    }


    fun setOnLoadListener(onLoadListener: WebViewCallback?) {
        this.onLoadListener = onLoadListener
    }

    override fun loadUrl(url: String) {
        lastUrl = url
        if (url.startsWith(HTTP_PREFIX)) {
            pageUrl = url
        }
        if(!destroyed) {
            super.loadUrl(url)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        TellaToLogger.debugLazy(TAG) { "super_onScrollChanged l=$l, t=$t, oldl=$oldl, oldt=$oldt" }
    }

    private fun syncWebSettings(context: Context) {
        settings.run {
            allowContentAccess = false
            // Remote debugging of web contents is switched on for debug builds or test versions;
            // the call is static and affects every WebView in the process.
            if (BuildFlags.isDebug || AppUtils.isTestVersion(context)) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            defaultFontSize = 16
            defaultFixedFontSize = 13
            setNeedInitialFocus(false)
            setSupportMultipleWindows(false)
            setDatabaseEnabled(true)
            // DOM storage stays off only for the Uyghur locale on Android 10
            domStorageEnabled = !Locale.getDefault().language.equals("ug", true) || Build.VERSION.SDK_INT != Build.VERSION_CODES.Q
            javaScriptCanOpenWindowsAutomatically = true
            textZoom = 100
            // Private app directories hold the web database and the geolocation permission store.
            databasePath = context.getDir("databases", Context.MODE_PRIVATE).path
            setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).path)
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowFileAccess = false
            TellaToLogger.debugLazy(TAG) { "ua  =$userAgentString" }
        }

        // Cookies are accepted, including third-party cookies for this view.
        val cookieManager = CookieManager.getInstance()
        cookieManager.run {
            setAcceptThirdPartyCookies(this@PictorialWebView, true)
            setAcceptCookie(true)
        }
    }

    /**
     * Same thread rule as the one-argument overload, but the caller's callback receives the
     * result.
     */
    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            super.evaluateJavascript(js, callback)
        } else {
            post {
                super.evaluateJavascript(js, callback)
            }
        }
    }

    private fun applyDefaultSettings() {
        settings.run {
            allowContentAccess = false
            setGeolocationEnabled(true)
            javaScriptEnabled = true
            setLightTouchEnabled(false)
            setDefaultTextEncodingName("UTF-8")
            defaultZoom = WebSettings.ZoomDensity.MEDIUM
            setPluginState(WebSettings.PluginState.ON)
            textZoom = 100
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
            javaScriptCanOpenWindowsAutomatically = false
            loadsImagesAutomatically = true
            // Network images are held back until onPageFinished unblocks them.
            blockNetworkImage = true
            loadWithOverviewMode = true
            savePassword = true
            saveFormData = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        setBackgroundColor(resources.getColor(R.color.comp_tellato_pictorial_web_background_color))
    }

    /**
     * Each client is created only while its field is null, then both are installed. The callbacks
     * read onLoadListener when each event fires, so a listener set after construction still
     * receives events.
     */
    private fun setupClients() {
        if (webViewClient == null) {
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView, url: String?) {
                    TellaToLogger.debugLazy(TAG) { "[onLoadResource] url: $url" }
                    super.onLoadResource(view, url)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    TellaToLogger.debugLazy(TAG) { "[onPageFinished] url: $url" }
                    if (url.startsWith(HTTP_PREFIX)) {
                        pageUrl = url
                    }
                    onLoadListener?.onPageFinished2(view, url)

                    // Lifts the image block set in applyDefaultSettings; it runs on every finished
                    // page, including later navigations.
                    settings.setBlockNetworkImage(false)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                    TellaToLogger.debugLazy(TAG) { "[onReceivedError] $errorCode:$failingUrl--$description" }
                    onLoadListener?.onReceivedError(view, errorCode, description, failingUrl)

                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                    TellaToLogger.infoText(TAG, "onReceivedSslError:  SslError url:$error")
                    // With a listener, its call returns Unit, so the elvis branch is skipped and
                    // the listener decides; with no listener the handler is cancelled and the load
                    // refused.
                    onLoadListener?.onReceivedSslError(view, handler, error) ?: handler?.cancel()

                }

                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    TellaToLogger.infoText(TAG, "shouldInterceptRequest.  url: ${request.url}")

                    return super.shouldInterceptRequest(view, request)
                }


                // With a listener, its Boolean decides, and true stops the WebView from loading
                // the URL itself; without one the default handling applies.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    TellaToLogger.debugLazy(TAG) { "[shouldOverrideUrlLoading] 22 url: ${request.url}" }
                    onLoadListener?.let {
                        return it.onOverrideUrl(view, request.url.toString())
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                    onLoadListener?.onPageStarted2(view)
                }

                // When the renderer process dies, the view is detached from its parent and
                // destroyed; returning true tells the platform the app handled it, so the app
                // process is not killed.
                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                    (view.parent as? ViewGroup)?.removeView(view)
                    view.destroy()
                    return true
                }


            }
        }
        if (webChromeClient == null) {
            webChromeClient = object : WebChromeClient() {
                override fun onHideCustomView() {
                    TellaToLogger.debugLazy(TAG) { "onHideCustomView" }
                    // Visibility is set to VISIBLE when a fullscreen custom view is shown or
                    // hidden; placing the custom view is left to the listener.
                    visibility = VISIBLE
                    onLoadListener?.onCustomViewHidden()

                }
                override fun onPermissionRequest(request: PermissionRequest) {
                    TellaToLogger.debugLazy(TAG) { "onPermissionRequest request = $request" }
                    super.onPermissionRequest(request)
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    onLoadListener?.onProgressChanged(view, newProgress)

                }

                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    TellaToLogger.debugLazy(TAG) { "onShowCustomView" }
                    visibility = VISIBLE
                    onLoadListener?.onCustomViewShown(view, callback)

                }

                // Every geolocation prompt is answered with deny and not retained, so pages are
                // refused each time even though geolocation is enabled in settings.
                override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                    callback.invoke(origin, false, false)
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    onLoadListener?.onReceivedTitle2(view, title)
                }
            }
        }

        // Both fields are non-null here, because the blocks above fill whichever was null.
        super.setWebChromeClient(webChromeClient)
        webViewClient?.also(::setWebViewClient)
    }

    /**
     * Unlike the one-argument overload, this one records neither lastUrl nor pageUrl.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if(!destroyed) {
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    /**
     * Returns the last http page URL recorded by loadUrl or onPageFinished rather than the
     * platform's current URL, and is never null.
     */
    override fun getUrl(): String = pageUrl ?: ""
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
