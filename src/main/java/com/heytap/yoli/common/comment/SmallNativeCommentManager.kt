/*
 * Shows the comment panel for one video. setData stores the activity, video entity, source page
 * and open-input flag. createCommentFragment, an override of the panel base class, then builds the
 * comment fragment through AndroidCommentBuilder and wires its callbacks. The fragment supplies a
 * private bus key, pulls the video's BaseParam and reports comment-count changes; these are pushed
 * to app-wide buses and back under the private key so the toolbar title follows. initView and
 * onConfigurationChanged size the content view from the screen height or from setContentHeight,
 * and StatEventListener turns bus events into CommentStatistics calls.
 */
package com.heytap.yoli.common.comment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.dp
import com.heytap.common.utils.px
import com.heytap.unified.comment.android.ui.UnifiedAndroidCommentFragment
import com.heytap.unified.comment.api.UnifiedCommentViewType
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.stat.ReplyFailedEvent
import com.heytap.unified.comment.base.common.stat.ReplySuccessEvent
import com.heytap.unified.comment.base.common.ui.UnifiedAbstractPanelFragment
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import com.heytap.unified.statistic.UnifiedStatBaseData
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.common.comment.bean.EventCommentCount
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.common.comment.view.CommentTipView
import com.heytap.yoli.common.comment.view.CommentUserActionFactory
import com.heytap.yoli.common.comment.view.YoliCommentController
import com.heytap.yoli.common.comment.view.YoliCommentListActionController
import com.heytap.yoli.common.comment.view.YoliCommentViewFactory
import com.heytap.yoli.common.comment.view.YoliFeedCommentViewFactory
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3

import app.comment.config.AndroidCommentBuilder
import app.comment.config.CommentBuilderApi
import app.comment.config.CommentBuilderFactory
import app.comment.event.CommentEvent
import app.config9.LogDispatcher
import app.event.track.CommentContentClickTrack
import app.event.track.CommentContentPlaceholderStats
import app.event.track.ReservedEventA
import app.event.track.CommentSendFailedEvent
import app.event.track.CommentThumbUpCancelEvent
import app.event.track.ReservedEventC
import app.event.track.GetCommentListFailedEvent
import app.event.track.SendCommentSuccessTrack
import app.event.track.ThumbUpCommentTrack
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventBus
import app.event4.EventData
import app.event4.EventReporter
import com.heytap.video.unified.biz.utils.asVideoArticle
import videoentity.getCommentSource
import app.service.ServiceRouter
import app.stats.UnifiedStatUploader
import constants3.EventKeys

/**
 * 小视频原生评论管理
 */
class SmallNativeCommentManager : UnifiedAbstractPanelFragment() {

    private val TAG = "SmallNativeCommentManager"
    /**
     * Video whose comments are shown. It feeds BaseParam, the toolbar count and most statistics,
     * and refresh overwrites its articleId in place.
     */
    var mVideoInfo: DrareVanContentEntity? = null
    /**
     * One-shot request from setData: onStart opens the input dialog when this is true, then resets
     * it to false so a later onStart does not reopen it.
     */
    private var mOpenInput: Boolean? = null
    /**
     * Needed to build the fragment and to pick the stat uploader. onDestroy clears it, after which
     * getReporter falls back to NoopStatReporter.
     */
    private var mActivity: FragmentActivity? = null
    /**
     * Found in initView by getContentResId; setCommnentHeight writes its height.
     */
    private var contentView: FrameLayout? = null
    /**
     * The built fragment, kept so onStart, refresh and setWindowParams can reach its dialog and
     * controllers. onDestroy clears it.
     */
    private var mFragment: UnifiedAndroidCommentFragment? = null
    /**
     * Real display density measured in initView, used to turn the dp screen height into px. It
     * stays 1 if initView has not run.
     */
    private var mDensity = 1f
    /**
     * Height supplied through setContentHeight. When non-zero it takes priority over the
     * screen-based height in setCommnentHeight.
     */
    private var mContentHeight = 0
    /**
     * Set in onStart and read by reportViewTime. If it is still null, the stay time is measured
     * from 0.
     */
    private var mOpenDialogTimeTag: Long? = null
    /**
     * Passed to the comment controller and the user-action factory when the fragment is built.
     */
    private var mSourcePageInfo: SourcePageInfo? = null


