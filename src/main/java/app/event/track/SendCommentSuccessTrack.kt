/*
 * Tracks a successfully sent comment or reply: the init block installs a provider with a fixed
 * name and comment category, and the provider's companion lists the parameter keys callers can
 * use.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class SendCommentSuccessTrack : BaseEvent() {
    init {
        dataProviderImpl = EventProvider()
    }

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "send_comment_success"
        }

        override fun getCategory(): String {
            return "category_comment"
        }

        companion object {
            const val isReplyKey = "isReply"
            const val strIdKey = "strId"
            const val commentIdKey = "commentId"
            const val commentContentKey = "commentContent"
            const val replyIdKey = "replyId"
            const val replyContentKey = "replyContent"
            const val costTimeKey = "costTime"
            /**
             * Keys for the comment type and for flags marking GIF, emoji and picture content.
             */
            const val commTypeKey = "commType"
            const val hasGifKey = "hasGif"
            const val hasEmojiKey = "hasEmoji"
            const val hasPicKey = "hasPic"
            /**
             * Keys for where the send came from and for the replied-to id.
             */
            const val behaviorSourceKey = "behaviorSource"
            const val beRepliedIdKey = "beRepliedId"
        }
    }

    companion object {
        @JvmField
        val eventName = "send_comment_success"

        @JvmField
        val category = "category_comment"    //事件分类
    }
}
