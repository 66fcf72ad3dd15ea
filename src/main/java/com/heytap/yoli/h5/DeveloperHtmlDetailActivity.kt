/*
 * Hosts one WebView page whose address comes from the launching intent, or from the "url" query
 * parameter of a scheme jump, and adds share, JS bridge and ad-stat handling around it. onCreate
 * reads the extras, rejects scheme jumps whose URL is empty or uses the file scheme, wires the
 * WebView clients and JS interfaces in setupWebView, then loads the page with a 20-second timeout,
 * or goes straight to the bundled error page when offline. The flags needsErrorFallback,
 * isPageLoadOk and shouldShowPreView are shared between the WebViewClient callbacks, the chrome
 * client and timeoutRunnable. Back handling first closes credit panels opened through the JS
 * interface, then walks WebView history, and finally finishes. It opens the home activity first
 * when no earlier activity was on the stack at creation.
 */
package com.heytap.yoli.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.video.common.databinding.YoliVideocomActivityDeveloperHtmlDetailBinding
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.base.DetailBaseActivity
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.jsapi.JsApiProxy
import com.heytap.mid_kit.common.taskcenter.awards.AwardsJsInterface
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.webview.extension.theme.H5ThemeHelper
import com.heytap.yoli.commoninterface.share.model.ShareInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.ShareInfoHelper
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.UrlHandler
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface

import app.AppContextHolder
import app.activitystack.ActivityStack
import app.log4.YoliLog
import app.lifecycle3.AppStateListener
import app.navigation.BaseWebViewClient
import app.share.dialog.ShareDialogHelper

import h5helper.H5UrlHelper
import h5helper.H5WebViewWrapper

import java.util.concurrent.TimeUnit

@Route(path = "/YoliH5/detail_test")
class DeveloperHtmlDetailActivity : DetailBaseActivity(), AppStateListener {

    private lateinit var binding: YoliVideocomActivityDeveloperHtmlDetailBinding

    /**
     * Created in setupWebView and released in onDestroy; every use goes through ?. because it is
     * null before setup.
     */
    private var webController: WebJsInterfaceManager? = null

    /**
     * Wraps the WebView. It is started at the end of JS interface registration and destroyed in
     * onDestroy before the WebView itself.
     */
    private var jsApiProxy: BaseJsApiProxy? = null

    /**
     * Parsed from the page's data after a full load. While null, the share button is hidden and
     * shareClick does nothing.
     */
    private var shareInfo: ShareInfo? = null

    /**
     * The ad fields only feed the load-success stat, which is sent when isAd is true and
     * isPageLoadOk is still true.
     */
    private var isAd: Boolean = false
    private var adTitle: String? = null
    private var url: String? = null
    private var adId: String? = null

    /**
     * When this equals "NoticeCommentPage", the page title is not copied into the title view.
     */
    private var source: String? = null

    /**
     * True when the activity stack had no previous activity at creation. Leaving then starts the
     * home activity, and the app-state callback stays registered until onDestroy.
     */
    private var shouldGoHome = false

    /**
     * Re-armed on each page start and cleared on finish or error, so a timeout that fires after
     * the page finished leaves it alone.
     */
    private var needsErrorFallback = true
    /**
     * Cleared whenever the error page is shown and never set back to true here, so later
     * successful pages send no ad success stat.
     */
    private var isPageLoadOk = true
    /**
     * supportDark is only consulted when supportMelvomex is false.
     */
    private var supportDark = false
    private var supportMelvomex = false
    private var isH5Tab = false

    /**
     * Cleared by the first onPageFinished; after that, progress updates no longer bring the
     * preview back.
     */
    private var shouldShowPreView = true

    override fun edgeSwipe(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "DeveloperHtmlDetailActivity"

        private const val ERROR_PAGE_URL = "file:///android_asset/feedback_html/err.html"
        private const val FILE_SCHEME = "file"

        /**
         * Only the first child of the content view is changed, and only when ComponentUtils allows
         * it; an empty content view is left untouched.
         */
        fun setContentFitsSystemWindows(activity: Activity, fitsSystemWindows: Boolean) {
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val childAt = viewGroup.getChildAt(0)
            if (childAt != null && ComponentUtils.shouldFitSystemWindows()) {
                childAt.fitsSystemWindows = fitsSystemWindows
            }
        }
    }

