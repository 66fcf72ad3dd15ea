/*
 * Describes a failed comment-list request; construction installs a provider reporting
 * get_comment_list_failed under category_comment. Its companion declares keys for the error
 * message and code, the request cost time and the load type.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class GetCommentListFailedEvent : BaseEvent() {
    init {
        setDataProviderImpl(GetCommentListFailedProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val GET_COMMENT_LIST_FAILED = "get_comment_list_failed"
    }

    class GetCommentListFailedProvider: BaseStatParams(){
        companion object {
            const val ERROR_MSG = "errorMsg"
            const val ERROR_CODE = "errorCode"
            const val COST_TIME = "costTime"
            const val LOAD_TYPE = "loadType"
        }

        override fun getEventId(): String {
            return GET_COMMENT_LIST_FAILED
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
