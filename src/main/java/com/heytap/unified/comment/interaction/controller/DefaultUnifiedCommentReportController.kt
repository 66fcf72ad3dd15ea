/*
 * Runs a comment-report screen. onCreate opens a main-thread coroutine scope and keeps a weak
 * reference to the activity. onResume sets up the view and fetches the reason list. Ticks in the
 * list adapter come back through onSelectChanged into a sparse set of reason ids, and
 * reportComment sends those ids with the target fields to the repository. Outcomes go out as keyed
 * EventBus events under mPrivateBusKey, as a live-data post on success, and as toasts, while error
 * codes are routed by handleResponseError. onDestroy cancels the scope and resets state so that
 * onCreate can run again; setCommentReportView must come before any call that reads the view.
 */
package com.heytap.unified.comment.interaction.controller

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.widget.Checkable
import androidx.core.util.keyIterator
import androidx.core.util.remove
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import comment.api.ReportCommentApi
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportController
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.comment.interaction.model.CommentReportRepository
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentReportView
import com.heytap.unified.comment.interaction.view.activity.UnifiedCommentReportListAdapter
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.unifiedcomment.webservice.BaseResponse
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import app.event4.EventBus
import app.event4.EventData
import app.config9.LogDispatcher
import app.comment.param.ReportParam
import app.toast.ToastManager
import app.event.track.CommentReportFailedTrack
import track.CommentReportStartTrack
import app.event.track.CommentReportSuccessTrack
import app.event.track.CommentReportTrack
import app.event.track.ReportReasonListEvent
import app.event.track.ReportReasonListFailedEvent
import app.event.track.ReportReasonListSuccessEvent
import app.event.track.ReportReasonStayStats
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 默认的评论举报控制器：拉取举报原因列表、提交举报，并上报相应的统计事件。
 *
 * 网络请求通过 coroutineScope 启动，协程异常由 CoroutineExceptionHandler 捕获并记录。
 */
open class DefaultUnifiedCommentReportController : IUnifiedCommentReportController {

    private val logTag = "DefaultUnifiedCommentReportController"

    /**
     * Lateinit and assigned only by setCommentReportView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCommentReportView: IUnifiedCommentReportView

    /** 弱引用持有 Activity */
    var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * The JvmName rename keeps this getter from clashing on the JVM with the getActivity()
     * override below, which has the same signature.
     */
    @get:JvmName("activityOrNull")
    val activity: FragmentActivity?
        get() = activityRef?.get()

    /**
     * Returns null once the activity has been collected or after onDestroy has cleared
     * activityRef.
     */
    override fun getActivity(): FragmentActivity? = activity
    
    private var privateBusKey: String = ""

    /** 私有事件总线 key，统计事件均以此 key 发送 */
    override var mPrivateBusKey: String
        get() = privateBusKey
        set(value) {
            privateBusKey = value
        }

    /** 协程作用域，Activity 销毁时统一取消 */
    var coroutineScope: CoroutineScope? = null

    /** 举报接口的数据源 */
    var reportRepository: ReportCommentApi = createRepository()

    /**
     * 本次举报目标的详细信息，使用的字段：
     * - commentId / commentContent：被举报评论的 ID 与内容
     * - replyId / replyContent：被举报回复的 ID 与内容
     * - attach：随举报提交的附加信息
     * - beReportedId：被举报用户的 ID
     */
    private var targetInfo: Map<String, String>? = null

    override var otherInfo: Any? = null

    /** 上一次被选中的 CheckBox，单选场景下用于取消其他选中项 */
    private var lastChecked: Checkable? = null

    /** 基础请求参数，由 updateBaseParam 设置，网络请求前读取 */
    private var baseParam: BaseParam? = null

    /** 举报原因列表是否已拉取成功 */
    private var viewInitialized = false

    /** 计时器：测量举报原因列表的网络加载耗时 */
    private val loadDuration: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()

    /** 计时器：测量举报页面的停留总时长（从 onResume 到 onStop） */
    private val pageDuration: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()

    /** 计时器：测量用户提交举报到接口成功返回的耗时 */
    private val reportDuration: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()

    /** 举报原因列表已返回、loadDuration 可计入 onStop 的 loadingTime 时为 true，onStop 后复位 */
    private var loadTimingActive = false

    /**
     * 本次已勾选的举报原因 ID 集合（key = reasonId，value = 1）。
     */
    val reasonSelectedList: SparseIntArray by lazy { SparseIntArray() }

