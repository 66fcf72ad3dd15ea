/*
 * Coordinates the comment actions of a screen: sending comments and replies, deleting them,
 * thumbing them up or cancelling that, loading lists and uploading pictures. Each request first
 * gets the shared BaseParam through init, then runs its abstract network call in an IO coroutine
 * scope. The result is reported in three ways: stat events keyed by mPrivateBusKey, toasts on the
 * UI thread, and, on success, a LiveData "event_comment_change" that carries the change in comment
 * count. Locally posted items and thumb states are kept in a DB through getDbSession, and later
 * steps read them back. model, the DB session and the base param must be set, and attachActivity
 * called, before requests can show toasts or touch views.
 */
package com.heytap.unified.comment.android.mvc.controller

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.heytap.unified.comment.android.bean.VerifyStatus
import com.heytap.unified.comment.android.param.RequestCommentListParam
import com.heytap.unified.comment.android.response.CommentListResponse
import com.heytap.unified.comment.android.response.CommentResponse
import com.heytap.unified.comment.android.response.CommentStatusResponse
import com.heytap.unified.comment.android.response.DeleteResponse
import com.heytap.unified.comment.android.response.ReplyListResponse
import com.heytap.unified.comment.android.response.ReplyResponse
import com.heytap.unified.comment.android.response.UploadUrlResponse
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentReplyType
import com.heytap.unified.comment.base.common.CommentTagType
import com.heytap.unified.comment.base.common.GetUploadUrlParam
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentListDataInterceptor
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentThumbUpCallBack
import com.heytap.unified.comment.base.common.interact.IUnifiedLoginStateConfig
import com.heytap.unified.comment.base.common.interact.OnPermissionGrantedCallBack
import com.heytap.unified.comment.base.common.interact.bottom_bar.CommentPermissionScene
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.stat.CancelThumbUpCommentFailedEvent
import com.heytap.unified.comment.base.common.stat.CancelThumbUpCommentSuccessEvent
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.base.common.stat.ThumbUpCommentFailedEvent
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.base.common.ui.android.IUnifiedSlotViewBuilder
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.unifiedcomment.webservice.BaseResponse
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.unified.comment.base.common.db.UnifiedCommentDBHandler
import app.model3.CommentReplyInfo
import app.model3.DocumentInfo
import app.config9.LogDispatcher as CommentLogger
import comment.api.CommentService
import app.comment.param.CommentInfoListParam as CommentStatusParam
import app.comment.param.ReportParam as CommentThumbParam
import app.comment.param.ReplyListParam as DeleteCommentParam
import app.comment.param.ReplyPageParam as RequestReplyListParam
import app.comment.param.CommentPublishParam as SendCommentParam
import app.comment.param.ReplyPublishParam as SendReplyParam
import app.event.track.CommentThumbUpCancelEvent as CancelThumbUpClickEvent
import app.event.track.DeleteCommentFailedEvent
import app.event.track.DeleteCommentSuccessEvent
import app.event.track.DeleteCommentEvent as DeleteReplyEvent
import app.event.track.GetCommentListEvent as RequestCommentListEvent
import app.event.track.GetCommentListFailedEvent as RequestCommentListFailedEvent
import app.event.track.CommentListReport as RequestCommentListSuccessEvent
import commentstat.RequestReplyListEvent
import commentstat.RequestReplyListFailedEvent
import commentstat.RequestReplyListSuccessEvent
import app.event.track.CommentSendFailedEvent as SendCommentFailedEvent
import app.event.track.SendCommentSuccessTrack as SendCommentSuccessEvent
import app.event.track.ThumbUpCommentTrack as ThumbUpClickEvent
import commentstat.ThumbUpCommentSuccessEvent
import app.emoji.EmojiUtil
import commentutil.UriUtil
import cynolia.CommentDbConfig as CommentDBSession
import app.event4.EventData
import app.event4.BaseEvent as StatEvent
import app.event4.EventBus as StatEventBus
import app.toast.ToastManager
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses provide the network calls (the abstract *Async methods) and the list and refresh
 * behaviour. This class owns the coroutine scope, the state of the thumb tap in progress, and the
 * handling of every result.
 */
abstract class AbstractUnifiedCommentController : UnifiedCommentController {

    /**
     * lateinit, so getSourceId, getCommentContent, loadReplies and observeCommentCount throw
     * UninitializedPropertyAccessException if they are called before a subclass or caller assigns
     * it.
     */
    override lateinit var model: CommentService

    private var slotViewBuilder: IUnifiedSlotViewBuilder? = null

    private var dbSession: CommentDBSession? = null

    private var loginStateConfig: IUnifiedLoginStateConfig? = null

    private var pagingStrategy: IUnifiedPagingStrategy? = null

    /**
     * Only stored and returned here through setListDataInterceptors and getListDataInterceptors;
     * no shown method applies the interceptors.
     */
    private var listDataInterceptors: ArrayList<IUnifiedCommentListDataInterceptor>? = null

    /**
     * Only stored and returned through setEnableFlag and getEnableFlag; null means it was never
     * set.
     */
    private var enableFlag: Boolean? = null

    /**
     * Set by attachActivity and cleared in onDestroy. While it is null, toasts and runOnUiThread
     * posts are skipped, and the thumb handlers skip the network check and send anyway.
     */
    private var activity: FragmentActivity? = null

    /**
     * Copied into each outgoing request param through init. When it is null, requests are sent
     * without it.
     */
    private var baseParam: BaseParam? = null

    /**
     * Together with the three view fields below, this holds the single thumb tap in progress.
     * updateThumbUpView fills them and resetThumbUpState clears them, so a second tap before the
     * first result arrives overwrites the first.
     */
    private var sourceComment: SourceCommentData? = null

    private var thumbUpView: View? = null

    private var thumbCountView: View? = null

    private var thumbUpAnimaView: View? = null

    /**
     * Set by thumbUpComment and kept after use, so later thumb results still report to the last
     * callback that was given.
     */
    private var thumbUpCallBack: IUnifiedCommentThumbUpCallBack? = null

    private val logTag: String = "AbstractUnifiedCommentController"

    // Holds the pending task and runs it on the UI thread once the permission is granted.
    private val permissionCallBack = object: OnPermissionGrantedCallBack {

        // Only one task is pending at a time; setTask replaces any earlier task, so only the
        // latest thumb action survives a permission prompt.
        private var task: Runnable? = null
        
        // The task is posted to the UI thread of the attached activity. If no activity is
        // attached, the task is dropped without running, but it is still cleared.
        override fun onPermissionGranted() {
            task?.let {
                activity?.runOnUiThread {
                    it.run()
                }
            }
            // Clearing the task after a grant means the same grant call cannot run it twice.
            task = null
        }

        override fun getTask(): Runnable? {
            return task
        }

        override fun setTask(tag: Runnable?) {
            task = tag
        }
    }

    @JvmOverloads
    constructor() : super()

    override fun getSourceId(): String {
        return model.getBaseUrl()
    }

    override fun getCommentContent(commentId: String): String {
        return model.getCommentLink(commentId)
    }

    /**
     * SupervisorJob keeps one failing launch from cancelling its sibling requests. Dispatchers.IO
     * runs the launched blocks off the main thread, which is why every view or toast step goes
     * through runOnUiThread. resetCoroutineScope and setCoroutineScope replace this scope.
     */
    private var coroutineScope  =  CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Scopes every stat event and LiveData channel posted here, so listeners that subscribe with a
     * different key see none of them. It is empty until a caller assigns it.
     */
    override var mPrivateBusKey: String = ""

