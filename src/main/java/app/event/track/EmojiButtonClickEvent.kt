/*
 * Describes the comment emoji-button click event; the installed provider reports
 * click_comment_emoji_button under category_comment and declares no parameter keys.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class EmojiButtonClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(EmojiButtonClickProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val CLICK_EMOJI_BUTTON = "click_comment_emoji_button"
    }

    class EmojiButtonClickProvider: BaseStatParams(){

        override fun getEventId(): String {
            return CLICK_EMOJI_BUTTON
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
