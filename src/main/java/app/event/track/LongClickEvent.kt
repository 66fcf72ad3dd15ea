/*
 * Describes a long press on a comment; the installed provider reports click_comment_long under
 * category_comment and declares only the commentPageType key, which all three delete providers
 * also declare.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

class LongClickEvent : BaseEvent() {
    init {
        setDataProviderImpl(LongClickProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val CLICK_COMMENT_LONG = "click_comment_long"
    }

    class LongClickProvider: BaseStatParams(){
        companion object {
            // 评论来源
            const val COMMENT_PAGE_TYPE = "commentPageType"
        }


        override fun getEventId(): String {
            return CLICK_COMMENT_LONG
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
