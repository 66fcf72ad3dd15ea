/*
 * Builds and manages one web-based comment fragment at a time, keeping the current activity,
 * article, URL, JS bridge, proxy and tips view binding in mutable fields of a singleton.
 * createFragment must run first: it stores page info, initialises that state, builds the fragment
 * through a configured builder, records its hash as fragmentId, and attaches live-data listeners,
 * bus handlers, a lifecycle observer, a page-state handler and a nested-scroll web view. The
 * nested classes read and write these shared fields directly. Page-state callbacks switch between
 * the native tips view and the real WebView, input events become JavaScript calls into the page,
 * and bridge callbacks report results and statistics. refreshArticle later points the same
 * fragment at another article, and the lifecycle observer clears the references only if the
 * destroyed fragment is still the current one.
 */
package com.heytap.yoli.common.comment

import app.activitystack.TabLayoutConfig
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import app.bridge2.CommentJsBridge
import comment.callback.CommentWebCallback
import app.comment.config.CommentBuilderFactory
import app.comment.config.WebCommentFragmentBuilder
import app.comment.event.CommentEvent
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventBus
import app.event4.EventData
import app.event4.EventReporter
import app.common3.BuildFlags
import app.comment.jsapi.CommentJsApi
import app.log4.YoliLog
import app.config9.LogDispatcher
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.stats.UnifiedStatUploader
import app.event.track.CommentContentPlaceholderStats
import app.event.track.ReservedEventA
import app.event.track.ReservedEventC
import app.video2.CategoryResolver
import app.video2.VideoStatReporter
import com.heytap.browser.tools.util.DeviceUtil
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.jsapi.JsApiProxy
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.unified.comment.api.UnifiedCommentViewType
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebViewStateHandler
import com.heytap.unified.comment.web.ui.UnifiedWebCommentFragment
import com.heytap.unified.jsapi_framework.UnifiedJSAPIManager
import com.heytap.unified.statistic.UnifiedStatBaseData
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.webview.extension.theme.H5ThemeHelper
import com.heytap.yoli.common.comment.bean.EventCommentCount
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.common.comment.view.CommentUserActionFactory
import com.heytap.yoli.common.comment.view.YoliCommentListActionController
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.SslErrorDialog
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.widget.databinding.YoliWidgetCommentWebviewTipsLayoutBinding
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object WebCommentFragmentWrapper {

    /**
     * Hash code of the most recently built fragment. Each WebCommentLifecycleObserver captures its
     * own copy and compares it with this value, so destroying an older fragment leaves the state
     * of a newer one alone.
     */
    private var fragmentId = 0

    /**
     * Set in initData and cleared by the observer added there. It can become null between any two
     * calls, so each use below checks it or bails out.
     */
    private var activity: FragmentActivity? = null
    private var url: String? = null
    var articleEntity: UnifiedVideoArticleEntity? = null
    private var jsApiEntry: CommentJsBridge? = null
    private var jsApiProxy: JsApiProxy? = null
    /**
     * Creates the statistics object lazily, only once webFragment is attached to an activity, and
     * returns null until then. sourcePageInfo must be set before creation because it is
     * dereferenced with !!. On the first createFragment, initData runs before webFragment is
     * built, so no instance exists yet at that point. Nothing here resets the field, so the first
     * instance is reused for later fragments.
     */
    private fun getStatistics(): CommentStatistics? {
        if (statistics == null) {
            webFragment?.let {
                if (it.activity != null) {
                    statistics = CommentStatistics(
                        it.requireActivity(),
                        sourcePageInfo!!.sPageID, sourcePageInfo!!.pageID
                    )
                }
            }
        }
        return statistics
    }

    /**
     * Raw text of the last comment or reply sent from the input events. onUserInfoUpdated checks
     * this value, not anything from the page, to decide whether a task record is written.
     */
    private var comment: String? = null
    private var webFragment: UnifiedWebCommentFragment? = null
    private var tipsBinding: YoliWidgetCommentWebviewTipsLayoutBinding? = null

    /**
     * Copied from createFragment's isReload. While it is true, each page start logs an open and
     * pops the input dialog. The first CommentEvent reported through BusEventHandler resets it to
     * false. Null before any init, which the readers treat as false.
     */
    private var reloadFlag: Boolean? = null
    var sourcePageInfo: SourcePageInfo? = null
    private val tag = WebCommentFragmentWrapper::class.java.name

    /**
     * Resolution order: a DrareVanContentEntity whose styleType is 49 gives "2001". Otherwise a
     * null or empty source pageID gives "6001". Otherwise the source pageID itself is used, so
     * pageID "3005" yields "3005".
     */
    private val pageId: String
        get() = if (articleEntity is DrareVanContentEntity &&
            (articleEntity as DrareVanContentEntity).styleType == 49
        ) {
            "2001"
        } else if (sourcePageInfo?.pageID.isNullOrEmpty()) {
            "6001"
        } else sourcePageInfo?.pageID.orEmpty()

    /**
     * Backing field for getStatistics. Read it through that method so the lazy creation runs.
     */
    private var statistics: CommentStatistics? = null

    /**
     * Reset to false when a page starts and set to true by the legacy onReceivedError.
     * onPageFinished reads it to decide whether to reveal the WebView. It starts as false and is
     * never assigned null here.
     */
    private var hasError: Boolean? = false
    /**
     * Empty for a top-level comment and set to the target comment id for a reply. Reports use it
     * to choose the reply flag (1 or 0) and whether to pass the article's source name.
     */
    private var replyCommentId: String = ""

    /**
     * Evaluated once when the object is initialised, so a later change to the environment config
     * does not apply. When the config reads 2 the longer parameter set is used. Both variants
     * start with &, so they are appended after the URL's existing query parameters.
     */
    private val screenParams = if (PrefsHelper.getEnvConfig().toInt() == 2) {
        "&react_gray=1&is_tt_test_env=4&screen_name=video&tt_debug=1"
    } else {
        "&screen_name=video"
    }

    /**
     * Captures the activity and article for one fragment and builds the per-fragment bridge and
     * tips view. createFragment calls it before the builder is configured, because the builder
     * needs activity and tipsBinding.
     */
    private fun initData(
        aty: FragmentActivity,
        url: String,
        entity: UnifiedVideoArticleEntity?,
        isReload: Boolean
    ) {
        activity = aty
        // Drops the activity reference when that activity is destroyed while still current, so
        // the singleton does not keep it alive. Every user of activity must therefore handle null.
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (activity === owner) {
                    activity = null
                }
            }
        })
        this.reloadFlag = isReload
        // The stored URL carries screenParams. This is the value put into the fragment's "url"
        // argument; PageStateHandler instead receives the bare url parameter.
        this.url = url + screenParams
        this.articleEntity = entity
        // A new bridge per fragment, tied to the current entity and the shared callback.
        // WebViewCallback later registers it with the JSAPI entry and adds it to the proxy.
        jsApiEntry = CommentJsBridge(entity, callback)
        // Inflated against a throwaway ConstraintLayout with attachToRoot false, so the root gets
        // layout params without being attached. That root becomes the builder's preview view, and
        // its pageStatus drives the loading, success and no-network states.
        tipsBinding = YoliWidgetCommentWebviewTipsLayoutBinding.inflate(
            aty.layoutInflater,
            ConstraintLayout(aty), false
        )
        // Only runs when an entity was passed and statistics already exist.
        entity?.run {
            getStatistics()?.setEntity(this)
        }
    }

    /**
     * Receives bridge calls from the page. Every method reads the shared fields at call time, so
     * it always acts on the latest article and activity rather than the ones current when the
     * bridge was built.
     */
    private val callback = object : CommentJsApi.CommentJsApiCallback {
        override fun onNightModeChanged(nightMode: Boolean) {
            val status = JSONObject()
            try {
                // Maps nightMode to "success" or "failed". The JSON object's text is inlined as a
                // JS object literal, e.g. javascript:OppoFeeds.onLogined({"status":"success"}).
                status.put("status", if (nightMode) "success" else "failed")
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
            val jsUrl = "javascript:OppoFeeds.onLogined($status)"
            webFragment?.loadUrl(jsUrl)
        }
        override fun onCommentSent(
            result: String?,
            content: String?,
            succ: Boolean,
            resultMsg: String?
        ) {
            // On failure the log and the failure summary always run. The stat report after them is
            // skipped through activity ?: return when no activity is left.
            if (!succ) {
                YoliLog.info(tag, "onCommentResultForYouli,comment fail,resultMsg:%s", resultMsg)
                reportCommentFailure(
                    "yoli",
                    articleEntity?.articleId ?: "",
                    articleEntity?.getTitle() ?: "",
                    resultMsg ?: ""
                )
                VideoStatReporter.reportCommentFailed(
                    activity ?: return,
                    pageId,
                    0,
                    "",
                    0,
                    articleEntity?.articleId,
                    CategoryResolver.getCategory(articleEntity),
                    articleEntity?.getTitle(),
                    resultMsg,
                    if (replyCommentId.isNotEmpty()) 1 else 0,
                    if (replyCommentId.isEmpty()) "" else articleEntity?.videoArticle?.sourceName
                )
                return
            }
            // Credits task record 19 only when the page-supplied content passes the validity
            // check. Invalid text is only logged.
            if (CommentTaskChecker.isValidComment(content.orEmpty())) {
                val instance = TaskRecordModel.getInstance()
                instance.updateTaskRecord(19, articleEntity?.articleId, 0L)
            } else {
                YoliLog.info(
                    tag,
                    "onCommentResultForYouli,comment is invalid,comment:%s", content
                )
            }
        }
        override fun onCommentNumChange(commentCount: Int) {
            // Carries the article id, the entity's previous count (0 if unknown) and the new
            // count. The value getCount returns is written back to the entity before posting, so
            // the entity and the observers see the same number.
            val commentEvent =
                EventCommentCount(articleEntity?.articleId.orEmpty(), articleEntity?.commentCount ?: 0, commentCount)
            articleEntity?.commentCount = commentEvent.getCount()
            LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT").postValue(commentEvent)
        }

        // Nothing happens when enabling. Disabling asks the privacy service with the current
        // activity and page info, and is skipped without an activity.
        override fun onCommentEnabled(enabled: Boolean) {
            if (!enabled) {
                activity?.run {
                    ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                        .isLoginWithBaseUserStatement(
                            this,
                            this@WebCommentFragmentWrapper.sourcePageInfo,
                            false
                        )
                }
            }
        }

        // When the login service reports canLaunchLogin as true for this activity, the long click
        // is dropped. Without an activity the check is skipped and the click goes on.
        override fun onCommentLongClick(jsObject: String?) {
            activity?.run {
                val loginService = ServiceRouter.getService(IUniformLoginService::class.java)
                if (loginService.canLaunchLogin(this)) {
                    return
                }
            }
            val data = EventData.obtain()
            // Unparseable JSON, or JSON that cannot convert, ends the call silently. Otherwise the
            // comment is posted on the fragment's private bus key as an item click. An unset key
            // stays empty.
            val commentJson = JsonUnified.fromJson(jsObject, CommentJson::class.java)
            val `object`: SourceCommentData = commentJson?.toSourceCommentData() ?: return
            data.put("key_source_comment", `object`)
            UnifiedLiveDataBus.getInstance().with(privateBusKey, "event_comment_item_click").postValue(data)
        }

        // On success, uses the comment text stored by LiveEventListener for the task check. On
        // failure, the failure summary is tagged with a different source label than
        // onCommentSent's, and the stat report again needs a live activity.
        override fun onUserInfoUpdated(updateSuc: Boolean, failType: String?) {
            if (updateSuc) {
                val category = CategoryResolver.getCategory(articleEntity)
                activity?.let {
                    VideoStatReporter.reportCommentWording(
                        it,
                        pageId,
                        0,
                        "",
                        0,
                        articleEntity?.articleId,
                        "",
                        articleEntity?.getTitle(),
                        category,
                        if (replyCommentId.isNotEmpty()) 1 else 0,
                        if (replyCommentId.isEmpty()) "" else articleEntity?.videoArticle?.sourceName
                    )
                }
                if (CommentTaskChecker.isValidComment(comment.orEmpty())) {
                    YoliLog.debug(tag, "onCommentSuc,comment is valid")
                    val instance = TaskRecordModel.getInstance()
                    instance.updateTaskRecord(19, articleEntity?.articleId, 0L)
                } else {
                    YoliLog.info(tag, "onCommentSuc,comment is invalid,mComment:%s", comment)
                }
            } else {
                YoliLog.info(tag, "onCommentSuc,comment fail,failtype:%s", failType)
                reportCommentFailure(
                    "toutiao",
                    articleEntity?.articleId.orEmpty(),
                    articleEntity?.getTitle().orEmpty(),
                    failType ?: ""
                )
                VideoStatReporter.reportCommentFailed(
                    activity ?: return,
                    pageId,
                    0,
                    "",
                    0,
                    articleEntity?.articleId,
                    CategoryResolver.getCategory(articleEntity),
                    articleEntity?.getTitle(),
                    failType,
                    if (replyCommentId.isNotEmpty()) 1 else 0,
                    if (replyCommentId.isEmpty()) "" else articleEntity?.videoArticle?.sourceName
                )
            }
        }

        // Parses the clicked comment, posts it as a reply target on the private bus, then reports
        // with the application context, so no activity is required.
        override fun onCommentClick(jsObj: String?) {
            val data = EventData.obtain()
            val commentJson = JsonUnified.fromJson(jsObj, CommentJson::class.java)
            val `object`: SourceCommentData = commentJson?.toSourceCommentData() ?: return
            data.put("key_source_comment", `object`)
            UnifiedLiveDataBus.getInstance().with(privateBusKey, "event_reply_comment").postValue(data)
            VideoStatReporter.reportVideoComment(
                AppContextHolder.getInstance().getContext(),
                pageId,
                0,
                "",
                0,
                articleEntity
            )
        }

        // Only reports a stat, using the application context and current article.
        override fun onReload() {
            VideoStatReporter.reportVideoShare(
                AppContextHolder.getInstance().getContext(),
                pageId,
                0,
                "",
                0,
                articleEntity
            )
        }

        // Only reports a stat; nothing is reloaded here.
        override fun onRetry() {
            VideoStatReporter.reportVideoDetail(
                AppContextHolder.getInstance().getContext(),
                pageId,
                0,
                "",
                0,
                articleEntity
            )
        }
    }

    /**
     * Set by WebViewCallback.onInitPrivateBusKey. All bridge callbacks post to this key, so events
     * sent before it is set go to the empty key.
     */
    private var privateBusKey: String = ""

    /**
     * One handler serves the four event classes registered in registerEventBus. Each matching
     * branch recycles data exactly once before returning; any other class falls through untouched.
     */
    class BusEventHandler : BaseEventHandler() {
        override fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData) {
            if (eventType == CommentEvent::class.java) {
                // The reload flag is sent with this input-click stat and then cleared. With
                // isReload true, the first event reports true and every later one reports false.
                CommentStatistics.InputClickAction(
                    articleEntity?.articleId,
                    reloadFlag ?: false
                )
                    .apply(sourcePageInfo?.sPageID, sourcePageInfo?.pageID, articleEntity)
                reloadFlag = false
                data.recycle()
                return
            }
            if (eventType == ReservedEventC::class.java) {
                // Video-style DrareVan entities count as "shortVideo"; everything else, including
                // a null entity, counts as "smallVideo".
                val category = if (articleEntity is DrareVanContentEntity && (articleEntity as DrareVanContentEntity).styleType
                    == StyleServerType.VIDEO.type
                ) "shortVideo"
                else "smallVideo"
                // Without an activity the event is only recycled, which also keeps the activity!!
                // below from being reached.
                activity ?: run {
                    data.recycle()
                    return
                }
                // Uses a fixed page id and -1 placeholders, and takes the reason string straight
                // from the event data.
                VideoStatReporter.reportVideoContent(
                    activity!!,
                    "8001",
                    -1,
                    "-1",
                    -1,
                    articleEntity?.articleId,
                    category,
                    articleEntity?.getTitle(),
                    articleEntity?.videoArticle?.url,
                    data.get("reason") as String?,
                    "",
                    articleEntity?.source
                )
                data.recycle()
                return
            }
            // Accepted only so its data is recycled; nothing is reported.
            if (eventType == ReservedEventA::class.java) {
                data.recycle()
                return
            }
            // Reports the content placeholder stat against the resolved pageId when an activity
            // exists.
            if (eventType == CommentContentPlaceholderStats::class.java) {
                activity ?: run {
                    data.recycle()
                    return
                }
                VideoStatReporter.reportContentPlaceholder(
                    activity!!,
                    pageId,
                    0,
                    "",
                    0,
                    articleEntity
                )
                data.recycle()
                return
            }
        }

        /**
         * Reads the shared activity once into a local, so the null check and the uploader see the
         * same value. Without an activity, a no-op reporter is returned and the bus's reports are
         * dropped.
         */
        override fun getReporter(): EventReporter {
            val activity = activity
            return if (activity == null) {
                object : EventReporter {
                    override fun report(
                        context: Context,
                        flag: Int,
                        module: String,
                        eventId: String,
                        extraMap: Map<String, String>
                    ) {
                    }
                }
            } else {
                UnifiedStatUploader(activity)
            }
        }
    }

    /**
     * Toggles between the native tips view and the real WebView as the page loads or fails, using
     * hasError to carry the outcome from the error callback to the finish callback.
     */
    class PageStateHandler(private val url: String) : IUnifiedWebViewStateHandler {
        override fun onPageFinished(view: WebView?, url: String?) {
            YoliLog.info(tag, "onPageFinished, url=$url")

            // Once the page has loaded without an error, the native preview or tips content is
            // hidden and the real WebView is shown; after an error the no-network view stays.
            if (!hasError!!) {
                tipsBinding?.pageStatus?.loadSuccess()
                webFragment?.setContentVisible(false)
                webFragment?.getWebViewInstance()?.realWebView?.visibility = View.VISIBLE
            }
        }

        /**
         * Scroll changes are ignored.
         */
        override fun onScrollChange(
            view: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
        }

        /**
         * The request-based error overload is left empty. Only the errorCode overload below
         * switches the view to the error state.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
        }

        /**
         * Shows the loading message and clears any earlier error. With reloadFlag set, it logs the
         * open and posts the input dialog 200 ms later on the WebView's handler, so the dialog
         * opens after this callback returns. This repeats on every page start until the flag is
         * cleared.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            YoliLog.info(tag, "onPageStarted, url=$url")
            tipsBinding?.pageStatus?.loadingMsg()
            hasError = false
            if (reloadFlag == true) {
                updateStatisticsId()
                view?.postDelayed({
                    showInputDialog()
                }, 200)
            }
        }

        /**
         * Progress is not shown.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            YoliLog.info(
                tag, "onReceivedError, errorCode=$errorCode, description=$description, " +
                    "failingUrl=$url"
            )

            // Reverses onPageFinished: the tips content and no-network view come back and the real
            // WebView is hidden, which the retry button then reloads.
            webFragment?.setContentVisible(true)
            tipsBinding?.pageStatus?.noNetWork()
            webFragment?.getWebViewInstance()?.realWebView?.visibility = View.GONE

            // Keeps the following onPageFinished from hiding the error view again.
            hasError = true
            // Reported only with both an article and an activity. The error code is turned into
            // text through string concatenation, e.g. -2 becomes "-2".
            if (articleEntity != null && activity != null) {
                VideoStatReporter.reportUrlFailure(
                    activity!!,
                    pageId,
                    0,
                    "",
                    0,
                    articleEntity?.articleId,
                    articleEntity?.videoArticle?.cmtUrl,
                    "" + errorCode
                )
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Passes the current activity, which may be null, and the handler to the shared SSL
            // dialog. No decision is taken here.
            SslErrorDialog.getInstance().show(activity, handler)
        }

        /**
         * Reaches the bottom bar through the fragment's user action entry. Each step may be null,
         * in which case nothing opens.
         */
        private fun showInputDialog() {
            webFragment?.let {
                val userActionEntry = it.userActionEntry
                userActionEntry?.mBottomBarController?.showCommentInputDialog(null, false, false)
            }
        }
    }

    /**
     * Builder state callback. Its methods pull the shared fields when the fragment invokes them,
     * so they see the state set by initData.
     */
    class WebViewCallback : CommentWebCallback() {
        override fun configureWebSettings(ws: WebSettings): Boolean {
            return false
        }

        /**
         * Registers the current bridge under its jsName, or an empty name if that is null. With no
         * bridge nothing is registered.
         */
        override fun bindJsapiEntry(jsapiEntry: IUnifiedJSAPIEntry) {
            jsApiEntry?.run {
                jsapiEntry.onRegisterJSAPI(this, jsName.orEmpty())
            }
        }

        /**
         * Fills the base and statistics params inside one try block. If any lookup throws, the
         * fields set so far are kept, the rest stay unset, and the partial data is still posted.
         */
        override fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {
            val baseParam = BaseParam()
            baseParam.docId = articleEntity?.articleId.orEmpty()
            baseParam.businessType = "VIDEO"
            val statBaseData = UnifiedStatBaseData()

            try {
                activity?.run {
                    statBaseData.brand = DeviceUtil.getPhoneBrand(this)
                }

                statBaseData.appSession = ServiceRouter.getService(IUniformLoginService::class.java)
                    .cookie
                // Cookies are collected with a null argument and stored as their JSON text.
                statBaseData.abtCookies =
                    JsonUnified.toJson(
                        ServiceRouter.getService(ICookieService::class.java)
                            .collectCookies(null)
                    )
                statBaseData.businessType = "VIDEO"
                statBaseData.docId = baseParam.docId
                statBaseData.url = articleEntity?.videoArticle?.video?.url
                statBaseData.commentUrl = articleEntity?.videoArticle?.cmtUrl
                statBaseData.title = articleEntity?.getTitle()
                statBaseData.mediaId = articleEntity?.publisherInfo?.id
                statBaseData.sourceMedia = articleEntity?.videoArticle?.sourceMedia
                statBaseData.articleType = "VIDEO"
                statBaseData.iflowSource = articleEntity?.videoArticle?.source
                statBaseData.channelCategory = articleEntity?.reportInfo?.channelType
                // Only DrareVan entities supply a channel name; other types leave it null.
                statBaseData.channelName = (articleEntity as? DrareVanContentEntity)?.fromId
                statBaseData.channelSource = articleEntity?.videoArticle?.sourceName
            } catch (e: Exception) {
                val tag = tag
                LogDispatcher.logWarn(tag, "exception on init comment base info: ${e.message}")
            }

            baseParam.statBaseData = statBaseData
            baseParamData.postValue(baseParam)
        }

        override fun onInitDialogFragmentLayoutParam(window: Window) {
        }

        /**
         * Saved so bridge callbacks post to this fragment's private bus.
         */
        override fun onInitPrivateBusKey(busKey: String) {
            privateBusKey = busKey
        }

        /**
         * Each attached web view gets a new proxy carrying the current bridge, started
         * immediately, and then the H5 theme. The proxy is destroyed only by the matching
         * lifecycle observer.
         */
        override fun attachWebView(topView: RelativeLayout, webView: IUnifiedCommentWebView) {
            webView.realWebView?.run {
                jsApiProxy = JsApiProxy(this)
                jsApiProxy?.run {
                    addApi(jsApiEntry)
                    startProxy()
                }
            }
            webView.realWebView?.let {
                H5ThemeHelper.initTheme(it, true)
            }
        }

        override fun canLoadWebView(webView: IUnifiedCommentWebView): Boolean {
            return false
        }

        override fun canShowWebView(webView: IUnifiedCommentWebView): Boolean {
            return false
        }
    }

    /**
     * Wired to the tips view's retry button; reloads the current web view if the fragment still
     * exists.
     */
    class RetryClickListener : STPageStatusView.OnRetryClickListener {
        override fun onClick(view: View, isGame: Boolean) {
            webFragment?.getWebViewInstance()?.reLoadUrl()
        }
    }

    /**
     * Observes four input events and turns them into JavaScript calls on the page. Send and delete
     * return true; the keyboard event and anything unknown return false.
     */
    class LiveEventListener : UnifiedLiveDataEventListener {
        override fun onInitObserveEventList(list: MutableList<String>) {
            list.add("event_send_comment_action")
            list.add("event_send_reply_action")
            list.add("event_delete_comment")
            list.add("yoli_widget_comment_hide_soft_input")
        }

        override fun onLiveDataEvent(event: String, data: EventData): Boolean {
            when (event) {
                "yoli_widget_comment_hide_soft_input" -> {
                    webFragment?.let {
                        val userActionEntry = it.userActionEntry
                        userActionEntry?.mBottomBarController?.hideKeyBoard()
                    }
                    data.recycle()
                    return false
                }
                "event_send_comment_action" -> {
                    YoliLog.debug(tag, "onLiveDataEvent EVENT_SEND_COMMENT_ACTION")
                    val commentData: RawCommentData? =
                        data.get("key_input_comment") as RawCommentData?
                    if (commentData != null) {
                        // Cleared so the page receives an empty reply id for a top-level comment,
                        // and later reports count it as a non-reply.
                        replyCommentId = ""
                        comment = commentData.text
                        // escaped so the text stays inside the JS string literal
                        val content = commentData.text.replace("\n".toRegex(), " ")
                            .replace("\\", "\\\\").replace("\"", "\\\"")
                        // Newlines become spaces first, then backslashes are doubled before quotes
                        // are escaped, so the backslashes added for quotes are not doubled again.
                        // Example: a"b, then a newline, then c becomes a\"b c, giving
                        // sendComment("","a\"b c").
                        val jsCode = String.format(
                            Locale.US,
                            "javascript:OppoFeeds.sendComment(\"%s\",\"%s\")",
                            replyCommentId, content
                        )
                        // The JS result is only logged; no state depends on it.
                        webFragment?.getWebViewInstance()?.evaluateJavascript(
                            jsCode
                        ) { value: String? ->
                            YoliLog.info(
                                tag, String.format(
                                    "%s", value
                                )
                            )
                        }
                    }
                    // Reports the event as handled even when no comment data was present.
                    return true
                }
                "event_send_reply_action" -> {
                    YoliLog.debug(tag, "onLiveDataEvent EVENT_SEND_REPLY_ACTION")
                    val replyData =
                        data.get("key_input_comment") as RawCommentData?
                    if (replyData != null) {
                        // The reply target's id is passed as the first argument; a null id becomes
                        // an empty string, as for a top-level comment.
                        replyCommentId = replyData.commentId ?: ""
                        comment = replyData.text
                        // escaped so the text stays inside the JS string literal
                        val content = replyData.text.replace("\n".toRegex(), " ")
                            .replace("\\", "\\\\").replace("\"", "\\\"")
                        val jsCode = String.format(
                            Locale.US,
                            "javascript:OppoFeeds.sendComment(\"%s\",\"%s\")",
                            replyCommentId, content
                        )
                        webFragment?.getWebViewInstance()?.evaluateJavascript(
                            jsCode
                        ) { value: String? ->
                            YoliLog.info(
                                tag, String.format(
                                    "%s", value
                                )
                            )
                        }
                    }
                    return true
                }
                "event_delete_comment" -> {
                    YoliLog.debug(tag, "onLiveDataEvent EVENT_DELETE_COMMENT")
                    val commendId: String
                    val replyId: String
                    val replyData =
                        data.get("key_source_comment") as SourceCommentData?
                    if (replyData != null) {
                        // The bean is cast to the type matching isReply, so the two must agree. A
                        // reply sends its parent commentId and its own id; a top-level comment
                        // sends its id and an empty reply id.
                        if (replyData.isReply) {
                            val `object` = replyData.bean as CommentBean.Reply
                            commendId = `object`.commentId
                            replyId = `object`.id
                        } else {
                            val `object` = replyData.bean as CommentBean
                            commendId = `object`.id
                            replyId = ""
                        }
                    } else {
                        // Missing data still produces a delete call, with two empty ids.
                        commendId = String()
                        replyId = String()
                    }
                    // The ids are inserted without escaping, unlike the comment text above.
                    val jsCode = String.format(
                        Locale.US,
                        "javascript:OppoFeeds.delComment(\"%s\",\"%s\")",
                        commendId,
                        replyId
                    )
                    webFragment?.getWebViewInstance()?.evaluateJavascript(
                        jsCode
                    ) { value: String? ->
                        YoliLog.info(
                            tag, String.format(
                                "%s", value
                            )
                        )
                    }
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * One handler instance covers the four event classes and is tied to the fragment's lifecycle
     * through setLifecycleOwner.
     */
    private fun registerEventBus(fragment: UnifiedWebCommentFragment) {
        val commentBusEventHandler = BusEventHandler()
        commentBusEventHandler.setLifecycleOwner(fragment)
        val eventBus = EventBus
        eventBus.observe2(CommentEvent::class.java, commentBusEventHandler)
        eventBus.observe2(ReservedEventC::class.java, commentBusEventHandler)
        eventBus.observe2(ReservedEventA::class.java, commentBusEventHandler)
        eventBus.observe2(CommentContentPlaceholderStats::class.java, commentBusEventHandler)
    }

    /**
     * Called from onPageStarted only when reloadFlag is set.
     */
    private fun updateStatisticsId() {
        CommentStatistics.logOpenCommentPage(articleEntity?.id)
    }

    /**
     * Holds the id of the fragment it was attached to, so it can tell whether that fragment is
     * still the current one.
     */
    class WebCommentLifecycleObserver(
        val fragmentId: Int
    ) : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Both branches return the loading view's params, so the loading view becomes full
            // height either way. The first branch also hands the article to the list controller,
            // which requires the entity to be a DrareVanContentEntity or null because of the cast.
            val layoutParams = if (webFragment?.userActionEntry?.mListActionController
                is YoliCommentListActionController
            ) {
                val controller = (webFragment?.userActionEntry?.mListActionController
                        as YoliCommentListActionController)
                controller.setEntity(articleEntity as DrareVanContentEntity?)
                webFragment?.loadingView?.layoutParams
            } else {
                webFragment?.loadingView?.layoutParams
            }
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        override fun onDestroy(owner: LifecycleOwner) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(tag, "fragmentId = $fragmentId ,mCurFragmentId = ${WebCommentFragmentWrapper.fragmentId}")
            }
            // Only the current fragment clears the shared references. An older fragment destroyed
            // after a newer one was built leaves them in place.
            if (fragmentId == WebCommentFragmentWrapper.fragmentId) {
                jsApiProxy?.destroyProxy()
                jsApiProxy = null
                webFragment = null
                tipsBinding = null
                jsApiEntry = null
            }
        }
    }

    /**
     * The order matters. Page info comes before initData because getStatistics dereferences it.
     * initData comes before the retry setup and the builder, which need tipsBinding and activity.
     * The fragment must exist before its id, listeners, bus handlers and observers are set.
     */
    fun createFragment(
        aty: FragmentActivity,
        url: String,
        entity: UnifiedVideoArticleEntity?,
        pageInfo: SourcePageInfo?,
        isReload: Boolean,
        bgRes: Int,
        callBack: TabLayoutConfig
    ): Fragment {
        sourcePageInfo = pageInfo
        initData(aty, url, entity, isReload)
        setupRetryButton()
        val builder: WebCommentFragmentBuilder = createFragmentBuilder(bgRes)
        webFragment = builder.build()
        // Identity hash of the new fragment, later matched in
        // WebCommentLifecycleObserver.onDestroy.
        fragmentId = webFragment.hashCode()
        bindLiveDataEvents()

        webFragment?.let {
            registerEventBus(it)
        }

        val bundle = Bundle()
        // Uses the stored URL with screenParams appended, not the bare parameter.
        bundle.putCharSequence("url", this.url)
        webFragment?.arguments = bundle

        webFragment?.run {
            loadingView?.setBackgroundColor(ContextCompat.getColor(aty, bgRes))
        }

        // The observer captures the id now, so a later createFragment does not change which
        // fragment it guards.
        webFragment?.lifecycle?.addObserver(WebCommentLifecycleObserver(fragmentId))
        // Receives the URL without screenParams.
        webFragment?.setWebViewStateHandler(PageStateHandler(url))
        webFragment?.setWebView(NestedScrollWebView(callBack, aty))
        // Assumes build returned a fragment; a null result fails here.
        return webFragment!!
    }

    private fun bindLiveDataEvents() {
        (webFragment as? UnifiedCommentFragment)?.let {
            it.addLiveDataEventListener(LiveEventListener())
        }
    }

    /**
     * Without an activity the builder comes back unconfigured. Otherwise it needs tipsBinding
     * already inflated, since the preview is taken with !!.
     */
    private fun createFragmentBuilder(backgroundId: Int):
            WebCommentFragmentBuilder {
        val builder: WebCommentFragmentBuilder = CommentBuilderFactory.createBuilder(
            UnifiedCommentViewType.TYPE_WEB
        ) as WebCommentFragmentBuilder

        activity ?: return builder
        val webViewCallback = WebViewCallback()
        builder
            .setJsApiEntry(UnifiedJSAPIManager())
            .setPreView(tipsBinding?.root!!)
            .setActivity(activity!!)
            .setConfig(CommentConfigProvider.createConfig())
            .setStateCallBack(webViewCallback)
            .setUserActionFactory(
                CommentUserActionFactory(
                    sourcePageInfo,
                    backgroundId
                )
            )
        return builder
    }

    /**
     * Binds the retry button to a reload of whichever web view is current when it is clicked.
     */
    private fun setupRetryButton() {
        tipsBinding?.pageStatus?.setOnRetryClickListener(RetryClickListener())
    }

    /**
     * A null entity does nothing. Otherwise the article and URL are replaced, rebuilt from the
     * comment URL plus screenParams, the list controller and statistics get the new article, and
     * the existing web view is resumed and reloaded without building a new fragment.
     */
    fun refreshArticle(entity: UnifiedVideoArticleEntity?) {
        entity?.run {
            articleEntity = this
            url = articleEntity!!.videoArticle.cmtUrl + screenParams
            if ((webFragment as? UnifiedCommentFragment)?.userActionEntry?.mListActionController
                is YoliCommentListActionController) {
                (webFragment?.userActionEntry?.mListActionController
                        as YoliCommentListActionController).setEntity(articleEntity as DrareVanContentEntity?)
            }
            getStatistics()?.setEntity(this)
            webFragment?.getWebViewInstance()?.onResume()
            webFragment?.loadUrl(url)
        }
    }

    /**
     * Only writes a log line. The uid is shown as is, while a present token is masked as ***.
     * Example: source = x uid=42 token=*** docId=7 docTitle=t msg=m.
     */
    private fun reportCommentFailure(
        src: String,
        docId: String,
        docTitle: String,
        failureMsg: String
    ) {
        val account = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        val logInfo = StringBuilder("comment fail：")
            .append("source = ")
            .append(src)
            .append(" uid=")
            .append(account?.uid ?: "no login ")
            .append(" token=")
            .append(if (account?.token == null) "no login " else "***")
            .append(" docId=")
            .append(docId)
            .append(" docTitle=")
            .append(docTitle)
            .append(" msg=")
            .append(failureMsg)
        YoliLog.info(tag, logInfo.toString())
    }
}
