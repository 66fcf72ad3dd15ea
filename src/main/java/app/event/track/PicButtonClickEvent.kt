/*
 * Describes the comment picture-button click event; the installed provider reports
 * click_comment_pic_button under category_comment and declares no parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class PicButtonClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(PicButtonClickProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val CLICK_PIC_BUTTON = "click_comment_pic_button"
    }

    class PicButtonClickProvider: BaseStatParams(){

        override fun getEventId(): String {
            return CLICK_PIC_BUTTON
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
