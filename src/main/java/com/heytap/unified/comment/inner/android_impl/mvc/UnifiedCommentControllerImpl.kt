package com.heytap.unified.comment.inner.android_impl.mvc

import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.comment.model.DocumentRef
import comment.api.CommentService
import app.comment.param.CommentInfoListParam
import app.comment.param.CommentPublishParam
import app.comment.param.ReplyListParam
import app.comment.param.ReplyPageParam
import app.comment.param.ReplyPublishParam
import app.comment.param.ReportParam
import app.comment.ui.CommentListView
import app.config9.LogDispatcher
import app.model3.CommentReplyInfo
import com.heytap.unified.comment.android.bean.VerifyStatus
import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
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
import com.heytap.unified.comment.base.common.CommentStatusType
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.GetUploadUrlParam
import com.heytap.unified.comment.base.common.LoadStatus
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentRequestCallBack
import com.heytap.unified.comment.base.common.db.UnifiedCommentDBHandler
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.inner.android_impl.mvc.model.UnifiedCommentModelImpl
import com.heytap.unified.comment.inner.android_impl.utils.PagedListHookUtil
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.unifiedcomment.webservice.BaseResponse
import java.lang.ref.WeakReference
import java.net.URL

/**
 * The default comment controller (UnifiedInterfaceKey.INTERFACE_COMMENT_CONTROLLER): it sends the
 * requests of [AbstractUnifiedCommentController] through the comment model, feeds the model's
 * paged list and load state to the attached list view, and keeps the comments and replies that
 * this device sent (still pending review) in the list until the server shows them.
 */
open class UnifiedCommentControllerImpl : AbstractUnifiedCommentController() {

    private val logTag = "UnifiedCommentControllerImpl"

    /**
     * The model typed as the default implementation, for the calls CommentService lacks. It is made
     * on first use: the comment builder sets the http config and implementation classes the model
     * is made from in build(), after its callers have constructed the controller.
     */
    protected val model2: UnifiedCommentModelImpl by lazy {
        UnifiedImplementsFactory.createCommentModel<UnifiedCommentModelImpl>().also {
            it.controller = this
            it.scope = getCoroutineScope()
        }
    }

    /** The base class's model is this controller's own, made on first use like [model2]. */
    override var model: CommentService
        get() = model2
        set(_) {}

    protected var rootLayout: CommentListView? = null

    private var requestCallBack: IUnifiedCommentRequestCallBack? = null

    private var observedOwner: WeakReference<FragmentActivity>? = null
    private var observedStatusData: Any? = null
    private var observedListData: Any? = null

    /** The attached activity, or null before attachActivity and after it is destroyed. */
    @get:JvmName("attachedActivity")
    protected val activity: FragmentActivity?
        get() = getActivity()

    override val commentCount: Int
        get() = rootLayout?.getItemCount() ?: 0

    override fun attachRootLayout(rootLayout: CommentListView) {
        this.rootLayout = rootLayout
    }

    override fun detach() {
        rootLayout = null
    }

    override fun updateBaseParam(baseParam: BaseParam) {
        setBaseParam(baseParam)
    }

    override fun applyBaseParam(baseParam: BaseParam) {
        setBaseParam(baseParam)
        model2.setPagingStrategy(getPagingStrategy())
        model2.scope = getCoroutineScope()
    }

    override fun setRequestCallBack(callBack: IUnifiedCommentRequestCallBack?) {
        requestCallBack = callBack
    }

    override fun observeModelData(observeStatus: Boolean, enableShowList: Boolean) {
        val owner = getActivity() ?: return
        model2.scope = getCoroutineScope()
        if (observedOwner?.get() !== owner) {
            observedOwner = WeakReference(owner)
            observedStatusData = null
            observedListData = null
        }
        val statusData = model2.getLoadStatusLiveData()
        if (observeStatus && statusData !== observedStatusData) {
            observedStatusData = statusData
            statusData.observe(owner, Observer { status ->
                val layout = rootLayout ?: return@Observer
                when (status) {
                    LoadStatus.LOADING, LoadStatus.LOAD_INITIAL -> layout.setLoading(true)
                    LoadStatus.ZERO_DATA -> {
                        layout.setLoading(false)
                        layout.setEmptyState(true)
                    }
                    LoadStatus.ERROR_NET -> {
                        layout.setLoading(false)
                        layout.clearList()
                    }
                    LoadStatus.ERROR_SERVER, LoadStatus.ERROR_TIMEOUT, LoadStatus.LOAD_INITIAL_ERROR -> {
                        layout.setLoading(false)
                        layout.refreshData()
                    }
                    else -> {
                        layout.setLoading(false)
                        layout.setEmptyState(false)
                    }
                }
            })
        }
        val listData = model2.getCommentPagedList()
        if (enableShowList && listData !== observedListData) {
            observedListData = listData
            listData.observe(owner, Observer {
                (rootLayout as? CommentRootLayout)?.getCommentAdapter()?.submitList(it)
                rootLayout?.onRefresh()
            })
        }
    }

