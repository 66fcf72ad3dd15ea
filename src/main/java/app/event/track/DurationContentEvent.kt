/*
 * Describes a content duration event with code 20211004 in category 10001, installed through
 * DurationContentProvider at construction. Its keys match the cost-time provider's, except that
 * the duration key stands where costTime does.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class DurationContentEvent : BaseEvent() {
    init {
        setDataProviderImpl(DurationContentProvider())
    }

    companion object{
        const val EVENT_CODE = "20211004"
        const val CATEGORY_ID = "10001"

    }

    class DurationContentProvider: CommonStatParams(){
        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "105"
            /**
             * The key string is the abbreviation dur, unlike the full camelCase names of the other
             * keys.
             */
            const val DURATION = "dur"
            const val TOPIC_LIST = "topicList"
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
