/*
 * Tracks time spent on the topic list under module code 102, installing a CommonStatParams
 * provider through its setter at construction.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicListStayTrack : BaseEvent() {
    init {
        setDataProviderImpl(ParamProvider())
    }

    class ParamProvider : CommonStatParams() {
        companion object {
            const val moduleKey = "module"
            const val moduleCode = "102"
            const val durationKey = "dur"
            const val topicListKey = "topicList"
        }

        override fun getCategory(): String {
            return "10001"
        }

        /**
         * Same event name and category as TopicStayTrack, so neither the name nor the category
         * tells the two apart.
         */
        override fun getEventName(): String {
            return "20211004"
        }
    }

    companion object {
        @JvmField
        val eventName = "20211004"

        @JvmField
        val category = "10001"
    }
}
