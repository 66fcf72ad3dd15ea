/*
 * Declares the contract a comment controller offers to a CommentListView and its hosting
 * FragmentActivity, with a CommentService as the model behind it. Callers hand over the view and
 * activity through the attach methods and release them with detach. Because getActivity is
 * nullable, code must cope with no activity being attached. Methods that return Unit hand no
 * result back to the caller. The suspend methods return response objects instead, many of them
 * nullable, so callers must check them for null.
 */
package com.heytap.unified.comment.android.mvc.controller

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.comment.param.CommentInfoListParam
import app.comment.param.CommentPublishParam
import app.comment.param.ReplyListParam
import app.comment.param.ReplyPageParam
import app.comment.param.ReplyPublishParam
import app.comment.param.ReportParam

import app.comment.ui.CommentListView

import app.event4.EventData

import app.model3.CommentReplyInfo

import comment.api.CommentService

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
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.GetUploadUrlParam
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentRequestCallBack
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentThumbUpCallBack
import com.heytap.unified.comment.base.common.interact.OnPermissionGrantedCallBack
import com.heytap.unified.comment.base.common.interact.bottom_bar.CommentPermissionScene
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.ui.android.IUnifiedSlotViewBuilder
import com.heytap.unifiedcomment.webservice.BaseResponse

import java.net.URL

interface UnifiedCommentController : IUnifiedPrivateBusKeyRegister {

    /**
     * AbstractUnifiedCommentModel implements CommentService, so one of its subclasses can serve as
     * this model.
     */
    val model: CommentService
    fun getActivity(): FragmentActivity?
    val commentCount: Int
    fun getSourceId(): String
    fun detach()

    fun attachRootLayout(rootLayout: CommentListView)
    fun attachActivity(activity: FragmentActivity)

    /**
     * A null response means no result. The Unit-returning loadReplies takes the same
     * ReplyPageParam but hands nothing back.
     */
    suspend fun queryReplyList(
        param: ReplyPageParam
    ): ReplyListResponse?

    fun updateBaseParam(baseParam: BaseParam)

    fun applyBaseParam(baseParam: BaseParam)

    fun loadReplies(param: ReplyPageParam)
    /**
     * Takes the same request type as requestCommentListAsync, plus a free-form loadType string.
     * The caller must handle a null response.
     */
    suspend fun requestCommentList(param: RequestCommentListParam, loadType: String): CommentListResponse?

    fun getCommentContent(commentId: String): String

    fun resetCommentList()

    /**
     * 检测乐观评论，刷新生效
     */
    @Throws(IllegalAccessException::class)
    fun validateComments(commentList: ArrayList<CommentBean>)

    /**
     * Both flags default to true, so observeModelData() equals observeModelData(true, true).
     * refresh also takes an enableShowList flag.
     */
    fun observeModelData(
        observeStatus: Boolean = true,
        enableShowList: Boolean = true)

    fun refresh(enableShowList: Boolean = true, isPullRefresh: Boolean = false)

    /**
     * 处理点赞,异常发布失败进行回溯
     */
    fun handleLikeComment(param: ReportParam)
    /**
     * 处理评论发布
     */
    fun handleCommentRequest(param: CommentPublishParam)
    /**
     * 处理回复
     */
    fun handleReplyComment(param: ReplyPublishParam)
    /**
     * 处理删除评论
     */
    fun handleDeleteComment(param: ReplyListParam)

    /**
     * Takes the same ReplyListParam as handleDeleteComment, so the param type alone does not tell
     * comment deletion from reply deletion. The method chosen does.
     */
    fun handleDeleteReply(param: ReplyListParam)

    suspend fun queryCommentStatus(param: CommentInfoListParam): CommentStatusResponse?

    /**
     * 查询评论状态
     */
    suspend fun queryCommentStatusAsync(param: CommentInfoListParam): CommentStatusResponse?

    /**
     * 点赞
     */
    suspend fun thumbupCommentAsync(param: ReportParam): BaseResponse

    /**
     * 删除点赞
     */
    suspend fun cancelThumbupCommentAsync(param: ReportParam): BaseResponse

