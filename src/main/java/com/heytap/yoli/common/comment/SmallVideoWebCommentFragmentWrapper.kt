/*
 * Hosts a web-based comment list for one video inside a panel fragment and connects the native
 * comment UI to the page in both directions. setData must run first, because getFragment (reached
 * through createCommentFragment) returns null until the activity, url, bridge and tips binding
 * exist; it then builds the web fragment, registers the live-data and statistics listeners and the
 * page-state handler. Native send, reply and delete events on the private bus become javascript
 * calls into the page, while page callbacks arriving through the bridge listener report
 * statistics, update task records and post events back under mPrivateBusKey. mCommentId and
 * mComment are written when a message is sent and read when its result comes back, and isError
 * links the page-state handler to onResume.
 */
package com.heytap.yoli.common.comment

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.browser.tools.util.DeviceUtil
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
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
import com.heytap.unified.comment.base.common.ui.UnifiedAbstractPanelFragment
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebViewStateHandler
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.web.ui.UnifiedWebCommentFragment
import com.heytap.unified.jsapi_framework.UnifiedJSAPIManager
import com.heytap.unified.statistic.UnifiedStatBaseData
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.webview.extension.theme.H5ThemeHelper
import com.heytap.yoli.common.comment.bean.EventCommentCount
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.common.comment.view.YoliCommentListActionController
import com.heytap.yoli.common.comment.view.YoliWebCommentViewFactory
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.SslErrorDialog
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.widget.databinding.YoliWidgetCommentWebviewTipsLayoutBinding

import app.comment.config.CommentBuilderFactory
import app.comment.config.WebCommentFragmentBuilder

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import app.bridge2.CommentWebBridge
import app.comment.event.CommentEvent
import app.event.track.CommentContentPlaceholderStats
import app.event.track.ReservedEventA
import app.event.track.ReservedEventC
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventBus
import app.event4.EventData
import app.event4.EventReporter
import app.log4.YoliLog
import app.config9.LogDispatcher
import app.service.ServiceRouter
import app.stats.UnifiedStatUploader
import app.video2.CategoryResolver
import app.video2.VideoStatReporter
import comment.callback.CommentWebCallback
import comment.ui.UserActionFactory
import constants3.EventKeys
import styletype.StyleTypeUtils
import app.pref.PrefsHelper

class SmallVideoWebCommentFragmentWrapper : UnifiedAbstractPanelFragment() {
    /**
     * Every log line here uses TAG, and so do the nested result callbacks. The suffix below is
     * evaluated once, when the wrapper is constructed, so a later change of env config only
     * affects wrappers created after that change.
     */
    private val TAG: String = "SmallVideoWebCommentFragmentWrapper"
    // Env config 2 loads the gray test page
    private val SMALL_VIDEO_COMMENT_URL_SUFFIX: String =
        if (PrefsHelper.getEnvConfig().toInt() == 2) "&react_gray=1&is_tt_test_env=4&screen_name=mini_video" else "&screen_name=mini_video"
    /**
     * Built by getFragment and cleared in onDestroy. Nearly every callback reaches the page
     * through it and does nothing while it is null.
     */
    private var mFragment: UnifiedWebCommentFragment? = null
    private var mActivity: FragmentActivity? = null
    /**
     * Stays true until the first onPageFinished. While it is true, progress below 100 shows the
     * fragment's loading content.
     */
    private var mIsFirstLoad = true
    /**
     * Set to true by the four-argument onReceivedError and back to false by onPageStarted.
     * onPageFinished reads it to skip the success state, and onResume reads it to decide whether
     * to reload mUrl.
     */
    private var isError: Boolean? = false
    /**
     * Created in attachWebView around the real WebView and destroyed in onDestroy.
     */
    private var mJsApiProxy: JsApiProxy? = null
    private var mVideoInfo: com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity? = null
    private var mUrl: String? = null
    private var sourcePageInfo: SourcePageInfo? = null
    /**
     * Empty for a top-level comment, or the replied-to comment id for a reply. The bridge
     * callbacks turn it into the 1/0 reply flag and choose the source name they report from it.
     */
    private var mCommentId: String = ""
    /**
     * Text of the last comment or reply sent. onCommentStatusChanged validates this stored text,
     * not anything the page returns.
     */
    private var mComment: String? = null
    private var contentView: FrameLayout? = null
    /**
     * Filled through onInitPrivateBusKey. Every post to UnifiedLiveDataBus in this class uses it,
     * so scroll, reply, click and count events reach only this comment fragment's listeners; it is
     * an empty string until that callback runs.
     */
    private var mPrivateBusKey = ""


