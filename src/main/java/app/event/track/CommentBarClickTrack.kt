/*
 * Tracks clicks on the comment bar: the init block installs a provider that always reports the
 * same event name and comment category, mirrored by the companion constants.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentBarClickTrack : BaseEvent() {
    init {
        dataProviderImpl = EventProvider()
    }

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_comment_bar"
        }

        override fun getCategory(): String {
            return "category_comment"
        }
    }

    companion object {
        @JvmField
        val eventName = "click_comment_bar"

        @JvmField
        val category = "category_comment"    //事件分类
    }
}
