/*
 * Describes the successful blacklist add event, wired like the other track classes. Construction
 * passes a new BlacklistAddSuccessEvent to setDataProviderImpl, which reports
 * add_blacklist_success under category_blacklist.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class BlacklistAddSuccessStats : BaseEvent() {

    class BlacklistAddSuccessEvent : BaseStatParams() {
        override fun getEventId(): String {
            return ADD_BLACKLIST_SUCCESS_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_BLACKLIST
        }

        companion object {
            const val USER_ID = "userId"
            /**
             * Key name for the cost time value, sent alongside userId.
             */
            const val COST_TIME = "costTime"
        }
    }

    init {
        setDataProviderImpl(BlacklistAddSuccessEvent())
    }

    companion object {
        const val CATEGORY_BLACKLIST = "category_blacklist"

        //添加黑名单成功-事件ID
        const val ADD_BLACKLIST_SUCCESS_EVENT = "add_blacklist_success"
    }
}
