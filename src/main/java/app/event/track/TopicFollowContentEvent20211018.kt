/*
 * Tracking event for topic content built on CommonStatParams instead of BaseStatParams. The
 * provider returns the companion's bizVersion as the event id and bizId as the category. It
 * declares key names for module, location, topic, topic source, owner, follow and content URL.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

/*
话题内容 10001
 */
class TopicFollowContentEvent20211018 : BaseEvent() {
    companion object Constants {
        const val bizId: String = "10001"
        const val bizVersion: String = "20211018"
    }

    class TopicFollowContentProvider20211018 : CommonStatParams() {
        companion object {
            const val moduleKey: String = "module"
            /**
             * This is the one value constant here that is not a key name; nothing in this file
             * writes it under moduleKey.
             */
            const val moduleId: String = "104"
            const val locIdKey: String = "locId"
            const val topicIdKey: String = "topicId"
            const val topicSourceKey: String = "topicSource"
            const val ownerIdKey: String = "ownerId"
            const val followIdKey: String = "followId"
            const val contentUrlKey: String = "contentUrl"
        }

        override fun getEventId(): String {
            return Constants.bizVersion
        }

        override fun getCategory(): String {
            return Constants.bizId
        }
    }

    init {
        setDataProviderImpl(TopicFollowContentProvider20211018())
    }

}