    /**
     * 发送评论
     */
    suspend fun sendCommentAsync(param: CommentPublishParam): CommentResponse?

    /**
     * 删除评论
     */
    suspend fun deleteCommentAsync(param: ReplyListParam): DeleteResponse?

    suspend fun deleteReplyAsync(param: ReplyListParam): DeleteResponse?

    suspend fun sendCommentReplyAsync(param: ReplyPublishParam): ReplyResponse?

    fun confirmDeleteComment(param: ReplyListParam)

    /**
     * The confirm, notify and cancel deletion steps all take one ReplyListParam, so a caller can
     * pass the same object to whichever step it reaches.
     */
    fun notifyDeleteComment(param: ReplyListParam)

    fun cancelDeleteComment(param: ReplyListParam)

    /**
     * isCancel selects between adding and removing a like. The method returns Unit, so the outcome
     * reaches the caller only through the callback.
     */
    fun thumbUpComment(
        msg: SourceCommentData?,
        isCancel: Boolean,
        callback: IUnifiedCommentThumbUpCallBack
    )

    fun updateThumbUpView(
        msg: SourceCommentData?,
        isCancel: Boolean,
        thumbUpView: View?,
        thumbCountView: View?,
        thumbUpAnima: View?
    )

    fun filterComments(list: List<CommentBean>): List<CommentBean>

    /**
     * Both lists are nullable. Like validateComments, this may throw IllegalAccessException, which
     * Kotlin callers are not forced to catch.
     */
    @Throws(IllegalAccessException::class)
    fun refreshCommentList(
        replyList: List<CommentBean.Reply>?,
        commentList: List<CommentBean>?,
        isNeedNotifyDataChanged: Boolean
    )

    fun setTagView(tag: String?, tvTag: TextView?)

    fun notifyLikeComment(param: ReportParam)

    /**
     * 评论用户引导-弹窗
     */
    fun setSlotViewBuilder(builder: IUnifiedSlotViewBuilder?)

    fun getSlotViewBuilder(): IUnifiedSlotViewBuilder?

    fun bindTag(commentId: String, tag: String?, tvTag: TextView?)

    fun setRequestCallBack(callBack: IUnifiedCommentRequestCallBack?)

    /**
     * The star-projected element type lets one list mix FlatCommentBean payload types.
     */
    suspend fun saveFlatComments(flatCommentList: List<FlatCommentBean<*>>)

    suspend fun requestCommentListAsync(param: RequestCommentListParam): CommentListResponse?

    suspend fun requestReplyListAsync(param: ReplyPageParam): ReplyListResponse

    /**
     * Returns a non-null UploadUrlResponse. uploadPictureAsync below takes a java.net.URL and a
     * local file path and reports an Int.
     */
    suspend fun requestUploadUrlAsync(param: GetUploadUrlParam): UploadUrlResponse

    suspend fun uploadPictureAsync(uploadUrl: URL, filePath: String): Int

    /**
     * The Map<String, String> result has the type that fetchComments and fetchReplies take as
     * their nullable map argument.
     */
    suspend fun requestDocParams(type: CommentReplyType?, docId: String): Map<String, String>

    fun isCommentPermissionGranted(
        scene: CommentPermissionScene,
        callback: OnPermissionGrantedCallBack
    ): Boolean


    /**
     * 处理评论跳转的Uri
     */
    fun handleUriData(context: Context, uri: Uri, data: EventData)

    suspend fun sendReplyReplyAsync(param: ReplyPublishParam): ReplyResponse?

    fun handleReply(param: ReplyPublishParam)

    /**
     * buildReplyInfo and convertReplyInfo both yield a CommentReplyInfo. One works from a
     * top-level CommentBean, the other from a nested CommentBean.Reply.
     */
    suspend fun buildReplyInfo(bean: CommentBean): CommentReplyInfo

    suspend fun convertReplyInfo(bean: CommentBean.Reply): CommentReplyInfo

    suspend fun fetchComments(map: Map<String, String>?, docId: String): MutableList<CommentBean>?

    suspend fun fetchReplies(map: Map<String, String>?, docId: String): MutableList<CommentBean.Reply>?

}
