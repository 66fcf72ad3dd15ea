/*
 * Describes the cancel blacklist button event. Construction passes a new
 * CancelBlacklistButtonEvent to setDataProviderImpl, which reports cancel_blacklist_button under
 * category_blacklist with a userId key.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CancelBlacklistButtonStats : BaseEvent() {

    class CancelBlacklistButtonEvent : BaseStatParams() {
        override fun getEventId(): String {
            return CANCEL_BLACKLIST_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_BLACKLIST
        }

        companion object {
            const val USER_ID = "userId"
        }
    }

    init {
        setDataProviderImpl(CancelBlacklistButtonEvent())
    }

    companion object {
        /**
         * This constant is separate from the CATEGORY_BLACKLIST in the other blacklist classes, so
         * editing one leaves the others unchanged.
         */
        const val CATEGORY_BLACKLIST = "category_blacklist"
        const val CANCEL_BLACKLIST_EVENT = "cancel_blacklist_button"
    }
}
