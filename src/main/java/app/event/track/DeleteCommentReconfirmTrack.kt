/*
 * Tracks the reconfirm step of deleting a comment: construction installs a provider with a fixed
 * name and comment category, and the companion repeats both for static access.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class DeleteCommentReconfirmTrack : BaseEvent() {
    init {
        dataProviderImpl = EventProvider()
    }

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "delete_comment_reconfirm"
        }

        override fun getCategory(): String {
            return "category_comment"
        }

        companion object {
            /**
             * Key for the comment page type parameter.
             */
            const val commentPageTypeKey = "commentPageType"
        }
    }

    companion object {
        @JvmField
        val eventName = "delete_comment_reconfirm"

        @JvmField
        val category = "category_comment"    //事件分类
    }
}
