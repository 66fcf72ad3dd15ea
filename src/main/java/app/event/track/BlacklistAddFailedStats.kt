/*
 * Describes the failed blacklist add event. Construction hands a new BlacklistAddFailedEvent to
 * setDataProviderImpl, and that provider returns the outer companion's event ID and category
 * constants.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistAddFailedStats : BaseEvent() {

    class BlacklistAddFailedEvent : BaseStatParams() {
        override fun getEventId(): String {
            return ADD_BLACKLIST_FAILED_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_BLACKLIST
        }

        companion object {
            /**
             * Key names for the values sent with this event: user, error message and error code.
             */
            const val USER_ID = "userId"
            const val ERROR_MSG = "errorMsg"
            const val ERROR_CODE = "errorCode"
        }
    }

    init {
        setDataProviderImpl(BlacklistAddFailedEvent())
    }

    companion object {
        const val CATEGORY_BLACKLIST = "category_blacklist"

        //添加黑名单失败-事件ID
        const val ADD_BLACKLIST_FAILED_EVENT = "add_blacklist_failed"
    }
}
