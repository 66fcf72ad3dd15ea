/*
 * Holds the reply for a single comment, whose nullable DataBean carries the comment's content, its
 * author and timestamps.
 */
package com.heytap.unified.comment.android.response

import com.heytap.unifiedcomment.webservice.BaseResponse

class CommentResponse(code: Int, desc: String, var data: DataBean?) : BaseResponse(code, desc) {

    /**
     * imageList and ip may be null, while the other fields are non-null. postAt and updateAt are
     * stored as Int values.
     */
    class DataBean(
        var id: String,
        var owner: Owner,
        var articleId: String,
        var content: String,
        var imageList: Array<String>?,
        var postAt: Int,
        var updateAt: Int,
        var ip: String?
    )

    /**
     * Holds only the author's display name and avatar address.
     */
    class Owner(var nickname: String, var avatarUrl: String)

    override fun toString(): String {
        return "CommentResponse(code=$code, desc=$desc)"
    }
}
