/*
 * Describes the topic list analytics event. Construction installs a TopicListDataProvider built on
 * CommonStatParams. Its event name is the topicListVersion string and its category is moduleId,
 * and it defines module and topic list key names.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

class TopicListReport : BaseEvent() {
    init {
        dataProviderImpl = TopicListDataProvider()
    }

    companion object {
        // 模块ID
        const val moduleId = "10003"
        const val topicListVersion = "20211005"
    }

    class TopicListDataProvider : CommonStatParams() {
        companion object {
            const val moduleKey = "module"
            const val topicModuleType = "103"
            const val topicListKey = "topicList"
        }

        override fun getEventName(): String {
            return topicListVersion
        }

        override fun getCategory(): String {
            return moduleId
        }
    }
}
