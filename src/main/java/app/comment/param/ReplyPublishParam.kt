/*
 * Gathers a reply to a comment, which replyId can aim at an earlier reply. Each field is copied
 * into the base request under a key named like the property.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class ReplyPublishParam : BaseParam() {
    // 回复所属评论的ID
    var commentId: String? = null

    // 回复内容
    var reply: String? = null

    // 回复的图片地址
    var imageList: String = ""

    // 回复的是哪个评论的回复的ID
    var replyId: String? = null

    // 文档标题
    var docTitle: String? = null

    // 文档链接
    var docUrl: String? = null

    // 评论链接
    var commentUrl: String? = null

    // 评论模板id
    var templateId: String? = null

    // 业务方的拓展字段
    var businessExtension: String? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // Nullable fields are added only when non-null. commentId is not checked, so a reply is
        // still built without it.
        commentId?.let { unifiedRequestParam.addParam("commentId", it) }
        reply?.let { unifiedRequestParam.addParam("reply", it) }
        // imageList cannot be null and starts as an empty string, so this key is always sent. It
        // is empty when no image was given.
        imageList?.let { unifiedRequestParam.addParam("imageList", it) }
        replyId?.let { unifiedRequestParam.addParam("replyId", it) }
        docTitle?.let { unifiedRequestParam.addParam("docTitle", it) }
        docUrl?.let { unifiedRequestParam.addParam("docUrl", it) }
        commentUrl?.let { unifiedRequestParam.addParam("commentUrl", it) }
        templateId?.let { unifiedRequestParam.addParam("templateId", it) }
        businessExtension?.let { unifiedRequestParam.addParam("businessExtension", it) }
        return unifiedRequestParam
    }
}
