/*
 * Describes a topic source event on CommonStatParams. Construction passes a new TopicSourceEvent
 * to setDataProviderImpl, which reports EVENT_ID as the event ID and SOURCE_ID as the category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicSourceStats : BaseEvent() {

    class TopicSourceEvent : CommonStatParams() {
        override fun getEventId(): String {
            return EVENT_ID
        }

        override fun getCategory(): String {
            return SOURCE_ID
        }

        companion object {
            /**
             * This is the key set of CommentTopicLocEvent without contentSource.
             */
            const val MODULE = "module"
            const val MODULE_ID = "103"
            const val LOC_ID = "locId"
            const val TOPIC_ID = "topicId"
            const val TOPIC_SOURCE = "topicSource"
        }
    }

    init {
        setDataProviderImpl(TopicSourceEvent())
    }

    companion object {
        const val SOURCE_ID = "10002"
        const val EVENT_ID = "20211011"
    }
}
