/*
 * Tracks clicks on the cancel-blacklist button by installing a provider at construction; the
 * companion copies of the name and category literals must match the provider's return values.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistClickCancelTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_cancel_blacklist_button"
        }

        override fun getCategory(): String {
            return "category_blacklist"
        }
    }

    init {
        dataProviderImpl = EventProvider()
    }

    companion object {
        @JvmField
        val eventName = "click_cancel_blacklist_button"
        @JvmField
        val category = "category_blacklist"    //事件分类
    }
}
