/*
 * Describes the topic list expose event. Construction passes a new TopicListExposeEvent to
 * setDataProviderImpl, reporting get_comment_topic_list_expose under category_topic, with no
 * parameter key constants of its own.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class TopicListExposeStats : BaseEvent() {

    class TopicListExposeEvent : BaseStatParams() {
        override fun getEventId(): String {
            return EXPOSE_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_TOPIC
        }
    }

    init {
        setDataProviderImpl(TopicListExposeEvent())
    }

    companion object {
        const val CATEGORY_TOPIC = "category_topic"

        //话题-事件ID
        const val EXPOSE_EVENT = "get_comment_topic_list_expose"
    }
}
