/*
 * Declares suspending calls for fetching report reasons and submitting a comment report, both
 * taking a UnifiedRequestParam.
 */
package comment.api

import com.heytap.unified.comment.android.response.ReportCommentResponse
import com.heytap.unified.comment.android.response.ReportReasonListResponse
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

interface ReportCommentApi {
    suspend fun fetchReportReasons(param: UnifiedRequestParam): ReportReasonListResponse
    suspend fun reportComment(param: UnifiedRequestParam): ReportCommentResponse
}
