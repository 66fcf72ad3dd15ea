/*
 * Tracking event for a click on a commenter's nickname, mirroring the avatar-click event except
 * for the action string click_comment_user_nickname.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentUserNicknameClickEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "click_comment_user_nickname"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentUserNicknameClickProvider : BaseStatParams(){
        companion object {
            const val userIdKey: String = "userId"
        }

        /**
         * This reads Constants.action from the enclosing class's companion; the nested provider
         * has no other source for the id.
         */
        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentUserNicknameClickProvider())
    }

}
