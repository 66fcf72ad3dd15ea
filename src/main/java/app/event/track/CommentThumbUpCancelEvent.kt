/*
 * Tracking event for withdrawing a comment thumb-up, filed under category_thumb_up rather than
 * category_comment. Its provider returns cancel_thumb_up_comment as the event id and declares
 * seven key names for the ids, texts and count involved.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentThumbUpCancelEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_thumb_up"
        const val action: String = "cancel_thumb_up_comment"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentThumbUpCancelProvider : BaseStatParams(){
        companion object {
            const val isReplyKey: String = "isReply"
            const val strIdKey: String = "strId"
            const val commentIdKey: String = "commentId"
            const val commentContentKey: String = "commentContent"
            const val replyIdKey: String = "replyId"
            const val replyContentKey: String = "replyContent"
            const val thumbupCountKey: String = "thumbupCount"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    /**
     * Each construction creates a new provider, so instances share nothing except the const
     * strings.
     */
    init {
        setDataProviderImpl(CommentThumbUpCancelProvider())
    }

}
