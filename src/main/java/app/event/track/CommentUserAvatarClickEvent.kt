/*
 * Tracking event for a click on a commenter's avatar; the init block attaches a provider returning
 * click_comment_user_avatar as the event id and category_comment as the category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentUserAvatarClickEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "click_comment_user_avatar"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentUserAvatarClickProvider : BaseStatParams(){
        companion object {
            /**
             * This is the same userId key string as in the nickname-click and blacklist-cancel
             * events.
             */
            const val userIdKey: String = "userId"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentUserAvatarClickProvider())
    }

}
