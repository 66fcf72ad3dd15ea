/*
 * Hosts one H5 page in a WebView, set up from intent extras or a scheme URI, and drives the title
 * bar, progress bar, preview overlay and bundled error page from the WebView's callbacks. onCreate
 * parses the extras, starts the first load with a 20-second timeout, and only then calls
 * initWebView to install the view client, chrome client, cookies and a JS bridge. The page uses
 * that bridge for timing, URL replacement, keyboard height, back-key handling and a dynamic "more"
 * menu. Query parameters of the URL (immersive, hideTopbar, titleStyle, hideCloseBtn) choose the
 * title-bar look and the WebView's top margin, and the scroll offset fades the bar. A back press
 * passes through the intercept view, the page's own back handler, WebView history and finally a
 * leave-confirmation flow before the activity finishes.
 */
package com.heytap.yoli.h5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.poplist.COUIPopupListWindow
import com.garberex.appcompat.poplist.PopupListItem
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.dp
import com.heytap.config.business.h5.DomainWhiteListManager
import com.heytap.mid_kit.common.base.DetailBaseActivity
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.jsapi.JsApiProxy
import com.heytap.mid_kit.common.player.playreport.H5CommonStat
import com.heytap.mid_kit.common.view.AppInstallToast
import com.heytap.mid_kit.common.view.EnhanceWebView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.webview.extension.theme.H5ThemeHelper
import com.heytap.yoli.commoninterface.longvideo.provide.connector.ILongvideoService
import com.heytap.yoli.commoninterface.share.model.ShareInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.ShareInfoHelper
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.stat.bean.TrackPageExtra
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.component.utils.UrlHandler
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.h5.databinding.YoliH5ActivityHtmlDetailBinding
import com.heytap.yoli.h5.jsinterface.LoginJsInterface
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface
import com.heytap.yoli.h5.jsinterface.WebPageJsInterface
import com.heytap.yoli.h5.utils.ProgressBarIndicator
import com.heytap.yoli.h5.widget.CustomMenuTextView
import com.heytap.yoli.h5.widget.HtmlToolbar
import app.AppContextHolder
import com.heytap.yoli.BuildConfig
import app.jsbridge.CallbackProxy
import app.log4.YoliLog
import app.navigation.BaseWebViewClient
import app.navigation.TimestampStore
import app.service.ServiceRouter
import app.share.dialog.ShareDialogHelper
import h5helper.H5LinkHelper
import h5helper.H5StatReporter
import h5helper.H5UrlHelper
import h5helper.H5WebViewWrapper
import h5helper.UrlParams
import h5.menu.H5MenuActionListener
import h5.menu.H5MenuCallback
import h5.menu.H5PageMenuBean
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import kotlin.LazyThreadSafetyMode

/**
 * Registered under the route /YoliH5/detail. The activity itself implements the timer callback and
 * clear-history listener, and the host object built in initWebView hands it to the JS bridge
 * through those two interfaces. Subclasses can change share visibility, icon resources, title
 * colours, scroll reactions and content-enter reporting through the open hooks without touching
 * the WebView wiring.
 */
