/*
 * Describes a failed comment or reply deletion: construction installs a provider that reports
 * delete_comment_failed under category_comment. Its keys mirror the success event's, with error
 * message and error code keys in place of the costTime key.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class DeleteCommentFailedEvent : BaseEvent() {
    init {
        setDataProviderImpl(DeleteCommentFailedProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val DELETE_COMMENT_FAILED = "delete_comment_failed"
    }

    class DeleteCommentFailedProvider: BaseStatParams(){

        companion object {
            const val IS_REPLY = "isReply"
            const val ERROR_MSG = "errorMsg"
            const val ERROR_CODE = "errorCode"
            /**
             * The same key string as STR_ID in the delete-success provider.
             */
            const val STR_ID = "strId"

            // 被删除评论的信息
            const val COMMENT_ID = "commentId"
            const val COMMENT_CONTENT = "commentContent"

            // 被删除回复的信息
            const val REPLY_ID = "replyId"
            const val REPLY_CONTENT = "replyContent"

            // 评论列表来源
            const val COMMENT_PAGE_TYPE = "commentPageType"
        }

        override fun getEventId(): String {
            return DELETE_COMMENT_FAILED
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
