/*
 * Describes the comment cross-button click event, whose BaseStatParams provider reports
 * click_comment_cross_button under category_comment and declares no parameter keys of its own.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CrossButtonClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(CrossButtonClickProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val CROSS_BUTTON_CLICK = "click_comment_cross_button"
    }

    class CrossButtonClickProvider: BaseStatParams(){

        override fun getEventId(): String {
            return CROSS_BUTTON_CLICK
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
