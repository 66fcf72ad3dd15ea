/*
 * Tracking event for closing the comment dialogue; its provider declares no parameter keys and
 * only supplies the event id and category from the outer companion.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentDialogueCloseEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "close_comment_dialogue"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentDialogueCloseProvider : BaseStatParams(){

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    /**
     * This runs on every construction, so each event instance carries its own provider object.
     */
    init {
        setDataProviderImpl(CommentDialogueCloseProvider())
    }

}
