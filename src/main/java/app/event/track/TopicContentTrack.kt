/*
 * Tracks topic content with numeric-string category and event name, using a CommonStatParams
 * provider rather than BaseStatParams; construction installs it.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicContentTrack : BaseEvent() {

    class ParamProvider : CommonStatParams() {


        override fun getCategory(): String {
            return "10002"
        }

        override fun getEventName(): String {
            return "20211020"
        }

        companion object {
            const val moduleKey = "module"
            /**
             * Value to pair with moduleKey rather than a key; TopicFollowStayTrack,
             * TopicFollowTrack and TopicStayTrack use the same code.
             */
            const val moduleCode = "104"
            const val locIdKey = "locId"
            const val topicIdKey = "topicId"
            const val topicSourceKey = "topicSource"
            const val contentUrlKey = "contentUrl"
            const val ownerIdKey = "ownerId"
            const val followIdKey = "followId"

        }
    }

    init {
        dataProviderImpl = ParamProvider()
    }

    companion object {
        @JvmField
        val eventName = "20211020"
        @JvmField
        val category = "10002"        //事件分类
    }
}