    /**
     * Runs on the UI thread after a thumb result. It first lets the subclass reset its views or
     * animation, then applies the final like state to the bean and the views, then clears the tap
     * slot so that a second result cannot apply it again. If the slot was already cleared, only
     * resetThumbViews runs, and it gets null views.
     */
    private fun resetThumbUpState(isAddLike: Boolean) {
        resetThumbViews(thumbUpView, thumbCountView, thumbUpAnimaView)
        sourceComment?.let {
            applyThumbUpToBean(it, thumbUpView, thumbCountView, isAddLike)
        }
        sourceComment = null
        thumbUpView = null
        thumbCountView = null
        thumbUpAnimaView = null
    }

    /**
     * Both branches return the same response; only the log line differs, and callers check data
     * themselves.
     */
    private suspend fun getUploadUrl(param: GetUploadUrlParam): UploadUrlResponse {
        getBaseParam()?.let {
            param.init(it)
        }
        val ret = requestUploadUrlAsync(param)
        return if (ret.code == 0) {
            CommentLogger.i(logTag, "getUploadUrl success: data = " + ret.data)
            ret
        } else {
            CommentLogger.e(logTag, "getUploadUrl failed: code=" + ret.code + ", msg=" + ret.desc)
            ret
        }
    }


    /**
     * Splits a thumb or cancel response three ways. Code 0 counts as success, code 10002 gets its
     * own handling without a stat event, and any other code counts as failure. In every branch the
     * tap state is reset on the UI thread with isAddLike equal to thumbup. The callbacks run on
     * whatever thread called this method, which is the IO scope for network results.
     */
    private fun handleThumbResult(
        ret: BaseResponse,
        thumbup: Boolean,
        getCommentThumbParam: CommentThumbParam,
    ) {
        when (ret.code) {
            0 -> {
                StatEventBus.postKeyed(mPrivateBusKey,
                    if (thumbup) ThumbUpCommentSuccessEvent::class.java else CancelThumbUpCommentSuccessEvent::class.java,
                    EventData.obtain())
                if (thumbup) {
                    thumbUpCallBack?.onThumbUpSuccess()
                } else {
                    thumbUpCallBack?.onCancelThumbUpSuccess()
                }
                getActivity()?.runOnUiThread {
                    resetThumbUpState(thumbup)
                }
                // A reply id wins over the comment id. For example, replyId "" with commentId "c1"
                // gives validId "c1", and replyId "r2" gives "r2".
                val validId =
                    if (!getCommentThumbParam.replyId.isNullOrEmpty()) {
                        getCommentThumbParam.replyId
                    } else {
                        getCommentThumbParam.commentId
                    }
                if (!validId.isNullOrEmpty()) {
                    // The verify lookup runs in its own coroutine, so this method returns without
                    // waiting on the DB.
                    coroutineScope.launch {
                        var verifyType: String? = null
                        verifyType = getVerifyTypeById(validId)
                        // Items this user posted are stored locally with CHECKPEND (see
                        // insertCommentInfo2DB and addReplyInfo2DB). A thumb on such an item is
                        // therefore also written to the local thumb table. A null verifyType,
                        // which means no local row, never matches.
                        if (VerifyStatus.CHECKPEND.value == verifyType) {
                            CommentLogger.error(logTag,
                                "handleThumbResult verifyType=$verifyType")
                            thumbFail(getCommentThumbParam, thumbup)
                        }
                    }
                }
            }
            10002 -> {
                CommentLogger.error(logTag,
                    "handleThumbResult ret.code=" + ret.code + " ret.desc=" + ret.desc)
                if (thumbup) {
                    thumbUpCallBack?.onThumbUpFail(ret.code)
                } else {
                    thumbUpCallBack?.onCancelThumbUpFail(ret.code)
                }
                // For 10002 the locally stored thumb row is deleted, instead of being written as
                // in the other failure branch.
                removeLocalThumbStatus(getCommentThumbParam)
                getActivity()?.runOnUiThread {
                    resetThumbUpState(thumbup)
                }
            }
            else -> {
                StatEventBus.postKeyed(mPrivateBusKey,
                    if (thumbup) ThumbUpCommentFailedEvent::class.java else CancelThumbUpCommentFailedEvent::class.java,
                    EventData.obtain())
                if (thumbup) {
                    thumbUpCallBack?.onThumbUpFail(ret.code)
                } else {
                    thumbUpCallBack?.onCancelThumbUpFail(ret.code)
                }
                CommentLogger.error(logTag,
                    "thumbupComment failed: code=" + ret.code + ", msg=" + ret.desc)
                getActivity()?.runOnUiThread {
                    resetThumbUpState(thumbup)
                }
                // The locally stored status is written after the reset is posted; thumbFail does
                // the DB write in its own coroutine.
                thumbFail(getCommentThumbParam, thumbup)
            }
        }
    }

    /**
     * Only writes a row when both the doc id and the response id are present. The row is typed
     * COMMENT, stamped with the current time, marked CHECKPEND, and its JSON comes from
     * buildCommentBean (or "" when that returns null). deleteReplyOfCommentFromDB and
     * getVerifyTypeById later read these rows.
     */
    private suspend fun insertCommentInfo2DB(param: SendCommentParam, ret: CommentResponse) {
        val id = ret.data?.id
        if (param.docId != null && id != null) {
            val docId = param.docId!!
            val commentInfo = DocumentInfo(
                docId, id,
                CommentReplyType.COMMENT.value,
                System.currentTimeMillis(),
                VerifyStatus.CHECKPEND.value,
                buildCommentBean(ret)?.parse2JSONStr() ?: ""
            )
            CommentLogger.debug(logTag,
                "insertCommentInfo2DB: commentInfo(" +
                        "docId=" + commentInfo.docId
                        + ", id=" + commentInfo.id + "type=COMMENT"
                        + ", createTime=" + commentInfo.createTime + "verifiedType=CHECKPEND"
                        + ", json=" + commentInfo.json
            )
            UnifiedCommentDBHandler.INSTANCE.insert(getDbSession(), commentInfo)
        }
    }

    /**
     * Picks one of four LiveData keys. For example, a reply with isCancel true gives
     * "event_reply_cancel_thump_up", and a top-level comment with isCancel false gives
     * "event_thumb_up". The source comment travels under "key_source_comment", so listeners can
     * act on the same bean object.
     */
    private fun postThumbUpEvent(sourceComment: SourceCommentData, isCancel: Boolean) {
        val key = if (isCancel) {
            if (sourceComment.isReply) {
                "event_reply_cancel_thump_up"
            } else {
                "event_cancel_thump_up"
            }
        } else {
            if (sourceComment.isReply) {
                "event_reply_thumb_up"
            } else {
                "event_thumb_up"
            }
        }
        val liveData =
            UnifiedLiveDataBus.getInstance().with(mPrivateBusKey, key)
        liveData.postValue(EventData.obtain().apply { put("key_source_comment", sourceComment) })
    }


    /**
     * Returns null when the response has no data. The owner uid comes from the current login
     * rather than from the response, while the nickname and avatar come from the response. The
     * other constructor positions are filled with fixed literals, and a null imageList becomes an
     * empty array.
     */
    private fun buildCommentBean(responseBean: CommentResponse): CommentBean? {
        val data: CommentResponse.DataBean = responseBean.data ?: return null

        val owner = CommentBean.Owner(
            UnifiedLoginProxy.getLogin().getUid(),
            data.owner.nickname,
            data.owner.avatarUrl
        )

        val commentBean = CommentBean(
            data.id,
            data.articleId,
            owner,
            data.content,
            data.imageList ?: arrayOf(),
            1,
            0,
            false,
            0,
            null,
            data.postAt,
            data.updateAt,
            null,
            arrayOf(),
            data.ip,
            0,
            0,
            "",
            null
        )
        return commentBean
    }

