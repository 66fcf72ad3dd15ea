/*
 * Describes the analytics event for a click on the comment send button. Construction installs
 * CommentSendDataProvider, which supplies that event name and the same comment category the list
 * report uses.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class CommentSendReport : BaseEvent() {
    init {
        dataProviderImpl = CommentSendDataProvider()
    }

    companion object {
        const val sendButtonClickName = "click_comment_send_button"

        const val categoryCommentName = "category_comment"
    }

    class CommentSendDataProvider : BaseStatParams() {
        override fun getEventName(): String {
            return sendButtonClickName
        }

        override fun getCategory(): String {
            return categoryCommentName
        }
    }
}
