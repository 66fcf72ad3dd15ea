/*
 * Describes the report button click event. Construction passes a new ClickReportButtonEvent, which
 * reuses CommentReplyEvent's keys, to setDataProviderImpl, and it reports click_report_button
 * under category_report.
 */
package app.event.track

import app.event4.BaseEvent

class ReportClickStats : BaseEvent() {

    class ClickReportButtonEvent : CommentReplyEvent() {
        override fun getEventId(): String {
            return CLICK_REPORT_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_REPORT
        }
    }

    init {
        setDataProviderImpl(ClickReportButtonEvent())
    }

    companion object {
        const val CATEGORY_REPORT = "category_report"

        //举报-事件ID
        const val CLICK_REPORT_EVENT = "click_report_button"
    }
}
