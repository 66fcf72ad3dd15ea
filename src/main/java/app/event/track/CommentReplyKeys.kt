/*
 * Snake_case key strings for comment and reply ids and their owners, unlike the camelCase keys the
 * event providers declare.
 */
package app.event.track

/**
 * 评论回复埋点参数的key
 */
class CommentReplyKeys {

    companion object {
        const val COMMENT_ID = "comment_id"
        const val REPLY_ID = "reply_id"
        const val COMMENT_OWNER_ID = "comment_owner_id"
        const val REPLY_OWNER_ID = "reply_owner_id"
    }
}
