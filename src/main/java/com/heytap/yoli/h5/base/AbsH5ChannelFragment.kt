/*
 * A base fragment that hosts one WebView for an H5 channel page and drives its loading, visibility
 * and teardown. Subclasses supply the root view, the WebView, an optional error view and a
 * TimerCallback; onCreate reads the url argument, and onCreateView builds the view once, wiring
 * the clients, settings, JS interfaces and LiveDataBus observers. Loads are triggered by
 * "come_in_page" and "event_refresh_page_content" events whose payload matches channelId, and by
 * onLoadUrl from JS; a 20-second timeout may swap in a no-loading page. Pages opened through
 * window.open get a throwaway WebView that hands its first navigation to the app's jump logic and
 * is then destroyed.
 */
package com.heytap.yoli.h5.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.navigation.BaseWebViewClient
import app.navigation.H5Navigator
import app.navigation.TimestampStore
import app.navigation.UserAgentProvider

import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.jsapi.JsApiProxy
import com.heytap.mid_kit.common.player.playreport.H5CommonStat
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.SslErrorDialog
import com.heytap.yoli.component.utils.UrlHandler
import com.heytap.yoli.h5.WebJsInterfaceManager
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface
import com.heytap.yoli.h5.jsinterface.WebPageJsInterface

import scroll.HorizontalScrollChecker

import h5helper.H5UrlHelper

