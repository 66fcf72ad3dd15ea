/*
 * Response with a nullable String data and an Int total.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class UploadUrlResponse(code: Int, desc: String,
                        var data: String?, //文件名丶url
                        var total: Int
) : BaseResponse(code, desc) {


    /**
     * Unlike the other response classes here, this also prints data and total.
     */
    override fun toString(): String {
        return "UploadUrlResponse(code=${code}, desc=${desc}, data=$data, total=$total)"
    }
}
