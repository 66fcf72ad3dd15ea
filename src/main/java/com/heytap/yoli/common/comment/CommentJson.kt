package com.heytap.yoli.common.comment

import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.SourceCommentData

/**
 * A comment item as the web comment page passes it to the app on a click or long press; turned
 * into the SourceCommentData the comment bus events carry.
 */
class CommentJson {
    var commentId: String? = null
    var docId: String? = null
    var userId: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var content: String? = null

    fun toSourceCommentData(): SourceCommentData {
        val bean = CommentBean(
            commentId.orEmpty(), docId.orEmpty(),
            CommentBean.Owner(userId.orEmpty(), nickname.orEmpty(), avatar.orEmpty()),
            content.orEmpty(), null, 0, 0, null, 0, null, 0, 0, null, null, null, 0, 0, null, null
        )
        return SourceCommentData(bean, nickname.orEmpty(), content.orEmpty(), false, false)
    }
}
