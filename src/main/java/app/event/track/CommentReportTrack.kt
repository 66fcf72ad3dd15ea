/*
 * Tracks a comment report submission with a provider installed at construction; its name and
 * category literals are repeated in the companion and the two copies must agree.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentReportTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "commit_report"
        }

        override fun getCategory(): String {
            return "category_report"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "commit_report"
        @JvmField
        val category = "category_report"    //事件分类
    }
}
