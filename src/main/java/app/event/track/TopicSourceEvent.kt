/*
 * Describes a topic-source event, code 20211026 in category 10003, whose provider is installed at
 * construction. It declares the same keys as TopicDetailProvider, so the two events differ only in
 * the code returned by getEventId.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicSourceEvent : BaseEvent() {
    init {
        setDataProviderImpl(TopicSourceProvider())
    }

    companion object{
        const val EVENT_CODE = "20211026"
        const val CATEGORY_ID = "10003"

    }

    class TopicSourceProvider: CommonStatParams(){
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
