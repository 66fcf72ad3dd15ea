/*
 * Registers a provider that reports delete_comment_topic under category_topic, the same category
 * as the list-topic click event; TOPIC_ID is the one parameter key it declares.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

/** 删除评论的topic */
class DeleteCommentTopicEvent : BaseEvent() {
    init {
        setDataProviderImpl(DeleteCommentTopicProvider())
    }

    companion object{
        const val CATEGORY_TOPIC = "category_topic"
        const val DELETE_COMMENT_TOPIC = "delete_comment_topic"
    }

    class DeleteCommentTopicProvider: BaseStatParams(){
        companion object{
            const val TOPIC_ID = "topicId"
        }

        override fun getEventId(): String {
            return DELETE_COMMENT_TOPIC
        }

        override fun getCategory(): String {
            return CATEGORY_TOPIC
        }
    }
}
