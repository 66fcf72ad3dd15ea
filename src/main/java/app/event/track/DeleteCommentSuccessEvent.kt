/*
 * Describes a successful comment or reply deletion; construction installs a provider that reports
 * delete_comment_success under category_comment. Its keys mirror the failure provider's, trading
 * the error message and code keys for the request cost-time key.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class DeleteCommentSuccessEvent : BaseEvent() {
    init {
        setDataProviderImpl(DeleteCommentSuccessProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val DELETE_COMMENT_SUCCESS = "delete_comment_success"
    }

    class DeleteCommentSuccessProvider: BaseStatParams(){

        companion object {
            // 是否是删除回复
            const val IS_REPLY = "isReply"

            // 请求耗时
            const val COST_TIME = "costTime"

            /**
             * The same key string as STR_ID in the delete-failure provider.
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
            return DELETE_COMMENT_SUCCESS
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
