/*
 * Shows a drama H5 page in a WebView and reports load failures and page-content checks to the view
 * model. onCreate reads the intent, wires the WebView callbacks and the reload listener, then
 * loadPageUrl fetches the ad-block script before loading the URL. While a page loads, the state
 * view covers the WebView. When the page finishes, the script is injected and the WebView is shown
 * again, but only while the state view still reports loading. Network changes trigger a full
 * reload, and onDestroy detaches and destroys the WebView and unregisters the network listener.
 */
package com.heytap.yoli.tellaTo.ui

import android.os.Bundle
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.viewModels
import app.AppContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.playlet.databinding.ActivityTellaToWebBinding
import com.heytap.yoli.ellatia.ui.base.BaseTellaToActivity
import com.heytap.yoli.ellatia.utils.NetworkUtils
import com.heytap.yoli.tellaTo.viewmodel.TellaToWebViewModel
import com.heytap.yoli.tellaTo.widget.PictorialWebView
import com.support.appcompat.R
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Opened by route; the page URL, drama id, type, title, position and source all come from intent
 * extras.
 */
@Route(path = "/tellaTo/detail_web")
class TellaToWebActivity : BaseTellaToActivity(), NetworkUtils.NetworkStatusListener {
    companion object {
        private const val TAG = "TellaToWebActivity"

        /** 网络错误 */
        const val RESULT_NETWORK_ERROR = 1

        /** 页面内容检测结果 */
        const val RESULT_WEB_CHECK = 2

        /**
         * Only pages opened with this source value get the jump_box content check in
         * checkWebContent.
         */
        private const val SOURCE_WEB1 = "web1"

        /**
         * Keys of the JSON string built by buildErrorJson.
         */
        private const val KEY_ERROR_CODE = "errorCode"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_FAILING_URL = "failingUrl"

        /**
         * Reads the innerHTML of the first element with class jump_box; checkWebContent evaluates
         * it for SOURCE_WEB1 pages.
         */
        private const val JUMP_BOX_HTML_SCRIPT =
            "javascript:document.getElementsByClassName('jump_box')[0].innerHTML"
    }


    private val viewModel: TellaToWebViewModel by viewModels { TellaToWebViewModel.getFactory() }

    private val binding: ActivityTellaToWebBinding by lazy {
        ActivityTellaToWebBinding.inflate(layoutInflater)
    }

    /**
     * Holds the custom (fullscreen) view currently added to flFull; null means none is shown.
     */
    private var fullscreenView: View? = null

