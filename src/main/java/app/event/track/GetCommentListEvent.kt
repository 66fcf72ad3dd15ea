/*
 * Describes the comment-list request event, whose BaseStatParams provider reports get_comment_list
 * under category_comment; unlike the failed variant it declares no parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class GetCommentListEvent : BaseEvent() {
    init {
        setDataProviderImpl(GetCommentListProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val GET_COMMENT_LIST = "get_comment_list"
    }

    class GetCommentListProvider: BaseStatParams(){
        override fun getEventId(): String {
            return GET_COMMENT_LIST
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
