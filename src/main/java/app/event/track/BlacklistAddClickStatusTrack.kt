/*
 * Tracks the add-to-blacklist button status event: construction installs a nested provider
 * returning a fixed name and category, and the companion repeats both strings for static access.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistAddClickStatusTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_add_blacklist_button_status"
        }

        override fun getCategory(): String {
            return "category_blacklist"
        }

        companion object {
            /**
             * Parameter key for the status value.
             */
            const val statusKey = "status"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "click_add_blacklist_button_status"
        @JvmField
        val category = "category_blacklist"    //事件分类
    }
}