    /**
     * When the response has a parentId, a stub replyTo is built: its id is the parentId, its owner
     * has a fixed uid literal and the parent nickname (or ""), and its other fields are empty or
     * zero. The bean's own owner uid comes from the current login, like in buildCommentBean.
     */
    private fun buildReplyBean(replyResponse: ReplyResponse): CommentBean.Reply? {
        val data: ReplyResponse.DataBean = replyResponse.data ?: return null
        var replyTo: CommentBean.Reply? = null
        data.parentId?.let {
            replyTo = CommentBean.Reply(
                it,
                "",
                data.commentId,
                1,
                CommentBean.Owner("o2", data.parentOwnerNickname ?: "", ""),
                "",
                emptyArray(),
                0,
                0,
                "",
                0,
                false,
                null,
                null,
                null,
                null
            )
        }
        val owner = CommentBean.Owner(
            UnifiedLoginProxy.getLogin().getUid(),
            data.owner.nickname,
            data.owner.avatarUrl
        )

        val replyBean =
            CommentBean.Reply(
                data.id,
                data.articleId,
                data.commentId,
                1,
                owner,
                data.content,
                data.imageList ?: arrayOf(),
                data.postAt,
                data.updateAt,
                data.ip,
                data.thumbupCount,
                data.isThumbUp,
                data.tag,
                null,
                null,
                replyTo
            )
        return replyBean
    }


    /**
     * Returns the response whether it succeeded or failed; on failure it only adds a stat event, a
     * log line and a toast, so callers must check code themselves.
     */
    override suspend fun queryReplyList(param: RequestReplyListParam): ReplyListResponse {
        StatEventBus.postKeyed(mPrivateBusKey, RequestReplyListEvent::class.java, EventData.obtain())
        getBaseParam()?.run {
            param.init(this)
        }
        val ret = requestReplyListAsync(param)
        if (ret.code == 0) {
            StatEventBus.postKeyed(mPrivateBusKey, RequestReplyListSuccessEvent::class.java, EventData.obtain())
        } else {
            StatEventBus.postKeyed(mPrivateBusKey, RequestReplyListFailedEvent::class.java, EventData.obtain())
            CommentLogger.error(logTag, "requestReplyList failed: code=" + ret.code + ", msg=" + ret.desc)
            getActivity()?.let {
                it.runOnUiThread {
                    ToastManager.showResourceToast(it, 2131888283, Toast.LENGTH_SHORT)
                }
            }
        }
        return ret
    }

    /**
     * Builds the send-failure stat from the response. comType.toString() yields "null" when the
     * caller had no extra bundle, and missing data gives "" for content and id.
     */
    private fun <T : StatEvent> postCommentEvent(ret: CommentResponse, comType: Int?, eventType: Class<T>) {
        val eventParam = EventData.obtain().apply {
            put("isReply", false)
            put("errorMsg", "error msg: " + ret.desc)
            put("errorCode", ret.code)
            put("commType", comType.toString())
            put("hasEmoji", EmojiUtil.hasEmoji(ret.data?.content ?: ""))
            // The result is true only when imageList is non-empty; a null or empty array gives
            // false.
            put("hasPic", ret.data?.imageList?.isNotEmpty() == true)
            put("commentContent", ret.data?.content ?: "")
            put("commentId", ret.data?.id ?: "")
        }
        StatEventBus.postKeyed(mPrivateBusKey, eventType, eventParam)
    }

    /**
     * When the response has no data, the event is still posted, but with an empty EventData.
     */
    private fun <T : StatEvent> postCommentResultEvent(
        ret: CommentResponse,
        msDurationRecord: IDurationRecord,
        comType: Int?,
        eventType: Class<T>
    ) {
        val eventParam = EventData.obtain()
        ret.data?.let { data ->
            eventParam.put("isReply", false)
            eventParam.put("strId", data.id)
            eventParam.put("commentId", data.id)
            eventParam.put("commentContent", data.content)
            eventParam.put("costTime", msDurationRecord.duration)
            eventParam.put("commType", comType.toString())
            eventParam.put("hasEmoji", EmojiUtil.hasEmoji(data.content))
            eventParam.put("hasPic", data.imageList?.isNotEmpty() == true)
        }
        StatEventBus.postKeyed(mPrivateBusKey, eventType, eventParam)
    }

    /**
     * Nullable values are turned into strings with toString(), so a missing id or bundle entry is
     * sent as the text "null". strId takes replyId when isReply is true; for example, isReply true
     * with replyId "r9" gives strId "r9".
     */
    private fun postDeleteFailEvent(
        isReply: Boolean,
        code: Int,
        desc: String?,
        deleteCommentParam: DeleteCommentParam
    ) {
        val eventParam = EventData.obtain().apply {
            put("isReply", isReply)
            put("errorCode", code)
            put("errorMsg", "error msg: $desc")
            put("strId", (if (isReply) deleteCommentParam.replyId else deleteCommentParam.commentId).toString())
            put("commentId", deleteCommentParam.commentId.toString())
            put("commentContent", deleteCommentParam.extraBundle?.getString("commentContent").toString())
            put("replyId", deleteCommentParam.replyId.toString())
            put("replyContent", deleteCommentParam.extraBundle?.getString("replyContent").toString())
            put("commentPageType", "topComment")
        }
        StatEventBus.postKeyed(mPrivateBusKey, DeleteCommentFailedEvent::class.java, eventParam)
    }

    /**
     * The same fields as postDeleteFailEvent, with costTime taken from the duration record in
     * place of the error fields.
     */
    private fun postDeleteSuccessEvent(
        isReply: Boolean,
        duration: IDurationRecord,
        deleteCommentParam: DeleteCommentParam
    ) {
        val eventParam = EventData.obtain().apply {
            put("isReply", isReply)
            put("costTime", duration.duration)
            put("strId", (if (isReply) deleteCommentParam.replyId else deleteCommentParam.commentId).toString())
            put("commentId", deleteCommentParam.commentId.toString())
            put("commentContent", (deleteCommentParam.extraBundle?.getString("commentContent")).toString())
            put("replyId", deleteCommentParam.replyId.toString())
            put("replyContent", (deleteCommentParam.extraBundle?.getString("replyContent")).toString())
            put("commentPageType", "topComment")
        }
        StatEventBus.postKeyed(mPrivateBusKey, DeleteCommentSuccessEvent::class.java, eventParam)
    }

    /**
     * Posts SendCommentFailedEvent for a reply that failed. Every field except the event itself
     * depends on ret.data, so a failure response without data posts an empty EventData.
     */
    private fun postReplySendEvent(ret: ReplyResponse, type: Int?, commentId: String?) {
        val eventParam = EventData.obtain()
        ret.data?.let { data ->
            eventParam.put("isReply", true)
            eventParam.put("errorMsg", "error msg: " + ret.desc)
            eventParam.put("errorCode", ret.code)
            eventParam.put("commType", type.toString())
            eventParam.put("hasEmoji", EmojiUtil.hasEmoji(data.content))
            eventParam.put("hasPic", data.imageList?.isNotEmpty() == true)
            eventParam.put("commentContent", commentId.toString())
            eventParam.put("commentId", commentId.toString())
            eventParam.put("replyContent", data.content)
        }
        StatEventBus.postKeyed(mPrivateBusKey, SendCommentFailedEvent::class.java, eventParam)
    }

