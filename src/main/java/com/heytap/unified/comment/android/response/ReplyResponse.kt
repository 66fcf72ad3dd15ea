/*
 * Holds a response with an optional DataBean for one reply: its author Owner, the article and
 * comment it belongs to, an optional parent, optional images, timestamps and thumb-up state.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class ReplyResponse(code: Int, desc: String, var data: DataBean?) : BaseResponse(code, desc) {

    class Owner(var nickname: String, var avatarUrl: String)

    class DataBean(
        var id: String,
        var owner: Owner,
        var articleId: String,
        var content: String,
        var imageList: Array<String>?,
        var commentId: String,
        var parentId: String?,
        var parentOwnerNickname: String?,
        var postAt: Int,
        var updateAt: Int,
        var thumbupCount: Int,
        var isThumbUp: Boolean?,
        var tag: String,
        var ip:String?
    )

    /**
     * Prints only code and desc and leaves data out.
     */
    override fun toString(): String {
        return "ReplyResponse(code=${code}, desc=${desc})"
    }
}