    /** The ticked reasons, under the name the report screens read them by. */
    val selectedReasons: SparseIntArray
        get() = reasonSelectedList

    /** The report view set through setCommentReportView. */
    val reportView: IUnifiedCommentReportView
        get() = mCommentReportView

    /** 当前已勾选的举报原因 ID，单选场景下即最后一次选中的 ID */
    private var selectedReasonId : Int = -1

    // ===================================================================
    // RecyclerView.Adapter
    // ===================================================================

    /** RecyclerView 适配器，懒初始化，供 mCommentReportView 绑定列表 */
    var listAdapter: UnifiedCommentReportListAdapter? = null

    /** 标记 onCreate 是否已调用，用于确保初始化只执行一次 */
    var created = false

    /**
     * This is called from the field initializer, so it runs before a subclass's own fields are
     * set; an override must not depend on them.
     */
    open fun createRepository(): ReportCommentApi = CommentReportRepository()

    /**
     * The cast is unchecked, so the caller's T has to match the holder type the adapter really
     * uses, or a ClassCastException appears later at bind time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : RecyclerView.ViewHolder> getRecyclerViewAdapter(): RecyclerView.Adapter<T> {
        // The adapter is built once and cached, and onDestroy nulls the cache so the next call
        // builds a fresh one around the current view.
        var adapter = listAdapter
        if (adapter == null) {
            adapter = UnifiedCommentReportListAdapter(this, mCommentReportView)
            listAdapter = adapter
        }
        return adapter as RecyclerView.Adapter<T>
    }

    override fun createContentView(): View? = mCommentReportView.createContentView()

    override fun getTargetInfo(): Map<String, String>? = targetInfo

    override fun setTargetInfo(targetInfo: Map<String, String>) {
        this.targetInfo = targetInfo
    }

    override fun setCommentReportView(commentReportView: IUnifiedCommentReportView) {
        mCommentReportView = commentReportView
    }

    override fun updateBaseParam(param: BaseParam) {
        baseParam = param
    }

    /**
     * Because this returns true, the single-choice branch in onSelectChanged only runs in a
     * subclass that overrides this to return false.
     */
    override fun isEnableMultiChoice(): Boolean = true

