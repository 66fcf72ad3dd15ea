/*
 * Describes a comment topic location event built on CommonStatParams instead of BaseStatParams.
 * Construction passes a new CommentTopicLocEvent to setDataProviderImpl, which returns EVENT_ID as
 * its event ID and SOURCE_ID as its category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class CommentTopicLocStats : BaseEvent() {

    class CommentTopicLocEvent : CommonStatParams() {
        override fun getEventId(): String {
            return EVENT_ID
        }

        override fun getCategory(): String {
            // The category reported here is the SOURCE_ID value, not a category name like the
            // BaseStatParams events use.
            return SOURCE_ID
        }

        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "103"
            const val LOC_ID = "locId"
            const val TOPIC_ID = "topicId"
            const val TOPIC_SOURCE = "topicSource"
            const val CONTENT_SOURCE = "contentSource"
        }
    }

    init {
        setDataProviderImpl(CommentTopicLocEvent())
    }

    companion object {
        const val SOURCE_ID = "10002"
        const val EVENT_ID = "20211010"
    }
}
