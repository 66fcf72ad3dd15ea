/*
 * Hosts a WebView that loads an H5 page described by an Intent, and keeps a toolbar, progress bar
 * and preview placeholder in step with loading, title and scroll. loadFromIntent reads the extras,
 * applies theming, starts the load with a 20-second timeout that swaps in a bundled error page,
 * and binds the JS interfaces through WebJsInterfaceManager. The WebViewClient and WebChromeClient
 * callbacks then update the shared flags isLoadingPage and isPageValid, the title cache, the share
 * info and the JS timers. Toolbar style follows the "immersive" and "hideTopbar" query parameters,
 * both when a URL loads and on every scroll. A back press tries, in order, the overlay, H5
 * interception, WebView history, the error page and a JS-driven leave confirmation, and finishing
 * always goes through the finishAction the host supplies.
 */
package com.heytap.yoli.h5

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.poplist.COUIPopupListWindow
import com.garberex.appcompat.poplist.PopupListItem
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.dp
import com.heytap.config.business.h5.DomainWhiteListManager
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.jsapi.JsApiProxy
import com.heytap.mid_kit.common.player.playreport.H5CommonStat
import com.heytap.mid_kit.common.view.EnhanceWebView
import com.heytap.webview.extension.theme.H5ThemeHelper
import com.heytap.yoli.commoninterface.share.model.ShareInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.ShareInfoHelper
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import com.heytap.yoli.component.utils.UrlHandler
import com.heytap.yoli.h5.databinding.YoliH5ActivityHtmlDetailBinding
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface
import com.heytap.yoli.h5.jsinterface.WebPageJsInterface
import app.AppContextHolder
import app.jsbridge.CallbackProxy
import app.log4.YoliLog
import app.navigation.BaseWebViewClient
import app.navigation.TimestampStore
import app.service.ServiceRouter
import app.share.dialog.ShareDialogHelper
import h5.menu.H5MenuActionListener
import h5.menu.H5MenuCallback
import h5.menu.H5PageMenuBean
import h5helper.H5StatReporter
import h5helper.H5UrlHelper
import h5helper.H5WebViewWrapper
import app.webview2.PipSettings
import h5helper.UrlParams
import java.lang.ref.WeakReference

/**
 * 在当前页使用WebView加载html内容的View，由于是WebView的标题栏所以标题一般会跟HTML文档标题一致
 */
