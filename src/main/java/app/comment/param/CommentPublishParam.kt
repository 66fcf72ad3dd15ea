/*
 * Collects the fields of a new comment and copies them into the request built by BaseParam. Each
 * field goes under a key named like the property.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class CommentPublishParam : BaseParam() {
    // 评论内容
    var comment: String? = null

    // 图片地址
    var imageList: String = ""

    // 评论附加的扩展字段
    var attach: String? = null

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
        // Each nullable field is added only when non-null, so an unset field is missing from the
        // request rather than sent as null.
        comment?.let { unifiedRequestParam.addParam("comment", it) }
        // imageList is non-null and defaults to an empty string, so this key is always present. It
        // is empty when no image was set.
        imageList?.let { unifiedRequestParam.addParam("imageList", it) }
        attach?.let { unifiedRequestParam.addParam("attach", it) }
        docTitle?.let { unifiedRequestParam.addParam("docTitle", it) }
        docUrl?.let { unifiedRequestParam.addParam("docUrl", it) }
        commentUrl?.let { unifiedRequestParam.addParam("commentUrl", it) }
        templateId?.let { unifiedRequestParam.addParam("templateId", it) }
        businessExtension?.let { unifiedRequestParam.addParam("businessExtension", it) }
        return unifiedRequestParam
    }
}
