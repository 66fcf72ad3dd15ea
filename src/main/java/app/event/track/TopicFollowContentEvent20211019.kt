/*
 * Tracking event for topic content with the same bizId as the other content event but its own
 * bizVersion. The provider returns bizVersion as the event id and bizId as the category. It adds
 * errorMsg and errorCode keys to the set the other content event declares.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.CommonStatParams

/*
话题内容 10001
 */
class TopicFollowContentEvent20211019 : BaseEvent() {
    companion object Constants {
        const val bizId: String = "10001"
        const val bizVersion: String = "20211019"
    }

    class TopicFollowContentProvider20211019 : CommonStatParams() {
        companion object {
            const val moduleKey: String = "module"
            const val moduleId: String = "104"
            const val locIdKey: String = "locId"
            const val topicIdKey: String = "topicId"
            const val topicSourceKey: String = "topicSource"
            const val ownerIdKey: String = "ownerId"
            const val followIdKey: String = "followId"
            const val contentUrlKey: String = "contentUrl"
            const val errorMsgKey: String = "errorMsg"
            const val errorCodeKey: String = "errorCode"
        }

        /**
         * The event id comes from bizVersion, so the two content events are told apart by it
         * alone; their category is the same bizId.
         */
        override fun getEventId(): String {
            return Constants.bizVersion
        }

        override fun getCategory(): String {
            return Constants.bizId
        }
    }

    init {
        setDataProviderImpl(TopicFollowContentProvider20211019())
    }

}