    // for widget
    private var mPrivateBusKey: String = ""

    /**
     * Delegates to getFragment. The nullable cast means a missing activity yields null instead of
     * throwing.
     */
    override fun createCommentFragment(context: Context): UnifiedCommentFragment? {
        return getFragment() as UnifiedCommentFragment?
    }

    /**
     * Builds a new comment fragment on every call, wires its callbacks and listeners, stores it in
     * mFragment and returns it. Returns null when setData has not supplied an activity.
     */
    fun getFragment(): Fragment? {
        if (mActivity == null) {
            return null
        }

        // The cast to AndroidCommentBuilder below requires TYPE_ANDROID to produce that builder;
        // any other builder would throw ClassCastException.
        val configBuilder: CommentBuilderApi? =
            CommentBuilderFactory.createBuilder(UnifiedCommentViewType.TYPE_ANDROID)
        // The factory keeps the entity reference held now; assigning a different object to
        // mVideoInfo later is not seen by it.
        val attachViewFactory = YoliFeedCommentViewFactory()
        attachViewFactory.feedsContent = mVideoInfo

        val config = CommentWebConfigProvider.createWebConfig()
        config.fragmentHeight = 566f.px

        val commentFragment = (configBuilder as AndroidCommentBuilder)
            .setCommentViewFactory(YoliCommentViewFactory())
            .setCommentController(YoliCommentController(mSourcePageInfo))
            .setAttachmentViewFactory(attachViewFactory)
            .setActivity(mActivity!!)
            .setUserActionFactory(
                CommentUserActionFactory(mSourcePageInfo)
            )
            .setConfig(config)
            .build() as UnifiedAndroidCommentFragment
        // Links the fragment to this manager: base info, the private key, count changes and the
        // dialog window mode.
        commentFragment.stateCallBack = (object : IUnifiedCommentCallBack {
            override fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {
                // With no video nothing is posted. postValue delivers the BaseParam to observers
                // later on the main thread.
                mVideoInfo?.let {
                    baseParamData.postValue(getCommentBaseInfo(it))
                }
            }

            override fun onInitPrivateBusKey(privateBusKey: String) {
                mPrivateBusKey = privateBusKey
                // The send results are posted under this private key, so they are observed only
                // once the fragment reports it.
                val sendListener = StatEventListener()
                sendListener.setLifecycleOwner(commentFragment)
                EventBus.instance.observeKeyed(privateBusKey, SendCommentSuccessTrack::class.java, sendListener)
                EventBus.instance.observeKeyed(privateBusKey, CommentSendFailedEvent::class.java, sendListener)
            }

            override fun onCloseComment() {

            }

            override fun onShowComment(info: String) {
            }

            // Each reported count goes through handleCommentCountChange, which updates the feed
            // and then the toolbar through the private key.
            override fun onCommentNumChange(commentNum: Int) {
                handleCommentCountChange(commentNum)
            }

            override fun onInitDialogFragmentLayoutParam(window: Window) {
                // Keeps the dialog window from resizing or panning when the soft keyboard opens.
                // initView applies the same mode to the activity window.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

            }
        })
        // Three listener setups follow: widget LiveData events, statistics on the global EventBus,
        // and scroll forwarding. Each takes the fragment; the stat listener also uses it as
        // lifecycle owner.
        initLiveDataEventListener(commentFragment)
        initStatEventListener(commentFragment)
        initRecyclerListener(commentFragment)
        // Only a CommentRootLayout delegate exposes the footer adapter, so the tip view becomes
        // the footer text only in that case.
        if (commentFragment.viewDelegate is CommentRootLayout) {
            (commentFragment.viewDelegate as CommentRootLayout).getFooterAdapter().setFooterTextSet(
                CommentTipView(mActivity!!)
            )
        }
        mFragment = commentFragment
        commentFragment.component
        return commentFragment
    }

