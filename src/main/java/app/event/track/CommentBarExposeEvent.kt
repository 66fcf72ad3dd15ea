/*
 * An exposure tracking event for the comment bar; construction attaches a provider that reports
 * the comment_bar_expose action as its event id under category_comment.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 曝光埋点
class CommentBarExposeEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "comment_bar_expose"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentBarExposeProvider : BaseStatParams(){
        companion object {
            /**
             * This is a key name only; neither override reads it, so any value stored under it is
             * supplied elsewhere.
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
        setDataProviderImpl(CommentBarExposeProvider())
    }

}
