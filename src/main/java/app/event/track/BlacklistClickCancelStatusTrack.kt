/*
 * Tracks the cancel-blacklist button status event: the init block installs a nested provider with
 * a fixed name and category, and @JvmField exposes the same strings as static fields to Java.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistClickCancelStatusTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_cancel_blacklist_button_status"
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
        val eventName = "click_cancel_blacklist_button_status"
        @JvmField
        val category = "category_blacklist"    //事件分类
    }
}
