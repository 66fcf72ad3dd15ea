/*
 * Describes the reply button click event. Construction passes a new ClickReplyButtonEvent to
 * setDataProviderImpl; that class takes its parameter keys from CommentReplyEvent and reports
 * click_reply_button under category_comment.
 */
package app.event.track

import app.event4.BaseEvent

class ReplyClickStats : BaseEvent() {

    class ClickReplyButtonEvent : CommentReplyEvent() {
        override fun getEventId(): String {
            return CLICK_REPLY_EVENT
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }

    init {
        setDataProviderImpl(ClickReplyButtonEvent())
    }

    companion object {
        const val CATEGORY_COMMENT = "category_comment"

        //回复-事件ID
        const val CLICK_REPLY_EVENT = "click_reply_button"
    }
}
