/*
 * Describes the comment content event. Construction passes a new ReplyIdEvent to
 * setDataProviderImpl, and its constants give the commentId and commentContent parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentContentStats : BaseEvent() {

    class ReplyIdEvent : BaseStatParams() {
        override fun getEventId(): String {
            return ""
        }

        override fun getCategory(): String {
            return ""
        }

        companion object {
            const val COMMENT_ID = "commentId"
            const val COMMENT_CONTENT = "commentContent"
        }
    }

    init {
        setDataProviderImpl(ReplyIdEvent())
    }

}
