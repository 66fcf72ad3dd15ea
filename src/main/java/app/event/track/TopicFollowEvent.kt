/*
 * Tracking event for topic follows on CommonStatParams; the provider reports bizVersion as the
 * event id and bizId as the category, and declares module, topicList and followId key names plus a
 * moduleId value.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

/*
话题关注 10003
 */
class TopicFollowEvent : BaseEvent() {
    companion object Constants {
        /**
         * This bizId is shared with both location-based follow events, which differ from this one
         * in bizVersion and keys.
         */
        const val bizId: String = "10003"
        const val bizVersion: String = "20211005"
    }

    class TopicFollowProvider : CommonStatParams() {
        companion object {
            const val moduleKey: String = "module"
            const val moduleId: String = "104"
            const val topicListKey: String = "topicList"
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
        setDataProviderImpl(TopicFollowProvider())
    }

}
