/*
 * Describes a topic-detail event, code 20211013 in category 10003, through a provider installed at
 * construction. Its keys combine the topic id and topic source keys with the six content keys, the
 * same set TopicSourceProvider declares; only the event code differs.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicDetailEvent : BaseEvent() {
    init {
        setDataProviderImpl(TopicDetailProvider())
    }

    companion object{
        const val EVENT_CODE = "20211013"
        const val CATEGORY_ID = "10003"

    }

    class TopicDetailProvider: CommonStatParams(){
        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "105"
            const val TOPIC_ID = "topicId"
            const val TOPIC_SOURCE = "topicSource"
            const val CONTENT_ID = "contentId"
            const val CONTENT_SOURCE = "contentSource"
            const val CONTENT_TITLE = "contentTitle"
            const val CONTENT_URL = "contentUrl"
            const val CONTENT_TYPE = "contentType"
            const val CONTENT_MEDIA = "contentMedia"
        }

        override fun getEventId(): String {
            return EVENT_CODE
        }

        override fun getCategory(): String {
            return CATEGORY_ID
        }
    }
}
