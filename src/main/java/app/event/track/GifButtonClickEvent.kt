/*
 * Describes the comment gif-button click event; the installed provider reports
 * click_comment_gif_button under category_comment and declares no parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class GifButtonClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(GifButtonClickProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val CLICK_GIF_BUTTON = "click_comment_gif_button"
    }

    class GifButtonClickProvider: BaseStatParams(){

        override fun getEventId(): String {
            return CLICK_GIF_BUTTON
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