    // 加载超时且进度不足一半时显示错误页
    val timeoutRunnable = Runnable {
        // Does nothing while mIsFront is false. Example: progress 40 with no finish or error after
        // 20 s loads the error page and clears both flags; progress 60 leaves the page alone.
        if (mIsFront) {
            if (binding.webDetail.progress < 50 && needsErrorFallback) {
                binding.webDetail.loadUrl(ERROR_PAGE_URL)
                isPageLoadOk = false
                needsErrorFallback = false
            }
        }
    }

    /**
     * The target class name comes from getTag on the application context, which must be an
     * ActivityStack or the cast throws.
     */
    private fun startHomeActivity() {
        val intent = Intent()
        intent.setClassName(this, (AppContextHolder.getInstance().appContext as ActivityStack).getTag())
        startActivity(intent)
    }



    private fun setupWebView() {
        val activity = this@DeveloperHtmlDetailActivity
        // In the supportMelvomex path the H5 theme handles dark mode, so force-dark is turned off
        // and only the background is tinted. Otherwise force-dark simply follows supportDark.
        if (supportMelvomex) {
            H5ThemeHelper.initCustomTheme(H5WebViewWrapper(binding.webDetail), true)
            // 支持深色时关闭强制深色，深色模式下设置H5背景色
            if (ComponentUtils.isForceDarkSupported()) {
                binding.webDetail.isForceDarkAllowed = false
                if (AppUtilsVideo.isDarkMode(this)) {
                    binding.webDetail.setBackgroundColor(
                        resources.getColor(R.color.mid_common_darkmode_bg_color)
                    )
                }
            }
        } else {
            if (ComponentUtils.isForceDarkSupported()) {
                binding.webDetail.isForceDarkAllowed = supportDark
            }
        }
        binding.webDetail.webViewClient = object : BaseWebViewClient(activity) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Share config is only read when progress is exactly 100. A finish reported at
                // lower progress keeps the previous shareInfo and button state.
                if (binding.webDetail.progress == 100) {
                    // 从页面数据中读取分享配置
                    view.evaluateJavascript("javascript:window.__NUXT__.data[0].projectData.config") { result ->
                        val empty = TextUtils.isEmpty(result)
                        // evaluateJavascript hands back JSON text, so a missing config arrives as
                        // the string "null" and is treated the same as empty.
                        shareInfo = if (empty || TextUtils.equals("null", result)) {
                            null
                        } else {
                            ShareInfoHelper.parseShareInfo(result)
                        }
                        binding.htmlShare.visibility = if (shareInfo == null) View.GONE else View.VISIBLE
                    }
                }
                // The page counts as loaded here, so the pending timeout must no longer swap in
                // the error page.
                needsErrorFallback = false
                shouldShowPreView = false
                // The controller gets both the WebView's current URL and the URL this callback
                // reports.
                view.url?.let { viewUrl ->
                    webController?.setUrl(viewUrl, url)
                }
                if (isAd && isPageLoadOk) {
                    AdStatUtil.statAdH5OpenLoadSuccess(adId, this@DeveloperHtmlDetailActivity.url, adTitle, applicationContext)
                }
                if ("NoticeCommentPage" != source) {
                    binding.title.setText(view.title)
                }
                binding.webDetail.removeCallbacks(timeoutRunnable)
                binding.loading.visibility = View.GONE
            }

