/*
 * Response with only the code and desc from BaseResponse, and a toString that prints both.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class ReportCommentResponse(code: Int, desc: String) : BaseResponse(code, desc) {
    override fun toString(): String {
        return "ReportCommentResponse(code=${code}, desc=${desc})"
    }
}
