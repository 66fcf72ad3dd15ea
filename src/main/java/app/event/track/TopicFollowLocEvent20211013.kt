/*
 * Tracking event for topic follows tied to a location, on CommonStatParams with bizVersion as the
 * event id and bizId as the category; its key set swaps topicList for locId, topicId and
 * topicSource.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

/*
话题关注 10003
 */
class TopicFollowLocEvent20211013 : BaseEvent() {
    companion object Constants {
        const val bizId: String = "10003"
        const val bizVersion: String = "20211013"
    }

    /**
     * The key names match those of the other location follow event exactly; only the bizVersion
     * differs.
     */
    class TopicFollowLocProvider20211013 : CommonStatParams() {
        companion object {
            const val moduleKey: String = "module"
            const val moduleId: String = "104"
            const val locIdKey: String = "locId"
            const val topicIdKey: String = "topicId"
            const val topicSourceKey: String = "topicSource"
            const val followIdKey: String = "followId"
        }

        override fun getEventId(): String {
            return Constants.bizVersion
        }

        override fun getCategory(): String {
            return Constants.bizId
        }
    }

    init {
        setDataProviderImpl(TopicFollowLocProvider20211013())
    }

}
