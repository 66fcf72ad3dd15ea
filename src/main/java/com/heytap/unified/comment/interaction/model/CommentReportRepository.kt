/*
 * Fetches the list of report reasons and submits comment reports through a ReportApi service. The
 * service is built once per repository, with the environment and HTTPS setting the factory gives
 * for the comment scope. Both suspend methods call it synchronously with the request's params and
 * substitute a placeholder response when the body is null.
 */
package com.heytap.unified.comment.interaction.model

import app.comment.service.ApiEnvironments
import com.heytap.unified.comment.android.response.ReportCommentResponse
import com.heytap.unified.comment.android.response.ReportReasonListResponse
import com.heytap.unifiedcomment.webservice.IUnifiedService
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import app.comment2.ReportApi
import comment.api.ReportCommentApi

open class CommentReportRepository:  ReportCommentApi {

    private fun <D> createScopedService(serviceConfig: Class<D>, env: Int, useHttps: Boolean, httpScope: String): IUnifiedService {
        return UnifiedScopedHttpRequestFactory
            .createHttpRequest(httpScope)
            .domain(serviceConfig, env, useHttps)
    }

    /**
     * Created once per instance; createService is called without a scope here, so the default
     * comment scope applies.
     */
    private val commentService: ReportApi =
        createService(
            ApiEnvironments.CommentServiceConfig::class.java,
            UnifiedScopedHttpRequestFactory.getEnv("comment"),
            UnifiedScopedHttpRequestFactory.useHttps("comment")
        ).get(
            ReportApi::class.java
        )

    //httpScope未指定时默认为comment
    fun <T> createService(
        domain: Class<T>,
        env: Int,
        useHttps: Boolean,
        httpScope: String = "comment"
    ): IUnifiedService {
        return createScopedService(domain, env, useHttps, httpScope)
    }

    override suspend fun fetchReportReasons(param: UnifiedRequestParam): ReportReasonListResponse {
        val callback = commentService.getReportReasonList(param.params).execute()
        // A null body yields a response built with -1 and empty fields rather than null;
        // exceptions thrown by execute() are not caught here and reach the caller.
        return callback.body() ?: ReportReasonListResponse(-1, "", null, 0)
    }

    override suspend fun reportComment(param: UnifiedRequestParam): ReportCommentResponse {
        val callback = commentService.addNegativeReport(param.params).execute()
        return callback.body() ?: ReportCommentResponse(-1, "")
    }
}
