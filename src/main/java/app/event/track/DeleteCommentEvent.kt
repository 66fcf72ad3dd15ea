/*
 * Describes the delete-comment event; construction installs a provider built on CommentStatParams
 * rather than BaseStatParams, which reports delete_comment under category_comment and declares
 * only the commentPageType key.
 */
package app.event.track

import app.event4.BaseEvent

class DeleteCommentEvent : BaseEvent() {
    init {
        setDataProviderImpl(DeleteCommentProvider())
    }

    companion object{
        const val CATEGORY_COMMENT = "category_comment"
        const val DELETE_COMMENT = "delete_comment"
    }

    class DeleteCommentProvider: CommentStatParams(){
        companion object {
            // 评论来源
            const val COMMENT_PAGE_TYPE = "commentPageType"
        }

        override fun getEventId(): String {
            return DELETE_COMMENT
        }

        override fun getCategory(): String {
            return CATEGORY_COMMENT
        }
    }
}