    /**
     * Must be called before getFragment. Each call creates a new bridge whose listener is
     * mJsCallback and appends the suffix to the url, so in the default env "…?id=1" becomes
     * "…?id=1&screen_name=mini_video".
     */
    fun setData(aty: FragmentActivity, url: String, mVideoInfo: UnifiedVideoArticleEntity?, sourcePageInfo: SourcePageInfo?, openInput: Boolean) {
        this.mActivity = aty
        this.sourcePageInfo = sourcePageInfo
        this.mUrl = url + SMALL_VIDEO_COMMENT_URL_SUFFIX
        this.mVideoInfo = mVideoInfo
        mCommentJsCallAndroidObj = CommentWebBridge(aty).apply {
            setListener(mJsCallback)
            setArticle(mVideoInfo)
            setSourcePageInfo(sourcePageInfo)
        }
        this.mOpenInput = openInput
        // Inflated against a temporary ConstraintLayout with attachToRoot false, so the tips view
        // receives that parent's layout params but stays detached until the builder uses it as the
        // pre-view.
        mBinding = YoliWidgetCommentWebviewTipsLayoutBinding.inflate(LayoutInflater.from(aty), ConstraintLayout(aty), false)
    }

    private var mCommentJsCallAndroidObj: CommentWebBridge? = null
    /**
     * When true, every onPageStarted opens the input dialog after a delay. It is cleared only by
     * the input-click statistic and by reportViewTime.
     */
    private var mOpenInput: Boolean? = null
    /**
     * Set on each onStart, so the stay time reported on dismiss is measured from the most recent
     * start.
     */
    private var mOpenDialogTimeTag: Long? = null
    /**
     * One third of the usable screen height in pixels, computed in initView. setCommnentHeight
     * compares it against the screen height to choose between full and scaled panel height.
     */
    private var mMinHg: Int = 0
    private var mDensity: Float = 1.0f
    /**
     * Zero means the panel height is derived from the responsive screen size. Any other value is
     * taken as the available height in pixels.
     */
    private var mContentHeight = 0

    private var mBinding: YoliWidgetCommentWebviewTipsLayoutBinding? = null

    /**
     * Takes effect at the next setCommnentHeight call, which happens in initView and on every
     * configuration change.
     */
    fun setContentHeight(contentHeight: Int) {
        this.mContentHeight = contentHeight
    }

    /**
     * Returns null when setData has not run or the wrapper is not attached to an activity.
     */
    override fun createCommentFragment(context: Context): UnifiedCommentFragment? {
        return getFragment() as UnifiedWebCommentFragment?
    }

