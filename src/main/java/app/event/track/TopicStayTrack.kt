/*
 * Tracks time spent on a topic with a CommonStatParams provider set through its setter, declaring
 * both topic-list and single-topic keys under module code 104.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicStayTrack : BaseEvent() {
    init {
        setDataProviderImpl(ParamProvider())
    }

    class ParamProvider : CommonStatParams() {
        companion object {
            const val moduleKey = "module"
            const val moduleCode = "104"
            const val durationKey = "dur"
            const val topicListKey = "topicList"
            const val locIdKey = "locId"
            const val topicIdKey = "topicId"
            const val topicSourceKey = "topicSource"
            const val followIdKey = "followId"
        }

        override fun getCategory(): String {
            return "10001"
        }

        override fun getEventName(): String {
            // Same name and category as TopicListStayTrack, so neither tells the two apart; the
            // module code and keys differ.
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
