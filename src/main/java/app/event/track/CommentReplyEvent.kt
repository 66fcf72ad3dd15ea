/*
 * Shared abstract base for comment and reply events that holds only parameter key names.
 * Subclasses such as ClickReplyButtonEvent supply the event ID and category.
 */
package app.event.track

import app.statistic.config.BaseStatParams

open abstract class CommentReplyEvent : BaseStatParams() {
    companion object {
        const val IS_REPLY = "isReply"
        const val COMMENT_ID = "commentId"
        const val COMMENT_CONTENT = "commentContent"
        const val REPLY_ID = "replyId"
    }
}
