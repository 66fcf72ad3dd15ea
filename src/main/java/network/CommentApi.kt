package network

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
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Endpoints of the unified comment service that UnifiedCommentModelImpl calls; each sends the
 * request's params as form fields, except the list-by-param and status queries, which post a body.
 */
interface CommentApi {

    @FormUrlEncoded
    @POST("/comment/list")
    fun commentList(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<CommentListResponse?>

    @POST("/comment/listByParam")
    fun commentListByParam(@Body param: RequestCommentListParam): Call<CommentListResponse?>

    @FormUrlEncoded
    @POST("/comment/insert")
    fun insertComment(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<CommentResponse?>

    @FormUrlEncoded
    @POST("/comment/delete")
    fun deleteComment(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<DeleteResponse?>

    @FormUrlEncoded
    @POST("/reply/insert")
    fun replyComment(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<ReplyResponse?>

    @FormUrlEncoded
    @POST("/reply/list")
    fun replyList(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<ReplyListResponse?>

    @FormUrlEncoded
    @POST("/reply/delete")
    fun deleteReply(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<DeleteResponse?>

    @FormUrlEncoded
    @POST("/comment/thumbup")
    fun thumbupComment(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<BaseResponse?>

    @FormUrlEncoded
    @POST("/comment/cancelThumbup")
    fun cancelThumbup(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<BaseResponse?>

    @FormUrlEncoded
    @POST("/comment/getUploadUrl")
    fun uploadUrl(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<UploadUrlResponse?>

    @POST("/comment/getCommentStatus")
    fun getCommentStatus(@Body body: RequestBody): Call<CommentStatusResponse?>

    @FormUrlEncoded
    @POST("/comment/getGifList")
    fun gifList(@FieldMap params: Map<String?, @JvmSuppressWildcards Any?>): Call<GifListResponse?>
}
