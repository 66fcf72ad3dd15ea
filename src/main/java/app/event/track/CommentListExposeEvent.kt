/*
 * Exposure tracking event for fetching the comment list; construction installs a provider whose
 * getEventId and getCategory return get_comment_list_expose and category_comment.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 曝光埋点
class CommentListExposeEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "get_comment_list_expose"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentListExposeProvider : BaseStatParams(){
        companion object {
            /**
             * This is the same key string as in the delete-cancel and recancel events, so all
             * three report page type under one name.
             */
            const val commentPageTypeKey: String = "commentPageType"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentListExposeProvider())
    }

}
