/*
 * Holds the query for a list of replies under a comment. It writes commentId, replyId and
 * replyCount into the base request.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class ReplyListParam : BaseParam() {
    // 评论ID
    var commentId: String? = null

    // 回复id
    var replyId: String? = null

    // 回复数量
    var replyCount: Int? = null


    // 扩展数据
    var extra: Any? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        commentId?.let { unifiedRequestParam.addParam("commentId", it) }
        replyId?.let { unifiedRequestParam.addParam("replyId", it) }
        // replyCount is passed as an Int, not a string. Like the IDs, it is left out when null.
        replyCount?.let { unifiedRequestParam.addParam("replyCount", it) }
        return unifiedRequestParam
    }
}
