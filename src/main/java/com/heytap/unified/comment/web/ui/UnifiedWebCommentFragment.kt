/*
 * Hosts a web-based comment list inside a fragment. It gets a web view from the caller, from the
 * shared global manager, or by creating a new one. It then places the view in the comment-list
 * container, optionally sets up its clients and settings, registers JavaScript interfaces through
 * the JS API entry, and loads the URL once the activity is created. An optional
 * CommentWebCallback, read from the base class state callback, can take over client setup, web
 * settings and bottom-bar wiring. Picture and report events arrive through a live-data listener
 * registered in onAttach. They go to the controller, to the bottom bar, or back into the page as a
 * JavaScript call. Page and loading durations are posted on the event bus under pageTag at each
 * stop, and the controller must be assigned before attach because onAttach and onViewCreated both
 * use it.
 */
package com.heytap.unified.comment.web.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import comment.callback.CommentWebCallback

import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.base.common.ViewScene
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.jsapi.ICommentJSInterface
import com.heytap.unified.comment.base.common.jsapi.ILifecycleJSInterface
import com.heytap.unified.comment.base.common.jsapi.ILoginJSInterface
import com.heytap.unified.comment.base.common.jsapi.IStatisticJSInterface
import com.heytap.unified.comment.base.common.jsapi.ISyncWebInfoJSInterface
import com.heytap.unified.comment.base.common.jsapi.IUnifiedCommentCommonDataJSInterface
import com.heytap.unified.comment.base.common.jsapi.IUnifiedCommentV2JSInterface
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSInterfaceFactory
import com.heytap.unified.comment.base.common.jsapi.IUnifiedStatJsInterface
import com.heytap.unified.comment.base.common.jsapi.IWebActionJSInterface
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebViewStateHandler
import com.heytap.unified.comment.base.common.viewmodel.IWebCommentViewModel

import app.event4.EventBus
import app.event4.EventData

import app.config9.LogDispatcher

import org.json.JSONObject

import app.toast.ToastManager

import app.event.track.CommentListStayTrack

import app.webview.GlobalWebViewManager
import app.webview.WebViewWrapper

/**
 * The generic type makes the inherited webView field hold an IUnifiedCommentWebView, which is
 * either a WebViewWrapper built here or a view passed in through attachWebView.
 */
class UnifiedWebCommentFragment() : UnifiedBaseWebCommentFragment<IUnifiedCommentWebView>() {

    private val logTag = "UnifiedWebCommentFragment"

