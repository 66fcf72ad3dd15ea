/*
 * Tracks a successful comment report under the report category; the init block installs a provider
 * with a fixed name and category, and the companion holds parameter keys and static copies of both
 * strings.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentReportSuccessTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "commit_report_success"
        }

        override fun getCategory(): String {
            return "category_report"
        }

        companion object {
            const val isReplyKey = "isReply"
            /**
             * Keys for elapsed time and the list of chosen report reasons.
             */
            const val costTimeKey = "costTime"
            const val reportReasonListKey = "reportReasonList"
            const val strIdKey = "strId"
            const val commentIdKey = "commentId"
            const val commentContentKey = "commentContent"
            const val replyIdKey = "replyId"
            const val replyContentKey = "replyContent"
            /**
             * Key with no counterpart in the failed-report tracker.
             */
            const val beReportedIdKey = "beReportedId"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "commit_report_success"
        @JvmField
        val category = "category_report"    //事件分类
    }
}
