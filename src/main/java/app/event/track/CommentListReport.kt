/*
 * Describes the analytics event for a comment list that loaded successfully. Constructing a
 * CommentListReport installs a CommentListDataProvider, which reports the constant event name and
 * the comment category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentListReport : BaseEvent() {
    init {
        dataProviderImpl = CommentListDataProvider()
    }

    companion object {
        // 评论列表加载成功事件
        const val commentListSuccessName = "get_comment_list_success"
        // 分类标识
        const val categoryCommentName = "category_comment"
    }

    class CommentListDataProvider : BaseStatParams() {
        companion object {
            /**
             * Key names for a cost time and a load type, kept beside this event's provider.
             */
            const val costTimeKey = "costTime"
            const val loadTypeKey = "loadType"
        }

        override fun getEventName(): String {
            return commentListSuccessName
        }

        override fun getCategory(): String {
            return categoryCommentName
        }
    }
}
