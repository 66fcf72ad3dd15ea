/*
 * Declares suspending fetches for extra comment-page data: guidance, GIF lists, topic lists,
 * quick-comment suggestions and document configuration. Each call takes its own typed parameter
 * object and returns a non-null response, unlike the blacklist calls, which may return null.
 */
package comment.api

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

interface CommentExtraApi {
    suspend fun getGuidance(param: GuidanceParam): GuidanceResponse
    suspend fun getGifList(param: GifListParam): GifListResponse
    suspend fun getTopicList(param: RequestTopicListParam): TopicListResponse
    /**
     * Returns the V2 quick-comment response type.
     */
    suspend fun getQuickComment(param: RequestQuickCommentParam): QuickCommentV2Response
    suspend fun getDocConfig(param: DocConfigParam): DocConfigResponse
}
