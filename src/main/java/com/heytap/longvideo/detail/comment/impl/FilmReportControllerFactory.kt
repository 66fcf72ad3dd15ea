/*
 * A report controller whose createRepository returns a new FilmReportCommentExecutor on every
 * call.
 */
package com.heytap.longvideo.detail.comment.impl

import comment.api.ReportCommentApi
import comment.report.BaseReportController

class FilmReportControllerFactory:BaseReportController() {

    override fun createRepository(): ReportCommentApi {
        return FilmReportCommentExecutor()
    }
}
