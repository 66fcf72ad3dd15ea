/*
 * Describes a topic error event with code 20211003 in category 10001; the provider installed at
 * construction declares the module, topic id and topic source keys plus error message and error
 * code keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicErrorEvent : BaseEvent() {
    init {
        setDataProviderImpl(TopicErrorProvider())
    }

    companion object{
        const val EVENT_CODE = "20211003"
        const val CATEGORY_ID = "10001"

    }

    class TopicErrorProvider: CommonStatParams(){
        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "105"
            const val TOPIC_ID = "topicId"
            const val TOPIC_SOURCE = "topicSource"
            const val ERROR_MSG = "errorMsg"
            const val ERROR_CODE = "errorCode"
        }

        override fun getEventId(): String {
            return EVENT_CODE
        }

        override fun getCategory(): String {
            return CATEGORY_ID
        }
    }
}
