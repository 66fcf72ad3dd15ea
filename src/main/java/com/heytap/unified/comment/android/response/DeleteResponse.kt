/*
 * Holds the reply to a delete request, whose nullable DataBean lists replies together with a
 * count.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unifiedcomment.webservice.BaseResponse

class DeleteResponse(code: Int, desc: String, var data: DataBean?) : BaseResponse(code, desc) {

    /**
     * replies may be null even when data is present. count is an Int kept separately from the
     * array, so it is not derived from the array's size.
     */
    class DataBean(var replies: Array<CommentBean.Reply>?, var count: Int)

    override fun toString(): String {
        return "DeleteResponse(code=$code, desc=$desc)"
    }
}
