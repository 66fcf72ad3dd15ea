/*
 * Describes a topic tab event on CommonStatParams. Construction passes a new TabTopicAltEvent to
 * setDataProviderImpl, which reports EVENT_ID as the event ID and SOURCE_ID as the category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TabTopicAltStats : BaseEvent() {

    class TabTopicAltEvent : CommonStatParams() {
        override fun getEventId(): String {
            return EVENT_ID
        }

        override fun getCategory(): String {
            return SOURCE_ID
        }

        companion object {
            /**
             * These are the same key names as TabTopic20211020Event; the two classes differ only
             * in their SOURCE_ID and EVENT_ID values.
             */
            const val MODULE = "module"
            const val MODULE_ID = "103"
            const val TAB = "tab"
            const val LOC_ID = "locId"
            const val TOPIC_ID = "topicId"
            const val TOPIC_SOURCE = "topicSource"
            const val OWNER_ID = "ownerId"
            const val FOLLOW_ID = "followId"
            const val CONTENT_URL = "contentUrl"
        }
    }

    init {
        setDataProviderImpl(TabTopicAltEvent())
    }

    companion object {
        const val SOURCE_ID = "10001"
        const val EVENT_ID = "20211018"
    }
}
