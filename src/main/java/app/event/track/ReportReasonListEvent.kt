/*
 * Tracking event for requesting the report-reason list, paired with separate failed and success
 * events that share category_report; its provider declares no parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class ReportReasonListEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_report"
        const val action: String = "get_report_reason_list"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class ReportReasonListProvider : BaseStatParams(){
        /**
         * This returns the outer action, so this event and its two report siblings differ only by
         * id.
         */
        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(ReportReasonListProvider())
    }

}