    private lateinit var dramaId: String
    /**
     * Defaults to 3, the same fallback readIntentArgs uses when the extra is absent.
     */
    private var dramaType: Int = 3
    private var dramaJumpUrl: String? = null
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersiveUtils.applyImmersiveDefault(this)
        setSwipeBackEnable(false)
        StatusBarUtils.setupToolbarTitleLegacy(this, findViewById(R.id.toolbar), "")
        // The intent must be read before loadPageUrl, which needs dramaJumpUrl, and the callbacks
        // must be set before any load starts.
        readIntentArgs()
        initWebView()
        initStateView()
        loadPageUrl()
        // Paired with the unregister call in onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(this)  // 注册网络状态监听
    }

    private fun readIntentArgs() {
        // A missing extra leaves dramaId empty rather than uninitialised, so later reads cannot
        // throw.
        dramaId = intent?.getStringExtra("dramaId") ?: ""
        intent?.apply {
            dramaType = getIntExtra("dramaType", 3)
        }
        source = intent?.getStringExtra("source")
        dramaJumpUrl = intent?.getStringExtra("dramaJumpUrl")
    }

    private fun initWebView() {
        binding.webView.setOnLoadListener(object : PictorialWebView.WebViewCallback {

            override fun onOverrideUrl(
                view: WebView?,
                url: String?
            ): Boolean {
                // The ad-block script is re-injected on every URL override; if it has not been
                // loaded yet, nothing is evaluated.
                evaluateADBlockJS(view, "xifan_webview_inject_scripts")
                return false
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {

            }

            override fun onPageStarted2(view: WebView?) {
                // Each page start hides the WebView behind the loading state;
                // restoreWebViewIfLoading brings it back.
                binding.webView.visibility = View.GONE
                binding.stateView.visibility = View.VISIBLE
                binding.stateView.showLoadingCircleView()
            }

            override fun onPageFinished2(view: WebView?, url: String?) {
                // Without a script, the WebView is restored at once. With one, the 300 ms delayed
                // restore and the content check run only after evaluation completes.
                if (viewModel.adBlockJs.isNullOrEmpty()) {
                    restoreWebViewIfLoading()
                    checkWebContent(view, url)
                } else {
                    evaluateADBlockJS(view, "xifan_webview_inject_scripts") {
                        // 延迟 300ms 显示 WebView
                        binding.stateView.postDelayed({
                            restoreWebViewIfLoading()
                        }, 300)
                        checkWebContent(view, url)
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int,
                description: String?, failingUrl: String?
            ) {
                TellaToLogger.e(TAG) { "onReceivedError :$errorCode:$description" }
                binding.webView.visibility = View.GONE
                binding.stateView.visibility = View.VISIBLE
                // With network, the error view is shown and the failure is reported. Without
                // network, only the no-network view is shown and nothing is reported.
                if (NetworkUtils.isNetworkAvailable()) {
                    binding.stateView.showNetworkErrorView()
                    binding.stateView.setMsgText(getString(2131887823))
                    binding.stateView.findViewById<View>(R.id.empty_view_subtitle).visibility = View.GONE
                    reportLoadResult(
                        RESULT_NETWORK_ERROR,
                        buildErrorJson(errorCode, description, failingUrl)
                    )
                } else {
                    binding.stateView.findViewById<View>(R.id.empty_view_subtitle).visibility = View.VISIBLE
                    binding.stateView.showNoNetworkView()
                }
            }

            override fun onReceivedTitle2(view: WebView?, title: String?) {
                title?.let {
                    binding.root.findViewById<COUIToolbar>(R.id.toolbar).title = stripSiteSuffix(it)
                }
            }

            private fun stripSiteSuffix(title: String): String {
                val regex = Pattern.compile("\\s*-\\s*可可影视\\s*")
                // When the dash-plus-site-name pattern matches, its matched text is removed from
                // the title; otherwise the title is kept as is.
                return title.replace(regex.matcher(title).takeIf { it.find() }?.group() ?: "", "")
            }

            override fun onCustomViewShown(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                // Only one fullscreen view is allowed; a second request is turned down at once by
                // calling its onCustomViewHidden.
                if (fullscreenView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                fullscreenView = view
                binding.flFull.visibility = View.VISIBLE
                binding.flFull.addView(fullscreenView)
            }

            override fun onCustomViewHidden() {
                removeFullscreenView()
            }

            private fun restoreWebViewIfLoading() {
                // This acts only while the state view still reports loading, so it does nothing
                // once another state has replaced the loading one.
                if (binding.stateView.isLoading) {
                    binding.webView.visibility = View.VISIBLE
                    binding.stateView.hideStateView()
                    binding.stateView.visibility = View.GONE
                }
            }
        })
        // Downloads are never started; each request just shows a toast.
        binding.webView.setDownloadListener { _, _, _, _, _ ->
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), 2131887822, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun evaluateADBlockJS(
        view: WebView?,
        logTag: String,
        callback: (() -> Unit)? = null
    ) {
        // The callback runs exactly once on every path: when the script is null or empty, when
        // view is null, or after evaluateJavascript reports completion.
        viewModel.adBlockJs?.let { js ->
            TellaToLogger.e(TAG) { "evaluateADBlockJS--$logTag :$js" }
            if (js.isNotEmpty()) {
                view?.evaluateJavascript("javascript: $js") {
                    callback?.invoke()
                } ?: run {
                    callback?.invoke()
                }
            } else {
                callback?.invoke()
            }
        } ?: run {
            callback?.invoke()
        }
    }

    /** 加载 H5 页 */
    private fun loadPageUrl() {
        // If dramaJumpUrl is null, only the loading circle is shown and nothing is loaded.
        binding.stateView.showLoadingCircleView()
        dramaJumpUrl?.let { url ->
            TellaToLogger.i(TAG, "initData: url=$url")
            // The URL is loaded only after the ad-block script request finishes, so
            // onPageFinished2 can use viewModel.adBlockJs.
            viewModel.loadAdBlockJs(url) { binding.webView.loadUrl(url) }
        }
    }

    private fun checkWebContent(webView: WebView?, url: String?) {
        TellaToLogger.e(TAG) { "checkWebResult--url:$url" }
        if (source == SOURCE_WEB1) {
            webView?.evaluateJavascript(JUMP_BOX_HTML_SCRIPT) { result ->
                TellaToLogger.e(TAG) { "checkWebResult:$result" }
                // A null result is dropped. Any other result, whatever it contains, is reported as
                // the description, with errorCode -1.
                result ?: return@evaluateJavascript
                val json = buildErrorJson(-1, result, url)
                reportLoadResult(RESULT_WEB_CHECK, json)
            }
        }
    }

    private fun reportLoadResult(resultCode: Int, errorMsg: String) {
        viewModel.reportWebError(dramaId, dramaType, source, resultCode, errorMsg)
    }

    private fun removeFullscreenView() {
        // Does nothing when no fullscreen view is shown, so repeated hide callbacks are harmless.
        if (fullscreenView == null) {
            return
        }
        binding.flFull.visibility = View.GONE
        fullscreenView?.visibility = View.GONE
        binding.flFull.removeAllViews()
        fullscreenView = null
    }

    private fun initStateView() {
        // The retry button reruns the whole load, including fetching the ad-block script again.
        binding.stateView.setOnReloadListener {
            loadPageUrl()
        }
    }


    // ---------- Helpers ----------

    private fun buildErrorJson(
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ): String =
        JSONObject().apply {
            put(KEY_ERROR_CODE, errorCode)
            put(KEY_DESCRIPTION, description)
            put(KEY_FAILING_URL, failingUrl)
        }.toString()

    /**
     * Each missing optional value is sent as "-1"; the tracking and stay extras share this map
     * builder.
     */
    private fun buildPageExtras(): MutableMap<String, String> = mutableMapOf<String, String>().apply {
        put("sid", dramaId)
        put("sidName", intent.getStringExtra("dramaTitle") ?: "-1")
        put("url", dramaJumpUrl ?: "-1")
        put("pageProvider", source ?: "-1")
        put("sposition", intent.getStringExtra("sposition") ?: "-1")
    }

    override fun onNetworkChanged(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // Any network type change reloads the page from the start, replacing whatever is currently
        // shown.
        loadPageUrl()
    }

    override fun onDisconnected() {}

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released and removed from its parent before destroy is called on it.
        binding.webView.release()
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun trackPageID(): String {
        // Page id returned for tracking; the extras for both tracking and stay come from
        // buildPageExtras.
        return "shordrama_h5"
    }

    override fun trackPageExtras(): MutableMap<String, String> {
        return buildPageExtras()
    }

    override fun stayPageExtras(): MutableMap<String, String> {
        return buildPageExtras()
    }

}
