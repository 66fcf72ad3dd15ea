/*
 * Describes one page of replies to a comment. The page is set by the last reply seen, an offset
 * and a page size.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class ReplyPageParam : BaseParam() {
    // 所属评论的ID
    var commentId: String? = null
    // 最后一条回复ID
    var lastReplyId: String? = null
    // 分页偏移
    var offset: Int? = null
    // 分页拉取数量
    var pageSize: Int? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        commentId?.let { unifiedRequestParam.addParam("commentId", it) }
        lastReplyId?.let { unifiedRequestParam.addParam("lastReplyId", it) }
        // Each paging key is added only when its field is set. So lastReplyId and offset can go
        // alone or together, and nothing here checks that they agree.
        pageSize?.let { unifiedRequestParam.addParam("pageSize", it) }
        offset?.let { unifiedRequestParam.addParam("offset", it) }
        return unifiedRequestParam
    }
}
