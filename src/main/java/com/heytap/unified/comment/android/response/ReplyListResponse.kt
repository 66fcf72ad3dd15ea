/*
 * Holds a page of replies to a comment. The nullable DataBean carries the reply list and a count.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unifiedcomment.webservice.BaseResponse

class ReplyListResponse(code: Int, desc: String, var data: DataBean?) : BaseResponse(code, desc) {

    /**
     * Unlike DeleteResponse, replies here is an ArrayList instead of an array. It may be null
     * while count still holds a value.
     */
    class DataBean(var replies: ArrayList<CommentBean.Reply>?, var count: Int)

    override fun toString(): String {
        return "ReplyListResponse(code=$code, desc=$desc)"
    }
}