class HtmlDetailWebView(private val activity: FragmentActivity, private val lifecycleOwner: LifecycleOwner) : FrameLayout(activity),
        TimeStampJsInterface.ClearHistoryListener,
        TimeStampJsInterface.ResultCallback,
        DefaultLifecycleObserver {

    companion object {
        private const val TAG = "HtmlDetailWebView"
        private const val SCHEME_FILE = "file"
        private const val HTTP_PREFIX = "http:"
        private const val HTTPS_PREFIX = "https:"
        /**
         * Loaded on main-frame errors, on load timeouts and when offline at start. onBackPressed
         * finishes when the WebView's URL equals this string, and canNavigateBack refuses to step
         * back onto it.
         */
        private const val ERROR_PAGE_URL =
                "file:///android_asset/feedback_html/err.html"
        /**
         * Never loaded here, but canNavigateBack treats it like ERROR_PAGE_URL so back navigation
         * never lands on it.
         */
        private const val ERROR_NO_LOADING_PAGE_URL =
                "file:///android_asset/feedback_html/err_no_loading.html"
        /**
         * Request code used when onShowFileChooser starts the image picker through the activity.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 0x65
        /**
         * Value that switches a URL flag on; compared with the "hideTopbar" query value and also
         * sent as the title-bar mode report value.
         */
        private const val FLAG_ON = "1"
    }

    private val binding: YoliH5ActivityHtmlDetailBinding

    /**
     * The setter runs H5UrlHelper.normalizeUrl, so values from the Intent and from onLoadUrl are
     * stored in normalized form. Toolbar styling, scroll styling and the JS host's getWebUrl all
     * read this field rather than the WebView's current URL.
     */
    var url: String? = null
        set(value) {
            field = H5UrlHelper.normalizeUrl(value)
        }
    private var title: String? = null
    private var adTitle: String? = null
    /**
     * Titles keyed by the WebView URL they arrived for; filled in onReceivedTitle and read again
     * in onPageFinished, so returning to an earlier page shows its cached title.
     */
    private val titleByUrl = mutableMapOf<String, String>()
    var source: String? = null
        private set
    private var currentPageUrl: String? = null
    private var titleFollowUrl: Boolean = false
    private var titleStyle: Int = 0
    private var pageEnterTime = 0L
    private var loadStartTime = 0L
    private var finishAction: (() -> Unit)? = null
    private var pageController: WebJsInterfaceManager? = null
    private var bottomSheetDialog: COUIBottomSheetDialog? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set from JS through setClearHistory and consumed by the next onPageFinished, which clears
     * the WebView history once and resets it.
     */
    private var clearHistoryPending = false
    /**
     * Last applied "hideTopbar" state; updateTopBarHidden compares against it so the title bar is
     * restyled only when the flag changes.
     */
    private var topBarHidden = false
    /**
     * Turns false once the error page replaces content; passed into toolbar styling so an error
     * page is styled differently from real content.
     */
    var isPageValid = false
        private set
    var isLoadingPage: Boolean = false
        private set

    private val jsApiProxy: BaseJsApiProxy
    private var loadTimeoutRunnable: Runnable
    private val lifecycle: Lifecycle
    /**
     * True from init until the first onPageFinished; while it holds, progress updates below 100
     * keep the preView placeholder visible.
     */
    private var isPreViewShown: Boolean = false
    private var overlayView: View? = null
    private var hasPendingState: Boolean = false
    private var isPending: Boolean = false
    /**
     * Created lazily by getDefaultVideoPoster and reused for every later call.
     */
    private var defaultVideoPoster: Bitmap? = null
    private var shareInfo: ShareInfo? = null
    /**
     * Created on first share click and passed to FastCallUtil to throttle repeated share dialogs.
     */
    private val fastCallConfig by lazy { FastCallConfig() }
    private var popupListWindow: COUIPopupListWindow? = null
    /**
     * Collects parameters for menu statistics through addParam and sends them with report;
     * onPageEnter is called once per loadFromIntent.
     */
    private val nordeRel: RefreshStat
    /**
     * Keyed by TAG plus hashCode so each view instance records its own duration; selection and
     * focus are toggled by loadFromIntent, onPause, onResume and onDestroy.
     */
    private val statSession: DurationRecord2
    /**
     * Last vertical offset seen by changeTitleBarByWebViewScroll; onReceivedTitle reuses it to
     * reapply scroll-based styling after a title arrives.
     */
    private var scrollY = 0

    init {
        // Inflation must come first because the JS proxy, cookie setup and initWebView all use
        // binding.webDetail.
        binding = YoliH5ActivityHtmlDetailBinding.inflate(LayoutInflater.from(activity), this, true)
        isPageValid = true
        isLoadingPage = true
        jsApiProxy = JsApiProxy(binding.webDetail)
        lifecycle = this@HtmlDetailWebView.lifecycleOwner.lifecycle
        isPreViewShown = true
        nordeRel = RefreshStat()
        // The hash code suffix keeps records of two simultaneous instances apart.
        statSession = DurationRecord2(TAG + hashCode())
        // Registers both this view and MarketDownloadManager on the owner's lifecycle; onDestroy
        // removes MarketDownloadManager again.
        lifecycle.addObserver(MarketDownloadManager)
        lifecycle.addObserver(this)
        // Cookies are accepted process-wide through the shared CookieManager; third-party cookies
        // are enabled for this WebView only when ComponentUtils reports support.
        CookieManager.getInstance().setAcceptCookie(true)
        if (ComponentUtils.isThirdPartyCookieSupported()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(
                binding.webDetail,
                    true
            )
        }

        initWebView()
        initToolbar()
        // Posted 20000 ms after a load starts and removed by onPageFinished, onReceivedError and
        // onDestroy. It shows the error page only when the lifecycle is past STARTED, progress is
        // below 50 and a load is still running. Example: resumed at progress 30 after 20 s gives
        // the error page; at progress 60 nothing changes.
        loadTimeoutRunnable = Runnable {
            if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) > 0 && binding.webDetail.progress < 50 && isLoadingPage) {
                binding.webDetail.loadUrl(ERROR_PAGE_URL)
                isPageValid = false
                isLoadingPage = false
            }
        }
    }

    private fun initWebView() {
        // The top divider is hidden while the page sits at its top and shown once it scrolls; both
        // paths restyle the title bar from the url field with the current offset, 0 at the top.
        binding.webDetail.setScrollChangeCallback(object : EnhanceWebView.onScrollChangeCallback {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (binding.topLine.visibility != View.INVISIBLE) {
                    binding.topLine.visibility = View.INVISIBLE
                }
                changeTitleBarByWebViewScroll(url, 0)
            }

            override fun onScrollChange(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (binding.topLine.visibility != View.VISIBLE) {
                    binding.topLine.visibility = View.VISIBLE
                }
                changeTitleBarByWebViewScroll(url, t)
            }
        })
        // Both clients are created here once, so every page loaded in this WebView shares the same
        // state fields.
        binding.webDetail.webViewClient = createWebViewClient()
        binding.webDetail.webChromeClient = createChromeClient()

        // H5 JavaScript 接口管理器
        pageController = WebJsInterfaceManager(jsApiProxy, createJsBridgeCallback())
        pageController?.bindJsInterfaces()

        // 配置WebView设置
        configureWebSettings(binding.webDetail.settings)
    }

    /**
     * JS 桥接回调，提供 WebPageJsInterface 所需的 host 信息。
     */
    private fun createJsBridgeCallback(): WebJsInterfaceManager.JsInterfaceHost {
        // The host's getWebUrl returns the url field, or an empty string when it is null.
        val activity = activity
        return object : WebJsInterfaceManager.JsInterfaceHost {
            override fun getPageId(): String = "8007"

            override fun getTimerConfig(): TimeStampJsInterface.ResultCallback {
                return this@HtmlDetailWebView
            }

            override fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener {
                return this@HtmlDetailWebView
            }

            override fun getActivity(): FragmentActivity = activity

            override fun getWebUrl(): String = url ?: ""
        }
    }

    private fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                // A 1x1 ARGB_8888 bitmap is built once and handed back on every call.
                if (this@HtmlDetailWebView.defaultVideoPoster == null) {
                    this@HtmlDetailWebView.defaultVideoPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                }
                return this@HtmlDetailWebView.defaultVideoPoster
            }

            /**
             * Returning true marks the console message as handled after it is logged.
             */
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                YoliLog.info(TAG, "H5 message: %s, from line: %d, sourceId: %s", cm.message(), cm.lineNumber(), cm.sourceId())
                return true
            }

            /**
             * At 100 the progress bar and loading view hide, the JS timer start is recorded if it
             * is still 0, and the preView hides 100 ms later. Below 100 the bar shows the value
             * and the preView stays visible while isPreViewShown holds.
             */
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                YoliLog.info(TAG, "onProgressChanged,newProgress:%d", newProgress)
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.loading.visibility = View.GONE
                    if (pageController != null && pageController?.getStartTime() != null && pageController?.getStartTime() == 0L) {
                        pageController?.setTimerStart(System.currentTimeMillis())
                    }
                    val preView = binding.preView
                    preView.postDelayed({
                        preView.visibility = View.GONE
                    }, 100L)
                } else {
                    if (binding.progressBar.visibility != View.VISIBLE) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    binding.progressBar.progress = newProgress
                    if (isPreViewShown) {
                        binding.preView.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                YoliLog.info(TAG, "onReceivedTitle,title:%s", title)

                if ("NoticeCommentPage" == source) {
                    return
                }
                changeTitleBarByUrl(view.url)
                changeTitleBarByWebViewScroll(view.url, scrollY)
                if (!titleFollowUrl) {
                    return
                }
                if (!TextUtils.isEmpty(title) && !title.startsWith(HTTP_PREFIX) && !title.startsWith(
                                HTTPS_PREFIX
                        )
                ) {
                    binding.h5Toolbar.setTitle(title)
                    val pageUrl = view.url
                    pageUrl?.also {
                        titleByUrl[it] = title
                    }
                } else {
                    binding.h5Toolbar.setTitle("")
                }
            }

            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                // The WebView callback is kept in filePathCallback for the picker result.
                filePathCallback = callback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // ACTION_GET_CONTENT for images, limited to the documents UI package PipSettings
                // returns; returning true tells the WebView the chooser request is taken.
                intent.setPackage(PipSettings.getInstance().getDocumentsUiPackage(activity))
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.setType("image/*")
                activity.startActivityForResult(
                    Intent.createChooser(intent, ""),
                    FILE_CHOOSER_REQUEST_CODE
                )
                return true
            }
        }
    }

    private fun createWebViewClient(): BaseWebViewClient {
        val activity = activity
        return object : BaseWebViewClient(activity) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                YoliLog.info(TAG, "onPageFinished,url:%s", url)
                // Share config is read only when progress already reached 100 at finish time.
                // evaluateJavascript hands back a JSON-encoded result, so an undefined or null
                // value arrives as the string "null" and leaves shareInfo null.
                if (binding.webDetail.progress == 100) {
                    view.evaluateJavascript("javascript:window.__NUXT__.data[0].projectData.config") { value ->
                        shareInfo = if (!TextUtils.isEmpty(value) && !TextUtils.equals("null", value)) {
                            ShareInfoHelper.parseShareInfo(value)
                        } else {
                            null
                        }
                        // When share is visible by default the button shows regardless of parsed
                        // info and onNordeRelReady fires; otherwise the button follows whether
                        // shareInfo parsed.
                        if (isShareVisibleByDefault()) {
                            binding.h5Toolbar.setShareVisible(true)
                            onNordeRelReady()
                        } else {
                            binding.h5Toolbar.setShareVisible(shareInfo != null)
                        }
                    }
                }

                isLoadingPage = false
                isPreViewShown = false
                // Prefers the WebView's own URL and falls back to the callback's url when that is
                // empty.
                var webUrl = view.url
                if (TextUtils.isEmpty(webUrl)) {
                    webUrl = url
                }
                pageController?.setUrl(webUrl, url)
                if (titleByUrl.containsKey(url)) {
                    titleByUrl[url]?.let {
                        binding.h5Toolbar.setTitle(it)
                    }
                }
                // Loading ended, so the pending timeout is cancelled before it can replace the
                // page.
                binding.webDetail.removeCallbacks(loadTimeoutRunnable)
                // Clearing after the load finishes keeps the newly loaded page as the current
                // entry while dropping earlier ones.
                if (clearHistoryPending) {
                    clearHistoryPending = false
                    binding.webDetail.clearHistory()
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                YoliLog.info(TAG, "onPageStarted,url:%s", url)
                // The JS timer resumes only while its end time is still 0.
                if (pageController != null && pageController?.getEndTime() != null && pageController?.getEndTime() == 0L) {
                    pageController?.setTimerResume(System.currentTimeMillis())
                }
                currentPageUrl = url
                isLoadingPage = true
                // Undoes the INVISIBLE set in loadFromIntent once the first page starts.
                binding.webDetail.visibility = View.VISIBLE
                if (url != null) {
                    pageController?.setUrl(view.url, url)
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (ComponentUtils.isDebug()) {
                    YoliLog.error(TAG, "onReceivedError,url:%s,errorCode:%s,description:%s", view.url, error.errorCode, error.description.toString())
                } else {
                    YoliLog.error(TAG, "onReceivedError,url:%s", view.url)
                }
                // Any error ends the loading state, but only a main-frame error marks the page
                // invalid and loads the error page; subresource failures leave content in place.
                isLoadingPage = false
                if (request.isForMainFrame) {
                    isPageValid = false
                    binding.webDetail.loadUrl(ERROR_PAGE_URL)
                }
                binding.webDetail.removeCallbacks(loadTimeoutRunnable)
            }

            /**
             * UrlHandler decides whether the URL is taken over; returning true stops the WebView
             * from loading it. currentPageUrl is updated either way, the JS manager hears of the
             * URL only when it is not handled, and a change in the hideTopbar flag restyles the
             * title bar.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                YoliLog.info(TAG, "shouldOverrideUrlLoading,url:%s", url)
                val context = view.context
                val handled = UrlHandler.handleUrl(context, view, url)
                currentPageUrl = url
                val webUrlForCheck = view.url
                val webUrl = if (TextUtils.isEmpty(webUrlForCheck)) url else webUrlForCheck
                val pageUrl = view.url
                if (!TextUtils.isEmpty(webUrl) && !handled) {
                    pageController?.setUrl(pageUrl, url)
                }
                if (updateTopBarHidden(url)) {
                    changeTitleBarByUrl(url)
                }
                return handled
            }
        }
    }

    private fun initToolbar() {
        binding.h5Toolbar.setToolbarListener(object : H5MenuActionListener {
            // Toolbar back runs the same chain as a system back press.
            override fun onBackClick() {
                onBackPressed()
            }

            override fun onMoreClick() {
                super.onMoreClick()
                // 菜单点击由 MenuInfoCallback 处理，H5 传入 menu 后弹出列表
            }

            override fun onExtraViewClick(view: View?) {
                view?.also {
                    shareClick(it)
                }
            }
        })
    }

    /**
     * Does nothing until shareInfo has been parsed in onPageFinished; repeated taps are throttled
     * through fastCallConfig.
     */
    open fun shareClick(view: View) {
        if (shareInfo != null) {
            FastCallUtil.runThrottled(fastCallConfig) {
                ShareDialogHelper.showTopicDialog(
                        activity.supportFragmentManager, shareInfo!!,
                        6)
            }
        }
    }

    private fun readIntentExtras(intent: Intent) {
        adTitle = intent.getStringExtra("ad_title")
        url = intent.getStringExtra("url")
        source = intent.getStringExtra("source")
        // title_follow_url defaults to true, so titles follow the page unless the Intent turns
        // this off.
        titleFollowUrl = intent.getBooleanExtra("title_follow_url", true)
        titleStyle = intent.getIntExtra("titleStyle", 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    fun configureWebSettings(webSettings: WebSettings): WebSettings {
        webSettings.javaScriptEnabled = true
        webSettings.setDomStorageEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setLoadWithOverviewMode(true)
        // Content access is enabled only when the url field is on the domain whitelist at the time
        // this runs.
        if (DomainWhiteListManager.isWhiteListedUrl(url)) {
            webSettings.setAllowContentAccess(true)
        }
        return webSettings
    }

    /**
     * Immersive modes put the page under the toolbar with no margin; otherwise an 82dp top margin
     * leaves room for it. The same params object goes to preView so the placeholder lines up, and
     * the cast requires a RelativeLayout parent.
     */
    private fun setTopMargin(immersive: Boolean) {
        val layoutParams = binding.webDetail.layoutParams as RelativeLayout.LayoutParams
        if (immersive) {
            layoutParams.setMargins(0, 0, 0, 0)
        } else {
            layoutParams.setMargins(0, 82.dp, 0, 0)
        }
        binding.webDetail.layoutParams = layoutParams
        binding.preView.layoutParams = layoutParams
    }

    /**
     * Alpha is 0 up to 50 px, 1 from 500 px and scrollY/500 in between; for example 250 gives 0.5
     * and 60 gives 0.12.
     */
    private fun changeTitleBarByWebViewScroll(url: String?, scrollY: Int) {
        this.scrollY = scrollY

        val mode = getQueryValue(url, "immersive")
        var currentAlpha = 0f
        when {
            scrollY <= 50 -> currentAlpha = 0f
            scrollY >= 500 -> currentAlpha = 1.0f
            else -> currentAlpha = scrollY / 500.0f
        }

        // 根据滚动距离更新标题栏样式
        val settings = PipSettings.getInstance()
        binding.h5Toolbar.changeTitleBarByWebViewScroll(
            mode,
            scrollY,
            currentAlpha,
            isPageValid,
            isTransparentTitle(),
            isFollowTitle(),
            this::getTitleTextColor,
            { settings.getImmersiveIconRes(it) },
            { color, density, isNight ->
                settings.getImmersiveBackIconRes(color, density, isNight)
            }
        )
        // Modes 1, 2 and 4 only report the alpha; mode 3 also fades the top divider; other modes
        // need nothing more here.
        when (mode) {
            "1", "2", "4" -> {
                onTitleAlphaChanged(mode, currentAlpha)
            }

            "3" -> {
                binding.topLine.alpha = currentAlpha
                onTitleAlphaChanged(mode, currentAlpha)
            }

            else -> {

            }
        }

    }

    private fun changeTitleBarByUrl(url: String?) {
        // 根据 url 中的 immersive / hideTopbar 参数决定标题栏样式
        val mode = getQueryValue(url, "immersive")
        val topbarHide = getQueryValue(url, "hideTopbar")
        // A "hideTopbar=1" URL hides toolbar and divider and returns before any margin or report
        // change.
        if (FLAG_ON == topbarHide) {
            if (binding.h5Toolbar.visibility != View.GONE) {
                binding.h5Toolbar.visibility = View.GONE
            }
            if (binding.topLine.visibility != View.GONE) {
                binding.topLine.visibility = View.GONE
            }
            return
        }
        if (binding.h5Toolbar.visibility != View.VISIBLE) {
            binding.h5Toolbar.visibility = View.VISIBLE
        }
        if (binding.topLine.visibility != View.INVISIBLE) {
            binding.topLine.visibility = View.INVISIBLE
        }

        val settings = PipSettings.getInstance()
        binding.h5Toolbar.changeTitleBarByUrl(
            mode,
            isPageValid,
            this::getTitleTextColor,
            { settings.getImmersiveIconRes(it) },
            { color, density, isNight ->
                settings.getImmersiveBackIconRes(color, density, isNight)
            }
        )
        // Modes 1 to 4 and 5 to 8 draw the page full height and report mode "1"; 5 to 8 also start
        // the divider fully transparent. Any other value shows the divider, restores the 82dp
        // margin and reports "0".
        when (mode) {
            "1", "2", "3", "4" -> {
                setTopMargin(true)
                H5StatReporter.reportTitleBarMode(activity, FLAG_ON)
            }

            "5", "6", "7", "8" -> {
                binding.topLine.alpha = 0f
                setTopMargin(true)
                H5StatReporter.reportTitleBarMode(activity, FLAG_ON)
            }

            else -> {
                if (binding.topLine.visibility != View.VISIBLE) {
                    binding.topLine.visibility = View.VISIBLE
                }
                setTopMargin(false)
                H5StatReporter.reportTitleBarMode(activity, "0")
            }
        }
    }

    /**
     * Returns false for a null URL, a missing or empty "hideTopbar" value, or an unchanged state.
     * Example: hidden before and "hideTopbar=0" now sets topBarHidden to false and returns true.
     */
    private fun updateTopBarHidden(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val topbarHideAtUrl = getQueryValue(url, "hideTopbar")
        if (TextUtils.isEmpty(topbarHideAtUrl)) {
            return false
        }
        val isTopBarHidden = FLAG_ON == topbarHideAtUrl
        if (topBarHidden == isTopBarHidden) {
            return false
        }
        topBarHidden = isTopBarHidden
        return true
    }

    /**
     * Styles "1" and "5" give the dark color, "2" and "6" the light one. Null or any other style
     * falls back to night mode, which returns the dark color, and day mode returns the light
     * color.
     */
    private fun getTitleTextColor(statusBarStyle: String?): Int {
        val darkColor = ContextCompat.getColor(activity, R.color.h5_title_common_dark_text_color)
        val lightColor = ContextCompat.getColor(activity, R.color.h5_title_common_light_text_color)
        if (statusBarStyle != null) {
            when (statusBarStyle) {
                "1" -> {
                    return darkColor
                }

                "2" -> {
                    return lightColor
                }

                "5" -> {
                    return darkColor
                }

                "6" -> {
                    return lightColor
                }
            }
        }
        val isNight = COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())
        if (isNight) {
            return darkColor
        }
        return lightColor
    }

    /**
     * Hook called after a page finishes when share is visible by default; empty here.
     */
    open fun onNordeRelReady() {
    }

    /**
     * 触发返回后，优先交由 H5 层处理：
     * - 当前页面为 H5 且存在 WebPageJsInterface 时，调用 notifyBackClick2H5；
     * - 若 H5 未拦截返回，再走原有的拦截确认或直接返回逻辑。
     */
    fun onBackPressed() {
        // Each step ends the press if it acts, so the order sets priority: overlay, H5, WebView
        // history, error page, then JS leave confirmation.
        if (dismissOverlayIfVisible()) {
            return
        }
        if (handleBackToH5()) {
            return
        }
        if (canNavigateBack(binding.webDetail)) {
            binding.webDetail.goBack()
            return
        }
        if (ERROR_PAGE_URL == binding.webDetail.url) {
            // 如果已经加载出错页面，则直接关闭当前页面
            invokeFinishAction()
            return
        }
        // When no WebPageJsInterface exists this returns false and the press has no further
        // effect.
        if (tryDetainOnBack(
                isMoreVisible = true,
                clickTime = System.currentTimeMillis()
            )
        ) {
            return
        }
    }

    private fun dismissOverlayIfVisible(): Boolean {
        if (overlayView != null && overlayView?.visibility == View.VISIBLE) {
            hideOverlay()
            return true
        }
        return false
    }

    /**
     * Hides the overlay and restores the title field to the toolbar when it is not empty.
     */
    private fun hideOverlay() {
        overlayView?.visibility = View.GONE
        if (!TextUtils.isEmpty(title)) {
            title?.let {
                binding.h5Toolbar.setTitle(it)
            }
        }
    }

    /**
     * Steps back only if the previous entry is not one of the error pages. Example: history [A,
     * err.html, B] at B has err.html before it, so this returns false.
     */
    private fun canNavigateBack(view: WebView): Boolean {
        return view.canGoBack() && getPreviousHistoryItem(view)?.let {
            ERROR_PAGE_URL != it.url && ERROR_NO_LOADING_PAGE_URL != it.url
        } ?: false
    }

    /**
     * Returns true as soon as H5 is notified; the answer arrives later through the callback. When
     * H5 declines, detainOrFinish runs with isMoreVisible true.
     */
    private fun handleBackToH5(): Boolean {
        if (pageController == null) {
            return false
        }
        val webPageJsInterface = pageController?.getWebPageJsInterface()
        if (webPageJsInterface == null) {
            return false
        }
        // The check uses the url field, not the URL currently shown in the WebView.
        val isH5Url = UrlParams.shouldNotifyBack(url)
        // 优先让 H5 处理返回，H5 返回 false 表示不再拦截，才继续原有逻辑
        pageController?.getWebPageJsInterface()?.also {
            if (isH5Url) {
                YoliLog.error(TAG, " notifyBackClick2H5 ")
                it.notifyBackClick2H5 { clickBack2H5 ->
                    // 返回 true 表示返回逻辑被 H5 接管，Native 不处理
                    if (clickBack2H5) {
                        return@notifyBackClick2H5
                    }
                    detainOrFinish(webPageJsInterface, true, System.currentTimeMillis())
                }
                return true
            }
        }
        return false
    }

    private fun getPreviousHistoryItem(view: WebView): WebHistoryItem? {
        // A currentIndex of 0 has no earlier entry and gives null.
        val webBackForwardList = view.copyBackForwardList() ?: return null
        val backIndex = webBackForwardList.currentIndex
        return if (backIndex >= 1) {
            webBackForwardList.getItemAtIndex(backIndex - 1)
        } else {
            null
        }
    }

    /**
     * 处理页面返回拦截 / 关闭流程，交由当前页面的 WebPageJsInterface 判断。
     */
    private fun tryDetainOnBack(isMoreVisible: Boolean, clickTime: Long): Boolean {
        return pageController
                ?.getWebPageJsInterface()
                ?.let { wpji ->
                    detainOrFinish(wpji, isMoreVisible, clickTime)
                } ?: false
    }

    /**
     * 执行页面关闭（finish）或 Js 离站确认弹框逻辑。
     *
     * 若当前页面未启用 Js 弹框、或未命中白名单，则直接 finish；
     * 否则交由 Js 决定是否显示/消费本次点击。
     */
    private fun detainOrFinish(
            webPageJsInterface: WebPageJsInterface,
            isMoreVisible: Boolean,
            clickTime: Long
    ): Boolean {
        // Every branch returns true, so a back press reaching here is consumed. Pages without
        // detain support, off the whitelist or already recorded for this click finish at once; the
        // rest wait on JS.
        if (!webPageJsInterface.isSupportH5ToDetain()) {
            // 不支持 detain 的页面直接 finish
            invokeFinishAction()
            return true
        }
        val url = webPageJsInterface.getUrl()
        if (!DomainWhiteListManager.isWhiteListedUrl(url)) {
            invokeFinishAction()
            return true
        }

        // A process-wide singleton, so its records span instances until onDestroy resets the last
        // time.
        val repeatEventFilter = RepeatEventFilter.getInstance()
        if (repeatEventFilter.isRecentlyRecorded(url, clickTime)) {
            invokeFinishAction()
            return true
        }
        webPageJsInterface.isShouldShow { shouldShow ->
            onDetainChecked(webPageJsInterface,isMoreVisible, repeatEventFilter, clickTime, url, shouldShow)
        }
        return true
    }

    /**
     * Js 完成 detain 判定后：需要显示时展示离站确认，否则查询离站确认弹框状态。
     */
    private fun onDetainChecked(
            webPageJsInterface: WebPageJsInterface,
            isMoreVisible: Boolean,
            repeatEventFilter: RepeatEventFilter,
            clickTime: Long,
            url: String?,
            shouldShow: Boolean
    ) {
        // When JS asks to show the confirmation the flow stops here and the page decides what
        // happens next.
        if (shouldShow) {
            webPageJsInterface.showLeaveConfirm()
            return
        }
        webPageJsInterface.getLeaveConfirmDialogStatus { lectureLeaveResult ->
            onLeaveConfirmResult(isMoreVisible, repeatEventFilter, clickTime, url, lectureLeaveResult)
        }
    }

    /**
     * 根据 Js 返回的离站确认结果决定是否结束页面，并更新重复事件状态。
     */
    private fun onLeaveConfirmResult(
            isMoreVisible: Boolean,
            repeatEventFilter: RepeatEventFilter,
            clickTime: Long,
            url: String?,
            lectureLeaveResult: Boolean
    ) {
        // A false result finishes the page. With isMoreVisible, a click inside the filter's window
        // is recorded and finishes; one outside it only schedules a reset. Without isMoreVisible
        // nothing happens.
        if (!lectureLeaveResult) {
            invokeFinishAction()
            return
        }
        if (isMoreVisible) {
            if (repeatEventFilter.isWithinWindow(clickTime)) {
                // 命中重复窗口：记录本次返回并关闭页面
                repeatEventFilter.record(url, clickTime)
                invokeFinishAction()
            } else {
                repeatEventFilter.scheduleReset(clickTime)
            }
        }
    }

    /**
     * 标记在下一次页面加载完成后清空历史记录
     */
    override fun setClearHistory(immediately: Boolean) {
        // Despite the parameter name the clearing waits for the next onPageFinished.
        clearHistoryPending = immediately
    }

    /**
     * Loads the normalized URL in all cases; only replaceCurrent also stores it as url and hides
     * the more button.
     */
    override fun onLoadUrl(url: String?, replaceCurrent: Boolean) {
        val formattedUrl = H5UrlHelper.normalizeUrl(url)
        if (replaceCurrent) {
            this.url = formattedUrl
            binding.h5Toolbar.setMoreVisible(false)
        }
        H5UrlHelper.loadUrl(binding.webDetail, formattedUrl)
    }

    fun loadFromIntent(intent: Intent) {
        // Extras come first because theming, title, scheme check and loading all read the fields
        // they set.
        readIntentExtras(intent)
        H5ThemeHelper.initCustomTheme(H5WebViewWrapper(binding.webDetail), true)
        if (ComponentUtils.isForceDarkSupported()) {
            // 关闭 WebView 的强制深色模式
            binding.webDetail.setForceDarkAllowed(false)
            if (AppUtilsVideo.isDarkMode(activity)) {
                // 深色模式下使用黑色背景
                binding.webDetail.setBackgroundColor(Color.BLACK)
            }
        }
        if (!titleFollowUrl && !TextUtils.isEmpty(adTitle)) {
            adTitle?.let {
                binding.h5Toolbar.setTitle(it)
            }
        }
        val pipSettings = PipSettings.getInstance()
        if (pipSettings.checkShowTitleStyle(url) == 0) {
            binding.h5Toolbar.setMoreVisible(false)
        }
        statSession.setSelected(true)
        // For scheme jumps an empty url, an empty string or a file scheme stops here before
        // anything loads.
        if (intent.getBooleanExtra("jump_with_scheme", false) && !parseUriAndCheckScheme(
                        url
                )
        ) {
            return
        }

        // Both values are read before loadStartTime is set below, so the first call passes their
        // current values, 0 at start.
        pageController?.setTimerPause(pageEnterTime)
        pageController?.setTimerEnd(loadStartTime)
        // Hidden until onPageStarted makes it visible, so no stale content shows.
        binding.webDetail.visibility = View.INVISIBLE

        // Offline starts go straight to the error page with no timeout posted.
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            loadStartTime = System.currentTimeMillis()
            H5UrlHelper.loadUrl(binding.webDetail, url)
            TimestampStore.setSecondTime(System.currentTimeMillis())
            val webDetail = binding.webDetail
            webDetail.postDelayed(loadTimeoutRunnable, 20000L)
        } else {
            isPageValid = false
            binding.webDetail.loadUrl(ERROR_PAGE_URL)
        }
        changeTitleBarByUrl(url)

        // Interfaces are bound again before the menu callback is attached, so
        // getWebPageJsInterface is available for bindPageMenuCallback.
        pageController?.bindJsInterfaces()
        pageController?.registerBackAction {
            invokeFinishAction()
        }

        jsApiProxy.startProxy(url)
        if (!isStatDisabled() && !TextUtils.isEmpty(url)) {
            H5CommonStat.contentPageEnter(url, null, null, false)
        }
        pipSettings.disableAutofill(activity)

        bindPageMenuCallback()

        nordeRel.onPageEnter()

        MarketHelper.refreshMarketSupport()
    }

    /**
     * The WebView is detached from its parent, stopped, stripped of JS and history, then
     * destroyed; the repeat filter is reset so a later page starts fresh.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        binding.webDetail.removeCallbacks(loadTimeoutRunnable)
        pageController?.destroy()
        jsApiProxy.destroyProxy()

        statSession.setFocused(false)
        lifecycle.removeObserver(MarketDownloadManager)

        val parent = binding.webDetail.parent as? ViewGroup
        parent?.removeView(binding.webDetail)
        bottomSheetDialog?.dismiss()

        binding.webDetail.stopLoading()
        binding.webDetail.settings.javaScriptEnabled = false
        binding.webDetail.clearHistory()
        binding.webDetail.clearView()
        binding.webDetail.removeAllViews()
        binding.webDetail.destroy()

        RepeatEventFilter.getInstance().resetLastTime()

        popupListWindow?.dismiss()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pausing the WebView and the JS video keeps media from playing while the owner is paused.
        binding.webDetail.onPause()

        statSession.setSelected(false)
        pageController?.pauseVideo()
    }

    override fun onResume(owner: LifecycleOwner) {
        binding.webDetail.onResume()

        statSession.setFocused(true)
        CallbackProxy.getInstance().onEvent("h5")
    }

    /**
     * 获取参数值
     */
    fun getQueryValue(url: String?, name: String): String {
        return UrlParams.getQueryParam(url, name)
    }

    /**
     * Without a finish action every finish path in this view does nothing.
     */
    fun setFinishAction(finishAction: () -> Unit) {
        this.finishAction = finishAction
    }

    /**
     * 标题栏透明度随页面滚动变化时回调，默认空实现
     */
    open fun onTitleAlphaChanged(immersive: String, alpha: Float) {

    }

    /**
     * Hooks with fixed defaults: transparent and following title, statistics on, share hidden
     * until info parses.
     */
    open fun isTransparentTitle(): Boolean {
        return true
    }

    open fun isFollowTitle(): Boolean {
        return true
    }

    open fun isStatDisabled(): Boolean {
        return false
    }

    open fun isShareVisibleByDefault(): Boolean {
        return false
    }

    private fun isFeatureEnabled(): Boolean {
        return false
    }

    /**
     * 触发 finishAction 回调
     */
    fun invokeFinishAction() {
        finishAction?.invoke()
    }

    private fun bindPageMenuCallback() {
        pageController?.getWebPageJsInterface()?.setPageMenuInfoCallback(MenuInfoCallback(this))
    }

    /**
     * 解析 uri，必要时补充来源参数
     */
    fun handleUri(uriString: String) {
        parseUriAndCheckScheme(uriString)
    }

    /**
     * Fills source from the URI's "source" parameter only when not already set. Returns false for
     * empty input, an empty url field, a file scheme or a parse exception; the scheme is trimmed
     * and lowercased, so " FILE" counts as file.
     */
    private fun parseUriAndCheckScheme(urlStr: String?): Boolean {
        if (TextUtils.isEmpty(urlStr)) {
            return false
        }

        val uri = Uri.parse(urlStr)
        source = source ?: uri.getQueryParameter("source")
        try {
            if (TextUtils.isEmpty(url)) {
                return false
            }
            val scheme = Uri.parse(urlStr).scheme?.trim { it <= ' ' }?.lowercase()
            if (scheme == SCHEME_FILE) {
                return false
            }
        } catch (e: Exception) {
            YoliLog.error(TAG, "on uri parse error: %s", e.message)
            return false
        }
        return true
    }

    /**
     * Holds the view weakly so a menu callback kept by JS does not keep the view and its activity
     * alive.
     */
    class MenuInfoCallback(dialog: HtmlDetailWebView) : H5MenuCallback {

        private val viewRef: WeakReference<HtmlDetailWebView> = WeakReference<HtmlDetailWebView>(dialog)

        /**
         * Empty lists and finishing activities are ignored; the menu is built on the UI thread.
         */
        override fun onMenuItemsLoaded(list: List<H5PageMenuBean>) {
            viewRef.get()?.let { view ->
                if (!view.activity.isFinishing
                    && list.isNotEmpty()
                ) {
                    view.activity.runOnUiThread { buildPopupMenu(view, list) }
                }
            }
        }

        /**
         * Reports exposure of the more button, makes the popup once and reuses it, and replaces
         * its items and click handlers on every load.
         */
        private fun buildPopupMenu(view: HtmlDetailWebView, menuItems: List<H5PageMenuBean>) {
            reportMenuStat(false, view ,"H5-more", null, null, null, "0")
            view.binding.h5Toolbar.setMoreVisible(true)
            view.popupListWindow ?: let {
                view.popupListWindow = COUIPopupListWindow(view.activity)
                view.popupListWindow?.setDismissTouchOutside(true)
            }
            view.popupListWindow?.setItemList(toPopupItems(menuItems))
            view.popupListWindow?.setOnItemClickListener { _, _, position, _ ->
                view.popupListWindow?.dismiss()
                // Items needing login that are tapped while logged out open the login page only
                // after privacy consent, and are never dispatched in that case.
                if (menuItems[position].needLogin == true) {
                    if (!ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                        val baseService =
                            ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                        if (!baseService.isLoginWithBaseUserStatement(view.activity, null)) {
                            // 用户未同意基础用户协议，不触发登录流程。
                            return@setOnItemClickListener
                        }
                        ServiceRouter.getService(IUniformLoginService::class.java).openLoginPage(view.activity)
                        return@setOnItemClickListener
                    }
                }
                dealItemClick(view, menuItems[position], position)
            }
            view.binding.h5Toolbar.setMoreOnClickListener {
                reportMenuStat(true, view , "H5-more", null, null, null, "0")
                view.popupListWindow?.show(it)
                reportMenuExposure(view, menuItems)
            }
        }

        /**
         * Items without a link are ignored; otherwise the click is reported before the jump.
         */
        fun dealItemClick(dialog: HtmlDetailWebView, bean: H5PageMenuBean, position: Int) {
            YoliLog.debug(TAG, " dealItemClick start ")
            val deeplink = bean.linkValue
            deeplink?.let {
                reportMenuStat(
                        true,
                        dialog,
                        "H5-moreList",
                        "H5-moreList",
                        it,
                        bean.title,
                        position.toString()
                )
                JumpHelper.jump(it, dialog.context)
                YoliLog.debug(TAG, " dealItemClick end ")
            }
        }


        /**
         * One popup item per bean in the same order, so a click position indexes straight into
         * menuItems.
         */
        fun toPopupItems(list: List<H5PageMenuBean>): List<PopupListItem> {
            val itemList = arrayListOf<PopupListItem>()
            list.forEach {
                val itemListItem = PopupListItem(it.title, true)
                itemList.add(itemListItem)
            }
            return itemList
        }

        /**
         * moduleType fills both moduleType and positionType; isClickAction chooses which event
         * code is sent.
         */
        fun reportMenuStat(isClickAction: Boolean, dialog: HtmlDetailWebView,moduleType: String?, category: String?, deepUrl: String?, title: String?, position: String?){
            dialog.nordeRel.run {
                addParam("moduleType", moduleType)
                addParam("positionType", moduleType)
                addParam("category", category)
                addParam("deepUrl", deepUrl)
                addParam("title", title)
                addParam("position", position)
                report("10001", if (isClickAction) "20180006" else "20180007")
            }
        }

        /**
         * Sends one exposure report per menu item, each with position "0".
         */
        fun reportMenuExposure(dialog: HtmlDetailWebView, list: List<H5PageMenuBean>){
            list.forEach { item ->
                reportMenuStat(false, dialog ,"H5-moreList", "H5-moreList", item.linkValue, item.title, "0")
            }
        }

        companion object {
            private const val TAG = "MenuInfoCallback"
        }

    }
}
