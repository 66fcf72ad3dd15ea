/*
 * Describes the comment fast-button click event; the installed provider reports
 * click_comment_fast_button under category_comment and declares no parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class FastButtonClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(FastButtonClickProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val CLICK_FAST_BUTTON = "click_comment_fast_button"
    }

    class FastButtonClickProvider: BaseStatParams(){

        override fun getEventId(): String {
            return CLICK_FAST_BUTTON
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
