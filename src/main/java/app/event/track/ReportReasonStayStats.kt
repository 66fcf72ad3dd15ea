/*
 * Describes the stay event for the report reason page. Construction passes a new
 * ReportReasonStayEvent to setDataProviderImpl, which reports its event ID under category_report.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class ReportReasonStayStats : BaseEvent() {

    class ReportReasonStayEvent : BaseStatParams() {
        override fun getEventId(): String {
            return REPORT_STAY_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_REPORT
        }

        companion object {
            /**
             * dur and loadingTime are the only parameter keys this event declares.
             */
            const val DUR = "dur"
            const val LOADING_TIME = "loadingTime"
        }
    }

    init {
        setDataProviderImpl(ReportReasonStayEvent())
    }

    companion object {
        const val CATEGORY_REPORT = "category_report"

        //举报原因页面停留埋点-事件ID
        const val REPORT_STAY_EVENT = "get_report_reason_list_stay_duration"
    }
}
