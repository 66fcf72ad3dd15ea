/*
 * Tracking event for a failed comment send. The init block attaches a provider that reports
 * send_comment_failed in category_comment. Its companion lists eleven parameter key names covering
 * reply status, error details, attached media, content and behavior source.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentSendFailedEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "send_comment_failed"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentSendFailedProvider : BaseStatParams(){
        companion object {
            /**
             * These are key names only; the provider's own methods touch none of them.
             */
            const val isReplyKey: String = "isReply"
            const val errorMsgKey: String = "errorMsg"
            const val errorCodeKey: String = "errorCode"
            const val commTypeKey: String = "commType"
            const val hasGifKey: String = "hasGif"
            const val hasEmojiKey: String = "hasEmoji"
            const val hasPicKey: String = "hasPic"
            const val commentContentKey: String = "commentContent"
            const val commentIdKey: String = "commentId"
            const val replyContentKey: String = "replyContent"
            /**
             * This is the same behaviorSource key string used by the comment-bar exposure event.
             */
            const val behaviorSourceKey: String = "behaviorSource"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentSendFailedProvider())
    }

}
