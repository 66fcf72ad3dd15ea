/*
 * Exposure tracking event for the comment dialogue, shaped like the close event but reporting
 * comment_dialogue_expose; its provider has no parameter key constants.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 曝光埋点
class CommentDialogueExposeEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "comment_dialogue_expose"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentDialogueExposeProvider : BaseStatParams(){

        /**
         * The nested provider reaches the outer companion by its name Constants, since a nested
         * class has no outer instance.
         */
        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentDialogueExposeProvider())
    }

}