    private fun dismiss() {
        (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
    }

    /**
     * Each call builds a new fragment and registers new listeners on it, and the url reaches it
     * through the "url" argument. The listeners and the state handler are added only after
     * mFragment is assigned, because each of them attaches to that instance.
     */
    fun getFragment(): Fragment? {
        if (activity == null || mActivity == null || mBinding?.root == null) {
            return null
        }
        mFragment = getBuilder().build()
        initLiveDataEventListener()
        mFragment?.let { initStatEventListener(it) }
        val bundle = Bundle()
        bundle.putCharSequence("url", mUrl)
        mFragment?.arguments = bundle

        setWebViewClient()
        (mFragment?.webCommentViewFactory as? YoliWebCommentViewFactory)?.videoInfo = mVideoInfo

        mFragment?.loadingView?.setBackgroundColor(ResourceUtils.getColor(R.color.yoli_video_bg_color))

        return mFragment as Fragment
    }

    /**
     * When the preconditions fail, the builder comes back without configuration. Otherwise it gets
     * a new JS API manager, the tips view as pre-view, a fixed height of 566dp converted to
     * pixels, and the callbacks below.
     */
    private fun getBuilder(): WebCommentFragmentBuilder {
        val builder = CommentBuilderFactory.createBuilder(UnifiedCommentViewType.TYPE_WEB) as WebCommentFragmentBuilder
        if (activity != null && mActivity != null && mBinding?.root != null) {
            builder.setJsApiEntry(UnifiedJSAPIManager())
                .setPreView(mBinding?.root!!)
                .setActivity(mActivity!!)
                .setConfig(CommentWebConfigProvider.createWebConfig().apply {
                    fragmentHeight = DimenUtils.dp2px(mActivity, 566f)
                })
                .setStateCallBack(object : CommentWebCallback() {
                    override fun bindJsapiEntry(jsapiEntry: IUnifiedJSAPIEntry) {
                        // Registers the bridge under its jsName, or under an empty name when the
                        // bridge is null. The non-null assertion throws if setData never ran.
                        jsapiEntry.onRegisterJSAPI(mCommentJsCallAndroidObj!!, mCommentJsCallAndroidObj?.jsName ?: "")
                    }

                    override fun onInitDialogFragmentLayoutParam(dialogWindow: Window) {
                        // ADJUST_NOTHING keeps the dialog window from resizing or panning when the
                        // keyboard opens.
                        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    }

                    override fun onInitPrivateBusKey(privateBusKey: String) {
                        mPrivateBusKey = privateBusKey
                    }

                    override fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {
                        // postValue delivers the parameters asynchronously. The param@ label lets
                        // the nested statistic block copy docId from the outer BaseParam.
                        baseParamData.postValue(BaseParam().apply param@{
                            docId = mVideoInfo?.articleId ?: ""
                            businessType = "VIDEO"
                            statBaseData = UnifiedStatBaseData().apply {
                                // Guards the service lookups and JSON conversion. If one throws,
                                // the fields assigned before it keep their values, the rest stay
                                // at their defaults, and only a warning is logged.
                                try {
                                    mActivity?.let { brand = DeviceUtil.getPhoneBrand(it) }
                                    appSession = ServiceRouter.getService(IUniformLoginService::class.java).cookie
                                    abtCookies =
                                        JsonUnified.toJson(ServiceRouter.getService(ICookieService::class.java).collectCookies(null))
                                    businessType = "VIDEO"
                                    docId = this@param.docId
                                    url = mVideoInfo?.videoArticle?.video?.url
                                    commentUrl = mVideoInfo?.videoArticle?.cmtUrl
                                    title = mVideoInfo?.title
                                    mediaId = mVideoInfo?.publisherInfo?.id
                                    sourceMedia = mVideoInfo?.videoArticle?.sourceMedia
                                    articleType = "VIDEO"
                                    iflowSource = mVideoInfo?.source
                                    channelCategory = mVideoInfo?.reportInfo?.channelType
                                    channelName = mVideoInfo?.fromId
                                    channelSource = mVideoInfo?.videoArticle?.sourceName
                                } catch (e: Exception) {
                                    LogDispatcher.instance.logWarn(TAG, "exception on init comment base info: ${e.message}")
                                }
                            }
                        })
                    }

                    // Applies the H5 theme first, then wraps the same real WebView in a JsApiProxy
                    // that exposes the bridge and starts it. The proxy is kept so onDestroy can
                    // tear it down.
                    override fun attachWebView(topContainer: RelativeLayout, webView: IUnifiedCommentWebView) {
                        webView.realWebView?.let {
                            H5ThemeHelper.initTheme(it, true)
                        }
                        webView.realWebView?.let {
                            mJsApiProxy = JsApiProxy(it).also { proxy ->
                                proxy.addApi(mCommentJsCallAndroidObj)
                                proxy.startProxy()
                            }
                        }
                    }

                    override fun canShowWebView(webView: IUnifiedCommentWebView): Boolean {
                        return false
                    }

                    override fun configureWebSettings(webSettings: WebSettings): Boolean {
                        return false
                    }

                    override fun canLoadWebView(webView: IUnifiedCommentWebView): Boolean {
                        return false
                    }

                }).setUserActionFactory(UserActionFactory(sourcePageInfo))
        }
        return builder
    }

    /**
     * Runs after getFragment has built mFragment, so the WebView swap and the scroll listener
     * below apply to that instance. The sizing values are computed last, because setCommnentHeight
     * needs both mDensity and mMinHg.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        rootView?.let {
            val closeButton = rootView.findViewById<ImageView>(R.id.uic_panel_fragment_left_bt)
            if (closeButton != null) {
                closeButton.visibility = View.GONE
                // The button is hidden, yet its width is still set to 36dp, so any layout that
                // measures it sees that width.
                closeButton.layoutParams.width = getDp(36)
            }
        }
        contentView = rootView?.findViewById(getContentResId())
        if (mActivity != null) {
            mActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            mFragment?.setWebView(VerticalNestedScrollWebView(mActivity!!))
            if (ComponentUtils.isScrollSyncEnabled()) {
                // With scroll sync enabled, every vertical scroll of the page posts the new y
                // offset under "yoli_widget_comment_web_scroll" on the private bus.
                mFragment?.getWebViewInstance()?.realWebView?.setOnScrollChangeListener { _, _, y, _, _ ->
                    val scrollLiveData = UnifiedLiveDataBus.get().with(mPrivateBusKey, "yoli_widget_comment_web_scroll")
                    val eventData = EventData.obtain()
                    eventData.put("yoli_widget_comment_web_scroll", y)
                    scrollLiveData.postValue(eventData)
                }
            }
        }
        mBinding?.let {
            // Retry reloads the WebView's current url, and only while the activity reference is
            // still held.
            mBinding?.pageStatus?.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener{
                override fun onClick(v: View, retryTag: Boolean) {
                    if (mActivity != null) {
                        mFragment?.getWebViewInstance()?.reLoadUrl()
                    }
                }
            })
        }
        getToolbar()?.let { toolbar ->
            val commentCount = mVideoInfo?.commentCount ?: 0
            // A count of 0 passes an empty argument to the title format. A count of 12, for
            // example, passes "12".
            toolbar.title = if (commentCount == 0) {
                getString(R.string.video_talk_box_title, "")
            } else {
                getString(R.string.video_talk_box_title, commentCount.toString())
            }
            toolbar.inflateMenu(R.menu.yoli_comment_panel_video_list_item)
            val itemCloseComment = toolbar.menu.findItem(R.id.action_close_comment_panel)
            updateMenuStyle(itemCloseComment)
            itemCloseComment.setOnMenuItemClickListener {
                this.dismissPanel()
                true
            }
            val itemShareComment = toolbar.menu.findItem(R.id.action_share_comment)
            // The share item is inflated with the menu but disabled, so only the close item reacts
            // to taps.
            itemShareComment.isEnabled = false
            toolbar.setTitleTextColor(ResourceUtils.getColor(R.color.color_black_65_95_222_194))
            toolbar.setTitleTextSize(18F)
            toolbar.setTitleTextViewTypeface(Typeface.create(ResourceUtils.getString(R.string.st_font_body_medium), Typeface.NORMAL))

            var layoutParams = toolbar.layoutParams
            // The height becomes 56dp only when the toolbar sits in a LinearLayout. Any other
            // params type is replaced by null before being assigned back.
            layoutParams = if (layoutParams is LinearLayout.LayoutParams) layoutParams else null
            if (layoutParams != null) {
                layoutParams.height = DimenUtils.dp2px(activity, 56f)
            }
            toolbar.layoutParams = layoutParams
        }

        rootView?.setBackgroundColor(ResourceUtils.getColor(R.color.yoli_video_bg_color))
        val displayMetrics = DisplayMetrics()
        (mActivity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealMetrics(displayMetrics)
        mDensity = displayMetrics.density
        // For example, an app height of 2400px with a 100px status bar gives (2400 - 100) / 3 =
        // 766.
        mMinHg = (ScreenUtils3.getAppScreenHeight(mActivity) - ScreenUtils3.getStatusBarHeight(mActivity)) / 3
        setCommnentHeight()

    }

    /**
     * Edits the content view's existing layout params object in place and always leaves 66dp for
     * the header. With mContentHeight 1800 and density 3, the height becomes 1800 - 198 = 1602. It
     * returns early when the activity is gone or the responsive config has no screen size.
     */
    private fun setCommnentHeight() {
        val activity = this.mActivity ?: return
        var screenHg    = 0
        var layoutParams: ViewGroup.LayoutParams? = null
        if (mContentHeight != 0) {
            screenHg = mContentHeight
            layoutParams = contentView?.layoutParams
            layoutParams?.apply {
                height = screenHg - DimenUtils.dp2px(activity, 66f)
            }
        } else {
            val config = ResponsiveUIConfig.newInstance(activity)
            val uiScreenSize = config.uiScreenSize ?: return
            val size = uiScreenSize.value ?: return
            // Example: 800dp at density 3 gives 2400px. That is not below an mMinHg of 766, so the
            // scaled branch gives 576 * 2400 / 800 = 1728, and the height becomes 1728 - 198 =
            // 1530.
            screenHg = (size.heightDp * mDensity).toInt()
            layoutParams = contentView?.layoutParams
            layoutParams?.apply {
                if (screenHg < mMinHg) {
                    height = screenHg - DimenUtils.dp2px(activity, 66f)
                } else {
                    // The multiplication happens before the integer division so that less of the
                    // fraction is lost.
                    screenHg = 576 * screenHg / 800
                    height = screenHg - DimenUtils.dp2px(activity, 66f)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig);
        // The responsive config is flushed before recomputing, so the new screen size is read
        // instead of a cached one.
        ResponsiveUIConfig.newInstance(mActivity).flush(mActivity);
        setCommnentHeight()
    }

    /**
     * Dismisses the parent sheet, tears down the proxy and the bridge, and drops the references.
     * Callbacks that arrive later find mActivity or mFragment null and skip their work.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismiss()
        mJsApiProxy?.destroyProxy()
        mJsApiProxy = null
        mCommentJsCallAndroidObj?.onDestroy()
        mCommentJsCallAndroidObj = null
        mActivity = null
        mFragment = null
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // After a load error, the page is reloaded only once the network is back. Otherwise the
        // current login state is pushed to the page on every resume.
        if (isError == true && mActivity != null && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            mFragment?.loadUrl(mUrl)
        } else {
            updateWebOnLoginChange(ServiceRouter.getService(IUniformLoginService::class.java).isRegistered)
        }
    }

    override fun onStart() {
        super.onStart()
        setWindowParams()
        // The loading view fills the fragment so the loading state covers the whole panel.
        mFragment?.loadingView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        (mFragment?.userActionEntry?.mListActionController as? YoliCommentListActionController)?.setEntity(mVideoInfo)
        mOpenDialogTimeTag = System.currentTimeMillis()
        // On dismiss, the stay time is reported first, then the comment fragment is dismissed with
        // state loss allowed, and then the parent sheet.
        mFragment?.dialog?.setOnDismissListener { dialog: DialogInterface? ->
            reportViewTime()
            mFragment?.dismissAllowingStateLoss()
            dismiss()
        }

    }

    private fun setWindowParams() {
        val dialog = mFragment?.dialog ?: return
        val window = dialog.window
        // Applies only on API 25 and below, where the keyboard is kept hidden when the dialog
        // window opens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * commentCountNum is a local captured by the listener. It starts at cmtCnt and changes only by
     * the deltas in "num" events: 5 plus a delta of -1 gives a title of "4", while reaching 0
     * shows the empty-argument title.
     */
    private fun initLiveDataEventListener() {
        //显示评论数
        val videoArticle = mVideoInfo?.videoArticle
        var commentCountNum = videoArticle?.cmtCnt ?: 0
        mFragment?.addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            // Subscribes to exactly these four events. onLiveDataEvent returns true for each of
            // them and false for anything else.
            override fun onInitObserveEventList(
                list: MutableList<String>
            ) {
                list.add("event_send_comment_action")
                list.add("event_send_reply_action")
                list.add("event_delete_comment")
                list.add("yoli_widget_comment_num_change")
            }

            override fun onLiveDataEvent(event: String, eventData: EventData): Boolean {
                when (event) {
                    "event_delete_comment" -> {
                        YoliLog.debug(TAG, "onLiveDataEvent EVENT_DELETE_COMMENT")
                        // For a reply, both ids come from the Reply bean; for a top-level comment,
                        // only the comment id is set. When no source data is present, both ids
                        // stay empty strings.
                        val sourceCommentData = eventData.get<Any?>("key_source_comment") as SourceCommentData?
                        var commentId = ""
                        var replyId = ""
                        if (sourceCommentData != null) {
                            if (sourceCommentData.isReply) {
                                replyId = (sourceCommentData.bean as CommentBean.Reply).id
                                commentId = (sourceCommentData.bean as CommentBean.Reply).commentId
                            } else {
                                commentId = (sourceCommentData.bean as CommentBean).id
                            }
                        }
                        // Locale.US keeps String.format independent of the device locale when
                        // building the script.
                        val delCommentjsStr = String.format(Locale.US, "javascript:OppoFeeds.delComment(\"%s\",\"%s\")", commentId, replyId)
                        mFragment?.getWebViewInstance()?.evaluateJavascript(delCommentjsStr, DeleteCommentResultCallback(this@SmallVideoWebCommentFragmentWrapper))
                        return true
                    }

                    "event_send_comment_action" -> {
                        YoliLog.debug(TAG, "onLiveDataEvent EVENT_SEND_COMMENT_ACTION")
                        val commentData = eventData.get<Any?>("key_input_comment") as RawCommentData?
                        commentData?.apply {
                            // Clearing the id marks the next result as belonging to a top-level
                            // comment when the bridge callbacks work out the reply flag.
                            mCommentId = ""
                            mComment = text
                            // Escape the text so it stays inside the JS string literal
                            val replaceComment = text.replace("\n".toRegex(), " ").replace("\\", "\\\\").replace("\"", "\\\"")
                            val sendReplyLikeJsStr = String.format(Locale.US, "javascript:OppoFeeds.sendComment(\"%s\",\"%s\")", mCommentId, replaceComment)
                            mFragment?.getWebViewInstance()?.evaluateJavascript(sendReplyLikeJsStr) { result -> YoliLog.info(TAG, "" + result) }
                        }
                        return true
                    }

                    "event_send_reply_action" -> {
                        YoliLog.debug(TAG, "onLiveDataEvent EVENT_SEND_REPLY_ACTION")
                        val commentData = eventData.get<Any?>("key_input_comment") as RawCommentData?
                        if (commentData != null) {
                            // A reply stores the target comment id, or an empty string when the
                            // data has none, together with its text for the later result
                            // callbacks.
                            mCommentId = commentData.commentId ?: ""
                            mComment = commentData.text
                            // Escape the text so it stays inside the JS string literal
                            val replaceReply = commentData.text.replace("\n".toRegex(), " ").replace("\\", "\\\\").replace("\"", "\\\"")
                            val sendReplyJsStr = String.format(Locale.US, "javascript:OppoFeeds.sendComment(\"%s\",\"%s\")", mCommentId, replaceReply)
                            mFragment?.getWebViewInstance()?.evaluateJavascript(sendReplyJsStr, SendReplyResultCallback(this@SmallVideoWebCommentFragmentWrapper))
                        }
                        return true
                    }

                    "yoli_widget_comment_num_change" -> {
                        // num is the delta that onCommentNumChange posts on the private bus, and
                        // the event data is recycled here once it has been read.
                        val addNum = eventData.get<Any?>("num") as Int?
                        if (addNum != null) {
                            commentCountNum = commentCountNum + addNum
                            val toolbar = getToolbar()
                            if (commentCountNum == 0) {
                                toolbar?.title = getString(R.string.video_talk_box_title, "")
                            } else {
                                toolbar?.title = getString(R.string.video_talk_box_title, commentCountNum.toString())
                            }

                        }
                        eventData.recycle()
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * A single handler observes all four event types, and its lifecycle owner is set to the given
     * comment fragment.
     */
    private fun initStatEventListener(fragment: UnifiedWebCommentFragment) {
        val statEventListener = StatEventListener()
        statEventListener.setLifecycleOwner(fragment)
        EventBus.observe2(CommentEvent::class.java, statEventListener)
        EventBus.observe2(ReservedEventC::class.java, statEventListener)
        EventBus.observe2(ReservedEventA::class.java, statEventListener)
        EventBus.observe2(CommentContentPlaceholderStats::class.java, statEventListener)
    }

    /**
     * Builds {"status":"success"} or {"status":"failed"} and runs it in the page as a javascript:
     * url through the fragment's loadUrl.
     */
    private fun updateWebOnLoginChange(isLogin: Boolean) {
        var jsonLoginStatus = JSONObject()
        try {
            jsonLoginStatus.put("status", if (isLogin) "success" else "failed")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val sendReplyLikeJsStr = "javascript:OppoFeeds.onLogined($jsonLoginStatus)"

        mFragment?.loadUrl(sendReplyLikeJsStr)
    }

    /**
     * Only logs the page's result for the delete script. It holds the wrapper solely to read TAG.
     */
    class DeleteCommentResultCallback(private val wrapper: SmallVideoWebCommentFragmentWrapper) : ValueCallback<String> {

        override fun onReceiveValue(value: String?) {
            YoliLog.info(wrapper.TAG, "" + value)
        }
    }

    /**
     * Only logs the page's result for the reply script, in the same way as the delete callback.
     */
    class SendReplyResultCallback(private val wrapper: SmallVideoWebCommentFragmentWrapper) : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            YoliLog.info(wrapper.TAG, "" + value)
        }
    }

    /**
     * An inner class, so it reads the wrapper's current video, source page and open-input state
     * when each event arrives. Every handled branch recycles the event data.
     */
    inner class StatEventListener : BaseEventHandler() {
        override fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData) {
            when (eventType) {
                CommentEvent::class.java -> {
                    // Reports whether the panel was opened straight into input, then clears that
                    // flag so later input clicks report false.
                    CommentStatistics.InputClickAction(mVideoInfo?.articleId, mOpenInput ?: false)
                        .apply(sourcePageInfo?.sPageID, sourcePageInfo?.pageID, mVideoInfo)
                    mOpenInput = false
                    data.recycle()
                }

                ReservedEventC::class.java -> {
                    // "shortVideo" is used when the style type equals the VIDEO server type. Any
                    // other style, or a missing video, gives "smallVideo".
                    val eventType = if (null != mVideoInfo && mVideoInfo?.styleType == StyleServerType.VIDEO.type) "shortVideo" else "smallVideo"
                    mActivity?.let {
                        VideoStatReporter.reportVideoContent(
                            it, "8001", -1, "-1", -1, mVideoInfo?.articleId, eventType, mVideoInfo?.title, mVideoInfo?.videoArticle?.url, data.get<Any?>("reason") as String?, "",
                            mVideoInfo?.source
                        )
                    }
                    data.recycle()
                }

                ReservedEventA::class.java -> {
                    data.recycle()
                }

                CommentContentPlaceholderStats::class.java -> {
                    mActivity?.let {
                        VideoStatReporter.reportVideoPlay(
                            it, sourcePageInfo?.pageID, 0, "", 0,
                            mVideoInfo
                        )
                    }
                    data.recycle()
                }
            }
        }

        /**
         * Once the activity reference is gone, a reporter whose report does nothing is returned
         * instead of an uploader.
         */
        override fun getReporter(): EventReporter {
            val fragmentActivity = mActivity
            return if (fragmentActivity != null) UnifiedStatUploader(fragmentActivity) else object : EventReporter {
                override fun report(context: Context, type: Int, category: String, name: String, extraInfo: Map<String, String>) {
                }
            }
        }
    }

    /**
     * Drives the tips view and the loading content from page events. A page start clears the error
     * and shows loading, a finish without an error shows the WebView, and an error hides the
     * WebView and shows the no-network state.
     */
    private fun setWebViewClient() {
        mFragment?.setWebViewStateHandler(object : IUnifiedWebViewStateHandler {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                mBinding?.pageStatus?.loadingMsg()
                isError = false
                if (mOpenInput == true && null != webView) {
                    // The input dialog opens 200ms after the page starts. Because mOpenInput is
                    // not cleared here, it opens again on each page start until the flag is
                    // cleared.
                    webView.postDelayed({
                        mFragment?.userActionEntry?.mBottomBarController?.showCommentInputDialog(null, false, false)
                    }, 200)
                }
                reportViewComment()
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                // The success state is shown only when no error has been reported since the last
                // page start. mIsFirstLoad is cleared either way.
                if (!isError!!) {
                    mBinding?.pageStatus?.loadSuccess()
                    mFragment?.setContentVisible(false)
                    mFragment?.getWebViewInstance()?.realWebView?.visibility = View.VISIBLE
                }
                mIsFirstLoad = false
            }

            override fun onProgressChanged(webView: WebView?, progress: Int) {
                // At 100 the loading content is hidden after 300ms unless an error arrived in the
                // meantime. Below 100, it is shown only during the first load, so later reloads do
                // not bring it back.
                if (progress == 100) {
                    if (null != webView) {
                        webView.postDelayed({
                            if (isError != true) mFragment?.setContentVisible(false)
                        }, 300)
                    }
                } else {
                    if (mIsFirstLoad) {
                        mFragment?.setContentVisible(true)
                    }
                }
            }

            override fun onReceivedSslError(webView: WebView?, actionProceed: SslErrorHandler?, sslError: SslError?) {
                // The handler is passed to SslErrorDialog, so whether the load proceeds or is
                // cancelled is decided there.
                SslErrorDialog.getInstance().show(mActivity, actionProceed)
            }

            override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                mFragment?.setContentVisible(true)
                mBinding?.pageStatus?.noNetWork()
                mFragment?.getWebViewInstance()?.realWebView?.visibility = View.GONE
                // Setting the flag keeps onPageFinished from showing success and lets onResume
                // retry the load once the network is back. The failure statistic is logged only
                // while a video and an activity are present.
                isError = true
                if (null != mVideoInfo && mActivity != null) {
                    CommentStatistics.logCommentListFailed(mVideoInfo?.id, mVideoInfo?.videoArticle?.cmtUrl, errorCode.toString())
                }
            }

            // This resource-level overload does nothing, so only the four-argument overload above
            // changes the error state.
            override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
            }

            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            }

        })
    }

    /**
     * Called by the bridge when the page reports user actions and results. It reads mCommentId and
     * mComment, which were stored when the matching message was sent.
     */
    private var mJsCallback: CommentWebBridge.CommentListener = object : CommentWebBridge.CommentListener {
        override fun onLikeClick() {
            mActivity?.let {
                VideoStatReporter.reportVideoShare(
                    it, sourcePageInfo?.pageID, 0, "", 0,
                    mVideoInfo
                )
            }
        }

        override fun onDislikeClick() {
            mActivity?.let {
                VideoStatReporter.reportVideoDetail(
                    it, sourcePageInfo?.pageID, 0, "", 0,
                    mVideoInfo
                )
            }
        }

        // A failure reports a statistic with the 1/0 reply flag and returns. A success updates the
        // task record only when CommentTaskChecker accepts the comment text the page returned.
        override fun onCommentSent(commentId: String?, comment: String?, isSuccess: Boolean, resultMsg: String?) {
            mVideoInfo?.styleType?.let { StyleTypeUtils.isVideoStyle(it) }
            val isHasComment = mCommentId.isNotEmpty()
            if (!isSuccess) {
                YoliLog.info(TAG, "onCommentResultForYouli,comment fail,resultMsg:%s", resultMsg)
                mActivity?.let {
                    VideoStatReporter.reportCommentFailed(
                        it, sourcePageInfo?.pageID, 0, "",
                        0, mVideoInfo?.articleId, CategoryResolver.getCategory(mVideoInfo), mVideoInfo?.title, resultMsg,
                        if (isHasComment) 1 else 0, if (isHasComment) mVideoInfo?.videoArticle?.sourceName else ""
                    )
                }
                return
            }
            if (!CommentTaskChecker.isValidComment(comment ?: "")) {
                YoliLog.info(TAG, "onCommentResultForYouli,comment is invalid,comment:%s", comment)
                return
            }
            TaskRecordModel.getInstance().updateTaskRecord(19, mVideoInfo?.id, 0L)
        }

        // The comment text validated here is the one stored at send time. A success reports the
        // wording statistic and may update the task record, while a failure reports failType.
        override fun onCommentStatusChanged(isSuccess: Boolean, failType: String?) {
            val isHasComment = mCommentId.isNotEmpty()
            if (isSuccess) {
                mActivity?.let {
                    VideoStatReporter.reportCommentWording(
                        it, sourcePageInfo?.pageID, 0, "", 0,
                        mVideoInfo?.articleId, "", mVideoInfo?.title, CategoryResolver.getCategory(mVideoInfo),
                        if (isHasComment) 1 else 0, if (isHasComment) mVideoInfo?.videoArticle?.sourceName else ""
                    )
                }
                if (CommentTaskChecker.isValidComment(mComment ?: "")) {
                    YoliLog.debug(TAG, "onCommentSuc,comment is valid")
                    TaskRecordModel.getInstance().updateTaskRecord(19, mVideoInfo?.articleId, 0L)
                } else {
                    YoliLog.info(TAG, "onCommentSuc,comment is invalid,mComment:%s", mComment)
                }
            } else {
                YoliLog.info(
                    TAG, "onCommentSuc,comment fail,isSuc:%s,failtype:%s,comment:%s", isSuccess, failType, mComment)
                mActivity?.let {
                    VideoStatReporter.reportCommentFailed(it, sourcePageInfo?.pageID, 0, "", 0,
                    mVideoInfo?.articleId, CategoryResolver.getCategory(mVideoInfo), mVideoInfo?.title, failType,
                    if (isHasComment) 1 else 0, if (isHasComment) mVideoInfo?.videoArticle?.sourceName else "")
                }
            }
            mFragment?.isVisible()
        }

        override fun onCommentClick(event : String?) {
            val eventData = EventData.obtain()
            // Parses the page's JSON into a source comment. When parsing yields null, the method
            // returns before anything is posted or reported.
            val commentData = JsonUnified.fromJson(event, CommentJson::class.java)?.toSourceCommentData() ?: return
            eventData.put("key_source_comment", commentData)
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_reply_comment").postValue(eventData)

            mActivity?.let {
                VideoStatReporter.reportVideoComment(
                    it, sourcePageInfo?.pageID, 0, "", 0,
                    mVideoInfo
                )
            }
        }

        // When canLaunchLogin returns true, nothing is posted. Otherwise the item-click event is
        // posted even if parsing failed, in which case the event carries no source comment.
        override fun onCommentLongClick(event: String?) {
            mActivity?.let {
                if (ServiceRouter.getService(IUniformLoginService::class.java).canLaunchLogin(it)) {
                    return
                }
            }
            val eventData = EventData.obtain()
            val commentData = JsonUnified.fromJson(event, CommentJson::class.java)?.toSourceCommentData()
            commentData?.let {
                eventData.put("key_source_comment", commentData)
            }
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_comment_item_click").postValue(eventData)
        }

        override fun onLoginStateChanged(isLogin: Boolean) {
            updateWebOnLoginChange(isLogin)
        }

        // commentNum is used as a delta. It first updates the video's count and the global buses,
        // then goes on the private bus, where the live-data listener adds it to the toolbar
        // counter.
        override fun onCommentNumChange(commentNum: Int) {
            handleCommentCountChange(commentNum)

            val numLiveData = UnifiedLiveDataBus.get().with(mPrivateBusKey, "yoli_widget_comment_num_change")
            val eventData = EventData.obtain()
            eventData.put("num", commentNum)
            numLiveData.postValue(eventData)
        }
    }

    /**
     * Both spans cover the whole title. AbsoluteSizeSpan with dip=true makes the 16 a dp size.
     */
    private fun updateMenuStyle(menuItem: MenuItem) {
        val menuItemTitle = SpannableString(menuItem.title)
        menuItemTitle.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_white_80)), 0, menuItemTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        menuItemTitle.setSpan(AbsoluteSizeSpan(16, true), 0, menuItemTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        menuItem.title = menuItemTitle
    }

