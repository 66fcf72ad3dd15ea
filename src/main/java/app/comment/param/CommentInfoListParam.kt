/*
 * Turns a list of DocumentRef entries, along with the base fields, into one request parameter.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import app.comment.model.DocumentRef

class CommentInfoListParam : BaseParam() {
    // 评论获取信息列表
    var commentGetInfos: List<DocumentRef>? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // The whole list is passed under one key as given. A null list leaves the key out, but an
        // empty list is still added.
        commentGetInfos?.let {
            unifiedRequestParam.addParam(
                "commentGetInfos",
                it
            )
        }
        return unifiedRequestParam
    }
}
