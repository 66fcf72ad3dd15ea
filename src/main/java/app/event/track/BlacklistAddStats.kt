/*
 * Describes the blacklist add event. After the BaseEvent constructor runs, each instance passes
 * its own BlacklistAddEvent to setDataProviderImpl, which reports add_blacklist under
 * category_blacklist.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistAddStats : BaseEvent() {

    class BlacklistAddEvent : BaseStatParams() {
        override fun getEventId(): String {
            return ADD_BLACKLIST_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_BLACKLIST
        }

        companion object {
            /**
             * The only parameter key this event declares.
             */
            const val USER_ID = "userId"
        }
    }

    init {
        setDataProviderImpl(BlacklistAddEvent())
    }

    companion object {
        const val CATEGORY_BLACKLIST = "category_blacklist"

        //添加黑名单-事件ID
        const val ADD_BLACKLIST_EVENT = "add_blacklist"
    }
}