    /**
     * Hides the thumbs image, finds the content view and titles the toolbar with the current
     * comment count. It then measures real display metrics, derives the minimum height and sizes
     * the content view.
     */
    override fun initView(view: View?) {
        super.initView(view)
        view?.findViewById<ImageView>(R.id.img_thumbs)?.let {
            it.visibility = View.GONE
            it.layoutParams.width = 36.dp
        }
        contentView = view?.findViewById(getContentResId())
        mActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        getToolbar()?.apply {
            val unifiedEntity=mVideoInfo
            val videoArticle = unifiedEntity?.asVideoArticle()
            // A missing article counts as 0. A count of 0 leaves the count slot of the title
            // format empty; a count of 12 fills in "12".
            var count = videoArticle?.commentCount ?: 0
            title = if (count == 0) {
                getString(R.string.yoli_comment_title, "")
            } else {
                getString(R.string.yoli_comment_title, "${count}")
            }
            setTitleTextColor(ResourceUtils.getColor(R.color.yoli_comment_title_color))
            setTitleTextSize(18f)
            setTitleTextViewTypeface(
                Typeface.create(
                    ResourceUtils.getString(R.string.coui_app_font_family_medium),
                    Typeface.NORMAL
                )
            )
        }
        view?.setBackgroundColor(ResourceUtils.getColor(R.color.yoli_comment_content_color))
        // getRealMetrics reports the full display, system bars included. The density is later
        // multiplied by heightDp; for example 800 dp at density 3 gives 2400 px.
        val metrics = DisplayMetrics()
        (mActivity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealMetrics(
            metrics
        )
        mDensity = metrics.density
        // One third of app height minus status bar, in integer division: (2400 - 100) / 3 = 766.
        mMinHg =
            (ScreenUtils3.getAppScreenHeight(mActivity) - ScreenUtils3.getStatusBarHeight(mActivity)) / 3
        // heightDp may be null. In that case setCommnentHeight gets null and changes nothing
        // unless mContentHeight is set.
        val heightDp = ResponsiveUIConfig
            .newInstance(mActivity).uiScreenSize?.value?.heightDp

        setCommnentHeight(heightDp?.times(mDensity))
    }

    /**
     * Threshold from initView. While it is still 0, every non-negative height counts as reaching
     * it and is scaled.
     */
    private var mMinHg = 0
    /**
     * flush reloads the responsive config so uiScreenSize reflects the new configuration before
     * resizing. mDensity and mMinHg keep their initView values.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val config = ResponsiveUIConfig
            .newInstance(mActivity)
        config.flush(mActivity)
        val uiScreenSize = config.uiScreenSize.value
        setCommnentHeight(uiScreenSize?.let { it.heightDp * mDensity })
    }


    /**
     * With mContentHeight set, the content height becomes that value minus 66 dp converted by
     * DimenUtils. Otherwise heightPx at or above mMinHg is scaled by 576/800 and then reduced by
     * 198 px: 2400 with mMinHg 766 gives 1728, then 1530. A smaller value such as 600 is not
     * scaled and becomes 402. A null heightPx with no content height leaves the size untouched.
     * The height is written into the existing layout params without requestLayout, so it applies
     * at the view's next layout.
     */
    private fun setCommnentHeight(heightPx: Float?) {
        var mHeight = 0
        if (mContentHeight != 0) {
            mHeight = mContentHeight
            val layoutParams = contentView?.layoutParams
            layoutParams?.height = mHeight - DimenUtils.dp2px(activity, 66f)
        } else {
            heightPx?.let {
                mHeight = it.toInt()
                val layoutParams = contentView?.layoutParams
                if (mHeight >= mMinHg) {
                    mHeight = mHeight * 576 / 800
                }
                layoutParams?.height = mHeight - 198
            }
        }

    }

    /**
     * Dismisses a parent bottom-sheet dialog fragment if there is one, then drops the activity and
     * fragment references. Later onStart and refresh calls reach nothing through mFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismiss()
        mActivity = null
        mFragment = null
    }

    /**
     * Runs on every start. It sets the window animation, hands the entity to the list action
     * controller, stamps the open time and installs the dismiss handling.
     */
    override fun onStart() {
        super.onStart()
        setWindowParams()
        (mFragment?.userActionEntry?.mListActionController as? YoliCommentListActionController)?.setEntity(
            mVideoInfo)
        mOpenDialogTimeTag = System.currentTimeMillis()
        // Dismissing the fragment's dialog logs the stay time first and then dismisses with state
        // loss allowed. Each onStart replaces the previous listener, since a dialog holds only
        // one.
        mFragment?.dialog?.setOnDismissListener {
            reportViewTime()
            mFragment?.dismissAllowingStateLoss()
        }
        // The flag is cleared before acting, so the page-view stat is logged and the input dialog
        // opens for a new comment, not a reply, at most once per setData.
        if (mOpenInput == true) {
            mOpenInput = false
            reportViewComment()
            mFragment?.userActionEntry?.mBottomBarController?.showCommentInputDialog(null, isReply = false)
        }
    }

    /**
     * Skipped when the fragment is detached. Only articleId is copied from the new entity; the
     * other fields of mVideoInfo stay. With a null entity or no video, the fragment is still
     * refreshed.
     */
    fun refresh(entity: DrareVanContentEntity?) {
        if (mFragment?.detached == true) {
            return
        }
        entity?.let {
            mVideoInfo?.articleId = it.articleId ?: "unknown"
        }
        mFragment?.refresh()
    }

    /**
     * Sets the bottom-dialog animation. On API 25 and below it also keeps the soft keyboard hidden
     * when the window opens.
     */
    private fun setWindowParams() {
        (mFragment?.dialog)?.window?.let {
            it.setWindowAnimations(R.style.Animation_Launcher_BottomDialog)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }

    /**
     * Must run before the fragment is built: getFragment returns null without an activity, and
     * BaseParam, the controllers and the stats read these fields. Passing openInput true makes the
     * next onStart open the input dialog.
     */
    fun setData(
        activity: FragmentActivity,
        videoInfo: DrareVanContentEntity?,
        sourcePageInfo: SourcePageInfo?,
        openInput: Boolean?
    ) {
        mActivity = activity
        mVideoInfo = videoInfo
        mOpenInput = openInput
        mSourcePageInfo = sourcePageInfo

    }

    /**
     * Only a parent of that bottom-sheet dialog type is dismissed. With any other parent, or none,
     * nothing happens.
     */
    private fun dismiss() {
        if (parentFragment is COUIBottomSheetDialogFragment)
            (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
    }

    /**
     * Logged only from onStart's open-input path, with the video id.
     */
    private fun reportViewComment() {
        CommentStatistics.logOpenCommentPage(
            mVideoInfo?.id
        )
    }

    /**
     * Stay time is now minus the onStart timestamp: opened at 10,000 ms and dismissed at 25,000 ms
     * gives 15,000. Nothing is logged when there is no video.
     */
    private fun reportViewTime() {
        if (mVideoInfo == null) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis();
        val stayTime = currentTimeMillis - (mOpenDialogTimeTag ?: 0L)
        CommentStatistics.logStayCommentTime(mVideoInfo?.id, stayTime)
    }


    /**
     * Fills BaseParam with the business type, doc id and comment source, plus a
     * UnifiedStatBaseData that describes the video and device. If a service lookup or JSON
     * conversion throws, the warning is logged and the partly filled statBaseData is still
     * attached, keeping the fields set before the failure.
     */
    private fun getCommentBaseInfo(entity: DrareVanContentEntity): BaseParam {
        val params = BaseParam()
        params.businessType = "VIDEO"
        // 文章id为空时使用固定的视频id
        params.docId = entity.articleId.let {
            if (it.isEmpty()) "556275185628487680" else it
        }
        // A null comment source becomes an empty string.
        params.source = entity.getCommentSource()?:""
        var statBaseData = UnifiedStatBaseData()
        try {
            val videoArticle = entity.asVideoArticle()


            mActivity?.let {
                statBaseData.brand =
                    com.heytap.browser.tools.util.DeviceUtil.getPhoneBrand(it)
            }
            statBaseData.appSession =
                ServiceRouter.getService(IUniformLoginService::class.java)
                    .cookie
            // Cookies collected from the cookie service are serialized to a JSON string.
            statBaseData.abtCookies =
                JsonUnified.toJson(ServiceRouter.getService(ICookieService::class.java).collectCookies(null))
            statBaseData.businessType = "VIDEO"
            // Matches params.docId, fallback included, so stats and comment requests use the same
            // id.
            statBaseData.docId = params.docId
            statBaseData.url =
                videoArticle?.videoArticle?.video?.url
            statBaseData.commentUrl = videoArticle?.videoArticle?.cmtUrl
            statBaseData.title = videoArticle?.title
            statBaseData.mediaId =
                videoArticle?.publisherInfo?.id
            statBaseData.authorName = videoArticle?.publisherInfo?.name
            statBaseData.sourceMedia =
                videoArticle?.videoArticle?.sourceMedia
            statBaseData.articleType = "VIDEO"
            statBaseData.iflowSource = videoArticle?.source
            statBaseData.channelCategory = videoArticle?.reportInfo?.channelType
            statBaseData.channelName = videoArticle?.fromId
            statBaseData.channelSource = videoArticle?.videoArticle?.sourceName
        } catch (e: Exception) {
            LogDispatcher.instance.logWarn(TAG, "exception on init comment base info: ${e.message}")
        }

        params.statBaseData = statBaseData
        return params
    }

    /*************************************************************************/
    // for widget

    private fun initLiveDataEventListener(commentFragment: UnifiedAndroidCommentFragment) {
        // totolCount starts from the article's count when the listener is created. The listener
        // captures it, so it accumulates across count events for this fragment.
        val videoInfo = mVideoInfo?.asVideoArticle()
        var totolCount = videoInfo?.commentCount ?: 0
        commentFragment.addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            // Only these three event names are added to the observed list.
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add("event_comment_item_long_pressed")
                eventList.add("event_reply_item_long_pressed")
                eventList.add("yoli_widget_comment_num_change")
            }

            override fun onLiveDataEvent(event: String, data: EventData): Boolean {
                // Comment and reply clicks are re-posted under the private key as reply events.
                // Long presses may open the action dialog, and count changes retitle the toolbar.
                // Handled events return true and all others return false.
                when (event) {
                    "event_comment_item_click" -> {
                        //出现回复框事件
                        UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_reply_comment")
                            .postValue(data)
                        return true
                    }

                    "event_reply_item_click" -> {
                        //出现回复框事件
                        UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_reply_reply")
                            .postValue(data)
                        return true
                    }

                    "event_comment_item_long_pressed", "event_reply_item_long_pressed" -> {
                        //长按弹举报事件
                        val uniformLoginService = ServiceRouter.getService(IUniformLoginService::class.java)
                        // The action dialog appears only when canLaunchLogin returns false.
                        // requireActivity throws if the fragment is not attached.
                        val isLaunch = uniformLoginService.canLaunchLogin(commentFragment.requireActivity())
                        if (!isLaunch) {
                            (commentFragment.userActionEntry?.mListActionController)
                                ?.showCommentListActionDialog(data)
                        }

                        return true
                    }
                    "yoli_widget_comment_num_change" -> {
                        // num is the value posted by handleCommentCountChange and is added to the
                        // running total: 10 plus 2 shows 12, and a total of 0 leaves the count
                        // blank. A missing num changes nothing, but the event still counts as
                        // handled.
                        val commentCount: Int? = data.get("num")
                        commentCount?.apply {

                            totolCount += commentCount
                            if (totolCount == 0) {
                                getToolbar()?.apply {
                                    title = commentFragment.getString(R.string.yoli_comment_title, "")
                                }
                            } else {
                                getToolbar()?.apply {
                                    title = commentFragment.getString(R.string.yoli_comment_title, "$totolCount")
                                }
                            }

                        }


                        return true;
                    }

                }
                return false
            }
        })


    }