    override fun refresh(enableShowList: Boolean, isPullRefresh: Boolean) {
        model2.setPagingStrategy(getPagingStrategy())
        model2.scope = getCoroutineScope()
        model2.refreshCommentList(isPullRefresh)
        rootLayout?.setLoading(true)
        observeModelData(true, enableShowList)
    }

    override fun resetCommentList() {
        rootLayout?.let { layout ->
            for (i in 0 until layout.getItemCount()) {
                layout.notifyItemChanged(i)
            }
        }
    }

    /** Drops a comment whose id is already in the list, so a local copy and the server's never both show. */
    override fun validateComments(commentList: ArrayList<CommentBean>) {
        val seen = HashSet<String>()
        val iterator = commentList.iterator()
        while (iterator.hasNext()) {
            if (!seen.add(iterator.next().id)) iterator.remove()
        }
    }

    override fun filterComments(list: List<CommentBean>): List<CommentBean> {
        val seen = HashSet<String>()
        return list.filter { it.status != 0 && seen.add(it.id) }
    }

    override fun refreshCommentList(
        replyList: List<CommentBean.Reply>?,
        commentList: List<CommentBean>?,
        isNeedNotifyDataChanged: Boolean
    ) {
        val hook = PagedListHookUtil.hookPagedList(model2.getCommentPagedList()) ?: return
        commentList?.takeIf { it.isNotEmpty() }?.let { hook.addComments(it) }
        replyList?.takeIf { it.isNotEmpty() }?.let { hook.addReplies(it) }
        if (isNeedNotifyDataChanged) resetCommentList()
    }

    override fun bindTag(commentId: String, tag: String?, tvTag: android.widget.TextView?) {
        setTagView(tag, tvTag)
    }

    /** Removes an item from the shown list only (an ad the user closed); the server is not asked. */
    override fun notifyDeleteComment(param: ReplyListParam) {
        removeFromList(param)
    }

    /** Removes a reported item from the shown list; the server already handled the report. */
    override fun cancelDeleteComment(param: ReplyListParam) {
        removeFromList(param)
    }

    private fun removeFromList(param: ReplyListParam) {
        getActivity()?.runOnUiThread {
            val hook = PagedListHookUtil.hookPagedList(model2.getCommentPagedList()) ?: return@runOnUiThread
            val replyId = param.replyId
            if (replyId.isNullOrEmpty()) {
                if (param.commentId.isNullOrEmpty()) return@runOnUiThread
                hook.deleteComments(param)
            } else {
                hook.removeReplies(listOf(replyId))
                hook.postCountChanged(1, param)
            }
            resetCommentList()
        }
    }

    /** Applies this user's thumb states kept locally (from failed or offline thumbs) to the loaded beans. */
    override suspend fun saveFlatComments(flatCommentList: List<FlatCommentBean<*>>) {
        val uid = currentUid()
        val thumbs = UnifiedCommentDBHandler.INSTANCE.getAllThumb(getDbSession()).filter { it.uid == uid }
        if (thumbs.isEmpty()) return
        for (item in flatCommentList) {
            when (val bean = item.value) {
                is CommentBean -> thumbs.find { it.commentId == bean.id && it.replyId.isEmpty() }?.let {
                    applyThumb(it.status, bean.isThumbUp == true, { v -> bean.isThumbUp = v }, { d -> bean.thumbupCount += d })
                }
                is CommentBean.Reply -> thumbs.find { it.replyId == bean.id }?.let {
                    applyThumb(it.status, bean.isThumbUp == true, { v -> bean.isThumbUp = v }, { d -> bean.thumbupCount += d })
                }
            }
        }
    }

    private fun applyThumb(status: Int, current: Boolean, set: (Boolean) -> Unit, add: (Int) -> Unit) {
        val wanted = status == CommentReplyInfo.STATUS_VISIBLE
        if (wanted != current) {
            set(wanted)
            add(if (wanted) 1 else -1)
        }
    }

    private fun currentUid(): String {
        val login = UnifiedLoginProxy.getLogin()
        val uid = if (login.isLoggedIn()) login.getUid() else null
        return if (uid.isNullOrEmpty()) CommentReplyInfo.ANONYMOUS_USER_ID else uid
    }

    override suspend fun buildReplyInfo(bean: CommentBean): CommentReplyInfo {
        return CommentReplyInfo(bean.id, currentUid(), "", thumbStatus(bean.isThumbUp))
    }

    override suspend fun convertReplyInfo(bean: CommentBean.Reply): CommentReplyInfo {
        return CommentReplyInfo(bean.commentId, currentUid(), bean.id, thumbStatus(bean.isThumbUp))
    }

    private fun thumbStatus(isThumbUp: Boolean?): Int =
        if (isThumbUp == true) CommentReplyInfo.STATUS_VISIBLE else CommentReplyInfo.STATUS_HIDDEN

