/*
 * Builds a report on a comment or a reply. The reason can be a single Int ID, a String of IDs, or
 * both.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class ReportParam : BaseParam() {
    // 举报原因ID
    var reportReasonId: Int? = null
    var reportReasonIds: String? = null

    // 被举报的评论的ID
    var commentId: String? = null

    // 被举报的回复的ID
    var replyId: String? = null

    // 举报附加信息
    var attach: String? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // The two reason fields are independent, so setting both sends both keys.
        reportReasonId?.let {
            unifiedRequestParam.addParam(
                "reportReasonId",
                it
            )
        }
        reportReasonIds?.let {
            unifiedRequestParam.addParam(
                "reportReasonIds",
                it
            )
        }
        // commentId and replyId are likewise optional, and nothing stops both or neither from
        // being sent.
        commentId?.let { unifiedRequestParam.addParam("commentId", it) }
        replyId?.let { unifiedRequestParam.addParam("replyId", it) }
        attach?.let { unifiedRequestParam.addParam("attach", it) }
        return unifiedRequestParam
    }
}