    /**
     * Only a CommentRootLayout delegate gets the listener. Each scroll callback posts its vertical
     * delta dy in a fresh EventData under the private key.
     */
    private fun initRecyclerListener(fragment: UnifiedAndroidCommentFragment) {
        if (fragment.viewDelegate != null && fragment.viewDelegate is CommentRootLayout) {
            (fragment.viewDelegate as CommentRootLayout).addScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val bus =
                        UnifiedLiveDataBus.get().with(mPrivateBusKey, "yoli_widget_comment_web_scroll")
                    val data = EventData.obtain()
                    data.put("yoli_widget_comment_web_scroll", dy)
                    bus.postValue(data)
                }
            })
        }
    }


    /**
     * setCommnentHeight reads this value only from initView and onConfigurationChanged, so it must
     * be set before initView to affect the first size.
     */
    fun setContentHeight(commentHeight: Int) {
        mContentHeight = commentHeight
    }

    /*************************************************************************/
    // 统一评论的埋点
    private fun initStatEventListener(fragment: UnifiedAndroidCommentFragment) {
        // One listener, tied to the fragment's lifecycle, observes the global bus for input
        // clicks, reply results and content events. The send success and failure events are
        // observed separately under the private key in onInitPrivateBusKey.
        val eventListener: BaseEventHandler = StatEventListener()

        // onEvent casts this owner back to UnifiedAndroidCommentFragment for successful sends.
        eventListener.setLifecycleOwner(fragment)


        val eventBus = EventBus.instance

        eventBus.observe2(CommentEvent::class.java, eventListener)


        eventBus.observe2(ReservedEventA::class.java, eventListener)
        eventBus.observe2(ReservedEventC::class.java, eventListener)
        eventBus.observe2(CommentContentPlaceholderStats::class.java, eventListener)
        eventBus.observe2(CommentContentClickTrack::class.java, eventListener)



        eventBus.observe2(ReplySuccessEvent::class.java, eventListener)//发送评论回复的事件
        eventBus.observe2(ReplyFailedEvent::class.java, eventListener)


    }

    /**
     * Maps comment events to CommentStatistics calls using the video id and recycles EventData in
     * the handled branches. Each fragment gets two instances: one on the global bus and one under
     * the private key.
     */
    inner class StatEventListener() : BaseEventHandler() {
        override fun getReporter(): EventReporter {
            // The uploader is chosen on each call, so reports made after onDestroy go to
            // NoopStatReporter.
            return if (mActivity != null) UnifiedStatUploader(mActivity!!) else NoopStatReporter()
        }

        override fun <T : BaseEvent> onEvent(eventType: Class<T>, eventData: EventData) {
            when (eventType) {
                /**
                 * 上传评论
                 */
                SendCommentSuccessTrack::class.java -> {
                    // The cast relies on the owner being the comment fragment, as both
                    // registrations set it. A successful send pauses scrolling and clears the
                    // empty state before logging.
                    val fragment = getLifecycleOwner() as UnifiedAndroidCommentFragment
                    fragment.viewHelper?.pauseScrolling()
                    (fragment.viewDelegate)?.setEmptyState(false)
                    CommentStatistics.logSendCommentResult(mVideoInfo?.id, false, null)
                    eventData.recycle()
                }

                // Reply results pass true as the second argument and send results pass false.
                // Successes pass a null error code; failures pass the event's errorCode.
                ReplySuccessEvent::class.java -> {
                    //评论成功

                    CommentStatistics.logSendCommentResult(
                        mVideoInfo?.id,
                        true,
                        null
                    )
                    eventData.recycle()
                }


                ReplyFailedEvent::class.java -> {
                    //上传评论失败
                    CommentStatistics.logSendCommentResult(
                        mVideoInfo?.id,
                        true,
                        eventData.get("errorCode")
                    )
                    eventData.recycle()
                }


                CommentEvent::class.java -> {
                    //点击评论输入框

                    CommentStatistics.logInputClick(mVideoInfo?.id, false)
                    eventData.recycle()
                }


                //评论列表拉取失败
                GetCommentListFailedEvent::class.java -> {
                    // Logged and recycled only when both the video and the activity are present.
                    mVideoInfo?.let {
                        mActivity?.let { activity ->
                            CommentStatistics.logCommentListFailed(
                                mVideoInfo?.id,
                                mVideoInfo?.asVideoArticle()?.videoArticle?.cmtUrl,
                                eventData.get("errorCode")
                            )
                            eventData.recycle()
                        }
                    }
                }

                // These event types are only recycled, with no statistic.
                ReservedEventA::class.java -> {
                    eventData.recycle()
                }

                //上传评论失败
                CommentSendFailedEvent::class.java -> {
                    CommentStatistics.logSendCommentResult(
                        mVideoInfo?.id,
                        false,
                        eventData.get("errorCode")
                    )
                    eventData.recycle()
                }

                ReservedEventC::class.java -> {
                    eventData.recycle()
                }

                CommentContentPlaceholderStats::class.java -> {
                    eventData.recycle()

                }

                CommentContentClickTrack::class.java -> {
                    //评论内容点击埋点
                    CommentStatistics.logClickComment(
                        mVideoInfo?.id
                    )
                    eventData.recycle()
                }

                ThumbUpCommentTrack::class.java -> {
                    eventData.recycle()
                }

                CommentThumbUpCancelEvent::class.java -> {
                    eventData.recycle()
                }
                else -> {}
            }
        }

        /**
         * Discards every report; used when no activity is available.
         */
        internal inner class NoopStatReporter : EventReporter {
            override fun report(
                context: Context,
                type: Int,
                category: String,
                event: String,
                fields: Map<String, String>
            ) {
            }
        }
    }


    /**
     * Posts the new total and article id as a TimedEvent on the app-wide event_comment channel.
     */
    private fun notifyHomePage2Update(commentSum: Long, articleId: String?) {
        LiveDataBus.get()
            .with("event_comment")
            .postValue(EventKeys.TimedEvent(commentSum, articleId));
    }

    /**
     * EventCommentCount combines the stored count with newNum. Its getCount result is written back
     * to the entity, then posted on COMMENT_COUNT_CHANGE_EVENT and, as a Long, on event_comment.
     */
    private fun handleCommentCountChange(newNum: Int) {
        // 将评论数量的变化发出去，更新Feed和详情
        mVideoInfo?.let { unifiedEntity ->
            val commentSumOld = unifiedEntity.asVideoArticle()?.commentCount ?: 0
            val eventCommentCount = EventCommentCount(unifiedEntity.articleId, commentSumOld, newNum)
            unifiedEntity.asVideoArticle()?.commentCount = eventCommentCount.getCount()
            LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT")
                .postValue(eventCommentCount)
            notifyHomePage2Update(
                unifiedEntity.asVideoArticle()?.commentCount?.toLong() ?: 0L,
                unifiedEntity.articleId
            )
        }

        // 使用当前实例的mPrivateBusKey，将评论数量的更新通知给widget的事件处理
        val data = EventData.obtain()
        data.put("num", newNum)
        UnifiedLiveDataBus.get()
            .with(mPrivateBusKey, "yoli_widget_comment_num_change")
            .postValue(data)
    }


}
