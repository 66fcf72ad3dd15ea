/*
 * Describes a topic tab event on CommonStatParams. Construction passes a new TabTopic20211020Event
 * to setDataProviderImpl, whose event ID is EVENT_ID and whose category is SOURCE_ID, so the
 * reported category is a source constant.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TabTopic20211020Stats : BaseEvent() {

    class TabTopic20211020Event : CommonStatParams() {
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
            const val CONTENT_URL = "contentUrl"
            const val OWNER_ID = "ownerId"
            const val FOLLOW_ID = "followId"
        }
    }

    init {
        setDataProviderImpl(TabTopic20211020Event())
    }

    companion object {
        /**
         * CommentTopicLocStats and TopicSourceStats use this same SOURCE_ID, while the other
         * TabTopic classes use a different one.
         */
        const val SOURCE_ID = "10002"
        const val EVENT_ID = "20211020"
    }
}