@SwipeBack(false)
@Route(path = "/YoliH5/detail")
open class HtmlDetailActivityN : DetailBaseActivity(), DurationRecord2.DurationListener,
    TimeStampJsInterface.ClearHistoryListener, TimeStampJsInterface.ResultCallback {
    /**
     * Assigned in onCreate from the binding before initWebView runs. Every WebView callback that
     * touches the toolbar relies on that order; any access before the assignment throws.
     */
    lateinit var toolbar: HtmlToolbar

    /**
     * Holds the title that was showing when the jump-intercept view replaced it with the stay
     * notice, and restoreTitle puts it back. Only a non-empty title that differs from the notice
     * is stored, so a second intercept cannot overwrite it with the notice itself.
     */
    private var savedTitle: String? = null

    /**
     * Holds the last URL the WebView started or was asked to navigate to, set in onPageStarted and
     * shouldOverrideUrlLoading. The intercept view shows and opens this URL, while url stays the
     * launch URL or the one set by onLoadUrl.
     */
    internal var currentUrl: String? = null

    /**
     * Created lazily without locking, which assumes every access happens on the main thread. The
     * first access is setContentView in onCreate.
     */
    val binding by lazy (LazyThreadSafetyMode.NONE) {
        YoliH5ActivityHtmlDetailBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the last offset passed to changeTitleBarByScroll. onReceivedTitle reapplies it so that
     * a new title keeps the bar's scroll-driven alpha.
     */
    private var scrollY = 0

    /**
     * Scoped to this activity. Its stateFlow is collected in initStateFlow, and it receives APK
     * links from shouldOverrideUrlLoading through checkIsApkUrl.
     */
    private val viewModel: HtmlDetailViewModel by lazy {
        HeytapViewModelProviders.of(this).get(HtmlDetailViewModel::class.java)
    }

    /**
     * Parsed in onPageFinished from a config object on the page. A null value hides the share
     * button unless a subclass forces it on through isCustomShareVisible.
     */
    private var shareInfo: ShareInfo? = null

    /**
     * Stays null until initWebView creates it, so every earlier or later use goes through a
     * null-safe call.
     */
    private var jsBridge: WebJsInterfaceManager? = null

    var jsApiProxy: BaseJsApiProxy? = null

    private var isAd = false

    /**
     * Every assignment goes through H5UrlHelper.normalizeUrl, including the scheme-URI path in
     * onCreate and replacing loads in onLoadUrl. Title-bar parameters, the settings white-list
     * check, back notification and the bridge host therefore all read the normalised form.
     */
    var url: String? = null
        set(value) {
            field = H5UrlHelper.normalizeUrl(value)
        }

    private var adTitle: String? = null

    private var adId: String? = null

    /**
     * Defaults to true from the intent. When it is false, onReceivedTitle still restyles the bar
     * but never sets the title, so the ad title set in onCreate stays.
     */
    private var titleFollowUrl = false

    /**
     * Holds the style from the intent, defaulting to TITLE_STYLE_DEFAULT. It only matters for ads,
     * through isTitleStyleCustom.
     */
    private var titleStyle = 0

    var source: String? = null
        private set

    internal var progressIndicator: ProgressBarIndicator? = null

    /**
     * Set through setClearHistory by the JS timer interface. The next onPageFinished consumes it
     * once: it clears the WebView history and resets the flag, so the page that just finished
     * becomes the oldest back entry.
     */
    private var clearHistory = false

    /**
     * Starts true, so a timeout that fires before any page has started still counts as pending. It
     * is set to true in onPageStarted and to false on finish, on error or when the timeout swaps
     * in the error page.
     */
    var loadPending = true
        private set

    /**
     * Starts true and is only ever set to false: when there is no network, on a main-frame error,
     * or on timeout. It gates the ad load-success stat and is passed to the toolbar whenever the
     * bar is styled.
     */
    var pageLoadSuccess = true
        private set

    /**
     * Created in onCreate with a per-instance name. It is selected there and deselected in
     * onPause, and it gains focus in onResume and loses it in onDestroy.
     */
    private var pageTracker: DurationRecord2? = null

    /**
     * The preview overlay reappears during progress updates only until the first onPageFinished
     * clears this flag. Later navigations in the same WebView do not bring it back.
     */
    private var showPreView = true

    /**
     * Inflated from the ViewStub on the first showJumpInterceptView and then reused by toggling
     * its visibility, because a ViewStub can be inflated only once.
     */
    private var interceptTipView: View? = null

    /**
     * Applies as the WebView's force-dark setting only when supportMelvoMex is false.
     */
    private var supportDark = false

    /**
     * Maps a page URL to the title received for it. onPageFinished reapplies the remembered title
     * whenever that URL finishes again.
     */
    private val extraTitles = HashMap<String, String>()

    /**
     * String flag from the intent that defaults to "0". Only the exact value "1" adds the
     * long-video brand view in onCreate.
     */
    private var showBrand = "0"

    /**
     * Shared by every MorePopupController report. reportMoreStat writes its params here just
     * before each report call.
     */
    private val statHelper = RefreshStat()

    var installToast: AppInstallToast.AcrossFireR? = null

    /**
     * Created on first use by shareClick, which uses it to throttle repeated share taps.
     */
    private val fastCallConfig: FastCallConfig by lazy {
        FastCallConfig()
    }

    /**
     * Defaults to true from the intent. It selects the custom H5 theme path in initWebView instead
     * of the plain force-dark setting.
     */
    private var supportMelvoMex = false

    /**
     * Created once by MorePopupController on the first non-empty menu and reused afterwards. Its
     * items and click listener are replaced on every menu load.
     */
    private var moreListWindow: COUIPopupListWindow? = null

    /**
     * A 1x1 bitmap created on the first poster request and then returned for every later request.
     */
    private var defaultVideoPoster: Bitmap? = null

    private var isH5Tab = false

    /**
     * Holds the pending file-chooser callback from onShowFileChooser. onActivityResult answers it
     * once, with null when nothing usable was picked, and then clears it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    private var isSearchResult = false

    /**
     * Holds the leave dialog for search-result pages. While it is showing,
     * shouldOverrideUrlLoading swallows every navigation.
     */
    private var bottomSheetDialog: COUIBottomSheetDialog? = null

    /**
     * Kept only for search-result launches, so that the leave dialog's confirm button can report
     * against the original intent.
     */
    private var searchIntent: Intent? = null

    /**
     * Stamped at the start of onCreate and passed to the bridge in initWebView as the timer pause
     * value.
     */
    private var createTime = 0L

    /**
     * Stamped only when onCreate finds a network and starts the load; otherwise it stays 0. It is
     * passed to the bridge as the timer end value.
     */
    private var loadStartTime = 0L

    /**
     * Reads the serialized track extra after the base hook. A missing extra, or one of another
     * type, leaves it null through the safe cast, and trackPageID then falls back to "8007".
     */
    override fun beforeTrackPage() {
        super.beforeTrackPage()
        trackPageExtra = intent.getSerializableExtra("track_page_extra") as? TrackPageExtra
    }

    private var trackPageExtra: TrackPageExtra? = null

    /**
     * Wires the scroll callbacks, view client, chrome client, theme, cookies and JS bridge, and
     * applies the WebView settings last. onCreate calls it after the first load is requested, so
     * url, supportMelvoMex, supportDark, createTime and loadStartTime must already be set. An
     * override that skips super leaves jsBridge null, which turns off the JS back handling, the
     * menu and keyboard reporting.
     */
    open fun initWebView() {
        // Reaching the top hides the divider and resets the bar alpha through offset 0. Any other
        // scroll shows the divider and passes the callback's second argument to
        // changeTitleBarByScroll as the scroll offset.
        binding.webDetail.setScrollChangeCallback(object :
            EnhanceWebView.onScrollChangeCallback {
            override fun onPageTop(
                oldWidth: Int,
                oldHeight: Int,
                width: Int,
                height: Int
            ) {
                if (binding.topLine.visibility != View.INVISIBLE) {
                    binding.topLine.visibility = View.INVISIBLE
                }
                changeTitleBarByScroll(url, 0)
            }

            override fun onPageEnd(
                oldWidth: Int,
                oldHeight: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun onScrollChange(
                width: Int,
                height: Int,
                oldWidth: Int,
                oldHeight: Int
            ) {
                if (binding.topLine.visibility != View.VISIBLE) {
                    binding.topLine.visibility = View.VISIBLE
                }
                changeTitleBarByScroll(url, height)
            }
        })
        binding.webDetail.webViewClient = object : BaseWebViewClient(this@HtmlDetailActivityN) {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                YoliLog.info(TAG, "onPageFinished,url:%s", url)
                // If progress has not reached 100 when the page finishes, shareInfo and the share
                // button keep their previous state.
                if (binding.webDetail.progress == 100) {
                    // The result arrives asynchronously as a JSON string. An empty result, or the
                    // literal "null" that evaluateJavascript returns for null or undefined values,
                    // clears shareInfo and hides the share button.
                    view.evaluateJavascript("javascript:window.__NUXT__.data[0].projectData.config") { result ->
                        shareInfo = if (!TextUtils.isEmpty(result) && !TextUtils.equals(
                                "null",
                                result
                            )
                        ) {
                            ShareInfoHelper.parseShareInfo(result)
                        } else {
                            null
                        }
                        // A subclass that forces custom share gets the button and onShareAvailable
                        // even when shareInfo is null.
                        if (isCustomShareVisible()) {
                            toolbar.setShareVisible(true)
                            onShareAvailable()
                        } else {
                            toolbar.setShareVisible(shareInfo != null)
                        }
                    }
                }
                // Runs for every finish, including the bundled error page, so loadPending drops
                // and a pending timeout can no longer replace the page.
                loadPending = false
                showPreView = false
                // view.url can be empty here, for example during a redirect. The bridge is then
                // given the finished URL as both values.
                var realUrl = view.url
                if (TextUtils.isEmpty(realUrl)) {
                    realUrl = url
                }
                jsBridge?.onUrlChanged(realUrl, url)
                // Fires on every finish until a failure is recorded. Because pageLoadSuccess never
                // returns to true, no later navigation in this activity reports success once a
                // load has failed.
                if (isAd && pageLoadSuccess) {
                    AdStatUtil.statAdH5OpenLoadSuccess(adId, url, adTitle, applicationContext)
                }
                if (extraTitles.containsKey(url)) {
                    val savedPageTitle = extraTitles[url]
                    if (savedPageTitle != null) {
                        toolbar.setTitle(savedPageTitle)
                    }
                }
                // The timeout is also removed on error and in onDestroy, so it fires at most once
                // and only while the first load is still slow.
                binding.webDetail.removeCallbacks(loadTimeoutRunnable)
                // The flag is consumed only here, so a request from the page takes effect when the
                // next page finishes, not when it is made.
                if (clearHistory) {
                    clearHistory = false
                    binding.webDetail.clearHistory()
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                YoliLog.info(TAG, "onPageStarted,url:%s", url)
                // Only the first page start is timed. The bridge's start time is set only while it
                // still reads 0.
                if (jsBridge?.getPageStartTime() == 0L) {
                    jsBridge?.setPageStartTime(System.currentTimeMillis())
                }
                currentUrl = url
                loadPending = true
                // onCreate makes the WebView INVISIBLE before loading, and the first page start
                // reveals it.
                binding.webDetail.visibility = View.VISIBLE
                if (url != null) {
                    jsBridge?.onUrlChanged(view.url, url)
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // The error code and description are read only on M and later; older versions log
                // just the URL.
                if (ComponentUtils.isAtLeastM()) {
                    YoliLog.error(
                        TAG,
                        "onReceivedError,url:%s,errorCode:%s,description:%s",
                        view.url,
                        error.errorCode,
                        error.description.toString()
                    )
                } else {
                    YoliLog.error(TAG, "onReceivedError,url:%s", view.url)
                }
                loadPending = false
                // A sub-resource error only clears loadPending. A main-frame error marks the load
                // failed and loads the bundled error page, after which the back key finishes the
                // activity instead of navigating.
                if (request.isForMainFrame) {
                    pageLoadSuccess = false
                    binding.webDetail
                        .loadUrl("file:///android_asset/feedback_html/err.html")
                }
                binding.webDetail.removeCallbacks(loadTimeoutRunnable)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                YoliLog.info(
                    TAG,
                    "shouldOverrideUrlLoading,url:%s",
                    url
                )

                // On search-result pages, every navigation is swallowed while the leave dialog is
                // up, so the page cannot move underneath it.
                if (isSearchResult && bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
                    return true
                }
                // UrlHandler gets the first chance to consume the URL. Its last flag is off for
                // search-result pages, which also run the external-URL check below.
                var handled = UrlHandler.handleUrl(
                    view.context, view, url,
                    !isSearchResult
                )
                currentUrl = url
                var realUrl = view.url
                if (TextUtils.isEmpty(realUrl)) {
                    realUrl = url
                }
                // realOldUrl is the raw view.url and may be null even when realUrl fell back to
                // the new URL. realUrl only serves the emptiness check.
                val realOldUrl = view.url
                // The bridge hears about a URL change only when the WebView is going to load the
                // URL itself.
                if (!TextUtils.isEmpty(realUrl) && !handled) {
                    jsBridge?.onUrlChanged(realOldUrl, url)
                }
                // An APK link that UrlHandler did not consume is marked handled so the WebView
                // does not navigate to it, and the view model checks it instead.
                if (!handled && H5LinkHelper.isApkUrl(url)) {
                    handled = true
                    viewModel.checkIsApkUrl(url)
                }
                // This runs whether or not the URL was handled and replaces any earlier dialog
                // reference. The confirm button opens the URL and finishes the activity.
                if (isSearchResult && UrlHandler.isExternalUrl(view.context, url)) {
                    bottomSheetDialog = createLeaveDialog(url)
                    bottomSheetDialog?.show()
                }
                // shouldHideTopbar returns true only when the hideTopbar state actually changes,
                // so the bar is relaid only on that transition.
                if (shouldHideTopbar(url)) {
                    changeTitleBarByUrl(url)
                }
                // Returning false lets the WebView load the URL itself.
                return handled
            }
        }
        // With the custom theme, force dark is turned off on Q and later, and the background is
        // set to black in dark mode. Without the theme, force dark simply follows the supportDark
        // extra.
        if (supportMelvoMex) {
            H5ThemeHelper.initCustomTheme(H5WebViewWrapper(binding.webDetail), true)
            if (ComponentUtils.isAtLeastQ()) {
                binding.webDetail.isForceDarkAllowed = false
                if (AppUtilsVideo.isDarkMode(this)) {
                    binding.webDetail.setBackgroundColor(Color.BLACK)
                }
            }
        } else {
            if (ComponentUtils.isAtLeastQ()) {
                binding.webDetail.isForceDarkAllowed = supportDark
            }
        }
        binding.webDetail.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                YoliLog.info(TAG, "onProgressChanged,newProgress:%d", newProgress)
                // At 100 the progress bar and loading view are hidden, the bridge's finish time is
                // stamped once while it still reads 0, and the preview overlay is removed 100 ms
                // later.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.loading.visibility = View.GONE
                    if (jsBridge?.getPageFinishTime() == 0L) {
                        jsBridge?.setPageFinishTime(System.currentTimeMillis())
                    }
                    binding.preView.postDelayed({ binding.preView.visibility = View.GONE }, 100)
                } else {
                    if (binding.progressBar.visibility != View.VISIBLE) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    binding.progressBar.progress = newProgress
                    // The preview overlay is shown during progress only until the first
                    // onPageFinished clears showPreView.
                    if (showPreView) {
                        binding.preView.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                YoliLog.info(
                    TAG,
                    "onReceivedTitle,title:%s",
                    title
                )
                // For the "NoticeCommentPage" source, neither the bar nor the title is touched.
                if ("NoticeCommentPage" == source) {
                    return
                }
                // The bar layout and the scroll alpha are recomputed on every title, using the
                // last stored offset. This happens even when titleFollowUrl is false.
                changeTitleBarByUrl(view.url)
                changeTitleBarByScroll(view.url, scrollY)
                if (!titleFollowUrl) {
                    return
                }
                if (TextUtils.isEmpty(title) || title.startsWith(HTTP_PREFIX) || title.startsWith(HTTPS_PREFIX)) {
                    toolbar.setTitle("")
                } else {
                    toolbar.setTitle(title)
                    val pageUrl = view.url
                    if (pageUrl != null) {
                        extraTitles[pageUrl] = title
                    }
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                YoliLog.info(
                    TAG, "H5 message: %s, from line: %d, sourceId: %s",
                    consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()
                )
                // Returning true marks the message as handled after it has been logged.
                return true
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                if (this@HtmlDetailActivityN.defaultVideoPoster == null) {
                    this@HtmlDetailActivityN.defaultVideoPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                }
                return this@HtmlDetailActivityN.defaultVideoPoster
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileChooserCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // getFileChooserPackage prefers its first package when it is installed and
                // otherwise uses the second.
                intent.setPackage(getFileChooserPackage(this@HtmlDetailActivityN))
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                startActivityForResult(Intent.createChooser(intent, ""), REQUEST_FILE_CHOOSER)
                return true
            }

        }
        // Cookies are accepted globally, and third-party cookies are allowed for this WebView on L
        // and later.
        CookieManager.getInstance().setAcceptCookie(true)
        if (ComponentUtils.isAtLeastL()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webDetail, true)
        }
        // The proxy must exist before the bridge, which takes it as non-null. The host object
        // gives the bridge a fixed page id, this activity as timer callback and clear-history
        // listener, and the current url, or an empty string when url is null.
        jsApiProxy = JsApiProxy(binding.webDetail)
        jsBridge = WebJsInterfaceManager(jsApiProxy!!,
            object : WebJsInterfaceManager.JsInterfaceHost {
                override fun getPageId(): String = "8007"

                override fun getTimerConfig(): TimeStampJsInterface.ResultCallback = this@HtmlDetailActivityN

                override fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener = this@HtmlDetailActivityN

                override fun getActivity(): FragmentActivity = this@HtmlDetailActivityN

                override fun getWebUrl(): String = url ?: ""
            })

        // The timer values are passed after the interfaces are bound. loadStartTime is still 0 if
        // onCreate found no network.
        jsBridge!!.bindJsInterfaces()
        jsBridge?.setTimerPause(createTime)
        jsBridge?.setTimerEnd(loadStartTime)

        // The proxy starts with the launch url. The settings are applied last, and their
        // white-list check reads url as it stands at this point.
        jsApiProxy?.startProxy(url)
        applyWebSettings(binding.webDetail.settings)
    }

    /**
     * Empty: the tracker is only selected, focused and given this listener, and no summary is
     * handled.
     */
    override fun onSummarize(
        durationRecord2: DurationRecord2,
        contentEnterTime: Long,
        contentLeaveTime: Long
    ) {
    }

    /**
     * Posted LOAD_TIME (20 000 ms) after the first load in onCreate and never reposted. It acts
     * only if the base-class flag mIsFront is set, progress is below 50 and the load is still
     * pending. For example, progress 30 after 20 s shows the error page, while progress 60 leaves
     * the slow page alone.
     */
    private val loadTimeoutRunnable = Runnable {
        if (mIsFront) {
            if (binding.webDetail.progress < 50 && loadPending) {
                binding.webDetail.loadUrl("file:///android_asset/feedback_html/err.html")
                pageLoadSuccess = false
                loadPending = false
            }
        }
    }

    /**
     * Called by the JS timer interface. onPageFinished acts on the flag.
     */
    override fun setClearHistory(needClear: Boolean) {
        clearHistory = needClear
    }

    /**
     * Invoked through the ResultCallback given to the bridge. With replace, the new URL also
     * becomes url, which affects later parameter reads, back notification and the host's
     * getWebUrl, and the more button is hidden until a new menu arrives.
     */
    override fun onLoadUrl(url: String?, replace: Boolean) {
        val realUrl = H5UrlHelper.normalizeUrl(url)
        if (replace) {
            this.url = realUrl
            toolbar.setMoreVisible(false)
        }
        H5UrlHelper.loadUrl(binding.webDetail, realUrl)
    }

    override fun stayPageExtras(): Map<String, String>? {
        return trackPageExtra?.stayExtra
    }

    override fun trackPageExtras(): Map<String, String>? {
        return trackPageExtra?.trackExtra
    }

    /**
     * A missing extra or a missing pageId both fall back to the fixed "8007".
     */
    override fun trackPageID(): String {
        val pageId = trackPageExtra?.pageId
        return pageId ?: "8007"
    }

    /**
     * Only REQUEST_FILE_CHOOSER results are handled. Every path with a pending callback answers it
     * exactly once and then clears it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // A chooser result that arrives with no pending callback is dropped.
            val callback = fileChooserCallback ?: return
            if (resultCode == RESULT_OK) {
                val uri = data?.data
                if (uri != null) {
                    if (BuildConfig.DEBUG) {
                        YoliLog.debug(TAG, "onActivityResult, uri=$uri, authority=${uri.authority}")
                    }
                    // 指向本应用自身 authority 的文件不回传给 H5
                    val fromOwnApp = uri.authority?.contains(BuildConfig.APPLICATION_ID) ?: false
                    // This is a substring test on the authority. An authority such as
                    // "<applicationId>.files" counts as the app's own, and the page then receives
                    // null instead of the URI.
                    val uris = if (fromOwnApp) null else arrayOf(uri)
                    fileChooserCallback?.onReceiveValue(uris)
                } else {
                    callback.onReceiveValue(null)
                }
                // The callback is cleared after every OK result, with or without a URI.
                fileChooserCallback = null
            } else {
                callback.onReceiveValue(null)
                fileChooserCallback = null
            }
        }
    }

    /**
     * The order matters here: the extras must be parsed before the title, swipe, scheme and load
     * steps read them; the load starts before initWebView; and the menu callback and listeners are
     * bound only after initWebView has created the bridge.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTime = System.currentTimeMillis()
        setContentView(binding.root)
        toolbar = binding.h5Toolbar
        SystemBarUtils.setStatusBarColorWithFlags(
            this,
            window.decorView.systemUiVisibility
        )
        // The market download manager observes this lifecycle until onDestroy removes it.
        lifecycle.addObserver(MarketDownloadManager)
        installToast = AppInstallToast.AcrossFireR.build(this)
        val newIntent = intent
        // Without an intent the activity finishes before anything else is set up.
        if (newIntent == null) {
            finish()
           return
        }
        parseIntentExtras(newIntent)
        initStateFlow()
        // The ad title is shown at once only when the title does not follow the page.
        if (!titleFollowUrl && !TextUtils.isEmpty(adTitle)) {
            adTitle?.let { toolbar.setTitle(it) }
        }
        // The title is hidden for a custom ad style (neither 0 nor 1) when the URL gives no
        // override (-1). A URL with hideCloseBtn=1 yields 0 and shows the title explicitly.
        // titleStyle=1 yields 1 and leaves the toolbar as it is.
        val titleStyleFromUrl = getTitleStyleFromUrl()
        if (isTitleStyleCustom() && titleStyleFromUrl == -1) {
            toolbar.setTitleHidden(true)
        } else {
            if (titleStyleFromUrl == TITLE_STYLE_DEFAULT) {
                toolbar.setTitleHidden(false)
            }
        }
        // Swipe-back is turned off when the page is hosted as an H5 tab.
        setSwipeBackEnable(!isH5Tab)
        pageTracker = DurationRecord2("$TAG${hashCode()}")
        pageTracker!!.setSelected(true)
        pageTracker!!.setListener(this)
        // On a scheme launch, url comes from the "url" query parameter of uri_data, and source is
        // taken from it only when the intent gave none. An empty url or a file scheme, matched
        // after trimming and lowercasing (so " FILE" matches), finishes the activity. If uri_data
        // is absent, the url from the extras stays.
        if (newIntent.getBooleanExtra("jump_with_scheme", false)) {
            // 此方法兼容scheme跳转进入
            val data = newIntent.getStringExtra("uri_data")
            val uri =
                if (data != null) Uri.parse(data) else null
            if (uri != null) {
                url = uri.getQueryParameter("url")
                source = source ?: uri.getQueryParameter("source")

                try {
                    if (TextUtils.isEmpty(url)) {
                        finish()
                        return
                    }
                    val urlUri = Uri.parse(url)
                    val scheme = urlUri.scheme
                    if (SCHEME_FILE == scheme?.trim { it <= ' ' }?.lowercase(Locale.getDefault())) {
                        finish()
                        return
                    }
                } catch (e: Exception) {
                    YoliLog.error(
                        TAG, "on uri parse error: %s", e.message
                    )
                    finish()
                    return
                }
            }
        }
        // The WebView stays hidden until onPageStarted makes it visible.
        binding.webDetail.visibility = View.INVISIBLE
        //得先进行网络检测
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            // With a network, the load is timed and the timeout armed. Without one, the error page
            // loads at once, the load is marked failed and no timeout is posted.
            loadStartTime = System.currentTimeMillis()
            H5UrlHelper.loadUrl(binding.webDetail, url)
            TimestampStore.setSecondTime(System.currentTimeMillis())
            binding.webDetail.postDelayed(loadTimeoutRunnable, LOAD_TIME)
        } else {
            pageLoadSuccess = false
            binding.webDetail.loadUrl("file:///android_asset/feedback_html/err.html")
        }
        // Only the exact value "1" adds the long-video view to the window's root view, tagged with
        // the page id from trackPageID.
        if (showBrand == "1" && window != null) {
            val longVideoService = ServiceRouter.getService(ILongvideoService::class.java)
            longVideoService.createLongvideoView(
                this,
                window.decorView.rootView as ViewGroup,
                trackPageID()
            )
        }
        // This runs after the load above has been requested, so the clients and the bridge are
        // attached to a WebView that is already loading.
        initWebView()
        changeTitleBarByUrl(url)
        // With the default shouldReportContentEnter (false), content enter is reported here for
        // any non-empty url. A subclass that returns true skips this report.
        if (!this.shouldReportContentEnter() && !TextUtils.isEmpty(url)) {
            H5CommonStat.contentPageEnter(
                url,
                null,
                null,
                false
            )
        }
        disableAutofill()
        setPageParams(null, url, null)
        bindPageMenuCallback()
        statHelper.initStat()
        MarketHelper.refreshMarketSupport()
        initListener()
    }

    /**
     * Collects the view model's state only while the activity is started. launchWhenStarted
     * suspends the collection when the activity stops instead of cancelling it.
     */
    private fun initStateFlow() {
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect(StateFlowCollector(this@HtmlDetailActivityN))
        }
    }

    /**
     * On O and later, writes a hidden AutofillManager field through reflection. If that throws, it
     * falls back to disabling the enabled autofill service and swallows any failure there too.
     * Below O it does nothing.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private fun disableAutofill() {
        if (ComponentUtils.isAtLeastO()) {
            val autofillManager = getSystemService(AutofillManager::class.java) ?: return
            try {
                // 通过反射修改 AutofillManager 的 mState，失败时关闭自动填充服务
                val stateField = AutofillManager::class.java.getDeclaredField("mState")
                stateField.isAccessible = true
                stateField.setInt(autofillManager, 4)
            } catch (e: Exception) {
                try {
                    if (autofillManager.hasEnabledAutofillServices()) {
                        autofillManager.disableAutofillServices()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }


    // ------------------------------------------------------------------
    // 显示拦截界面
    // ------------------------------------------------------------------
    internal fun showJumpInterceptView() {
        // The first call inflates the stub and wires the open-app button, which opens currentUrl
        // and reports the click. Later calls only make the view visible again.
        if (interceptTipView == null) {
            // 这里 stubInterceptTip 是在 xml 里定义为 viewStub
            interceptTipView = binding.stubInterceptTip.inflate().apply {
                // The button is looked up as nullable, so a layout without it simply gets no click
                // handling.
                val viewX: View? = findViewById(R.id.layout_jump_open_app)
                viewX?.setOnClickListener {
                    H5LinkHelper.openApp(
                        this@HtmlDetailActivityN,
                        currentUrl
                    )
                    H5StatReporter.reportDeepLink(
                        this@HtmlDetailActivityN,
                        "20666702",
                        url,
                        currentUrl
                    )
                }
            }
        } else {
            // 显示
            interceptTipView?.visibility = View.VISIBLE
        }

        // 设置标题、处理 copy 统计等
        val curTitle = toolbar.getTitle().text.toString()
        // Saves the current title unless it is empty or already the stay notice. A second call
        // while the view is shown therefore keeps the original title for restoreTitle.
        if (getString(R.string.h5_notification_stay) != curTitle && !TextUtils.isEmpty(curTitle)) {
            savedTitle = curTitle
        }
        toolbar.setTitle(ResourceUtils.getString(R.string.h5_notification_stay))

        // The URL row shows currentUrl. Copy reporting is attached only when that row is a
        // CustomMenuTextView.
        val moreTv = interceptTipView?.findViewById<View>(R.id.tv_h5_uri)
        if (moreTv is CustomMenuTextView) {
            moreTv.setText(currentUrl)
            moreTv.setCopyStatCallback {
                H5StatReporter.reportDeepLink(
                    this,
                    "20666703",
                    url,
                    currentUrl
                )
            }
        }
        // The exposure stat is reported on every call, whether the view was just inflated or only
        // shown again.
        H5StatReporter.reportDeepLink(
            this,
            "20666701",
            url,
            currentUrl
        )
    }



    override fun onDestroy() {
        // The timeout is removed before super, so it cannot run against a WebView that is being
        // destroyed.
        binding.webDetail.removeCallbacks(loadTimeoutRunnable)
        super.onDestroy()

        // 释放 JsBridge + JsApi
        jsBridge?.destroy()
        // The bridge and the proxy are released while the WebView still exists. The WebView
        // teardown follows.
        jsApiProxy?.destroyProxy()

        pageTracker?.setFocused(false)

        // 市场
        lifecycle.removeObserver(MarketDownloadManager)

        // WebView 解绑并移除
        val parent = binding.webDetail.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webDetail)
        }
        // The leave dialog, and at the end the more-menu popup, are dismissed because both belong
        // to this activity's window.
        bottomSheetDialog?.dismiss()
        binding.webDetail.stopLoading()
        // 解绑 H5 之前，先关闭 H5 的 JS
        binding.webDetail.settings.javaScriptEnabled = false
        binding.webDetail.clearHistory()
        // 释放掉 h5 端的状态
        binding.webDetail.clearView()
        // 把自身的 view 从树上移除
        binding.webDetail.removeAllViews()
        // 最后再 destroy
        binding.webDetail.destroy()
        progressIndicator?.detach(this)
        // Resets the shared RepeatEventFilter that handleDetainBack uses for repeated back
        // presses.
        RepeatEventFilter.getInstance().resetLastTime()
        moreListWindow?.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first BACK down event (repeatCount 0) is handled here; held-key repeats fall
        // through to super. The chain runs from the intercept view to the page's back handler,
        // then WebView history, then the error page, and finally the detain flow, whose result is
        // returned as it is.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // The timestamp taken here is passed to the detain flow, which compares it against the
            // repeat filter's window.
            val start = System.currentTimeMillis()

            // ------------------------------------------------------------------
            // 如果拦截界面处于显示状态，先关掉它
            // ------------------------------------------------------------------
            if (dismissJumpInterceptView()) {
                // 已经处理了返回键事件
                return true
            }

            if (notifyJsBackClick()) {
                return true
            }
            // canGoBackInWebView skips the bundled error pages, so going back never lands on one.
            if (canGoBackInWebView(binding.webDetail)) {
                binding.webDetail.goBack()
                return true
            }
            // On the error page with no usable history, the back key finishes the activity
            // directly.
            if ("file:///android_asset/feedback_html/err.html" == binding.webDetail.url) {
                finish()
                return true
            }
            return handleBackPress(true, start)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The WebView, the tracker selection and the bridge are all paused together.
        binding.webDetail.onPause()
        pageTracker?.setSelected(false)
        jsBridge?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Show-when-locked is reapplied on every resume before the WebView resumes, and then the
        // "h5" callback event is sent.
        ShowOnLock.applyShowWhenLocked(this)
        binding.webDetail.onResume()
        pageTracker?.setFocused(true)
        CallbackProxy.getInstance().onEvent(CALLBACK_KEY)
    }

    /**
     * Holds the last hideTopbar state seen by shouldHideTopbar.
     */
    private var hideTopbar = false

    /**
     * Returns true only when the URL carries hideTopbar and its on/off state differs from the
     * recorded one, updating the record as it does. Starting from false: "?hideTopbar=1" gives
     * true, a second "?hideTopbar=1" gives false, and "?hideTopbar=0" gives true. A URL without
     * the parameter gives false and leaves the record unchanged.
     */
    private fun shouldHideTopbar(url: String?): Boolean {
        url ?: return false
        val s = getUrlParam(url, "hideTopbar")
        if (TextUtils.isEmpty(s)) {
            return false
        }
        val artIsFullScreen = VALUE_ENABLED == s
        if (hideTopbar == artIsFullScreen) {
            return false
        } else {
            hideTopbar = artIsFullScreen
        }
        return true
    }

    /**
     * The toolbar's extra view opens the share flow, and its back button runs the same back chain
     * as the hardware key, except for the repeat check.
     */
    private fun initListener() {
        toolbar.setToolbarListener(object: H5MenuActionListener{
            override fun onExtraViewClick(extraView: View?) {
                if (extraView != null){
                    shareClick(extraView)
                }
            }

            override fun onBackClick() {
                handleBackAction()
            }
        })

        setupWindowInsets()
    }

    private fun processKeyboardHeight(height: Int) {
        jsBridge?.getWebPageJsInterface()?.processKeyBoard(height)
    }

    /**
     * Every inset change passes the keyboard height in dp to the page, or 0 when the IME is not
     * visible. The insets are returned unconsumed.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val imeHeight = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                getKeyboardHeight()
            } else 0

            processKeyboardHeight(imeHeight)

            return@setOnApplyWindowInsetsListener windowInsets
        }
    }

    /**
     * Measures the height below the visible display frame and converts it from pixels to dp,
     * truncating. For example, a 2400 px root, a visible bottom at 1500 and density 3 give 300.
     */
    private fun getKeyboardHeight(): Int {
        val rootView = window.decorView.rootView
        val windowRect = Rect()
        rootView.getWindowVisibleDisplayFrame(windowRect)
        val screenHeight = rootView.height
        val keyboardHeight = (screenHeight - windowRect.bottom) / resources.displayMetrics.density
        return keyboardHeight.toInt()
    }

    /**
     * The controller holds this activity only weakly, so a late menu callback after destruction
     * does nothing.
     */
    private fun bindPageMenuCallback() {
        jsBridge?.getWebPageJsInterface()?.setPageMenuInfoCallback(MorePopupController(this))
    }


   /**
    * Builds the more menu from page-supplied items on the UI thread and reports exposure and click
    * stats through the activity's statHelper. The toolbar button, the popup and the item listener
    * are all refreshed on each load.
    */
   class MorePopupController(activity: HtmlDetailActivityN) : H5MenuCallback {
        private val activityRef = WeakReference(activity)

        override fun onMenuItemsLoaded(items: List<H5PageMenuBean>) {
            val activity = activityRef.get() ?: return
            // A finishing activity or an empty item list leaves the more button and the popup as
            // they were.
            if (activity.isFinishing || items.isEmpty()) return

            activity.runOnUiThread {
                // The more button's exposure is reported on every load, not only on the first one.
                reportMoreStat(false,  activity,"H5-more", null, null, null, "0")
                activity.toolbar.setMoreVisible(true)

                // The popup is created once, while its items and its click listener are replaced
                // on each load. The listener indexes into this call's list, which matches the
                // popup order from toPopupItems.
                if (activity.moreListWindow == null) {
                    activity.moreListWindow = COUIPopupListWindow(activity).apply {
                        setDismissTouchOutside(true)
                    }
                }

                activity.moreListWindow?.setItemList(toPopupItems(items))
                activity.moreListWindow?.setOnItemClickListener { _, _, position, _ ->
                    activity.moreListWindow?.dismiss()
                    // An item that needs login, tapped while the user is not registered, opens the
                    // login page only if the privacy check passes. The item's link is not followed
                    // in either case.
                    if(items[position].needLogin == true){
                        if (!ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                            val userPrivacyService = ServiceRouter.getService(
                                IBaseUserPrivacyService::class.java
                            )
                            if (userPrivacyService.isLoginWithBaseUserStatement(
                                    activity,
                                    null
                                )) {
                                ServiceRouter.getService(IUniformLoginService::class.java).openLoginPage(activity)
                            }
                            return@setOnItemClickListener
                        }
                    }
                    dealItemClick(activity, items[position], position)
                }

                // 更多按钮点击
                activity.toolbar.setMoreOnClickListener {
                    reportMoreStat(true, activity,"H5-more", null, null, null, "0")
                    activity.moreListWindow?.show(it)
                    reportMoreListExpose(activity, items)
                }
            }
        }

        /**
         * An item without a linkValue does nothing, not even a stat. The index is reported as the
         * position string.
         */
        fun dealItemClick(activity: HtmlDetailActivityN, item: H5PageMenuBean, index: Int) {
            YoliLog.debug(
                TAG,
                " dealItemClick start ")
            val jumpLink = item.linkValue
            if (jumpLink != null) {
                reportMoreStat(
                    true,
                    activity,
                    "H5-moreList",
                    "H5-moreList",
                    jumpLink,
                    item.title,
                    index.toString()
                )
                JumpHelper.jump(jumpLink, activity)
                YoliLog.debug(
                    TAG,
                    " dealItemClick end ")
            }
        }


        /**
         * Creates one enabled entry per bean, in the same order, so a popup position equals the
         * list index used by the click listener.
         */
        fun toPopupItems(items: List<H5PageMenuBean>): List<PopupListItem> {
            val popupItems = mutableListOf<PopupListItem>()
            for (item in items) {
                popupItems.add(
                    PopupListItem(
                        item.title,
                        true
                    )
                )
            }
            return popupItems
        }


        /**
         * Writes all six params on the shared statHelper, with moduleType also used as
         * positionType. It then reports event "20180006" for a click and "20180007" otherwise.
         */
        fun reportMoreStat(
            isClick: Boolean,
            activity: HtmlDetailActivityN,
            moduleType: String?,
            category: String?,
            deepUrl: String?,
            title: String?,
            position: String?
        ) {
            val stat = activity.statHelper
            stat.putParam("moduleType", moduleType)
            stat.putParam("positionType", moduleType)
            stat.putParam("category", category)
            stat.putParam("deepUrl", deepUrl)
            stat.putParam("title", title)
            stat.putParam("position", position)

            stat.report(
                "10001",
                if (isClick) "20180006" else "20180007"
            )
        }

        /**
         * Sends one exposure per item, using the item's index as its position.
         */
        fun reportMoreListExpose(
            activity: HtmlDetailActivityN,
            items: List<H5PageMenuBean>
        ) {
            for ((index, item) in items.withIndex()) {
                reportMoreStat(
                    false,
                    activity,
                    moduleType = "H5-moreList",
                    category = "H5-moreList",
                    deepUrl = item.linkValue,
                    title = item.title,
                    position = index.toString()
                )
            }
        }
    }

    /**
     * The defaults matter: supportMelvoMex and titleFollowUrl are true, titleStyle is
     * TITLE_STYLE_DEFAULT and showBrand is "0". A search-result launch keeps the intent for the
     * leave dialog and reports the search page once here.
     */
    private fun parseIntentExtras(intent: Intent) {
        isAd = intent.getBooleanExtra(EXTRA_AD, false)
        adTitle = intent.getStringExtra(EXTRA_TITLE)
        url = intent.getStringExtra(EXTRA_URL)
        adId = intent.getStringExtra(EXTRA_AD_ID)
        supportDark = intent.getBooleanExtra(EXTRA_SUPPORT_DARK, false)
        supportMelvoMex = intent.getBooleanExtra(EXTRA_SUPPORT_MELVOMEX, true)
        isH5Tab = intent.getBooleanExtra(EXTRA_IS_H5_TAB, false)
        source = intent.getStringExtra(EXTRA_SOURCE)
        titleFollowUrl = intent.getBooleanExtra(EXTRA_TITLE_FOLLOW_URL, true)
        titleStyle = intent.getIntExtra(EXTRA_TITLE_STYLE, TITLE_STYLE_DEFAULT)
        isSearchResult = intent.getBooleanExtra(EXTRA_IS_SEARCH_RESULT, false)
        val showBrandSt = intent.getStringExtra(EXTRA_SHOW_BRAND)
        showBrand = showBrandSt ?: "0"
        if (isSearchResult) {
            searchIntent = intent
            H5StatReporter.reportSearchPage(
                this,
                "23020401",
                intent
            )
        }
        YoliLog.debug(
            TAG,
            "isSupportMelvoMex = $supportMelvoMex,isSupportDark = $supportDark"
        )
    }

    /**
     * Hook for subclasses: returning true makes onPageFinished show the share button and call
     * onShareAvailable, whether or not shareInfo was parsed.
     */
    open fun isCustomShareVisible(): Boolean = false

    open fun onShareAvailable() {}

    /**
     * Allows going back only to a previous entry that exists and is not one of the two bundled
     * error pages. For example, history [A, err.html, B] viewed at B gives false, so back falls
     * through to the finish or detain path.
     */
    private fun canGoBackInWebView(webView: WebView): Boolean {
        return webView.canGoBack() && getPreviousHistoryItem(webView) != null && "file:///android_asset/feedback_html/err.html" != getPreviousHistoryItem(
            webView
        )?.url && "file:///android_asset/feedback_html/err_no_loading.html" != getPreviousHistoryItem(
            webView
        )?.url
    }

    /**
     * A current index below 1 means there is no earlier entry, so the result is null.
     */
    private fun getPreviousHistoryItem(updatedVisitedHistory: WebView): WebHistoryItem? {
        val historyList = updatedVisitedHistory.copyBackForwardList()
        val currentIndex = historyList.currentIndex
        return if (currentIndex < 1) {
            null
        } else historyList.getItemAtIndex(currentIndex - 1)
    }

    private fun isWebViewEmpty(webView: WebView?): Boolean {
        return webView == null || webView.url == null
    }

    /**
     * Overridable more-icon resources for subclasses.
     */
    open fun getDefaultIconRes(): Int = R.drawable.titlebar_more

    open fun getLightIconRes(): Int = R.drawable.titlebar_more_all_subcontent_no

    open fun getDarkIconRes(): Int = R.drawable.titlebar_more_all_subcontent

    fun getLoginJsInterface(): LoginJsInterface? = jsBridge?.getLoginJsInterface()

    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    fun applyWebSettings(webSettings: WebSettings): WebSettings {
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        if (DomainWhiteListManager.isWhiteListedUrl(url)) {
            webSettings.allowContentAccess = true
        }
        return webSettings
    }

   /**
    * Does nothing while shareInfo is null, even when a subclass has forced the share button
    * visible; such a subclass needs its own override to respond. Taps that arrive too quickly are
    * throttled.
    */
   open fun shareClick(view: View) {
       if (shareInfo != null) {
           FastCallUtil.runThrottled(fastCallConfig) {
               ShareDialogHelper.showTopicDialog(supportFragmentManager, shareInfo!!, 6)
           }
       }
    }

    /**
     * Cancel just dismisses the dialog. Confirm reports against searchIntent when it is present,
     * opens the URL through UrlHandler.openUrl, dismisses the dialog and finishes the activity.
     */
    fun createLeaveDialog(url: String?): COUIBottomSheetDialog? {
        val builder = DialogHelper.Params()
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)
        builder.setShowCloseIcon(false)
        builder.setBottomStyle(true)
        builder.setTitle(ResourceUtils.getString(R.string.yoli_h5_leave_title))
        builder.setMessage(ResourceUtils.getString(R.string.yoli_h5_leave_message))
        builder.setNegativeButton(ResourceUtils.getString(R.string.yoli_h5_leave_cancel)) { dialog, _ ->
            dialog?.dismiss()
        }
        builder.setPositiveButton(ResourceUtils.getString(R.string.yoli_h5_leave_confirm)) { dialog, _ ->
            searchIntent?.let {
                H5StatReporter.reportSearchPage(this, "23020402", it)
            }
            UrlHandler.openUrl(this, url, true)
            dialog?.dismiss()
            finish()
        }
        return builder.build().createBottomSheetDialog(this, R.style.DefaultBottomSheetDialog)
    }

    /**
     * Odd immersive values 1–7 map to one back icon, even values 2–8 to the other, and anything
     * else, including an empty parameter, gives 0.
     */
    open fun getImmersiveIconRes(immersive: String): Int {
        return when (immersive) {
            "1", "3", "5", "7" -> R.drawable.titlebar_back_all_subcontent_no
            "2", "4", "6", "8" -> R.drawable.titlebar_back_all_subcontent
            else -> 0
        }
    }

    /**
     * Uses the same odd/even split as getImmersiveIconRes, with a separate drawable when the red
     * dot is visible.
     */
    open fun getScrollIconRes(immersive: String, scrollY: Float, isRedDotVisible: Boolean): Int {
        return when (immersive) {
            "1", "3", "5", "7" -> if (isRedDotVisible) R.drawable.titlebar_more_all_subcontent_light else R.drawable.titlebar_more_all_subcontent_no_light
            "2", "4", "6", "8" -> if (isRedDotVisible) R.drawable.titlebar_more_all_subcontent else R.drawable.titlebar_more_all_subcontent_no
            else -> 0
        }
    }

    /**
     * 获取标题栏图标颜色
     * @param titleBarStyle 样式类型
     */
    open fun getTitleBarColor(titleBarStyle: String?): Int {
        // Styles 1 and 5 use the primary colour and 2 and 6 the secondary one. Any other style
        // follows the app context's night mode: primary at night, secondary by day.
        val primaryColor = ContextCompat.getColor(this, R.color.be_icon_primary_color)
        val secondaryColor = ContextCompat.getColor(this, R.color.be_icon_secondary_color)
        return when (titleBarStyle) {
            "1", "5" -> primaryColor
            "2", "6" -> secondaryColor
            else -> {
                // 根据夜间模式设置默认颜色
                if (COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())) primaryColor else secondaryColor
            }
        }
    }

    /**
     * Receives the computed alpha (0–1) in its scrollY parameter, and only for immersive values
     * 1–4.
     */
    open fun onTitleBarScroll(immersive: String, scrollY: Float) {}

    open fun supportTitleBarAnimation(): Boolean = true

    open fun supportScrollTitleFade(): Boolean = true


    /**
     * hideTopbar=1 hides the toolbar and divider and returns before any styling or margin change.
     * Otherwise the toolbar is shown and the divider reset. Immersive 1–8 then put the WebView
     * under the bar with no margin and report mode "1", with 5–8 also making the divider
     * transparent. Any other value shows the divider, adds an 82 dp top margin and reports "0".
     */
    private fun changeTitleBarByUrl(url: String?) {
        val immersive = getUrlParam(url, "immersive")
        val hideTopbar = getUrlParam(url, "hideTopbar")

        if (VALUE_ENABLED == hideTopbar) {
            if (toolbar.visibility != View.GONE) {
                toolbar.visibility = View.GONE
            }
            if (binding.topLine.visibility != View.GONE) {
                binding.topLine.visibility = View.GONE
            }
            return
        } else if (toolbar.visibility != View.VISIBLE) {
            toolbar.visibility = View.VISIBLE
        }

        if (binding.topLine.visibility != View.INVISIBLE) {
            binding.topLine.visibility = View.INVISIBLE
        }

        toolbar.changeTitleBarByUrl(
            immersive, pageLoadSuccess,
            getLeftImageResource = ::getImmersiveIconRes,
            getRightImageResource = ::getScrollIconRes,
            getTitleTextColor = ::getTitleBarColor
        )
        when (immersive) {
            "1", "2", "3", "4" -> {
                setWebViewMargin(true)
                H5StatReporter.reportTitleBarMode(
                    this,
                    "1"
                )
            }
            "5", "6", "7", "8" -> {
                binding.topLine.alpha = 0f
                setWebViewMargin(true)
                H5StatReporter.reportTitleBarMode(
                    this,
                    "1"
                )
            }
            else -> {
                if (binding.topLine.visibility != View.VISIBLE) {
                    binding.topLine.visibility = View.VISIBLE
                }
                setWebViewMargin(false)
                H5StatReporter.reportTitleBarMode(
                    this,
                    "0"
                )
            }
        }
    }

    /**
     * The alpha is 0 up to 50, 1 from 500, and scrollY/500 in between: 50 gives 0, 51 gives about
     * 0.102, 250 gives 0.5. Immersive 1, 2 and 4 notify the hook, and 3 also fades the divider.
     * Other values only update the toolbar.
     */
    private fun changeTitleBarByScroll(url: String?, scrollY: Int) {
        this.scrollY = scrollY
        val immersive = getUrlParam(url, "immersive")
        val scrollThreshold = 50
        val fullAlphaThreshold = 500
        var alpha = 0f

        if (scrollY <= scrollThreshold) {
            alpha = 0f
        } else if (scrollY >= fullAlphaThreshold) {
            alpha = 1f
        } else {
            alpha = scrollY / fullAlphaThreshold.toFloat()
        }
        toolbar.changeTitleBarByWebViewScroll(
            immersive, scrollY, alpha,
            pageLoadSuccess,
            supportTitleBarAnimation(),
            supportScrollTitleFade(),
            getLeftImageResource = ::getImmersiveIconRes,
            getRightImageResource = ::getScrollIconRes,
            getTitleTextColor = ::getTitleBarColor
        )
        when (immersive) {
            "1", "2", "4" -> onTitleBarScroll(immersive, alpha)
            "3" -> {
                binding.topLine.alpha = alpha
                onTitleBarScroll(immersive, alpha)
            }
        }
    }


    /**
     * Delegates to UrlParams.getQueryParam and always returns a non-null string. Callers compare
     * it against "1" or test it for emptiness.
     */
    fun getUrlParam(url: String?, name: String): String {
        return UrlParams.getQueryParam(url, name)
    }

    /**
     * Assumes the WebView sits in a RelativeLayout, otherwise the cast throws. The same params
     * object is assigned to the preview overlay, so both views move together.
     */
    private fun setWebViewMargin(isScroll: Boolean) {
        val params: RelativeLayout.LayoutParams = binding.webDetail.layoutParams as RelativeLayout.LayoutParams
        if (isScroll) {
            params.setMargins(0, 0, 0, 0)
        } else {
            params.setMargins(0, 82.dp, 0, 0)
        }
        binding.webDetail.layoutParams = params
        binding.preView.layoutParams = params
    }

    override fun edgeSwipe() = true

    /**
     * True only for ads whose style is neither 0 nor 1, for example 2.
     */
    private fun isTitleStyleCustom(): Boolean {
        return isAd && titleStyle != TITLE_STYLE_DEFAULT && titleStyle != TITLE_STYLE_ALT
    }

    /**
     * titleStyle takes precedence over hideCloseBtn. "?titleStyle=0&hideCloseBtn=1" gives -1
     * because titleStyle is present but not "1". An empty url, no query, or a parse exception (an
     * opaque URI, for example) also gives -1.
     */
    private fun getTitleStyleFromUrl(): Int {
        try {
            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                val keySet = uri.queryParameterNames
                if (keySet == null || keySet.isEmpty()) {
                    return -1
                }
                if (keySet.contains(TITLE_STYLE_PARAM)) {
                    return if (VALUE_ENABLED == uri.getQueryParameter(TITLE_STYLE_PARAM)) TITLE_STYLE_ALT else -1
                } else if (keySet.contains(HIDE_CLOSE_BTN_PARAM)) {
                    return if (VALUE_ENABLED == uri.getQueryParameter(HIDE_CLOSE_BTN_PARAM)) TITLE_STYLE_DEFAULT else -1
                }
            }
        } catch (e: Exception) {
            YoliLog.debug(
                TAG, "checkShowTitleStyle", e.message
            )
        }
        return -1
    }

    fun getFileChooserPackage(context: Context): String {
        return if (!isPackageInstalled(context, "com.google.android.documentsui")) {
            "com.android.documentsui"
        } else "com.google.android.documentsui"
    }

    /**
     * On N and later, the lookup also counts packages that were uninstalled with their data kept.
     * Earlier versions always report false, so getFileChooserPackage then picks its fallback
     * package.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            if (ComponentUtils.isAtLeastN()) {
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES
                )
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

   /**
    * Hook for subclasses: returning true suppresses the content-enter report in onCreate.
    */
   open fun shouldReportContentEnter(): Boolean = false

    /**
     * Without a WebPageJsInterface it returns false and finishes nothing. With one, the detain
     * flow always reports the event as consumed.
     */
    private fun handleBackPress(finishOnly: Boolean, triggerTimeMs: Long): Boolean {
        if (jsBridge?.getWebPageJsInterface() != null) {
            return handleDetainBack(jsBridge!!.getWebPageJsInterface()!!, finishOnly, triggerTimeMs)
        }
        return false
    }

    /**
     * A page without detain support, or one outside the white list, finishes at once. For a
     * white-listed page, a back recently recorded for the same URL finishes at once. Otherwise the
     * page is asked whether to show its leave prompt: if yes, it shows the prompt and the activity
     * stays. If no, the panel status decides. The callbacks are asynchronous, so true is returned
     * before any decision is made.
     */
    private fun handleDetainBack(
        webPageJsInterface: WebPageJsInterface,
        finishOnly: Boolean,
        triggerTimeMs: Long
    ): Boolean {
        if (webPageJsInterface.isSupportH5ToDetain) {
            // This url is the page interface's own and shadows the activity's url.
            val url = webPageJsInterface.url
            if (DomainWhiteListManager.isWhiteListedUrl(url)) {
                val filter = RepeatEventFilter.getInstance()

                if (filter.isRecentlyRecorded(url, triggerTimeMs)) {
                    finish()
                    return true
                }

                webPageJsInterface.isShouldShow {
                    val isShouldShow = it
                    if (isShouldShow) {
                        webPageJsInterface.showLeaveConfirm()
                    } else {
                        webPageJsInterface.getLeaveConfirmDialogStatus() {
                            val isDialogPanelShow = it
                            if (!isDialogPanelShow) {
                                finish()
                            } else if (finishOnly) {
                                val canCallFinish =
                                    filter.isWithinWindow(triggerTimeMs)

                                if (canCallFinish) {
                                    filter.record(url, triggerTimeMs)
                                    finish()
                                } else {
                                    filter.scheduleReset(triggerTimeMs)
                                }
                            }
                        }
                    }
                }

            } else {
                finishPage()
            }
        } else {
            finishPage()
        }
        return true
    }

    private fun finishPage() {
        finish()
    }

    /**
     * Applies only when the launch url opts in through UrlParams.shouldNotifyBack and the page
     * interface exists. The back press is then handed to the page and reported as consumed at
     * once. If the page answers false, the detain flow runs with the current time; if it answers
     * true, nothing more happens.
     */
    private fun notifyJsBackClick(): Boolean {
        if (jsBridge?.getWebPageJsInterface() != null) {
            val webPageJsInterface = jsBridge?.getWebPageJsInterface()
            val notifyEnabled = UrlParams.shouldNotifyBack(url)
            val jsInterface = jsBridge?.getWebPageJsInterface()
            if (notifyEnabled && jsInterface != null) {
                YoliLog.error(
                    TAG,
                    " notifyBackClick2H5 "
                )
                jsInterface.notifyBackClick2H5 {
                    if (!it) {
                        handleDetainBack(
                            webPageJsInterface!!,
                            true,
                            System.currentTimeMillis()
                        )
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs the same chain as the back key, starting from the current time and ignoring the final
     * result.
     */
    fun handleBackAction() {
        if (dismissJumpInterceptView()) {
            return
        }
        if (notifyJsBackClick()) {
            return
        }
        if (canGoBackInWebView(binding.webDetail)) {
            binding.webDetail.goBack()
        } else if ("file:///android_asset/feedback_html/err.html" == binding.webDetail.url) {
            finish()
        } else {
            handleBackPress(true, System.currentTimeMillis())
        }
    }

    /**
     * Only a visible intercept view counts. Hiding it consumes the back action and restores the
     * saved title.
     */
    private fun dismissJumpInterceptView(): Boolean {
        if (interceptTipView != null && interceptTipView!!.visibility == View.VISIBLE) {
            // 隐藏拦截提示，恢复标题
            restoreTitle()
            return true
        }
        return false
    }

    /**
     * Hides the view and restores savedTitle when it is non-empty. savedTitle is not cleared, so a
     * later restore shows the same title again.
     */
    internal fun restoreTitle() {
        interceptTipView?.visibility = View.GONE
        if (!TextUtils.isEmpty(savedTitle)) {
            savedTitle?.let { toolbar.setTitle(it) }
        }
    }

    /**
     * Holds the intent extra keys read by parseIntentExtras; EXTRA_SOURCE is public so callers can
     * set it. It also holds the URL parameter names, style values and timing constants used above.
     */
    companion object {
        protected const val EXTRA_AD: String = "is_ad"
        protected const val EXTRA_URL: String = "url"
        protected const val EXTRA_TITLE: String = "ad_title"
        protected const val EXTRA_AD_ID: String = "ad_id"
        protected const val EXTRA_SUPPORT_DARK: String = "support_dark"
        protected const val EXTRA_IS_H5_TAB: String = "is_h5_tab"

        protected const val EXTRA_SUPPORT_MELVOMEX: String = "support_melvomex"
        const val EXTRA_SOURCE: String = "source"

        protected const val EXTRA_TITLE_FOLLOW_URL: String = "title_follow_url"
        protected const val EXTRA_TITLE_STYLE: String = "titleStyle"
        protected const val EXTRA_IS_SEARCH_RESULT: String = "is_search_result"
        protected const val EXTRA_SHOW_BRAND: String = "showBrand"

        private const val TAG = "HtmlDetailActivity"

        private const val HTTP_PREFIX = "http:"

        private const val HTTPS_PREFIX = "https:"

        private const val ERROR_PAGE_URL = "file:///android_asset/feedback_html/err.html"

        private const val ERROR_NO_LOADING_URL = "file:///android_asset/feedback_html/err_no_loading.html"

        /**
         * Delay of 20 000 ms before loadTimeoutRunnable checks the first load.
         */
        private const val LOAD_TIME = (1000 * 20).toLong()

        private const val CALLBACK_KEY = "h5"
        private const val TITLE_STYLE_PARAM = "titleStyle"

        private const val HIDE_CLOSE_BTN_PARAM = "hideCloseBtn"

        /**
         * Returned by getTitleStyleFromUrl for hideCloseBtn=1 and also used as the intent default.
         * isTitleStyleCustom treats it as non-custom.
         */
        private const val TITLE_STYLE_DEFAULT = 0

        /**
         * Returned for titleStyle=1 and also treated as non-custom.
         */
        private const val TITLE_STYLE_ALT = 1
        private const val REQUEST_FILE_CHOOSER = 101

        private const val VALUE_ENABLED = "1"

        private const val SCHEME_FILE = "file"

        /**
         * Both colours are read once, when the companion initialises, and keep those values.
         * getTitleBarColor, by contrast, reads the colours on every call.
         */
        private val PRIMARY_ICON_COLOR: Int = ResourceUtils.getColor(R.color.be_icon_primary_color)
        private val SECONDARY_ICON_COLOR: Int = ResourceUtils.getColor(R.color.be_icon_secondary_color)

        fun getSecondaryIconColor(): Int = SECONDARY_ICON_COLOR

        fun getPrimaryIconColor(): Int = PRIMARY_ICON_COLOR
    }

}
