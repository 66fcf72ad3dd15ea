/*
 * Describes the topic list stay duration event. Construction passes a new TopicStayDurationEvent
 * to setDataProviderImpl, which reports its event ID under category_topic with a single dur
 * parameter key.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class TopicStayDurationStats : BaseEvent() {

    class TopicStayDurationEvent : BaseStatParams() {
        override fun getEventId(): String {
            return STAY_DURATION_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_TOPIC
        }

        companion object {
            const val DUR = "dur"
        }
    }

    init {
        setDataProviderImpl(TopicStayDurationEvent())
    }

    companion object {
        const val CATEGORY_TOPIC = "category_topic"

        //话题-事件ID
        const val STAY_DURATION_EVENT = "get_comment_topic_list_stay_duration"
    }
}
