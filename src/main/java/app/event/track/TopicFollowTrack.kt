/*
 * Tracks a topic follow action using a CommonStatParams provider installed at construction; its
 * numeric-string name and category are repeated in the companion and must stay equal.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicFollowTrack : BaseEvent() {

    class ParamProvider() : CommonStatParams() {

        override fun getCategory(): String {
            return "10003"
        }

        override fun getEventName(): String {
            return "20211023"
        }

        companion object {
            const val moduleKey = "module"
            /**
             * Value to pair with moduleKey, not a key; unlike the follow-stay tracker, no owner or
             * duration key is declared here.
             */
            const val moduleCode = "104"
            const val locIdKey = "locId"
            const val topicIdKey = "topicId"
            const val topicSourceKey = "topicSource"
            const val followIdKey = "followId"
        }
    }

    init {
        dataProviderImpl = ParamProvider()
    }

    companion object {
        @JvmField
        val eventName = "20211023"
        @JvmField
        val category = "10003"        //事件分类
    }
}
