package track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

/**
 * Sent when the user submits a comment report, before the request goes out.
 */
class CommentReportStartTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return eventName
        }

        override fun getCategory(): String {
            return category
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "commit_report_start"
        @JvmField
        val category = "category_report"
    }
}
