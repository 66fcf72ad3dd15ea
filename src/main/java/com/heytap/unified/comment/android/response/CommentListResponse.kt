/*
 * Holds one page of a comment list: a DataBean with the comment groups, a nullable request id and
 * a total count.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unifiedcomment.webservice.BaseResponse

class CommentListResponse(
    var data: DataBean,
    code: Int,
    desc: String,
    var requestId: String?,
    var total: Int
) : BaseResponse(code, desc) {

    /**
     * Each of the three comment arrays is nullable on its own, so readers must check each group
     * separately before iterating. The total and commentTotal counts sit next to the outer total.
     */
    class DataBean(
        var comments: Array<CommentBean>?,
        var hotComments: Array<CommentBean>?,
        var topComments: Array<CommentBean>?,
        var total: Int,
        var commentTotal: Int
    )

    /**
     * Prints only the status fields and requestId, so data and both totals stay out of log output.
     */
    override fun toString(): String {
        return "CommentListResponse(code=$code, desc=$desc, requestId=$requestId)"
    }
}