abstract class AbsH5ChannelFragment : BaseFragment(), TimeStampJsInterface.ClearHistoryListener,
    TimeStampJsInterface.ResultCallback {

    /**
     * Uses the runtime class's simple name, so log lines carry the concrete subclass name rather
     * than this base class.
     */
    private val LOG_TAG = javaClass.simpleName
    companion object {
        /**
         * Key of the arguments Bundle entry that onCreate reads as the page url.
         */
        const val URL_ARG = "url"

        /**
         * Together with HTTPS_PREFIX, decides in handleSecondaryLevelUrl whether a popup
         * navigation opens as an H5 detail page or goes to JumpHelper; only the exact lowercase
         * prefixes match.
         */
        private const val HTTP_PREFIX = "http:"

        private const val HTTPS_PREFIX = "https:"

        /**
         * Local asset page loaded when loadWebUrl finds no network and when the load timeout
         * fires.
         */
        private const val ERR_NO_LOADING_URL = "file:///android_asset/feedback_html/err_no_loading.html"

        /**
         * Evaluated when the page becomes visible; SWIPE_OUT_SCRIPT is its counterpart when
         * hidden.
         */
        private const val SWIPE_IN_SCRIPT = "javascript:window.OppoWebPage.swipeIn()"

        private const val SWIPE_OUT_SCRIPT = "javascript:window.OppoWebPage.swipeOut()"

    }

    // 子类需要提供根 View
    abstract fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View

    // 获取 WebView 控件
    abstract fun findWebView(rootView: View): WebView

    /**
     * May return null; every use of errorView is null-safe, so without one nothing is shown or
     * hidden.
     */
    abstract fun findErrorView(rootView: View): View?

    fun onWebViewReady(webView: WebView?) {}

    /**
     * webView, errorView and rootView are set once in onCreateView and kept across view
     * recreation; only onDestroy clears webView.
     */
    private var webView: WebView? = null

    private var errorView: View? = null

    private var rootView: View? = null

    private var webJsInterfaceManager: WebJsInterfaceManager? = null
    private var jsApiProxy: BaseJsApiProxy? = null
    /**
     * Can be set before the JS interfaces exist; setupJsInterfaces then passes the stored checker
     * on.
     */
    private var scrollChecker: HorizontalScrollChecker? = null

    /**
     * Mirrors onResume/onPause and gates both the load timeout and the page-finished tick.
     */
    private var resumed: Boolean = false
    /**
     * True while a load is under way: set by page start and come_in_page, cleared on page finish,
     * on a loading error and by the timeout.
     */
    private var pageLoading: Boolean = true
    /**
     * Cleared by a main-frame error or the timeout and set again only by an online loadWebUrl;
     * while false, finished pages do not tick the timer.
     */
    private var loadOk: Boolean = true
    /**
     * Stamped on come_in_page so leave_page can report the time spent on the page.
     */
    private var enterTimeMillis: Long = 0

    @JvmField
    var extraUrl: String? = null
    @JvmField
    var channelId: String? = null
    @JvmField
    var fromId: String? = null
    private var initialUrl: String = ""
    /**
     * Latches true on the first loadUrl call whose helper result is true; later false results
     * never reset it.
     */
    private var loadStarted: Boolean = false
    /**
     * Set from JS through setClearHistory and consumed on the next page finish, so history is
     * cleared after the new page has committed.
     */
    private var clearHistoryPending: Boolean = false
    /**
     * Recorded as true once the timer has ticked for a finished page.
     */
    private var pageTicked: Boolean = false

    /**
     * Lazy because requireActivity() needs an attached fragment; the first access is in
     * initWebView during onCreateView.
     */
    private val channelWebViewClient: BaseWebViewClient by lazy {
        object : BaseWebViewClient(requireActivity()) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handlePageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                handlePageStarted(view, url, favicon)
                // Stamped after handlePageStarted has marked the page as loading.
                TimestampStore.setSecondTime(System.currentTimeMillis())
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // The code is logged as -1 when no error object is passed.
                YoliLog.warn(
                    LOG_TAG,
                    "***>>>onReceivedError, code = ${error?.errorCode ?: -1}, msg = ${error?.description}"
                )
                super.onReceivedError(view, request, error)
                pageLoading = false
                // Subresource failures leave the page as it is; only a main-frame failure replaces
                // it with err.html and blocks the timer tick. That page's own start and finish set
                // pageLoading true and then false again.
                if (request != null && request.isForMainFrame) {
                    loadOk = false
                    loadUrl("file:///android_asset/feedback_html/err.html")
                }
                // The timeout is cancelled on any error, including subresource ones, so the
                // no-loading page cannot replace an error page.
                webView?.removeCallbacks(loadTimeoutRunnable)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
                handleSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleShouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Handles window.open, which setSupportMultipleWindows(true) in configureWebSettings makes
     * reach onCreateWindow. A fresh WebView is tracked, given the popup client and returned
     * through the WebViewTransport; returning true reports that a window was created. With no
     * resultMsg the view just stays tracked until onDestroy.
     */
    private var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            val newWebView = WebView(AppContextHolder.getInstance().getContext())
            popupWebViews.add(newWebView)
            setupWebViewClient(newWebView)
            if (resultMsg != null) {
                (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
            }
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The error view is hidden once progress reaches 100, as well as on page start and
            // finish.
            if (newProgress == 100) {
                errorView?.visibility = View.GONE
            }
        }
    }

    /**
     * Popup WebViews not yet destroyed; each is removed on its first navigation, and any left are
     * destroyed in onDestroy.
     */
    private val popupWebViews = mutableListOf<WebView>()

    // url 跳转的逻辑
    private fun handleSecondaryLevelUrl(jumpUrl: String) {
        YoliLog.info(LOG_TAG, "***>>>doH5SecondaryLevelUrl:%s", jumpUrl)
        if (TextUtils.isEmpty(jumpUrl)) return
        if (jumpUrl.startsWith(HTTP_PREFIX) || jumpUrl.startsWith(HTTPS_PREFIX)) {
            activity?.let { H5Navigator.openDetail(it, jumpUrl, null, null, true, false) }
        } else {
            JumpHelper.jump(jumpUrl, AppContextHolder.getInstance().getContext())
        }
    }

    /**
     * Clients and settings are applied before setupJsInterfaces, which needs the WebView and ends
     * by calling onWebViewReady.
     */
    private fun initWebView() {
        webView?.webViewClient = channelWebViewClient
        webView?.webChromeClient = webChromeClient
        webView?.settings?.let { configureWebSettings(it) }
        setupJsInterfaces()
    }

    /**
     * Popup client: every navigation is handed to handleSecondaryLevelUrl and returns true, so the
     * popup never loads anything itself. The default WebChromeClient's onCreateWindow returns
     * false, so a popup opens no windows of its own.
     */
    private fun setupWebViewClient(webView: WebView?) {
        webView?.webViewClient = object : BaseWebViewClient(activity) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                YoliLog.info("$LOG_TAG.initWebViewTransfer", "***>>>onPageFinished:%s", url)
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                YoliLog.info("$LOG_TAG.initWebViewTransfer", "***>>>onPageStarted:%s", url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                YoliLog.info("$LOG_TAG.initWebViewTransfer", "***>>>shouldOverrideUrlLoading:%s", url)
                handleSecondaryLevelUrl(url)
                // remove returns true only the first time, so destroy is posted once per popup
                // while later navigations are still forwarded.
                if (popupWebViews.remove(view)) {
                    // A popup is never attached, so View.post would not run it.
                    Handler(Looper.getMainLooper()).post { view.destroy() }
                }
                return true
            }
        }
        webView?.webChromeClient = WebChromeClient()
    }

    @SuppressLint("JavascriptInterface")
    private fun setupJsInterfaces() {
        // The host gives the manager channelId (or "") as page id, this fragment as timer config
        // and clear-history listener, and initialUrl as the web url. Nothing happens when
        // findWebView left webView null.
        webView?.let { webView ->
            jsApiProxy = JsApiProxy(webView).also {
                webJsInterfaceManager = WebJsInterfaceManager(
                    it,
                    object : WebJsInterfaceManager.JsInterfaceHost {
                        override fun getPageId(): String = channelId.orEmpty()

                        override fun getTimerConfig(): TimeStampJsInterface.ResultCallback =
                            this@AbsH5ChannelFragment

                        override fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener =
                            this@AbsH5ChannelFragment

                        override fun getActivity(): FragmentActivity = requireActivity()

                        override fun getWebUrl(): String = initialUrl
                    }
                ).also { manager ->
                    manager.bindJsInterfaces()
                    scrollChecker?.let { checker ->
                        manager.getWebPageJsInterface()?.setHorizontalScrollChecker(checker)
                    }
                }
            }
            onWebViewReady(webView)
        }
    }

    /**
     * Only records the flag; handlePageFinished acts on it after the next load completes.
     */
    override fun setClearHistory(clearHistory: Boolean) {
        clearHistoryPending = clearHistory
    }

    /**
     * The flag argument is ignored; the url is normalized before loading.
     */
    override fun onLoadUrl(url: String?, flag: Boolean) {
        loadUrl(H5UrlHelper.normalizeUrl(url))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty argument leaves initialUrl as "".
        arguments?.getString(URL_ARG)?.takeIf(String::isNotEmpty)?.let(::setInitialUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached rootView is returned as-is when the view is recreated, so WebView setup and
        // LiveDataBus registration run once per fragment instance.
        return rootView ?: createRootView(inflater, container).also { view ->
            rootView = view
            webView = findWebView(view)
            errorView = findErrorView(view)
            initWebView()
            initData()
        }
    }

    override fun onDestroy() {
        // The timeout is cancelled and the JS bridges released before the WebView is detached from
        // its parent, stopped and destroyed; webView is nulled so later callbacks find nothing.
        webView?.removeCallbacks(loadTimeoutRunnable)
        webJsInterfaceManager?.destroy()
        webJsInterfaceManager = null
        jsApiProxy?.destroyProxy()
        jsApiProxy = null
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView?.stopLoading()
        webView?.removeAllViewsInLayout()
        webView?.removeAllViews()
        webView?.destroy()
        webView = null
        popupWebViews.forEach { it.destroy() }
        popupWebViews.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        YoliLog.info(LOG_TAG, "***>>>onDestroyView:channelId=%s", channelId)
        super.onDestroyView()
        // The WebView is kept because rootView is reused, but a pending timeout must not fire
        // while no view is shown.
        webView?.removeCallbacks(loadTimeoutRunnable)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the checker both from the page interface and from the field, so a later interface
        // creation does not pick it up again.
        webJsInterfaceManager?.getWebPageJsInterface()?.setHorizontalScrollChecker(null)
        scrollChecker = null
    }

    override fun onPause() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "onPause  hash=${hashCode()}")
        }
        // Cleared before dispatching, so a timeout that runs from now on does nothing.
        resumed = false
        super.onPause()
        dispatchVisibility(false)
        webJsInterfaceManager?.pauseVideo()
    }

    override fun onResume() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "onResume  hash=${hashCode()}")
        }
        resumed = true
        super.onResume()
        dispatchVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "onViewCreated  lifecycleScope hash=${hashCode()}}")
        }
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "onVisibleChanged: isVisible=$isVisible")
        }
        dispatchVisibility(isVisible)
    }

    /**
     * Called from onResume, onPause and onVisibleChanged, so the same state may be dispatched more
     * than once. Visible re-enables horizontal scrolling, uses a hardware layer, resumes the
     * WebView and runs the swipe-in script; hidden switches to a software layer, pauses it and
     * runs the swipe-out script, leaving horizontal scrolling as it was.
     */
    private fun dispatchVisibility(isVisible: Boolean) {
        if (webView == null) return
        if (isVisible) {
            webJsInterfaceManager?.getWebPageJsInterface()?.setCanHorizontalScroll(true)
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView?.onResume()
            webView?.evaluateJavascript(SWIPE_IN_SCRIPT) {
                YoliLog.info("$LOG_TAG.notifyWebDocument", "SCRIPT_SWIP_IN --->>>evaluateJavascript:%s", it)
            }
        } else {
            webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            webView?.onPause()
            webView?.evaluateJavascript(SWIPE_OUT_SCRIPT) {
                YoliLog.info("$LOG_TAG.notifyWebDocument", "SCRIPT_SWIP_OUT --->>>evaluateJavascript:%s", it)
            }
        }
    }

    /**
     * Stored as well as forwarded, so it still reaches an interface created after this call.
     */
    open fun setHorizontalScrollChecker(checker: HorizontalScrollChecker) {
        this.scrollChecker = checker
        webJsInterfaceManager?.getWebPageJsInterface()?.setHorizontalScrollChecker(checker)
    }

    @CallSuper
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebSettings(settings: WebSettings) {
        settings.apply {
            useWideViewPort = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
            setSupportMultipleWindows(true)
            // The user agent is built from these settings and the activity.
            userAgentString = UserAgentProvider.getUserAgent(requireActivity(), this)
            javaScriptEnabled = true
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            val isNightMode = COUIDarkModeUtil.isNightMode(context)
            // Force dark is turned off only on Android Q and later outside night mode; in night
            // mode the WebView default is left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isNightMode) {
                forceDark = WebSettings.FORCE_DARK_OFF
            }
        }
    }

    /**
     * Returns the helper's result and latches loadStarted on the first true result.
     */
    private fun loadUrl(url: String?): Boolean {
        if (BuildFlags.isDebug) {
            YoliLog.info(LOG_TAG, "start loadUrl, WebView = ${webView}, url = ${url}")
        }
        return H5UrlHelper.loadUrl(webView, url).also { result ->
            if (!loadStarted) {
                loadStarted = result
            }
        }
    }

    /** The page's url as the arguments gave it (normalized); "" when none was given. */
    val h5Url: String
        get() = initialUrl

    /** Whether a load of this page has started. */
    fun hasLoaded(): Boolean = loadStarted

    private fun setInitialUrl(url: String) {
        initialUrl = H5UrlHelper.normalizeUrl(url).orEmpty()
    }

    fun setUrlArgument(url: String?) {
        setInitialUrl(url.orEmpty())
    }

    /**
     * Online, the url goes to the page interface and the proxy, loadOk is reset and the url loads;
     * offline, the no-loading page loads and loadOk stays as it was. Either way the first
     * timestamp is stamped first.
     */
    open fun loadWebUrl(url: String): Boolean {
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "loadWebUrl hash=${hashCode()}")
        }
        TimestampStore.setFirstTime(System.currentTimeMillis())
        return if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            webJsInterfaceManager?.getWebPageJsInterface()?.setUrl(url)
            jsApiProxy?.startProxy(url)
            loadOk = true
            loadUrl(url)
        } else {
            loadUrl(ERR_NO_LOADING_URL)
        }
    }

    // 加载超时且进度不足时显示无加载页
    private var loadTimeoutRunnable = Runnable {
        webView?.let {
            if (resumed && it.progress < 50 && pageLoading) {
                loadUrl(ERR_NO_LOADING_URL)
                loadOk = false
                pageLoading = false
            }
        }
    }

    private fun registerLiveDataEvents() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "registerLiveDataEvents")
        }
        // The payload must be a String equal to channelId; a null channelId matches no event. The
        // timeout is posted even when loadWebUrl found no network.
        LiveDataBus.get().with("come_in_page").observe(this) { event ->
            if (BuildFlags.isDebug) {
                YoliLog.debug(LOG_TAG, "eventComeInPage")
            }
            val channelId = event as? String ?: return@observe
            if (!TextUtils.equals(channelId, this.channelId)) return@observe
            YoliLog.info(LOG_TAG, "***>>>eventComeInPage:channelId=%s", channelId)
            pageLoading = true
            loadWebUrl(initialUrl)
            webView?.postDelayed(loadTimeoutRunnable, 20000)
            YoliLog.info(LOG_TAG, "eventComeInPage loadUrl:%s", initialUrl)
            enterTimeMillis = System.currentTimeMillis()
            if (!TextUtils.isEmpty(initialUrl)) {
                H5CommonStat.contentPageEnter(initialUrl, null, null, false)
            }
        }

        LiveDataBus.get().with("leave_page").observe(this) { event ->
            if (BuildFlags.isDebug) {
                YoliLog.debug(LOG_TAG, "eventLeavePage")
            }
            val channelId = event as? String ?: return@observe
            if (!TextUtils.equals(channelId, this.channelId)) return@observe
            YoliLog.info(LOG_TAG, "***>>>eventLeavePage:channelId=%s", channelId)
            // Entering at 1000 ms and leaving at 6000 ms reports 5000 to onProgress; a zero or
            // negative difference reports nothing.
            val playDuration = System.currentTimeMillis() - enterTimeMillis
            if (playDuration > 0) {
                getTimerCallback().onProgress(playDuration)
            }
        }

        LiveDataBus.get()
            .with("event_refresh_page_content")
            .observe(this) { event ->
                if (BuildFlags.isDebug) {
                    YoliLog.debug(LOG_TAG, "eventRefreshPageContent")
                }
                // Refresh applies only while visible, and only when channelId is non-null and
                // equals the RefreshAction's second component.
                if (!isFragmentVisible()) {
                    return@observe
                }
                val action = event as? RefreshAction ?: return@observe
                if (channelId is String && channelId == action.component2()) {
                    loadWebUrl(initialUrl)
                }
            }
    }

    /**
     * Nothing is passed to the manager when jumpUrl is null.
     */
    private fun updateJsInterfaceUrl(url: String, jumpUrl: String?) {
        jumpUrl?.let {
            webJsInterfaceManager?.setUrl(url, it)
        }
    }

    fun getInitialUrl(): String = initialUrl

    fun isLoadStarted(): Boolean = loadStarted

    /**
     * Also runs for the error and no-loading pages, but their loads leave loadOk false, so they
     * never tick the timer.
     */
    private fun handlePageFinished(view: WebView?, jumpUrl: String?) {
        view?.url?.let { webUrl ->
            updateJsInterfaceUrl(webUrl, jumpUrl)
        }
        if (isFragmentVisible() && resumed && loadOk) {
            getTimerCallback().onTick()
            pageTicked = true
        }
        webView?.removeCallbacks(loadTimeoutRunnable)
        errorView?.visibility = View.GONE
        pageLoading = false
        if (clearHistoryPending) {
            clearHistoryPending = false
            webView?.clearHistory()
        }
    }

    private fun handlePageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageLoading = true
        errorView?.visibility = View.GONE
    }

    private fun handleSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError) {
        YoliLog.warn(
            LOG_TAG,
            "onReceivedSslError,url:%s,error:%s",
            webView?.url,
            error.toString()
        )
        SslErrorDialog.getInstance().show(activity, handler)
    }

    /**
     * UrlHandler decides whether the app takes the url; if not, and the current url is non-empty,
     * the JS interface gets the current and target urls, and returning false lets the WebView load
     * the target itself.
     */
    private fun handleShouldOverrideUrlLoading(view: WebView?, realUrl: String?): Boolean {
        val url = view?.url
        YoliLog.info(
            LOG_TAG, "shouldOverrideUrlLoading,currentUrl:%s,jumpUrl:%s", url, realUrl
        )
        var handle = false
        if (view != null) {
            handle = UrlHandler.handleUrl(view.context, view, realUrl)
            if (url != null && !TextUtils.isEmpty(url) && !handle) {
                updateJsInterfaceUrl(url, realUrl)
            }
        }
        return handle
    }

    private fun initData() {
        registerLiveDataEvents()
    }

    /**
     * Supplies the callback that gets onTick after a good page finish and onProgress with the time
     * spent when leaving.
     */
    abstract fun getTimerCallback(): TimerCallback

}