    /**
     * With the created guard, repeated calls keep the first activity and scope until onDestroy
     * resets the flag.
     */
    override fun onCreate(activity: FragmentActivity) {
        if (!created) {
            activityRef = WeakReference(activity)
            // SupervisorJob keeps one failed request from cancelling the scope or the other
            // requests, and Dispatchers.Main starts each launched block on the main thread.
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            created = true
        }
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onStart() {}

    override fun onPause() {}

    override fun onDestroy() {
        // 仅当作用域带有 Job 时才取消其中的协程
        val job = coroutineScope?.coroutineContext?.get(Job)
        // CoroutineScope.cancel throws IllegalStateException when the context has no Job, which is
        // why the cancel happens only inside this branch.
        if (job != null) {
            LogDispatcher.debug(logTag, "Cancel jobs with coroutineScope onActivityDestroyed.")
            coroutineScope?.cancel()
        } else {
            LogDispatcher.debug(logTag, "CoroutineScope no need to be cancelled because it does not have a job onActivityDestroyed.")
        }
        if(mCommentReportView is DefaultUnifiedCommentReportView){
            (mCommentReportView as DefaultUnifiedCommentReportView).releaseViews()
        }
        coroutineScope = null
        activityRef = null
            targetInfo = null
        otherInfo = null
        lastChecked = null
        selectedReasonId = -1
        // Clearing the selection and viewInitialized means that after the next onCreate, onResume
        // sets up the view and fetches the reasons again.
        reasonSelectedList.clear()
        listAdapter = null
        viewInitialized = false
        created = false
    }

    override fun onResume() {
        // Paired with onFocus(false) in onStop, so pageDuration covers the time between the two
        // calls.
        pageDuration.onFocus(true)
        // viewInitialized becomes true only after a successful fetch, so every resume after a
        // failed or pending load calls initView and requests again.
        if (!viewInitialized) {
            mCommentReportView.initView()
            requestReportReasonList()
        }
    }

    override fun onStop() {
        pageDuration.onFocus(false)
        val data = EventData.obtain()
        // For example, a page time of 5000 and a load time of 1200 give dur 3800 and loadingTime
        // 1200; with no returned list since the last stop, loadingTime is 0 and dur is the full
        // page time. Clearing the flag stops the same load time from being subtracted at a later
        // stop.
        val loadingTime = if (loadTimingActive) loadDuration.duration else 0L
        loadTimingActive = false
        data.put("dur", pageDuration.duration - loadingTime)
        data.put("loadingTime", loadingTime)
        EventBus.postKeyed(mPrivateBusKey, ReportReasonStayStats::class.java, data)
    }

    /**
     * In multi-choice, ticking 3 and then 7 gives the set {3, 7}, and unticking 3 leaves {7}. In
     * single-choice, ticking a different id unticks the previous Checkable and drops the previous
     * id, so only the newest tick stays.
     */
    override fun onSelectChanged(view: Checkable, reasonId: Int, detail: String, checked: Boolean) {
        if (checked) {
            reasonSelectedList.put(reasonId, 1)
            if (!isEnableMultiChoice() && selectedReasonId != reasonId) {
                lastChecked?.isChecked = false
                // The core-ktx remove(key, value) drops the entry only if it maps to 1, which
                // every put here stores; with selectedReasonId at -1 it removes nothing.
                reasonSelectedList.remove(selectedReasonId, 1)
            }
            lastChecked = view
            selectedReasonId = reasonId
        } else {
            // Unticking leaves lastChecked and selectedReasonId as they were.
            reasonSelectedList.remove(reasonId, 1)
        }
        // The button's enabled state and its colour both follow the whole selection count.
        updateSubmitButton(reasonSelectedList.size() > 0)
    }


    /**
     * 更新「提交」按钮的状态：
     * - 文字颜色：已选原因数量大于 0 时为黑色，否则为灰色
     * - 可用与可点击：由 isEnable 决定
     *
     * @param isEnable 是否允许提交（由 onSelectChanged 根据已选原因数量传入）
     */
    open fun updateSubmitButton(isEnable: Boolean) {
        // Any other view implementation is left as it is; a subclass can override this method to
        // handle its own view.
        val view = mCommentReportView as? DefaultUnifiedCommentReportView ?: return
        // The colour follows the selection size and not isEnable, so the two agree only as long as
        // callers pass the same condition, as onSelectChanged does.
        val color = if (reasonSelectedList.size() > 0) {
            Color.parseColor("#000000")
        } else {
            Color.parseColor("#26000000")
        }
        view.actionView?.setTextColor(color)
        view.actionView?.setEnabled(isEnable)
        view.actionView?.setClickable(isEnable)
    }

    override fun reportComment(retryCount: Int) {
        val currentActivity = this.activity
        // The offline check runs only while the activity is reachable; with no activity the
        // request still goes ahead.
        if (currentActivity != null && !HttpUtil.isNetworkAvailable(currentActivity)) {
            ToastManager.showResourceToast(currentActivity, 2131888307, 300)
            return
        }
        reportSubmitStart()
        val param = ReportParam()
        // The base params are copied first, and each targetInfo field then overrides the param
        // only when that key is present.
        baseParam?.let { param.init(it) }
        targetInfo?.get("commentId")?.let { param.commentId = it }
        targetInfo?.get("replyId")?.let { param.replyId = it }
        targetInfo?.get("attach")?.let { param.attach = it }
        // SparseIntArray keeps its keys sorted, so the ids are joined in ascending order: ticking
        // 7 and then 3 gives "3,7".
        var index = 0
        var reasons = ""
        for (reasonId in reasonSelectedList.keyIterator()) {
            reasons = if (index == 0) {
                reasons + reasonId
            } else {
                "$reasons,$reasonId"
            }
            index++
        }
        // With nothing ticked, reportReasonIds is not assigned, but the CommentReportTrack event
        // is still posted.
        if (index > 0) {
            param.reportReasonIds = reasons
        }
        val reasonData = EventData.obtain()
        reasonData.put("reason", reasons)
        EventBus.postKeyed(mPrivateBusKey, CommentReportTrack::class.java, reasonData)
        reportDuration.onFocus(true)
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            LogDispatcher.error(logTag, "reportComment exception: msg=${exception.message}")
        }
        // Nothing is launched while coroutineScope is null, which is before onCreate or after
        // onDestroy, even though the start and reason events have already been posted.
        coroutineScope?.launch(exceptionHandler) {
            val response = reportRepository.reportComment(param.toUnifiedRequestParam())
            // Code 0 means success; any other code posts the failure event, logs it and hands it
            // to handleResponseError, with reportComment as the retry action.
            if (response.code == 0) {
                reportDuration.onFocus(false)
                // The success live-data post needs targetInfo, because the map itself is what gets
                // sent as key_report_info.
                targetInfo?.let { info ->
                    val liveData = UnifiedLiveDataBus.getInstance()
                        .with(mPrivateBusKey, "event_report_comment_success")
                    val data = EventData.obtain()
                    data.put("key_report_info", info)
                    liveData.postValue(data)
                }
                reportSubmitDuration(reportDuration)
                // The activity is read again inside the runnable, because the weak reference may
                // be cleared between posting and running.
                activity?.runOnUiThread {
                    activity?.let { act ->
                        ToastManager.showResourceToast(act, 2131888317, 0)
                        // On API levels above 29, finishing is delayed by 500 ms through a Handler
                        // on the current looper, which is the main one inside runOnUiThread.
                        if (Build.VERSION.SDK_INT > 29) {
                            Handler().postDelayed({ act.finish() }, 500L)
                        } else {
                            act.finish()
                        }
                    }
                }
            } else {
                reportReplyFailure(response.code, response.desc)
                LogDispatcher.error(logTag, "reportComment failed: code=${response.code}, msg=${response.desc}")
                // The function reference turns reportComment into the (Int) -> Unit retry action
                // that handleResponseError calls with an increased count.
                handleResponseError(response, this@DefaultUnifiedCommentReportController::reportComment, retryCount)
            }
        }
    }

