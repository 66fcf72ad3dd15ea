/*
 * Builds and tracks a single Android comment fragment for one video article, keeping the host
 * activity, the current article and the source-page info in singleton state that every callback
 * and event handler reads. getFragment has to run first. It stores that state, assembles the
 * fragment through AndroidCommentBuilder with Yoli factories, attaches the state callback, the
 * live-data listener and a lifecycle observer, and records the fragment's hashCode as fragmentId.
 * When the comment component later delivers its private bus key through CommentStateCallback,
 * registerBusEvents subscribes a CommentEventSubscriber, which turns comment events into
 * VideoStatReporter reports and comment-task records. updateArticle swaps the article and
 * refreshes the list, while each lifecycle observer clears the shared fragment reference only if
 * it belongs to the most recently built fragment.
 */
package com.heytap.yoli.common.comment

import android.content.Context
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import com.heytap.browser.tools.util.DeviceUtil
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.unified.comment.android.ui.UnifiedAndroidCommentFragment
import com.heytap.unified.comment.api.UnifiedCommentViewType
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.stat.ReplyFailedEvent
import com.heytap.unified.comment.base.common.stat.ReplySuccessEvent
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import com.heytap.unified.statistic.UnifiedStatBaseData
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.common.comment.bean.EventCommentCount
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.common.comment.view.CommentAttachmentViewFactory
import com.heytap.yoli.common.comment.view.CommentTipView
import com.heytap.yoli.common.comment.view.CommentUserActionFactory
import com.heytap.yoli.common.comment.view.YoliCommentController
import com.heytap.yoli.common.comment.view.YoliCommentListActionController
import com.heytap.yoli.common.comment.view.YoliCommentViewFactory
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.comment.config.AndroidCommentBuilder
import app.comment.config.CommentBuilderFactory
import app.comment.event.CommentEvent
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventBus
import app.event4.EventData
import app.event4.EventReporter
import app.config9.LogDispatcher
import app.log4.YoliLog
import app.service.ServiceRouter
import app.event.track.CommentContentClickTrack
import app.event.track.CommentContentPlaceholderStats
import app.event.track.CommentListReport
import app.event.track.CommentSendFailedEvent
import app.event.track.CommentThumbUpCancelEvent
import app.event.track.ReservedEventC
import app.event.track.GetCommentListFailedEvent
import app.event.track.ReservedEventA
import app.event.track.SendCommentSuccessTrack
import app.event.track.ThumbUpCommentTrack
import app.stats.UnifiedStatUploader
import app.activitystack.TabLayoutConfig
import app.video2.CategoryResolver
import app.video2.VideoStatReporter
import java.lang.ref.WeakReference

/**
 * yoli 的原生评论内容
 */
object NativeCommentManager {

    /**
     * Log tag shared by the lifecycle observer's debug output, the comment-task info log and the
     * warning in createBaseParam.
     */
    private val TAG = "NativeCommentManager"

    /**
     * Set in getFragment and cleared only by that activity's own onDestroy; every statistic report
     * is wrapped in activity?.let, so while it is null those reports are skipped and getReporter
     * falls back to NoOpEventReporter.
     */
    private var activity: FragmentActivity? = null

    /**
     * 当前文章数据
     */
    var currentArticle: UnifiedVideoArticleEntity? = null

    /**
     * 当前评论 fragment
     */
    private var commentFragment: UnifiedAndroidCommentFragment? = null

    /**
     * 当前 fragment 的 hashCode
     */
    private var fragmentId = 0

    /**
     * Passed to YoliCommentController and CommentUserActionFactory at build time, and read again
     * by getPageId whenever the article's styleType is not 49.
     */
    var sourcePageInfo: SourcePageInfo? = null

    /**
     * 打开评论时是否显示输入框
     */
    private var showInputOnStart: Boolean? = null

    /**
     * Empty until onInitPrivateBusKey supplies it; the keyed subscriptions in registerBusEvents
     * and the reply forwarding in CommentLiveDataListener use whatever value it holds at that
     * moment.
     */
    private var busKey = ""

    /**
     * 首次收到评论列表事件时需要刷新一次
     */
    private var needsFocusOnShow = true

