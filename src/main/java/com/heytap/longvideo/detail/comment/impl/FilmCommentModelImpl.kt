/*
 * Loads and changes comments over a film comment web service that is built once, in init, for the
 * "yoliVideo" environment and HTTPS setting. Each request method copies the map in
 * UnifiedRequestParam into a blocking call on that service and returns the body it gets back. When
 * the body is null, the method returns a fallback response built with -1. Reply, comment, delete
 * and status calls run inside SessionExpiredProcessor.process. The two list fetches call the
 * service directly, and only the comment list catches exceptions and reports them through the
 * load-status LiveData.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.R

import com.heytap.longvideo.detail.comment.CommentUrlConfig
import com.heytap.longvideo.detail.comment.webservice.FilmWrapperCommentApiService
import com.heytap.unified.comment.android.response.CommentListResponse
import com.heytap.unified.comment.android.response.CommentResponse
import com.heytap.unified.comment.android.response.CommentStatusResponse
import com.heytap.unified.comment.android.response.DeleteResponse
import com.heytap.unified.comment.android.response.ReplyListResponse
import com.heytap.unified.comment.android.response.ReplyResponse
import com.heytap.unified.comment.base.common.LoadStatus
import com.heytap.unified.comment.inner.android_impl.mvc.model.UnifiedCommentModelImpl
import com.heytap.unifiedcomment.webservice.SessionExpiredProcessor
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.utils.createRequestId
import app.comment.model.DocumentRef
import app.config9.LogDispatcher
import java.net.UnknownHostException
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 评论数据模型，通过 film 的评论接口请求评论数据。
 */
class FilmCommentModelImpl : UnifiedCommentModelImpl() {
    /**
     * Set only in init and used by every request method, so all calls share one service tied to
     * the same environment.
     */
    private val apiService: FilmWrapperCommentApiService

    init {
        apiService = createHttpRequestImpl(CommentUrlConfig.UrlSet::class.java,
            UnifiedScopedHttpRequestFactory.getEnv("yoliVideo"),
            UnifiedScopedHttpRequestFactory.useHttps("yoliVideo"), "yoliVideo")
            .get(FilmWrapperCommentApiService::class.java)
    }

    override suspend fun requestCommentList(param: UnifiedRequestParam): CommentListResponse {
        val requestId = createRequestId()
        // The version and requestId are added to the same params map that is sent, so the server
        // and the exposure report below share one requestId.
        param.addParam("version", 113)
        param.addParam("requestId", requestId)
        // If "offset" is missing, toString on the null value reports the text "null" as the
        // refresh time.
        ListStatBuilder().setRefreshTime(requestId, param.params["offset"].toString()).setAdLocations("long_comment").reportHomeExposure()

        // Fallback that is returned unchanged when the call throws or returns a null body, so
        // callers never get null.
        var response = CommentListResponse(CommentListResponse.DataBean(null, null, null, 0, 0), -1, "", null, 0)
        try {
            apiService.commentList(param.params).execute().body()?.let { response = it }
        } catch (e: Exception) {
            // An UnknownHostException (the host could not be resolved) becomes NO_NET, and any
            // other exception is logged and becomes ERROR_SERVER. postValue is used so this works
            // off the main thread.
            if (e is UnknownHostException) {
                getLoadStatusLiveData().postValue(LoadStatus.NO_NET)
            } else {
                LogDispatcher.error("UnifiedCommentModelImpl", "yoli requestCommentList exception: msg=${e.message}")
                getLoadStatusLiveData().postValue(LoadStatus.ERROR_SERVER)
            }
        }
        return response
    }

    override suspend fun postReply(param: UnifiedRequestParam): ReplyResponse {

        // Uses the same replyComment endpoint as postSubReply. The two differ only in how the null
        // fallback is written.
        return SessionExpiredProcessor.process(param) {
            apiService.replyComment(param.params).execute().body()
        } ?: ReplyResponse(-1, "", null)
    }

    override suspend fun postSubReply(param: UnifiedRequestParam): ReplyResponse {
        val response = SessionExpiredProcessor.process(param) {
            apiService.replyComment(param.params).execute().body()
        }
        return response ?: ReplyResponse(-1, "", null)

    }

    /**
     * Unlike requestCommentList, this has no try block, so an exception from execute reaches the
     * caller.
     */
    override suspend fun fetchReplyList(param: UnifiedRequestParam): ReplyListResponse {
        param.addParam("version", 113)
        return apiService.replyList(param.params).execute().body()
            ?: ReplyListResponse(-1, "", null)
    }

    override suspend fun postComment(param: UnifiedRequestParam): CommentResponse {
        val response = SessionExpiredProcessor.process(param) {
            // The wrapper body is converted inside the block, so a null body stays null and falls
            // through to the CommentResponse fallback.
            apiService.insertCommentByWrapper(param.params).execute().body()?.toCommentResponse()
        }
        return response ?: CommentResponse(-1, "", null)
    }

    override suspend fun deleteComment(param: UnifiedRequestParam): DeleteResponse {
        val response = SessionExpiredProcessor.process(param) {
            apiService.deleteComment(param.params).execute().body()
        }
        return response ?: DeleteResponse(-1, "", null)
    }

    override suspend fun deleteReply(param: UnifiedRequestParam): DeleteResponse {
        val response = SessionExpiredProcessor.process(param) {
            apiService.deleteReply(param.params).execute().body()
        }
        return response ?: DeleteResponse(-1, "", null)

    }

    override suspend fun fetchCommentStatus(param: UnifiedRequestParam): CommentStatusResponse {
        val response = SessionExpiredProcessor.process(param) {
            val temp = JSONObject()
            temp.put("businessType", param.params["businessType"])
            val commentGetInfos = JSONArray()
            (param.params["commentGetInfos"] as List<DocumentRef>?)?.forEach {
                val commentGetInfo = JSONObject()
                commentGetInfo.put("docId", it.docId)
                commentGetInfo.put("id", it.id)
                commentGetInfos.put(commentGetInfo)
            }
            temp.put("commentGetInfos", commentGetInfos)
            // The status request is sent as a JSON body, not as the params map the other endpoints
            // receive.
            val requestBody = RequestBody.create(MediaType.parse("application/json"),
                temp.toString())

            apiService.getCommentStatus(requestBody).execute().body()
        }
        return response ?: CommentStatusResponse(-1, "", null)
    }

    override fun getCommentLink(commentId: String): String {
        // commentId is not used. This returns the more_comment string, or "" when there is no
        // controller, activity or resources.
        return controller?.getActivity()?.resources?.getString(R.string.more_comment) ?: ""
    }
}
