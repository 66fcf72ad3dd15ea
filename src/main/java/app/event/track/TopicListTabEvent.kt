/*
 * Tracking event for the topic list tab, using CommonStatParams with bizVersion as the event id
 * and bizId as the category. Its moduleId value differs from the topic follow events, and it
 * declares tab, duration and topic list key names.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

/*
话题列表 10001
 */
class TopicListTabEvent : BaseEvent() {
    companion object Constants {
        const val bizId: String = "10001"
        const val bizVersion: String = "20211004"
    }

    class TopicListTabProvider : CommonStatParams() {
        companion object {
            const val moduleKey: String = "module"
            const val moduleId: String = "103"
            const val tabKey: String = "tab"
            /**
             * The constant name and its key string differ: callers use durationKey, but the
             * reported key is dur.
             */
            const val durationKey: String = "dur"
            const val topicListKey: String = "topicList"
        }

        override fun getEventId(): String {
            return Constants.bizVersion
        }

        override fun getCategory(): String {
            return Constants.bizId
        }
    }

    init {
        setDataProviderImpl(TopicListTabProvider())
    }

}
