/*
 * Tracking event for located topic follows whose provider, like the other location follow event,
 * returns bizVersion as the event id and bizId as the category, with locId, topicId, topicSource
 * and followId keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

/*
话题关注 10003
 */
class TopicFollowLocEvent20211026 : BaseEvent() {
    companion object Constants {
        const val bizId: String = "10003"
        const val bizVersion: String = "20211026"
    }

    class TopicFollowLocProvider20211026 : CommonStatParams() {
        companion object {
            const val moduleKey: String = "module"
            const val moduleId: String = "104"
            const val locIdKey: String = "locId"
            const val topicIdKey: String = "topicId"
            const val topicSourceKey: String = "topicSource"
            const val followIdKey: String = "followId"
        }

        /**
         * A different bizVersion is all that separates this event's id from the other location
         * follow event; bizId and keys are identical.
         */
        override fun getEventId(): String {
            return Constants.bizVersion
        }

        override fun getCategory(): String {
            return Constants.bizId
        }
    }

    init {
        setDataProviderImpl(TopicFollowLocProvider20211026())
    }

}
