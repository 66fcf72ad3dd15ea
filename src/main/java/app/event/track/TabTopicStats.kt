/*
 * Describes a topic tab event on CommonStatParams. Construction passes a new TabTopicEvent to
 * setDataProviderImpl, which returns EVENT_ID as the event ID and SOURCE_ID as the category.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TabTopicStats : BaseEvent() {


    class TabTopicEvent : CommonStatParams() {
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
             * Of the TabTopic key sets, only this one adds the errorMsg and errorCode keys.
             */
            const val ERROR_MSG = "errorMsg"
            const val ERROR_CODE = "errorCode"
        }
    }

    init {
        setDataProviderImpl(TabTopicEvent())
    }

    companion object {
        /**
         * TabTopic20211021Stats and TabTopicAltStats share this SOURCE_ID.
         */
        const val SOURCE_ID = "10001"
        const val EVENT_ID = "20211019"
    }
}
