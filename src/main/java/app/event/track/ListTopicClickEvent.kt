/*
 * Describes a topic click in the comment list: the provider reports click_comment_list_topic under
 * category_topic and declares a single TOPIC_ID key, the same string the delete-topic provider
 * uses.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class ListTopicClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(ListTopicClickProvider())
    }

    companion object{
        const val CATEGORY_TOPIC = "category_topic"
        const val CLICK_COMMENT_LIST_TOPIC = "click_comment_list_topic"
    }

    class ListTopicClickProvider: BaseStatParams(){
        companion object{
            const val TOPIC_ID = "topicId"
        }

        override fun getEventId(): String {
            return CLICK_COMMENT_LIST_TOPIC
        }

        override fun getCategory(): String {
            return CATEGORY_TOPIC
        }
    }
}
