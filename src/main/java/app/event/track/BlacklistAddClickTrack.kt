/*
 * Tracks clicks on the add-to-blacklist button; construction installs a provider whose name and
 * category literals are duplicated in the companion, so a rename must touch both.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistAddClickTrack : BaseEvent() {

    class EventProvider : BaseStatParams() {
        override fun getEventName(): String {
            return "click_add_blacklist_button"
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
        val eventName = "click_add_blacklist_button"
        @JvmField
        val category = "category_blacklist"    //事件分类
    }
}