            // Showing the loading view here pairs with hiding it in onPageFinished. The timeout is
            // posted only once, in onCreate, so re-arming matters only while that post is pending.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                needsErrorFallback = true
                binding.loading.visibility = View.VISIBLE
            }

            // Sub-resource errors also cancel the timeout and clear the fallback flag, but only a
            // main-frame error replaces the page with the error page.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                needsErrorFallback = false
                if (request.isForMainFrame) {
                    isPageLoadOk = false
                    binding.webDetail.loadUrl(ERROR_PAGE_URL)
                }
                binding.webDetail.removeCallbacks(timeoutRunnable)
            }

            // Reports the URLs to the controller, then lets UrlHandler decide. With no context, it
            // returns false so the WebView loads the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val viewUrl = view.url
                viewUrl?.let {
                    webController?.setUrl(viewUrl, url)
                }

                return view.context?.let { UrlHandler.handleUrl(it, view, url) } ?: false
            }
        }
        binding.webDetail.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar goes away at once, and the preview is hidden 100 ms later. Below
                // 100 the bar shows the value, and the preview shows until the first finish.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.preView.postDelayed({
                        hidePreView()
                    }, 100)
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                    if (shouldShowPreView) {
                        binding.preView.visibility = View.VISIBLE
                    }
                }
            }

            private fun hidePreView() {
                binding.preView.visibility = View.GONE
            }
        }
        configureWebSettings(binding.webDetail.settings)

        // The proxy must exist before WebJsInterfaceManager and AwardsJsInterface, both of which
        // take it with !!.
        jsApiProxy = JsApiProxy(binding.webDetail)

        webController = WebJsInterfaceManager(
            jsApiProxy!!,
            object : WebJsInterfaceManager.JsInterfaceHost {
                override fun getActivity(): FragmentActivity {
                    return this@DeveloperHtmlDetailActivity
                }

                override fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener? {
                    return null
                }

                override fun getTimerConfig(): TimeStampJsInterface.ResultCallback? {
                    return null
                }

                override fun getWebUrl(): String {
                    return url ?: ""
                }

                override fun getPageId(): String {
                    return ""
                }

            })
        // Interfaces are bound and the awards interface registered before startProxy(true) is
        // called.
        webController?.bindJsInterfaces()
        val awardsViewModel = ViewModelProviders.of(this).get(AwardsViewModel::class.java)
        val awardsJsInterface = AwardsJsInterface(jsApiProxy!!, awardsViewModel,null)
        webController?.registerAwardsInterface(awardsJsInterface)
        jsApiProxy?.startProxy(true)

        // The scroll listener is attached only when ComponentUtils reports support, so otherwise
        // the top line stays as laid out.
        if (ComponentUtils.isScrollChangeListenerSupported()) {
            binding.webDetail.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                updateTopLine(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }

    /**
     * Missing extras default to false or null, except support_melvomex, which defaults to true.
     */
    private fun readIntentExtras(intent: Intent) {
        isAd = intent.getBooleanExtra("is_ad", false)
        adTitle = intent.getStringExtra("ad_title")
        url = intent.getStringExtra("url")
        adId = intent.getStringExtra("ad_id")
        supportDark = intent.getBooleanExtra("support_dark", false)
        supportMelvomex = intent.getBooleanExtra("support_melvomex", true)
        isH5Tab = intent.getBooleanExtra("is_h5_tab", false)
        source = intent.getStringExtra("source")
        YoliLog.debug(TAG,
            "isSupportMelvomex = $supportMelvomex,isSupportDark = $supportDark"
        )
    }

    /**
     * Mutates and returns the same settings object, enabling JavaScript and DOM storage and
     * fitting content to the screen width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    fun configureWebSettings(webSettings: WebSettings): WebSettings {
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        return webSettings
    }

    fun finishClick(view: View?) {
        backClick(view)
    }

    /**
     * The callback is registered only so the app-state observer tracks this activity while
     * shouldGoHome is true; both events are ignored.
     */
    override fun onAppForeground(lastFocusedActivity: Activity, firstForeground: Boolean) {
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
    }

    /**
     * Same exit path as the back key's last step, without the WebView history and panel checks.
     */
    fun backClick(view: View?) {
        if (shouldGoHome) {
            startHomeActivity()
        }
        finish()
    }

    /**
     * Any configuration change forces the orientation back to portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before readIntentExtras and setupWebView, which both use it
        // or its fields.
        binding = YoliVideocomActivityDeveloperHtmlDetailBinding.inflate(LayoutInflater.from(this))
        val mRootView = binding.root
        setContentView(mRootView)
        ImmersiveUtils.applyImmersiveDefault(this)
        lifecycle.addObserver(MarketDownloadManager)
        val intent = intent
        readIntentExtras(intent)
        // 底tab点击的时候，不需要支持侧滑
        setSwipeBackEnable(!isH5Tab)
        // Computed before URL validation, so an early finish below still has the correct value.
        shouldGoHome = (AppContextHolder.getInstance().appContext as ActivityStack).getPreviousActivity() == null
        val uriData = intent.getBooleanExtra("jump_with_scheme", false)
        if (uriData) {
            val uriString = intent.getStringExtra("uri_data")
            val uri = if (uriString != null) Uri.parse(uriString) else null
            if (uri != null) {
                url = uri.getQueryParameter("url")
                val scheme = if (TextUtils.isEmpty(url)) "" else Uri.parse(url).scheme ?: ""
                if (TextUtils.isEmpty(url)) {
                    finish()
                    return
                }
                if (!TextUtils.isEmpty(scheme)) {
                    val lowercaseScheme = scheme.trim().lowercase()
                    if (lowercaseScheme == FILE_SCHEME) {
                        finish()
                        return
                    }
                }
            }
        }
        // Registration here is matched by the unregister in onDestroy under the same condition.
        if (shouldGoHome) {
            AppStateObserver.registerCallbackOnMainThread(this)
        }
        setContentFitsSystemWindows(this, true)
        setupWebView()
        // Offline start shows the error page without posting a timeout. Online, the timeout fires
        // after 20 s, which is 20000 ms.
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            H5UrlHelper.loadUrl(binding.webDetail, url)
            binding.webDetail.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(20))
        } else {
            isPageLoadOk = false
            binding.webDetail.loadUrl(ERROR_PAGE_URL)
        }
    }

    /**
     * The timeout and JS bridges are torn down before the WebView is detached from its parent and
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webDetail.removeCallbacks(timeoutRunnable)
        lifecycle.removeObserver(MarketDownloadManager)
        if (shouldGoHome) {
            AppStateObserver.unregisterCallbackOnMainThread(this)
        }
        webController?.destroy()
        jsApiProxy?.destroyProxy()
        val webDetail = binding.webDetail
        val parent = webDetail.parent
        if (parent is ViewGroup) {
            parent.removeView(webDetail)
        }
        webDetail.destroy()
    }

    /**
     * Only the first press of BACK is handled. Open credit detail or instruction panels are closed
     * one per press before any navigation happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (webController?.activityJsInterface?.isCreditDetailOpened == true) {
                webController?.activityJsInterface?.isCreditDetailOpened = false
                return true
            }
            if (webController?.activityJsInterface?.isCreditInstructionsOpened == true) {
                webController?.activityJsInterface?.isCreditInstructionsOpened = false
                return true
            }
            if (binding.webDetail.canGoBack()) {
                // From the error page, BACK finishes the activity instead of returning to the page
                // that failed.
                if (ERROR_PAGE_URL != binding.webDetail.url) {
                    binding.webDetail.goBack()
                    return true
                }
            }
            if (shouldGoHome) {
                startHomeActivity()
            }

            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Also pauses video playback through the controller. onResume only resumes the WebView.
        binding.webDetail.onPause()
        webController?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        binding.webDetail.onResume()
    }

    fun shareClick(view: View?) {
        if (shareInfo != null) {
            // The constant 6 is passed through unchanged to the dialog helper.
            ShareDialogHelper.showTopicDialog(supportFragmentManager, shareInfo!!, 6)
        }
    }

    private fun updateTopLine(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the vertical offset is used: the line shows whenever the page is scrolled away from
        // the top.
        binding.topLine.visibility = if (scrollY != 0) View.VISIBLE else View.INVISIBLE
    }
}
