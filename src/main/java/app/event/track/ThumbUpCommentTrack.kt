/*
 * Tracks a thumb-up on a comment or reply under its own thumb-up category, not the comment one;
 * construction installs the provider and the companion repeats name and category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class ThumbUpCommentTrack : BaseEvent() {
    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "thumb_up_comment"
        }

        override fun getCategory(): String {
            return "category_thumb_up"
        }

        companion object {
            const val isReplyKey = "isReply"
            const val strIdKey = "strId"
            const val commentIdKey = "commentId"
            const val commentContentKey = "commentContent"
            const val replyIdKey = "replyId"
            const val replyContentKey = "replyContent"
            /**
             * Key for the like count; the other keys use the same strings as the sent-comment
             * tracker.
             */
            const val thumbupCountKey = "thumbupCount"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "thumb_up_comment"
        @JvmField
        val category = "category_thumb_up"    //事件分类
    }
}
