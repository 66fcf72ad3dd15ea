/*
 * Describes the reply content click event. Construction passes a new ReplyContentClickEvent to
 * setDataProviderImpl, which reports click_reply_content under category_comment.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class ReplyContentClickStats : BaseEvent() {

    class ReplyContentClickEvent : BaseStatParams() {
        override fun getEventId(): String {
            return CLICK_REPLY_CONTENT_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }

        companion object {
            /**
             * These keys repeat CommentReplyEvent's constants but are declared here, because this
             * class extends BaseStatParams directly. Changes to CommentReplyEvent therefore do not
             * reach them.
             */
            const val IS_REPLY = "isReply"
            const val COMMENT_ID = "commentId"
            const val COMMENT_CONTENT = "commentContent"
            const val REPLY_ID = "replyId"
        }
    }

    init {
        setDataProviderImpl(ReplyContentClickEvent())
    }

    companion object {
        const val CATEGORY_COMMENT = "category_comment"

        //点击回复内容-事件ID
        const val CLICK_REPLY_CONTENT_EVENT = "click_reply_content"
    }
}
