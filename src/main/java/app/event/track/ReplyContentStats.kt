/*
 * Declares the reply content event. Construction passes a new ReplyEvent to setDataProviderImpl,
 * and ReplyEvent's constants name the reply flag, string ID, comment and reply parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class ReplyContentStats : BaseEvent() {

    class ReplyEvent : BaseStatParams() {
        override fun getEventId(): String {
            return ""
        }

        override fun getCategory(): String {
            return ""
        }

        companion object {
            const val IS_REPLY = "isReply"
            const val STR_ID = "strId"
            const val COMMENT_ID = "commentId"
            const val COMMENT_CONTENT = "commentContent"
            const val REPLY_ID = "replyId"
            /**
             * Only this class carries replyContent alongside commentContent.
             */
            const val REPLY_CONTENT = "replyContent"
        }
    }

    init {
        setDataProviderImpl(ReplyEvent())
    }

}
