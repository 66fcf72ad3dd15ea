/*
 * Tracking event for cancelling a comment delete; each instance gets its own provider, which maps
 * getEventId to the action constant and getCategory to the category constant.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentDeleteCancelEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "delete_comment_cancel"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentDeleteCancelProvider : BaseStatParams(){
        companion object {
            /**
             * The same key string appears in the list-expose and recancel events, so page type is
             * reported under one name across all three.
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
        setDataProviderImpl(CommentDeleteCancelProvider())
    }

}
