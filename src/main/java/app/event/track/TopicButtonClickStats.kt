/*
 * Describes the topic button click event. Construction passes a new TopicButtonClickEvent to
 * setDataProviderImpl, which reports click_comment_topic_button under category_topic and declares
 * no parameter key constants.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class TopicButtonClickStats : BaseEvent() {

    class TopicButtonClickEvent : BaseStatParams() {
        override fun getEventId(): String {
            return CLICK_BUTTON_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_TOPIC
        }
    }

    init {
        setDataProviderImpl(TopicButtonClickEvent())
    }

    companion object {
        const val CATEGORY_TOPIC = "category_topic"

        //话题-事件ID
        const val CLICK_BUTTON_EVENT = "click_comment_topic_button"
    }
}