    private fun dismissPanel() {
        (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
    }

    private fun reportViewComment() {
        CommentStatistics.logOpenCommentPage(mVideoInfo?.id)
    }

    /**
     * mOpenInput is cleared even when there is no video. The stay time is the current time minus
     * the last onStart timestamp.
     */
    private fun reportViewTime() {
        mOpenInput = false
        if (null == mVideoInfo) {
            return
        }
        val stayTime = System.currentTimeMillis() - (mOpenDialogTimeTag ?: 0L)
        CommentStatistics.logStayCommentTime(mVideoInfo?.id, stayTime)
    }

    /**
     * The new count is taken from EventCommentCount built from the old count and the delta. The
     * same event object is posted on "COMMENT_COUNT_CHANGE_EVENT", and the new count also goes to
     * the home page through "event_comment".
     */
    private fun handleCommentCountChange(commentDelta: Int) {
        mVideoInfo?.apply {
            val oldComment = commentCount
            val commentEvent = EventCommentCount(articleId ?: "", oldComment, commentDelta)
            commentCount = commentEvent.getCount()
            LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT").postValue(commentEvent)

            notifyHomePage2Update(commentCount.toLong(), articleId)
        }
    }

    private fun notifyHomePage2Update(commentCount: Long, articleId: String?) {
        LiveDataBus.get().with("event_comment").postValue(EventKeys.TimedEvent(commentCount, articleId))
    }

    /**
     * Logs the uid, or "no login" when there is no cached user. The token is written only as
     * "***", or "no login".
     */
    private fun logCommentFail(source: String?, docId: String?, docTitle: String?, msg: String?) {
        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
        val errorMsg = "comment fail：" + "source = " + source +
                " uid=" + (if (userInfo == null) "no login " else userInfo.uid) +
                " token=" + (if (userInfo != null) "***" else "no login ") +
                " docId=" + docId +
                " docTitle=" + docTitle +
                " msg=" + msg
        YoliLog.info(TAG, errorMsg)
    }
}
