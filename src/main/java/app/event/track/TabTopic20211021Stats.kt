/*
 * Describes a topic tab event on CommonStatParams. Construction passes a new TabTopic20211021Event
 * to setDataProviderImpl, which reports EVENT_ID as the event ID and SOURCE_ID as the category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TabTopic20211021Stats : BaseEvent() {

    class TabTopic20211021Event : CommonStatParams() {
        override fun getEventId(): String {
            return EVENT_ID
        }

        override fun getCategory(): String {
            return SOURCE_ID
        }

        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "103"
            const val TAB = "tab"
            const val LOC_ID = "locId"
            const val TOPIC_ID = "topicId"
            const val TOPIC_SOURCE = "topicSource"
            const val OWNER_ID = "ownerId"
            const val FOLLOW_ID = "followId"
            const val CONTENT_URL = "contentUrl"
            /**
             * dur is the one key that sets this set apart from TabTopicAltEvent, which otherwise
             * declares the same keys.
             */
            const val DUR = "dur"
        }
    }

    init {
        setDataProviderImpl(TabTopic20211021Event())
    }

    companion object {
        const val SOURCE_ID = "10001"
        const val EVENT_ID = "20211021"
    }
}
