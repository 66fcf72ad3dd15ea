/*
 * Tracks clicks on a comment GIF; the init block installs a provider with a fixed event name and
 * comment category, repeated in the companion for static access.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentGifClickTrack : BaseEvent() {
    init {
        dataProviderImpl = EventProvider()
    }

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_comment_gif"
        }

        override fun getCategory(): String {
            return "category_comment"
        }

        companion object {
            /**
             * Parameter key for the GIF address.
             */
            const val gifUrlKey = "gifUrl"
        }
    }

    companion object {
        @JvmField
        val eventName = "click_comment_gif"

        @JvmField
        val category = "category_comment"    //事件分类
    }
}
