/*
 * Holds the reply carrying a comment document configuration. data is a nullable CommentDocConfig,
 * so callers must handle its absence.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unified.comment.base.common.CommentDocConfig
import com.heytap.unifiedcomment.webservice.BaseResponse

class DocConfigResponse(code: Int, desc: String, var data: CommentDocConfig?) :
    BaseResponse(code, desc) {

    override fun toString(): String =
        "DocConfigResponse(code=$code, desc=$desc)"
}
