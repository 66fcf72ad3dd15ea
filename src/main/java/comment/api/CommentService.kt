/*
 * Declares the comment service contract: suspending calls for comment and reply lists, posting,
 * deleting, status changes, GIF lists and file uploads, plus plain helpers for the base URL,
 * comment links and an event listener. Most calls take a generic UnifiedRequestParam; only
 * fetchCommentList takes a typed RequestCommentListParam. Comment-count changes are exposed as
 * MutableLiveData bound to a LifecycleOwner.
 */
package comment.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.comment.param.ReplyPageParam
import com.heytap.unified.comment.android.param.RequestCommentListParam
import com.heytap.unified.comment.android.response.CommentListResponse
import com.heytap.unified.comment.android.response.CommentResponse
import com.heytap.unified.comment.android.response.CommentStatusResponse
import com.heytap.unified.comment.android.response.DeleteResponse
import com.heytap.unified.comment.android.response.GifListResponse
import com.heytap.unified.comment.android.response.ReplyListResponse
import com.heytap.unified.comment.android.response.ReplyResponse
import com.heytap.unified.comment.android.response.UploadUrlResponse
import com.heytap.unifiedcomment.webservice.BaseResponse
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import java.net.URL

/**
 * Unified comment service API.
 */
interface CommentService {

    /** Get comment list */
    suspend fun fetchCommentList(param: RequestCommentListParam): CommentListResponse
    /** Post a comment */
    suspend fun postComment(param: UnifiedRequestParam): CommentResponse
    /** Post a sub-reply */
    suspend fun postSubReply(param: UnifiedRequestParam): ReplyResponse
    /** Get GIF list */
    suspend fun fetchGifList(param: UnifiedRequestParam): GifListResponse

    /** Get upload URL */
    suspend fun fetchUploadUrl(param: UnifiedRequestParam): UploadUrlResponse

    /**
     * Sends a status update and gets back only a BaseResponse, the same return type as
     * updateCommentState.
     */
    suspend fun updateCommentStatus(param: UnifiedRequestParam): BaseResponse

    /**
     * Reads status into a CommentStatusResponse, as opposed to the update calls that return a
     * BaseResponse.
     */
    suspend fun fetchCommentStatus(param: UnifiedRequestParam): CommentStatusResponse

    suspend fun deleteComment(param: UnifiedRequestParam): DeleteResponse

    /**
     * Returns the same CommentListResponse as fetchCommentList but takes the generic request
     * param.
     */
    suspend fun fetchCommentListPage(param: UnifiedRequestParam): CommentListResponse

    suspend fun updateCommentState(param: UnifiedRequestParam): BaseResponse

    /** Observe comment count changes */
    fun observeCommentCount(lifecycle: LifecycleOwner): MutableLiveData<Int>

    suspend fun postReply(param: UnifiedRequestParam): ReplyResponse

    suspend fun fetchReplyList(param: UnifiedRequestParam): ReplyListResponse

    suspend fun deleteReply(param: UnifiedRequestParam): DeleteResponse

    /**
     * Takes a URL and a local file path and returns an Int result instead of a response object.
     */
    suspend fun uploadFile(uploadUrl: URL, filePath: String): Int

    /** Get base URL */
    fun getBaseUrl(): String

    /**
     * Takes the reply page parameters instead of a listener object.
     */
    fun setEventListener(param: ReplyPageParam)

    /**
     * Returns a link string for the given comment ID.
     */
    fun getCommentLink(commentId: String): String
}
