/*
 * Describes a content cost-time event; construction installs a CostTimeContentProvider that
 * reports event code 20211002 under category 10001. Its keys are the content-list exposure
 * provider's set plus the costTime key.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class CostTimeContentEvent : BaseEvent() {
    init {
        setDataProviderImpl(CostTimeContentProvider())
    }

    companion object{
        const val EVENT_CODE = "20211002"
        /**
         * Category 10001 is shared with the duration, module-exposure and topic-error events.
         */
        const val CATEGORY_ID = "10001"

    }

    class CostTimeContentProvider: CommonStatParams(){
        companion object {
            const val MODULE = "module"
            const val MODULE_ID = "105"
            const val COST_TIME = "costTime"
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
