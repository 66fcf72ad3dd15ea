/*
 * Tracking event for a failed report-reason list fetch; construction installs a provider that
 * reports get_report_reason_list_failed in category_report and names errorMsg and errorCode keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class ReportReasonListFailedEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_report"
        const val action: String = "get_report_reason_list_failed"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class ReportReasonListFailedProvider : BaseStatParams(){
        companion object {
            /**
             * These are the same error key strings as in the comment-send-failure event, so both
             * report errors under matching names.
             */
            const val errorMsgKey: String = "errorMsg"
            const val errorCodeKey: String = "errorCode"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(ReportReasonListFailedProvider())
    }

}