    /**
     * Asks the server for the review state of what this device sent for [docId] and is still kept
     * locally (comments, replies, or both when [type] is null). Returns id to state.
     */
    override suspend fun requestDocParams(type: CommentReplyType?, docId: String): Map<String, String> {
        val types = if (type == null) CommentReplyType.values().toList() else listOf(type)
        val refs = ArrayList<DocumentRef>()
        for (t in types) {
            UnifiedCommentDBHandler.INSTANCE.getAllCommentReplyInfoByType(getDbSession(), t.value, docId)
                ?.forEach { refs.add(DocumentRef(it.docId, it.id, it.type)) }
        }
        if (refs.isEmpty()) return emptyMap()
        val param = CommentInfoListParam()
        param.docId = docId
        param.commentGetInfos = refs
        return queryCommentStatus(param)?.data ?: emptyMap()
    }

    override suspend fun fetchComments(map: Map<String, String>?, docId: String): MutableList<CommentBean>? {
        val rows = pendingRows(CommentReplyType.COMMENT, map, docId) ?: return null
        return rows.mapNotNull { CommentBean.parseFrom(it) }
            .onEach { it.commentStatusType = CommentStatusType.LOCAL }
            .toMutableList()
    }

    override suspend fun fetchReplies(map: Map<String, String>?, docId: String): MutableList<CommentBean.Reply>? {
        return processAndGetLocalReply(map, docId).toMutableList()
    }

    /** The replies this device sent for the doc [replyId] names that the server has not yet reviewed. */
    open suspend fun processAndGetLocalReply(commentId: Map<String, String>?, replyId: String): List<CommentBean.Reply> {
        val rows = pendingRows(CommentReplyType.REPLY, commentId, replyId) ?: return emptyList()
        return rows.mapNotNull { CommentBean.Reply.parseFrom(it) }
    }

    /**
     * The stored JSON of the local rows of [type] still pending review; rows the server reports
     * in any other state are removed, since the server list now holds (or drops) them.
     */
    private suspend fun pendingRows(type: CommentReplyType, states: Map<String, String>?, docId: String): List<String>? {
        val rows = UnifiedCommentDBHandler.INSTANCE.getAllCommentReplyInfoByType(getDbSession(), type.value, docId)
            ?: return null
        val kept = ArrayList<String>()
        for (row in rows) {
            val state = states?.get(row.id)
            if (state == null || state == VerifyStatus.CHECKPEND.value) {
                kept.add(row.json)
            } else {
                LogDispatcher.debug(logTag, "local ${type.name} ${row.id} is $state, dropped")
                UnifiedCommentDBHandler.INSTANCE.deleteCommentReplyInfo(getDbSession(), row.id)
            }
        }
        return kept
    }

    override suspend fun requestCommentListAsync(param: RequestCommentListParam): CommentListResponse {
        return requestCommentListInternal(param)
    }

    open suspend fun requestCommentListInternal(param: RequestCommentListParam): CommentListResponse {
        return model2.requestCommentList(param.toUnifiedRequestParam())
    }

    override suspend fun sendCommentAsync(param: CommentPublishParam): CommentResponse {
        return sendCommentInternal(param)
    }

    open suspend fun sendCommentInternal(param: CommentPublishParam): CommentResponse {
        return model.postComment(param.toUnifiedRequestParam())
    }

    override suspend fun sendCommentReplyAsync(param: ReplyPublishParam): ReplyResponse {
        return model.postReply(param.toUnifiedRequestParam())
    }

    override suspend fun sendReplyReplyAsync(param: ReplyPublishParam): ReplyResponse {
        return model.postSubReply(param.toUnifiedRequestParam())
    }

    override suspend fun thumbupCommentAsync(param: ReportParam): BaseResponse {
        return model.updateCommentStatus(param.toUnifiedRequestParam())
    }

    override suspend fun cancelThumbupCommentAsync(param: ReportParam): BaseResponse {
        return model.updateCommentState(param.toUnifiedRequestParam())
    }

    override suspend fun deleteCommentAsync(param: ReplyListParam): DeleteResponse {
        return model.deleteComment(param.toUnifiedRequestParam())
    }

    override suspend fun deleteReplyAsync(param: ReplyListParam): DeleteResponse {
        return model.deleteReply(param.toUnifiedRequestParam())
    }

    override fun handleDeleteReply(param: ReplyListParam) {
        handleDeleteComment(param)
    }

    override suspend fun requestReplyListAsync(param: ReplyPageParam): ReplyListResponse {
        return model.fetchReplyList(param.toUnifiedRequestParam())
    }

    override suspend fun requestUploadUrlAsync(param: GetUploadUrlParam): UploadUrlResponse {
        return model.fetchUploadUrl(param.toUnifiedRequestParam())
    }

    override suspend fun uploadPictureAsync(uploadUrl: URL, filePath: String): Int {
        return model.uploadFile(uploadUrl, filePath)
    }

    override suspend fun queryCommentStatusAsync(param: CommentInfoListParam): CommentStatusResponse? {
        return model.fetchCommentStatus(param.toUnifiedRequestParam())
    }
}
