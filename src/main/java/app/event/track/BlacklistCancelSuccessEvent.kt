/*
 * Builds a tracking event for a successful blacklist cancel. Construction installs a fresh
 * provider whose overrides return the outer companion's action as the event id and its category
 * string as the category. The provider's companion holds the userId and costTime parameter key
 * names.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class BlacklistCancelSuccessEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_blacklist"
        const val action: String = "cancel_blacklist_button_success"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class BlacklistCancelSuccessProvider : BaseStatParams(){
        companion object {
            const val userIdKey: String = "userId"
            const val costTimeKey: String = "costTime"
        }

        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(BlacklistCancelSuccessProvider())
    }

}