    //首次 onResume 时需要注册滚动监听
    private var needsRebind = true

    /**
     * Bound to one fragment through the id captured at build time; because the manager is a
     * singleton and a later getFragment overwrites commentFragment, comparing ids keeps an older
     * fragment from tearing down a newer one, and the TabLayoutConfig is held weakly so the
     * observer does not keep it alive.
     */
    class NativeCommentLifecycleObserver(
        val fragmentId: Int,
        val callback: WeakReference<TabLayoutConfig>?
    ) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "fragmentId = ${fragmentId} ,mCurFragmentId = ${NativeCommentManager.fragmentId}")
            }
            // Example: fragment A is built with id 11, then a second getFragment builds B with id
            // 22; when A is destroyed, 11 != 22 and commentFragment keeps pointing at B.
            if (fragmentId == NativeCommentManager.fragmentId) {
                // The list action controller is detached before the reference is dropped, and
                // needsRebind is reset so the next fragment's onResume attaches its own scroll
                // listener.
                commentFragment?.userActionEntry?.mListActionController = null
                commentFragment = null
                needsRebind = true
            }
        }

        /**
         * Runs on every resume, but the scroll listener is added only once per fragment through
         * needsRebind; without the flag each resume would stack another listener on the list.
         */
        override fun onResume(owner: LifecycleOwner) {
            (commentFragment?.viewDelegate as? CommentRootLayout)?.apply {
                // This return leaves onResume itself, not just the apply block.
                if (!needsRebind) {
                    return
                }
                needsRebind = false
                (commentFragment?.viewDelegate as CommentRootLayout).addScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // canScrollVertically(-1) is true while the list is scrolled away from
                            // its top, so the tab layout line appears once content is scrolled and
                            // disappears at the top.
                            val canScrollUp = recyclerView.canScrollVertically(-1)
                            callback?.get()?.enableTabLayoutLine(canScrollUp)
                        }
                    }
                )
            }
        }

        /**
         * Pushes the current article to the list action controller on every start, so an article
         * set by updateArticle while the fragment was stopped still reaches it.
         */
        override fun onStart(owner: LifecycleOwner) {
            if (commentFragment?.userActionEntry?.mListActionController is YoliCommentListActionController) {
                (commentFragment?.userActionEntry?.mListActionController as YoliCommentListActionController).setEntity(currentArticle)
            }
            // The == true comparison treats null like false; the flag is cleared before the dialog
            // opens so later starts do not reopen the input, and the open-page statistic is logged
            // first.
            if (showInputOnStart == true) {
                showInputOnStart = false
                reportArticleId()
                commentFragment?.userActionEntry?.mBottomBarController?.showCommentInputDialog(null, isReply = false)
            }
        }
    }

    /**
     * A null entity or a detached fragment is ignored and the previous article stays in place;
     * with no fragment built at all, the article is still replaced but nothing is refreshed.
     */
    fun updateArticle(entity: UnifiedVideoArticleEntity?) {
        if (entity == null) {
            return
        }
        if (commentFragment?.detached == true) {
            return
        }
        currentArticle = entity
        commentFragment?.refresh()
        if (commentFragment?.userActionEntry?.mListActionController is YoliCommentListActionController) {
            (commentFragment?.userActionEntry?.mListActionController as YoliCommentListActionController).setEntity(
                NativeCommentManager.currentArticle)
        }
    }

    /**
     * Must be called before the other members can do anything useful, since it sets activity,
     * currentArticle, sourcePageInfo and commentFragment, which all of them read.
     */
    fun getFragment(
        activity: FragmentActivity,
        entity: UnifiedVideoArticleEntity?,
        reportInfo: SourcePageInfo?,
        showInputOnStart: Boolean,
        @ColorRes backgroundColorRes: Int,
        callBack: TabLayoutConfig
    ): Fragment {
        NativeCommentManager.showInputOnStart = showInputOnStart
        NativeCommentManager.activity = activity
        // Identity comparison with the owner means a previous activity's destroy cannot clear a
        // newer activity stored by a later call; each call adds another such observer.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (NativeCommentManager.activity === owner) {
                    NativeCommentManager.activity = null
                }
            }
        })
        // The entity may be null, in which case createBaseParam falls back to its fixed docId and
        // empty strings.
        currentArticle = entity
        this.sourcePageInfo = reportInfo
        val builder = CommentBuilderFactory.createBuilder(UnifiedCommentViewType.TYPE_ANDROID) as AndroidCommentBuilder

        val fragment = builder
            .setCommentViewFactory(YoliCommentViewFactory())
            .setCommentController(YoliCommentController(this.sourcePageInfo))
            .setAttachmentViewFactory(CommentAttachmentViewFactory(backgroundColor = ContextCompat.getColor(activity, backgroundColorRes)))
            .setActivity(activity)
            .setUserActionFactory(CommentUserActionFactory(this.sourcePageInfo, backgroundColorRes))
            .setConfig(CommentConfigProvider.createConfig())
            .build() as UnifiedAndroidCommentFragment
        // The callback keeps the fragment so that onInitPrivateBusKey can later register the event
        // subscriber with this fragment as its lifecycle owner.
        fragment.stateCallBack = CommentStateCallback(fragment)
        addLiveDataListener(fragment)
        (fragment.viewDelegate as? CommentRootLayout)?.apply {
            // 设置底部tip
            getFooterAdapter().setFooterTextSet(CommentTipView(activity))
        }
        // The new fragment replaces any earlier one in the shared field, and its hashCode becomes
        // the id that the lifecycle observers compare against.
        commentFragment = fragment
        fragmentId = commentFragment.hashCode()
        // The observer copies the id now, so later calls change NativeCommentManager.fragmentId
        // but not this observer's value.
        fragment.lifecycle.addObserver(NativeCommentLifecycleObserver(fragmentId, WeakReference(callBack)))
        return fragment
    }

    /**
     * Logs a null id when no article is set.
     */
    private fun reportArticleId() {
        CommentStatistics.logOpenCommentPage(currentArticle?.id)
    }

    /**
     * Trace: styleType 49 gives "2001"; otherwise a null or empty pageID gives "6001"; otherwise
     * the pageID itself, so styleType 10 with pageID "3005" yields "3005".
     */
    private fun getPageId(): String {
        return if (currentArticle?.styleType == 49) {
            "2001"
        } else if (sourcePageInfo?.pageID.isNullOrEmpty()) {
            "6001"
        } else {
            sourcePageInfo!!.pageID!!
        }
    }

    /**
     * Receives the comment component's lifecycle and count callbacks; the show, close and
     * window-layout hooks are left empty.
     */
    class CommentStateCallback constructor(val fragment: UnifiedAndroidCommentFragment) : IUnifiedCommentCallBack {
        override fun onShowComment(comment: String) {
        }

        override fun onCloseComment() {
        }

        /**
         * With no article, the old count is 0 and the id is empty; the event is still posted, but
         * there is no article to store the new count on.
         */
        override fun onCommentNumChange(num: Int) {
            val oldCount = currentArticle?.commentCount ?: 0
            val id = currentArticle?.articleId ?: ""
            val comment = EventCommentCount(id, oldCount, num)
            //设置新的
            currentArticle?.commentCount = comment.getCount()
            // Other screens observing "COMMENT_COUNT_CHANGE_EVENT" on LiveDataBus receive the id,
            // the old count and the new count.
            LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT")
                .postValue(comment)
        }

        override fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {
            // postValue hands the value over asynchronously to the main thread, built from
            // whatever article is current when this runs.
            baseParamData.postValue(createBaseParam(currentArticle))
        }

        /**
         * Event registration waits until this point because the keyed subscriptions need the
         * private bus key; each call registers one more subscriber.
         */
        override fun onInitPrivateBusKey(privateBusKey: String) {
            NativeCommentManager.busKey = privateBusKey
            registerBusEvents(fragment)
        }

        override fun onInitDialogFragmentLayoutParam(window: Window) {
        }
    }

    class CommentLiveDataListener(val fragment: UnifiedAndroidCommentFragment) : UnifiedLiveDataEventListener {
        /**
         * Only these three event names are added to the observed list.
         */
        override fun onInitObserveEventList(eventList: MutableList<String>) {
            eventList.add("event_comment_item_long_pressed")
            eventList.add("event_reply_item_long_pressed")
            eventList.add("yoli_widget_comment_hide_soft_input")
        }

        override fun onLiveDataEvent(eventType: String, eventData: EventData): Boolean {
            // A tap on a comment or a reply is re-posted on the private bus under the matching
            // reply event, keyed by busKey.
            return when (eventType) {
                "event_comment_item_click" -> {
                    UnifiedLiveDataBus.get().with(busKey, "event_reply_comment")
                        .postValue(eventData)
                    true
                }

                "event_reply_item_click" -> {
                    UnifiedLiveDataBus.get().with(busKey, "event_reply_reply")
                        .postValue(eventData)
                    true
                }

                "event_comment_item_long_pressed",
                "event_reply_item_long_pressed" -> {
                    // When canLaunchLogin returns true, no dialog is shown; otherwise the list
                    // action controller shows its action dialog for the pressed item, and both
                    // paths return true.
                    val loginService = ServiceRouter.getService(IUniformLoginService::class.java)
                    if (loginService.canLaunchLogin(fragment.requireActivity())) {
                        true
                    } else {
                        val curActivity = fragment.userActionEntry.mListActionController
                        curActivity?.showCommentListActionDialog(eventData)
                        true
                    }
                }

                "yoli_widget_comment_hide_soft_input" -> {
                    // Uses the manager's current commentFragment rather than this listener's
                    // fragment, and recycles the event data before returning false.
                    commentFragment?.userActionEntry?.mBottomBarController?.hideKeyBoard()
                    eventData.recycle()
                    false
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Each call attaches a new listener bound to the given fragment.
     */
    private fun addLiveDataListener(fragment: UnifiedAndroidCommentFragment) {
        fragment.addLiveDataEventListener(CommentLiveDataListener(fragment))
    }

    /**
     * One handler serves every subscribed event class and branches on the class; most branches
     * read the event data first and then recycle it, so reads must stay ahead of recycle().
     */
    class CommentEventSubscriber : BaseEventHandler() {
        override fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData) {
            // After a successful send, scrolling is paused and the empty state is turned off; the
            // casts rely on registerBusEvents having set the fragment as lifecycle owner.
            if (eventType == SendCommentSuccessTrack::class.java) {
                (getLifecycleOwner() as UnifiedAndroidCommentFragment).viewHelper?.pauseScrolling()
                (getLifecycleOwner() as UnifiedAndroidCommentFragment).viewDelegate?.setEmptyState(false)
                val category = CategoryResolver.getCategory(currentArticle)
                // The tenth reporting argument is 0 here and 1 in the reply-success branch, which
                // also passes the article source instead of an empty string.
                activity?.let { VideoStatReporter.reportCommentWording(it, getPageId(), 0, "", 0, currentArticle?.articleId, "", currentArticle?.title, category, 0, "") }
                // The content is read from extras before data.recycle(); a missing value reaches
                // the task check as null and is then checked as an empty string.
                val content = data.extras?.get("commentContent")?.toString()
                //检查评论如果满足条件，则记录评论任务
                checkAndRecordCommentTask(content)
                data.recycle()
            } else if (eventType == ReplySuccessEvent::class.java) {
                val category = CategoryResolver.getCategory(currentArticle)
                activity?.let {
                    VideoStatReporter.reportCommentWording(
                        it, getPageId(), 0, "", 0, currentArticle?.articleId, "", currentArticle?.title, category, 1, currentArticle?.source
                    )
                }
                val content = data.extras?.get("commentContent")?.toString()
                checkAndRecordCommentTask(content)
                data.recycle()
            } else if (eventType == ReplyFailedEvent::class.java) {
                val category = CategoryResolver.getCategory(currentArticle)
                activity?.let {
                    VideoStatReporter.reportCommentFailed(it, getPageId(), 0, "", 0, currentArticle?.articleId, category, currentArticle?.title, data.get("errorCode") as String?, 1, currentArticle?.source)
                }
                data.recycle()
            } else if (eventType == CommentEvent::class.java) {
                val category = CategoryResolver.getCategory(currentArticle)
                activity?.let {
                    VideoStatReporter.reportCommentSubmit(
                        it, getPageId(), 0, "", 0, currentArticle?.articleId, category, currentArticle?.source
                    )
                }
                data.recycle()
            } else if (eventType == CommentListReport::class.java) {
                // 从入口直接过来的, 第一次刷评论后，刷新评论数据
                if (needsFocusOnShow) {
                    // The refresh is posted to the view so it runs after the current event, and
                    // the flag is cleared even when the view is null, so only the first list
                    // report can trigger it.
                    commentFragment?.view?.post(Runnable { refreshFragment() })
                    needsFocusOnShow = false
                }
            } else if (eventType == GetCommentListFailedEvent::class.java) {
                // Without an article or an activity this branch returns before reporting or
                // recycling.
                if (currentArticle == null || activity == null) {
                    return
                }
                // Same choice as getPageId except that styleType 49 maps to "2002" here.
                val pageId = if (currentArticle!!.styleType == 49) {
                    "2002"
                } else if (sourcePageInfo?.pageID.isNullOrEmpty()) {
                    "6001"
                } else {
                    sourcePageInfo!!.pageID!!
                }
                activity?.let {
                    VideoStatReporter.reportUrlFailure(
                        it, pageId, 0, "", 0, currentArticle?.articleId, currentArticle?.videoArticle?.cmtUrl, data.get("errorCode") as String?
                    )
                }
                data.recycle()
            } else if (eventType == ReservedEventA::class.java) {
                data.recycle()
            } else if (eventType == CommentSendFailedEvent::class.java) {
                val category = CategoryResolver.getCategory(currentArticle)
                // errorCode is turned into text with toString, so any value type is accepted,
                // while the reply-failed branch casts it to String?.
                val content = data.get<Any>("errorCode")?.toString()
                activity?.let { VideoStatReporter.reportCommentFailed(it, getPageId(), 0, "", 0, currentArticle?.articleId, category, currentArticle?.title, content, 0, "") }
                data.recycle()
            } else if (eventType == ReservedEventC::class.java) {
                // styleType 48 gives "shortVideo"; any other style, or a null article, gives
                // "smallVideo".
                val playSource = if (currentArticle != null && currentArticle!!.styleType == 48) "shortVideo" else "smallVideo"
                activity?.let {
                    VideoStatReporter.reportVideoContent(
                        it,
                        getPageId(),
                        -1,
                        "-1",
                        -1,
                        currentArticle?.articleId,
                        playSource,
                        currentArticle?.title,
                        currentArticle?.videoArticle?.url,
                        data.get("reason") as String?,
                        "",
                        currentArticle?.source
                    )
                }
                data.recycle()
            } else if (eventType == CommentContentPlaceholderStats::class.java) {
                activity?.let {
                    VideoStatReporter.reportVideoPlay(
                        it, getPageId(), 0, "", 0, currentArticle
                    )
                }
                data.recycle()
            } else if (eventType == CommentContentClickTrack::class.java) {
                activity?.let {
                    VideoStatReporter.reportVideoComment(
                        it, getPageId(), 0, "", 0, currentArticle
                    )
                }
                data.recycle()
            } else if (eventType == ThumbUpCommentTrack::class.java) {
                activity?.let {
                    VideoStatReporter.reportVideoShare(
                        it, getPageId(), 0, "", 0, currentArticle
                    )
                }
                data.recycle()
            } else if (eventType == CommentThumbUpCancelEvent::class.java) {
                activity?.let {
                    VideoStatReporter.reportVideoDetail(
                        it, getPageId(), 0, "", 0, currentArticle
                    )
                }
                data.recycle()
            }
        }

        /**
         * Scrolling is paused before the refresh is requested.
         */
        private fun refreshFragment() {
            commentFragment?.viewDelegate?.pauseScrolling()
            commentFragment?.refresh()
        }

        /**
         * A fresh UnifiedStatUploader is built for the current activity on every call; once the
         * activity is gone, reports go to the no-op reporter and are dropped.
         */
        override fun getReporter(): EventReporter {
            return activity?.let { UnifiedStatUploader(it) } ?: NoOpEventReporter()
        }

        class NoOpEventReporter : EventReporter {
            override fun report(context: Context, type: Int, category: String, name: String, extras: Map<String, String>) {
                // do nothing
            }
        }
    }

    /**
     * CommentEvent is observed without a key through observe2, while every other class is tied to
     * the busKey value current at this call, so a later key change does not move existing
     * subscriptions.
     */
    private fun registerBusEvents(fragment: UnifiedAndroidCommentFragment) {
        val subscriber = CommentEventSubscriber()
        subscriber.setLifecycleOwner(fragment)
        EventBus.observe2(CommentEvent::class.java, subscriber)
        EventBus.observeKeyed(busKey, ThumbUpCommentTrack::class.java, subscriber)
        EventBus.observeKeyed(busKey, CommentThumbUpCancelEvent::class.java, subscriber)
        EventBus.observeKeyed(busKey, ReservedEventA::class.java, subscriber)
        EventBus.observeKeyed(busKey, SendCommentSuccessTrack::class.java, subscriber)
        EventBus.observeKeyed(busKey, ReservedEventC::class.java, subscriber)
        EventBus.observeKeyed(busKey, CommentContentPlaceholderStats::class.java, subscriber)
        EventBus.observeKeyed(busKey, CommentContentClickTrack::class.java, subscriber)
        EventBus.observeKeyed(busKey, ReplySuccessEvent::class.java, subscriber)
        EventBus.observeKeyed(busKey, ReplyFailedEvent::class.java, subscriber)
        EventBus.observeKeyed(busKey, CommentSendFailedEvent::class.java, subscriber)
    }

    private fun checkAndRecordCommentTask(content: String?) {
        // Null content is checked as an empty string. When it passes, the task is recorded only
        // if currentArticle is set.
        if (CommentTaskChecker.isValidComment(content.orEmpty())) {
            currentArticle?.let {
                // Records the task in the shared TaskRecordModel instance under the article's
                // articleId, using the fixed arguments 19 and 0.
                TaskRecordModel.getInstance()
                    .updateTaskRecord(19, it.articleId, 0)
            }
        } else {
            // The raw content is logged as is, including when it is null.
            YoliLog.info(TAG, "commentTask,comment is invalid,comment:%s", content)
        }
    }

    /**
     * Builds the fixed "VIDEO" business parameters; the statistic fields are filled inside a try,
     * so an exception from a service lookup or the JSON conversion leaves the remaining fields
     * unset while still returning the param with partial data.
     */
    private fun createBaseParam(entity: UnifiedVideoArticleEntity?): BaseParam {
        val param = BaseParam()
        param.businessType = "VIDEO"
        // A null entity or articleId falls back to this fixed document id, and data.docId below
        // copies it so both objects carry the same id.
        param.docId = entity?.articleId ?: "556275185628487680"
        param.source = entity?.videoArticle?.source ?: ""
        val data = UnifiedStatBaseData()
        try {
            // Brand is filled only while the activity is still held.
            if (activity != null) {
                data.brand = DeviceUtil.getPhoneBrand(activity)
            }
            data.appSession = ServiceRouter.getService(IUniformLoginService::class.java).getCookie()
            data.abtCookies = JsonUnified.toJson(ServiceRouter.getService(ICookieService::class.java).collectCookies(null))
            data.businessType = "VIDEO"
            data.docId = param.docId
            data.url = entity?.videoArticle?.video?.url
            data.commentUrl = entity?.videoArticle?.cmtUrl
            data.title = entity?.title
            data.mediaId = entity?.publisherInfo?.id
            data.authorName = entity?.publisherInfo?.name
            data.sourceMedia = entity?.videoArticle?.sourceMedia
            data.articleType = "VIDEO"
            data.iflowSource = entity?.source
            data.channelCategory = entity?.reportInfo?.channelType //频道大类
            data.channelName = entity?.fromId //频道名
            data.channelSource = entity?.videoArticle?.sourceName  //来源渠道原始
        } catch (t: Exception) {
            LogDispatcher.logWarn(TAG, "exception on init comment base info: ${t.message}")
        }
        param.statBaseData = data
        return param
    }
}
