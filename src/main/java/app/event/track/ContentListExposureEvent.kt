/*
 * Describes a content-list exposure event: construction installs a ContentListProvider that
 * reports event code 20211005 under category 10003. The provider's companion holds the module key
 * and module id value, a topic-list key, and six content keys for id, source, title, url, type and
 * media.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class ContentListExposureEvent : BaseEvent() {
    init {
        setDataProviderImpl(ContentListProvider())
    }

    companion object{
        const val EVENT_CODE = "20211005"
        /**
         * Category 10003 is shared with the topic-detail and topic-source events.
         */
        const val CATEGORY_ID = "10003"

    }

    class ContentListProvider: CommonStatParams(){
        companion object {
            const val MODULE = "module"
            /**
             * The same 105 appears in every provider here that declares a module id.
             */
            const val MODULE_ID = "105"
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
