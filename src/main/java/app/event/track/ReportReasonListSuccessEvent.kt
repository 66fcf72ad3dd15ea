/*
 * Tracking event for a successful report-reason list fetch; its provider reports
 * get_report_reason_list_success in category_report and names one costTime key.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class ReportReasonListSuccessEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_report"
        const val action: String = "get_report_reason_list_success"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class ReportReasonListSuccessProvider : BaseStatParams(){
        companion object {
            /**
             * This is the same key string as in the blacklist-cancel-success event.
             */
            const val costTimeKey: String = "costTime"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    /**
     * This runs once per instance, pairing it with its own provider.
     */
    init {
        setDataProviderImpl(ReportReasonListSuccessProvider())
    }

}
