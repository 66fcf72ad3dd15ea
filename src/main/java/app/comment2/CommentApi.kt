/*
 * Declares Retrofit endpoints for comment helpers: quick-reply suggestions in two versions, topic
 * lists, GIF stickers, posting guidance and document config. Each method posts a typed param
 * object as the request body. That object must be serialized by a converter registered on the
 * Retrofit instance. The returned Call does nothing until the caller executes or enqueues it.
 */
package app.comment2

import com.heytap.unified.comment.android.param.DocConfigParam
import com.heytap.unified.comment.android.param.GifListParam
import com.heytap.unified.comment.android.param.GuidanceParam
import com.heytap.unified.comment.android.param.RequestQuickCommentParam
import com.heytap.unified.comment.android.param.RequestTopicListParam
import com.heytap.unified.comment.android.response.DocConfigResponse
import com.heytap.unified.comment.android.response.GifListResponse
import com.heytap.unified.comment.android.response.GuidanceResponse
import com.heytap.unified.comment.android.response.QuickCommentV2Response
import com.heytap.unified.comment.android.response.TopicListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 评论相关接口
 */
internal interface CommentApi {

    /**
     * 获取评论拉取最新快捷评论v2版本
     */
    @POST("/comment/v2/queryFastReplyList")
    fun queryFastReplyListV2(@Body param: RequestQuickCommentParam): Call<QuickCommentV2Response?>

    /**
     * The older fast-reply query takes the same param as the v2 call, but its reply is parsed as a
     * GuidanceResponse.
     */
    @POST("/comment/queryFastReplyList")
    fun queryFastReplyList(@Body param: RequestQuickCommentParam): Call<GuidanceResponse?>

    /**
     * Topic lists use a /topic path rather than the /comment paths used by the other calls.
     */
    @POST("/topic/list")
    fun queryTopicList(@Body param: RequestTopicListParam): Call<TopicListResponse?>

    /**
     * 拉取gif表情
     */
    @POST("/comment/getGifList")
    fun getGifList(@Body param: GifListParam): Call<GifListResponse?>

    /**
     * Shares GuidanceResponse with the older fast-reply query, so one handler can read both
     * replies.
     */
    @POST("/comment/guidance")
    fun getGuidance(@Body param: GuidanceParam): Call<GuidanceResponse?>

    /**
     * Fetches per-document configuration from the /doc path.
     */
    @POST("/doc/getDocConfig")
    fun getDocConfig(@Body param: DocConfigParam): Call<DocConfigResponse?>
}
