/*
 * Tracks time spent on the comment list: construction installs a provider with a fixed name and
 * comment category, and its companion holds the parameter keys for the reading figures.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentListStayTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "get_comment_list_stay_duration"
        }

        override fun getCategory(): String {
            return "category_comment"
        }

        companion object {
            const val commentPageTypeKey = "commentPageType"
            /**
             * The duration key is the short string "dur", not the constant's name.
             */
            const val durationKey = "dur"
            const val loadingTimeKey = "loadingTime"
            const val readingProgressKey = "readingProgress"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "get_comment_list_stay_duration"
        @JvmField
        val category = "category_comment"    //事件分类
    }
}