    override fun requestReportReasonList() {
        val currentActivity = this.activity
        // This is the same offline guard as in reportComment. The request carries only
        // businessType from baseParam.
        if (currentActivity != null && !HttpUtil.isNetworkAvailable(currentActivity)) {
            ToastManager.showResourceToast(currentActivity, 2131888307, 300)
            return
        }
        val param = BaseParam()
        baseParam?.let { param.businessType = it.businessType }
        loadDuration.onFocus(true)
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            LogDispatcher.error(logTag, "requestReportReasonList exception: msg=${exception.message}")
        }
        coroutineScope?.launch(exceptionHandler) {
            EventBus.postKeyed(mPrivateBusKey, ReportReasonListEvent::class.java, EventData.obtain())
            val response = reportRepository.fetchReportReasons(param.toUnifiedRequestParam())
            // The timer stops and loadTimingActive is set on both success and failure, so onStop
            // subtracts the load time either way.
            loadDuration.onFocus(false)
            loadTimingActive = true
            if (response.code == 0) {
                val data = EventData.obtain()
                data.put("costTime", loadDuration.duration)
                EventBus.postKeyed(mPrivateBusKey, ReportReasonListSuccessEvent::class.java, data)
                // The adapter is updated on the UI thread. If getRecyclerViewAdapter has not been
                // called yet, listAdapter is null and the list is not stored.
                activity?.runOnUiThread {
                    listAdapter?.reportReasons = response.data
                    listAdapter?.notifyDataSetChanged()
                }
                // From now on onResume skips initView and does not fetch again until onDestroy
                // resets the flag.
                viewInitialized = true
            } else {
                val data = EventData.obtain()
                data.put("errorMsg", "error msg: ${response.desc}")
                data.put("errorCode", response.code)
                EventBus.postKeyed(mPrivateBusKey, ReportReasonListFailedEvent::class.java, data)
                // A failure leaves viewInitialized false, so the next onResume fetches the list
                // again.
                activity?.runOnUiThread { showErrorToast(this@DefaultUnifiedCommentReportController) }
            }
        }
    }

    // ===================================================================
    // 内部工具
    // ===================================================================

    /** 错误码 10005 时的用户提示 */
    private fun showNotice(activity: FragmentActivity) =
        ToastManager.showResourceToast(activity, 2131888313, 0)

    /** 展示服务端返回的错误描述 */
    private fun showResponseToast(activity: FragmentActivity, ret: BaseResponse) =
        ToastManager.showToast(activity, ret.desc, 0)

    /** 通用错误提示，用于其他错误码及举报原因列表拉取失败 */
    private fun showErrorToast(controller: DefaultUnifiedCommentReportController) {
        // The toast is shown only while the activity can still be reached.
        controller.activity?.let {
            ToastManager.showResourceToast(it, 2131888283, 0)
        }
    }

    /** 推送开始提交举报的事件 */
    fun reportSubmitStart() {
        // This is posted before the request parameters are built, including when the request
        // itself is never launched.
        EventBus.postKeyed(mPrivateBusKey, CommentReportStartTrack::class.java, EventData.obtain())
    }

    /**
     * 处理举报提交接口的错误响应，按错误码分发对应策略。
     *
     * @param ret        服务端返回的响应对象
     * @param action     重试回调，参数为下一次重试的 retryType
     * @param retryType  当前重试次数，用于控制最大重试上限
     */
    open fun handleResponseError(
        ret: BaseResponse,
        action: (Int) -> Unit,
        retryType: Int,
    ) {
        // For example, code 1403 with retryType 0 starts a login and registers the callback, and a
        // completed login calls action(1); from retryType 3 onwards the server's desc is shown
        // instead. Code 10005 shows showNotice, and every other code shows the general error
        // toast.
        when (ret.code) {
            1403 -> {
                if (retryType < 3) {
                    // The login screen opens only while the activity is reachable, but the
                    // callback is registered either way.
                    activity?.let { UnifiedLoginProxy.getLogin().startLogin(it) }
                    val callback = object : LoginCallback {
                        override fun onLoginStatusChanged(loginStatus: LoginStatus) {
                            // A retry happens only for a login that finished signed in and was not
                            // cancelled.
                            if (loginStatus.loggedIn && !loginStatus.cancelled) {
                                action(retryType + 1)
                            }
                        }

                        // The callback is tied to the activity's lifecycle; once the activity is
                        // gone this returns null.
                        override fun getLifecycle(): Lifecycle? = activity?.lifecycle
                    }
                    UnifiedLoginProxy.getLogin().registerLoginCallback(callback)
                } else {
                    activity?.let { act -> act.runOnUiThread { showResponseToast(act, ret) } }
                }
            }
            10005 -> {
                activity?.let { act -> act.runOnUiThread { showNotice(act) } }
            }
            else -> {
                activity?.runOnUiThread { showErrorToast(this) }
            }
        }
    }

    /**
     * 推送举报提交失败事件。
     *
     */
    fun reportReplyFailure(code: Int, msg: String) {
        // A target counts as a reply when replyId is present and not empty, which decides whether
        // the reply or the comment fields fill strId and commentContent.
        val isReply = !targetInfo?.get("replyId").isNullOrEmpty()
        val data = EventData.obtain()
        data.put("isReply", isReply)
        data.put("errorMsg", "error msg: $msg")
        data.put("errorCode", code)
        data.put("strId", resolveTargetId(isReply, "replyId", "commentId"))
        // Kotlin's toString on a null value gives the text "null", so a missing key or a null
        // targetInfo shows up as that string in the event.
        data.put("commentId", targetInfo?.get("commentId").toString())
        val content = resolveTargetId(isReply, "replyContent", "commentContent")
        data.put("commentContent", content)
        data.put("replyId", targetInfo?.get("replyId").toString())
        data.put("replyContent", targetInfo?.get("replyContent").toString())
        EventBus.postKeyed(mPrivateBusKey, CommentReportFailedTrack::class.java, data)
    }

    /**
     * 推送举报成功事件，并将最终提交耗时写入事件数据。
     *
     */
    fun reportSubmitDuration(reportDuration: IDurationRecord) {
        // This is the same ascending, comma-joined build as in reportComment. The selection is not
        // cleared after a submit, so the list matches what was sent.
        var list = ""
        var index = 0
        for (reasonId in reasonSelectedList.keyIterator()) {
            list = if (index == 0) {
                list + reasonId
            } else {
                "$list,$reasonId"
            }
            index++
        }

        val isReply = !targetInfo?.get("replyId").isNullOrEmpty()
        val data = EventData.obtain()
        data.put("isReply", isReply)
        data.put("costTime", reportDuration.duration)
        data.put("reportReasonList", list)

        data.put("strId", resolveTargetId(isReply, "replyId", "commentId"))
        data.put("commentId", targetInfo?.get("commentId").toString())
        val content = resolveTargetId(isReply, "replyContent", "commentContent")
        data.put("commentContent", content)
        data.put("replyId", targetInfo?.get("replyId").toString())
        data.put("replyContent", targetInfo?.get("replyContent").toString())
        // beReportedId is sent only with the success event; the failure event leaves it out.
        data.put("beReportedId", targetInfo?.get("beReportedId").toString())

        EventBus.postKeyed(mPrivateBusKey, CommentReportSuccessTrack::class.java, data)
    }


    /** 根据是否为回复，从 targetInfo 中取对应字段的字符串表示 */
    private fun resolveTargetId(isReply: Boolean, replyKey: String, commentKey: String): String {
        // The chosen key's value is returned as text, which is "null" when the key or the map is
        // missing.
        return if (isReply) {
            targetInfo?.get(replyKey).toString()
        } else {
            targetInfo?.get(commentKey).toString()
        }
    }
}
