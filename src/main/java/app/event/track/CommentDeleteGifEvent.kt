/*
 * Tracking event for deleting a GIF from a comment, wired by the init block to a provider that
 * reports delete_comment_gif in category_comment.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentDeleteGifEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "delete_comment_gif"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentDeleteGifProvider : BaseStatParams(){
        companion object {
            /**
             * This is a parameter key name only; the provider's shown methods never use it.
             */
            const val gifUrlKey: String = "gifUrl"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentDeleteGifProvider())
    }

}
