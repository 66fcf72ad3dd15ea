/*
 * Sends a comment report to the film comment backend and turns a missing response body into a
 * failure response.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.comment.CommentUrlConfig
import com.heytap.longvideo.detail.comment.webservice.FilmWrapperCommentReportApiService
import com.heytap.unified.comment.android.response.ReportCommentResponse
import com.heytap.unified.comment.interaction.model.CommentReportRepository
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory

class FilmReportCommentExecutor : CommentReportRepository() {

    /**
     * The service is created once for each executor instance; the environment, the HTTPS flag and
     * the scope name all come from the "yoliVideo" key.
     */
    private val reportService: FilmWrapperCommentReportApiService =
        createService(CommentUrlConfig.UrlSet::class.java,
                UnifiedScopedHttpRequestFactory.getEnv("yoliVideo"),
                UnifiedScopedHttpRequestFactory.useHttps("yoliVideo"), "yoliVideo")
            .get(FilmWrapperCommentReportApiService::class.java)

    override suspend fun reportComment(param: UnifiedRequestParam): ReportCommentResponse {
        // The fallback has code -1 and an empty message and is returned whenever body() is null;
        // exceptions thrown by execute() are not caught and reach the caller.
        val errorResponse = ReportCommentResponse(-1, "")
        // execute() is synchronous, so this blocks whatever thread the calling coroutine runs on.
        return reportService.addNegativeReport(param.params).execute().body() ?: errorResponse
    }
}
