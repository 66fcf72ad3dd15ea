/*
 * Tracks clicks on comment content, installing a provider with a fixed name and comment category
 * at construction and publishing parameter key names callers can reuse.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentContentClickTrack : BaseEvent() {
    init {
        dataProviderImpl = EventProvider()
    }

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_comment_content"
        }

        override fun getCategory(): String {
            return "category_comment"
        }

        companion object {
            /**
             * Constant key strings for the reply flag, comment id, comment text and reply id.
             */
            const val isReplyKey = "isReply"
            const val commentIdKey = "commentId"
            const val commentContentKey = "commentContent"
            const val replyIdKey = "replyId"
        }
    }

    companion object {
        @JvmField
        val eventName = "click_comment_content"

        @JvmField
        val category = "category_comment"    //事件分类
    }
}
