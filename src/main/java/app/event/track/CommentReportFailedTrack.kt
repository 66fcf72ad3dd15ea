/*
 * Tracks a failed comment report submission, filed under the report category rather than the
 * comment one; construction installs the provider.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentReportFailedTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "commit_report_failed"
        }

        override fun getCategory(): String {
            return "category_report"
        }

        companion object {
            /**
             * Keys for the reply flag, error message and code, and comment and reply ids and text;
             * most of these strings recur unchanged in the other comment trackers.
             */
            const val isReplyKey = "isReply"
            const val errorMsgKey = "errorMsg"
            const val errorCodeKey = "errorCode"
            const val strIdKey = "strId"
            const val commentIdKey = "commentId"
            const val commentContentKey = "commentContent"
            const val replyIdKey = "replyId"
            const val replyContentKey = "replyContent"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "commit_report_failed"
        @JvmField
        val category = "category_report"    //事件分类
    }
}
