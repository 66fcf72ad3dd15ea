/*
 * Extends the base request parameters with an optional file format and comment id, adding each to
 * the request only when it is non-null.
 */
package com.heytap.unified.comment.base.common

import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class GetUploadUrlParam : BaseParam() {
    var fileFormat: String? = null
    var commentId: String? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val param = super.toUnifiedRequestParam()
        fileFormat?.let { param.addParam("fileFormat", it) }
        commentId?.let { param.addParam("commentId", it) }
        return param
    }
}
