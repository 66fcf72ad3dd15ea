/*
 * Tracks time spent on a followed topic with a CommonStatParams provider; the init block sets it
 * through the setter call rather than property assignment.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicFollowStayTrack : BaseEvent() {
    init {
        setDataProviderImpl(ParamProvider())
    }

    class ParamProvider : CommonStatParams() {
        companion object {
            const val moduleKey = "module"
            /**
             * Value to pair with moduleKey rather than a key.
             */
            const val moduleCode = "104"
            const val locIdKey = "locId"
            const val topicIdKey = "topicId"
            const val topicSourceKey = "topicSource"
            const val ownerIdKey = "ownerId"
            const val followIdKey = "followId"
            const val contentUrlKey = "contentUrl"
            /**
             * The duration key is the short string "dur".
             */
            const val durationKey = "dur"
        }

        override fun getCategory(): String {
            // Category string shared with TopicListStayTrack and TopicStayTrack.
            return "10001"
        }

        override fun getEventName(): String {
            return "20211021"
        }
    }

    companion object {
        @JvmField
        val eventName = "20211021"

        @JvmField
        val category = "10001"

    }
}