    /**
     * Posts the reply success stat. As in postReplySendEvent, a response without data still posts
     * the event with no fields.
     */
    private fun postReplyResultEvent(
        ret: ReplyResponse,
        duration: IDurationRecord,
        type: Int?,
        commentId: String?
    ) {
        val eventParam = EventData.obtain()
        ret.data?.let { data ->
            eventParam.put("isReply", true)
            eventParam.put("strId", data.id)
            eventParam.put("commentId", commentId.toString())
            eventParam.put("commentContent", commentId.toString())
            eventParam.put("replyId", data.id)
            eventParam.put("replyContent", data.content)
            eventParam.put("costTime", duration.duration)
            eventParam.put("commType", type.toString())
            eventParam.put("hasEmoji", EmojiUtil.hasEmoji(data.content))
            eventParam.put("hasPic", data.imageList?.isNotEmpty() == true)
        }
        StatEventBus.postKeyed(mPrivateBusKey, SendCommentSuccessEvent::class.java, eventParam)
    }

    // Stores the thumb state locally (1 = thumbed up, 2 = cancelled) for the current or anonymous user.
    private fun thumbFail(param: CommentThumbParam?, like: Boolean) {
        // There is nothing to record without a param or a comment id, since the comment id is part
        // of the row key.
        if (param == null) return
        val commentId = param.commentId
        if (TextUtils.isEmpty(commentId)) return
        var uid: String? = null
        if (UnifiedLoginProxy.getLogin().isLoggedIn()) {
            uid = UnifiedLoginProxy.getLogin().getUid()
        }
        // A missing or empty uid falls back to the shared "anonymous_user" key, so all logged-out
        // users share the same rows.
        if (TextUtils.isEmpty(uid)) uid = "anonymous_user"
        // An empty replyId is stored as "", so a top-level comment is keyed by (uid, commentId,
        // ""). For example, a logged-out like on comment c1 writes the row (c1, "anonymous_user",
        // "", 1).
        val replyId = if (!TextUtils.isEmpty(param.replyId)) param.replyId else ""
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "thumbFail error: " + throwable.message)
        }) {
            val dbSource = UnifiedCommentDBHandler.INSTANCE
            val oldBean =
                dbSource.getThumbStatusInfoById(getDbSession(), uid!!, commentId!!, replyId!!)
            val status: Int = if (like) 1 else 2
            // This is an upsert: a missing row is inserted, while an existing row keeps its
            // identity and only has its status overwritten.
            if (oldBean == null) {
                val thumbStatusInfo = CommentReplyInfo(commentId, uid, replyId, status)
                dbSource.insertThumb(getDbSession(), thumbStatusInfo)
                CommentLogger.debug(logTag,
                    "thumbFail insert local thumb status info: oldBean.status=" + thumbStatusInfo.status)
            } else {
                oldBean.status = status
                dbSource.updateThumbStatusInfoById(getDbSession(), oldBean)
                CommentLogger.debug(logTag,
                    "thumbFail update local thumb status info: oldBean.status=" + oldBean.status)
            }
        }
    }

    /**
     * Sets isThumbUp and moves thumbupCount by one; for example, a count of 5 becomes 6 when
     * adding a like and 4 when removing one. The bean must be a CommentBean.Reply when isReply is
     * set and a CommentBean otherwise, or the cast throws ClassCastException.
     */
    private fun applyThumbUpToBean(
        sourceComment: SourceCommentData,
        thumbUpView: View?,
        thumbCountView: View?,
        isAddLike: Boolean
    ) {
        if (sourceComment.isReply) {
            (sourceComment.bean as CommentBean.Reply).isThumbUp = isAddLike
            val count =
                (sourceComment.bean as CommentBean.Reply).thumbupCount
            (sourceComment.bean as CommentBean.Reply).thumbupCount =
                if (!isAddLike) count - 1 else count + 1
        } else {
            (sourceComment.bean as CommentBean).isThumbUp = isAddLike
            val count = (sourceComment.bean as CommentBean).thumbupCount
            (sourceComment.bean as CommentBean).thumbupCount = if (!isAddLike) count - 1 else count + 1
        }
        thumbUpView?.run {
            // The view selection is flipped rather than set from isAddLike, and the count view
            // follows the like view. The text is only written when the count view is a TextView.
            isSelected = !isSelected
            thumbCountView?.isSelected = isSelected
            if (thumbCountView is TextView) {
                thumbCountView.text = (if (sourceComment.isReply) (sourceComment.bean as CommentBean.Reply).thumbupCount else (sourceComment.bean as CommentBean).thumbupCount).toString()
            }
        }
    }

    /**
     * Returns -1 only when uploadUrl is not a valid URL. Any other exception from
     * uploadPictureAsync reaches the caller's exception handler.
     */
    private suspend fun uploadPicture2OCS(filePath: String, uploadUrl: String): Int {
        return try {
            val url = URL(uploadUrl)
            uploadPictureAsync(url, filePath)
        } catch (e: MalformedURLException) {
            CommentLogger.error(logTag, "uploadPicture2OCS Exception e:" + e.message)
            -1
        }
    }

    /**
     * Takes the text after the last dot. For example, "pic.jpg" gives "jpg", while "pic" and
     * "pic." both give "".
     */
    private fun getFileExtension(fileName: String): String {
        val len = fileName.length
        val dotPos = fileName.lastIndexOf(".")
        return if (dotPos == -1 || dotPos == len - 1) "" else fileName.substring(dotPos + 1)
    }


    /**
     * Mirrors insertCommentInfo2DB but types the row REPLY and takes its JSON from buildReplyBean.
     * These REPLY rows are the ones that deleteReplyOfCommentFromDB scans when their parent
     * comment is deleted.
     */
    suspend fun addReplyInfo2DB(
        sendCommentReplyParam: SendReplyParam,
        replyResponse: ReplyResponse
    ) {
        val id = replyResponse.data?.id
        if (sendCommentReplyParam.docId != null && id != null) {
            val docId = sendCommentReplyParam.docId!!
            val commentInfo = DocumentInfo(
                docId, id,
                CommentReplyType.REPLY.value,
                System.currentTimeMillis(),
                VerifyStatus.CHECKPEND.value,
                buildReplyBean(replyResponse)?.parse2JSONStr() ?: ""
            )
            CommentLogger.debug(logTag,
                "addReplyInfo2DB: commentInfo(" +
                        "docId=" + commentInfo.docId
                        + ", id=" + commentInfo.id + "type=COMMENT"
                        + ", createTime=" + commentInfo.createTime + "verifiedType=CHECKPEND"
                        + ", json=" + commentInfo.json
            )
            UnifiedCommentDBHandler.INSTANCE.insert(getDbSession(), commentInfo)
        }
    }

    /**
     * Deletes a reply: every stat here passes isReply true, and the local row is removed by
     * replyId. The duration record starts before the launch and stops once the response arrives,
     * so costTime covers the network call and any time spent waiting for the dispatcher.
     */
    override fun handleDeleteComment(param: DeleteCommentParam) {
        StatEventBus.postKeyed(mPrivateBusKey, DeleteReplyEvent::class.java, EventData.obtain())
        val durationRecord = UnifiedImplementsFactory.createDurationRecord()
        durationRecord.onFocus(true)
        baseParam?.run {
            param.init(this)
        }
        // The handler only logs, so an exception from deleteReplyAsync ends the job without a fail
        // stat or a toast.
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "deleteReply error: " + throwable.message)
        }) {
            val ret = deleteReplyAsync(param)
            durationRecord.onFocus(false)
            if (ret.code != 0) {
                postDeleteFailEvent(true, ret.code, ret.desc, param)
                CommentLogger.error(
                    logTag,
                    "deleteReply failed: code=" + ret.code + ", msg=" + ret.desc
                )
                getActivity()?.let {
                    it.runOnUiThread {
                        ToastManager.showResourceToast(it, 2131888283, Toast.LENGTH_SHORT)
                    }
                }
                return@launch
            }
            // The local row is removed before listeners hear "event_comment_change", so anything
            // they read from the DB already leaves out the reply.
            deleteCommentOrReplyInfo(param, CommentReplyType.REPLY)
            postDeleteSuccessEvent(true, durationRecord, param)
            CommentLogger.debug(logTag, "deleteReply ok, send event: event_comment_change with privateBusKey:" + mPrivateBusKey)
            UnifiedLiveDataBus.getInstance().with(mPrivateBusKey, "event_comment_change")
                .postValue(
                    EventData.obtain().apply {
                        // One reply has gone, so the count drops by one.
                        put("key_comment_count_changed", -1)
                        put("source", param.source ?: "")
                        put("docId", param.docId ?: "")
                    }
                )
        }
    }

    /**
     * Declared final, so every subclass sends comments through this exact sequence. commentType is
     * null when the param has no extra bundle and is the bundle's int otherwise, which
     * Bundle.getInt makes 0 when the key is missing.
     */
    final override fun handleCommentRequest(addCommentParam: SendCommentParam) {
        val extraBundle =
            addCommentParam.extraBundle
        val commentType = extraBundle?.getInt("commentType")
        baseParam?.run {
            addCommentParam.init(this)
        }
        val msDurationRecord = UnifiedImplementsFactory.createDurationRecord()
        msDurationRecord.onFocus(true)
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "sendComment error: " + throwable.message)
        }) {
            val ret = sendCommentAsync(addCommentParam)
            msDurationRecord.onFocus(false)
            if (ret.code != 0) {
                postCommentEvent(ret, commentType, SendCommentFailedEvent::class.java)
                CommentLogger.error(
                    logTag,
                    "sendComment failed: code=" + ret.code + ", msg=" + ret.desc
                )
                getActivity()?.let {
                    it.runOnUiThread {
                        // Codes 10003, 10004 and 10011 each pick their own message resource; any
                        // other code gets the general failure message that the other requests also
                        // show.
                        ToastManager.showResourceToast(it, when (ret.code) {
                            10003 -> 2131888277
                            10004 -> 2131888281
                            10011 -> 2131888276
                            else -> 2131888283
                        }, Toast.LENGTH_SHORT)
                    }
                }
                return@launch
            }
            getActivity()?.let {
                it.runOnUiThread {
                    ToastManager.showResourceToast(it, 2131888324, Toast.LENGTH_SHORT)
                }
            }
            // The order is toast, local row, success stat, then the broadcast. This way the
            // CHECKPEND row already exists when listeners react to the +1.
            insertCommentInfo2DB(addCommentParam, ret)
            postCommentResultEvent(ret, msDurationRecord, commentType, SendCommentSuccessEvent::class.java)
            CommentLogger.debug(logTag,
                "sendComment ok, send event: event_comment_change with privateBusKey:" + mPrivateBusKey)
            UnifiedLiveDataBus.getInstance().with(mPrivateBusKey, "event_comment_change")
                .postValue(
                    EventData.obtain().apply {
                        put("key_comment_count_changed", 1)
                        put("source", addCommentParam.source ?: "")
                        put("docId", addCommentParam.docId ?: "")
                    }
                )
        }
    }

    /**
     * No views are passed, so resetThumbUpState will only update the bean; the stored callback
     * receives the network result.
     */
    override fun thumbUpComment(
        msg: SourceCommentData?,
        isCancel: Boolean,
        callback: IUnifiedCommentThumbUpCallBack
    ) {
        thumbUpCallBack = callback
        updateThumbUpView(msg, isCancel, null, null, null)
    }

    /**
     * A scope built by this class always has a Job. The else branch can only run for a scope set
     * through setCoroutineScope without one. After cancel, later launches on this scope do not run
     * until resetCoroutineScope installs a new one.
     */
    fun cancelCoroutineJobs() {
        val coroutineContextChildJob = coroutineScope.coroutineContext[Job]
        if (coroutineContextChildJob != null) {
            CommentLogger.debug(logTag, "Cancel jobs with coroutineScope onActivityDestroyed.")
            coroutineScope.cancel()
        } else {
            CommentLogger.debug(
                logTag,
                "CoroutineScope no need to be cancelled because it does not have a job onActivityDestroyed."
            )
        }
    }

    suspend fun deleteCommentOrReplyInfo(
        param: DeleteCommentParam,
        type: CommentReplyType
    ) {

        // COMMENT deletes by commentId and REPLY deletes by replyId; the when covers both enum
        // values.
        val id = when (type) {
            CommentReplyType.COMMENT -> param.commentId
            CommentReplyType.REPLY -> param.replyId
        }
        CommentLogger.debug(
            logTag,
            "deleteCommentReplyInfo2DB: id=" + id
        )
        UnifiedCommentDBHandler.INSTANCE.deleteCommentReplyInfo(getDbSession(), id)
    }

    /**
     * Deletes a top-level comment: its local row is removed by commentId, and then, if a docId is
     * known, the locally stored replies under it are removed as well.
     */
    override fun confirmDeleteComment(deleteCommentParam: DeleteCommentParam) {
        baseParam?.run {
            deleteCommentParam.init(this)
        }
        val durationRecord = UnifiedImplementsFactory.createDurationRecord()
        durationRecord.onFocus(true)
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "deleteComment error: " + throwable.message)
        }) {
            val ret = deleteCommentAsync(deleteCommentParam)
            durationRecord.onFocus(false)
            if (ret.code != 0) {
                postDeleteFailEvent(false, ret.code, ret.desc, deleteCommentParam)
                CommentLogger.error(
                    logTag,
                    "deleteComment failed: code=" + ret.code + ", msg=" + ret.desc
                )
                getActivity()?.let {
                    it.runOnUiThread {
                        ToastManager.showResourceToast(it, 2131888283, Toast.LENGTH_SHORT)
                    }
                }
                return@launch
            }
            deleteCommentOrReplyInfo(deleteCommentParam, CommentReplyType.COMMENT)
            val docId = deleteCommentParam.docId
            // Without a docId, the local replies cannot be found and no count change is broadcast;
            // only the success stat is posted.
            if (docId == null) {
                postDeleteSuccessEvent(false, durationRecord, deleteCommentParam)
                return@launch
            }
            deleteReplyOfCommentFromDB(deleteCommentParam.commentId, docId)
            CommentLogger.debug(logTag, "deleteComment ok, send event: event_comment_change with privateBusKey:" + mPrivateBusKey)
            UnifiedLiveDataBus.getInstance().with(mPrivateBusKey, "event_comment_change")
                .postValue(
                    EventData.obtain().apply {
                        // The comment itself plus all of its replies are removed.
                        put("key_comment_count_changed", -1 - (deleteCommentParam.replyCount ?: 0))
                        put("source", deleteCommentParam.source ?: "")
                        put("docId", deleteCommentParam.docId ?: "")
                    }
                )
            postDeleteSuccessEvent(false, durationRecord, deleteCommentParam)
        }
    }

    /**
     * Returns how many local reply rows were deleted; 0 when commentId is null or the doc has no
     * stored replies.
     */
    suspend fun deleteReplyOfCommentFromDB(commentId: String?, docId: String): Int {
        if (null == commentId) {
            CommentLogger.debug(logTag, "deleteReplyOfCommentFromDB commentId=" + commentId + " !")
            return 0
        }
        val replyList = UnifiedCommentDBHandler.INSTANCE.getAllCommentReplyInfoByType(
            getDbSession(),
            CommentReplyType.REPLY.value,
            docId
        )

        if (replyList == null || replyList.isEmpty()) {
            CommentLogger.debug(logTag, "deleteReplyOfCommentFromDB list is empty!")
            return 0
        }

        var deleteCount = 0
        for (reply in replyList) {
            // Rows whose JSON cannot be parsed are skipped and kept.
            val replyBean = CommentBean.Reply.parseFrom(
                reply.json
            ) ?: continue
            // Only replies whose parent commentId matches are removed. For example, if doc d1 has
            // stored replies under c1, c1 and c2, deleting c1 removes 2 rows.
            if (replyBean.commentId != commentId) continue
            UnifiedCommentDBHandler.INSTANCE.deleteCommentReplyInfo(getDbSession(), reply.id)
            deleteCount++
        }
        return deleteCount
    }

    /**
     * Declared final. loadType is passed through untouched to the success and failure stats, so
     * they can be told apart by how the page was loaded. On failure the response is still
     * returned, so callers must check code.
     */
    final override suspend fun requestCommentList(
        param: RequestCommentListParam,
        loadType: String
    ): CommentListResponse {
        StatEventBus.postKeyed(mPrivateBusKey, RequestCommentListEvent::class.java, EventData.obtain())
        val durationRecord = UnifiedImplementsFactory.createDurationRecord()
        durationRecord.onFocus(true)
        getBaseParam()?.run {
            param.init(this)
        }
        val ret = requestCommentListAsync(param)
        durationRecord.onFocus(false)
        if (ret.code == 0) {
            StatEventBus.postKeyed(mPrivateBusKey, RequestCommentListSuccessEvent::class.java, EventData.obtain().apply {
                put("costTime", durationRecord.duration)
                put("loadType", loadType)
            })
        } else {
            StatEventBus.postKeyed(mPrivateBusKey, RequestCommentListFailedEvent::class.java, EventData.obtain().apply {
                put("errorCode", ret.code)
                put("errorMsg", "error msg: " + ret.desc)
                put("costTime", durationRecord.duration)
                put("loadType", loadType)
            })
            CommentLogger.error(logTag, "requestCommentList failed: code=" + ret.code + ", msg=" + ret.desc)
            getActivity()?.let {
                it.runOnUiThread {
                    ToastManager.showResourceToast(it, 2131888283, Toast.LENGTH_SHORT)
                }
            }
        }
        return ret
    }

    /**
     * Sends a like. hasReplyId is true for any non-null replyId, even an empty one, and then strId
     * is the reply id. The click stat is posted before the base param is applied.
     */
    override fun handleLikeComment(param: CommentThumbParam) {
        val hasReplyId: Boolean = null != param.replyId
        val commentBundle = param.extraBundle
        StatEventBus.postKeyed(mPrivateBusKey,
            ThumbUpClickEvent::class.java,
            EventData.obtain().apply {
                put("isReply", hasReplyId)
                put("strId", (if (hasReplyId) param.replyId else param.commentId).toString())
                put("commentId", param.commentId.toString())
                put(
                    "commentContent",
                    (if (hasReplyId) param.commentId else param.extraBundle?.getString("commentContent")).toString()
                )
                put("replyId", param.replyId.toString())
                put("replyContent", (commentBundle?.getString("replyContent")).toString())
                put("thumbupCount", (param.extraBundle?.getString("thumbupCount")).toString())
            })
        baseParam?.run {
            param.init(this)
        }
        val currentActivity = activity
        // Without an attached activity the network cannot be checked, so the request is sent
        // anyway.
        if (currentActivity == null || HttpUtil.isNetworkAvailable(currentActivity)) {
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                CommentLogger.error(logTag, "thumbupComment error: " + throwable.message)
            }) {
                // handleThumbResult is called on the IO thread, so the callbacks it fires run
                // there too.
                val ret: BaseResponse = thumbupCommentAsync(param)
                handleThumbResult(ret, true, param)
            }
            return
        }
        CommentLogger.error(logTag, "thumbupComment isNetworkAvailable=false")
        // When offline, the like is written to the local thumb table and the success path runs
        // with a made-up code 0 response, so the UI shows the like at once.
        thumbFail(param, true)
        handleThumbResult(BaseResponse(0,""), true, param)
    }

    /**
     * Sends a reply to a comment through sendCommentReplyAsync. The failure toasts, DB write,
     * stats and +1 broadcast follow the same order as handleCommentRequest, but the success toast
     * uses the reply resource.
     */
    override fun handleReplyComment(param: SendReplyParam) {
        val extraBundle = param.extraBundle
        val commentType = extraBundle?.getInt("commentType")
        baseParam?.run {
            param.init(this)
        }
        val durationRecord = UnifiedImplementsFactory.createDurationRecord()
        durationRecord.onFocus(true)
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "sendCommentReply error: " + throwable.message)
        }) {
            val ret = sendCommentReplyAsync(param)
            durationRecord.onFocus(false)
            if (ret.code != 0) {
                postReplySendEvent(ret, commentType, param.commentId)
                CommentLogger.error(
                    logTag,
                    "sendCommentReply failed: code=" + ret.code + ", msg=" + ret.desc
                )
                getActivity()?.let {
                    it.runOnUiThread {
                        ToastManager.showResourceToast(it, when (ret.code) {
                            10003 -> 2131888277
                            10004 -> 2131888281
                            10011 -> 2131888276
                            else -> 2131888283
                        }, Toast.LENGTH_SHORT)
                    }
                }
                return@launch
            }
            getActivity()?.let {
                it.runOnUiThread {
                    ToastManager.showResourceToast(it, 2131888341, Toast.LENGTH_SHORT)
                }
            }
            addReplyInfo2DB(param, ret)
            postReplyResultEvent(ret, durationRecord, commentType, param.commentId)
            CommentLogger.debug(logTag,
                "sendCommentReply ok, send event: event_comment_change with privateBusKey:" + mPrivateBusKey)
            UnifiedLiveDataBus.getInstance().with(mPrivateBusKey, "event_comment_change")
                .postValue(
                    EventData.obtain().apply {
                        put("key_comment_count_changed", 1)
                        put("source", param.source ?: "")
                        put("docId", param.docId ?: "")
                    }
                )
        }
    }

    /**
     * Returns null when no local row exists for id; only items posted from this device have such
     * rows.
     */
    suspend fun getVerifyTypeById(id: String?): String? {
        val ret = UnifiedCommentDBHandler.INSTANCE.getCommentReplyInfoById(getDbSession(), id)
        CommentLogger.debug(
            logTag,
            "getVerifyTypeById(id=" + id + ") = " + ret?.verifiedType
        )
        return ret?.verifiedType
    }

    /**
     * Identical to handleReplyComment except that it calls sendReplyReplyAsync and logs under
     * "sendReplyReply"; both write a REPLY row and broadcast +1.
     */
    override fun handleReply(param: SendReplyParam) {
        val extraBundle = param.extraBundle
        val commentType = extraBundle?.getInt("commentType")
        baseParam?.run {
            param.init(this)
        }
        val durationRecord = UnifiedImplementsFactory.createDurationRecord()
        durationRecord.onFocus(true)
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "sendReplyReply error: " + throwable.message)
        }) {
            val ret = sendReplyReplyAsync(param)
            durationRecord.onFocus(false)
            if (ret.code != 0) {
                postReplySendEvent(ret, commentType, param.commentId)
                CommentLogger.error(
                    logTag,
                    "sendReplyReply failed: code=" + ret.code + ", msg=" + ret.desc
                )
                getActivity()?.let {
                    it.runOnUiThread {
                        ToastManager.showResourceToast(it, when (ret.code) {
                            10003 -> 2131888277
                            10004 -> 2131888281
                            10011 -> 2131888276
                            else -> 2131888283
                        }, Toast.LENGTH_SHORT)
                    }
                }
                return@launch
            }
            getActivity()?.let {
                it.runOnUiThread {
                    ToastManager.showResourceToast(it, 2131888341, Toast.LENGTH_SHORT)
                }
            }
            addReplyInfo2DB(param, ret)
            postReplyResultEvent(ret, durationRecord, commentType, param.commentId)
            CommentLogger.debug(logTag,
                "sendReplyReply ok, send event: event_comment_change with privateBusKey:" + mPrivateBusKey)
            UnifiedLiveDataBus.getInstance().with(mPrivateBusKey, "event_comment_change")
                .postValue(
                    EventData.obtain().apply {
                        put("key_comment_count_changed", 1)
                        put("source", param.source ?: "")
                        put("docId", param.docId ?: "")
                    }
                )
        }
    }

    override fun handleUriData(context: Context, uri: Uri, data: EventData) {
        // Stops quietly when the uri cannot be resolved to a file path.
        val pictureFilePath = UriUtil.getFilePath(context, uri) ?: return
        CommentLogger.i(logTag, "pictureFilePath = " + pictureFilePath)
        val param = GetUploadUrlParam()
        val rawCommentData = data.get("key_input_comment") as RawCommentData?
        if (rawCommentData != null) {
            param.commentId = rawCommentData.commentId
            val fileFormat = getFileExtension(pictureFilePath)
            CommentLogger.i(logTag, "fileFormat = " + fileFormat)
            param.fileFormat = fileFormat
        }
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "uploadPicture error: " + throwable.message)
        }) {
            var uploadUrlResponse: UploadUrlResponse? = null
            // The upload runs only when the upload-URL response carries a non-null URL. The Int
            // returned by the upload is not used, and exceptions only reach the log.
            withContext(getCoroutineScope().coroutineContext) {
                uploadUrlResponse = getUploadUrl(param)
                val uploadUrl = uploadUrlResponse?.data
                if (uploadUrl != null) {
                    uploadPicture2OCS(pictureFilePath, uploadUrl)
                }
            }
        }
    }

    /**
     * Jobs still running in the old scope are cancelled; only requests launched after this call
     * use the fresh scope.
     */
    fun resetCoroutineScope() {
        cancelCoroutineJobs()
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * Undoes a locally stored thumb. It does nothing when no row exists for (uid, commentId,
     * replyId), using the same uid and replyId fallbacks as thumbFail.
     */
    fun removeLocalThumbStatus(param: CommentThumbParam) {
        val commentId = param.commentId
        var uid: String? = null
        if (UnifiedLoginProxy.getLogin().isLoggedIn()) {
            uid = UnifiedLoginProxy.getLogin().getUid()
        }
        if (TextUtils.isEmpty(uid)) uid = "anonymous_user"
        val replyId = if (!TextUtils.isEmpty(param.replyId)) param.replyId else ""
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            CommentLogger.error(logTag, "removeLocalThumbStatus error: " + throwable.message)
        }) {
            val dbSource = UnifiedCommentDBHandler.INSTANCE
            dbSource.getThumbStatusInfoById(getDbSession(), uid!!, commentId!!, replyId!!)
                ?: return@launch
            // A non-empty commentId deletes the single row with that key. Otherwise every row of
            // this uid with the given replyId is deleted.
            if (commentId.isNotEmpty()) {
                dbSource.deleteThumbStatusById(getDbSession(), uid, commentId, replyId)
                CommentLogger.debug(logTag,
                    "removeLocalThumbStatus deleteThumbStatusByReplyId: uid=" + uid
                            + "commentId=" + commentId + "replyId=" + replyId)
            } else {
                dbSource.deleteThumbStatusByReplyId(getDbSession(), uid, replyId)
                CommentLogger.debug(logTag,
                    "removeLocalThumbStatus deleteThumbStatusByReplyId: uid=" + uid + "replyId=" + replyId)
            }
        }
    }

    /**
     * Unlike queryReplyList, this does not call the network itself: the param, with the base param
     * applied, is handed to the model.
     */
    override fun loadReplies(param: RequestReplyListParam) {
        baseParam?.let {
            param.init(it)
        }
        model.setEventListener(param)
    }

    override fun setTagView(tagType: String?, tvTag: TextView?) {
        // A new rounded background is built on every call, so the tag views never share a
        // drawable.
        val bgTag = GradientDrawable()
        bgTag.cornerRadius = 6f
        when {
            // Each known tag type sets its own fill colour and string resource and makes the tag
            // visible with white text. TOP uses a black fill, GOOD the fill #FFC31A and GOD the
            // fill #EA3447.
            tagType == CommentTagType.TOP.vaule -> {
                bgTag.setColor(ColorStateList.valueOf(Color.BLACK))
                tvTag?.alpha = 1F
                tvTag?.visibility = View.VISIBLE
                val contentText =
                    tvTag?.context?.resources?.getString(2131888328) ?: ""
                tvTag?.text = contentText
                tvTag?.setTextColor(Color.WHITE)
                tvTag?.background = bgTag
            }
            tagType == CommentTagType.GOOD.vaule -> {
                bgTag.setColor(ColorStateList.valueOf(Color.parseColor("#FFC31A")))
                tvTag?.alpha = 1F
                tvTag?.visibility = View.VISIBLE
                val contentText =
                    tvTag?.context?.resources?.getString(2131888327) ?: ""
                tvTag?.text = contentText
                tvTag?.setTextColor(Color.WHITE)
                tvTag?.background = bgTag
            }
            tagType == CommentTagType.GOD.vaule -> {
                bgTag.setColor(ColorStateList.valueOf(Color.parseColor("#EA3447")))
                tvTag?.alpha = 1F
                tvTag?.visibility = View.VISIBLE
                val contentText =
                    tvTag?.context?.resources?.getString(2131888326) ?: ""
                tvTag?.text = contentText
                tvTag?.setTextColor(Color.WHITE)
                tvTag?.background = bgTag
            }
            tagType == CommentTagType.AUTHOR.vaule -> {
                // AUTHOR is the only outlined style: a transparent fill, a 2px black stroke, black
                // text and alpha 0.3.
                bgTag.setColor(ColorStateList.valueOf(Color.TRANSPARENT))
                bgTag.setStroke(2, ColorStateList.valueOf(Color.BLACK))
                tvTag?.alpha = 0.3F
                tvTag?.visibility = View.VISIBLE
                val contentText =
                    tvTag?.context?.resources?.getString(2131888325) ?: ""
                tvTag?.text = contentText
                tvTag?.setTextColor(Color.BLACK)
                tvTag?.background = bgTag
            }
            else -> {
                // An unknown or null type hides the tag and restores alpha to 1, so a recycled
                // view does not keep the 0.3 of the AUTHOR style.
                tvTag?.alpha = 1F
                tvTag?.visibility = View.GONE
            }
        }    }

    /**
     * Stores the tap state that resetThumbUpState will later consume. It then queues the LiveData
     * post as the pending permission task and runs it at once if permission is already granted.
     * With the base isCommentPermissionGranted, which always returns true, the event is posted
     * right away.
     */
    override fun updateThumbUpView(
        msg: SourceCommentData?,
        isCancel: Boolean,
        thumbUpView: View?,
        thumbCountView: View?,
        thumbUpAnima: View?
    ) {
        this.sourceComment = msg; this.thumbUpView = thumbUpView; this.thumbCountView = thumbCountView
        this.thumbUpAnimaView = thumbUpAnima
        val runnable = Runnable {
            msg?.let {
                postThumbUpEvent(it, isCancel)
            }
        }
        // The task is set on the shared callback before the check, so an override that returns
        // false can later run it through onPermissionGranted.
        if (isCommentPermissionGranted(CommentPermissionScene.BEFORE_THUMB_UP, permissionCallBack.apply {
                this.setTask(runnable)
            })) {
            runnable.run()
        }
    }

    override fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
        // Each call adds another observer to the activity's lifecycle.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // A scope cancelled by an earlier onDestroy would drop every launch, so a new
                // activity creation installs a fresh scope.
                if (!getCoroutineScope().isActive) {
                    resetCoroutineScope()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCoroutineJobs()
                // Clearing the activity stops later results from posting toasts or UI work to a
                // destroyed activity.
                this@AbstractUnifiedCommentController.activity = null
                detach()
            }
        })
    }

    /**
     * Sends a cancel of a like. It mirrors handleLikeComment, with CancelThumbUpClickEvent,
     * cancelThumbupCommentAsync, and thumbup false passed to thumbFail and handleThumbResult.
     */
    override fun notifyLikeComment(param: CommentThumbParam) {
        val hasReplyId: Boolean = null != param.replyId
        val commentBundle =
            param.extraBundle
        StatEventBus.postKeyed(mPrivateBusKey,
            CancelThumbUpClickEvent::class.java,
            EventData.obtain().apply {
                put("isReply", hasReplyId)
                put("strId", (if (hasReplyId) param.replyId else param.commentId).toString())
                put("commentId", param.commentId.toString())
                put(
                    "commentContent",
                    (if (hasReplyId) param.commentId else commentBundle?.getString("commentContent")).toString()
                )
                put("replyId", param.replyId.toString())
                put("replyContent", (param.extraBundle?.getString("replyContent")).toString())
                put("thumbupCount", (param.extraBundle?.getString("thumbupCount")).toString())
            })
        baseParam?.run {
            param.init(this)
        }
        val currentActivity = activity
        if (currentActivity == null || HttpUtil.isNetworkAvailable(currentActivity)) {
            coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                CommentLogger.error(logTag, "cancelThumbupComment error: " + throwable.message)
            }) {
                val ret: BaseResponse = cancelThumbupCommentAsync(param)
                handleThumbResult(ret, false, param)
            }
            return
        }
        CommentLogger.error(logTag, "thumbupComment isNetworkAvailable=false")
        // When offline, the cancel is stored locally as status 2, and the success path runs with a
        // made-up code 0 response.
        thumbFail(param, false)
        handleThumbResult(BaseResponse(0,""), false, param)
    }

    /**
     * The returned Int is passed through by uploadPicture2OCS, which returns -1 of its own only
     * for a malformed URL.
     */
    abstract override suspend fun uploadPictureAsync(uploadUrl: URL, filePath: String): Int

    abstract override suspend fun deleteCommentAsync(param: DeleteCommentParam): DeleteResponse

    abstract override fun applyBaseParam(baseParam: BaseParam)

    /**
     * Delegates to the model, so the model must be assigned first.
     */
    fun observeCommentCount(lifecycle: LifecycleOwner): MutableLiveData<Int> {
        return model.observeCommentCount(lifecycle)
    }

    /**
     * handleThumbResult treats code 0 as success, 10002 as its own failure case, and every other
     * code as a general failure.
     */
    abstract override suspend fun thumbupCommentAsync(param: CommentThumbParam): BaseResponse

    abstract override suspend fun requestReplyListAsync(param: RequestReplyListParam): ReplyListResponse

    override fun setSlotViewBuilder(builder: IUnifiedSlotViewBuilder?) {
        slotViewBuilder = builder
    }

    fun getBaseParam(): BaseParam? {
        return baseParam
    }

    fun getListDataInterceptors(): ArrayList<IUnifiedCommentListDataInterceptor>? {
        return listDataInterceptors
    }

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    abstract override suspend fun cancelThumbupCommentAsync(param: CommentThumbParam): BaseResponse

    fun getDbSession(): CommentDBSession? {
        return dbSession
    }

    abstract override fun cancelDeleteComment(param: DeleteCommentParam)

    /**
     * getUploadUrl counts code 0 as success, and handleUriData uploads only when data holds the
     * URL.
     */
    abstract override suspend fun requestUploadUrlAsync(param: GetUploadUrlParam): UploadUrlResponse

    fun getPagingStrategy(): IUnifiedPagingStrategy? {
        return pagingStrategy
    }

    /**
     * A code 0 response needs data.id, or no local CHECKPEND row is written for the new comment.
     */
    abstract override suspend fun sendCommentAsync(param: SendCommentParam): CommentResponse

    override fun getActivity(): FragmentActivity? {
        return activity
    }

    abstract override fun observeModelData(observeStatus: Boolean, enableShowList: Boolean)

    fun getLoginStateConfig(): IUnifiedLoginStateConfig? {
        return loginStateConfig
    }

    fun setBaseParam(baseParam: BaseParam?) {
        this.baseParam = baseParam
    }

    /**
     * The base version always grants and ignores the callback. An override that returns false must
     * later call onPermissionGranted on the callback it was given, or the queued thumb event never
     * posts.
     */
    override fun isCommentPermissionGranted(
        scene: CommentPermissionScene,
        callback: OnPermissionGrantedCallBack
    ): Boolean {
        return true
    }

    abstract override fun refresh(enableShowList: Boolean, isPullRefresh: Boolean)

    fun setListDataInterceptors(listDataInterceptors: ArrayList<IUnifiedCommentListDataInterceptor>?) {
        this.listDataInterceptors = listDataInterceptors
    }

    /**
     * The old scope is replaced without being cancelled, so its running jobs continue.
     */
    fun setCoroutineScope(k1:CoroutineScope) {

        this.coroutineScope = k1
    }

    abstract override suspend fun requestCommentListAsync(param: RequestCommentListParam): CommentListResponse

    fun setDbSession(dbSession: CommentDBSession?) {
        this.dbSession = dbSession
    }

    fun setPagingStrategy(pagingStrategy: IUnifiedPagingStrategy?) {
        this.pagingStrategy = pagingStrategy
    }

    override fun getSlotViewBuilder(): IUnifiedSlotViewBuilder? {
        return slotViewBuilder
    }

    fun setEnableFlag(build: Boolean?) {
        this.enableFlag = build
    }

    /**
     * Applies the base param and returns the async result as it is, with no stats, toasts or
     * logging.
     */
    override suspend fun queryCommentStatus(param: CommentStatusParam): CommentStatusResponse? {
        getBaseParam()?.run {
            param.init(this)
        }
        return queryCommentStatusAsync(param)
    }

    /**
     * Exposes the single shared callback, so a permission flow outside this class can call
     * onPermissionGranted for the pending thumb task.
     */
    fun getPermissionCallBack(): OnPermissionGrantedCallBack {
        return permissionCallBack
    }

    /**
     * An empty hook called on the UI thread before the bean and views get their final thumb state;
     * the views passed in may be null.
     */
    open fun resetThumbViews(thumbUpView: View?, thumbCountView: View?, thumbUpAnimaView: View?) {

    }

    abstract override suspend fun sendCommentReplyAsync(param: SendReplyParam): ReplyResponse

    /**
     * Forwards the param unchanged to notifyDeleteComment.
     */
    fun onDeleteClick(param: DeleteCommentParam) {
        notifyDeleteComment(param)
    }

    fun setLoginStateConfig(loginStateConfig: IUnifiedLoginStateConfig?) {
        this.loginStateConfig = loginStateConfig
    }

    abstract override suspend fun deleteReplyAsync(param: DeleteCommentParam): DeleteResponse

    abstract override fun updateBaseParam(baseParam: BaseParam)

    abstract override suspend fun sendReplyReplyAsync(param: SendReplyParam): ReplyResponse

    fun getEnableFlag(): Boolean? {
        return enableFlag
    }

    companion object {
        /**
         * The log tag of [controller], under which the coroutine exception handlers of this package
         * log.
         */
        @JvmStatic
        fun tagOf(controller: AbstractUnifiedCommentController): String = controller.logTag
    }

}
