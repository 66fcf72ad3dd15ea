/*
 * Holds a comment reply's ids, owner uid and status, all open so that subclasses can override
 * them.
 */
package app.model3

open class CommentReplyInfo(open var commentId: String, open var uid: String,
                            open var replyId: String, open var status: Int) {

    companion object {
        const val ANONYMOUS_USER_ID = "anonymous_user"
        const val STATUS_VISIBLE = 1
        const val STATUS_HIDDEN = 2
    }
}
