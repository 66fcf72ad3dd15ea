/*
 * Describes the failed cancel blacklist event. Construction passes a new
 * CancelBlacklistFailedEvent to setDataProviderImpl, which reports its event ID under
 * category_blacklist with user, error message and error code keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CancelBlacklistFailedStats : BaseEvent() {

    class CancelBlacklistFailedEvent : BaseStatParams() {
        override fun getEventId(): String {
            return CANCEL_BLACKLIST_FAILED_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_BLACKLIST
        }

        companion object {
            const val USER_ID = "userId"
            const val ERROR_MSG = "errorMsg"
            const val ERROR_CODE = "errorCode"
        }
    }

    init {
        setDataProviderImpl(CancelBlacklistFailedEvent())
    }

    companion object {
        const val CATEGORY_BLACKLIST = "category_blacklist"

        //解除黑名单失败-事件ID
        const val CANCEL_BLACKLIST_FAILED_EVENT = "cancel_blacklist_button_failed"
    }
}
