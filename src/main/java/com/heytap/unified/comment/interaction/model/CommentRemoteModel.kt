/*
 * Fetches guidance, GIF lists, topic lists, quick-comment lists and document configuration from
 * the comment backend. Two service proxies are built once at construction from the same CommentApi
 * interface, each with the environment and HTTPS setting looked up for the "comment" scope. Each
 * fetch runs its call synchronously with execute. When the call produces no body, it returns a
 * fallback response built with -1, so callers get a non-null result unless the call throws.
 */
package com.heytap.unified.comment.interaction.model

import comment.api.CommentExtraApi
import app.comment.service.ApiEnvironments
import app.comment2.CommentApi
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
import com.heytap.unifiedcomment.webservice.IUnifiedService
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory

open class CommentRemoteModel : CommentExtraApi {
    /**
     * The property initializer calls createHttpRequestImpl without a scope, so the default
     * "comment" scope applies.
     */
    private val commentService = createHttpRequestImpl(
        ApiEnvironments.CommentServiceConfig::class.java,
        UnifiedScopedHttpRequestFactory.getEnv("comment"),
        UnifiedScopedHttpRequestFactory.useHttps("comment")
    ).get(
        CommentApi::class.java
    )
    /**
     * Uses the same API interface against the client config domain. Only getTopicList goes
     * through this one.
     */
    private val topicService = createHttpRequestImpl(
        ApiEnvironments.CommentClientConfig::class.java,
        UnifiedScopedHttpRequestFactory.getEnv("comment"),
        UnifiedScopedHttpRequestFactory.useHttps("comment")
    ).get(
        CommentApi::class.java
    )

    private fun <D> buildService(domain: Class<D>, env: Int, useHttps: Boolean, httpScope: String): IUnifiedService {
        // Picks the request factory for httpScope, then binds it to the domain class, env and
        // HTTPS flag; get on the returned service yields the CommentApi proxy.
        return UnifiedScopedHttpRequestFactory.createHttpRequest(httpScope).domain(domain, env, useHttps)
    }

    override suspend fun getGuidance(param: GuidanceParam): GuidanceResponse {
        val result = GuidanceResponse(-1, "", null)
        // The fallback object is created on every call, even when a body arrives. Exceptions from
        // execute are not caught here.
        return commentService.getGuidance(param).execute().body() ?: result
    }

    override suspend fun getGifList(param: GifListParam): GifListResponse {
        val result = GifListResponse(-1, 0, null)
        return commentService.getGifList(param).execute().body() ?: result
    }

    override suspend fun getTopicList(param: RequestTopicListParam): TopicListResponse {
        return topicService.queryTopicList(param).execute().body()
            ?: TopicListResponse(-1, "", null)
    }

    override suspend fun getQuickComment(param: RequestQuickCommentParam): QuickCommentV2Response {
        val result = QuickCommentV2Response(-1, "", null, 0)
        return commentService.queryFastReplyListV2(param).execute().body() ?: result
    }

    override suspend fun getDocConfig(param: DocConfigParam): DocConfigResponse {
        val result = DocConfigResponse(-1, "", null)
        return commentService.getDocConfig(param).execute().body() ?: result
    }

    /**
     * Callers, including subclasses of this open class, can build services for other domains;
     * leaving out httpScope selects "comment".
     */
    fun <D> createHttpRequestImpl(
        domain: Class<D>,
        env: Int,
        useHttps: Boolean,
        httpScope: String = "comment"
    ): IUnifiedService {
        return buildService(domain, env, useHttps, httpScope)
    }
}