    /**
     * Toggles loadingView between VISIBLE and GONE; when loadingView is null nothing happens.
     */
    fun setContentVisible(shown: Boolean) {
        loadingView?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * GONE also removes headerView2 from layout; this class never assigns headerView2, so it stays
     * null until set from outside.
     */
    fun setHeaderVisible(shown: Boolean) {
        headerView2?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Each of the three blocks below is skipped when the callback returns true for it, so the host
     * can supply its own client, chrome client or settings.
     */
    private fun configureWebView(webView: IUnifiedCommentWebView) {
        // The default client is installed when the callback is absent or canShowWebView returns
        // false; only an explicit true keeps whatever client is already set.
        if (commentWebCallback?.canShowWebView(webView) != true) {
            webView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    webViewStateHandler?.onPageFinished(view, url)
                    // Pairs with onFocus(true) in onPageStarted, so loadingDurationRecord covers
                    // the span from page start to page finish.
                    loadingDurationRecord.onFocus(false)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    webViewStateHandler?.onPageStarted(view, url, favicon)
                    loadingDurationRecord.onFocus(true)
                    // Without this flag onStop reports a loading time of zero and charges the
                    // whole stay to page duration.
                    loadingTimeEnabled = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    webViewStateHandler?.onReceivedError(view, request, error)
                    LogDispatcher.error(
                        logTag,
                        "request=$request error=$error"
                    )
                }

                // The deprecated code-based overload is overridden as well, so failures reported
                // either way reach the state handler and the log.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(
                        view,
                        errorCode,
                        description,
                        failingUrl
                    )
                    webViewStateHandler?.onReceivedError(view, errorCode, description, failingUrl)
                    LogDispatcher.error(
                        logTag,
                        "errorCode=$errorCode description=$description failingUrl=$failingUrl"
                    )
                }

                // When a state handler exists it alone must proceed or cancel through handler,
                // because super is not called on that path.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Without a state handler the default behaviour (cancel) applies
                    webViewStateHandler?.let {
                        it.onReceivedSslError(view, handler, error)
                    } ?: run {
                        super.onReceivedSslError(view, handler, error)
                    }

                }
            })
        }
        // Same rule as the client: the chrome client is replaced unless canLoadWebView returns
        // true, and it only forwards progress to the state handler.
        if (commentWebCallback?.canLoadWebView(webView) != true) {
            webView.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    webViewStateHandler?.onProgressChanged(view, newProgress)
                }
            })
        }
        // Settings are changed only when the wrapper exposes a real web view; a true from
        // configureWebSettings means the host applied its own and none of the defaults run.
        webView.realWebView?.settings?.let { settings ->
            if (commentWebCallback?.configureWebSettings(settings) != true) {
                // JavaScript must be on for the injected interfaces to be callable from the page;
                // file and content access stay off.
                settings.javaScriptEnabled = true
                settings.setAllowFileAccess(false)
                settings.setAllowContentAccess(false)
                settings.domStorageEnabled = true
                // LOAD_NO_CACHE sends every load to the network, and textZoom 100 keeps the page
                // from following the system font scale.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                settings.useWideViewPort = true
                settings.textZoom = 100
                settings.setAllowContentAccess(false)
                // CookieManager is a process-wide singleton, so accepting cookies here affects
                // every web view in the app; third-party cookies are enabled for this web view
                // only.
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                webView.realWebView?.let {
                    cookieManager.setAcceptThirdPartyCookies(it, true)
                }
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            }
        }
    }

    /**
     * Spacer found as v_bottom in initView; its height comes from the bottom bar's list padding.
     */
    var bottomPaddingView: View? = null
    /**
     * Handed to the callback in onActivityCreated so it can wire the bottom bar to the web view.
     */
    private var bottomBarLayout: RelativeLayout? = null
    var headerView2: View? = null
    /**
     * Set in onPageStarted and cleared in onStop; decides whether the stay event subtracts loading
     * time.
     */
    private var loadingTimeEnabled = false
    private val loadingDurationRecord: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()
    /**
     * Measures the time between onResume and onStop, independent of page loading.
     */
    private val pageDurationRecord: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()

    /**
     * Re-evaluated on every access; it is null when the state callback is missing or is not a
     * CommentWebCallback, and then all defaults apply.
     */
    private val commentWebCallback: CommentWebCallback?
        get() = (this.stateCallBack as? CommentWebCallback)

    /**
     * Must be set before initContent runs; if it is null, no default interface is created even
     * when the config enables them.
     */
    var jsInterfaceFactory: IUnifiedJSInterfaceFactory? = null
    /**
     * Kept in fields so onViewCreated can give each one the pageTag bus key and onDetach can end
     * the login interface.
     */
    private var loginJsInterface: ILoginJSInterface? = null
    private var commentJsInterface: ICommentJSInterface? = null
    private var commentJsInterfaceV2: IUnifiedCommentV2JSInterface? = null
    private var syncWebInfoJsInterface: ISyncWebInfoJSInterface? = null
    private var statisticJsInterface: IStatisticJSInterface? = null
    private var webActionJsInterface: IWebActionJSInterface? = null
    private var commonStatJsInterface: IUnifiedStatJsInterface? = null
    private var commentCommonDataJsInterface : IUnifiedCommentCommonDataJSInterface? = null

    private var webViewStateHandler: IUnifiedWebViewStateHandler? = null
    private var webViewLayout: RelativeLayout? = null
    // True when the web view came from the shared manager; it is then neither configured nor destroyed here
    private var webViewFromGlobalCache: Boolean = false

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which the onAttach
     * observer or onViewCreated would trigger.
     */
    lateinit var controller: AbstractUnifiedCommentController

    /**
     * Passed to the comment interface in initContent, so it must be set before then to reach the
     * page.
     */
    var webCommentViewModel: IWebCommentViewModel? = null

    /**
     * Leaves webViewFromGlobalCache unchanged, so unless the flag was set earlier the wrapped view
     * is configured in initWebView and destroyed in onDetach.
     */
    fun setWebView(
        webview: WebView
    ) {
        this.webView = WebViewWrapper(webview)
    }

    /**
     * Passing true makes initWebView skip configureWebView and makes onDetach skip destroy.
     */
    fun attachWebView(
        commentWebView: IUnifiedCommentWebView, globalWebViewAcquired: Boolean
    ) {
        this.webView = commentWebView
        this.webViewFromGlobalCache = globalWebViewAcquired

    }

    /**
     * May be null; every client callback reaches it with a safe call and otherwise keeps default
     * behaviour.
     */
    fun setWebViewStateHandler(
        stateHandler: IUnifiedWebViewStateHandler?
    ) {
        this.webViewStateHandler = stateHandler
    }

    /**
     * Inflates without attaching to container and keeps the result in rootView, where initView and
     * initWebView look up their views.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        rootView = inflater.inflate(R.layout.unified_web_comment_fragment, container, false) as ConstraintLayout
        return rootView as ViewGroup
    }

    /**
     * Registration keeps a fixed order: the callback sees the entry, registration starts on the
     * web view, default interfaces are registered, the callback binds the entry, and only then
     * does injection start. It returns early when no web view or entry is set.
     */
    override fun initContent() {
        val webView: IUnifiedCommentWebView = this.webView ?: return
        val jsApiEntry: IUnifiedJSAPIEntry = this.jsApiEntry ?: return

        commentWebCallback?.onJsapiEntry(jsApiEntry)
        jsApiEntry.onStartRegisterJSAPI(webView)

        // Default interfaces are created only when the config opts in and a factory exists, and
        // each is registered only if the factory returned non-null.
        if (commentConfig?.enableInitDefaultJsInterface == true) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when this runs.
            jsInterfaceFactory?.let { factory ->
                this.loginJsInterface = factory.createLoginJSInterface(requireActivity(), this)
                this.loginJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.commentJsInterface = factory.createCommentJSInterface()
                this.commentJsInterface?.setWebCommentViewModel(webCommentViewModel)
                this.commentJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.commentJsInterfaceV2 = factory.createCommentJSInterfaceV2()
                // These interfaces receive pageTag as bus key here, and onViewCreated assigns it
                // again through the IUnifiedPrivateBusKeyRegister cast.
                this.commentJsInterfaceV2?.mPrivateBusKey = this.pageTag
                this.commentJsInterfaceV2?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.syncWebInfoJsInterface = factory.createSyncWebInfoJSInterface()
                this.syncWebInfoJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.statisticJsInterface = factory.createStatisticJSInterface()
                this.statisticJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.webActionJsInterface = factory.createWebActionJSInterface()
                this.webActionJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.commonStatJsInterface = factory.createCommonStatJSInterface()
                commonStatJsInterface?.mPrivateBusKey = this.pageTag
                this.commonStatJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }

                this.commentCommonDataJsInterface = factory.createCommentCommonDataJSInterface()
                commentCommonDataJsInterface?.mPrivateBusKey = this.pageTag
                this.commentCommonDataJsInterface?.let { jsApiEntry.onRegisterUnifiedJSAPI(it) }
            }
        }

        commentWebCallback?.bindJsapiEntry(jsApiEntry)
        // Injection starts only after every registration and the callback binding are done.
        jsApiEntry.onStartInjectJSAPI()
    }

    override fun initView() {
        super.initView()
        val ctx: Context = this.context ?: return
        // Null when no bottom-bar view is configured; the float branch still passes it on.
        val bottomBarView = userActionEntry.mBottomBarView?.onCreateBottomBarView(ctx)

        // A float bar that is not shown by default is neither added here nor placed in any
        // container.
        if (userActionEntry.mBottomBarView?.isFloatBottomBarView() == true) {
            if (userActionEntry.mBottomBarView?.isFloatBottomBarViewDefaultShowed() == true) {
                // Deferred through rootView.post so the float bar is added after the current setup
                // finishes; if rootView is null the bar is never added.
                rootView?.post {
                    userActionEntry.mBottomBarView?.onAddFloatBottomBarView(ctx, bottomBarView)
                }
            }
        } else if (bottomBarView != null) {
            this.viewTreeHelper?.apply {
                addView2Container(bottomBarView, ViewScene.BOTTOM_BAR)
            }
        }

        bottomPaddingView = rootView?.findViewById(R.id.v_bottom)

        // Padding applies only when the bar returns a height. For example, 120 sets the spacer
        // height to 120 and shows it; null leaves the spacer as inflated.
        userActionEntry.mBottomBarView?.onInitListBottomPadding(ctx)?.let {
            bottomPaddingView?.layoutParams?.height = it
            bottomPaddingView?.visibility = View.VISIBLE
        }

        bottomBarLayout = rootView?.findViewById(R.id.fl_bottom_bar_layout)
    }

    /**
     * An already set web view is kept. Otherwise the shared manager is asked, and only when it
     * returns null is a new WebView built from requireContext.
     */
    override fun initWebView() {
        if (this.webView == null) {
            this.webView = GlobalWebViewManager.instance.getWebViewFor()
            this.webViewFromGlobalCache = (this.webView != null)
            if (!webViewFromGlobalCache) {
                this.webView = WebViewWrapper(WebView(requireContext()))
            }
        }
        this.webViewLayout = rootView?.findViewById(R.id.fl_comment_list_layout)
        webView?.apply {
            run {
                setOverScrollMode(View.OVER_SCROLL_NEVER)
                // The wrapper's real view is added to the COMMENT_LIST container through
                // viewTreeHelper; if the helper is null, the view is not placed.
                viewTreeHelper?.addView2Container(realView, ViewScene.COMMENT_LIST)
                // A shared web view keeps the setup given by its manager.
                if (!webViewFromGlobalCache) {
                    configureWebView(this)
                }
            }
        }
    }

    /**
     * Bottom-bar wiring runs before loading and needs both the web view and bottomBarLayout;
     * loading is skipped when url or the web view is null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogDispatcher.i(logTag, "onActivityCreated load url:$url")

        webView?.let { webView ->
            bottomBarLayout?.let {
                commentWebCallback?.attachWebView(it, webView)
            }
        }
        url?.let {
            webView?.loadUrl(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the lifecycle is disabled the fragment dismisses itself and returns, so arguments,
        // observers and event listeners are all left unset.
        if (!isLifeCycleEnabled()) {
            dismissAllowingStateLoss()
            return
        }
        this.readArguments()
        // Every base parameter value is forwarded to controller, so the controller must be
        // assigned before this observer first fires.
        baseParamLiveData.observe(this.lifecycleOwner) { basePara ->
            controller.applyBaseParam(basePara)
        }

        // Only the event names added in onInitObserveEventList reach onLiveDataEvent. Every branch
        // returns true except the report branch, which falls through to false.
        addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add("event_pic_select_confirm")
                eventList.add("event_send_pictures_comment_action")
                eventList.add("event_upload_pictures_to_ocs_failed")
                eventList.add("event_report_comment_success")
            }

            override fun onLiveDataEvent(event: String, data: EventData): Boolean {
                when (event) {
                    "event_send_pictures_comment_action" -> {
                        // The URI is read from the event data itself. A null URI recycles the
                        // data, while a non-null one passes data to the controller without
                        // recycling it here.
                        val uri = data["key_comment_pic_uri"] as Uri?
                        val b = data.bundle
                        val uri2 = b?.get("key_comment_pic_uri")
                        LogDispatcher.i(logTag, "uri = $uri")
                        if (uri != null) {
                            controller
                                .handleUriData(context, uri, data)
                            return true
                        }
                        data.recycle()
                        return true
                    }

                    "event_pic_select_confirm" -> {
                        val uri = data["uri"] as Uri?
                        LogDispatcher.i(logTag, "uri = $uri")
                        if (uri != null) {
                            this@UnifiedWebCommentFragment.userActionEntry.mBottomBarView?.initPicturePreShow(uri)
                        }
                        data.recycle()
                        return true
                    }

                    "event_upload_pictures_to_ocs_failed" -> {
                        // This branch only shows the toast and leaves the event data unrecycled.
                        ToastManager.showResourceToast(context, R.string.op_upload_picture_failed_tip, 0)
                        return true
                    }

                    "event_report_comment_success" -> {
                        // Only an explicit false in the config stops the page notification; a null
                        // config or a null flag still notifies.
                        if (commentConfig?.deleteCommentWhenReportSucc == false) {
                            return true
                        }
                        val json = JSONObject()
                        // Without a report map an empty object {} is sent. With commentId 42 and
                        // no replyId, the JSONObject put of a null value leaves that key out,
                        // giving {"commentId":42}.
                        val hashMap = data["key_report_info"] as HashMap<*, *>?
                        hashMap?.run {
                            json.put("commentId", get("commentId"))
                            json.put("replyId", get("replyId"))
                        }
                        // The JSON is inlined into a javascript: URL and runs in the current page
                        // through its callback function.
                        webView?.loadUrl("javascript:HeytapApi._callback('notifyReportSuccess',$json)")
                    }
                }
                // Reached by the report branch after notifying the page and by any event not
                // matched above.
                return false
            }
        })

    }

    override fun onCommentDenyFeatureStateChanged() {
        // do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Teardown happens at detach rather than in onDestroyView. A shared web view returns early, so
     * it is not destroyed and the login interface is not ended here.
     */
    override fun onDetach() {
        super.onDetach()
        if (this.webViewFromGlobalCache) {
            return
        }
        this.webView?.let {
            it.destroy()
        }

        // Cleared so later calls see no web view; the login interface is then ended if it
        // implements ILifecycleJSInterface.
        this.webView = null

        (this.loginJsInterface as? ILifecycleJSInterface)?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Restarts page timing on each resume; onStop is the matching point that stops it.
        pageDurationRecord.onFocus(true)
    }

    override fun onStop() {
        pageDurationRecord.onFocus(false)
        // Posted before super.onStop and keyed by pageTag, so only listeners on this page's
        // private key receive it.
        EventBus.postKeyed(pageTag, CommentListStayTrack::class.java, EventData.obtain().apply {
            // Loading time counts only if a page started since the last stop. For example, a page
            // duration of 12000 with loading 3000 posts dur 9000 and loadingTime 3000. After the
            // reset, a stop with no new load posts the full duration.
            val loadingTime = if (loadingTimeEnabled) loadingDurationRecord.duration else 0L
            loadingTimeEnabled = false
            put("dur", pageDurationRecord.duration - loadingTime)
            put("loadingTime", loadingTime)
        })
        super.onStop()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.loginJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.commentJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.commentJsInterfaceV2 as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.syncWebInfoJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.statisticJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.webActionJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.commonStatJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag
        (this.commentCommonDataJsInterface as? IUnifiedPrivateBusKeyRegister)?.mPrivateBusKey = this.pageTag

        userActionEntry.mBottomBarView?.initPrivateBusKey(this.pageTag)

        // Throws UninitializedPropertyAccessException if controller was never assigned.
        controller.mPrivateBusKey = this.pageTag
    }
}
