package com.heytap.longvideo.detail.comment.impl

import comment.api.CommentExtraApi
import com.heytap.longvideo.detail.comment.CommentUrlConfig
import com.heytap.longvideo.detail.comment.webservice.FilmWrapperBottomBarApiService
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
import com.heytap.unified.comment.interaction.model.CommentRemoteModel
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory

/**
 * The film comment bottom bar's extras (guidance, GIFs, topics, quick replies, doc config), asked
 * of the film comment host in the "yoliVideo" scope, as the film's comment list and report
 * requests are. A missing body becomes a placeholder with code -1.
 */
internal class FilmCommentInteractionModel : CommentRemoteModel(), CommentExtraApi {
    private val bottomBarService: FilmWrapperBottomBarApiService = createHttpRequestImpl(
        CommentUrlConfig.UrlSet::class.java,
        UnifiedScopedHttpRequestFactory.getEnv("yoliVideo"),
        UnifiedScopedHttpRequestFactory.useHttps("yoliVideo"), "yoliVideo"
    ).get(FilmWrapperBottomBarApiService::class.java)

    override suspend fun getGuidance(param: GuidanceParam): GuidanceResponse {
        return bottomBarService.getGuidance(param).execute().body() ?: GuidanceResponse(-1, "", null)
    }

    override suspend fun getGifList(param: GifListParam): GifListResponse {
        return bottomBarService.getGifList(param).execute().body() ?: GifListResponse(-1, 0, null)
    }

    override suspend fun getTopicList(param: RequestTopicListParam): TopicListResponse {
        return bottomBarService.queryTopicList(param).execute().body() ?: TopicListResponse(-1, "", null)
    }

    override suspend fun getQuickComment(param: RequestQuickCommentParam): QuickCommentV2Response {
        return bottomBarService.queryFastReplyListV2(param).execute().body()
            ?: QuickCommentV2Response(-1, "", null, 0)
    }

    override suspend fun getDocConfig(param: DocConfigParam): DocConfigResponse {
        return bottomBarService.getDocConfig(param).execute().body() ?: DocConfigResponse(-1, "", null)
    }
}
